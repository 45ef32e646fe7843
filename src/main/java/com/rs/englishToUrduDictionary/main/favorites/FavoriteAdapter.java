/*
 * Binds a list of WordModel word and meaning pairs to rows of the row_favorite layout. The meaning
 * is drawn in a font loaded from the UrduFont.ttf asset. Rows are recycled through a ViewHolder
 * stored as the row's tag, so the two text views are looked up only when a row is first inflated.
 */
package com.rs.englishToUrduDictionary.main.favorites;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rs.englishToUrduDictionary.R;
import com.rs.englishToUrduDictionary.main.favorites.dummy.WordModel;

import java.util.List;

public class FavoriteAdapter extends ArrayAdapter<WordModel> {
    String fontPath = "UrduFont.ttf";
    final LayoutInflater layoutInflater;
    Typeface tf;
    public FavoriteAdapter(Activity activity, List<WordModel> objectList){
        super(activity, R.layout.row_favorite, objectList);
        layoutInflater = activity.getLayoutInflater();

        // The typeface is loaded once per adapter and shared by every row.
        tf = Typeface.createFromAsset(activity.getAssets(), fontPath);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final WordModel wordModel = getItem(position);
        ViewHolder viewHolder;

        if(convertView==null){
            // The parent supplies layout params, but attachToRoot is false because the ListView
            // adds the row itself.
            convertView = layoutInflater.inflate(R.layout.row_favorite, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.word = convertView.findViewById(R.id.word);
            viewHolder.meaning = convertView.findViewById(R.id.meaning);
            // The font is set only at inflation, since a recycled row keeps the typeface it was
            // given.
            viewHolder.meaning.setTypeface(tf);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Text is set on every call, because a recycled row still shows the previous item's
        // values.
        viewHolder.word.setText(wordModel.getWord());
        viewHolder.meaning.setText(wordModel.getMeaning());
        return convertView;
    }
    static class ViewHolder{
        protected TextView meaning;
        protected TextView word;
    }
}
