/*
 * Toolbar click listener whose behaviour depends on which constructor built it. The one-argument
 * form sets type 1, which sends a back event to the toolbar's interaction. The two-argument form
 * sets type 0, which only reads that interaction.
 */
package com.zomato.android.zcommons.faq.views;

import android.view.View;

import com.zomato.android.zcommons.faq.models.ZGenericFaqToolbarModel;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class GenericFaqToolbarClickListener implements View.OnClickListener {
    public final int type;

    public final GenericFaqToolbar owner;

    public GenericFaqToolbarClickListener(GenericFaqToolbar toolbar) {
        this.type = 1;
        this.owner = toolbar;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                GenericFaqToolbar.Interaction listener = this.owner.getInteraction();
                return;
            }
            default: {
                GenericFaqToolbar toolbar = this.owner;
                GenericFaqToolbar.Interaction listener = toolbar.getInteraction();
                // With no interaction attached, a back click does nothing.
                if (listener != null) {
                    ZGenericFaqToolbarModel model = toolbar.getMData();
                    if (model != null) {
                        model.getLeftAction();
                    }
                    // onBack runs whether or not the toolbar has model data; the model is only
                    // read before it.
                    listener.onBack();
                }
                return;
            }
        }
    }

    // The button data is not used by the click handling.
    public GenericFaqToolbarClickListener(GenericFaqToolbar toolbar, ButtonData data) {
        this.type = 0;
        this.owner = toolbar;
    }
}
