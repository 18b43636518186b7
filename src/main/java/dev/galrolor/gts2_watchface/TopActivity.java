/*
 * Shows a two-column grid of watch faces read from a Firestore collection, whose name is chosen
 * from a preference flag. onCreate opens the collection, starts the ads SDK, builds the views and
 * loads the weekly list first. A tab bar switches among all-time, month and week: each tab clears
 * the adapter, stores a new Query in the shared query field, then runs a loader that shows a
 * blocking progress dialog, maps documents to Watchface objects with their ids, and either fills
 * the adapter or shows the empty-state views. Tapping an item saves it to preferences under
 * "WATCH_FACE" and opens WatchFaceActivity. A banner ad is requested only when "PAY_STATUS" is
 * false, and the AdView follows the activity's pause, resume and destroy.
 */
package dev.galrolor.gts2_watchface;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fxn.BubbleTabBar;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.jetradarmobile.snowfall.SnowfallView;

import ui.dialog.Dialog;

import app.watchface.PreferenceManager;
import app.watchface.Watchface;
import app.watchface.WatchfaceAdapter;
import ui.recycler.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopActivity extends AppCompatActivity {
    private CoordinatorLayout coordinatorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private WatchfaceAdapter adapter;
    private BottomAppBar bottomAppBar;
    private BubbleTabBar bubbleTabBar;
    private FloatingActionButton fabBtn;
    private FrameLayout adContainerView;
    private AdView adView;
    private ImageView noneImg;
    private SnowfallView snowView;
    private TextView label03;
    private Dialog alertDialog;
    private boolean loadingFlag = true;
    private int count = 0;
    /**
     * Replaced on each successful load; in the month and week loaders it may end up as a subList
     * view of the first 50 sorted items.
     */
    private List<Watchface> watchFaces;

    private TextView label02;
    private FirebaseFirestore db;
    /**
     * Set once in onCreate from the "GTS_2_MINI" preference and used only to open
     * watchFacesCollection.
     */
    private String DB_NAME;
    private CollectionReference watchFacesCollection;
    /**
     * Shared between the createQuery methods and the getFromDB loaders: a createQuery method must
     * assign it before its loader calls query.get().
     */
    private Query query;

    /**
     * Looks up views in activity_top, so it must run after setContentView; it also creates the
     * adapter that every loader writes to, which is why onCreate calls it before createQueryWeek.
     */
    private void initView() {
        bubbleTabBar = findViewById(R.id.bubbleTabBar);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        bottomAppBar = findViewById(R.id.bottom_app_bar);
        fabBtn = findViewById(R.id.fabBtn);
        adContainerView = findViewById(R.id.adContainerView);
        label02 = findViewById(R.id.label02);
        noneImg = findViewById(R.id.noneImg);
        label03 = findViewById(R.id.label03);

        // Each tab clears the adapter before querying, so the new range replaces the old list
        // instead of being appended to it; an unknown id does nothing.
        bubbleTabBar.addBubbleListener(id -> {
            switch (id) {
                case R.id.topAll:
                    adapter.removeAll();
                    createQueryAll();
                    break;
                case R.id.topMonth:
                    adapter.removeAll();
                    createQueryMonth();
                    break;
                case R.id.topWeek:
                    adapter.removeAll();
                    createQueryWeek();
                    break;
            }
        });

        adContainerView = findViewById(R.id.adContainerView);
        // The AdView is always created and attached, even when no ad is requested, so onPause,
        // onResume and onDestroy always have an instance to call.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        // "PAY_STATUS" defaults to false, so ads are requested when no value has been stored.
        if (!PreferenceManager.getInstance().getBoolean("PAY_STATUS", false)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The container is made visible only after an ad has actually loaded.
                    adContainerView.setVisibility(View.VISIBLE);
                }
            });
        }

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WatchfaceAdapter();
        adapter.endLessScrolled(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(recyclerView, new ItemClickListener<Watchface>() {
            @Override
            public void onClickItem(int position, Watchface watchface) {
                // The chosen face is passed through preferences rather than intent extras, so it
                // must be saved before startActivity; a null item is ignored.
                if (watchface != null) {
                    PreferenceManager.getInstance().saveObject("WATCH_FACE", watchface);

                    Intent intent = new Intent(TopActivity.this, WatchFaceActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onLongClickItem(int position, Watchface watchface) {
            }
        });

        fabBtn = findViewById(R.id.fabBtn);
        fabBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The floating button behaves like the system back action.
                onBackPressed();
            }
        });

        snowView = findViewById(R.id.snowView);
        // "SNOW" defaults to true, so snowfall shows unless the preference has been turned off.
        if (PreferenceManager.getInstance().getBoolean("SNOW", true)) {
            snowView.setVisibility(View.VISIBLE);
        } else {
            snowView.setVisibility(View.GONE);
        }
    }

    private void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top);
        // Must run before any PreferenceManager.getInstance call, including the collection choice
        // below and every lookup in initView.
        PreferenceManager.init(this.getApplicationContext());
        db = FirebaseFirestore.getInstance();
        // For example, with "GTS_2_MINI" stored as true the collection opened is
        // "GTS2mini_WatchFaces"; with no value it falls back to "GTS2_WatchFaces".
        DB_NAME = PreferenceManager.getInstance().getBoolean("GTS_2_MINI", false) ?
                "GTS2mini_WatchFaces" : "GTS2_WatchFaces";
        watchFacesCollection = db.collection(DB_NAME);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        initData();
        initView();
        // The weekly range is the one loaded when the screen opens.
        createQueryWeek();
    }

    /**
     * Ranking is done by the server here (active faces by count, descending, at most 50), so
     * getFromDBAll does no client-side sort or cut.
     */
    public void createQueryAll() {
        query = watchFacesCollection
                .whereEqualTo("active", true)
                .orderBy("count", Query.Direction.DESCENDING)
                .limit(50);
        getFromDBAll();
    }

    public void createQueryMonth() {
        // 30 days in milliseconds
        Long monthAgo = System.currentTimeMillis() - 2592000000L;
        // Results come back newest first by createDate, compared as epoch milliseconds; there is
        // no server limit, so every active face from the last 30 days is fetched and
        // getFromDBMonth then sorts and trims them.
        query = watchFacesCollection
                .whereEqualTo("active", true)
                .whereGreaterThan("createDate", monthAgo)
                .orderBy("createDate", Query.Direction.DESCENDING);
        getFromDBMonth();
    }

    public void createQueryWeek() {
        // 7 days in milliseconds
        Long weekAgo = System.currentTimeMillis() - 604800000L;
        // For example, with a current time of 1,000,000,000,000 ms the cutoff is 999,395,200,000,
        // and only faces created after it are fetched.
        query = watchFacesCollection
                .whereEqualTo("active", true)
                .whereGreaterThan("createDate", weekAgo)
                .orderBy("createDate", Query.Direction.DESCENDING);
        getFromDBWeek();
    }

    /**
     * The completion callback runs on the main thread through TaskExecutors.MAIN_THREAD, so it can
     * update views and the adapter directly.
     */
    public void getFromDBAll() {
        showProgressDialog();
        query.get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {

            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    watchFaces = new ArrayList<>();
                    for (DocumentSnapshot doc : task.getResult()) {
                        Watchface watchface = new Watchface();
                        watchface = doc.toObject(Watchface.class);
                        // The id comes from the document key, not from a stored field, so it is
                        // set after mapping.
                        watchface.setId(doc.getId());
                        watchFaces.add(watchface);
                    }

                    // A non-empty result hides the empty-state views and appends to the adapter,
                    // which the tab listener has already cleared.
                    if (!watchFaces.isEmpty()) {
                        hideNoneLabel();
                        closeProgressDialog();
                        adapter.addItems(watchFaces);
                        loadingFlag = true;
                    } else {
                        // On an empty result the "none" views are shown again and the adapter's
                        // loading indicator is hidden.
                        showNoneLabel();
                        loadingFlag = true;
                        closeProgressDialog();
                        adapter.hiddenLoading();
                    }
                } else {
                    // On failure only the dialog is closed and a toast shown; the grid and
                    // empty-state views keep their previous state.
                    closeProgressDialog();
                    Toast.makeText(TopActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Works like getFromDBAll, but ranks and trims on the client because the month query is
     * ordered by createDate and has no limit.
     */
    public void getFromDBMonth() {
        showProgressDialog();
        query.get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    watchFaces = new ArrayList<>();
                    for (DocumentSnapshot doc : task.getResult()) {
                        Watchface watchface = new Watchface();
                        watchface = doc.toObject(Watchface.class);
                        watchface.setId(doc.getId());
                        watchFaces.add(watchface);
                    }
                    // Orders by Watchface's own compareTo, replacing the server's newest-first
                    // order.
                    Collections.sort(watchFaces);
                    // subList(0, 50) throws when fewer than 50 items exist, and the catch keeps
                    // the whole list: 37 results throws and keeps all 37, while 120 results keeps
                    // a view of the first 50.
                    try {
                        watchFaces = watchFaces.subList(0, 50);
                    } catch (IndexOutOfBoundsException ignored) {
                    }

                    if (!watchFaces.isEmpty()) {
                        hideNoneLabel();
                        closeProgressDialog();
                        adapter.addItems(watchFaces);
                        loadingFlag = true;
                    } else {
                        showNoneLabel();
                        loadingFlag = true;
                        closeProgressDialog();
                        adapter.hiddenLoading();
                    }
                } else {
                    closeProgressDialog();
                    Toast.makeText(TopActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same flow as getFromDBMonth, applied to the seven-day query built by createQueryWeek.
     */
    public void getFromDBWeek() {
        showProgressDialog();
        query.get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    watchFaces = new ArrayList<>();
                    for (DocumentSnapshot doc : task.getResult()) {
                        Watchface watchface = new Watchface();
                        watchface = doc.toObject(Watchface.class);
                        watchface.setId(doc.getId());
                        watchFaces.add(watchface);
                    }
                    // Sorting before the cut means the 50 kept are the first 50 by Watchface
                    // ordering, not the 50 newest.
                    Collections.sort(watchFaces);
                    try {
                        watchFaces = watchFaces.subList(0, 50);
                    } catch (IndexOutOfBoundsException ignored) {
                    }

                    if (!watchFaces.isEmpty()) {
                        hideNoneLabel();
                        closeProgressDialog();
                        adapter.addItems(watchFaces);
                        loadingFlag = true;
                    } else {
                        showNoneLabel();
                        loadingFlag = true;
                        closeProgressDialog();
                        adapter.hiddenLoading();
                    }
                } else {
                    closeProgressDialog();
                    Toast.makeText(TopActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * A new dialog is built only when none is showing, so back-to-back loads from quick tab
     * switches do not stack dialogs; any exception while building or showing it is ignored and the
     * load goes on without it.
     */
    private void showProgressDialog() {
        Log.d("TAG", "showProgressDialog: ");
        try {
            if (alertDialog == null || !alertDialog.isShowing()) {

                String title = getString(R.string.loading_title);
                String text = getString(R.string.loading_text);

                alertDialog = new Dialog(
                        this,
                        0,
                        title,
                        text,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
                // Not cancelable, so the user cannot dismiss it while a load is running; only
                // closeProgressDialog removes it.
                alertDialog.setCancelable(false);
                alertDialog.show();

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Acts on the single shared alertDialog, so one call closes whichever dialog is up, even if a
     * different load opened it; errors are ignored.
     */
    private void closeProgressDialog() {
        Log.d("TAG", "closeProgressDialog: ");
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive banner: 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The exact opposite of showNoneLabel: the grid is shown and all three empty-state views are
     * removed from layout.
     */
    private void hideNoneLabel() {
        recyclerView.setVisibility(View.VISIBLE);
        label02.setVisibility(View.GONE);
        noneImg.setVisibility(View.GONE);
        label03.setVisibility(View.GONE);
    }

    /**
     * Shown only after a successful load with no results; a failed load leaves these views
     * unchanged.
     */
    private void showNoneLabel() {
        recyclerView.setVisibility(View.GONE);
        label02.setVisibility(View.VISIBLE);
        noneImg.setVisibility(View.VISIBLE);
        label03.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        // adView is always set by initView, so no null check is needed here or in onResume and
        // onDestroy.
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        adView.resume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Destroying the AdView before super.onDestroy releases its resources while the activity
        // is still intact.
        adView.destroy();
        super.onDestroy();
    }
}
