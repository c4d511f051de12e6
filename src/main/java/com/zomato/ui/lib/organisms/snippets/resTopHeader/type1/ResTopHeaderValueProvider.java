package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1;

import kotlin.jvm.functions.Function0;

/**
 * One shared class stands in for several lambdas, each of which gives the view holder's current
 * data (the data its click listeners track), whatever the caseId.
 */
public final class ResTopHeaderValueProvider implements Function0 {
    public final int caseId;
    public final ResTopHeaderVH viewHolder;

    public ResTopHeaderValueProvider(ResTopHeaderVH resTopHeaderVH, int caseId) {
        this.caseId = caseId;
        this.viewHolder = resTopHeaderVH;
    }

    @Override
    public final Object invoke() {
        // Every case gives the same current data.
        switch (this.caseId) {
            case 0:
                return this.viewHolder.getCurrentData();
            case 1:
                return this.viewHolder.getCurrentData();
            case 2:
                return this.viewHolder.getCurrentData();
            case 3:
                return this.viewHolder.getCurrentData();
            default:
                return this.viewHolder.getCurrentData();
        }
    }
}
