/*
 * Null-aware string checks, in which whitespace alone does not count as empty, and an int parse
 * that falls back to a default.
 */
package com.elravo.sdk.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static int parseInt(String s, int def) {
        if (isEmpty(s)) {
            return def;
        }
        try {
            // " 42 " gives 42; "4x" or "" gives def.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
