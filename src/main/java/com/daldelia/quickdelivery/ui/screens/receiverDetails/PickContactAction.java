/*
 * Runnable that, on each run, builds a fresh page action of type "pick_contact" and hands it to
 * the held ReceiverDetailsFragment to handle.
 */
package com.daldelia.quickdelivery.ui.screens.receiverDetails;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class PickContactAction implements Runnable {
    /**
     * Fragment that receives the action; it is held strongly for as long as this runnable lives.
     */
    public final ReceiverDetailsFragment fragment;

    public PickContactAction(ReceiverDetailsFragment receiverDetailsFragment) {
        this.fragment = receiverDetailsFragment;
    }

    @Override
    public final void run() {
        // Only the action type is set; the remaining fields take their defaults.
        ActionItemData data = new ActionItemData("pick_contact", null, Integer.MIN_VALUE, null, null, Integer.MAX_VALUE, null);
        this.fragment.handlePageAction(data);
    }
}
