package app.dialog;

/**
 * Receive result callbacks from MonthYearPickerDialog
 */
public interface MonthYearPickerListener
{
	/**
	 * The month runs from 1 to 12, not the 0-based Calendar month.
	 */
	void onDateSet(int month, int year);

}
