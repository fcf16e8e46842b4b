/*
 * Checks generated data-binding classes with real inflation under Robolectric. The generic
 * DataBindingUtil.inflate must hand back the generated implementation for the alert dialog layout,
 * with its fields pointing at that layout's views. A sent-message item must show its bound text
 * and day marker once bindings run. The custom search view must report typed text to its listener,
 * and its clear button must empty the field.
 */
package com.eltazo.herren_dell1.eltazo.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.eltazo.herren_dell1.eltazo.R
import com.eltazo.herren_dell1.eltazo.repository.tab.chat.Message
import com.eltazo.herren_dell1.eltazo.util.view.CustomSearchView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** DataBindingUtil finds the app's own binding classes through the app's mapper. */
@RunWith(RobolectricTestRunner::class)
class DataBindingMapperTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun inflatingALayoutGivesTheAppsBindingWithItsViews() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.dialog_alert_base, FrameLayout(context), false)
        // The Impl type comes back only when the app's mapper knows this layout; the cast below
        // then gives typed fields.
        assertTrue(binding is DialogAlertBaseBindingImpl)
        binding as DialogAlertBaseBinding
        // assertSame requires the fields to be the very views found in the root, not other
        // instances.
        assertSame(binding.root.findViewById(R.id.tv_ok), binding.tvOk)
        assertSame(binding.root.findViewById(R.id.tv_content_sub), binding.tvContentSub)
    }

    @Test
    fun sentMessageShowsItsTextAndDayMarker() {
        val binding = ItemSentMessageBinding.inflate(LayoutInflater.from(context))
        binding.message = Message(message = "안녕하세요", date = "2024-03-05", time = "14:05")
        binding.needsDayMarker = true
        // Bound values reach the views only on a binding pass, so executePendingBindings runs it
        // before the views are read.
        binding.executePendingBindings()
        assertEquals("안녕하세요", binding.tvItemSentMessageContent.text.toString())
        assertEquals(android.view.View.VISIBLE, binding.inclItemSentMessageDayMarker.root.visibility)
    }

    @Test
    fun searchViewClearButtonEmptiesTheBox() {
        val view = CustomSearchView(context)
        var last: CharSequence? = null
        // last records the text passed to the listener, showing that the view reports edits made
        // in its inner EditText.
        view.addTextChangedListener(onTextChanged = { text, _, _, _ -> last = text })
        val edit = view.findViewById<android.widget.EditText>(R.id.et_customSearchView)
        edit.setText("김")
        assertEquals("김", last.toString())
        view.findViewById<android.view.View>(R.id.iv_customSearchView_clear).performClick()
        assertEquals("", edit.text.toString())
    }
}
