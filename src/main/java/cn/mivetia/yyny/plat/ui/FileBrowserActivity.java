/*
 * Minimal file picker that lists the external storage root and opens tapped folders in place. A
 * tapped file's path is returned as the path extra with RESULT_OK.
 */
package cn.mivetia.yyny.plat.ui;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;

import java.io.File;

public class FileBrowserActivity extends ListActivity {

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list(Environment.getExternalStorageDirectory());
        getListView().setOnItemClickListener((parent, view, position, id) -> {
            // The adapter holds File objects, so each row shows the file's toString, which is its
            // path.
            File file = (File) parent.getItemAtPosition(position);
            if (file.isDirectory()) {
                list(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
                finish();
            }
        });
    }

    private void list(File dir) {
        // A tapped folder replaces the whole list, no parent entry is added, and rows keep the
        // order listFiles gives.
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dir.listFiles()));
    }
}
