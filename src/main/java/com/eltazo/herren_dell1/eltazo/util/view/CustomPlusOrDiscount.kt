/*
 * A constraint layout that fills its bound price text and label from XML attributes of the
 * CustomPlusOrDiscount styleable when it is constructed.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.databinding.CustomPlusOrDiscountBinding

class CustomPlusOrDiscount @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CustomPlusOrDiscountBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The binding property above is initialized first, because Kotlin runs initializers and init
     * blocks in declaration order, so setTypedArray can use it.
     */
    init {
        getAttrs(attrs, defStyleAttr)
    }

    private fun getAttrs(attr: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(attr, R.styleable.CustomPlusOrDiscount, defStyle, 0)
        setTypedArray(a)
    }

    private fun setTypedArray(typedArray: TypedArray) {
        with (binding) {
            tvCustomPlusOrDiscountPrice.text = typedArray.getString(1)
            // Any value other than the string "0", including a missing attribute, selects the
            // second label.
            tvCustomPlusOrDiscount.text = if (typedArray.getString(2) == "0") "할인" else "추가"
            tvCustomPlusOrDiscountPrice.setTextColor(typedArray.getColor(0, ContextCompat.getColor(context, R.color.tomato)))
        }

        typedArray.recycle()
    }
}
