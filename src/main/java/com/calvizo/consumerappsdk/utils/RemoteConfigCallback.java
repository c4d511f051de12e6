/*
 * Adapts a no-argument callback to a one-argument function: it runs the stored callback and
 * returns Unit. Kind 0 expects a Boolean and logs a debug line before the callback; any other kind
 * expects a Map.
 */
package com.calvizo.consumerappsdk.utils;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class RemoteConfigCallback implements Function1 {
    public final int kind;
    public final Function0 callback;

    public RemoteConfigCallback(Function0 function0, int kind) {
        this.kind = kind;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A non-Boolean argument throws ClassCastException here, before the callback runs;
                // a null argument passes the cast.
                Boolean activated = (Boolean) obj;
                RemoteConfigUtils remoteConfigUtils = RemoteConfigUtils.INSTANCE;
                Timber.Forest.d("Remote Config activated");
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                Map map = (Map) obj;
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
