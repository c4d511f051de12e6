/*
 * Static helper that cannot be instantiated. Its map returns a new MediatorLiveData meant to
 * receive mapFunction applied to the source's values. The MappingObserver passed to
 * addMediatorSource does the mapping and setting.
 */
package com.zomato.lifecycle;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

public class Transformations {

    private Transformations() {
    }

    @NonNull
    public static <X, Y> MediatorLiveData<Y> map(@NonNull LiveData<X> source,
                                       @NonNull final Function<X, Y> mapFunction) {
        final MediatorLiveData<Y> result = new MediatorLiveData<>();

        LiveDataExtensionsKt.addMediatorSource(result, source, new MappingObserver(result, mapFunction));

        return result;
    }
}
