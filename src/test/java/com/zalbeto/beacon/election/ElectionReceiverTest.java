/*
 * Robolectric tests that drive ElectionReceiver through real broadcasts on the application
 * context. One test sends an ordered vote broadcast carrying an empty votes bundle and checks that
 * this app's Vote ends up in it under the package name. The other sends two elected broadcasts,
 * first naming this app and then another package. After each, it checks isActive and the action of
 * the intent started for ElectionResultService.
 */
package com.zalbeto.beacon.election;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElectionReceiverTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final ElectionReceiver election = new ElectionReceiver();

    @Test
    public void anOrderedVoteBroadcastComesBackHoldingThisAppsVote() {
        Bundle initialExtras = new Bundle();
        // The initial result extras carry an empty votes bundle under the receiver's key; the vote
        // is read back from this bundle.
        initialExtras.putBundle(election.ExtraVotes(), new Bundle());
        // A one-element array lets the anonymous final receiver hand its result back to the
        // enclosing test method.
        final Bundle[] result = new Bundle[1];
        context.sendOrderedBroadcast(election.voteIntent(context), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This receiver runs last in the ordered chain, so these are the extras as the
                // earlier receivers left them; false asks for no new map to be made.
                result[0] = getResultExtras(false);
            }
        }, null, Activity.RESULT_OK, null, initialExtras);
        // Robolectric delivers broadcasts on the main looper, so it must be idled before result[0]
        // is read, or it is still null.
        shadowOf(Looper.getMainLooper()).idle();

        Vote vote = result[0].getBundle(election.ExtraVotes()).getParcelable(context.getPackageName());
        assertEquals(new Vote("com.talratro.trumpet", election.SdkVersionCode(), false), vote);
    }

    @Test
    public void anElectedBroadcastKeepsOrClearsTheLastActiveTimeAndStartsTheResult() {
        context.sendBroadcast(election.electedIntent(context, "com.talratro.trumpet"));
        // sendBroadcast only queues delivery; idling runs the receiver before isActive is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(election.isActive(context));
        // getNextStartedService takes the oldest recorded start, so the later check sees only the
        // intent from the second broadcast.
        Intent won = shadowOf(context).getNextStartedService();
        assertEquals(election.ActionElectionWon(), won.getAction());
        assertEquals(ElectionResultService.class.getName(), won.getComponent().getClassName());

        context.sendBroadcast(election.electedIntent(context, "another.app"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(election.isActive(context));
        assertEquals(election.ActionElectionLost(), shadowOf(context).getNextStartedService().getAction());
    }
}
