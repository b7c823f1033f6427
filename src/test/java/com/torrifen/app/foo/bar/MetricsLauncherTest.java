/*
 * Runs MetricsLauncher.startMetrics against a local MeasurementServer and checks what the
 * measurement reports to the server's control URL, and which service intents it starts with its
 * data counts. startMetrics finds the ConnectivityManager callback that the launcher registers.
 * The tests then play the system's answer on it: onAvailable with a cell Network, or
 * onUnavailable. Reports are read from server.reports, either at once or after awaitReport has
 * polled for them. startServer sets the control URL system property and a GPS fix, and stopServer
 * clears that property so it does not leak into other tests.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;

import com.quabebex.client.service.MetricsService;
import com.quabebex.server.MeasurementServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

@RunWith(RobolectricTestRunner.class)
public class MetricsLauncherTest {
    private MeasurementServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        server = new MeasurementServer();
        // The client reads its control server address from this property, so it must be set before
        // startMetrics runs.
        System.setProperty("quabebex.control.url", server.controlUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.25);
        fix.setLongitude(16.5);
        // The fix's latitude, 48.25, is what the reports must repeat in their LocationStatus.
        fix.setAccuracy(12f);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void stopServer() throws Exception {
        System.clearProperty("quabebex.control.url");
        server.stop();
    }

    @Test
    public void startMetricsReportsTheMeasuredFiguresToTheControlServer() throws Exception {
        Network cell = startMetricsOnCellNetwork();

        MeasurementServer.Report burst = report("ReportBurst");
        // The burst id links this report to the server's own records of that burst: packet count,
        // port and datagrams sent.
        int burstId = Integer.parseInt(burst.text("BurstId"));
        assertEquals(server.packetsPerBurst, (int) server.burstPackets.get(burstId));
        assertEquals(server.burstPorts.get(burstId).toString(), burst.text("Port"));
        assertEquals("48.25", burst.text("LocationStatus", "Lat"));
        // The extra data must be exactly a txRate and an rxRate, each a number that may be
        // negative or in exponent form.
        assertTrue(burst.text("ExtraData").matches("txRate=[-0-9.E]+&rxRate=[-0-9.E]+"));
        assertTrue(Integer.parseInt(burst.text("InitialDelay")) >= 0);

        MeasurementServer.Report received = report("ReceivedBurst");
        // The received report lists one datagram per packet that the server sent in its first
        // burst, separated by commas.
        assertEquals((int) server.burstsSent.get(0), received.text("Datagrams").split(",").length);
        assertEquals(burst.text("DeviceId"), received.text("DeviceId"));

        MeasurementServer.Report download = report("ReportDownload");
        assertEquals(server.downloadsServed.get(0).toString(), download.text("Size"));
        assertEquals(burst.text("TestId"), download.text("TestId"));
        // Two sockets were bound to the cell network, which shows that both parts of the
        // measurement used the granted network.
        assertEquals(2, shadowOf(cell).boundSocketCount());

        // This is the payload expected in each direction. For example, 10 packets of 1000 bytes
        // would give 10000.
        int bytes = server.packetsPerBurst * server.packetSize;
        // The count intents arrive in this order: transmitted, then received, then a received
        // count of zero packets with the download size as bytes.
        assertEquals("transmitted " + server.packetsPerBurst + ":" + bytes, nextCount());
        assertEquals("received " + server.burstsSent.get(0) + ":" + bytes, nextCount());
        assertEquals("received 0:" + download.text("Size"), nextCount());
        // Once it has finished, the launcher has unregistered its network callback.
        assertTrue(shadowOf(app.getSystemService(ConnectivityManager.class)).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void aRefusedReportQueuesADeadzoneThatMetricsServiceReports() throws Exception {
        // The server refuses reports only while metrics start. It is reset afterward so that the
        // later deadzone report is accepted.
        server.reportsRefused = true;
        startMetricsOnCellNetwork();
        server.reportsRefused = false;
        Intent deadzone = shadowOf(app).getNextStartedService();
        assertEquals("deadzone", deadzone.getDataString());

        // Running the queued intent through MetricsService sends the saved deadzone to the server.
        Robolectric.buildService(MetricsService.class, deadzone).create().startCommand(0, 1);
        MeasurementServer.Report report = awaitReport("ReportDeadzones");
        assertEquals(1, report.count("Deadzone"));
        // The deadzone keeps the location of the failed run.
        assertEquals("48.25", report.text("Deadzones", "Deadzone", "LocationStatus", "Lat"));
    }

    @Test
    public void withNoCellNetworkTheMeasurementRunsOnTheDefaultOne() throws Exception {
        // With no cell network granted, the measurement still runs and reports its burst.
        startMetrics().onUnavailable();
        assertEquals("ReportBurst", awaitReport("ReportBurst").method);
    }

    /** Starts metrics as the buy-properties screen does, then plays the system granting the cell network. */
    private Network startMetricsOnCellNetwork() throws Exception {
        // This creates a network object that the callback hands over as the granted cell network.
        Network cell = ShadowNetwork.newInstance(7);
        startMetrics().onAvailable(cell);
        return cell;
    }

    /** Starts metrics as the buy-properties screen does: the callback of its cell network request. */
    private ConnectivityManager.NetworkCallback startMetrics() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MetricsLauncher.startMetrics(activity);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // It waits up to 600 rounds of 50 ms, about thirty seconds, for the launcher to register
        // its network request.
        for (int i = 0; i < 600 && shadowOf(connectivity).getNetworkCallbacks().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The first registered callback is taken as the launcher's. If none was registered,
        // iterator().next() throws.
        return shadowOf(connectivity).getNetworkCallbacks().iterator().next();
    }

    private String nextCount() {
        Intent intent = shadowOf(app).getNextStartedService();
        // The data string names the direction, and the datacount extra carries the count, for
        // example "transmitted 10:10000".
        return intent.getDataString() + " " + intent.getStringExtra("datacount");
    }

    private MeasurementServer.Report report(String method) {
        // The first report with this method is returned, in the order the server received them.
        for (MeasurementServer.Report report : server.reports) {
            if (report.method.equals(method)) {
                return report;
            }
        }
        throw new AssertionError("no " + method);
    }

    private MeasurementServer.Report awaitReport(String method) throws Exception {
        // This waits only until any report exists, then searches by method, so the wanted report
        // must already be among those received.
        for (int i = 0; i < 200 && server.reports.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return report(method);
    }
}
