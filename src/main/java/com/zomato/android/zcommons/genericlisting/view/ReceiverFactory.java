/*
 * Supplies one of two objects bound to the fragment when invoked as a Kotlin Function0, with the
 * choice made by index.
 */
package com.zomato.android.zcommons.genericlisting.view;

import com.zomato.android.zcommons.utils.DownloadManagerBroadcastReceiver;

import kotlin.jvm.functions.Function0;

public final class ReceiverFactory implements Function0 {
    // Selects which object this factory creates.
    public final int index;
    public final GenericListingFragment fragment;

    public ReceiverFactory(GenericListingFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        GenericListingFragment genericListingFragment = this.fragment;
        // Index 0 yields a DownloadManagerBroadcastReceiver and any other index yields a
        // GenericListingObserver2. Each invoke builds a new instance.
        switch (this.index) {
            case 0:
                int i = GenericListingFragment.defaultIndex;
                return new DownloadManagerBroadcastReceiver(genericListingFragment);
            default:
                int i2 = GenericListingFragment.defaultIndex;
                return new GenericListingObserver2(genericListingFragment, 5);
        }
    }
}
