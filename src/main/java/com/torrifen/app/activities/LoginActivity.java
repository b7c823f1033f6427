package com.torrifen.app.activities;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.foursquare.android.nativeoauth.FoursquareOAuth;
import com.torrifen.app.customviews.SplashScreenView;
import com.torrifen.app.foo.bar.CodeHolder;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.NameHolder;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.TextHolder;
import com.torrifen.app.mainviews.RegisterView;

/**
 * The launcher: the splash, then the register screen. A stored login goes on to MainActivity; an
 * ended guest account gets the register screen's migrate variant. Sign-in results come back here:
 * Facebook's through RegisterView, Foursquare's and Google's posted for RegisterPresenter.
 */
public class LoginActivity extends AbstractLandlordActivity {

    /** Request codes RegisterPresenter and RegisterView start the sign-ins with. */
    public static final int REQUEST_FOURSQUARE_CONNECT = 2;
    public static final int REQUEST_FOURSQUARE_TOKEN = 3;
    public static final int REQUEST_GOOGLE_ACCOUNT = 1000;

    static final long SPLASH_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private RegisterView registerView;

    /** Back to the login screen as the only one in the task. */
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean endedGuest = PreferenceStore.getBoolean(PreferenceKey.IS_END_GUEST_ACCOUNT);
        if (!endedGuest && PreferenceStore.getString(PreferenceKey.AUTH_TOKEN) != null) {
            Intent main = MainActivity.createIntent(this);
            String redirect = getIntent().getStringExtra("redirect");
            if (redirect != null) {
                main.putExtra("redirect", redirect);
            }
            startActivity(main);
            finish();
            return;
        }
        registerView = new RegisterView(this);
        if (endedGuest) {
            PreferenceStore.remove(PreferenceKey.IS_END_GUEST_ACCOUNT);
            registerView.showMigrationScreen();
            setContentView(registerView);
        } else {
            setContentView(new SplashScreenView(this));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setContentView(registerView);
                }
            }, SPLASH_MILLIS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (registerView == null) {
            return;
        }
        registerView.onActivityResult(requestCode, resultCode, data);
        EventBus bus = EventBus.getDefault();
        if (requestCode == REQUEST_FOURSQUARE_CONNECT && resultCode == RESULT_OK) {
            bus.post(new NameHolder(FoursquareOAuth.getAuthCodeFromResult(resultCode, data).getCode()));
        } else if (requestCode == REQUEST_FOURSQUARE_TOKEN) {
            bus.post(new TextHolder(FoursquareOAuth.getTokenFromResult(resultCode, data).getAccessToken()));
        } else if (requestCode == REQUEST_GOOGLE_ACCOUNT && resultCode == RESULT_OK && data != null) {
            bus.post(new CodeHolder(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)));
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (registerView != null) {
            registerView.detachPresenter();
        }
        super.onDestroy();
    }

    @Override
    protected String getFeedbackName() {
        return "Login";
    }
}
