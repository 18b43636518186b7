/*
 * Shows the saved favourite watch faces in a two-column grid. Each time the activity resumes it
 * fetches every active face of the chosen device, newest first, and keeps those whose document id
 * is in FAVORITE_ID_LIST. Tapping a face stores it under WATCH_FACE and opens WatchFaceActivity,
 * which reads it back from there.
 */
package dev.galrolor.gts2_watchface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.watchface.PreferenceManager;
import app.watchface.Watchface;
import app.watchface.WatchfaceAdapter;
import ui.recycler.listener.ItemClickListener;

/**
 * The watch faces whose ids are in FAVORITE_ID_LIST, newest first, read again each time it shows.
 */
public class FavoriteActivity extends AppCompatActivity {

    private WatchfaceAdapter adapter;
    private View emptyLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        // Must run before any getInstance call, since this activity may be the first to use the
        // settings.
        PreferenceManager.init(getApplicationContext());
        emptyLabel = findViewById(R.id.emptyLabel);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WatchfaceAdapter();
        recyclerView.setAdapter(adapter);
        // No endless scrolling is set up here; the whole filtered list is added in one call.
        adapter.setOnClickItemListener(recyclerView, new ItemClickListener<Watchface>() {
            @Override
            public void onClickItem(int position, Watchface watchface) {
                // WatchFaceActivity reads this key in onCreate, so it has to be saved before the
                // activity starts.
                PreferenceManager.getInstance().saveObject("WATCH_FACE", watchface);
                startActivity(new Intent(FavoriteActivity.this, WatchFaceActivity.class));
            }

            @Override
            public void onLongClickItem(int position, Watchface watchface) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so favourites changed in WatchFaceActivity show up on return; gson
        // reads the JSON strings as String, so the contains check against document ids works.
        List<?> favorites = PreferenceManager.getInstance().getObject("FAVORITE_ID_LIST", LinkedList.class);
        // Picks the same collection as MainActivity from the GTS_2_MINI setting.
        String dbName = PreferenceManager.getInstance().getBoolean("GTS_2_MINI", false) ?
                "GTS2mini_WatchFaces" : "GTS2_WatchFaces";
        FirebaseFirestore.getInstance().collection(dbName)
                .whereEqualTo("active", true)
                .orderBy("createDate", Query.Direction.DESCENDING)
                .get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                    // Cleared before the result is checked, so a failed fetch leaves an empty list
                    // rather than stale rows.
                    adapter.removeAll();
                    if (!task.isSuccessful()) {
                        Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Watchface> watchFaces = new ArrayList<>();
                    for (DocumentSnapshot doc : task.getResult()) {
                        // Filtering is done here on the device; with no stored list nothing
                        // matches and the empty label shows.
                        if (favorites != null && favorites.contains(doc.getId())) {
                            watchFaces.add(doc.toObject(Watchface.class));
                        }
                    }
                    // On failure this line isn't reached and the label keeps its previous state.
                    emptyLabel.setVisibility(watchFaces.isEmpty() ? View.VISIBLE : View.GONE);
                    adapter.addItems(watchFaces);
                });
    }
}
