package ui.dialog;

/**
 * Called when one of a Dialog's buttons is clicked.
 */
public interface OnActionListener {
    /**
     * The clicked dialog is passed in, so a listener needs no reference of its own.
     */
    void onAction(Dialog dialog);
}
