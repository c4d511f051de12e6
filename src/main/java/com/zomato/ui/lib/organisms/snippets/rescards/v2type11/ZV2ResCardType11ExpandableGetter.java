/*
 * Returns the view's current expandable container data, or null when the view has no data. The 0
 * case and the default read the same field, so every caseId gives the same result. The data is
 * fetched again on each invoke, so callers see the latest bound value.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11;

import kotlin.jvm.functions.Function0;

public final class ZV2ResCardType11ExpandableGetter implements Function0 {
    public final int caseId;
    public final ResCardV2Type11View viewHolder;

    public ZV2ResCardType11ExpandableGetter(ResCardV2Type11View resCardV2Type11View, int caseId) {
        this.caseId = caseId;
        this.viewHolder = resCardV2Type11View;
    }

    @Override
    public final Object invoke() {
        ResCardV2Type11View resCardV2Type11View = this.viewHolder;
        switch (this.caseId) {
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
