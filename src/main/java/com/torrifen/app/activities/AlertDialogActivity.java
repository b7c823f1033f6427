/*
 * Static helpers that build and show MaterialDialog prompts for an Activity or Context: upgrade
 * purchases, forced app upgrade, authentication errors, missing apps, tutorial notices, plain
 * information, yes/no confirmation and a bank prompt. Several helpers route through buildDialog,
 * which supplies the title, a blue OK button and either plain text or a WebView for HTML. The two
 * purchase dialogs call PlayerService2.submitPlayerAction and, on a NOT_ENOUGH_COINS error code,
 * chain into openBankDialog; on success they chain into showInformDialog. Where show() sits inside
 * a WindowManager.BadTokenException catch, a failed show is only logged and any returned Dialog is
 * null, so callers must handle null.
 */
package com.torrifen.app.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.foo.bar.ErrorsManager;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PlayerService2;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.talratro.trumpet.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AlertDialogActivity {

    /**
     * Non-cancelable yes/no prompt that submits the "tycoon" player action only when the user
     * confirms; No just closes the dialog without any request.
     */
    public static void showTycoonUpgradeDialog(PlayerService2 playerService, final ErrorsManager errorsManager, final Activity activity, String title, String content) {
        try {
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(AppUtils.getString(R.string.global_yes))
                    .negativeText(AppUtils.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // The confirm dialog is dismissed only inside the callbacks, so it
                            // stays on screen while the request is pending and stays open when the
                            // error is passed to ErrorsManager.
                            playerService.submitPlayerAction("tycoon", new Callback<Object>() {
                                @Override
                                public void success(Object objectResponse, Response response) {
                                    dialog.dismiss();
                                    showInformDialog(activity, AppUtils.getString(R.string.global_ok), AppUtils.getString(R.string.alert_message_bought_skill));

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // The error body is parsed only for HTTP errors, so network or
                                    // conversion failures go straight to ErrorsManager.
                                    if (error.getKind() == RetrofitError.Kind.HTTP) {
                                        ErrorBody errorBody = errorsManager.parseErrorBody(error);
                                        // NOT_ENOUGH_COINS replaces this dialog with the bank
                                        // prompt, whose text is formatted with the stored
                                        // LAWYER_UPGRADE_COST value; any other code, or an
                                        // unparseable body, goes to ErrorsManager.
                                        if (errorBody != null && "NOT_ENOUGH_COINS".equals(errorBody.getMeta().getLandlordErrorCode())) {
                                            dialog.dismiss();
                                            openBankDialog(activity, AppUtils.getString(R.string.alert_title_ooops),
                                                    AppUtils.getFormattedString(R.string.alert_message_not_enough_lawyers,
                                                            PreferenceStore.getLong(PreferenceKey.LAWYER_UPGRADE_COST)));
                                        } else {
                                            errorsManager.handleError(activity, error);
                                        }
                                    } else {
                                        errorsManager.handleError(activity, error);
                                    }
                                }
                            });
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showTycoonUpgradeDialog but submits the "lawyer" action, and the
     * not-enough-coins prompt uses a fixed message with no cost inserted.
     */
    public static void showLawyerUpgradeDialog(PlayerService2 playerService, final ErrorsManager errorsManager, final Activity activity, String title, String content) {
        try {
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(AppUtils.getString(R.string.global_yes))
                    .negativeText(AppUtils.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            playerService.submitPlayerAction("lawyer", new Callback<Object>() {
                                @Override
                                public void success(Object objectResponse, Response response) {
                                    dialog.dismiss();
                                    showInformDialog(activity, AppUtils.getString(R.string.global_ok), AppUtils.getString(R.string.alert_message_bought_skill));

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // Here the body is parsed before the kind is checked, and the
                                    // bank prompt is chosen only when the error is HTTP and a body
                                    // was parsed.
                                    ErrorBody errorBody = errorsManager.parseErrorBody(error);
                                    if (error.getKind() == RetrofitError.Kind.HTTP && errorBody != null) {
                                        if ("NOT_ENOUGH_COINS".equals(errorBody.getMeta().getLandlordErrorCode())) {
                                            dialog.dismiss();
                                            openBankDialog(activity, AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_not_enough_coins));
                                        } else {
                                            errorsManager.handleError(activity, error);
                                        }
                                    } else {
                                        errorsManager.handleError(activity, error);
                                    }

                                }
                            });
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking upgrade notice: it cannot be cancelled, so the only ways out are the two buttons,
     * and both end by finishing the activity.
     */
    public static Dialog showForceUpgradeDialog(final Activity activity, String message) {
        MaterialDialog dialog = null;
        try {
            final String title = AppUtils.getString(R.string.alert_title_upgrade);
            final String defaultMessage = AppUtils.getString(R.string.alert_message_upgrade);
            // A null or empty message (by AppUtils.isEmpty) falls back to the default upgrade
            // text.
            final String msg = AppUtils.isEmpty(message) ? defaultMessage : message;

            dialog = buildDialog(activity, title, msg)
                    .cancelable(false)
                    .neutralText(R.string.alert_action_go_store)
                    .positiveText(android.R.string.yes)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            activity.finish();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            // Opens the store page for the fixed package before finishing, so the
                            // user lands in the store rather than back in the app.
                            AppUtils.openPlayStore(activity, "com.talratro.trumpet");
                            activity.finish();
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Non-cancelable authentication error dialog; retryAction runs whichever button callback
     * fires, so the caller's retry happens whether or not the user visits settings.
     */
    public static Dialog showAuthErrorDialog(final Activity activity, final Runnable retryAction) {
        MaterialDialog dialog = null;
        try {
            final String title = AppUtils.getString(R.string.alert_title_authentication_error);
            final String message = AppUtils.getString(R.string.alert_message_authentication_error_android);

            dialog = new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(message)
                    .positiveText(android.R.string.yes)
                    .neutralText(R.string.alert_action_settings)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            // Retry is started first, then the dialog is cancelled and the system
                            // app-details screen is opened on top.
                            retryAction.run();
                            dialog.cancel();
                            goToSettings(activity);
                        }

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            retryAction.run();
                        }

                        @Override
                        public void onNegative(MaterialDialog dialog) {
                            super.onNegative(dialog);
                            retryAction.run();
                        }
                    })
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Cancelable notice that a required app is missing; the neutral button opens the store page
     * for the package passed in store, and Yes only closes the dialog.
     */
    public static Dialog showAppNotInstalled(final Activity activity, final String store, int messageRes) {
        MaterialDialog dialog = null;
        try {
            dialog = new MaterialDialog.Builder(activity)
                    .cancelable(true)
                    .title(R.string.alert_title_ooops)
                    .content(messageRes)
                    .positiveText(android.R.string.yes)
                    .neutralText(R.string.upgrade_go_to_store)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            dialog.cancel();
                            AppUtils.openPlayStore(activity, store);
                        }
                    })
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent with a "package:" URI for the fixed
     * package name, so the system settings page for this app opens.
     */
    private static void goToSettings(Activity activity) {
        Intent i = new Intent();
        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", "com.talratro.trumpet", null));
        activity.startActivity(i);
    }

    /**
     * Passes R.string.alert_title_tutorial_not_finished as the message text, while the title
     * always comes from tutorial_dialog_title, capitalized.
     */
    public static Dialog showTutorialNotFinished(final Context context) {
        return showTutorialNotFinished(context, R.string.alert_title_tutorial_not_finished);
    }

    public static Dialog showTutorialNotFinished(final Context context, int message) {
        return showTutorialNotFinished(context, AppUtils.getString(message));
    }

    public static Dialog showTutorialNotFinished(final Context context, String message) {
        return showInformDialog(context, AppUtils.capitalize(AppUtils.getString(R.string.tutorial_dialog_title)), message);
    }

    /**
     * Defaults to a non-cancelable dialog, so only the OK button closes it.
     */
    public static Dialog showInformDialog(final Context context, String title, String message) {
        return showInformDialog(context, title, message, false);
    }

    public static Dialog showInformDialog(final Context context, String title, String message, boolean cancelable) {
        MaterialDialog dialog = null;
        try {
            dialog = buildDialog(context, title, message)
                    .cancelable(cancelable)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Non-cancelable information dialog that runs action from onAny, so the action runs after
     * whichever button the user presses.
     */
    public static Dialog showInformDialog(final Context context, String title, String message, final Runnable action) {
        MaterialDialog dialog = null;
        try {
            dialog = buildDialog(context, title, message)
                    .cancelable(false)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onAny(MaterialDialog dialog) {
                            super.onAny(dialog);
                            action.run();
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }

    /**
     * Shared builder: the title and a blue OK button are always set; a null message leaves the
     * body empty.
     */
    private static MaterialDialog.Builder buildDialog(Context context, String title, String message) {
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(context)
                .title(title)
                .positiveText(R.string.global_ok)
                .positiveColor(context.getResources().getColor(R.color.primary_blue));

        if (message != null) {
            // The HTML test is case-insensitive and needs both markers, so
            // "<HTML><BODY>Hi</BODY></HTML>" goes to the WebView, while "<b>Hi</b>" is shown as
            // plain text with the tags visible.
            final String lowerMessage = message.toLowerCase();

            // HTML documents are rendered in a WebView instead of plain dialog content
            if (lowerMessage.contains("<html") && lowerMessage.contains("<body")) {
                final WebView webView = new WebView(context);
                webView.setId(R.id.webView);
                // A null base URL with inline data renders the markup as given; the WebView
                // becomes the dialog's custom view, which is wrapped in a scroll view.
                webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
                dialogBuilder.customView(webView, true);
            } else {
                dialogBuilder.content(message);
            }
        }
        return dialogBuilder;
    }

    /**
     * Cancelable yes/no prompt whose text is the string resource resId formatted with data;
     * onConfirm runs on Yes before the dialog is cancelled, and No or back run nothing.
     */
    public static Dialog showConfirmDialog(final Context context, final Runnable onConfirm, int resId, Object ... data) {
        return new MaterialDialog.Builder(context)
                .cancelable(true)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        onConfirm.run();
                        dialog.cancel();
                    }
                })
                .content(AppUtils.getFormattedString(resId, data))
                .show();
    }

    /**
     * Same confirmation flow as the resource overload, but with literal content text.
     */
    public static Dialog showConfirmDialog(final Context context, final Runnable onConfirm, String content) {
        return new MaterialDialog.Builder(context)
                .cancelable(true)
                .positiveText(android.R.string.yes)
                .negativeText(android.R.string.no)
                .positiveColorRes(R.color.primary_blue)
                .negativeColorRes(R.color.primary_blue)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        onConfirm.run();
                        dialog.cancel();
                    }
                })
                .content(content)
                .show();
    }

    /**
     * Non-cancelable yes/no prompt; Yes opens the bank screen through IntentFactory, and No only
     * closes the dialog.
     */
    public static void openBankDialog(final Activity activity, String title, String content) {
        try {
            new MaterialDialog.Builder(activity)
                    .cancelable(false)
                    .title(title)
                    .content(content)
                    .positiveText(AppUtils.getString(R.string.global_yes))
                    .negativeText(AppUtils.getString(R.string.global_no))
                    .positiveColor(activity.getResources().getColor(R.color.primary_blue))
                    .negativeColor(activity.getResources().getColor(R.color.primary_blue))
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(final MaterialDialog dialog) {
                            super.onPositive(dialog);
                            IntentFactory.openBank(activity);
                        }
                    })
                    .show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

}
