package com.daldelia.quickdelivery.ui.screens.cwAlternateContact;

import com.zomato.ui.atomiclib.data.action.ActionItemData;

/**
 * Posted runnable that asks the fragment to run the "pick_contact" page action, as if the action
 * came from the page.
 */
public final class PickContactRunnable implements Runnable {
    public final AlternateContactFragment fragment;

    public PickContactRunnable(AlternateContactFragment alternateContactFragment) {
        this.fragment = alternateContactFragment;
    }

    @Override
    public final void run() {
        // Only the action type is set; the other constructor arguments are ActionItemData's defaults.
        this.fragment.handlePageAction(new ActionItemData("pick_contact", null, Integer.MIN_VALUE, null, null, Integer.MAX_VALUE, null));
    }
}
