/*
 * Opens MapActivity on the player's own portfolio and checks that the map shows one marker per
 * owned venue, that a later location fix reloads those markers in place, and that tapping an info
 * window opens the property's details. setUp starts the server, gives the new player two venues
 * and stores the player's token and id. It also grants fine location and sets a GPS fix, so the
 * activity has a position when it starts. The test gets the GoogleMap through the map fragment's
 * async callback, then drives the looper with idleUntil.
 */
package com.torrifen.app.foo.bar;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.DetailActivity;
import com.torrifen.app.activities.MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server even though the
     * field is created inline.
     */
    private final GameServer server = new GameServer();
    private Application app;
    private ActivityController<MapActivity> map;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppController.setServerUrl(server.start());
        Game.Player player = server.addPlayer("Ann", "Lee");
        // Each venue is added to the server and then given to the player, so the portfolio holds
        // exactly two properties, which is the marker count expected.
        server.give(player.id, server.addVenue("Blue Cafe", "food", 48.25, 16.5, 200_000).id, 300);
        server.give(player.id, server.addVenue("Corner Shop", "shop", 48.26, 16.51, 300_000).id, 200);
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, player.id);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last-known fix sits at the first venue's coordinates, 48.25 and 16.5.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.25, 16.5));
    }

    @After
    public void tearDown() {
        if (map != null) {
            map.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void ownPortfolioMapHasOneMarkerPerPropertyAndAMarkerOpensItsDetails() throws Exception {
        // SELF_PORTFOLIO tells the map to show the stored player's own properties; the last
        // argument is left null.
        Intent intent = IntentFactory.createMapIntent(app, "Portfolio", MapMode.SELF_PORTFOLIO, null);
        map = Robolectric.buildActivity(MapActivity.class, intent).setup();
        MapActivity activity = map.get();
        final List<GoogleMap> maps = new ArrayList<>();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentByTag("map")).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                maps.add(map);
            }
        });
        // This waits until the map is ready and both properties appear as markers.
        idleUntil(() -> !maps.isEmpty() && maps.get(0).getMarkers().size() == 2);

        // a new fix loads the markers again in place of the old ones
        final CameraUpdate first = maps.get(0).getCamera();
        // The main looper's clock moves 61 seconds ahead before the second fix is simulated, so
        // that fix arrives well after the first one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix(48.26, 16.52));
        // A new camera object shows that the activity handled the new fix.
        idleUntil(() -> maps.get(0).getCamera() != first);
        // The count is still two, not four, so the reload replaced the old markers instead of
        // adding to them.
        assertEquals(2, maps.get(0).getMarkers().size());

        Marker cafe = maps.get(0).getMarkers().get(0);
        // Tapping the first marker's info window must start DetailActivity on the
        // portfolio-details screen.
        maps.get(0).clickInfoWindow(cafe);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(DetailActivity.Screen.PORTFOLIO_DETAILS, details.getSerializableExtra(DetailActivity.EXTRA_SCREEN));
    }

    /**
     * Builds a GPS location at the given coordinates, stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
