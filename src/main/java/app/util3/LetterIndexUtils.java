package app.util3;

import android.icu.text.Transliterator;
import android.os.Build;
import android.text.TextUtils;

/**
 * Index letter of a name, as used to order friends: the upper-cased first letter of the name's
 * pinyin, or "#" when it does not start with a letter A-Z (or is empty).
 */
public class LetterIndexUtils {

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public static String getIndexLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1);
        // Chinese characters are turned into their pinyin first; the transliterator exists from
        // Android 10 on, and older systems keep the character, which then indexes as "#".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Character.UnicodeScript.of(first.codePointAt(0)) == Character.UnicodeScript.HAN) {
            first = Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
        }
        String letter = first.isEmpty() ? "#" : first.substring(0, 1).toUpperCase();
        return LETTERS.contains(letter) ? letter : "#";
    }
}
