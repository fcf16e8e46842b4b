package com.eltazo.herren_dell1.eltazo.util;

/**
 * 한글 초성 검색. A search letter that is a lone initial consonant (ㄱ, ㄴ, ...) matches any
 * syllable starting with it, so "ㄱㄷ" and "길ㄷ" both find "홍길동". Other letters must be equal.
 */
public class SoundSearcher {

    private static final char HANGUL_BEGIN = 0xAC00;   // 가
    private static final char HANGUL_END = 0xD7A3;     // 힣
    // 중성 21 x 종성 28 = 초성 하나에 딸린 음절 수
    private static final int SYLLABLES_PER_INITIAL = 21 * 28;
    private static final String INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";

    /**
     * true when search appears in value as a run of letters, each letter equal or a matching
     * initial consonant. An empty search matches everything; a null value matches nothing.
     */
    public static boolean matchString(String value, String search) {
        if (value == null || search == null) {
            return false;
        }
        int length = search.length();
        for (int start = 0; start + length <= value.length(); start++) {
            int i = 0;
            while (i < length && matchChar(value.charAt(start + i), search.charAt(i))) {
                i++;
            }
            if (i == length) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchChar(char valueChar, char searchChar) {
        if (valueChar == searchChar) {
            return true;
        }
        return INITIALS.indexOf(searchChar) >= 0 && getInitial(valueChar) == searchChar;
    }

    private static char getInitial(char c) {
        if (c < HANGUL_BEGIN || c > HANGUL_END) {
            return c;
        }
        return INITIALS.charAt((c - HANGUL_BEGIN) / SYLLABLES_PER_INITIAL);
    }
}
