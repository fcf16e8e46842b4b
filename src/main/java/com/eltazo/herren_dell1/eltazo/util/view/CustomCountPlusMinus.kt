/*
 * Inflates its layout binding into itself as the attached root and exposes the binding publicly,
 * so callers reach the child views directly. Child state saving comes from BaseConstraintLayout.
 */
package com.eltazo.herren_dell1.eltazo.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.eltazo.herren_dell1.eltazo.databinding.CustomCountPlusMinusBinding

class CustomCountPlusMinus @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): BaseConstraintLayout(context, attrs, defStyleAttr) {
    val binding = CustomCountPlusMinusBinding.inflate(LayoutInflater.from(context), this, true)
}
