/*
 * Shown after a crash. It reads a relaunch intent and error text from its extras. The refresh
 * button starts that intent again and closes this screen, and the second button opens
 * BuildConfig.HELP_ADDRESS in a viewing app.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.eltazo.herren_dell1.eltazo.BuildConfig
import com.eltazo.herren_dell1.eltazo.R

class ErrorActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_INTENT = "EXTRA_INTENT"
        const val EXTRA_ERROR_TEXT = "EXTRA_ERROR_TEXT"
    }

    /**
     * Lazy, so the extra is read on first use; ExceptionHandler stores the last tracked activity's
     * intent here.
     */
    private val lastActivityIntent by lazy {
        intent.getParcelableExtra<Intent>(EXTRA_INTENT)
    }

    private val errorText by lazy {
        intent.getStringExtra(EXTRA_ERROR_TEXT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error)

        val refresh = findViewById<TextView>(R.id.tv_refresh)
        val qna = findViewById<TextView>(R.id.tv_qna)

        refresh.setOnClickListener {
            startActivity(lastActivityIntent)
            finish()
        }

        qna.setOnClickListener {
            startActivity( Intent(android.content.Intent.ACTION_VIEW,  Uri.parse(BuildConfig.HELP_ADDRESS)))
        }
    }

    /**
     * Back presses are ignored, leaving the two buttons as the way off this screen.
     */
    override fun onBackPressed() {

    }
}
