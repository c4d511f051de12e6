package com.daldelia.quickdelivery.ui.screens.receiverDetails;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * Asks the fragment to handle a "pick_contact" page action, as if it came from the page data.
 */
public final class PickContactAction implements Runnable {
    public final ReceiverDetailsFragment fragment;

    public PickContactAction(ReceiverDetailsFragment receiverDetailsFragment) {
        this.fragment = receiverDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ReceiverDetailsFragment.Companion companion = ReceiverDetailsFragment.Companion;
        // Only the action type is set; the 126 passed as the mask argument leaves the remaining
        // fields at their defaults.
        ActionItemData data = new ActionItemData("pick_contact", null, 0, null, null, 0, null, 126, null);
        this.fragment.handlePageAction(data);
    }
}
