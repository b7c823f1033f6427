package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;

import cluifyshaded.scala.reflect.ClassTag;

/**
 * Explicit intents with an action, aimed at a component of this application.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static void $init$(Object self) {
    }

    public static <C> Intent intentWithAction(Object self, Context context, String action, ClassTag<C> tag) {
        return new Intent(context, tag.runtimeClass()).setAction(action);
    }
}
