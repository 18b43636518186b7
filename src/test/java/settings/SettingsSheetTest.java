/*
 * Drives MainActivity's settings bottom sheet under Robolectric: it opens the sheet from the
 * options menu, finds the sheet fragment by its "settings" tag and fires one navigation item, then
 * checks the started intents, dialogs, toasts and stored preferences. The first select call of
 * each test fills the controller and activity fields, and later calls reuse them, while sheet is
 * looked up again on every pick. Preferences are seeded through the same PreferenceManager before
 * the sheet opens, so each dialog starts from a known state. Recreation is detected by comparing
 * the saved activity with controller.get().
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jetradarmobile.snowfall.Snowflake;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import app.watchface.PreferenceManager;
import app.watchface.SettingsBottomSheet;
import dev.galrolor.gts2_watchface.FavoriteActivity;
import dev.galrolor.gts2_watchface.FeedbackActivity;
import dev.galrolor.gts2_watchface.MainActivity;
import dev.galrolor.gts2_watchface.R;
import dev.galrolor.gts2_watchface.UserAddActivity;

/** Each item of the settings sheet as MainActivity shows it, then the rules the items rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSheetTest {

    /**
     * Built on the first select of a test; JUnit makes a new instance for each test, so every test
     * starts with this null.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingsBottomSheet sheet;


    /**
     * AppCompatDelegate.setDefaultNightMode is static, process-wide state, so a test that switches
     * to MODE_NIGHT_NO would otherwise carry that mode into the tests after it.
     */
    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Initialises the singleton with the test application before returning it, so the helper works
     * before the activity exists, to seed values, and after, to read what the sheet stored.
     */
    private PreferenceManager prefs() {
        PreferenceManager.init(RuntimeEnvironment.getApplication());
        return PreferenceManager.getInstance();
    }

    /**
     * Each call reopens the sheet from the menu because picking an item may close it; idling the
     * main looper lets the fragment transaction finish before the item is looked up.
     */
    private void select(int item) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
        }
        shadowOf(activity).clickMenuItem(R.id.menuSettings);
        ShadowLooper.idleMainLooper();
        pick(item);
    }

    private void pick(int item) {
        // Looked up again on every pick, since a recreate or a new menu click gives a new fragment
        // instance under the same tag.
        sheet = (SettingsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag("settings");
        NavigationView nav = sheet.requireView().findViewById(R.id.navigation_view);
        // Fires the item as if it were tapped, with flag 0; the looper is idled afterwards so
        // posted dismissals, dialog shows and recreates have run before the assertions.
        nav.getMenu().performIdentifierAction(item, 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Robolectric keeps the most recently shown dialog, so this returns the one the last item
     * opened.
     */
    private AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call returns the next activity start
     * after the previous call.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void activityItemsStartTheirPages() {
        select(R.id.addWatchFace);
        assertEquals(UserAddActivity.class.getName(), started().getComponent().getClassName());
        // After an item that leaves for another page, the sheet is either being removed or already
        // gone.
        assertTrue(sheet.isRemoving() || !sheet.isAdded());
        select(R.id.nav_favorite);
        assertEquals(FavoriteActivity.class.getName(), started().getComponent().getClassName());
        select(R.id.nav_feedback);
        assertEquals(FeedbackActivity.class.getName(), started().getComponent().getClassName());
        // The all item starts MainActivity afresh and finishes the current instance.
        select(R.id.nav_all);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void themeApplyStoresTheChoiceAndRecreates() {
        // Seeded true so the dialog must open with the dark option checked, and switching to light
        // is a real change.
        prefs().saveBoolean("NIGHT_MODE", true);
        select(R.id.selectApp);
        AlertDialog dialog = dialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.darkRadioBtn)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.lightRadioBtn)).setChecked(true);
        dialog.findViewById(R.id.applySettings).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Apply records that the user chose a theme by hand, stores the new night flag and
        // switches AppCompat's mode; a different controller.get() shows the activity was
        // recreated.
        assertTrue(prefs().getBoolean("USER_SELECTED_METHOD", false));
        assertFalse(prefs().getBoolean("NIGHT_MODE", true));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(activity, controller.get());
    }

    @Test
    public void deviceApplyRecreatesOnTheOtherCollection() {
        select(R.id.selectDevice);
        AlertDialog dialog = dialog();
        // With GTS_2_MINI never set, the dialog opens on the first device.
        assertTrue(((RadioButton) dialog.findViewById(R.id.gts2RadioBtn)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.gts2miniRadioBtn)).setChecked(true);
        dialog.findViewById(R.id.applyDevice).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("GTS_2_MINI", false));
        assertNotSame(activity, controller.get());
        RecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The recreated activity loads the other collection, which holds three faces here.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void aSheetRestoredByARecreateStillApplies() {
        // Builds its own controller instead of calling select, so the sheet is open at the moment
        // of recreate and returns through the fragment manager rather than through a new menu
        // click.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(controller.get()).clickMenuItem(R.id.menuSettings);
        ShadowLooper.idleMainLooper();
        activity = controller.recreate().get();
        // pick, not select, so the restored sheet is the one used; its apply must still recreate
        // even though the sheet was created for the old activity.
        pick(R.id.selectDevice);
        ((RadioButton) dialog().findViewById(R.id.gts2miniRadioBtn)).setChecked(true);
        dialog().findViewById(R.id.applyDevice).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(activity, controller.get());
    }

    @Test
    public void applyWithoutAChangeDoesNotRecreate() {
        // The stored device already matches, so applying with the preselected option is not a
        // change.
        prefs().saveBoolean("GTS_2_MINI", true);
        select(R.id.selectDevice);
        assertTrue(((RadioButton) dialog().findViewById(R.id.gts2miniRadioBtn)).isChecked());
        dialog().findViewById(R.id.applyDevice).performClick();
        // The theme dialog is also applied untouched; NIGHT_MODE stays false and the same activity
        // instance remains, so neither apply recreated.
        select(R.id.selectApp);
        dialog().findViewById(R.id.applySettings).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(prefs().getBoolean("GTS_2_MINI", false));
        assertFalse(prefs().getBoolean("NIGHT_MODE", true));
        assertSame(activity, controller.get());
    }

    @Test
    public void adsOffPayLeavesItUnpaidWhenBillingIsUnavailable() {
        select(R.id.nav_ads_off);
        AlertDialog dialog = dialog();
        // With no PAY_MONEY stored, the label begins with "$1" and is followed by the message
        // string.
        assertEquals("$1" + activity.getString(R.string.turn_off_ads_mes),
                ((TextView) dialog.findViewById(R.id.priceLabel)).getText().toString());
        assertEquals(activity.getString(R.string.turn_off_ads_text),
                ((TextView) dialog.findViewById(R.id.textView13)).getText().toString());
        // Under Robolectric no billing service connects, so pay closes the dialog, shows the
        // billing_unavailable toast and leaves PAY_STATUS false.
        dialog.findViewById(R.id.doPay).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.billing_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("PAY_STATUS", false));
    }

    @Test
    public void paidStateShowsThePriceAndDisablesPay() {
        prefs().saveBoolean("PAY_STATUS", true);
        // When paid, the stored price replaces the default in the label, the text switches to
        // turn_off_ads_text3 and the pay button is disabled.
        prefs().saveString("PAY_MONEY", "€2.49");
        select(R.id.nav_ads_off);
        AlertDialog dialog = dialog();
        assertEquals("€2.49" + activity.getString(R.string.turn_off_ads_mes),
                ((TextView) dialog.findViewById(R.id.priceLabel)).getText().toString());
        assertEquals(activity.getString(R.string.turn_off_ads_text3),
                ((TextView) dialog.findViewById(R.id.textView13)).getText().toString());
        assertFalse(dialog.findViewById(R.id.doPay).isEnabled());
        // cancelSub closes the dialog; no preference is checked afterwards.
        dialog.findViewById(R.id.cancelSub).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void linksOpenAndTheTutorialCloses() {
        select(R.id.downgradeMiFit);
        // The link item starts an intent whose data is the parsed link string.
        assertEquals(Uri.parse(activity.getString(R.string.mifit_link)), started().getData());
        select(R.id.videoTutorial);
        Intent video = started();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(Uri.parse(activity.getString(R.string.tutorial_video_link)), video.getData());
        select(R.id.tutorialMiFit);
        AlertDialog dialog = dialog();
        // The tutorial item opens a dialog rather than an intent, and its android11button closes
        // it.
        dialog.findViewById(R.id.android11button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aLinkThatNothingOpensShowsTheToastAndTheSheetStays() {
        // With checkActivities on, startActivity throws when no activity resolves the intent,
        // which drives the failure branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.downgradeMiFit);
        assertEquals(activity.getString(R.string.cant_open_link), ShadowToast.getTextOfLatestToast());
        // On that failure the sheet is neither dismissed nor hidden.
        assertTrue(sheet.isAdded() && sheet.getDialog().isShowing());
    }

    @Test
    public void snowItemStopsAndRestartsTheFlakes() {
        // The same item toggles snow: the first pick stores SNOW false and stops the flakes from
        // recycling.
        select(R.id.nav_snow_off);
        assertFalse(prefs().getBoolean("SNOW", true));
        // Kept across the second pick to show that the restart acts on the flakes already in the
        // view.
        Snowflake flake = activity.snowView.snowflakes[0];
        assertFalse(flake.shouldRecycleFalling);
        select(R.id.nav_snow_off);
        assertTrue(prefs().getBoolean("SNOW", false));
        assertTrue(flake.shouldRecycleFalling);
        assertEquals(activity.getString(R.string.snow_on), ShadowToast.getTextOfLatestToast());
    }
}
