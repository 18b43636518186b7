/*
 * Lays out the dialog top to bottom: the icon, the bold title, the text, the custom view and, when
 * any button has a text, a row of up to three buttons. Each button's click goes to a
 * ClickDispatcher that holds its kind and this dialog. The dismiss handler reads dismissListener
 * when the dialog is dismissed, not when it is built, and passes it the root layout.
 */
package ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.DismissListener;

/**
 * A plain dialog of a title, a text, an optional icon and custom view, and up to three buttons
 * whose clicks reach their OnActionListeners through ClickDispatcher. Every part after the text
 * may be null, and a button is shown only when it has a text.
 */
public class Dialog extends android.app.Dialog {

    /**
     * Public and mutable, and kept in the dialog itself, since ClickDispatcher is handed the
     * dialog rather than a listener.
     */
    public OnActionListener positiveListener;
    public OnActionListener negativeListener;
    public OnActionListener neutralListener;
    public DismissListener dismissListener;

    public final LinearLayout root;

    public Dialog(Context context, int themeResId, CharSequence title, CharSequence text,
                  Drawable icon, View customView,
                  CharSequence positiveText, OnActionListener positiveListener,
                  CharSequence negativeText, OnActionListener negativeListener,
                  CharSequence neutralText, OnActionListener neutralListener,
                  DismissListener dismissListener,
                  Integer titleColor, Integer textColor, Integer buttonColor, Typeface typeface) {
        super(context, themeResId);
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
        this.neutralListener = neutralListener;
        this.dismissListener = dismissListener;

        // 16 dp in pixels; a density of 2.0 gives 32 px, and the cast truncates, so 1.3 gives 20
        // rather than 20.8.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            root.addView(iconView);
        }
        // The title and text views are always added, even when their text is null, so the layout
        // keeps the same order.
        root.addView(textView(context, title, titleColor, typeface, true));
        root.addView(textView(context, text, textColor, typeface, false));
        if (customView != null) {
            root.addView(customView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, positiveText, 0, buttonColor, typeface);
        addButton(buttons, negativeText, 1, buttonColor, typeface);
        addButton(buttons, neutralText, 2, buttonColor, typeface);
        // The row is added only when at least one button was made, so a dialog without button
        // texts shows no empty row.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        setContentView(root);
        setOnDismissListener(d -> {
            // Checked at dismiss time, so a listener set or cleared after construction is the one
            // used, and null means nothing happens.
            if (this.dismissListener != null) {
                this.dismissListener.onDismiss(root);
            }
        });
    }

    private static TextView textView(Context context, CharSequence text, Integer color, Typeface typeface,
                                     boolean bold) {
        TextView view = new TextView(context);
        view.setText(text);
        if (color != null) {
            view.setTextColor(color);
        }
        // The style is applied whatever typeface is given, even null, unlike in addButton, where a
        // null typeface leaves the button's font unchanged.
        view.setTypeface(typeface, bold ? Typeface.BOLD : Typeface.NORMAL);
        return view;
    }

    /**
     * Kind 0, 1 and 2 are the positive, negative and neutral buttons, as ClickDispatcher reads them.
     */
    private void addButton(LinearLayout buttons, CharSequence text, int kind, Integer color, Typeface typeface) {
        // Only null skips a button; an empty text still makes one.
        if (text == null) {
            return;
        }
        Button button = new Button(getContext());
        button.setText(text);
        if (color != null) {
            button.setTextColor(color);
        }
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        // Each button gets its own dispatcher carrying its kind and this dialog.
        button.setOnClickListener(new ClickDispatcher(kind, this));
        buttons.addView(button);
    }
}
