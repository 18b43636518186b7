package app.ui.dialog;

import android.view.View;

/**
 * Listener notified when a dialog is dismissed.
 */
public interface DismissListener {

	/**
	 * Called when dialog is dismissed.
	 *
	 * @param dialog dialog which is dismissed
	 */
	void onDismiss(View dialog);
}
