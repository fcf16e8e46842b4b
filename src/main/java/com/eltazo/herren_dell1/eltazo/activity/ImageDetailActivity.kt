/*
 * Shows one image full screen, taken from the "imageUrl" intent extra, with the window drawn
 * behind the status and navigation bars. onCreate reads the extra first, sets the window flag,
 * then registers an insets listener. Whenever the system dispatches insets, that listener pushes
 * the toolbar down by the status bar height and lifts the photo view by the navigation bar height.
 * The toolbar's navigation button closes the screen, and Glide loads the image only when the extra
 * is present.
 */
package com.eltazo.herren_dell1.eltazo.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.ActivityImageDetailBinding
import com.eltazo.herren_dell1.eltazo.ui.BaseActivity

class ImageDetailActivity : BaseActivity<ActivityImageDetailBinding>() {
    private var imageUrl : String? = null

    override fun getLayoutId(): Int = R.layout.activity_image_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeArgument()
        initializeWindowFlag()
        initializeViewMargins()
        initializeToolbar()
        initializePhotoView(imageUrl)
    }

    private fun initializeArgument() {
        imageUrl = intent.getStringExtra("imageUrl")
    }

    private fun initializeWindowFlag() {
        // With this flag the content extends under both system bars, so the inset margins set
        // below are what keep the toolbar and the image out from under them.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    private fun initializeViewMargins() {
        window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            val statusBarHeight = getStatusBarHeight(insets)
            val navigationBarHeight = getNavigationBarHeight(insets)

            initializeToolbarMarginTop(statusBarHeight)
            initializePhotoViewMarginBottom(navigationBarHeight)

            // The insets are returned unconsumed, so child views still receive them after the
            // margins are applied.
            insets
        }
    }

    private fun getStatusBarHeight(windowInsets: WindowInsets): Int {
        // From API 30 the typed insets API gives the status bar height. Below that, the stable top
        // inset is used, which is still reported while the bars are hidden.
        return if (Build.VERSION.SDK_INT >= 30) { // Android 11 이상
            windowInsets.getInsets(WindowInsets.Type.statusBars()).top
        } else {
            windowInsets.stableInsetTop
        }
    }

    private fun getNavigationBarHeight(windowInsets: WindowInsets): Int {
        return if (Build.VERSION.SDK_INT >= 30) { // Android 11 이상
            windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
        } else {
            windowInsets.stableInsetBottom
        }
    }

    private fun initializeToolbarMarginTop(marginTop: Int) {
        (binding.tbImageDetail.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, marginTop, 0, 0)
            // Assigning the params back requests a new layout, which editing the margins on the
            // existing object alone does not.
            binding.tbImageDetail.layoutParams = this
        }
    }

    private fun initializePhotoViewMarginBottom(marginBottom: Int) {
        (binding.pvImageDetail.layoutParams as ConstraintLayout.LayoutParams).apply {
            setMargins(0, 0, 0, marginBottom)
            binding.pvImageDetail.layoutParams = this
        }
    }

    private fun initializeToolbar() {
        binding.tbImageDetail.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initializePhotoView(imageUrl : String?) {
        if (imageUrl != null)
            Glide.with(this)
                .load(imageUrl)
                .thumbnail(0.5f)
                .into(binding.pvImageDetail)
    }
}
