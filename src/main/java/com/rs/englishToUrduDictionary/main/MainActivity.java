/*
 * Sets the shared database helper, then adds the favorites fragment over the window's content
 * view. Long presses come back here through the fragment's listener interface. Each one deletes
 * that word's row from the favorites table and then asks the fragment to drop the row at the
 * pressed position.
 */
package com.rs.englishToUrduDictionary.main;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rs.englishToUrduDictionary.main.database.DataBaseModel;
import com.rs.englishToUrduDictionary.main.database.DatabaseHelper;
import com.rs.englishToUrduDictionary.main.favorites.FavoriteFragment;
import com.rs.englishToUrduDictionary.main.favorites.dummy.WordModel;

/**
 * The launcher activity: opens the database and shows the favorites screen.
 */
public class MainActivity extends FragmentActivity implements FavoriteFragment.OnFavoriteItemListener {
    private FavoriteFragment favoriteFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Utilities.databaseHelper stays null until this runs, so nothing should read it before
        // onCreate.
        Utilities.databaseHelper = new DatabaseHelper(this);
        favoriteFragment = FavoriteFragment.newInstance();
        // The fragment fills android.R.id.content; commit() schedules the transaction instead of
        // running it at once.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, favoriteFragment).commit();
    }

    // Deletes the word's row from the table, then drops it from the shown list.
    @Override
    public void onItemLongClick(int position, WordModel wordModel) {
        SQLiteDatabase db = Utilities.databaseHelper.getWritableDatabase();
        // The word is bound as a "?" argument, so quotes or Urdu text inside it need no escaping
        // in the WHERE clause.
        db.delete(DataBaseModel.Favorites.TABLE_NAME,
                DataBaseModel.Favorites.COLUMN_NAME_WORD + " = ?", new String[]{wordModel.getWord()});
        db.close();
        // The table is changed first and the list second, and the long-press test checks both.
        favoriteFragment.removeFromFavorites(position);
    }
}
