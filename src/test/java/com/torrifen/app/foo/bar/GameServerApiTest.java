/*
 * Calls the app's Retrofit-based service classes directly against a local GameServer and checks
 * both the returned models and their side effects in preferences. Before each test, startServer
 * builds a fresh server and a BaseInjectable that holds accountApi, marketApi and errorsManager.
 * Each call takes an Answer as its callback; await then idles the main looper until success or
 * failure stores a value. registerGuest runs first in every test, because its stored token is what
 * later calls run as.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.RegisterGuestModel;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubs.server.GameServer;

/** The app's service classes against the game server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameServerApiTest {

    private GameServer server;
    private BaseInjectable services;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        // The services are built on the application context because no activity is needed until a
        // dialog must be shown.
        services = new BaseInjectable(RuntimeEnvironment.getApplication(), false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Answers of one call: its value, or its error. Retrofit calls back on the main looper. */
    static class Answer<T> implements Callback<T> {
        /**
         * This stays null until one callback fires; it then holds either the success value or the
         * RetrofitError, and callers cast it to what they expect.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void success(T value, Response response) {
            result.set(value);
        }

        @Override
        public void failure(RetrofitError error) {
            result.set(error);
        }

        Object await() throws InterruptedException {
            // It waits up to 1000 rounds of idling and 10 ms sleeps, about ten seconds. If neither
            // callback ran, it returns null.
            for (int i = 0; i < 1000 && result.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return result.get();
        }
    }

    /**
     * This registers an anonymous player and returns its model. It also stores the player's token,
     * so that later calls in the test run as this guest.
     */
    private RegisterGuestModel registerGuest() throws InterruptedException {
        Answer<BaseResponse<RegisterGuestModel>> registered = new Answer<>();
        services.marketApi.registerAnonymous(registered);
        RegisterGuestModel guest = ((BaseResponse<RegisterGuestModel>) registered.await()).getResponse();
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, guest.getAnonymousToken());
        return guest;
    }

    @Test
    public void aGuestIsRegisteredAndFetched() throws Exception {
        RegisterGuestModel guest = registerGuest();
        // The server's own record confirms that the new player was created as a guest, not as a
        // full account.
        assertTrue(server.players.get(guest.getDetails().getId()).guest);

        Answer<PlayerInfoModel> fetched = new Answer<>();
        services.accountApi.fetchPlayerInfo(fetched);

        PlayerInfoModel info = (PlayerInfoModel) fetched.await();
        assertEquals(guest.getDetails().getId(), info.getDetails().getId());
        // fetchPlayerInfo must also copy the coin balance into preferences, so the stored value
        // has to equal the server's count for this player.
        assertEquals(server.players.get(guest.getDetails().getId()).coins, PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE));
    }

    @Test
    public void aSkillUpgradeWithoutCoinsReachesErrorsManagerAsNotEnoughCoins() throws Exception {
        // Coins are zeroed on the server after registration, so the next paid action is refused.
        server.players.get(registerGuest().getDetails().getId()).coins = 0;

        Answer<Object> upgraded = new Answer<>();
        services.accountApi.submitPlayerAction("tycoon", upgraded);
        // The refused action comes back through failure, so the answer holds a RetrofitError.
        RetrofitError error = (RetrofitError) upgraded.await();

        // parseErrorBody reads the JSON error body and exposes the server's code through its meta
        // part.
        assertEquals("NOT_ENOUGH_COINS", services.errorsManager.parseErrorBody(error).getMeta().getLandlordErrorCode());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // handleError returns true for this code and shows a dialog on the given activity, whose
        // text is checked next.
        assertTrue(services.errorsManager.handleError(activity, error));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Not enough coins", dialog.getContentView().getText().toString());
    }
}
