/*
 * Supplies the data object that matches a header banner click target, chosen by the variant: 0 the
 * button data, 1 the banner data, other values the icon data. The button and icon branches fall
 * back to the whole banner data when that element is absent, matching the action fallback in the
 * click listener of this package.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1;

import com.zomato.ui.atomiclib.snippets.BaseSnippetData;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;

import kotlin.jvm.functions.Function0;

public final class CrystalHeaderBannerDataProvider implements Function0 {
    // Selects which of the values below is returned.
    public final int variant;
    public final CrystalHeaderBannerView holder;

    public CrystalHeaderBannerDataProvider(CrystalHeaderBannerView crystalHeaderBannerView, int variant) {
        this.variant = variant;
        this.holder = crystalHeaderBannerView;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                CrystalHeaderBannerDataType1 crystalHeaderBannerDataType1 = this.holder.getData();
                if (crystalHeaderBannerDataType1 != null) {
                    BaseSnippetData buttonData = crystalHeaderBannerDataType1.getButtonData();
                    if (buttonData != null) {
                        return buttonData;
                    }
                }
                // Re-reads the view's data. When the view has no data at all, this returns null.
                crystalHeaderBannerDataType1 = this.holder.getData();
                return crystalHeaderBannerDataType1;
            case 1:
                return this.holder.getData();
            default:
                BaseTrackingData iconData;
                CrystalHeaderBannerDataType1 crystalHeaderBannerDataType12 = this.holder.getData();
                if (crystalHeaderBannerDataType12 != null) {
                    iconData = crystalHeaderBannerDataType12.getIconData();
                    if (iconData != null) {
                        return iconData;
                    }
                }
                // Same fallback as the button branch: no icon means the banner data, which may
                // also be null.
                iconData = this.holder.getData();
                return iconData;
        }
    }
}
