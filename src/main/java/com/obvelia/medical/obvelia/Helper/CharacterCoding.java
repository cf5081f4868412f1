package com.obvelia.medical.obvelia.Helper;

/**
 * Undoes the escaping of a Java/JavaScript string literal, as found in the values that
 * WebView.evaluateJavascript hands back.
 */
public class CharacterCoding {

    /**
     * Replaces the escape sequences \b \t \n \f \r \" \' \\ \/ and \\uXXXX by the characters they
     * stand for. Other escaped characters lose their backslash; a trailing lone backslash stays.
     * Returns null for null.
     */
    public static String unescapeJava(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(text.length());
        int length = text.length();
        int i = 0;
        while (i < length) {
            char ch = text.charAt(i);
            if (ch != '\\' || i + 1 >= length) {
                out.append(ch);
                i++;
                continue;
            }
            char next = text.charAt(i + 1);
            switch (next) {
                case 'b':
                    out.append('\b');
                    i += 2;
                    break;
                case 't':
                    out.append('\t');
                    i += 2;
                    break;
                case 'n':
                    out.append('\n');
                    i += 2;
                    break;
                case 'f':
                    out.append('\f');
                    i += 2;
                    break;
                case 'r':
                    out.append('\r');
                    i += 2;
                    break;
                case 'u':
                    int start = i + 2;
                    // "\\uuuu0041" is as valid as "\\u0041" in Java.
                    while (start < length && text.charAt(start) == 'u') {
                        start++;
                    }
                    if (start + 4 <= length && isHex(text, start, start + 4)) {
                        out.append((char) Integer.parseInt(text.substring(start, start + 4), 16));
                        i = start + 4;
                    } else {
                        out.append(next);
                        i += 2;
                    }
                    break;
                default:
                    // \" \' \\ \/ and any other escaped character
                    out.append(next);
                    i += 2;
                    break;
            }
        }
        return out.toString();
    }

    private static boolean isHex(String text, int from, int to) {
        for (int i = from; i < to; i++) {
            if (Character.digit(text.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
