/*
 * Contract a view implements so presenters can show toasts, dialogs, a blocking progress dialog
 * and an inline loading indicator; getContext matches View.getContext, so Android views satisfy it
 * without extra code.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public interface MessageView {

    public enum ToastLength {
        LENGTH_SHORT(Toast.LENGTH_SHORT),
        LENGTH_LONG(Toast.LENGTH_LONG);
        private final int duration;

        ToastLength(int duration) {
            this.duration = duration;
        }

        /**
         * message is a string resource id; duration is the Toast constant stored by this enum
         * value.
         */
        public void show(@NonNull Context context, int message) {
            Toast.makeText(context, message, duration).show();
        }
    }

    /**
     * Show toast message
     */
    public void showToast(int message, @NonNull ToastLength duration);


    /**
     * Show dialog
     */
    void showDialog(String title, String description);

    Context getContext();

    public void showProgressDialog();

    public void hideProgressDialog();

    /**
     * Shows loading bar
     */
    public void showLoading();


    public void hideLoading();
}
