/*
 * Lets the user pick a watch face bin file, and in the offline method also a preview image, then
 * copies them into the watch_skin_local folders of whichever companion app the SELECT_APPLICATION
 * preference names. Button clicks launch a picker, onActivityResult stores the result in binPath
 * or gifPath, and checkFiles turns those two fields into check icons and the enabled state of the
 * add button. The add button dispatches on the online_method and GTS_2_MINI preferences to
 * replaceFileTest, replaceFileOnline or replaceFileOnlineMini. On Android 11 and later the online
 * routines write through a persisted document-tree grant held in permUri, which
 * openDialogPermission and openDirectory request; older versions copy with plain File paths. Each
 * routine ends with a dialog that offers to launch the companion app.
 */
package dev.galrolor.gts2_watchface;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jetradarmobile.snowfall.SnowfallView;
import com.nbsp.materialfilepicker.filter.CompositeFilter;
import com.nbsp.materialfilepicker.filter.HiddenFilter;
import com.nbsp.materialfilepicker.filter.PatternFilter;
import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import app.watchface.PreferenceManager;

import io.husaynhakeem.tradur.TradurTextView;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import ui.dialog.DialogWrapper;

/**
 * Serves as its own click listener: initView registers this one onClick for the back button, both
 * choose buttons and the add button, and onClick routes by view ID.
 */
public class UserAddActivity extends AppCompatActivity implements View.OnClickListener {
    private Button chooseBin;
    private Button chooseGif;
    private Button addWatchFaceBtn;
    /**
     * Check icons that checkFiles switches between the green and red drawables; chekBin follows
     * binPath, and chekGif follows gifPath or, in the online method, binPath as well.
     */
    private ImageView chekBin;
    private ImageView chekGif;
    private BottomAppBar bottomAppBar;
    /**
     * Selected bin as a string: a content URI from the system document picker (request 100) on
     * Android 11 and later, or a filesystem path from FilePickerActivity (request 1) before that.
     * Null means nothing is selected, and the offline routine and the pre-Android 11 online
     * routines reset it to null after each attempt.
     */
    private String binPath;
    /**
     * Selected preview image path from FilePickerActivity (request 2). Only the offline method
     * uses it, and a new bin pick through request 1 clears it.
     */
    private String gifPath;
    /**
     * The banner lives inside adContainerView, which onAdLoaded makes visible only once an ad has
     * actually loaded.
     */
    private AdView adView;
    private FrameLayout adContainerView;
    private SnowfallView snowView;
    /**
     * Tree URI of the shared storage Android folder. onCreate presets it so that a grant persisted
     * in an earlier session compares equal to it, and onActivityResult replaces it with the picked
     * URI only after that URI has passed an equality check against the same string.
     */
    private Uri permUri;
    /**
     * Cached in onCreate; onActivityResult and the online routines use it to take and look up
     * persisted URI permissions.
     */
    private ContentResolver contentResolver;
    /**
     * Set by the online routines once a persisted permission matching permUri is found; when it is
     * true after the scan, the permission dialog is skipped.
     */
    private boolean safFlag = false;
    private boolean exists210Flag;
    private boolean exists78Flag;
    private FloatingActionButton fabBtn;

    /**
     * Dialog shown by onCreate when the online method is on, before any file is picked. Each child
     * view is wired by its ID: the cancel button dismisses, the open button launches the companion
     * app chosen by SELECT_APPLICATION, and the translation view is hidden under the condition
     * checked below.
     */
    private void firstDialogReplace() {
        DialogWrapper dialog = new DialogWrapper(this, 1);
        dialog.inflateLayout(R.layout.first_setting_dilog);
        dialog.cancelable = true;

        for (View view : dialog.allChildViews) {
            switch (view.getId()) {
                case R.id.cancelBtn1:
                    Button cancelBtn = view.findViewById(R.id.cancelBtn1);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.openMiFitBtn1:
                    Button mifitBtn = view.findViewById(R.id.openMiFitBtn1);
                    // Read when the dialog is built, not when the button is clicked; any value
                    // other than the default selects the second companion app's package and label.
                    String selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT");

                    if(selectApp.equals("MI_FIT")) {
                        mifitBtn.setText(R.string.open_mifit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    // getLaunchIntentForPackage returns null when the package has
                                    // no launcher activity, for example when it is not installed.
                                    // Throwing NameNotFoundException here routes that case into
                                    // the same catch block as a lookup failure, so both end in the
                                    // store fallback.
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.xiaomi.hm.health");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    // Fallback: a toast, then the app's store page through the
                                    // market: scheme; when no installed app handles that scheme,
                                    // ActivityNotFoundException sends the same page to a browser
                                    // as an https link.
                                    Toast.makeText(UserAddActivity.this, R.string.mifit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xiaomi.hm.health")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xiaomi.hm.health")));
                                    }
                                }
                                // Runs after both the launch and the store fallback, so the dialog
                                // closes on either path.
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // Mirrors the branch above with the second companion app's package, label
                        // and not-installed message.
                        mifitBtn.setText(R.string.open_amazfit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.huami.watch.hmwatchmanager");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.amazfit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.huami.watch.hmwatchmanager")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.huami.watch.hmwatchmanager")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.tradurTextView:
                    TradurTextView tradurReplace = view.findViewById(R.id.tradurTextView);

                    // The view is hidden only when the localized R.string.russian text equals this
                    // literal; under every translation whose text differs from it, the view stays
                    // visible.
                    String ruTrl = getString(R.string.russian);
                    String lastTrl = "Русский";
                    boolean ruStatus = ruTrl.equals(lastTrl);

                    if(ruStatus) {
                        tradurReplace.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        // Shown only after every listener is attached, so no button is live before it has been
        // wired.
        dialog.show();
    }

    /**
     * Must run after setContentView, since every findViewById here reads the inflated layout, and
     * after PreferenceManager.init, since it reads PAY_STATUS and SNOW.
     */
    private void initView() {
        bottomAppBar = findViewById(R.id.bottom_app_bar);
        setSupportActionBar(bottomAppBar);
        fabBtn = findViewById(R.id.fabBtn);
        fabBtn.setOnClickListener(this);
        chooseBin = findViewById(R.id.chooseBin);
        chooseBin.setOnClickListener(this);
        chooseGif = findViewById(R.id.chooseGif);
        chooseGif.setOnClickListener(this);
        chekBin = findViewById(R.id.chek_bin);
        chekGif = findViewById(R.id.chek_gif);
        addWatchFaceBtn = findViewById(R.id.addWatchFaceBtn);
        addWatchFaceBtn.setOnClickListener(this);

        adContainerView = findViewById(R.id.adContainerView);
        // The AdView is created and attached even for paying users, so onPause, onResume and
        // onDestroy always have an object to forward to.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adContainerView.addView(adView);

        // With PAY_STATUS true no request is sent; onAdLoaded then never fires, so this code never
        // makes the container visible.
        boolean payStatus = PreferenceManager.getInstance().getBoolean("PAY_STATUS", false);

        if (!payStatus) {
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();

            // The adaptive size is set before loadAd, because the ads SDK expects the size and ad
            // unit ID to be fixed before a request is made.
            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainerView.setVisibility(View.VISIBLE);
                }
            });
        }

        snowView = findViewById(R.id.snowView);
        // Snow is on by default; only a stored false hides the view.
        boolean snowStatus = PreferenceManager.getInstance().getBoolean("SNOW", true);

        if (snowStatus) {
            snowView.setVisibility(View.VISIBLE);
        } else {
            snowView.setVisibility(View.GONE);
        }
    }

    /**
     * Success dialog for the offline method, shown by replaceFileTest after the files are copied.
     * It wires only the cancel and companion-app buttons; no case here looks for a translation
     * view in this layout.
     */
    private void openDialogNew() {
        DialogWrapper dialog = new DialogWrapper(this, 1);
        dialog.inflateLayout(R.layout.splash_screen_new);
        dialog.cancelable = true;

        for (View view : dialog.allChildViews) {
            switch (view.getId()) {
                case R.id.cancelBtn1:
                    Button cancelBtn = view.findViewById(R.id.cancelBtn1);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.openMiFitBtn1:
                    Button mifitBtn = view.findViewById(R.id.openMiFitBtn1);
                    String selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT");

                    if(selectApp.equals("MI_FIT")) {
                        mifitBtn.setText(R.string.open_mifit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.xiaomi.hm.health");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.mifit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xiaomi.hm.health")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xiaomi.hm.health")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        mifitBtn.setText(R.string.open_amazfit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.huami.watch.hmwatchmanager");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.amazfit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.huami.watch.hmwatchmanager")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.huami.watch.hmwatchmanager")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
            }
        }

        dialog.show();
    }

    /**
     * Success dialog for the online method on versions before Android 11, shown by
     * replaceFileOnline and replaceFileOnlineMini after the copy. It uses the same layout and the
     * same wiring as openDialogReplace.
     */
    private void openDialogOnline() {
        DialogWrapper dialog = new DialogWrapper(this, 1);
        dialog.inflateLayout(R.layout.splash_screen_replace);
        dialog.cancelable = true;

        for (View view : dialog.allChildViews) {
            switch (view.getId()) {
                case R.id.cancelBtn1:
                    Button cancelBtn = view.findViewById(R.id.cancelBtn1);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.openMiFitBtn1:
                    Button mifitBtn = view.findViewById(R.id.openMiFitBtn1);
                    String selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT");

                    if(selectApp.equals("MI_FIT")) {
                        mifitBtn.setText(R.string.open_mifit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.xiaomi.hm.health");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.mifit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xiaomi.hm.health")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xiaomi.hm.health")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        mifitBtn.setText(R.string.open_amazfit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.huami.watch.hmwatchmanager");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.amazfit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.huami.watch.hmwatchmanager")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.huami.watch.hmwatchmanager")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.tradurTextView:
                    TradurTextView tradurReplace = view.findViewById(R.id.tradurTextView);

                    String ruTrl = getString(R.string.russian);
                    String lastTrl = "Русский";
                    boolean ruStatus = ruTrl.equals(lastTrl);

                    if(ruStatus) {
                        tradurReplace.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        dialog.show();
    }

    /**
     * Shown by the online routines on Android 11 and later when no persisted permission matches
     * permUri. Its action button starts openDirectory, and the resulting grant arrives later in
     * onActivityResult under request code 555.
     */
    private void openDialogPermission() {
        DialogWrapper dialog = new DialogWrapper(this, 1);
        dialog.inflateLayout(R.layout.permission_dialog);
        dialog.cancelable = true;

        for (View view : dialog.allChildViews) {
            switch (view.getId()) {
                case R.id.cancelBtn:
                    Button cancelBtn = view.findViewById(R.id.cancelBtn);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.permImg:
                    ImageView dialogImg = view.findViewById(R.id.permImg);
                    // Picks the screenshot by language: when the active error_3033 string equals
                    // this English literal, the English image is shown, and any translation with
                    // different text gets the other image.
                    String lng = getString(R.string.error_3033);
                    String check = "Error #3033";
                    boolean flag = lng.equals(check);

                    if(flag) {
                        dialogImg.setImageResource(R.drawable.permission_img_en);
                    } else {
                        dialogImg.setImageResource(R.drawable.permission_img_ru);
                    }
                    break;
                case R.id.doPermissionBtn:
                    Button doPermBtn = view.findViewById(R.id.doPermissionBtn);
                    doPermBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tree picker is launched before the dialog closes; the user's
                            // choice comes back through onActivityResult, not to this listener.
                            openDirectory();
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }

        dialog.show();
    }

    /**
     * Success dialog for the Android 11 online routines, opened only after every bin write has
     * succeeded.
     */
    private void openDialogReplace() {
        DialogWrapper dialog = new DialogWrapper(this, 1);
        dialog.inflateLayout(R.layout.splash_screen_replace);
        dialog.cancelable = true;

        for (View view : dialog.allChildViews) {
            switch (view.getId()) {
                case R.id.cancelBtn1:
                    Button cancelBtn = view.findViewById(R.id.cancelBtn1);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case R.id.openMiFitBtn1:
                    Button mifitBtn = view.findViewById(R.id.openMiFitBtn1);
                    String selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT");

                    if(selectApp.equals("MI_FIT")) {
                        mifitBtn.setText(R.string.open_mifit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.xiaomi.hm.health");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.mifit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.xiaomi.hm.health")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.xiaomi.hm.health")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        mifitBtn.setText(R.string.open_amazfit);
                        mifitBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PackageManager pm = getPackageManager();
                                try {
                                    Intent appStartIntent = pm.getLaunchIntentForPackage("com.huami.watch.hmwatchmanager");
                                    if (null != appStartIntent) {
                                        appStartIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        startActivity(appStartIntent);
                                    } else {
                                        throw new PackageManager.NameNotFoundException();
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    Toast.makeText(UserAddActivity.this, R.string.amazfit_is_not_installed, Toast.LENGTH_SHORT).show();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.huami.watch.hmwatchmanager")));
                                    } catch (android.content.ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.huami.watch.hmwatchmanager")));
                                    }
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                    break;
                case R.id.tradurTextView:
                    TradurTextView tradurReplace = view.findViewById(R.id.tradurTextView);

                    String ruTrl = getString(R.string.russian);
                    String lastTrl = "Русский";
                    boolean ruStatus = ruTrl.equals(lastTrl);

                    if(ruStatus) {
                        tradurReplace.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an accepted result is examined; a cancelled tree pick leaves permUri and the
        // persisted permissions untouched.
        if( requestCode == 555 && resultCode == Activity.RESULT_OK ) {
            // The grant is kept only when the picked tree is exactly the shared Android folder.
            // Picking a subfolder such as Android/data yields a tree URI ending in
            // primary%3AAndroid%2Fdata, which fails this check and shows the error toast instead.
            if(data.getData().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid")) {
                permUri = data.getData();
                // Persisting read and write access keeps the grant across restarts, which is what
                // lets replaceFileOnline later find it in getPersistedUriPermissions.
                contentResolver.takePersistableUriPermission(data.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                Toast.makeText(UserAddActivity.this, R.string.access_granted, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            }
        }

        // The system document picker returns a content URI, stored as its string. A cancelled pick
        // skips this block and keeps any earlier binPath, and gifPath is not touched.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binPath = data.getData().toString();
            checkFiles();
        }

        // Unlike request 100, a cancel here clears binPath, and gifPath is cleared on every
        // result, so choosing a new bin always requires choosing the image again.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                binPath = data.getStringExtra("result_file_path");
            } else {
                binPath = null;
            }
            gifPath = null;
            checkFiles();
        }

        // A cancelled image pick clears gifPath, which in the offline method disables the add
        // button again.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                gifPath = data.getStringExtra("result_file_path");
            } else {
                gifPath = null;
            }
            checkFiles();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_add);
        PreferenceManager.init(getApplicationContext());
        contentResolver = getContentResolver();
        // permUri starts as the same tree URI that onActivityResult accepts, so a grant persisted
        // in an earlier session matches without a new pick.
        String safPre = "content://com.android.externalstorage.documents/";
        String sadPost = "tree/primary%3AAndroid";
        String safPath = safPre + sadPost;
        permUri = Uri.parse(safPath);
        initView();
        // In the online method no image is needed, so its chooser and icon are hidden and the
        // first-use dialog opens at once.
        boolean onl_mtd = PreferenceManager.getInstance().getBoolean("online_method", false);
        if (onl_mtd) {
            chooseGif.setVisibility(View.GONE);
            chekGif.setVisibility(View.GONE);
            firstDialogReplace();
        }
    }

    @Override
    public void onClick(View v) {
        Class selectClass;
        String icPath;
        CompositeFilter fileFilter;
        Integer fileType;

        switch (v.getId()) {
            case R.id.chooseBin:
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Intent chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                    chooseFile.setType("*/*");
                    startActivityForResult(chooseFile, 100);
                } else {
                    // Example: face.bin matches and face.bin.bak does not, because the pattern is
                    // anchored at the end of the name.
                    icPath = ".*\\.bin$";
                    fileType = 1;
                    Pattern regex = Pattern.compile(icPath);

                    if (fileType == null) {
                        throw new RuntimeException("You must pass request code by calling withRequestCode method");
                    }

                    ArrayList<FileFilter> fileFilters = new ArrayList<>();
                    fileFilters.add(new HiddenFilter());
                    if (regex != null) {
                        fileFilters.add(new PatternFilter(regex, false));
                    }
                    // The hidden-file filter and the name pattern are combined into the single
                    // filter passed to the picker as arg_filter.
                    fileFilter = new CompositeFilter(fileFilters);
                    selectClass = FilePickerActivity.class;

                    Intent intent = new Intent(this, selectClass);
                    intent.putExtra("arg_filter", fileFilter);
                    intent.putExtra("arg_closeable", Boolean.TRUE);

                    // The request code doubles as fileType, which is how onActivityResult tells a
                    // bin result (1) from an image result (2).
                    startActivityForResult(intent, fileType);
                }
                break;
            case R.id.chooseGif:
                // Accepts gif, png and jpg endings only; preview.png matches while preview.jpeg
                // does not. This picker and its request code 2 are used on every Android version.
                icPath = ".*\\.(gif|png|jpg)$";
                fileType = 2;
                Pattern regex = Pattern.compile(icPath);

                if (fileType == null) {
                    throw new RuntimeException("You must pass request code by calling withRequestCode method");
                }

                ArrayList<FileFilter> fileFilters = new ArrayList<>();
                fileFilters.add(new HiddenFilter());
                if (regex != null) {
                    fileFilters.add(new PatternFilter(regex, false));
                }
                fileFilter = new CompositeFilter(fileFilters);
                selectClass = FilePickerActivity.class;

                Intent intent = new Intent(this, selectClass);
                intent.putExtra("arg_filter", fileFilter);
                intent.putExtra("arg_closeable", Boolean.TRUE);

                startActivityForResult(intent, fileType);
                break;
            case R.id.fabBtn:
                // The floating button acts as back and closes this screen.
                onBackPressed();
                break;
            case R.id.addWatchFaceBtn:
                // Nothing happens without a bin. The online method branches on GTS_2_MINI to the
                // single-folder routine; the offline method also needs gifPath, which checkFiles
                // guarantees by keeping the add button disabled until it is set.
                if (binPath != null) {
                    boolean online_mtd = PreferenceManager.getInstance().getBoolean("online_method", false);

                    if(online_mtd) {
                        boolean mini_stt = PreferenceManager.getInstance().getBoolean("GTS_2_MINI", false);
                        if (mini_stt) {
                            replaceFileOnlineMini(binPath);
                        } else {
                            replaceFileOnline(binPath);
                        }
                    } else {
                        replaceFileTest(binPath, gifPath);
                    }
                }
                break;
        }
    }

    /**
     * Maps binPath and gifPath, under the current method, to icons and button states. Online: a
     * bin alone turns both icons green and enables add while the image chooser stays disabled.
     * Offline: a bin alone gives a green bin icon, a red image icon, an enabled image chooser and
     * a disabled add button; with both set, both icons are green and add is enabled.
     */
    private void checkFiles() {
        boolean onlineReplaceStatus = PreferenceManager.getInstance().getBoolean("online_method", false);
        if(onlineReplaceStatus) {
            if (binPath != null) {
                chekBin.setImageResource(R.drawable.ic_check_green_24dp);
                chekGif.setImageResource(R.drawable.ic_check_green_24dp);
                chooseGif.setEnabled(false);
            } else {
                chekBin.setImageResource(R.drawable.ic_check_red_24dp);
                chekGif.setImageResource(R.drawable.ic_check_red_24dp);
                chooseGif.setEnabled(false);
                addWatchFaceBtn.setEnabled(false);
                return;
            }
        } else {
            if (binPath != null) {
                chekBin.setImageResource(R.drawable.ic_check_green_24dp);
                chekGif.setImageResource(R.drawable.ic_check_red_24dp);
                chooseGif.setEnabled(true);
            } else {
                chekBin.setImageResource(R.drawable.ic_check_red_24dp);
                chekGif.setImageResource(R.drawable.ic_check_red_24dp);
                chooseGif.setEnabled(false);
            }

            // Each early return leaves the add button disabled; only reaching the last line of the
            // method enables it.
            if (gifPath != null) {
                chekBin.setImageResource(R.drawable.ic_check_green_24dp);
                chekGif.setImageResource(R.drawable.ic_check_green_24dp);
            } else {
                chekGif.setImageResource(R.drawable.ic_check_red_24dp);
                addWatchFaceBtn.setEnabled(false);
                return;
            }
        }
        addWatchFaceBtn.setEnabled(true);
    }

    /**
     * Converts the screen width to density-independent pixels for the adaptive banner: a
     * 1080-pixel-wide screen at density 2.75 gives 1080 / 2.75 = 392.7, truncated by the int cast
     * to 392.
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

    // Writes the watch face into the companion app's folders through the granted document tree
    private void installAndroid11WatchFaceReplace(String binFilePath) {
        File binFile = new File(binFilePath);

        // The selected companion app decides the folders, as on versions before Android 11: the
        // default app keeps each watch face right under its watch_skin_local folder, the other one
        // under a folder per watch model.
        boolean selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT").equals("MI_FIT");
        // These paths are relative to the granted tree: each is appended to the tree's document
        // ID, so with permUri on the Android folder a document ID reads like
        // primary:Android/data/<package>/files/watch_skin_local/78.
        String appData = selectApp ? "/data/com.xiaomi.hm.health" : "/data/com.huami.watch.hmwatchmanager";
        String skin = appData + "/files/watch_skin_local";
        String dir78 = selectApp ? skin : skin + "/78";
        String dir82 = selectApp ? skin : skin + "/82";
        String dir210 = selectApp ? skin : skin + "/210";

        // Bin target for folder 78, where folder and file share one fixed name. Folder 82 uses the
        // same names as 78, and in the default app all three dirs equal skin, so zpBin78Uri and
        // zpBin82Uri then name the same document.
        String zpFolder78Pre = dir78 + "/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e";
        // buildDocumentUriUsingTree keeps the tree in the URI, so access to each built document is
        // covered by the grant on permUri.
        String zpBin78Path = DocumentsContract.getTreeDocumentId(permUri) + zpFolder78Pre + ".bin";
        Uri zpBin78Uri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpBin78Path);

        String zpFolder210Pre = dir210 + "/b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff";
        String zpBin210Path = DocumentsContract.getTreeDocumentId(permUri) + zpFolder210Pre + ".bin";
        Uri zpBin210Uri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpBin210Path);

        String zpFolder82Pre = dir82 + "/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e";
        String zpBin82Path = DocumentsContract.getTreeDocumentId(permUri) + zpFolder82Pre + ".bin";
        Uri zpBin82Uri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpBin82Path);

        String zpFolderNewPre = appData;
        String zpFolderPath = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre;
        Uri zpFolderUri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath);

        // Directories are created top down, each under a parent that an earlier step ensured,
        // because createDirectory is called on the parent's DocumentFile. Every step first checks
        // whether its child exists, so a repeat install reuses the folder instead of asking the
        // provider to create another one with the same name.
        boolean filExists = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + appData + "/files")).exists();
        if (!filExists) {
            androidx.documentfile.provider.DocumentFile filesDir = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri);
            filesDir.createDirectory("files");
        }

        // From here each layer sits in its own try: a failing step shows a toast and the method
        // moves on to the next layer, so one problem can produce several toasts.
        try {
            String zpFolderNewPre0 = appData + "/files";
            String zpFolderPath0 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre0;
            Uri zpFolderUri0 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath0);
            // Each existence check builds a fresh document URI for the child and asks
            // DocumentFile.fromSingleUri whether it exists; the parent's tree URI is used only
            // when the child has to be created.
            boolean filExists0 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + skin)).exists();
            if (!filExists0) {
                androidx.documentfile.provider.DocumentFile filesDir0 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri0);
                filesDir0.createDirectory("watch_skin_local");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = skin;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            // In the default app dir78 equals skin, which the step above ensured, so this check
            // passes and no 78 folder is made; the 82 and 210 steps behave the same way.
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir78)).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("78");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = skin;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir82)).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("82");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = skin;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir210)).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("210");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // Creates the named subfolder inside each model folder. In the default app the 78 and 82
        // steps both test skin plus the same name, so the second finds the folder the first
        // created.
        try {
            String zpFolderNewPre1 = dir78;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir78 + "/6738b4b57e566f14a91365309c92448e")).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("6738b4b57e566f14a91365309c92448e");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir82;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir82 + "/6738b4b57e566f14a91365309c92448e")).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("6738b4b57e566f14a91365309c92448e");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir210;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir210 + "/b98ef674cb9571d60856310402b28fff")).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("b98ef674cb9571d60856310402b28fff");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // Creates an empty bin document when it is missing, because the final writes open
        // zpBin78Uri, zpBin82Uri and zpBin210Uri by document ID, and those documents must exist
        // before they can be opened.
        try {
            String zpFolderNewPre1 = dir78 + "/6738b4b57e566f14a91365309c92448e";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir78 + "/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/bin", "6738b4b57e566f14a91365309c92448e.bin");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir82 + "/6738b4b57e566f14a91365309c92448e";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir82 + "/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/bin", "6738b4b57e566f14a91365309c92448e.bin");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir210 + "/b98ef674cb9571d60856310402b28fff";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir210 + "/b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff.bin")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/bin", "b98ef674cb9571d60856310402b28fff.bin");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // The png is created and filled only when it is missing, so an existing image keeps its
        // contents. The bytes come from a raw resource found by name with getIdentifier, and are
        // written with mode rwt, which truncates before writing.
        try {
            String zpFolderNewPre1 = dir78 + "/6738b4b57e566f14a91365309c92448e";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir78 + "/6738b4b57e566f14a91365309c92448e/9a9ca609894c78cb3b9a33c74428f9a61598324087572.png")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/png", "9a9ca609894c78cb3b9a33c74428f9a61598324087572.png");
                try {
                    String resPath78 = "a9a9ca609894c78cb3b9a33c74428f9a61598324087572";
                    InputStream gifFromRaw78 = getResources().openRawResource(getResources().getIdentifier(resPath78,
                            "raw", getPackageName()));
                    String targetli78 = DocumentsContract.getTreeDocumentId(permUri) + dir78 + "/6738b4b57e566f14a91365309c92448e/9a9ca609894c78cb3b9a33c74428f9a61598324087572.png";
                    Uri targeturli78 = DocumentsContract.buildDocumentUriUsingTree(permUri, targetli78);
                    // Naming the existing stream in the try header closes it together with the
                    // output stream, even when the write throws.
                    try (gifFromRaw78; OutputStream gifOut78 = this.getContentResolver().openOutputStream(targeturli78, "rwt")) {
                        byte[] flatGif78 = IOUtils.toByteArray(gifFromRaw78);
                        gifOut78.write(flatGif78);
                    }
                } catch (IOException e) {
                    Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            // Folder 82 gets the same raw resource under its own png name.
            String zpFolderNewPre1 = dir82 + "/6738b4b57e566f14a91365309c92448e";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir82 + "/6738b4b57e566f14a91365309c92448e/0e1665c4e1b36997752453c8d6fb53071601021191338.png")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/png", "0e1665c4e1b36997752453c8d6fb53071601021191338.png");
                try {
                    String resPath82 = "a9a9ca609894c78cb3b9a33c74428f9a61598324087572";
                    InputStream gifFromRaw82 = getResources().openRawResource(getResources().getIdentifier(resPath82,
                            "raw", getPackageName()));
                    String targetli82 = DocumentsContract.getTreeDocumentId(permUri) + dir82 + "/6738b4b57e566f14a91365309c92448e/0e1665c4e1b36997752453c8d6fb53071601021191338.png";
                    Uri targeturli82 = DocumentsContract.buildDocumentUriUsingTree(permUri, targetli82);
                    try (gifFromRaw82; OutputStream gifOut82 = this.getContentResolver().openOutputStream(targeturli82, "rwt")) {
                        byte[] flatGif82 = IOUtils.toByteArray(gifFromRaw82);
                        gifOut82.write(flatGif82);
                    }
                } catch (IOException e) {
                    Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            // Folder 210 gets the same raw resource under its own folder and png name.
            String zpFolderNewPre1 = dir210 + "/b98ef674cb9571d60856310402b28fff";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir210 + "/b98ef674cb9571d60856310402b28fff/5ebeb6065f64f2346dbb00ab789cf0011605079300870.png")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/png", "5ebeb6065f64f2346dbb00ab789cf0011605079300870.png");
                try {
                    String resPath210 = "a9a9ca609894c78cb3b9a33c74428f9a61598324087572";
                    InputStream gifFromRaw210 = getResources().openRawResource(getResources().getIdentifier(resPath210,
                            "raw", getPackageName()));
                    String targetli210 = DocumentsContract.getTreeDocumentId(permUri) + dir210 + "/b98ef674cb9571d60856310402b28fff/5ebeb6065f64f2346dbb00ab789cf0011605079300870.png";
                    Uri targeturli210 = DocumentsContract.buildDocumentUriUsingTree(permUri, targetli210);
                    try (gifFromRaw210; OutputStream gifOut210 = this.getContentResolver().openOutputStream(targeturli210, "rwt")) {
                        byte[] flatGif210 = IOUtils.toByteArray(gifFromRaw210);
                        gifOut210.write(flatGif210);
                    }
                } catch (IOException e) {
                    Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // The source is reopened for each target, because IOUtils.toByteArray consumes the
        // stream. The whole bin is held in memory once per copy. A failed write stops the install
        // before its dialog.
        try (InputStream binFile78 = getContentResolver().openInputStream(Uri.parse(binFilePath));
             OutputStream fileOut78 = this.getContentResolver().openOutputStream(zpBin78Uri, "rwt")) {
            byte[] binaryData78 = IOUtils.toByteArray(binFile78);
            fileOut78.write(binaryData78);
        } catch(IOException e) {
            Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        try (InputStream binFile82 = getContentResolver().openInputStream(Uri.parse(binFilePath));
             OutputStream fileOut82 = this.getContentResolver().openOutputStream(zpBin82Uri, "rwt")) {
            byte[] binaryData82 = IOUtils.toByteArray(binFile82);
            fileOut82.write(binaryData82);
        } catch(IOException e) {
            Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        try (InputStream binFile210 = getContentResolver().openInputStream(Uri.parse(binFilePath));
             OutputStream fileOut210 = this.getContentResolver().openOutputStream(zpBin210Uri, "rwt")) {
            byte[] binaryData210 = IOUtils.toByteArray(binFile210);
            fileOut210.write(binaryData210);
        } catch(IOException e) {
            Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog opens once every bin is written; other failures only show toasts.
        openDialogReplace();
    }

    /**
     * Same layered creation as installAndroid11WatchFaceReplace, but only for the mini's one named
     * subfolder (under folder 92 in the other app).
     */
    private void installAndroid11WatchFaceReplaceMini(String binFilePath) {
        File binFile = new File(binFilePath);

        // The selected companion app decides the folders, as on versions before Android 11: the
        // default app keeps each watch face right under its watch_skin_local folder, the other one
        // under a folder per watch model.
        boolean selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT").equals("MI_FIT");
        String appData = selectApp ? "/data/com.xiaomi.hm.health" : "/data/com.huami.watch.hmwatchmanager";
        String skin = appData + "/files/watch_skin_local";
        // Only one model folder is involved here: 92 for the second app, or skin itself for the
        // default app.
        String dir92 = selectApp ? skin : skin + "/92";

        // Bin target inside the named subfolder, where folder and file share one fixed name, as in
        // the three-folder routine.
        String zpFolder92Pre = dir92 + "/9dd4668a2762a86e8b837b933a23efe4/9dd4668a2762a86e8b837b933a23efe4";
        String zpBin92Path = DocumentsContract.getTreeDocumentId(permUri) + zpFolder92Pre + ".bin";
        Uri zpBin92Uri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpBin92Path);

        String zpFolderNewPre = appData;
        String zpFolderPath = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre;
        Uri zpFolderUri = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath);

        boolean filExists = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + appData + "/files")).exists();
        if (!filExists) {
            androidx.documentfile.provider.DocumentFile filesDir = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri);
            filesDir.createDirectory("files");
        }

        try {
            String zpFolderNewPre0 = appData + "/files";
            String zpFolderPath0 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre0;
            Uri zpFolderUri0 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath0);
            boolean filExists0 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + skin)).exists();
            if (!filExists0) {
                androidx.documentfile.provider.DocumentFile filesDir0 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri0);
                filesDir0.createDirectory("watch_skin_local");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = skin;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            // In the default app dir92 equals skin, so this check passes and no 92 folder is made.
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir92)).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("92");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir92;
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir92 + "/9dd4668a2762a86e8b837b933a23efe4")).exists();
            if (!filExists1) {
                androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
                filesDir1.createDirectory("9dd4668a2762a86e8b837b933a23efe4");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // The empty bin document is created first, since the final write opens zpBin92Uri by
        // document ID.
        try {
            String zpFolderNewPre0 = dir92 + "/9dd4668a2762a86e8b837b933a23efe4";
            String zpFolderPath0 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre0;
            Uri zpFolderUri0 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath0);
            androidx.documentfile.provider.DocumentFile filesDir0 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri0);
            boolean filExists0 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir92 + "/9dd4668a2762a86e8b837b933a23efe4/9dd4668a2762a86e8b837b933a23efe4.bin")).exists();
            if (!filExists0) {
                filesDir0.createFile("*/bin", "9dd4668a2762a86e8b837b933a23efe4.bin");
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        try {
            String zpFolderNewPre1 = dir92 + "/9dd4668a2762a86e8b837b933a23efe4";
            String zpFolderPath1 = DocumentsContract.getTreeDocumentId(permUri) + zpFolderNewPre1;
            Uri zpFolderUri1 = DocumentsContract.buildDocumentUriUsingTree(permUri, zpFolderPath1);
            androidx.documentfile.provider.DocumentFile filesDir1 = androidx.documentfile.provider.DocumentFile.fromTreeUri(this, zpFolderUri1);
            // As in the three-folder routine, the png is written only when it has just been
            // created, from the same raw resource.
            boolean filExists1 = androidx.documentfile.provider.DocumentFile.fromSingleUri(this, DocumentsContract.buildDocumentUriUsingTree(permUri, DocumentsContract.getTreeDocumentId(permUri) + dir92 + "/9dd4668a2762a86e8b837b933a23efe4/52dac14b7b0ee219925e2d99a8be2ca31605188900567.png")).exists();
            if (!filExists1) {
                filesDir1.createFile("*/png", "52dac14b7b0ee219925e2d99a8be2ca31605188900567.png");
                try {
                    String resPath92 = "a9a9ca609894c78cb3b9a33c74428f9a61598324087572";
                    InputStream gifFromRaw92 = getResources().openRawResource(getResources().getIdentifier(resPath92,
                            "raw", getPackageName()));
                    String targetli92 = DocumentsContract.getTreeDocumentId(permUri) + dir92 + "/9dd4668a2762a86e8b837b933a23efe4/52dac14b7b0ee219925e2d99a8be2ca31605188900567.png";
                    Uri targeturli92 = DocumentsContract.buildDocumentUriUsingTree(permUri, targetli92);
                    try (gifFromRaw92; OutputStream gifOut92 = this.getContentResolver().openOutputStream(targeturli92, "rwt")) {
                        byte[] flatGif92 = IOUtils.toByteArray(gifFromRaw92);
                        gifOut92.write(flatGif92);
                    }
                } catch (IOException e) {
                    Toast.makeText(this, this.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        } catch(Exception e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
        }

        // A failed bin write returns before the success dialog; failures in the earlier steps only
        // showed toasts.
        try (InputStream binFile92 = getContentResolver().openInputStream(Uri.parse(binFilePath));
             OutputStream fileOut92 = this.getContentResolver().openOutputStream(zpBin92Uri, "rwt")) {
            byte[] binaryData92 = IOUtils.toByteArray(binFile92);
            fileOut92.write(binaryData92);
        } catch(IOException e) {
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after the bin write succeeds. binPath and gifPath keep their values here,
        // whereas the pre-Android 11 branches clear them.
        openDialogReplace();
    }

    /**
     * Installs the bin into folders 78, 82 and 210 for the online method. On Android 11 and later
     * it writes through the persisted tree grant and opens the permission dialog when there is
     * none; on earlier versions it copies the files directly under external storage.
     */
    private void replaceFileOnline(String binFilePath) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Scans the persisted grants for one whose URI equals permUri; a match is taken again
            // with read and write flags, sets safFlag and runs the install.
            if (contentResolver.getPersistedUriPermissions() != null) {
                for (int i = 0; i < contentResolver.getPersistedUriPermissions().size(); i++) {
                    if (contentResolver.getPersistedUriPermissions().get(i).getUri().equals(permUri)) {
                        contentResolver.takePersistableUriPermission(this.permUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        safFlag = true;
                        installAndroid11WatchFaceReplace(binFilePath);
                    }
                }
                if(safFlag) {
                    return;
                }
            }
            // Reached with no matching grant. The grant handler in onActivityResult only stores
            // the permission, so the user must press the add button again to install.
            openDialogPermission();
        } else {
            File binFile = new File(binFilePath);

            String zpFolderPre = "";
            String zpFolderPre210 = "";
            String zpFolderPre82 = "";

            // The selected companion app decides the base folder. The default app keeps all three
            // under its watch_skin_local folder, where 82 is the file of 78.
            boolean selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT").equals("MI_FIT");
            if(selectApp) {
                zpFolderPre = "/Android/data/com.xiaomi.hm.health/files/watch_skin_local/";
                zpFolderPre210 = zpFolderPre;
                zpFolderPre82 = zpFolderPre;
            } else {
                zpFolderPre = "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/78/";
                zpFolderPre210 = "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/210/";
                zpFolderPre82 = "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/82/";
            }

            // Example for the second app: external storage root +
            // /Android/data/<package>/files/watch_skin_local/78/ + the fixed folder name + / + the
            // same name with .bin. The default app uses watch_skin_local/ directly, so its 78 and
            // 82 targets are the same file.
            String currentFolder78 = Environment.getExternalStorageDirectory().toString() + zpFolderPre + "6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin";
            File current78 = new File(currentFolder78);
            try {
                // The 78 copy is inside the outer try: if it throws, the outer catch shows a toast
                // and no dialog appears.
                FileUtils.copyFile(binFile, current78);

                String currentFolder210 = Environment.getExternalStorageDirectory().toString() + zpFolderPre210 + "b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff.bin";
                File current210 = new File(currentFolder210);

                FileUtils.copyFile(binFile, current78);

                String currentFolder82 = Environment.getExternalStorageDirectory().toString() + zpFolderPre82 + "6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin";
                File current82 = new File(currentFolder82);
                try {
                    // Folders 210 and 82 are filled from the same bin. Their failure is only
                    // logged and does not undo the 78 copy or skip the success dialog.
                    FileUtils.copyFile(binFile, current210);
                    FileUtils.copyFile(binFile, current82);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // After a completed attempt both paths are cleared, and checkFiles turns the icons
                // red and disables the add button, so the next install needs a fresh pick.
                openDialogOnline();

                binPath = null;
                gifPath = null;
                checkFiles();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                binPath = null;
                gifPath = null;
                checkFiles();
            }
        }
    }

    /**
     * Single-folder variant of replaceFileOnline, used when GTS_2_MINI is set: the same grant
     * check on Android 11 and later, or before that one direct copy into folder 92, or into
     * watch_skin_local itself for the default app.
     */
    private void replaceFileOnlineMini(String binFilePath) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (contentResolver.getPersistedUriPermissions() != null) {
                for (int i = 0; i < contentResolver.getPersistedUriPermissions().size(); i++) {
                    if (contentResolver.getPersistedUriPermissions().get(i).getUri().equals(permUri)) {
                        contentResolver.takePersistableUriPermission(this.permUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        safFlag = true;
                        installAndroid11WatchFaceReplaceMini(binFilePath);
                    }
                }
                if(safFlag) {
                    return;
                }
            }
            openDialogPermission();
        } else {
            File binFile = new File(binFilePath);

            String zpFolderPre = "";

            boolean selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT").equals("MI_FIT");
            if(selectApp) {
                zpFolderPre = "/Android/data/com.xiaomi.hm.health/files/watch_skin_local/";
            } else {
                zpFolderPre = "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/92/";
            }

            // Example: external storage root + /Android/data/<package>/files/watch_skin_local/92/
            // + the fixed folder name + / + that name + .bin.
            String currentFolder92 = Environment.getExternalStorageDirectory().toString() + zpFolderPre + "9dd4668a2762a86e8b837b933a23efe4/9dd4668a2762a86e8b837b933a23efe4.bin";
            File current92 = new File(currentFolder92);
            try {
                // FileUtils.copyFile creates missing parent directories of the target, so the
                // named folder need not exist beforehand.
                FileUtils.copyFile(binFile, current92);

                openDialogOnline();

                binPath = null;
                gifPath = null;
                checkFiles();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
                binPath = null;
                gifPath = null;
                checkFiles();
            }
        }
    }

    /**
     * Offline method: copies the bin, the chosen image and a bundled infos.xml into one folder
     * named after the bin under the selected app's watch_skin_local folder, then shows
     * openDialogNew. Both paths are cleared afterwards, whether the copy succeeds or fails.
     */
    private void replaceFileTest(String binFilePath, String gifFilePath) {
        File binFile = new File(binFilePath);
        // gifFilePath is set on this path because checkFiles keeps the add button disabled in the
        // offline method until an image has been chosen.
        File gifFile = new File(gifFilePath);
        // On Android 11 and later the bin comes from the system document picker as a content URI,
        // whose name and bytes are read through the content resolver.
        Uri binUri = Uri.parse(binFilePath);
        boolean binDocument = ContentResolver.SCHEME_CONTENT.equals(binUri.getScheme());
        String binName = binFile.getName();
        if (binDocument) {
            try (Cursor cursor = getContentResolver().query(binUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null)) {
                // DISPLAY_NAME is the picked document's visible name; when the cursor is null or
                // empty, binName keeps File.getName of the URI string, which is its last path
                // segment.
                binName = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : binName;
            }
        }

        String zpFolderPre = "";

        boolean selectApp = PreferenceManager.getInstance().getString("SELECT_APPLICATION", "MI_FIT").equals("MI_FIT");
        if(selectApp) {
            zpFolderPre = "/Android/data/com.xiaomi.hm.health/files/watch_skin_local/";
        } else {
            zpFolderPre = "/Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/";
        }

        // The folder name is binName with every .bin removed: for face.bin the bin goes to
        // watch_skin_local/face/face.bin, and an image named preview.png goes to
        // watch_skin_local/face/preview.png.
        String extBinFolder = Environment.getExternalStorageDirectory().toString() + zpFolderPre + binName.replace(".bin", "") + "/" + binName;
        String extGifFolder = Environment.getExternalStorageDirectory().toString() + zpFolderPre + binName.replace(".bin", "") + "/" + gifFile.getName();
        File extBinFile = new File(extBinFolder);
        File extGifFile = new File(extGifFolder);
        try {
            if (binDocument) {
                // Content URIs are read through the resolver; copyInputStreamToFile creates the
                // missing folder and closes the stream when it finishes.
                FileUtils.copyInputStreamToFile(getContentResolver().openInputStream(binUri), extBinFile);
            } else {
                // copyFile creates missing parent directories of the target, so the new folder
                // appears with this first copy.
                FileUtils.copyFile(binFile, extBinFile);
            }
            FileUtils.copyFile(gifFile, extGifFile);

            // infos.xml comes from a raw resource found by name. A failure while writing it is
            // swallowed, so the success dialog still opens.
            int resourceId = getResources().getIdentifier("infos", "raw", getPackageName());
            InputStream infosRaw = this.getResources().openRawResource(resourceId);
            String infoFolder = Environment.getExternalStorageDirectory().toString() + zpFolderPre + binName.replace(".bin", "") + "/infos.xml";
            File infoFile = new File(infoFolder);
            try (infosRaw; OutputStream out = new FileOutputStream(infoFile)) {
                IOUtils.copy(infosRaw, out);
            } catch (IOException ex) {}

            openDialogNew();

            binPath = null;
            gifPath = null;
            checkFiles();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(UserAddActivity.this, R.string.something_wrong, Toast.LENGTH_SHORT).show();
            binPath = null;
            gifPath = null;
            checkFiles();
        }
    }

    @Override
    public void onPause() {
        // Forwards the lifecycle to the banner. The AdView exists even when no ad was requested,
        // so these calls always have a target.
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
        // Destroying the AdView releases it together with the activity.
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Starts the system folder picker at primary:Android, the tree that onActivityResult accepts
     * under request code 555. EXTRA_INITIAL_URI takes a document URI, which is why
     * buildDocumentUri is used here rather than a tree URI.
     */
    public void openDirectory() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android"));
        startActivityForResult(intent, 555);
    }
}
