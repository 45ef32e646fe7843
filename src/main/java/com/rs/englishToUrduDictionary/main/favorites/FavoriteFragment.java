/*
 * Lists the rows of the favorites table. onCreate reads every row through the shared
 * Utilities.databaseHelper into arrayList, which backs a FavoriteAdapter. A long press passes the
 * position and its WordModel to the host activity, which must implement OnFavoriteItemListener.
 * The host can then call removeFromFavorites to drop that entry from the in-memory list and
 * refresh the view; the database is not touched here.
 */
package com.rs.englishToUrduDictionary.main.favorites;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.rs.englishToUrduDictionary.R;
import com.rs.englishToUrduDictionary.main.Utilities;
import com.rs.englishToUrduDictionary.main.database.DataBaseModel;
import com.rs.englishToUrduDictionary.main.favorites.dummy.WordModel;

import java.util.ArrayList;
import java.util.Arrays;

public class FavoriteFragment extends ListFragment {
    private OnFavoriteItemListener mListener;
    private Cursor cursor;
    private int size;
    private String word,meaning;
    private FavoriteAdapter favoriteAdapter;
    /**
     * The adapter and the long-click handler share this list, so list-view positions index it
     * directly.
     */
    ArrayList<WordModel> arrayList = new ArrayList<>();

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }
    public FavoriteFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }

        // The list starts with 20 blank entries, which are replaced only when the query returns at
        // least one row. If the helper is null, the query fails or the table is empty, 20 empty
        // rows show instead of the empty view.
        for(int count = 0; count<20; count++) {
            arrayList.add(new WordModel("",""));
        }
        SQLiteDatabase db = null;
        try {
            if(Utilities.databaseHelper!=null){
                db = Utilities.databaseHelper.getReadableDatabase();
                cursor = db.query(DataBaseModel.Favorites.TABLE_NAME,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null);
                // moveToFirst places the cursor on row one so the do-while reads it before
                // advancing; the size check guarantees that row exists.
                cursor.moveToFirst();

                Log.e("CaloriesBurningRateColumnNames", Arrays.toString(cursor.getColumnNames()));
                size = cursor.getCount();
                if(size>0){
                    // A fresh list replaces the placeholders, so three stored favorites give
                    // exactly three entries.
                    arrayList = new ArrayList<>();
                    do{
                        word = cursor.getString(cursor.getColumnIndexOrThrow(DataBaseModel.Favorites.COLUMN_NAME_WORD));
                        meaning = cursor.getString(cursor.getColumnIndexOrThrow(DataBaseModel.Favorites.COLUMN_NAME_MEANING));
                        arrayList.add(new WordModel(word, meaning));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e){

        } finally {
            // Cursor and connection are closed whether or not reading succeeded; the values were
            // already copied into WordModel objects, so the list stays usable.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }

        // The adapter is built after the query and takes whichever list arrayList refers to at
        // that point.
        favoriteAdapter = new FavoriteAdapter(getActivity(),arrayList);
        setListAdapter(favoriteAdapter);


    }

    public void removeFromFavorites(int position){
        // The position must lie from 0 to size minus 1, or ArrayList.remove throws; the adapter
        // holds this same list, so the notify call redraws it.
        arrayList.remove(position);
        favoriteAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host without the interface fails here, and the cast error is rethrown with a
            // message naming the requirement.
            mListener = (OnFavoriteItemListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFavoriteItemListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes a long press after detach do nothing.
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list shows this view whenever the adapter holds no items, for example after every
        // entry has been removed.
        getListView().setEmptyView(getActivity().getLayoutInflater().inflate(R.layout.empty, null));
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {

                if (mListener != null) {

                    mListener.onItemLongClick(position, arrayList.get(position));
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    public interface OnFavoriteItemListener {
        void onItemLongClick(int position, WordModel wordModel);
    }


}
