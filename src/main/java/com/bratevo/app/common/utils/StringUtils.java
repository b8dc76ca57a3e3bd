/*
 * Emptiness checks that test only null and length, so a string of spaces counts as not empty.
 */
package com.bratevo.app.common.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isNullOrEmpty(text);
    }
}
