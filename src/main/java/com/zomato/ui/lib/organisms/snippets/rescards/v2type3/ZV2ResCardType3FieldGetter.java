/*
 * Supplies values from a ZV2ResCardType3 on demand as a Kotlin Function0, and kind picks which
 * value. Kind 0 returns the current data, kind 1 its header data, and any other kind the header's
 * right icon. Each invoke calls getCurrentData() again, so it sees whatever data the card holds at
 * that moment.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3;

import kotlin.jvm.functions.Function0;

public final class ZV2ResCardType3FieldGetter implements Function0 {
    /**
     * Selector fixed at construction; every value other than 0 and 1 falls to the right-icon
     * branch.
     */
    public final int kind;
    public final ZV2ResCardType3 owner;

    public ZV2ResCardType3FieldGetter(ZV2ResCardType3 type, int kind) {
        this.kind = kind;
        this.owner = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getCurrentData();
            case 1:
                // Null card data, or a null header in the last branch, makes invoke return null
                // rather than throw.
                ZV2ResCardData3 data = this.owner.getCurrentData();
                if (data != null) {
                    return data.getHeaderData();
                }
                break;
            default:
                ZV2ResCardData3 cardData = this.owner.getCurrentData();
                if (cardData != null) {
                    HeaderData headerData = cardData.getHeaderData();
                    if (headerData != null) {
                        return headerData.getRightIcon();
                    }
                    return null;
                }
                break;
        }
        return null;
    }
}
