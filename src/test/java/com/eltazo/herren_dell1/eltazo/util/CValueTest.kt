/*
 * Pins down the CValue helpers that format values for the screens. They cover amounts with
 * thousands separators and the won suffix, server dates as dotted dates, restored HTML-escaped
 * text and null-like strings, an input filter for letters, digits and spaces, and the height fix
 * for a ListView inside a scrolling parent. Each test calls its helper directly; only the EditText
 * and ListView cases need Robolectric's application context.
 */
package com.eltazo.herren_dell1.eltazo.util

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The display rules that every sale, ticket, membership and reservation screen goes through. */
@RunWith(RobolectricTestRunner::class)
class CValueTest {

    @Test
    fun moneyIsShownWithThousandCommasAndWon() {
        assertEquals("30,000원", CValue.Comma_won("30000"))
        // Comma_won also takes a number, not just a string.
        assertEquals("1,234,567원", CValue.Comma_won(1234567))
        // discounts are negative sums
        assertEquals("-5,000원", CValue.Comma_won("-5000"))
        // a missing amount reads as nothing owed
        assertEquals("0원", CValue.Comma_won(""))
        // Comma groups digits the same way without the suffix; below four digits nothing is added.
        assertEquals("1,500", CValue.Comma("1500"))
        assertEquals("999", CValue.Comma("999"))
    }

    @Test
    fun serverDatesAreShownWithDots() {
        assertEquals("2024.03.05", CValue.Split_Date("20240305"))
        // Dashes in the input are dropped before the digits are split as yyyy.MM.dd.
        assertEquals("2024.03.05", CValue.Split_Date("2024-03-05"))
        assertEquals("9999.12.31", CValue.Split_Date("99991231"))
        // anything else is left as it came
        assertEquals("", CValue.Split_Date(""))
        assertEquals("미정", CValue.Split_Date("미정"))
    }

    @Test
    fun escapedUserTextAndMissingValuesAreRestored() {
        // The input &amp;lt; decodes to &lt; and not on to <, so each entity is undone in a single
        // pass.
        assertEquals("<b>\"A&B\"</b> &lt;", CValue.decodeXSS("&lt;b&gt;&quot;A&amp;B&quot;&lt;/b&gt; &amp;lt;"))
        assertEquals("", CValue.decodeXSS(null))
        assertEquals("", CValue.n2e(null))
        // The literal string null is treated like a null reference.
        assertEquals("", CValue.n2e("null"))
        assertEquals("홍길동", CValue.n2e("홍길동"))
    }

    @Test
    fun nameFieldsKeepLettersDigitsAndSpacesOnly() {
        val name = EditText(RuntimeEnvironment.getApplication())
        name.filters = arrayOf(CValue.term_filterAlphaNum)

        // The filter also runs on setText, not only on typing. It drops the angle brackets and the
        // exclamation mark and keeps the Hangul, the digit and the space.
        name.setText("골든 리트리버2<script>!")

        assertEquals("골든 리트리버2script", name.text.toString())
    }

    @Test
    fun listInsideScrollViewGetsTheHeightOfAllItsRows() {
        val context = RuntimeEnvironment.getApplication()
        val list = ListView(context)
        // The params must exist beforehand, because the helper writes the new height into them.
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.dividerHeight = 2
        list.adapter = object : BaseAdapter() {
            override fun getCount() = 3
            override fun getItem(position: Int) = position
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
                View(context).apply { minimumHeight = 40 + position * 10 }
        }

        // Measures every row and sets the list's height to their sum plus the dividers between the
        // rows.
        CValue.setListViewHeightBasedOnChildren(list)

        // rows 40 + 50 + 60 and two dividers
        assertEquals(154, list.layoutParams.height)
    }
}
