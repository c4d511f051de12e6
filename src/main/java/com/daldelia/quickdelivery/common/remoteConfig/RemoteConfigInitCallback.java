/*
 * Chains the steps that make remote configuration live. A kind-0 instance, invoked with a Void
 * result, calls activate and registers a kind-1 instance on that task. The kind-1 instance then
 * sets the shared configActivated value to TRUE.
 */
package com.daldelia.quickdelivery.common.remoteConfig;

import com.google.android.exoplayer2.trackselection.MergedSuccessListenerSupplier;
import com.google.android.gms.tasks.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigInitCallback implements Function1 {
    // 0: start the config task once ready; otherwise mark the config as activated.
    public final int kind;
    public final RemoteConfig remoteConfig;

    public RemoteConfigInitCallback(RemoteConfig remoteConfig, int kind) {
        this.kind = kind;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        RemoteConfig remoteConfig = this.remoteConfig;
        switch (this.kind) {
            case 0:
                Void voidR = (Void) obj;
                Task task = remoteConfig.getRemoteConfig().activate();
                // The new kind-1 callback is wrapped to fit the task's success-listener type. It
                // shares this RemoteConfig, so activation is reported on the same object.
                task.addOnSuccessListener(new MergedSuccessListenerSupplier(new RemoteConfigInitCallback(remoteConfig, 1), 24));
                return Unit.INSTANCE;
            default:
                Boolean bool = (Boolean) obj;
                // The Boolean from activation is not checked, so any successful activation sets
                // TRUE.
                remoteConfig.getConfigActivated().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
