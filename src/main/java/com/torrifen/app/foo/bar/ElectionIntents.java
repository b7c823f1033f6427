/*
 * Static helpers for an ElectionReceiver. $init$ stores the election's action and extra names in
 * the receiver through its setters, and the intent builders read them back through its accessors,
 * so $init$ must run before any builder. Vote and elected are broadcasts identified only by their
 * action, while won and lost go through the receiver's intentWithAction with ElectionResultService
 * as the target class.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag$;

import com.zalbeto.beacon.election.ElectionReceiver;
import com.zalbeto.beacon.election.ElectionResultService;

/**
 * The election's broadcasts (vote, elected) and the won/lost intents that start
 * ElectionResultService.
 */
public final class ElectionIntents {
    private ElectionIntents() {
    }

    /**
     * The four actions and two extras are fixed strings under the election's prefix, and this
     * method writes each one once.
     */
    public static void $init$(ElectionReceiver self) {
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionVote_$eq("com.zalbeto.beacon.election.VOTE");
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElected_$eq("com.zalbeto.beacon.election.ELECTED");
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElectionWon_$eq("com.zalbeto.beacon.election.WON");
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElectionLost_$eq("com.zalbeto.beacon.election.LOST");
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ExtraVotes_$eq("com.zalbeto.beacon.election.extra.VOTES");
        self.com$zalbeto$beacon$election$ElectionIntents$_setter_$ExtraElected_$eq("com.zalbeto.beacon.election.extra.ELECTED");
    }

    /**
     * The Context is not used. The Intent has an action only, with no component set.
     */
    public static Intent voteIntent(ElectionReceiver self, Context context) {
        return new Intent(self.ActionVote());
    }

    public static Intent electedIntent(ElectionReceiver self, Context context, String winnerAppId) {
        // The winner's app id travels under the ExtraElected key.
        return new Intent(self.ActionElected()).putExtra(self.ExtraElected(), winnerAppId);
    }

    public static Intent wonItent(ElectionReceiver self, Context context) {
        // The Context, the WON action and ElectionResultService's class tag go to
        // intentWithAction. lostItent does the same with the LOST action.
        return self.intentWithAction(context, self.ActionElectionWon(), ClassTag$.MODULE$.apply(ElectionResultService.class));
    }

    public static Intent lostItent(ElectionReceiver self, Context context) {
        return self.intentWithAction(context, self.ActionElectionLost(), ClassTag$.MODULE$.apply(ElectionResultService.class));
    }
}
