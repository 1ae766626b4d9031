package app.lexicon;

import java.util.Map;

/**
 * A pinyin lexicon: each word maps to the pinyin of its characters, one entry per character.
 */
public abstract class LexiconBase {

    public abstract Map<String, String[]> getLexicon();
}
