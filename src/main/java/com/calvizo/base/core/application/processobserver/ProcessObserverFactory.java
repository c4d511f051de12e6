/*
 * Returns a new AppStateListenersManager.ProcessLifecycleObserver on each invoke() and keeps no
 * state of its own.
 */
package com.calvizo.base.core.application.processobserver;

import kotlin.jvm.functions.Function0;

public final class ProcessObserverFactory implements Function0 {
    @Override
    public final Object invoke() {
        AppStateListenersManager appStateListenersManager = AppStateListenersManager.INSTANCE;
        return new AppStateListenersManager.ProcessLifecycleObserver();
    }
}
