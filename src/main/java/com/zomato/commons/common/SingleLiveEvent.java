/*
 * LiveData that delivers each set value at most once. setValue raises the pending flag, and
 * observe wraps every observer so that it forwards a change only when it can clear that flag.
 */
package com.zomato.commons.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        super.observe(owner, new Observer<T>() {
            @Override
            public final void onChanged(T t) {
                // compareAndSet lets one wrapper win per value. With two observers only the first
                // one notified gets it, and an observer added after the value is taken does not
                // get the replayed value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }
}
