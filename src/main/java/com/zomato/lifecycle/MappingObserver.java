/*
 * Observer that passes each incoming value through a mapping function and sets the result on a
 * MediatorLiveData; Transformations.map wires it up. setValue must run on the main thread.
 */
package com.zomato.lifecycle;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;

public final class MappingObserver implements ValueObserver<Object> {
    public final MediatorLiveData target;
    public final Function mapper;

    public MappingObserver(MediatorLiveData _map, Function function) {
        target = _map;
        mapper = function;
    }

    @Override
    public final void onChanged(Object newValue) {
        Object y = mapper.apply(newValue);
        target.setValue(y);
    }
}
