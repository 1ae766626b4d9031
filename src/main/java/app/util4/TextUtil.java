/*
 * String helpers for random alphanumeric strings, escaping and unescaping the five XML special
 * characters, literal substring replacement, URL form encoding and a bytes-to-string wrapper over
 * KeyUtils.encode. escapeXml copies runs of ordinary characters in bulk and appends an entity in
 * place of each special one. unescapeXml reverses this with a chain of replaceAll calls.
 */
package app.util4;

import java.util.Random;

public class TextUtil{
    private final static char[] QUOT_ENTITY =
    "&quot;".toCharArray();
    private final static char[] APOS_ENTITY =
    "&apos;".toCharArray();
    private final static char[] AMP_ENTITY =
    "&amp;".toCharArray();
    private final static char[] LT_ENTITY =
    "&lt;".toCharArray();
    private final static char[] GT_ENTITY =
    "&gt;".toCharArray();


    private static Random random = new Random();

    /**
     * The digits appear twice in this 72-character array, so each digit is drawn with chance 2/72
     * and each letter with chance 1/72.
     */
    private static char[] ALPHANUM_CHARS = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    /**
     * A length below 1 gives null rather than an empty string.
     */
    public static String randomString(int glen) {
        if (glen<1) {
            return null;
        }
        char[] chars = new char[glen];
        for (int i = 0; i<glen; i++) {
            chars[i] = ALPHANUM_CHARS[random.nextInt(ALPHANUM_CHARS.length)];
        }
        return new String(chars);
    }


    public static String escapeXml(String str){
        if (str==null){
            return null;
        }
        int i = 0;
        // last is the start of the pending run of unchanged characters; any replacement moves it
        // past index 0.
        int last = 0;
        int length = -1;
        char[] input = str.toCharArray();
        int len = input.length;
        // Capacity is an estimate of 1.3 times the input length so that a few entities fit without
        // regrowth.
        StringBuilder out = new StringBuilder((int)(len*1.3));
        for (; i < len; i++) {
            char c = input[i];
            // All five special characters are at or below '>', so every higher character passes
            // through untouched.
            if (c > '>') {
            } else if (c == '<') {
                if (i > last) {
                    length = i - last;
                    out.append(input, last, length);
                }
                last = i + 1;
                out.append(LT_ENTITY);
            } else if (c == '>') {
                if (i > last) {
                    length = i - last;
                    out.append(input, last, length);
                }
                last = i + 1;
                out.append(GT_ENTITY);
            } else if (c == '&') {
                // Only the exact form '&', '#', three digits, ';' is kept. "&#123;" passes but
                // "&#12;" becomes "&amp;#12;". len > j also keeps input[i + 1..j] in bounds.
                int j = i + 5;
                // a numeric entity such as "&#123;" is left as it is
                if (len > j && input[i + 1] == '#' && Character.isDigit(input[i + 2]) && Character.isDigit(input[i + 3])
                    && Character.isDigit(input[i + 4]) && input[j] == ';') {
                } else {
                    if (i > last) {
                        length = i - last;
                        out.append(input, last, length);
                    }
                    last = i + 1;
                    out.append(AMP_ENTITY);
                }
            } else if (c == '"') {
                if (i > last) {
                    length = i - last;
                    out.append(input, last, length);
                }
                last = i + 1;
                out.append(QUOT_ENTITY);
            } else if (c == '\'') {
                if (i > last) {
                    length = i - last;
                    out.append(input, last, length);
                }
                last = i + 1;
                out.append(APOS_ENTITY);
            }
        }
        // last still at 0 means no character was replaced, so the original string is returned as
        // it is.
        if (last == 0) {
            return str;
        }
        // Flushes the trailing run. For "a<b": "a" is copied at i=1, "&lt;" is appended, last
        // becomes 2, and "b" is copied here, giving "a&lt;b".
        if (i > last) {
            length = i - last;
            out.append(input, last, length);
        }
        return out.toString();
    }

    /**
     * Literal replacement with no regex. For example, ("a-b-c", "-", "+") gives "a+b+c". An empty
     * pattern puts replace once at the front, and a null pattern or replace throws
     * NullPointerException.
     */
    public static final String replaceAll(String str, String pattern, String replace) {
        if (str==null){
            return null;
        }
        int s = 0;
        int e = 0;
        int plen = pattern.length();
        e = str.indexOf(pattern, s);
        if (e >= 0) {
            char[] chars= str.toCharArray();
            char[] replacement = replace.toCharArray();
            StringBuilder result = new StringBuilder(chars.length);
            result.append(chars, 0, e);
            result.append(replacement);
            s = e + plen;
            // After the first match, s is at least the pattern length whenever the pattern is
            // non-empty, so any further match index is above 0.
            while ((e = str.indexOf(pattern, s)) > 0) {
                result.append(chars, s, e - s);
                result.append(replacement);
                s = e + plen;
            }
            str = result.append(chars, s, chars.length - s).toString();
        }
        return str;
    }


    /**
     * The text in URL form encoding (UTF-8), for a query value.
     */
    public static String encode(String text) {
        try {
            // UTF-8 must be supported on every Java platform, so the catch below returns the text
            // unencoded only in theory.
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    public static String bytesToString(byte[] bytes) {
        return String.valueOf(KeyUtils.encode(bytes));
    }

    /**
     * "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" rather than "<".
     */
    public static final String unescapeXml(String c){
        // A null input passes through each replaceAll and comes back as null.
        c = replaceAll(c, "&lt;", "<");
        c = replaceAll(c, "&gt;", ">");
        c = replaceAll(c, "&quot;", "\"");
        c = replaceAll(c, "&apos;", "\'");
        c = replaceAll(c, "&amp;", "&");
        return c;
    }
}
