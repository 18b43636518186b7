/*
 * Routes a button click to one of a Dialog's three action listeners, picked by the kind fixed at
 * construction, and passes that dialog to it.
 */
package ui.dialog;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

	/**
	 * Kinds 0 to 2 cast target to Dialog, so any other type fails with ClassCastException on
	 * click.
	 */
	public final Object target;
	public final int kind;

	public ClickDispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// kind selects which of the dialog's button listeners is notified
		switch (kind) {
			case 0:
				Dialog dialog = (Dialog) target;
				OnActionListener positiveListener = dialog.positiveListener;

				// A listener left null makes this button's click do nothing.
				if (positiveListener != null) {
					positiveListener.onAction(dialog);
				}
				break;

			case 1:
				dialog = (Dialog) target;
				OnActionListener negativeListener = dialog.negativeListener;

				if (negativeListener != null) {
					negativeListener.onAction(dialog);
				}

				break;

			case 2:
				dialog = (Dialog) target;
				OnActionListener neutralListener = dialog.neutralListener;

				if (neutralListener != null) {
					neutralListener.onAction(dialog);
				}

				break;

			// Any kind outside 0 to 2 throws NullPointerException here, raised by throw null.
			default:
				throw null;
		}
	}
}
