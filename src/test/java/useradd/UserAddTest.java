/*
 * Drives UserAddActivity through Robolectric to check how a chosen watch face file is copied into
 * companion-app storage. open seeds the mode, app and device preferences before creating the
 * activity, and helpers answer the pickers it starts with a path extra, a document URI or a real
 * FilePickerActivity tap. Build.VERSION.SDK_INT is rewritten per test to select the branch before
 * or from Android 11, where files go through plain paths or a granted document tree, and
 * restoreSdk resets it afterwards. Results are read back as bytes under the external storage
 * directory, and the check icons, button states, toasts and dialogs show what the activity
 * reported.
 */
package useradd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.nbsp.materialfilepicker.ui.FilePickerActivity;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import app.watchface.PreferenceManager;
import dev.galrolor.gts2_watchface.R;
import dev.galrolor.gts2_watchface.UserAddActivity;

@RunWith(RobolectricTestRunner.class)
public class UserAddTest {
    /**
     * Document provider authority used to build both the single-document URIs and the tree URIs.
     */
    private static final String AUTHORITY = "com.android.externalstorage.documents";
    /**
     * HUAMI and MI_FIT are the companion-app folders under external storage that faces are written
     * into; expected paths are built from them.
     */
    private static final String HUAMI = "Android/data/com.huami.watch.hmwatchmanager/files/watch_skin_local/";
    private static final String MI_FIT = "Android/data/com.xiaomi.hm.health/files/watch_skin_local/";
    /**
     * Name of a raw resource whose bytes are expected in the image files written from Android 11
     * on.
     */
    private static final String PNG = "a9a9ca609894c78cb3b9a33c74428f9a61598324087572";
    private static final byte[] BIN = {7, 1, 2, 3};
    /**
     * Robolectric's external storage directory, where every test file is created and read back.
     */
    private final File ext = Environment.getExternalStorageDirectory();

    /**
     * SDK_INT is a static field, so a value set by one test would otherwise carry over into the
     * next.
     */
    @After
    public void restoreSdk() {
        sdk(Build.VERSION_CODES.VANILLA_ICE_CREAM);
    }

    private static void sdk(int version) {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", version);
    }

    /**
     * Preferences are seeded before buildActivity so the activity is created with them; setup()
     * runs it up to resumed.
     */
    private UserAddActivity open(boolean online, String app, boolean mini) {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        PreferenceManager.getInstance().saveBoolean("online_method", online);
        PreferenceManager.getInstance().saveBoolean("GTS_2_MINI", mini);
        PreferenceManager.getInstance().saveString("SELECT_APPLICATION", app);
        return Robolectric.buildActivity(UserAddActivity.class).setup().get();
    }

    /**
     * commons-io creates missing parent folders, so nested paths such as Download/face.bin can be
     * written directly.
     */
    private File file(String path, byte[] data) throws Exception {
        File f = new File(ext, path);
        FileUtils.writeByteArrayToFile(f, data);
        return f;
    }

    private byte[] read(String path) throws Exception {
        return FileUtils.readFileToByteArray(new File(ext, path));
    }

    /**
     * Looks the raw resource up by name at run time; openRawResource throws when the name is
     * unknown.
     */
    private byte[] raw(Activity activity, String name) throws Exception {
        return IOUtils.toByteArray(activity.getResources().openRawResource(
                activity.getResources().getIdentifier(name, "raw", activity.getPackageName())));
    }

    /** Clicks the view and answers the activity it starts with the data (null: cancelled). */
    private static Intent answer(Activity activity, int id, int request, Intent data) {
        activity.findViewById(id).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        // The result is sent back with the same intent the click started, as RESULT_CANCELED when
        // data is null, and that intent is returned so callers can check its action.
        shadowOf(activity).receiveResult(started.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return started.intent;
    }

    private static Intent path(File file) {
        return new Intent().putExtra("result_file_path", file.getPath());
    }

    /** Goes through the file picker the button starts and taps its only entry, which must be the name. */
    private static void pick(Activity activity, int id, int request, String name) {
        activity.findViewById(id).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(request, started.requestCode);
        // The picker is a real activity launched with the button's intent, so its own filtering
        // decides what is listed; its result is then handed back to the calling activity
        // unchanged.
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, started.intent).setup().get();
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getCount());
        assertEquals(name, list.getItemAtPosition(0));
        shadowOf(list).performItemClick(0);
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Tells which drawable resource an ImageView was given, read back through Robolectric's
     * shadow.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Robolectric keeps the latest dialog shown in the test, or null if none has been shown.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Checks both check icons and the enabled state of the image and add buttons in one call.
     */
    private static void states(Activity activity, int bin, int gif, boolean gifEnabled, boolean addEnabled) {
        assertEquals(bin, icon(activity.getWindow().getDecorView(), R.id.chek_bin));
        assertEquals(gif, icon(activity.getWindow().getDecorView(), R.id.chek_gif));
        assertEquals(gifEnabled, activity.findViewById(R.id.chooseGif).isEnabled());
        assertEquals(addEnabled, activity.findViewById(R.id.addWatchFaceBtn).isEnabled());
    }

    private static final int GREEN = R.drawable.ic_check_green_24dp, RED = R.drawable.ic_check_red_24dp;

    /**
     * From Android 11 the bin is chosen through the document picker with request 100; the returned
     * URI points at a real file under Download.
     */
    private Uri chooseDocument(UserAddActivity activity) throws Exception {
        file("Download/face.bin", BIN);
        Uri bin = DocumentsContract.buildDocumentUri(AUTHORITY, "primary:Download/face.bin");
        Intent started = answer(activity, R.id.chooseBin, 100, new Intent().setData(bin));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started.getAction());
        return bin;
    }

    /**
     * Tree URIs stand for folder grants; in these tests only the primary:Android tree is accepted.
     */
    private static Uri tree(String documentId) {
        return DocumentsContract.buildTreeDocumentUri(AUTHORITY, documentId);
    }

    @Test
    public void localInstallCopiesBinImageAndInfosIntoTheBinsFolder() throws Exception {
        // On Android 10 the bin and the image are picked through FilePickerActivity, with requests
        // 1 and 2.
        sdk(Build.VERSION_CODES.Q);
        file("face.bin", BIN);
        file("face.png", new byte[]{9});
        // Four files sit in the root, yet each picker below lists exactly one, the file of its own
        // kind, so the hidden .bin and the .txt are filtered out.
        file(".hidden.bin", BIN);
        file("notes.txt", BIN);
        UserAddActivity activity = open(false, "MI_FIT", false);
        pick(activity, R.id.chooseBin, 1, "face.bin");
        pick(activity, R.id.chooseGif, 2, "face.png");
        activity.findViewById(R.id.addWatchFaceBtn).performClick();

        // Local mode creates a folder named after the bin file without its extension and copies
        // the bin, the image and the raw infos resource into it.
        String folder = "Android/data/com.xiaomi.hm.health/files/watch_skin_local/face/";
        assertArrayEquals(BIN, read(folder + "face.bin"));
        assertArrayEquals(new byte[]{9}, read(folder + "face.png"));
        assertArrayEquals(raw(activity, "infos"), read(folder + "infos.xml"));
        assertTrue(dialog().isShowing());
        assertEquals("Open Mi Fit", ((Button) dialog().findViewById(R.id.openMiFitBtn1)).getText().toString());
        // After a successful add, both choices are cleared and the buttons are disabled again.
        states(activity, RED, RED, false, false);

        // On Android 11 with the other app selected, the bin comes through the document picker
        // while the image still comes back as a path extra, and the same three files land under
        // HUAMI.
        sdk(Build.VERSION_CODES.R);
        activity = open(false, "AMAZFIT", false);
        chooseDocument(activity);
        answer(activity, R.id.chooseGif, 2, path(new File(ext, "face.png")));
        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        assertArrayEquals(BIN, read(HUAMI + "face/face.bin"));
        assertArrayEquals(new byte[]{9}, read(HUAMI + "face/face.png"));
        assertArrayEquals(raw(activity, "infos"), read(HUAMI + "face/infos.xml"));
    }

    @Test
    public void replaceBeforeAndroid11CopiesIntoTheFoldersOfGts2AndMini() throws Exception {
        // Online mode on Android 10 replaces existing faces: the single bin is copied under
        // several hashed folder names, chosen by app and device.
        sdk(Build.VERSION_CODES.Q);
        File bin = file("Download/face.bin", BIN);
        UserAddActivity gts2 = open(true, "AMAZFIT", false);
        // The dialog shown on opening is kept so the check below can tell that the add opened a
        // new one.
        Dialog first = dialog();
        answer(gts2, R.id.chooseBin, 1, path(bin));
        gts2.findViewById(R.id.addWatchFaceBtn).performClick();
        assertArrayEquals(BIN, read(HUAMI + "78/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin"));
        assertArrayEquals(BIN, read(HUAMI + "210/b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff.bin"));
        assertArrayEquals(BIN, read(HUAMI + "82/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin"));
        // The new dialog is the success one and carries the translatable text view.
        assertTrue(dialog() != first && dialog().findViewById(R.id.tradurTextView) != null);
        states(gts2, RED, RED, false, false);

        // The mini device with the MI_FIT app gets one folder.
        UserAddActivity mini = open(true, "MI_FIT", true);
        answer(mini, R.id.chooseBin, 1, path(bin));
        mini.findViewById(R.id.addWatchFaceBtn).performClick();
        assertArrayEquals(BIN, read(MI_FIT + "9dd4668a2762a86e8b837b933a23efe4/9dd4668a2762a86e8b837b933a23efe4.bin"));

        UserAddActivity miFit = open(true, "MI_FIT", false);
        first = dialog();
        answer(miFit, R.id.chooseBin, 1, path(bin));
        miFit.findViewById(R.id.addWatchFaceBtn).performClick();
        assertArrayEquals(BIN, read(MI_FIT + "6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin"));
        assertArrayEquals(BIN, read(MI_FIT + "b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff.bin"));
        // Nothing is written under that folder name at the root of external storage; the copy goes
        // only under MI_FIT.
        assertFalse(new File(ext, "b98ef674cb9571d60856310402b28fff").exists());
        assertTrue(dialog() != first);
    }

    @Test
    public void grantFlowPersistsOnlyTheAndroidTree() throws Exception {
        // Without a persisted grant, add first shows the permission dialog with the English image.
        UserAddActivity activity = open(true, "MI_FIT", false);
        chooseDocument(activity);
        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        assertEquals(R.drawable.permission_img_en, icon(dialog().getWindow().getDecorView(), R.id.permImg));
        // Granting a tree other than the Android folder is refused with a toast, and nothing is
        // persisted.
        Intent started = answer(dialog().getWindow().getDecorView(), activity, tree("primary:Download"));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, started.getAction());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getContentResolver().getPersistedUriPermissions().isEmpty());

        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        // Granting primary:Android persists exactly that tree URI.
        answer(dialog().getWindow().getDecorView(), activity, tree("primary:Android"));
        assertEquals("Access granted", ShadowToast.getTextOfLatestToast());
        assertEquals(tree("primary:Android"), activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    /**
     * Unlike the other answer, this one works on a dialog's view; request 555 is the tree picker
     * started by the permission button, and it is always answered with RESULT_OK.
     */
    private static Intent answer(View dialogView, Activity activity, Uri data) {
        dialogView.findViewById(R.id.doPermissionBtn).performClick();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(555, started.requestCode);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(data));
        return started.intent;
    }

    /**
     * Creates both app data folders and persists the Android tree grant up front, so add goes
     * straight to writing without the permission dialog.
     */
    private void grantAndroidTree() {
        new File(ext, "Android/data/com.huami.watch.hmwatchmanager").mkdirs();
        new File(ext, "Android/data/com.xiaomi.hm.health").mkdirs();
        RuntimeEnvironment.getApplication().getContentResolver().takePersistableUriPermission(tree("primary:Android"),
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    /**
     * From Android 11 each target folder also gets an image whose bytes are the raw PNG resource,
     * under a file name that differs per folder.
     */
    @Test
    public void replaceFromAndroid11WritesThroughTheGrantedTreeIntoTheSelectedApp() throws Exception {
        grantAndroidTree();
        UserAddActivity gts2 = open(true, "AMAZFIT", false);
        chooseDocument(gts2);
        gts2.findViewById(R.id.addWatchFaceBtn).performClick();
        byte[] png = raw(gts2, PNG);
        String f78 = HUAMI + "78/6738b4b57e566f14a91365309c92448e/", f210 = HUAMI + "210/b98ef674cb9571d60856310402b28fff/";
        assertArrayEquals(BIN, read(f78 + "6738b4b57e566f14a91365309c92448e.bin"));
        assertArrayEquals(BIN, read(HUAMI + "82/6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin"));
        assertArrayEquals(BIN, read(f210 + "b98ef674cb9571d60856310402b28fff.bin"));
        assertArrayEquals(png, read(f78 + "9a9ca609894c78cb3b9a33c74428f9a61598324087572.png"));
        assertArrayEquals(png, read(HUAMI + "82/6738b4b57e566f14a91365309c92448e/0e1665c4e1b36997752453c8d6fb53071601021191338.png"));
        assertArrayEquals(png, read(f210 + "5ebeb6065f64f2346dbb00ab789cf0011605079300870.png"));
        // Under a non-Russian locale the success dialog shows the translatable text.
        assertTrue(dialog().findViewById(R.id.tradurTextView).getVisibility() == View.VISIBLE);

        UserAddActivity mini = open(true, "MI_FIT", true);
        chooseDocument(mini);
        // Counted before the add so the check below shows exactly one dialog more, the success
        // one.
        int shown = ShadowDialog.getShownDialogs().size();
        mini.findViewById(R.id.addWatchFaceBtn).performClick();
        String f92 = MI_FIT + "9dd4668a2762a86e8b837b933a23efe4/";
        assertArrayEquals(BIN, read(f92 + "9dd4668a2762a86e8b837b933a23efe4.bin"));
        assertArrayEquals(png, read(f92 + "52dac14b7b0ee219925e2d99a8be2ca31605188900567.png"));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        UserAddActivity miFit = open(true, "MI_FIT", false);
        chooseDocument(miFit);
        miFit.findViewById(R.id.addWatchFaceBtn).performClick();
        assertArrayEquals(BIN, read(MI_FIT + "6738b4b57e566f14a91365309c92448e/6738b4b57e566f14a91365309c92448e.bin"));
        assertArrayEquals(BIN, read(MI_FIT + "b98ef674cb9571d60856310402b28fff/b98ef674cb9571d60856310402b28fff.bin"));
    }

    @Test
    public void replaceFromAndroid11ShowsNoSuccessWhenTheBinIsNotWritten() throws Exception {
        grantAndroidTree();
        UserAddActivity activity = open(true, "AMAZFIT", false);
        chooseDocument(activity);
        // The source is removed after choosing, so reading it fails; the activity shows a toast
        // and no new dialog.
        new File(ext, "Download/face.bin").delete();
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Registers an activity and its intent filter with the shadow package manager so intents for
     * it resolve.
     */
    private static void launcher(ComponentName component, IntentFilter filter) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    @Test
    public void companionButtonLaunchesTheAppOrItsStorePage() {
        // With a launcher entry for the selected app, the dialog's open button starts that
        // component and closes the dialog.
        ComponentName amazfit = new ComponentName("com.huami.watch.hmwatchmanager", "Main");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        launcher(amazfit, main);
        UserAddActivity activity = open(true, "AMAZFIT", false);
        Dialog first = dialog();
        first.findViewById(R.id.openMiFitBtn1).performClick();
        assertEquals(amazfit, shadowOf(activity).getNextStartedActivity().getComponent());
        assertFalse(first.isShowing());

        // For an app with no launcher entry, an https viewer is registered and checkActivities is
        // turned on, so only the store-page intent can start; the activity shows a toast and opens
        // the app's store page.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        launcher(new ComponentName("browser", "Browser"), web);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity = open(true, "MI_FIT", false);
        dialog().findViewById(R.id.openMiFitBtn1).performClick();
        assertEquals("Mi Fit is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=com.xiaomi.hm.health",
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity = open(true, "MI_FIT", false);
        // The cancel button only closes the dialog.
        dialog().findViewById(R.id.cancelBtn1).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    @Config(qualifiers = "ru")
    public void russianUiHidesTheTranslationAndShowsTheRussianImage() throws Exception {
        // Under the ru qualifier the translatable text is hidden and the permission dialog uses
        // the Russian image.
        UserAddActivity activity = open(true, "MI_FIT", false);
        assertEquals(View.GONE, dialog().findViewById(R.id.tradurTextView).getVisibility());
        chooseDocument(activity);
        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        assertEquals(R.drawable.permission_img_ru, icon(dialog().getWindow().getDecorView(), R.id.permImg));
    }

    @Test
    public void checkFilesLocalModeNeedsBinThenImageAndCancelsClearTheirPaths() throws Exception {
        // In local mode the image button is enabled only once a bin is chosen, and add only once
        // both files are.
        sdk(Build.VERSION_CODES.Q);
        File bin = file("face.bin", BIN), gif = file("face.gif", BIN);
        UserAddActivity activity = open(false, "MI_FIT", false);
        answer(activity, R.id.chooseBin, 1, path(bin));
        states(activity, GREEN, RED, true, false);
        answer(activity, R.id.chooseGif, 2, path(gif));
        states(activity, GREEN, GREEN, true, true);
        // Cancelling the image picker clears the image choice.
        answer(activity, R.id.chooseGif, 2, null);
        states(activity, GREEN, RED, true, false);
        answer(activity, R.id.chooseGif, 2, path(gif));
        // Cancelling the bin picker clears both choices, even the image chosen just before, so
        // choosing the bin again leaves the image red.
        answer(activity, R.id.chooseBin, 1, null);
        states(activity, RED, RED, false, false);
        answer(activity, R.id.chooseBin, 1, path(bin));
        states(activity, GREEN, RED, true, false);
    }

    @Test
    public void checkFilesOnlineModeNeedsOnlyTheBin() throws Exception {
        // Online mode hides the image button; a chosen bin alone turns both icons green and
        // enables add.
        UserAddActivity activity = open(true, "MI_FIT", false);
        assertEquals(View.GONE, activity.findViewById(R.id.chooseGif).getVisibility());
        chooseDocument(activity);
        states(activity, GREEN, GREEN, false, true);
        // Switched to Android 10 so the bin button starts the path picker with request 1, whose
        // cancel then clears the choice.
        sdk(Build.VERSION_CODES.Q);
        answer(activity, R.id.chooseBin, 1, null);
        states(activity, RED, RED, false, false);
    }

    @Test
    public void failedCopyToastsAndClearsTheChoice() throws Exception {
        // The bin path points at a file that does not exist, so the copy fails on add.
        sdk(Build.VERSION_CODES.Q);
        File gif = file("face.gif", BIN);
        UserAddActivity activity = open(false, "MI_FIT", false);
        answer(activity, R.id.chooseBin, 1, path(new File(ext, "gone.bin")));
        answer(activity, R.id.chooseGif, 2, path(gif));
        activity.findViewById(R.id.addWatchFaceBtn).performClick();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        // No dialog was shown at any point in this test, and both choices are reset after the
        // failure.
        assertNull(dialog());
        states(activity, RED, RED, false, false);
    }
}
