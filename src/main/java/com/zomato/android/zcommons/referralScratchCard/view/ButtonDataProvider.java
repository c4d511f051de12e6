/*
 * Supplies button data on demand through a no-argument callback. Variant 0 passes the stored
 * ButtonData to DetailedScratchCardActivityV2.asTrackingData and returns whatever that produces.
 * Variants 1, 2, 3 and any other value return the stored ButtonData itself. Only variant 0 can
 * therefore yield an object other than the one given to the constructor.
 */
package com.zomato.android.zcommons.referralScratchCard.view;

import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetType15VH;
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.ZCheckboxType5Snippet;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.ZV3ImageTextSnippetType63;
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment;

import kotlin.jvm.functions.Function0;

public final class ButtonDataProvider implements Function0 {
    // Selects which branch this shared supplier takes.
    public final int variant;
    public final ButtonData data;

    public ButtonDataProvider(ButtonData buttonData, int variant) {
        this.variant = variant;
        this.data = buttonData;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DetailedScratchCardActivityV2.asTrackingData(this.data);
            case 1:
                ButtonData buttonData = this.data;
                int i = AccordionSnippetType15VH.DEFAULT_VALUE;
                return buttonData;
            case 2:
                ButtonData buttonData2 = this.data;
                int i2 = ZCheckboxType5Snippet.INITIAL_INDEX;
                return buttonData2;
            case 3:
                ButtonData buttonData3 = this.data;
                int i3 = ZV3ImageTextSnippetType63.defaultIndex;
                return buttonData3;
            // Any variant outside 0 to 3, such as 4 or -1, also arrives here and still returns the
            // stored button data.
            default:
                ButtonData buttonData4 = this.data;
                ZWalletDashboardFragment.Companion companion = ZWalletDashboardFragment.Companion;
                return buttonData4;
        }
    }
}
