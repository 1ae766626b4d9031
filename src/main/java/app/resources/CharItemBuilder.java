package app.resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the characters of a new text with equal characters of the old text, each old character
 * used at most once, in order of the new text.
 */
public class CharItemBuilder {

    public static List<CharItem> build(CharSequence oldText, CharSequence newText) {
        List<CharItem> items = new ArrayList<>();
        if (oldText == null || newText == null) {
            return items;
        }
        boolean[] used = new boolean[oldText.length()];
        for (int to = 0; to < newText.length(); to++) {
            char c = newText.charAt(to);
            for (int from = 0; from < oldText.length(); from++) {
                if (!used[from] && oldText.charAt(from) == c) {
                    used[from] = true;
                    items.add(new CharItem(from, to));
                    break;
                }
            }
        }
        return items;
    }
}
