package com.eltazo.herren_dell1.eltazo.schemeControl

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The deep-link parser that push and splash messages go through (Preferences.deepLinkExec). */
@RunWith(RobolectricTestRunner::class)
class GongQueryTest {

    @Test
    fun parsesPushLinkIntoPageAndValues() {
        val query = GongQuery.queryWithString("gong://app/main/detail?page=CHAT&id=12,7,12&param=NULL&detail=")

        assertEquals("gong://app/main/detail", query.hostUrl)
        assertEquals(GongQuery.CHAT, query.getQueryValueOfKey(GongQuery.PAGE))
        // comma lists become separate values, each kept once, in first-seen order
        assertEquals("12", query.getQueryValueOfKey(GongQuery.ID))
        assertTrue(query.hasQueryValuesWithKey(GongQuery.ID, "7"))
        // the literal "null" reads as empty, an empty value is not stored
        assertEquals("", query.getQueryValueOfKey(GongQuery.PARAM))
        assertFalse(query.hasQueryWithKey(GongQuery.DETAIL))
        // keys sorted, multiple values sorted and joined
        assertEquals("id=12,7&page=CHAT&param=NULL", query.buildQuery())
    }

    @Test
    fun newLinkReplacesThePreviousOne() {
        GongQuery.queryWithString("gong://app?page=CHAT")
        val query = GongQuery.queryWithString("gong://app?reservation=3")

        assertFalse(query.hasQueryWithKey(GongQuery.PAGE))
        assertEquals("3", query.getQueryValueOfKey(GongQuery.RESERVATION))
    }
}
