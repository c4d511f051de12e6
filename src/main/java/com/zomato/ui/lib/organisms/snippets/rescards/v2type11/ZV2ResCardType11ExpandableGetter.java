package com.zomato.ui.lib.organisms.snippets.rescards.v2type11;

import kotlin.jvm.functions.Function0;

/**
 * Both branches return the same expandable container data. The caseId only separates call sites,
 * and the result is null when cardData is unset.
 */
public final class ZV2ResCardType11ExpandableGetter implements Function0 {
    public final int caseId;
    public final ResCardV2Type11View viewHolder;

    public ZV2ResCardType11ExpandableGetter(ResCardV2Type11View resCardV2Type11View, int i) {
        this.caseId = i;
        this.viewHolder = resCardV2Type11View;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        ResCardV2Type11View resCardV2Type11View = this.viewHolder;
        switch (i) {
            case 0:
                ZV2ResCardData11 zV2ResCardData11 = resCardV2Type11View.getCurrentData();
                if (zV2ResCardData11 != null) {
                    return zV2ResCardData11.getExpandableContainerData();
                }
                return null;
            default:
                ZV2ResCardData11 zV2ResCardData112 = resCardV2Type11View.getCurrentData();
                if (zV2ResCardData112 != null) {
                    return zV2ResCardData112.getExpandableContainerData();
                }
                return null;
        }
    }
}
