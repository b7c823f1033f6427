package com.torrifen.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.squareup.picasso.Picasso;
import com.talratro.trumpet.R;
import com.torrifen.app.foo.bar.AppComponent;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.Preferences;

import java.util.Locale;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * The Application: builds the Dagger graph once, and hands out the image loader and the REST
 * adapter of the game server.
 */
public class AppController extends Application {

    /** System property holding the game server's base URL; read on every request. */
    public static final String SERVER_URL_PROPERTY = "trumpet.server.url";

    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080";

    /** The game server's base URL, read from {@link #SERVER_URL_PROPERTY} on every request. */
    public static final Endpoint SERVER = new Endpoint() {
        @Override
        public String getUrl() {
            return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        }

        @Override
        public String getName() {
            return "game server";
        }
    };

    private static AppController instance;

    private AppComponent graph;

    private Picasso picasso;

    public static AppController getInstance() {
        return instance;
    }

    public static void setServerUrl(String url) {
        System.setProperty(SERVER_URL_PROPERTY, url);
    }

    /**
     * A new adapter on the game server; every request carries the stored auth token in the
     * x-fs-token header, as the register calls do.
     */
    public static RestAdapter getRestAdapter() {
        return new RestAdapter.Builder()
                .setEndpoint(SERVER)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        request.addHeader("content-Type", "application/json");
                        String token = Preferences.getString(PreferenceKey.AUTH_TOKEN);
                        if (token != null) {
                            request.addHeader("x-fs-token", token);
                        }
                    }
                })
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        Preferences.init(this);
        FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
        FacebookSdk.sdkInitialize(this);
        graph();
    }

    public synchronized AppComponent graph() {
        if (graph == null) {
            graph = AppComponent.Factory.create((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        return graph;
    }

    public Locale getLocale() {
        return getResources().getConfiguration().locale;
    }

    public synchronized Picasso picasso() {
        if (picasso == null) {
            picasso = new Picasso.Builder(this).build();
        }
        return picasso;
    }

    /** Fonts shipped in assets/fonts. */
    public enum Font {
        Lovelo("fonts/Lovelo.ttf");

        private final String path;

        private Typeface typeface;

        Font(String path) {
            this.path = path;
        }

        public void applyTo(TextView textView, int style) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(getInstance().getAssets(), path);
            }
            textView.setTypeface(typeface, style);
        }
    }
}
