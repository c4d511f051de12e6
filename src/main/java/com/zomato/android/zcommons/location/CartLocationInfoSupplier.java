/*
 * Lazily supplies one part of the cart location data bound to a view holder, chosen by variant.
 * Each call reads the holder's current data, so the result reflects any rebinding after the
 * supplier was made. It returns null when the holder has no data, and the check-box variants also
 * return null when their container is missing.
 */
package com.zomato.android.zcommons.location;

import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData;

import kotlin.jvm.functions.Function0;

public final class CartLocationInfoSupplier implements Function0 {
    // Selects which container or check box of the cart location data is returned.
    public final int variant;
    /**
     * Read only inside invoke, so the holder's data at call time decides the result.
     */
    public final CartLocationViewHolder viewHolder;

    public CartLocationInfoSupplier(CartLocationViewHolder cartLocationViewHolder, int variant) {
        this.variant = variant;
        this.viewHolder = cartLocationViewHolder;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 gives the info container, 1 InfoContainerV2, 2 the selection container, 3 its
        // check box, 4 the V2 check box, 5 InfoContainerV3, and any other value the V3 check box.
        switch (this.variant) {
            case 0:
                CartLocationData cartLocationData = this.viewHolder.getCartLocationData();
                if (cartLocationData != null) {
                    return cartLocationData.getInfoContainer();
                }
                return null;
            case 1:
                CartLocationData cartLocationData2 = this.viewHolder.getCartLocationData();
                if (cartLocationData2 != null) {
                    return cartLocationData2.getInfoContainerV2();
                }
                return null;
            case 2:
                CartLocationData cartLocationData3 = this.viewHolder.getCartLocationData();
                if (cartLocationData3 != null) {
                    return cartLocationData3.getInfoSelectionContainer();
                }
                return null;
            // Reaches the check box through the selection container and guards each step, so a
            // missing container gives null rather than an exception.
            case 3:
                CartLocationData cartLocationData4 = this.viewHolder.getCartLocationData();
                if (cartLocationData4 != null) {
                    BottomStickySnippetData.InfoContainer infoSelectionContainer = cartLocationData4.getInfoSelectionContainer();
                    if (infoSelectionContainer != null) {
                        return infoSelectionContainer.getCheckBoxData();
                    }
                }
                return null;
            case 4:
                CartLocationData cartLocationData5 = this.viewHolder.getCartLocationData();
                if (cartLocationData5 != null) {
                    BottomStickySnippetData.InfoContainer infoContainerV2 = cartLocationData5.getInfoContainerV2();
                    if (infoContainerV2 != null) {
                        return infoContainerV2.getCheckBoxData();
                    }
                }
                return null;
            case 5:
                CartLocationData cartLocationData6 = this.viewHolder.getCartLocationData();
                if (cartLocationData6 != null) {
                    return cartLocationData6.getInfoContainerV3();
                }
                return null;
            // Values above 5, and negative ones, all land here and yield the V3 container's check
            // box.
            default:
                CartLocationData cartLocationData7 = this.viewHolder.getCartLocationData();
                if (cartLocationData7 != null) {
                    BottomStickySnippetData.InfoContainer infoContainerV3 = cartLocationData7.getInfoContainerV3();
                    if (infoContainerV3 != null) {
                        return infoContainerV3.getCheckBoxData();
                    }
                }
                return null;
        }
    }
}
