/*
 * Tests the favorites screen end to end under Robolectric. Helpers seed the app's SQLite file
 * before the activity starts, start the activity and read back each shown row as "word=meaning".
 * Another helper reads the saved words straight from the table. Seeding must come before start(),
 * so the app meets those rows when it loads its list. The three tests cover existing favorites, a
 * first start with no file, and a long press that deletes.
 */
package com.rs.englishToUrduDictionary.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.englishToUrduDictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static File database() {
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "db/Dictionary.sqlite");
    }

    // Saves favorites as an installed app would already hold them, before the app starts.
    private static void saveFavorites(String... wordsAndMeanings) {
        database().getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database(), null);
        // Because _id grows with each insert, savedWords' ORDER BY _id returns words in the order
        // they were seeded.
        db.execSQL("CREATE TABLE favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, col_word TEXT, col_meaning TEXT)");
        // Arguments pair up as word then meaning, so "book", "کتاب" becomes one row. An odd count
        // throws ArrayIndexOutOfBoundsException on the last word.
        for (int i = 0; i < wordsAndMeanings.length; i += 2) {
            db.execSQL("INSERT INTO favorites (col_word, col_meaning) VALUES (?, ?)",
                    new Object[]{wordsAndMeanings[i], wordsAndMeanings[i + 1]});
        }
        db.close();
    }

    private static ListView start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.list);
    }

    private static List<String> shownRows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            View row = list.getAdapter().getView(position, null, list);
            // A row whose word and meaning are both empty reads as "=", which the first-start test
            // counts.
            rows.add(((TextView) row.findViewById(R.id.word)).getText() + "=" + ((TextView) row.findViewById(R.id.meaning)).getText());
        }
        return rows;
    }

    private static List<String> savedWords() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(database().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT col_word FROM favorites ORDER BY _id", null);
        List<String> words = new ArrayList<>();
        while (cursor.moveToNext()) {
            words.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return words;
    }

    @Test
    public void savedFavoritesShowInOrderWithMeaningInAssetFont() {
        saveFavorites("book", "کتاب", "water", "پانی");
        ListView list = start();

        // Rows appear in insertion order, each word beside its own meaning.
        assertEquals(Arrays.asList("book=کتاب", "water=پانی"), shownRows(list));
        View row = list.getAdapter().getView(0, null, list);
        Typeface defaultFont = ((TextView) row.findViewById(R.id.word)).getTypeface();
        // The meaning's typeface must differ from the word's default one, which shows the asset
        // font was applied.
        assertNotEquals(defaultFont, ((TextView) row.findViewById(R.id.meaning)).getTypeface());
        // SQLiteDatabase's hidden getActiveDatabases, called by reflection, lists handles still
        // open. An empty list means the app closed every one after loading.
        List<SQLiteDatabase> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        assertEquals(new ArrayList<SQLiteDatabase>(), open);
    }

    @Test
    public void firstStartCopiesAssetDatabaseAndShowsTwentyBlankRows() {
        ListView list = start();

        // With nothing seeded, the favorites table exists after start but holds no words.
        assertEquals(new ArrayList<String>(), savedWords());
        // Even with no saved words, the list shows exactly 20 rows, each with an empty word and
        // meaning.
        assertEquals(Collections.nCopies(20, "="), shownRows(list));
    }

    @Test
    public void longPressRemovesFavoriteFromListAndTable() {
        saveFavorites("book", "کتاب", "pen", "قلم", "water", "پانی");
        ListView list = start();

        // Calls the list's long-click listener directly for position 1, which holds "pen", with id
        // 1. The checks below expect "pen" gone from both the list and the table.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 1);

        assertEquals(Arrays.asList("book=کتاب", "water=پانی"), shownRows(list));
        assertEquals(Arrays.asList("book", "water"), savedWords());
    }
}
