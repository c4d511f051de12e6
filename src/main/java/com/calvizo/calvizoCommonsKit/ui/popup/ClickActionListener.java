/*
 * Click listener whose behaviour is set by an integer type fixed at construction, so one class can
 * serve many different views. Only types 1 and 7 pass the clicked view on, each to a static click
 * handler. The two extra constructors set the type directly to 3 and 10, so callers that use them
 * always get those fixed branches.
 */
package com.calvizo.calvizoCommonsKit.ui.popup;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetV2Type1;
import com.calvizo.consumerappsdk.ui.nitroerroroverlay.NitroOverlay;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.CustomAlertPopupData;
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CustomAlertViewHolder;
import com.zomato.android.zcommons.aerobar.MultiCardAeroBarView;
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet;
import com.zomato.ui.atomiclib.snippets.radiobutton.type5.ZRadioButtonSnippetType5;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetType27;
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70;
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7;
import com.zomato.ui.lib.snippets.GenericCartButton;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which click behaviour this listener performs
    public final int type;

    public ClickActionListener(int type) {
        this.type = type;
    }

    private final void handleClick(View view) {
    }

    @Override
    public final void onClick(View view) {
        // Any value outside 0 to 9 takes the default branch, including the 10 set by the
        // cart-button constructor.
        switch (this.type) {
            case 0: {
                CalvizoDialogFragment.Companion companion = CalvizoDialogFragment.Companion;
                return;
            }
            case 1:
                // Passes the clicked view to the snippet's static item-click handler.
                CrystalSnippetV2Type1.onItemClick(view);
                return;
            case 2: {
                NitroOverlay.Companion companion = NitroOverlay.Companion;
                return;
            }
            case 3:
                // Type 3 leaves the switch with break instead of return; no code follows the
                // switch, so the method ends here.
                break;
            case 4: {
                MultiCardAeroBarView.Companion companion = MultiCardAeroBarView.Companion;
                return;
            }
            case 5: {
                GenericFormBottomSheet.Companion companion = GenericFormBottomSheet.Companion;
                return;
            }
            case 6: {
                // ZRadioButtonSnippetType5's companion is private, so there is nothing to read.
                return;
            }
            case 7:
                // Passes the clicked view to the snippet's static view-click handler.
                ZV2ImageTextSnippetType27.onViewClick(view);
                return;
            case 8: {
                ZV2ImageTextSnippetType70.Companion companion = ZV2ImageTextSnippetType70.Companion;
                return;
            }
            case 9: {
                int viewType = ZTextSnippetType7.VIEW_TYPE;
                return;
            }
            default: {
                GenericCartButton.Companion companion = GenericCartButton.Companion;
                return;
            }
        }
    }

    /**
     * Sets the type to 3 for the alert-popup view holder.
     */
    public ClickActionListener(CustomAlertViewHolder viewHolder, CustomAlertPopupData data) {
        this.type = 3;
    }

    /**
     * Sets the type to 10, which has no case of its own and so takes the default branch.
     */
    public ClickActionListener(GenericCartButton.CartButtonListener clickHandler) {
        this.type = 10;
    }
}
