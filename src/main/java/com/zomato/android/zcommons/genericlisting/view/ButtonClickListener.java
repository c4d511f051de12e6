/*
 * Routes a button click to the fragment's interaction provider and passes it the click action held
 * by the given ButtonData. The provider is fetched again on every click, so one that is set or
 * cleared after construction is honoured. When the provider is null, the click is dropped without
 * any other effect.
 */
package com.zomato.android.zcommons.genericlisting.view;

import android.view.View;

import com.zomato.android.zcommons.genericlisting.utils.ClickActionHandler;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class ButtonClickListener implements View.OnClickListener {
    // Selects which branch of onClick runs.
    public final int index;
    public final GenericListingFragment fragment;
    public final ButtonData buttonData;

    public ButtonClickListener(GenericListingFragment fragment, ButtonData buttonData, int index) {
        this.index = index;
        this.fragment = fragment;
        this.buttonData = buttonData;
    }

    @Override
    public final void onClick(View view) {
        // The index-0 branch and every other index run identical steps, so the value of index does
        // not change the outcome.
        switch (this.index) {
            case 0:
                GenericListingFragment genericListingFragment = this.fragment;
                ClickActionHandler clickActionHandler = genericListingFragment.getInteractionProvider();
                if (clickActionHandler != null) {
                    clickActionHandler.handleClickAction(this.buttonData.getClickAction());
                }
                return;
            default:
                GenericListingFragment genericListingFragment2 = this.fragment;
                ClickActionHandler clickActionHandler2 = genericListingFragment2.getInteractionProvider();
                if (clickActionHandler2 != null) {
                    clickActionHandler2.handleClickAction(this.buttonData.getClickAction());
                }
                return;
        }
    }
}
