/*
 * Shows the given message briefly as a toast, using the short Android toast duration.
 */
package com.lanlabex.runnery.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToastMessage {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
