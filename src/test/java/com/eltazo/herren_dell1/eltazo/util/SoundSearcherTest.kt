package com.eltazo.herren_dell1.eltazo.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Customer, contact and group-class search by name: 초성 (initial consonant) matching. */
class SoundSearcherTest {

    @Test
    fun initialConsonantsFindTheName() {
        assertTrue(SoundSearcher.matchString("홍길동", "ㄱㄷ"))
        assertTrue(SoundSearcher.matchString("홍길동", "ㅎㄱㄷ"))
        // whole syllables and initials mix
        assertTrue(SoundSearcher.matchString("홍길동", "길ㄷ"))
        assertTrue(SoundSearcher.matchString("코코 푸들", "ㅍㄷ"))
        // an empty search shows everyone
        assertTrue(SoundSearcher.matchString("홍길동", ""))
    }

    @Test
    fun lettersMustFollowInOrderAndMatchExactly() {
        assertFalse(SoundSearcher.matchString("홍길동", "ㄷㄱ"))
        assertFalse(SoundSearcher.matchString("홍길동", "ㄱㅎ"))
        // a double consonant is its own initial
        assertFalse(SoundSearcher.matchString("꼬마", "ㄱ"))
        // a full syllable does not match a different one with the same initial
        assertFalse(SoundSearcher.matchString("홍길동", "김"))
        assertFalse(SoundSearcher.matchString("길", "길동"))
        // a customer without a memo matches nothing
        assertFalse(SoundSearcher.matchString(null, "ㄱ"))
    }
}
