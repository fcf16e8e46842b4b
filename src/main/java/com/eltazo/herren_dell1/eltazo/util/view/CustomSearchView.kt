package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.doOnTextChanged
import com.eltazo.herren_dell1.eltazo.databinding.CustomSearchViewBinding

/**
 * Search box: an edit text with a search icon and a clear button. The clear button shows only while
 * there is text and empties the box.
 */
class CustomSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CustomSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivCustomSearchViewClear.visibility = View.GONE
        binding.etCustomSearchView.doOnTextChanged { text, _, _, _ ->
            binding.ivCustomSearchViewClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        binding.ivCustomSearchViewClear.setOnClickListener {
            binding.etCustomSearchView.text.clear()
        }
    }

    /**
     * Calls the action on every change of the search text. Callers name it after either of
     * core-ktx's spellings, onTextChanged or doOnTextChanged; given both, doOnTextChanged is used.
     */
    fun addTextChangedListener(
        onTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
        doOnTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit = onTextChanged
    ) {
        binding.etCustomSearchView.doOnTextChanged(doOnTextChanged)
    }
}
