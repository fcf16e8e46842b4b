/*
 * Rewrites the watched EditText to "1" whenever its text parses as the integer 0, such as "0" or
 * "00"; empty or non-numeric text is left alone.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class GenericTextWatcher(var editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s.toString() == "") {}
        else {
            val number = s.toString()
            if(number.toIntOrNull() == 0) {
                // The nested onTextChanged call that this triggers sees "1" and changes nothing.
                editText.setText("1")
            }
        }
    }
    override fun afterTextChanged(editable: Editable?) {

    }
}
