/*
 * Holds one static database helper, assigned by MainActivity when it is created.
 */
package com.rs.englishToUrduDictionary.main;

import com.rs.englishToUrduDictionary.main.database.DatabaseHelper;

/**
 * State shared across the app's screens.
 */
public class Utilities {
    public static DatabaseHelper databaseHelper;
}
