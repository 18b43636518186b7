/*
 * Builds and shows an AlertDialog from a context, an optional inflated layout and a bit set of OK,
 * Cancel and option buttons. Call inflateLayout before show, because show hands customView to the
 * builder. inflateLayout also gathers every nested child view of the layout into allChildViews.
 * When shown, each requested button is rewired to call dismiss, and dismiss closes the dialog that
 * show built.
 */
package ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import dev.galrolor.gts2_watchface.R;


import java.util.ArrayList;
import java.util.List;

public class DialogWrapper {



        /**
         * Fields are public, so callers can change cancelable or the view before show reads them.
         */
        public Context context;
        public AlertDialog dialog;
        public boolean cancelable = true;
        public View customView;
        public List<View> allChildViews;
        public AlertDialog.Builder builder;
        /**
         * Bit 1 adds OK, bit 2 adds Cancel, bit 4 adds the option button; 3 gives OK and Cancel, 0
         * gives no buttons.
         */
        public int buttonFlags;


        /**
         * Only the builder is made here; the dialog itself is created in show.
         */
        public DialogWrapper(Context context, int buttonFlags) {
                this.context = context;
                this.builder = new AlertDialog.Builder(context);
                this.buttonFlags = buttonFlags;

        }

        public DialogWrapper inflateLayout(int layoutResId) {
                // With a non-Activity context nothing is inflated, so customView and allChildViews
                // stay as they were, null if never set.
                if (context instanceof Activity) {
                        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                        // Inflated with no parent, so the root's layout params are not resolved
                        // against a container.
                        customView = inflater.inflate(layoutResId, null);
                        List<View> childViews = new ArrayList<>();
                        // A layout whose root is a single View leaves allChildViews as an empty
                        // list.
                        if (customView instanceof ViewGroup) {
                                ViewGroup viewGroup = (ViewGroup) customView;
                                childViews.addAll(collectChildViews(viewGroup));
                        }
                        this.allChildViews = childViews;
                }
                return this;
        }

        /**
         * Returns this once the dialog is shown, or null only when builder has been set to null.
         */
        public DialogWrapper show() {
                if (builder != null) {
                        if (customView != null) {
                                builder.setView(customView);
                        }

                        builder.setCancelable(cancelable);

                        if ((buttonFlags & 1) == 1) {
                                // Buttons are added with no listener here; their click handling is
                                // set in onShow below.
                                builder.setPositiveButton(R.string.easy_native_dialog_btn_ok, null);
                        }

                        if ((buttonFlags & 2) == 2) {
                                builder.setNegativeButton(R.string.easy_native_dialog_btn_cancel, null);
                        }

                        if ((buttonFlags & 4) == 4) {
                                builder.setNeutralButton(R.string.easy_native_dialog_btn_option, null);
                        }

                        dialog = builder.create();

                        // Buttons can be fetched only after the dialog is shown, so their
                        // listeners are attached in the show callback.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                @Override
                                public void onShow(DialogInterface dialogInterface) {
                                        if ((buttonFlags & 1) == 1) {
                                                // The same flag test as above guarantees this button
                                                // was added.
                                                Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                                button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                dismiss();
                                                        }
                                                });
                                        }
                                        if ((buttonFlags & 2) == 2) {
                                                Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                                button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                dismiss();
                                                        }
                                                });
                                        }
                                        if ((buttonFlags & 4) == 4) {
                                                Button button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                                button.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                                dismiss();
                                                        }
                                                });
                                        }
                                }
                        });

                        dialog.show();

                        return this;
                }
                return null;
        }

        /**
         * Does nothing if show has not created a dialog yet.
         */
        public void dismiss() {
                if (dialog != null) {
                        dialog.dismiss();
                }
        }

        /**
         * Walks the tree depth-first, adding each child before its own descendants; the group
         * passed in is not included. A root holding A, which holds B, followed by C gives [A, B,
         * C].
         */
        public final List<View> collectChildViews(ViewGroup viewGroup) {
                List<View> childViews = new ArrayList<>();

                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                        View childView = viewGroup.getChildAt(i);
                        childViews.add(childView);

                        if (childView instanceof ViewGroup) {
                                // Если дочерний элемент также является ViewGroup, то собираем его дочерние View рекурсивно
                                childViews.addAll(collectChildViews((ViewGroup) childView));
                        }
                }

                return childViews;
        }



}
