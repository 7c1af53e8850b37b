package app.dialog;

/**
 * Receive result callbacks from ConfirmDialog
 */
public interface ConfirmDialogListener
{
	/**
	 * Receives the dialog itself, so the listener can dismiss it or tell it apart from others.
	 */
	void onConfirmed(ConfirmDialog fragment);

}
