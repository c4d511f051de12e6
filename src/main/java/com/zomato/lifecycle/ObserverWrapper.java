/*
 * Adapts a ValueObserver to a plain LiveData Observer and forwards each value unchanged. The
 * stored mode doesn't alter this: 0, 1 and every other value take the same path.
 */
package com.zomato.lifecycle;

import androidx.lifecycle.Observer;

public final class ObserverWrapper implements Observer {
    public final int mode;
    public final ValueObserver observer;

    public ObserverWrapper(ValueObserver observer, int mode) {
        this.mode = mode;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object newValue) {
        switch (mode) {
            case 0:
            case 1:
            default:
                this.observer.onChanged(newValue);
                return;
        }
    }
}
