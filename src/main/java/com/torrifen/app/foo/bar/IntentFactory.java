/*
 * Builds the Intents the app uses to move between its screens and to reach outside apps. Most
 * methods return an Intent for the caller to start; only openBank starts an activity itself.
 * Models go into extras either as Gson JSON strings or through DetailActivity.createIntent, which
 * picks the detail screen, so each receiving activity must read its extras under the same keys and
 * parse them with the same types.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.talratro.trumpet.R;
import com.torrifen.app.activities.AssetOfferActivity;
import com.torrifen.app.activities.AssetsBuyTimerActivity;
import com.torrifen.app.activities.AssetsUpgradeActivity;
import com.torrifen.app.activities.DetailActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.activities.WatchVideoActivity;
import com.torrifen.app.activities.WebViewActivity;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

import cluifyshaded.scala.reflect.ClassTag;

/**
 * Explicit intents with an action, aimed at a component of this application; and the intents of
 * the app's screens, with the extras their activities read.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    /**
     * Takes the instance it is called for but keeps no state, so calling it has no effect.
     */
    public static void $init$(Object self) {
    }

    /**
     * The target class is taken from the ClassTag at runtime and the action is set afterwards;
     * self is not read, so any object may be passed.
     */
    public static <C> Intent intentWithAction(Object self, Context context, String action, ClassTag<C> tag) {
        return new Intent(context, tag.runtimeClass()).setAction(action);
    }

    /** Brings the main screen back to the front, showing the bank. */
    public static void openBank(Context context) {
        // Unlike the create methods, this starts the activity right away with the given context
        // instead of returning the intent.
        context.startActivity(MainActivity.createIntent(context, MainScreen.BANK));
    }

    /** The map in the given mode; the item goes under "PLAYER_ID" (a player's portfolio) or "propertyItem". */
    public static Intent createMapIntent(Context context, String title, MapMode mode, Serializable item) {
        Intent intent = new Intent(context, MapActivity.class)
                .putExtra(MapActivity.EXTRA_TITLE, title)
                .putExtra(MapActivity.EXTRA_MODE, mode);
        // In OTHER_PORTFOLIO mode the item is taken as a player id String and stored under
        // "PLAYER_ID"; in every other mode it is stored as a Serializable under "propertyItem".
        if (mode == MapMode.OTHER_PORTFOLIO) {
            return intent.putExtra("PLAYER_ID", (String) item);
        }
        return intent.putExtra("propertyItem", item);
    }

    public static Intent createWebViewIntent(Context context, String uri) {
        // The URI is passed as an unparsed String extra.
        return new Intent(context, WebViewActivity.class).putExtra("com.torrifen.app.customviews.WEB_VIEW_URI", uri);
    }

    public static Intent createViewUrlIntent(String uri) {
        // An implicit ACTION_VIEW intent with no component, so the system chooses the app that
        // handles the URI's scheme.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    public static Intent createFeedbackEmailIntent() {
        // ACTION_SENDTO with a mailto URI lets only mail apps match; the address and the subject
        // both come from string resources.
        return new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", AppUtils.getString(R.string.feedback_email), null))
                .putExtra(Intent.EXTRA_SUBJECT, AppUtils.getString(R.string.feedback_email_subject));
    }

    public static Intent createWatchVideoIntent(Context context) {
        // The boolean extra is always true.
        return new Intent(context, WatchVideoActivity.class).putExtra(WatchVideoActivity.intentExtra, true);
    }

    public static Intent createAssetOfferIntent(long fullPrice, long shares, AssetItem asset, ShareHoldersOwners.ShareHolderUser user, Context context) {
        // The asset and the shareholder go in as JSON strings, so the receiving activity must
        // parse them with matching types; the price and share count go in as plain long extras.
        Gson gson = new Gson();
        return new Intent(context, AssetOfferActivity.class)
                .putExtra("fullPrice", fullPrice)
                .putExtra("shares", shares)
                .putExtra("assetItem", gson.toJson(asset))
                .putExtra("shareholderUser", gson.toJson(user));
    }

    public static Intent createAssetBuyTimerIntent(AssetItem asset, AssetTimerModel timer, Context context) {
        // Both timer screens get the same extras and differ only in the activity they target.
        return assetTimerIntent(context, AssetsBuyTimerActivity.class, asset, timer);
    }

    public static Intent createAssetUpgradeIntent(AssetItem asset, AssetTimerModel timer, Context context) {
        return assetTimerIntent(context, AssetsUpgradeActivity.class, asset, timer);
    }

    /** The ids are copied into a list, as the upgrade screen reads an ArrayList. */
    public static Intent createAssetUpgradeWithUpgradesIntent(AssetItem asset, AssetTimerModel timer, Set<String> upgradesIds, Context context) {
        // Builds on createAssetUpgradeIntent, so it carries assetItem and assetTimerModel too; the
        // ids keep whatever iteration order the given Set has.
        return createAssetUpgradeIntent(asset, timer, context).putExtra("upgradesIds", new ArrayList<>(upgradesIds));
    }

    /**
     * A new Gson is made for each call; the keys are the same for both timer activities.
     */
    private static Intent assetTimerIntent(Context context, Class<?> activity, AssetItem asset, AssetTimerModel timer) {
        Gson gson = new Gson();
        return new Intent(context, activity)
                .putExtra("assetItem", gson.toJson(asset))
                .putExtra("assetTimerModel", gson.toJson(timer));
    }

    public static Intent createAssetValuationIntent(AssetItem asset, Context context) {
        // Each detail-screen method here hands DetailActivity.createIntent its Screen value and
        // item; among these six wrappers only the Screen value and the item type differ.
        return DetailActivity.createIntent(context, DetailActivity.Screen.VALUATION, asset);
    }

    public static Intent createShareholdersListIntent(AssetItem asset, Context context) {
        return DetailActivity.createIntent(context, DetailActivity.Screen.SHAREHOLDERS, asset);
    }

    public static Intent createPortfolioDetailsIntent(Context context, PropertyItem property) {
        return DetailActivity.createIntent(context, DetailActivity.Screen.PORTFOLIO_DETAILS, property);
    }

    public static Intent createMarketplaceDetailsIntent(Context context, MarketplaceItem item) {
        return DetailActivity.createIntent(context, DetailActivity.Screen.MARKETPLACE_DETAILS, item);
    }

    public static Intent createOfferDetailsIntent(Context context, PropertyOfferItem offer) {
        return DetailActivity.createIntent(context, DetailActivity.Screen.OFFER_DETAILS, offer);
    }

    public static Intent createUpgradeDetailsIntent(Context context, UpgradeItem upgrade) {
        return DetailActivity.createIntent(context, DetailActivity.Screen.UPGRADE_DETAILS, upgrade);
    }

    /** removeFriend: true offers to remove the player as a friend, false to add, null neither. */
    public static Intent createPlayersPortfolioIntent(Context context, String playerId, String name, Boolean removeFriend) {
        // No item is passed; the player is identified by the id and name extras instead.
        Intent intent = DetailActivity.createIntent(context, DetailActivity.Screen.PLAYERS_PORTFOLIO, null)
                .putExtra(DetailActivity.EXTRA_PLAYER_ID, playerId)
                .putExtra(DetailActivity.EXTRA_PLAYER_NAME, name);
        // For null the remove-friend extra is left out entirely, so the detail screen can tell
        // "neither" apart from false only by the extra being absent.
        return removeFriend == null ? intent : intent.putExtra(DetailActivity.EXTRA_REMOVE_FRIEND, removeFriend.booleanValue());
    }
}
