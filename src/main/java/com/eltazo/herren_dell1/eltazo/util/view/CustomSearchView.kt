package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.addTextChangedListener
import com.eltazo.herren_dell1.eltazo.databinding.CustomSearchViewBinding

/**
 * Search box: an edit text with a search icon and a clear button. The clear button shows only while
 * there is text and empties the box.
 */
class CustomSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CustomSearchViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.ivCustomSearchViewClear.visibility = View.GONE
        binding.etCustomSearchView.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            binding.ivCustomSearchViewClear.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        binding.ivCustomSearchViewClear.setOnClickListener {
            binding.etCustomSearchView.text.clear()
        }
    }

    fun addTextChangedListener(
        beforeTextChanged: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _ -> },
        onTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
        afterTextChanged: (text: Editable?) -> Unit = {}
    ) {
        binding.etCustomSearchView.addTextChangedListener(beforeTextChanged, onTextChanged, afterTextChanged)
    }

    /**
     * The same listener under the do-prefixed names some callers use.
     */
    @JvmName("doOnTextChangedListener")
    fun addTextChangedListener(
        doBeforeTextChanged: (text: CharSequence?, start: Int, count: Int, after: Int) -> Unit = { _, _, _, _ -> },
        doOnTextChanged: (text: CharSequence?, start: Int, before: Int, count: Int) -> Unit = { _, _, _, _ -> },
        doAfterTextChanged: (text: Editable?) -> Unit = {}
    ) = binding.etCustomSearchView.addTextChangedListener(doBeforeTextChanged, doOnTextChanged, doAfterTextChanged)
}
