/*
 * Launches the app and lists the active watch faces of the chosen device, newest first, in pages
 * of PAGE_SIZE. onCreate applies the stored night mode, seeds an empty favourite list, builds the
 * query and loads the first page. Later pages are loaded by the adapter's endless scrolling
 * through loadPage, with lastVisible as the cursor. The menu opens the settings sheet or
 * TopActivity, and launchBilling runs the purchase of the ads-off product, with onPurchasesUpdated
 * storing the result.
 */
package dev.galrolor.gts2_watchface;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.jetradarmobile.snowfall.SnowfallView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.watchface.PreferenceManager;
import app.watchface.SettingsBottomSheet;
import app.watchface.Watchface;
import app.watchface.WatchfaceAdapter;
import ui.recycler.listener.ItemClickListener;

/**
 * The launcher: all active watch faces of the chosen device, newest first, a page at a time.
 */
public class MainActivity extends AppCompatActivity {

    public static int ZERO_VALUE;
    /**
     * The number of documents fetched per page; a shorter page means the collection is exhausted.
     */
    private static final int PAGE_SIZE = 10;

    private static final String ADS_OFF_SKU = "ads_off";

    public SnowfallView snowView;
    private BillingClient billingClient;
    private SkuDetails adsOffDetails;
    private WatchfaceAdapter adapter;
    /**
     * Holds the filter, order and limit; each page reuses it, adding a start cursor.
     */
    private Query query;
    /**
     * The last document of the last full page; null until one arrives, so the first fetch has no
     * cursor.
     */
    private DocumentSnapshot lastVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceManager.init(getApplicationContext());
        PreferenceManager preferences = PreferenceManager.getInstance();
        // The night mode is forced only when the user chose one, and it is set before
        // super.onCreate so the first inflation already uses it.
        if (preferences.getBoolean("USER_SELECTED_METHOD", false)) {
            AppCompatDelegate.setDefaultNightMode(preferences.getBoolean("NIGHT_MODE", false) ?
                    AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Seeds an empty list so the other screens find a stored list from the first start on.
        if (preferences.getObject("FAVORITE_ID_LIST", LinkedList.class) == null) {
            preferences.saveObject("FAVORITE_ID_LIST", new LinkedList<String>());
        }
        setSupportActionBar(findViewById(R.id.bottomAppBar));
        snowView = findViewById(R.id.snowView);
        snowView.setVisibility(preferences.getBoolean("SNOW", true) ? View.VISIBLE : View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WatchfaceAdapter();
        // The scroll listener is attached before the first page loads; it won't trigger while the
        // list is empty.
        adapter.endLessScrolled(recyclerView);
        adapter.setLoadMoreListener(this::loadPage);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickItemListener(recyclerView, new ItemClickListener<Watchface>() {
            @Override
            public void onClickItem(int position, Watchface watchface) {
                // The null progress row can be tapped, so it is skipped.
                if (watchface != null) {
                    PreferenceManager.getInstance().saveObject("WATCH_FACE", watchface);
                    startActivity(new Intent(MainActivity.this, WatchFaceActivity.class));
                }
            }

            @Override
            public void onLongClickItem(int position, Watchface watchface) {
            }
        });

        String dbName = preferences.getBoolean("GTS_2_MINI", false) ? "GTS2mini_WatchFaces" : "GTS2_WatchFaces";
        query = FirebaseFirestore.getInstance().collection(dbName)
                .whereEqualTo("active", true)
                .orderBy("createDate", Query.Direction.DESCENDING)
                .limit(PAGE_SIZE);
        loadPage();
    }

    /**
     * On success the page is appended; a page shorter than PAGE_SIZE removes the load listener, so
     * with 23 faces the pages hold 10, 10 and 3 and the third stops further loads. With exactly
     * 20, a third fetch returns 0 documents, removes the listener, and addItems with an empty page
     * still clears the progress row. On failure lastVisible is unchanged, so the next scroll down
     * fetches the same page again.
     */
    private void loadPage() {
        (lastVisible == null ? query : query.startAfter(lastVisible)).get()
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, task -> {
                    if (!task.isSuccessful()) {
                        adapter.failedLoading();
                        Toast.makeText(this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<DocumentSnapshot> documents = task.getResult().getDocuments();
                    List<Watchface> page = new ArrayList<>();
                    for (DocumentSnapshot doc : documents) {
                        page.add(doc.toObject(Watchface.class));
                    }
                    if (documents.size() < PAGE_SIZE) {
                        adapter.setLoadMoreListener(null);
                    } else {
                        lastVisible = documents.get(documents.size() - 1);
                    }
                    adapter.addItems(page);
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds every row when the activity comes back from being stopped.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSettings) {
            new SettingsBottomSheet().show(getSupportFragmentManager(), "settings");
            return true;
        }
        if (item.getItemId() == R.id.menuTop) {
            startActivity(new Intent(this, TopActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Buys the ads-off product; PAY_STATUS and PAY_MONEY are stored only when the store reports it
     * purchased. When the store's service is unavailable the user is told and nothing changes.
     */
    public void launchBilling() {
        // The client is built once and reused; each call starts a new connection.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this).setListener(this::onPurchasesUpdated)
                    .enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    Toast.makeText(MainActivity.this, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(ADS_OFF_SKU))
                        .setType(BillingClient.SkuType.INAPP).build();
                billingClient.querySkuDetailsAsync(params, (skuResult, skuDetails) -> {
                    if (skuResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || skuDetails == null || skuDetails.isEmpty()) {
                        Toast.makeText(MainActivity.this, R.string.billing_unavailable, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Kept so onPurchasesUpdated can store its price.
                    adsOffDetails = skuDetails.get(0);
                    billingClient.launchBillingFlow(MainActivity.this,
                            BillingFlowParams.newBuilder().setSkuDetails(adsOffDetails).build());
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Purchases that are pending or in any other state than PURCHASED are skipped, as is any
     * result other than OK.
     */
    private void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            PreferenceManager.getInstance().saveBoolean("PAY_STATUS", true);
            // The price is stored only when the product details were fetched during this
            // activity's life.
            if (adsOffDetails != null) {
                PreferenceManager.getInstance().saveString("PAY_MONEY", adsOffDetails.getPrice());
            }
            // Only purchases not yet acknowledged are acknowledged; the result of that call is
            // ignored.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> { });
            }
            Toast.makeText(this, R.string.purchase_done, Toast.LENGTH_SHORT).show();
        }
    }
}
