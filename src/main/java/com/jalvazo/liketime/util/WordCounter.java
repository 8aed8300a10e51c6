package com.jalvazo.liketime.util;

/**
 * Counts for the memo word-count dialog: counts[0] words (each CJK character is one word, a run
 * of letters or digits is one word), counts[1] characters without whitespace, counts[2] all
 * characters.
 */
public class WordCounter {

    private WordCounter() {
        // no instance
    }

    public static void count(String text, int[] counts) {
        int words = 0;
        int nonSpace = 0;
        boolean inWord = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c)) {
                nonSpace++;
            }
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) {
                words++;
                inWord = false;
            } else if (Character.isLetterOrDigit(c)) {
                if (!inWord) {
                    words++;
                }
                inWord = true;
            } else {
                inWord = false;
            }
        }
        counts[0] = words;
        counts[1] = nonSpace;
        counts[2] = text.length();
    }
}
