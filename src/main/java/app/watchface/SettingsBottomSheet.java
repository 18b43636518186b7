/*
 * Shows a bottom sheet whose navigation menu starts other screens, opens external links, toggles
 * falling snow or builds one of several DialogWrapper dialogs. Each dialog walks its flattened
 * child views, matching ids to capture radio buttons, fill labels and attach click handlers, and
 * is shown only after that walk. The theme and device dialogs preselect from PreferenceManager,
 * set a flag when the user changes the choice, and on apply save the checked option, recreating
 * the kept activity only when the flag is set. Menu actions that open a dialog then dismiss the
 * sheet, so the dialog outlives it.
 */
package app.watchface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;
import com.jetradarmobile.snowfall.Snowflake;

import dev.galrolor.gts2_watchface.FavoriteActivity;
import dev.galrolor.gts2_watchface.FeedbackActivity;
import dev.galrolor.gts2_watchface.MainActivity;
import dev.galrolor.gts2_watchface.R;
import dev.galrolor.gts2_watchface.UserAddActivity;
import ui.dialog.DialogWrapper;

import java.util.List;

public class SettingsBottomSheet extends BottomSheetDialogFragment {

    private View view;
    private NavigationView navigationView;
    private Activity activity;

    /**
     * Filled in while the settings and device dialogs walk their child views, and read only when
     * the matching apply button is clicked, by which time the walk has finished.
     */
    private RadioButton darkRadioBtn;
    private RadioButton lightRadioBtn;
    /**
     * Set only by the radio groups' change listeners, not by the initial check() calls; nothing in
     * this class clears them, so once set they stay true for later dialogs opened from the same
     * fragment instance.
     */
    private boolean themeFlag = false;
    private boolean deviceFlag = false;
    private RadioButton gts2RadioBtn;
    private RadioButton gts2miniRadioBtn;

    /**
     * The framework recreates the sheet through this constructor. onCreateView keeps the activity
     * showing it, as the dialogs apply after the sheet has closed: that activity is the one
     * recreated on apply and cast to MainActivity for billing.
     */
    public SettingsBottomSheet(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Captured here while the fragment is attached, because requireActivity() throws once it
        // is not.
        activity = requireActivity();
        view = inflater.inflate(R.layout.fragment_bottomsheet, container, false);
        navigationView = view.findViewById(R.id.navigation_view);

        // The snow toggle is hidden from the menu, so the user cannot pick it from this sheet as
        // inflated.
        navigationView.getMenu().findItem(R.id.nav_snow_off).setVisible(false);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Cases that break reach the shared dismiss() below; the two link cases return
                // early and dismiss only once the activity has started, so on failure the sheet
                // stays open behind the toast; unknown ids return true without dismissing.
                switch (menuItem.getItemId()) {
                    case R.id.addWatchFace:
                        startActivity(new Intent(getContext(), UserAddActivity.class));
                        break;
                    case R.id.nav_favorite:
                         startActivity(new Intent(getContext(), FavoriteActivity.class));
                        break;
                    case R.id.nav_feedback:
                        startActivity(new Intent(getContext(), FeedbackActivity.class));
                        break;
                    case R.id.nav_all:
                        // Starts a fresh MainActivity and finishes the current host, so the new
                        // screen replaces it instead of stacking on top of it.
                        startActivity(new Intent(getContext(), MainActivity.class));
                        getActivity().finish();
                        break;
                    // These openers return as soon as the dialog is shown, so the sheet is
                    // dismissed below while the dialog stays on screen.
                    case R.id.nav_ads_off:
                        openAdsOffDialog();
                        break;
                    case R.id.selectDevice:
                        openChooseDeviceDialog();
                        break;
                    case R.id.selectApp:
                        openSettingDialog();
                        break;
                    case R.id.downgradeMiFit:
                            try {
                                // Any failure to parse or start the view intent, such as no
                                // installed app handling it, is caught and reported as a toast.
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.mifit_link)));
                                startActivity(intent);
                                dismiss();
                            } catch (Exception ex) {
                                Toast.makeText(getContext(), R.string.cant_open_link, Toast.LENGTH_SHORT).show();
                            }
                        return true;
                    case R.id.tutorialMiFit:
                        open111Dialog();
                        break;
                    case R.id.videoTutorial:
                        try {
                            Intent intent2;
                            // Reads the stored application choice, which defaults to MI_FIT when
                            // nothing has been saved.
                            if (PreferenceManager.getInstance().getString("SELECT_APPLICATION","MI_FIT").equals("MI_FIT"))  {
                                intent2 = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.tutorial_video_link)));
                            } else {
                                intent2 = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(getString(R.string.tutorial_video_link)));
                            }
                            startActivity(intent2);
                            dismiss();
                        } catch (Exception ex) {
                            Toast.makeText(getContext(), R.string.cant_open_link, Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    case R.id.nav_snow_off:
                        // SNOW defaults to true, so with no saved value the first tap takes this
                        // branch and turns snow off.
                        if (PreferenceManager.getInstance().getBoolean("SNOW", true)) {
                            // Requires the host to be a MainActivity; a null flake array is
                            // skipped, otherwise every flake's shouldRecycleFalling is cleared
                            // before the preference is saved.
                            Snowflake[] p = ((MainActivity)getActivity()).snowView.snowflakes;
                            if (p!=null) {
                                for (int i=0, j=p.length; i<j; i++) {
                                    p[i].shouldRecycleFalling = false;
                                }
                            }
                            PreferenceManager.getInstance().saveBoolean("SNOW",false);
                            Toast.makeText(getContext(),getContext().getString(R.string.snow_off),Toast.LENGTH_SHORT).show();
                        } else {
                            // Turning snow back on sets the flag on every flake and also makes the
                            // snow view visible, since the off branch never changes its
                            // visibility.
                            Snowflake[] p = ((MainActivity)getActivity()).snowView.snowflakes;
                            if (p!=null) {
                                for (int i=0, j=p.length; i<j; i++) {
                                    p[i].shouldRecycleFalling = true;
                                }
                            }
                            ((MainActivity)getActivity()).snowView.setVisibility(View.VISIBLE);
                            PreferenceManager.getInstance().saveBoolean("SNOW",true);
                            Toast.makeText(getContext(),getContext().getString(R.string.snow_on),Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        return true;
                }
                dismiss();
                return true;
            }
        });
        return view;
    }

    private void openSettingDialog() {
        // Built the same way as the other dialogs; each one walks dialog.allChildViews to wire up the views
        // it needs by id.
        final DialogWrapper dialog = new DialogWrapper(getContext(), 1);
        dialog.inflateLayout(R.layout.setting_dialog);
        dialog.cancelable = true;

        // Each matching child then calls findViewById with its own id, which returns that view
        // itself, so the cast variables point at the children found in this list.
        final List<View> cl = dialog.allChildViews;

        for (final View item : cl) {
            switch (item.getId()) {
                case R.id.applySettings:
                    final Button bt = item.findViewById(R.id.applySettings);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Recorded on every apply, whether or not the theme selection changed.
                            PreferenceManager.getInstance().saveBoolean("USER_SELECTED_METHOD",true);

                            // Saves NIGHT_MODE and sets the app-wide night mode from whichever
                            // button is checked; for example, dark checked saves true and applies
                            // MODE_NIGHT_YES.
                            if (lightRadioBtn.isChecked()) {
                                PreferenceManager.getInstance().saveBoolean("NIGHT_MODE",false);
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            }
                            if (darkRadioBtn.isChecked()) {
                                PreferenceManager.getInstance().saveBoolean("NIGHT_MODE",true);
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            }

                            dialog.dismiss();

                            // Recreating only when themeFlag is set avoids restarting the activity
                            // when the user applies the choice that was already saved.
                            if (themeFlag) {
                                activity.recreate();
                            }
                        }
                    });
                    break;
                case R.id.lightRadioBtn:
                    lightRadioBtn = item.findViewById(R.id.lightRadioBtn);
                    break;
                case R.id.darkRadioBtn:
                    darkRadioBtn = item.findViewById(R.id.darkRadioBtn);
                    break;
                case R.id.themeRadioGroup:
                    final RadioGroup theme = item.findViewById(R.id.themeRadioGroup);
                    // Preselects from the saved NIGHT_MODE, whose default of false selects the
                    // light button.
                    if (PreferenceManager.getInstance().getBoolean("NIGHT_MODE",false)) {
                        theme.check(R.id.darkRadioBtn);
                    } else {
                        theme.check(R.id.lightRadioBtn);
                    }

                    // Attached after check(), so the preselection does not set themeFlag; any
                    // later user change does, even one that returns to the first option, so
                    // switching light to dark and back still recreates on apply.
                    theme.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            themeFlag = true;
                        }
                    });
                    break;
            }
        }
        dialog.show();
    }

    private void openChooseDeviceDialog() {
        final DialogWrapper dialog = new DialogWrapper(getContext(), 1);
        dialog.inflateLayout(R.layout.device_dialog);
        dialog.cancelable = true;

        final List<View> cl = dialog.allChildViews;

        for (final View item : cl) {
            switch (item.getId()) {
                case R.id.applyDevice:
                    final Button bt = item.findViewById(R.id.applyDevice);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                // Saves GTS_2_MINI from the checked button; for example, picking
                                // the mini saves true, and because that pick set deviceFlag the
                                // activity is then recreated.
                                if (gts2RadioBtn.isChecked()) {
                                    PreferenceManager.getInstance().saveBoolean("GTS_2_MINI",false);
                                }

                                if (gts2miniRadioBtn.isChecked()) {
                                    PreferenceManager.getInstance().saveBoolean("GTS_2_MINI",true);
                                }

                                dialog.dismiss();

                                if (deviceFlag) {
                                    activity.recreate();
                                }
                        }
                    });
                    break;
                case R.id.gts2miniRadioBtn:
                    gts2miniRadioBtn = item.findViewById(R.id.gts2miniRadioBtn);
                    break;
                case R.id.gts2RadioBtn:
                    gts2RadioBtn = item.findViewById(R.id.gts2RadioBtn);
                    break;
                case R.id.deviceRadioGroup:
                    final RadioGroup device = item.findViewById(R.id.deviceRadioGroup);
                    // Preselects the saved device, falling back to the non-mini button when
                    // GTS_2_MINI is absent.
                    if (PreferenceManager.getInstance().getBoolean("GTS_2_MINI",false)) {
                        device.check(R.id.gts2miniRadioBtn);
                    } else {
                        device.check(R.id.gts2RadioBtn);
                    }

                    // As with the theme group, attaching the listener after check() keeps the
                    // preselection from setting deviceFlag.
                    device.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            deviceFlag = true;
                        }
                    });
                    break;
            }
        }
        dialog.show();
    }

    private void openAdsOffDialog() {
        final DialogWrapper dialog = new DialogWrapper(getContext(), 1);
        dialog.inflateLayout(R.layout.ads_off_dialog);
        dialog.cancelable = true;

        final List<View> cl = dialog.allChildViews;
        for (final View item : cl) {
            switch (item.getId()) {
                case R.id.priceLabel:
                    final TextView priceLabel = item.findViewById(R.id.priceLabel);
                    // Joins the stored price with the message string; with no saved PAY_MONEY the
                    // label starts with "$1".
                    String priceFromSettings = PreferenceManager.getInstance().getString("PAY_MONEY","$1")+getString(R.string.turn_off_ads_mes);
                    priceLabel.setText(priceFromSettings);
                    break;
                case R.id.textView13:
                    final TextView textLabel = item.findViewById(R.id.textView13);
                    String textLabelText;
                    // When PAY_STATUS is true this shows the alternate text, and the pay button
                    // below is disabled, so billing cannot be started from this dialog.
                    if (PreferenceManager.getInstance().getBoolean("PAY_STATUS",false)) {
                        textLabelText = getString(R.string.turn_off_ads_text3);
                    } else {
                        textLabelText = getString(R.string.turn_off_ads_text);
                    }
                    textLabel.setText(textLabelText);
                    break;
                case R.id.doPay:
                    final Button doPay = item.findViewById(R.id.doPay);
                    if (PreferenceManager.getInstance().getBoolean("PAY_STATUS",false)) {
                        doPay.setEnabled(false);
                    }
                    doPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes the dialog first, then requires the kept activity to be a
                            // MainActivity to start billing.
                            dialog.dismiss();
                            ((MainActivity) activity).launchBilling();
                        }
                    });
                    break;
                case R.id.cancelSub:
                    final Button bt = item.findViewById(R.id.cancelSub);
                    // Cancel only closes the dialog; no preference is written.
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }
        dialog.show();
    }

    /**
     * Shows the tutorial layout; the one wired button only closes the dialog.
     */
    private void open111Dialog() {
        final DialogWrapper a11Dialog = new DialogWrapper(getContext(), 1);
        a11Dialog.inflateLayout(R.layout.activity_android11);
        a11Dialog.cancelable = true;

        final List<View> cl = a11Dialog.allChildViews;

        for (final View item : cl) {
            switch (item.getId()) {
                case R.id.android11button:
                    final Button bt = item.findViewById(R.id.android11button);
                    bt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            a11Dialog.dismiss();
                        }
                    });
                    break;
            }
        }
        a11Dialog.show();
    }

}
