/*
 * Drives the sign-in screen. Facebook, Foursquare and Google sign-in each start an external flow,
 * and the resulting token or code comes back through a callback or an onEvent handler. That
 * handler either registers a new account or, when the stored guest flag is set, migrates the guest
 * player to that provider. Each social entry point first checks that the terms were accepted; if
 * not, it records a numbered pending action and shows the terms dialog, and resumeLogin later
 * replays that action. Guest sign-in skips the terms check and stores the player id, guest flag
 * and anonymous token that later migrations read.
 */
package com.torrifen.app.foo.bar;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.JsonObject;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.LoginActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.MigratePayload;
import com.torrifen.app.backend.models.RegisterGuestModel;
import com.torrifen.app.mainviews.RegisterView;
import com.talratro.trumpet.R;

import java.util.Collections;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegisterPresenter extends ViewPresenter<RegisterView> {
    /**
     * Facebook result dispatcher. The login manager's callback is registered on it once, in the
     * constructor, and onActivityResult feeds it the results it needs.
     */
    private final CallbackManager callbackManager;
    private final LoginManager loginManager;

    /**
     * Package-visible so the Facebook objects can be supplied from outside; the public constructor
     * passes the SDK defaults.
     */
    RegisterPresenter(RegisterView view, CallbackManager callbackManager, LoginManager loginManager){
        super(view);
        this.callbackManager = callbackManager;
        this.loginManager = loginManager;
        loginManager.registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object o) {
                handleResult((LoginResult) o);
            }

            public void handleResult(LoginResult loginResult) {
                Log.i("facebook", "login success");
                // Only the access token string is used. It goes to the backend through the same
                // register-or-migrate path as the other providers.
                final AccessToken accessToken = loginResult.getAccessToken();
                loginWithFacebookToken(accessToken.getToken());
            }

            @Override
            public void onCancel() {
                Log.d("facebook", "canceled login");
            }

            @Override
            public void onError(FacebookException e) {
                Log.e("facebook", "login error", e);
                // Shows the SDK's own error message text to the user under a generic title.
                AlertDialogActivity.showInformDialog(RegisterPresenter.this.view.getContext(), AppUtils.getString(R.string.alert_title_ooops), e.getMessage());
            }
        });
    }

    public RegisterPresenter(RegisterView view){
        this(view, CallbackManager.Factory.create(), LoginManager.getInstance());
    }

    /**
     * With the guest flag set, the stored player id and auth token build the migrate payload so
     * the guest account is carried over; otherwise a plain Facebook registration is sent. Either
     * way the progress dialog stays up until LoginCallback hides it.
     */
    final void loginWithFacebookToken(String token) {
        view.showProgressDialog();
        if (PreferenceStore.getBoolean(PreferenceKey.IS_GUEST_ACCOUNT)) {
            final MigratePayload payload = new MigratePayload(PreferenceStore.getString(PreferenceKey.PLAYER_ID), PreferenceStore.getString(PreferenceKey.AUTH_TOKEN));
            marketApi.migrateFb(payload, token, new LoginCallback(token));
            feedback.trackEvent("migrate", "Facebook");
        } else {
            marketApi.registerFb(token, new LoginCallback(token));
            feedback.trackEvent("login", "Facebook");
        }
    }

    public void loginWithFacebook() {
        // pendingAction 1 tells resumeLogin to call this method again once the terms are accepted.
        if (!checkTos()) {
            pendingAction = 1;
            view.showTosDialog();
        } else {
            final Context context = view.getContext();
            // Nothing happens when the view's context is not an Activity, because the SDK login
            // screen is launched from one.
            if (context instanceof Activity) {
                final Activity activity = (Activity) context;
                loginManager.logInWithReadPermissions(activity, Collections.singletonList("public_profile"));
            }
        }
    }

    public void loginWithFoursquare() {
        if (!checkTos()) {
            pendingAction = 2;
            view.showTosDialog();
        } else {
            // As with Facebook, a context that is not an Activity makes this a no-op.
            final Context context = view.getContext();
            if (context instanceof Activity) {
                // REQUEST_FOURSQUARE_CONNECT marks the connect result. The token exchange below uses
                // REQUEST_FOURSQUARE_TOKEN.
                final Intent intent = FoursquareOAuth.getConnectIntent(context, "YOUR_FOURSQUARE_CLIENT_ID");
                ((Activity) context).startActivityForResult(intent, LoginActivity.REQUEST_FOURSQUARE_CONNECT);
            }
        }
    }

    public void loginWithGooglePlay() {
        if (!checkTos()) {
            pendingAction = 3;
            view.showTosDialog();
        } else {
            final Context context = view.getContext();
            // Any status other than SUCCESS stops the flow. The Play services error dialog is
            // shown if one exists for that status; otherwise a prompt about the missing package is
            // shown.
            final int playServiceStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
            if (playServiceStatus != ConnectionResult.SUCCESS) {
                if (context instanceof Activity) {
                    final Activity activity = (Activity) context;
                    final Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(playServiceStatus, activity, 17185);
                    if (errorDialog != null) errorDialog.show();
                    else {
                        AlertDialogActivity.showAppNotInstalled(activity, "com.google.android.gms", R.string.alert_message_app_not_installed);
                    }
                }
            } else {
                // On API 23 and later the account picker needs GET_ACCOUNTS. When the helper
                // reports it missing, the method returns and the picker is not shown on this call.
                if (Build.VERSION.SDK_INT >= 23 && !PermissionHelper.checkOrRequestPermission((Activity) view.getContext(), Manifest.permission.GET_ACCOUNTS)) {
                    return;
                }
                view.showAccountPicker();
            }
        }
    }

    /**
     * Shared success and failure handling for the three providers. It keeps the token or code that
     * was sent, because that value, not anything in the response, becomes the stored auth token.
     */
    class LoginCallback implements Callback {
        private final String token;

        public LoginCallback(String token) {
            this.token = token;
        }

        @Override
        public void success(Object o, Response response) {
            handleLogin((BaseResponse<JsonObject>) o, response);
        }

        public void handleLogin(final BaseResponse<JsonObject> baseResponse, final Response response) {
            // The token is stored before the detach check, so a login that completes after the
            // screen is gone still writes AUTH_TOKEN; only the UI steps are skipped.
            PreferenceStore.put(PreferenceKey.AUTH_TOKEN, token);
            if (!isDetached()) {
                view.hideProgressDialog();
                view.openMainActivity();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (!isDetached()) {
                view.hideProgressDialog();
                showError(error);
            }
        }
    }

    /**
     * Needs no terms acceptance. On success, the stored guest flag makes later social logins take
     * the migrate path instead of registering a fresh account.
     */
    public void loginAsGuest() {
        view.showProgressDialog();
        marketApi.registerAnonymous(new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleGuest((BaseResponse<RegisterGuestModel>) o, response);
            }

            public void handleGuest(BaseResponse<RegisterGuestModel> baseResponse, Response response) {
                final RegisterGuestModel registerGuestModel = baseResponse.getResponse();
                // The id and anonymous token saved here are the values MigratePayload is built
                // from in the provider flows.
                PreferenceStore.put(PreferenceKey.PLAYER_ID, registerGuestModel.getDetails().getId());
                PreferenceStore.put(PreferenceKey.IS_GUEST_ACCOUNT, true);
                PreferenceStore.put(PreferenceKey.AUTH_TOKEN, registerGuestModel.getAnonymousToken());
                if (!isDetached()) {
                    view.hideProgressDialog();
                    view.openMainActivity();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideProgressDialog();
                    showError(error);
                }
            }
        });
        // Tracked as soon as the request is handed off, before any result arrives.
        feedback.trackEvent("login", "Guest");
    }

    /**
     * Terms-accepted flag. It starts false and is set only by resumeLogin, so every social login
     * before that shows the terms dialog.
     */
    private Boolean ready = false;

    private boolean checkTos() {
        // Checks for null before unboxing; null counts as not accepted.
        return ready != null && ready;
    }

    /**
     * Guarded by isRegistered so a repeated call does not register a second time;
     * unregisterEventBus mirrors this guard.
     */
    public void registerEventBus() {
        final EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void unregisterEventBus() {
        final EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Starts the Foursquare token exchange for the given code. It does nothing when the context is
     * not an Activity.
     */
    public void exchangeFoursquareToken(String token) {
        final Context context = view.getContext();
        if (context instanceof Activity) {
            final Intent intent = FoursquareOAuth.getTokenExchangeIntent(context, "YOUR_FOURSQUARE_CLIENT_ID", "YOUR_FOURSQUARE_CLIENT_SECRET", token);
            ((Activity) context).startActivityForResult(intent, LoginActivity.REQUEST_FOURSQUARE_TOKEN);
        }
    }

    /**
     * The held name is passed as the code for the Foursquare token exchange.
     */
    public void onEvent(NameHolder name) {
        exchangeFoursquareToken(name.getName());
    }

    /**
     * Receives the Foursquare token. When AppUtils.isEmpty reports it empty, an unknown-error
     * dialog is shown and nothing is sent; otherwise the guest is migrated or a new account is
     * registered, as on the Facebook path.
     */
    public void onEvent(TextHolder text2) {
        final String text = text2.getText();
        if (AppUtils.isEmpty(text)) {
            view.showDialog(AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_unknown_error));
        } else {
            view.showProgressDialog();
            if (PreferenceStore.getBoolean(PreferenceKey.IS_GUEST_ACCOUNT)) {
                final MigratePayload payload = new MigratePayload(PreferenceStore.getString(PreferenceKey.PLAYER_ID), PreferenceStore.getString(PreferenceKey.AUTH_TOKEN));
                feedback.trackEvent("migrate", "Foursquare");
                marketApi.migrateFs(payload, text, new LoginCallback(text));
            } else {
                feedback.trackEvent("login", "Foursquare");
                marketApi.register(text, new LoginCallback(text));
            }
        }
    }

    /**
     * Receives the Google code. Unlike the Foursquare handler, this one sends the code without an
     * emptiness check.
     */
    public void onEvent(CodeHolder code2) {
        final String code = code2.getCode();
        view.showProgressDialog();
        if (PreferenceStore.getBoolean(PreferenceKey.IS_GUEST_ACCOUNT)) {
            final MigratePayload payload = new MigratePayload(PreferenceStore.getString(PreferenceKey.PLAYER_ID), PreferenceStore.getString(PreferenceKey.AUTH_TOKEN));
            feedback.trackEvent("migrate", "GooglePlus");
            marketApi.migrateGp(payload, code, new LoginCallback(code));
        } else {
            feedback.trackEvent("login", "GooglePlus");
            marketApi.registerGp(code, new LoginCallback(code));
        }
    }

    /**
     * pendingAction 4. Once the terms are accepted, this shows the guest account dialog instead of
     * starting a provider.
     */
    public void retryAfterPermission() {
        if (!checkTos()) {
            pendingAction = 4;
            view.showTosDialog();
        } else {
            view.showGuestAccountDialog();
        }
    }

    public void resumeLogin() {
        // The flag is set before the switch so the replayed method passes checkTos instead of
        // showing the terms dialog again. Example: a Foursquare tap before acceptance stores 2, so
        // accepting the terms then calls loginWithFoursquare. With 0, nothing is replayed.
        ready = Boolean.TRUE;
        switch (pendingAction) {
            case 1:
                loginWithFacebook();
                break;
            case 2:
                loginWithFoursquare();
                break;
            case 3:
                loginWithGooglePlay();
                break;
            case 4:
                retryAfterPermission();
                break;
        }
    }

    // action to run again from resumeLogin()
    private Integer pendingAction = 0;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards each activity result to the Facebook dispatcher; Foursquare and Play results
        // are not handled here.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
