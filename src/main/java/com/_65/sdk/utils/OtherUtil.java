/*
 * Checks the Unicode script at each position, so any one HAN character makes the result true. Null
 * or empty text gives false.
 */
package com._65.sdk.utils;

public class OtherUtil {
    /**
     * True when the text holds a Chinese character.
     */
    public static boolean isChinese(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeScript.of(text.codePointAt(i)) == Character.UnicodeScript.HAN) {
                return true;
            }
        }
        return false;
    }
}
