package com.torrifen.app.foo.bar;

import android.app.Dialog;
import android.content.Context;

import com.torrifen.app.activities.AlertDialogActivity;
import com.talratro.trumpet.R;

/**
 * Dialogs of the app that several screens show.
 */
public final class AppDialogs {

    private AppDialogs() {
    }

    /**
     * Tells a guest that the action needs an account signed in with Facebook, Google or Foursquare.
     */
    public static Dialog showGuestAccountDialog(Context context) {
        return AlertDialogActivity.showInformDialog(context, AppUtils.getString(R.string.alert_title_guest_only),
                AppUtils.getString(R.string.alert_message_guest_only), true);
    }

    /**
     * Asks the player to rate the game; Yes opens its store page.
     */
    public static Dialog showRateDialog(final Context context) {
        return AlertDialogActivity.showConfirmDialog(context, new Runnable() {
            @Override
            public void run() {
                AppUtils.openPlayStore(context, context.getPackageName());
            }
        }, AppUtils.getString(R.string.alert_message_rate));
    }
}
