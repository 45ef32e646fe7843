/*
 * An immutable word and meaning pair. MainActivity deletes a favorite by matching getWord()
 * against the word column, so that text acts as the row's key.
 */
package com.rs.englishToUrduDictionary.main.favorites.dummy;

/**
 * A word and its meaning, as one row of the favorites list shows them.
 */
public class WordModel {
    private final String word;
    private final String meaning;

    public WordModel(String word, String meaning) {
        this.word = word;
        this.meaning = meaning;
    }

    public String getWord() {
        return word;
    }

    public String getMeaning() {
        return meaning;
    }
}
