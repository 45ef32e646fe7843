/*
 * Names the favorites table and its word and meaning columns for queries, and inherits the
 * standard _ID and _COUNT column names from BaseColumns.
 */
package com.rs.englishToUrduDictionary.main.database;

import android.provider.BaseColumns;

public final class DataBaseModel {

    private DataBaseModel() {
    }

    public static abstract class Favorites implements BaseColumns{
        public static final String TABLE_NAME = "favorites";
        public static final String COLUMN_NAME_WORD = "col_word";
        public static final String COLUMN_NAME_MEANING = "col_meaning";
    }
}
