/*
 * Shows a warning dialog with a title, a message, an alert icon and an OK button, all built and
 * displayed in a single call to showAlert.
 */
package com.lanlabex.runnery.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lanlabex.runnery.R;

public class WarningDialog {

    /**
     * Assigned from the result of the builder's show() call so the OK listener can dismiss the
     * dialog; the listener only runs once the dialog is on screen.
     */
    private static android.app.AlertDialog alertDialog;

    public static void showAlert(final Activity activity) {
        alertDialog = new android.app.AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.warning_dialog_title))
                .setMessage(activity.getResources().getString(R.string.warning_dialog_message))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
