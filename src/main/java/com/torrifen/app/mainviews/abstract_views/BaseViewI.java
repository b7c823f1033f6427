/*
 * Contract for screens that can show toasts, messages, loading and error states, and can expose
 * their Context. The TOAST enum wraps the Android toast durations, so callers choose a length
 * without using Toast constants.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public interface BaseViewI {

    /**
     * message is a string resource id; the TOAST value decides how long it stays.
     */
    public void showToast(int message, @NonNull TOAST toast);

    public void showMessage(String title, String body);

    /*
     * gets Context
     */
    public Context getContext();

    public void showLoading();

    public void hideLoading();

    public void showError();

    public void hideError();

    public enum TOAST {
        LENGTH_SHORT(Toast.LENGTH_SHORT), LENGTH_LONG(Toast.LENGTH_LONG);

        private final int length;

        private TOAST(int length) {
            this.length = length;
        }

        /**
         * The message int is passed to Toast.makeText as a resource id, not as literal text.
         */
        public void show(@NonNull Context context, int message) {
            Toast.makeText(context, message, length).show();
        }
    }

}
