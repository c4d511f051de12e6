/*
 * Turns clicks on a crystal header banner into interaction callbacks, with the variant choosing
 * the source: 0 the banner button, 1 the banner itself, any other value the right icon. Each
 * callback receives an action item. The button and icon handlers prefer the action attached to
 * that element and fall back to the banner-level action item. Nothing is reported when the view
 * has no interaction set.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

public final class CrystalHeaderBannerClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    public final CrystalHeaderBannerView holder;

    public CrystalHeaderBannerClickListener(CrystalHeaderBannerView crystalHeaderBannerView, int variant) {
        this.variant = variant;
        this.holder = crystalHeaderBannerView;
    }

    @Override
    public final void onClick(View view) {
        // Shared by the button and icon branches, which fill it through assignments inside their
        // null-checking conditions.
        ActionItemData actionItemData;
        switch (this.variant) {
            case 0:
                CrystalHeaderBannerView crystalHeaderBannerView = this.holder;
                CrystalHeaderBannerInteraction crystalHeaderBannerInteraction = crystalHeaderBannerView.getInteraction();
                if (crystalHeaderBannerInteraction != null) {
                    ButtonData buttonData;
                    CrystalHeaderBannerDataType1 crystalHeaderBannerDataType1 = crystalHeaderBannerView.getData();
                    // Short-circuit chain: the data, its button data and that button's click
                    // action must all be non-null to keep the button's own action. If any is null,
                    // the banner-level action is used instead. Example: data whose button lacks a
                    // click action sends data.getActionItemData().
                    if (crystalHeaderBannerDataType1 == null || (buttonData = crystalHeaderBannerDataType1.getButtonData()) == null || (actionItemData = buttonData.getClickAction()) == null) {
                        CrystalHeaderBannerDataType1 crystalHeaderBannerDataType12 = crystalHeaderBannerView.getData();
                        // May still be null when the view has no data, and the callback then
                        // receives null.
                        actionItemData = crystalHeaderBannerDataType12 != null ? crystalHeaderBannerDataType12.getActionItemData() : null;
                    }
                    crystalHeaderBannerInteraction.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData);
                    return;
                }
                return;
            case 1:
                CrystalHeaderBannerView crystalHeaderBannerView2 = this.holder;
                CrystalHeaderBannerInteraction crystalHeaderBannerInteraction2 = crystalHeaderBannerView2.getInteraction();
                if (crystalHeaderBannerInteraction2 != null) {
                    CrystalHeaderBannerDataType1 crystalHeaderBannerDataType13 = crystalHeaderBannerView2.getData();
                    // The whole-banner click always sends the banner-level action item, or null
                    // when there is no data.
                    crystalHeaderBannerInteraction2.onCrystalHeaderBannerSnippetType1Clicked(crystalHeaderBannerDataType13 != null ? crystalHeaderBannerDataType13.getActionItemData() : null);
                    return;
                }
                return;
            default:
                CrystalHeaderBannerView crystalHeaderBannerView3 = this.holder;
                CrystalHeaderBannerInteraction crystalHeaderBannerInteraction3 = crystalHeaderBannerView3.getInteraction();
                if (crystalHeaderBannerInteraction3 != null) {
                    IconData iconData;
                    CrystalHeaderBannerDataType1 crystalHeaderBannerDataType14 = crystalHeaderBannerView3.getData();
                    // Same fallback as the button branch, with the icon's click action preferred
                    // over the banner's.
                    if (crystalHeaderBannerDataType14 == null || (iconData = crystalHeaderBannerDataType14.getIconData()) == null || (actionItemData = iconData.getClickAction()) == null) {
                        CrystalHeaderBannerDataType1 crystalHeaderBannerDataType15 = crystalHeaderBannerView3.getData();
                        actionItemData = crystalHeaderBannerDataType15 != null ? crystalHeaderBannerDataType15.getActionItemData() : null;
                    }
                    crystalHeaderBannerInteraction3.onCrystalHeaderBannerRightIconClicked(actionItemData);
                    return;
                }
                return;
        }
    }
}
