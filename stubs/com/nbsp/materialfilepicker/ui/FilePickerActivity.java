package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the material file picker's screen (not served): lists the external storage folder
 * through the "arg_filter" filter, opens folders (back goes up, and closes at the top when
 * "arg_closeable"), and returns a tapped file's path under "result_file_path".
 */
public class FilePickerActivity extends Activity implements AdapterView.OnItemClickListener {
    private final File top = Environment.getExternalStorageDirectory();
    private FileFilter filter;
    private boolean closeable;
    private File folder;
    private File[] files;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filter = (FileFilter) getIntent().getSerializableExtra("arg_filter");
        closeable = getIntent().getBooleanExtra("arg_closeable", true);
        listView = new ListView(this);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        open(top);
    }

    private void open(File dir) {
        folder = dir;
        files = dir.listFiles(filter);
        if (files == null) {
            files = new File[0];
        }
        Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName));
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
        setTitle(dir.getPath());
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        File file = files[position];
        if (file.isDirectory()) {
            open(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result_file_path", file.getPath()));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!folder.equals(top)) {
            open(folder.getParentFile());
        } else if (closeable) {
            super.onBackPressed();
        }
    }
}
