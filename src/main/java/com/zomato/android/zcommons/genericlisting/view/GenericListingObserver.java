/*
 * Receives a changed value, casts it to GenericListingResponse and reads the fragment's static
 * default index without using either.
 */
package com.zomato.android.zcommons.genericlisting.view;

import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse;
import com.zomato.lifecycle.ValueObserver;

public final class GenericListingObserver implements ValueObserver {
    @Override
    public final void onChanged(Object value) {
        // A value of another type throws ClassCastException here, while null passes the cast.
        GenericListingResponse genericListingResponse = (GenericListingResponse) value;
        int i = GenericListingFragment.defaultIndex;
    }
}
