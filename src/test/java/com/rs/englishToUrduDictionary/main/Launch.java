/*
 * Starts MainActivity under Robolectric and prints every row of the favorites list as its word and
 * meaning. If the favorites property names a file, that file is first copied to the app's database
 * path, so the app finds an existing database when it starts.
 */
package com.rs.englishToUrduDictionary.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rs.englishToUrduDictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Not a test: starts the app under Robolectric as Android's launcher would and prints each row of
 * the favorites screen. Run with `mvn test -Dtest=Launch [-Dfavorites=FILE]`; FILE stands in for
 * the database an installed app already holds.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        String favorites = System.getProperty("favorites");
        if (favorites != null) {
            // This is the same files-directory path the tests seed, so the app opens the copied
            // file instead of a fresh one.
            File database = new File(RuntimeEnvironment.getApplication().getFilesDir(), "db/Dictionary.sqlite");
            // A fresh files directory has no db folder, and Files.copy would fail without it.
            database.getParentFile().mkdirs();
            Files.copy(Paths.get(favorites), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // setup() takes the activity through create, start, resume and visible, so the fragment's
        // list view exists for findViewById.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // Each row is built straight from the adapter with no recycled view, so rows beyond
            // the visible screen print too.
            View row = list.getAdapter().getView(position, null, list);
            System.out.println("row " + position + ": " + ((TextView) row.findViewById(R.id.word)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.meaning)).getText());
        }
    }
}
