/*
 * These are Robolectric tests of the catalogue screens: the main list, the top list with its three
 * tabs, favourites and the watch-face screen. Each test writes its own JSON file into a temporary
 * folder and sets firestore.data to it before any activity is built; the property is cleared after
 * each test. Documents get their createDate a given number of days before now, so the tests stay
 * right on any day. List contents are read by binding every adapter position, not only the rows on
 * screen.
 */
package catalogue;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;


import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.watchface.PreferenceManager;
import dev.galrolor.gts2_watchface.FavoriteActivity;
import dev.galrolor.gts2_watchface.MainActivity;
import dev.galrolor.gts2_watchface.R;
import dev.galrolor.gts2_watchface.TopActivity;
import dev.galrolor.gts2_watchface.WatchFaceActivity;
import ui.binding.WatcfaceListItemBinding;
import ui.dialog.Dialog;
import ui.recycler.holder.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    /**
     * A fresh folder for each test, deleted afterwards, so no test sees another test's data file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();


    @After
    public void clearData() {
        // Without this, the next test would still point at a file from this test's deleted folder.
        System.clearProperty("firestore.data");
    }

    /**
     * Builds one `"id":{...}` member. createDate is now minus days × 86400000 ms, worked out in
     * double and then cast, so part days work: 0.5 gives 43200000 ms earlier. The author is "A-"
     * plus the id, which the face screen test checks. The other flags are the same for every face.
     */
    private static String doc(String id, double days, long count, boolean active) {
        return "\"" + id + "\":{\"active\":" + active + ",\"author\":\"A-" + id + "\",\"count\":" + count
                + ",\"createDate\":" + (long) (System.currentTimeMillis() - days * 86400000L)
                + ",\"all_language\":false,\"russian\":false,\"english\":true,\"hour_12\":false,\"hour_24\":true,\"binSize\":100}";
    }

    /**
     * All documents go under one collection, GTS2_WatchFaces. An empty list writes an empty
     * collection.
     */
    private void data(List<String> docs) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), "{\"GTS2_WatchFaces\":{" + String.join(",", docs) + "}}");
        System.setProperty("firestore.data", file.getPath());
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** Every item of the activity's list, bound through its adapter: the ids, "progress" for the progress row. */
    private static List<String> ids(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> ids = new ArrayList<>();
        // This loops over the adapter's count, so items that are off screen are counted as well.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is made for each position, with that position's view type, so recycled
            // views never mix up the result.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The face id comes from imageView3's tag. Any holder that is not a BindingViewHolder
            // is taken to be the progress row.
            ids.add(holder instanceof BindingViewHolder
                    ? (String) ((WatcfaceListItemBinding) ((BindingViewHolder) holder).binding).imageView3.getTag() : "progress");
        }
        return ids;
    }

    /** Twelve active faces, p01 newest to p12 oldest: one page of ten and a next page of two. */
    private void twelveFaces() throws Exception {
        List<String> docs = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            // For example, i = 3 gives id p03, a face three days old with 3 downloads.
            docs.add(doc(String.format("p%02d", i), i, i, true));
        }
        data(docs);
    }

    /**
     * Twelve items with p12 last shows the second page was added after the first ten and no
     * progress row is left at the end.
     */
    private static void assertAllTwelveListed(MainActivity main) {
        List<String> ids = ids(main);
        assertEquals(12, ids.size());
        assertEquals("p12", ids.get(11));
    }

    /** TopActivity as the app opens it, from MainActivity's bar. */
    private static TopActivity top() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The menu click makes MainActivity start TopActivity. The intent it started is then
        // reused, so TopActivity gets what the app would really pass it.
        shadowOf(main).clickMenuItem(R.id.menuTop);
        TopActivity top = Robolectric.buildActivity(TopActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return top;
    }

    private static void tap(View list, View row) {
        // getX and getY are relative to the list, so this point is the row's center in the list's
        // own coordinates.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        // Down at time 0 and up at 50 ms, at the same point, makes a plain tap and not a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View firstRowMark(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only the first row on screen is used. It is the newest face in the tests that call this.
        WatcfaceListItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        return row.faforiteImage;
    }

    @Test
    public void topListsWeekMonthAndAllOfActiveFaces() throws Exception {
        // "off" is the newest face and has the most downloads, but it is inactive, so no tab may
        // show it. The other three fall into the week, month and all ranges by age.
        data(List.of(doc("week", 2, 5, true), doc("month", 20, 9, true), doc("old", 40, 1, true), doc("off", 1, 50, false)));
        TopActivity top = top();
        assertEquals(List.of("week"), ids(top));
        // The latest dialog is the app's own Dialog. It has been hidden once loading is over.
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup tabs = top.findViewById(R.id.bubbleTabBar);
        tabs.getChildAt(1).performClick();
        idle();
        // The month tab ranks by downloads: month (9) comes before week (5).
        assertEquals(List.of("month", "week"), ids(top));
        tabs.getChildAt(2).performClick();
        idle();
        // The all tab adds old, which comes last with 1 download.
        assertEquals(List.of("month", "week", "old"), ids(top));
    }

    @Test
    public void mainListsNewestFirstAndOpensAWatchFace() throws Exception {
        // "off" is half a day old, the newest of all, yet it is left out because it is inactive.
        data(List.of(doc("older", 3, 10, true), doc("newest", 1, 20, true), doc("off", 0.5, 1, false)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(List.of("newest", "older"), ids(main));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        tap(list, list.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchFaceActivity.class.getName(), next.getComponent().getClassName());
        WatchFaceActivity face = Robolectric.buildActivity(WatchFaceActivity.class, next).setup().get();
        // The text comes from the document built by doc: author "A-newest" and count 20.
        assertEquals("Author: A-newest", ((TextView) face.findViewById(R.id.authorText)).getText().toString());
        assertEquals("Downloads: 20", ((TextView) face.findViewById(R.id.countText)).getText().toString());
    }

    @Test
    public void favouriteOnAndOffShowsInListAndFavourites() throws Exception {
        data(List.of(doc("a", 1, 5, true), doc("b", 2, 3, true)));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        tap(list, list.getChildAt(0));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        Button favorite = Robolectric.buildActivity(WatchFaceActivity.class, next).setup().get().findViewById(R.id.favoriteBtn);
        // Main is stopped before the toggle and brought back after it. This is the order of going
        // to the face screen and returning, so the checks see what the list shows on return.
        controller.pause().stop();

        favorite.performClick();
        assertEquals("Remove from favourites", favorite.getText().toString());
        controller.restart().start().resume();
        idle();
        assertEquals(View.VISIBLE, firstRowMark(controller.get()).getVisibility());
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        idle();
        // A new FavoriteActivity lists only the face that was marked.
        assertEquals(List.of("a"), ids(favorites));

        controller.pause().stop();
        favorite.performClick();
        assertEquals("Add to favourites", favorite.getText().toString());
        controller.restart().start().resume();
        idle();
        // After the second toggle, the mark is hidden again and the favourites list is empty.
        assertEquals(View.GONE, firstRowMark(controller.get()).getVisibility());
        favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        idle();
        assertEquals(List.of(), ids(favorites));
    }

    @Test
    public void mainLoadsTheNextPageAtTheEnd() throws Exception {
        twelveFaces();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(10, ids(main).size());
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // 100000 px scrolls far past the end of the first ten rows, which reaches the end of the
        // list.
        list.scrollBy(0, 100000);
        idle();
        assertAllTwelveListed(main);
    }

    @Test
    public void mainToastsAFailedNextPageOnceAndRetriesItOnTheNextScroll() throws Exception {
        twelveFaces();
        String present = System.getProperty("firestore.data");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // The next page is read from a file that does not exist, so only the next-page load fails.
        System.setProperty("firestore.data", new File(folder.getRoot(), "missing.json").getPath());
        list.scrollBy(0, 100000);
        ShadowLooper looper = shadowOf(getMainLooper());
        // Tasks run one at a time, with a cap of 400, instead of idle(). A load that kept posting
        // retries would use up the cap and fail the check that the looper is idle.
        for (int i = 0; i < 400 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertEquals(1, ShadowToast.shownToastCount());
        // Still ten items, and no progress row left behind after the failure.
        assertEquals(10, ids(main).size());

        System.setProperty("firestore.data", present);
        // A small scroll up and then back down reaches the end again, which starts a new attempt
        // at the page.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idle();
        assertAllTwelveListed(main);
    }

    @Test
    public void topRanksByDownloadsThenCapsAtFifty() throws Exception {
        List<String> docs = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // Face c_i is i × 0.1 days old and has i downloads. So c55 is 5.5 days old, and all 55
        // faces fall within the week.
        for (int i = 1; i <= 55; i++) {
            docs.add(doc("c" + i, i * 0.1, i, true));
        }
        // The expected list is c55 down to c6: fifty faces ranked by downloads, with c1 to c5 cut
        // by the cap of fifty.
        for (int i = 55; i > 5; i--) {
            expected.add("c" + i);
        }
        data(docs);
        TopActivity top = top();
        assertEquals(expected, ids(top));
        ((ViewGroup) top.findViewById(R.id.bubbleTabBar)).getChildAt(2).performClick();
        idle();
        // The all tab gives the same fifty, so the cap holds there too.
        assertEquals(expected, ids(top));
    }

    @Test
    public void topKeepsTheNoneLabelWhenEmptyAndToastsAFailure() throws Exception {
        // The one face is 20 days old, so the week tab starts out empty.
        data(List.of(doc("month", 20, 9, true)));
        TopActivity top = top();
        assertEquals(List.of(), ids(top));
        assertEquals(View.VISIBLE, top.findViewById(R.id.label02).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.recyclerView).getVisibility());
        ViewGroup tabs = top.findViewById(R.id.bubbleTabBar);
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals(List.of("month"), ids(top));
        tabs.getChildAt(0).performClick();
        idle();
        assertEquals(List.of(), ids(top));
        assertEquals(View.VISIBLE, top.findViewById(R.id.label02).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.recyclerView).getVisibility());
        // An empty result shows the label and no toast.
        assertNull(ShadowToast.getLatestToast());

        // With the data file missing, the next tab's load fails. The test checks the toast and
        // that the dialog is hidden after it.
        System.setProperty("firestore.data", new File(folder.getRoot(), "missing.json").getPath());
        tabs.getChildAt(1).performClick();
        idle();
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Records what an activity asks of its banner. */
    @Implements(className = "com.google.android.gms.ads.BaseAdView")
    public static class ShadowBanner extends ShadowViewGroup {
        /**
         * Static, so it is shared across tests. Each test that reads it clears it first. Because
         * the shadow names BaseAdView by class, it replaces the real banner methods.
         */
        static final List<String> calls = new ArrayList<>();
        @Implementation protected void pause() { calls.add("pause"); }
        @Implementation protected void resume() { calls.add("resume"); }
        @Implementation protected void destroy() { calls.add("destroy"); }
    }

    @Test
    @Config(shadows = ShadowBanner.class)
    public void topPausesResumesAndDestroysItsBanner() throws Exception {
        data(List.of());
        ShadowBanner.calls.clear();
        Robolectric.buildActivity(TopActivity.class).setup().pause().resume().pause().stop().destroy();
        // setup() ends in resume, which gives the first "resume". stop() adds nothing. destroy()
        // adds the last entry.
        assertEquals(List.of("resume", "pause", "resume", "pause", "destroy"), ShadowBanner.calls);
    }

    @Test
    public void topRequestsNoAdOncePaid() throws Exception {
        data(List.of());
        TopActivity unpaid = top();
        // An unpaid TopActivity sets an ad size on its banner. After PAY_STATUS is saved as true
        // through the shared PreferenceManager, a new TopActivity leaves the size null.
        assertNotNull(((AdView) ((ViewGroup) unpaid.findViewById(R.id.adContainerView)).getChildAt(0)).getAdSize());
        PreferenceManager.getInstance().saveBoolean("PAY_STATUS", true);
        TopActivity paid = top();
        assertNull(((AdView) ((ViewGroup) paid.findViewById(R.id.adContainerView)).getChildAt(0)).getAdSize());
    }
}
