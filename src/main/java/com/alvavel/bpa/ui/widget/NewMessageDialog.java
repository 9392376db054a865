/*
 * Stores the button labels at construction so the two listener setters can attach each labelled
 * button later.
 */
package com.alvavel.bpa.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog announcing a new push message, with a positive and a negative button.
 */
public class NewMessageDialog extends AlertDialog {

	private String positiveText;
	private String negativeText;

	public NewMessageDialog(Context context, String title, String msg,
			String positiveText, String negativeText) {
		super(context);
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		setTitle(title);
		setMessage(msg);
	}

	/**
	 * Set listeners before show(), because AlertDialog places its buttons when the dialog is first
	 * created. A button whose setter is never called is not shown.
	 */
	public void setPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, positiveText, listener);
	}

	public void setNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, negativeText, listener);
	}
}
