/*
 * Static helpers used across the app: money, number, date and duration formatting, parsing of
 * typed money amounts, string resource lookup without a context, pixel conversion, keyboard
 * detection, network checks and opening an app's store page. init fills static screen metrics,
 * density and the money sign from a context. It must run before dpToPx, formatMoney or parseMoney
 * are used, because those read that state. Locale-aware helpers take the locale from
 * AppController, and the package-private WithLocale variants take it as an argument.
 */
package com.torrifen.app.foo.bar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.torrifen.app.AppController;
import com.talratro.trumpet.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * App Utils for conversions and common methods used in whole app
 */
public class AppUtils {

    /**
     * Display size in pixels, as read by init; zero until init runs.
     */
    public static int screenWidth, screenHeight;

    /**
     * Display density factor from init; dpToPx returns 0 until it is set.
     */
    static float density;

    /**
     * Prefix read from the money_sign string resource; null before init.
     */
    private static String moneySign = null;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        moneySign = context.getString(R.string.money_sign);
    }

    /**
     * Helper to get access to string resource without any context.
     */
    public static String getString(int stringID) {
        return AppController.getInstance().getResources()
                .getString(stringID);
    }

    /**
     * Replaces each numbered placeholder, starting at {1}, with String.valueOf of the matching
     * argument. For example, a resource "Won {1} of {2}" with arguments 3 and 5 gives "Won 3 of
     * 5". Every occurrence is replaced, and a placeholder with no matching argument stays as
     * written.
     */
    public static final String getFormattedString(int key, Object... args) {
        String res = AppController.getInstance().getResources()
                .getString(key);

        for (int i = 0; i < args.length; i++) {
            res = res.replace("{" + (i + 1) + "}", String.valueOf(args[i]));
        }
        return res;
    }

    public static String formatDateTime(Context context, long dateTime) {
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getLongDateFormat(context);
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(dateTime);

        // The time comes first, then the long date, both in the device's configured formats and
        // joined by " | ".
        return timeFormat.format(date) + " | " + dateFormat.format(date);
    }

    public static String formatMoney(long value) {
        return formatMoneyWithLocale(value, getLocale());
    }

    /**
     * Puts the money sign before the grouped number; for example, 1234567 with Locale.US gives the
     * sign followed by "1,234,567".
     */
    static String formatMoneyWithLocale(long value, Locale locale) {
        return moneySign + formatLongNumberWithLocale(value, locale);
    }

    public static String formatNumber(float value) {
        // A whole value prints with no decimals, so 5.0 gives "5". Any other value is rounded to
        // hundredths and printed with one decimal place, so 2.5 gives "2.5". The decimal separator
        // comes from the default locale.
        if (value == (int) value) {
            return String.format("%d", (int) value);
        } else {
            float rounded = Math.round(value * 100.0F) / 100.0F;

            return String.format("%.1f", rounded);
        }
    }

    public static Locale getLocale() {
        return AppController.getInstance().getLocale();
    }

    public static String formatPercent(float value) {
        return formatNumber(value) + "%";
    }

    public static String formatLongNumber(long number) {
        return formatLongNumberWithLocale(number, getLocale());
    }

    static String formatLongNumberWithLocale(long number, Locale locale) {
        // Grouping follows the locale; for example, 1234567 gives "1.234.567" with Locale.GERMANY.
        return NumberFormat.getNumberInstance(locale).format(number);
    }

    public static boolean isEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String defaultIfEmpty(String value, String def) {
        return isEmpty(value) ? def : value;
    }

    public static String orDash(String value) {
        return defaultIfEmpty(value, "-");
    }

    public static long parseMoney(CharSequence value) {
        return parseMoneyWithLocale(value, getLocale());
    }

    /**
     * Null or empty input returns 0 before the money sign is touched.
     */
    static long parseMoneyWithLocale(CharSequence sequence, Locale locale) {
        if (isEmpty(sequence)) {
            return 0L;
        }

        // The money sign, whitespace, commas and dots are all removed before parsing, so "1,234"
        // and "1.234" both become 1234.
        String input = sequence.toString()
                .replace(moneySign, "")
                .replaceAll("\\s", "")
                .replaceAll(",", "")
                .replaceAll("\\.", "")
                .trim();

        // Stays 0 when the remaining text does not start with a number, because a ParseException
        // is only printed.
        long result = 0L;
        try {
            NumberFormat nf = NumberFormat.getNumberInstance(locale);
            result = nf.parse(input).longValue();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Splits the milliseconds into days, hours, minutes and seconds by subtracting each larger
     * unit, then pads hours, minutes and seconds to two digits. Days and hours appear only when
     * they are non-zero. For example, 90461000 gives "1d:01:07:41", 3725000 gives "01:02:05" and
     * 65000 gives "01:05".
     */
    public static String formatDuration(long duration) {
        long days = TimeUnit.MILLISECONDS.toDays(duration);
        long hours = TimeUnit.MILLISECONDS.toHours(duration - TimeUnit.DAYS.toMillis(days));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(
                duration - (TimeUnit.DAYS.toMillis(days) + TimeUnit
                        .HOURS.toMillis(hours)));
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration
                - (TimeUnit.DAYS.toMillis(days) + TimeUnit.HOURS
                .toMillis(hours) + TimeUnit.MINUTES.toMillis(minutes)));

        String sMinutes = minutes < 10 ? String.format("0%d", minutes) : String.valueOf(minutes);
        String sSeconds = seconds < 10 ? String.format("0%d", seconds) : String.valueOf(seconds);
        String sHours = hours < 10 ? String.format("0%d", hours) : String.valueOf(hours);

        if (days > 0) {
            return String.format("%dd:%s:%s:%s", days, sHours, sMinutes, sSeconds);
        }

        if (hours > 0) {
            return String.format("%s:%s:%s", sHours, sMinutes, sSeconds);
        }

        return String.format("%s:%s", sMinutes, sSeconds);
    }

    /**
     * Shows the largest non-zero unit and drops smaller ones. With any hours it shows the hours,
     * plus the remaining minutes when they are positive; otherwise it shows whole minutes, or else
     * seconds. For example, 5430000 ms gives the hours plural for 1 followed by the minutes plural
     * for 30, and 90000 ms gives only the minutes plural for 1.
     */
    public static CharSequence formatDurationText(Context context, long duration) {
        Duration jtDuration = Duration.of(duration);

        Resources resources = context.getResources();

        int hours = (int) jtDuration.getHours();

        CharSequence text;
        if (hours != 0) {
            StringBuilder buf = new StringBuilder();
            buf.append(resources.getQuantityString(R.plurals.joda_time_android_duration_hours, hours, hours));

            int minutes = (int) jtDuration.getRemainingMinutes();
            if (minutes > 0) {
                buf.append(" ");
                buf.append(resources.getQuantityString(R.plurals.joda_time_android_duration_minutes,
                                                       minutes, minutes));
            }

            text = buf.toString();
        } else {
            int minutes = (int) jtDuration.getMinutes();
            if (minutes != 0) {
                text = resources.getQuantityString(R.plurals.joda_time_android_duration_minutes, minutes, minutes);
            } else {
                int seconds = (int) jtDuration.getSeconds();
                // Durations under one second reach this branch with seconds equal to 0.
                text = resources.getQuantityString(R.plurals.joda_time_android_duration_seconds, seconds, seconds);
            }
        }

        return text;
    }

    public static int dpToPx(int dip) {
        // The product is truncated, so 15 dp at density 1.5 gives 22 px.
        return (int) (dip * density);
    }

    public static void openPlayStore(Context context, String appPackageName) {
        // Tries the store app's market: URI first. If no activity handles it, the web details page
        // is opened instead, and if that also has no handler, the second ActivityNotFoundException
        // reaches the caller.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google" +
                    ".com/store/apps/details?id=" + appPackageName)));
        }
    }

    /**
     * The layout listener runs on every global layout pass, so the callback may report the same
     * state many times in a row. Nothing in this method removes the registration.
     */
    public static void addKeyboardListener(final View rootView, final AppUtils.KeyboardListener listener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();

                // This is the height hidden below the visible frame, and more than 200 counts as a
                // keyboard. For example, a root 1920 tall with a visible frame 1200 tall gives
                // 720, which is reported as shown. The 200 is raw pixels and is not scaled by
                // density.
                int keypadHeight = screenHeight - (r.bottom - r.top);

                if (keypadHeight > 200) {
                    listener.onKeyboardShown();

                } else {
                    listener.onKeyboardHidden();
                }
            }
        });
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so "hELLO" gives "Hello". The
     * string must not be empty, or charAt throws.
     */
    public static String capitalize(String string) {
        return Character.toUpperCase(string.charAt(0)) + string
                .substring(1).toLowerCase();
    }

    public static String capitalizeWords(String str) {
        // Splits on single spaces and passes each piece to capitalize. The input therefore must
        // not start with a space or contain two spaces in a row.
        String[] split = str.split(" ");
        for (int i = 0; i < split.length; i++) {
            split[i] = capitalize(split[i]);
        }

        return TextUtils.join(" ", split);
    }

    public interface KeyboardListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }

    /**
     * A millisecond span with whole-unit getters. Each getter divides by the unit's length and
     * truncates, so 5430000 ms gives 1 hour, 90 minutes and 5430 seconds.
     */
    static class Duration {

        private final long millis;

        /**
         * Obtains an instance from milliseconds.
         *
         * @param duration Milliseconds to be set as milliseconds.
         * @return Duration object corresponding to milliseconds.
         */
        public static Duration of(long duration) {
            return new Duration(duration);
        }

        private Duration(long millis) {
            this.millis = millis;
        }

        public final long getHours() {
            return millis / 3600000L;
        }

        public final long getMinutes() {
            return millis / 60000L;
        }

        /**
         * Minutes past the whole hours; for 5430000 ms this is 90 - 60 = 30.
         */
        public final long getRemainingMinutes() {
            return getMinutes() - 60L * getHours();
        }

        public final long getSeconds() {
            return millis / 1000L;
        }
    }

    /**
     * Return whether the network is currently connected.
     *
     * @param context Context used to get the ConnectivityManager
     * @return {@code true} if connected, {@code false} if disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which is reported as disconnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }


    /**
     * Returns the asset named "file" as Base64, or null when it cannot be read (no key is shipped:
     * the store still opens, and no sale passes its signature check).
     */
    public static String readAssetFile () {
        String key = "file";
        InputStream istream = null;
        try {
            istream = AppController.getInstance().getAssets().open(key);
            // The buffer is sized from available() and filled by a single read call before it is
            // encoded.
            int size = istream.available();
            byte[] buffer = new byte[size];
            istream.read(buffer);

            return Base64Encoder.encode(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (istream != null) {
                try {
                    istream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
