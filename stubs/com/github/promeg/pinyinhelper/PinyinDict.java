// Stand-in for TinyPinyin's PinyinDict (com.github.promeg:tinypinyin), which is not served here:
// a word list whose readings win over the per-character reading.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {

    /**
     * The words this dictionary knows.
     */
    Set<String> words();

    /**
     * One upper-case syllable per character of word, or null for an unknown word.
     */
    String[] toPinyin(String word);
}
