/*
 * Shows the watch face stored under WATCH_FACE and lets the user toggle it in FAVORITE_ID_LIST.
 * The preview, author, date, download count and size come from that object, and the date and size
 * appear only when present. The button reads the stored list, toggles the id, saves the list and
 * relabels itself.
 */
package dev.galrolor.gts2_watchface;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import app.watchface.PreferenceManager;
import app.watchface.Watchface;

/**
 * One watch face, the one stored under WATCH_FACE, with a button that adds it to or removes it from
 * FAVORITE_ID_LIST.
 */
public class WatchFaceActivity extends AppCompatActivity {

    private Watchface watchface;
    private Button favoriteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_face);
        PreferenceManager.init(getApplicationContext());
        // Whoever starts this activity must have saved the face under WATCH_FACE first.
        watchface = PreferenceManager.getInstance().getObject("WATCH_FACE", Watchface.class);

        ImageView preview = findViewById(R.id.previewImg);
        // The PNG preview is used when its URL is non-empty; otherwise the GIF URL is loaded.
        boolean gif = watchface.getPngUrl() == null || watchface.getPngUrl().isEmpty();
        Glide.with(this).load(gif ? watchface.getGifUrl() : watchface.getPngUrl()).fitCenter().into(preview);
        ((TextView) findViewById(R.id.authorText)).setText(getString(R.string.author, watchface.getAuthor()));
        // The date is taken as milliseconds and shown as day.month.four-digit year in the device's
        // time zone.
        if (watchface.getCreateDate() != null) {
            ((TextView) findViewById(R.id.dateText)).setText(
                    new SimpleDateFormat("dd.MM.yyyy").format(new Date(watchface.getCreateDate())));
        }
        ((TextView) findViewById(R.id.countText)).setText(getString(R.string.downloads, watchface.getCount()));
        // A missing or zero size leaves the size text as the layout set it.
        if (watchface.getBinSize() != null && watchface.getBinSize() != 0) {
            ((TextView) findViewById(R.id.sizeText)).setText(watchface.getBinSize() + " " + getString(R.string.kb_label));
        }
        favoriteBtn = findViewById(R.id.favoriteBtn);
        favoriteBtn.setOnClickListener(v -> {
            LinkedList<String> favorites = favorites();
            // remove returns false when the id wasn't in the list, and only then is it added, so
            // one tap toggles either way.
            if (!favorites.remove(watchface.getId())) {
                favorites.add(watchface.getId());
            }
            PreferenceManager.getInstance().saveObject("FAVORITE_ID_LIST", favorites);
            showFavorite();
        });
        showFavorite();
    }

    @SuppressWarnings("unchecked")
    private LinkedList<String> favorites() {
        // The list is read fresh on each call, so a change saved elsewhere is seen; when nothing
        // is stored an empty list is used.
        LinkedList<String> favorites = PreferenceManager.getInstance().getObject("FAVORITE_ID_LIST", LinkedList.class);
        return favorites == null ? new LinkedList<>() : favorites;
    }

    private void showFavorite() {
        favoriteBtn.setText(favorites().contains(watchface.getId()) ? R.string.remove_favorite : R.string.add_favorite);
    }
}
