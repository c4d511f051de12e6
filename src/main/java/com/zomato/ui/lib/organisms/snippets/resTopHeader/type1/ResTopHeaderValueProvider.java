package com.zomato.ui.lib.organisms.snippets.resTopHeader.type1;

import kotlin.jvm.functions.Function0;

/**
 * One shared class stands in for several lambdas: caseId picks which ResTopHeaderVH getter runs,
 * so an id outside 0 to 3 falls through to getCurrentDataView.
 */
public final class ResTopHeaderValueProvider implements Function0 {
    public final int caseId;
    public final ResTopHeaderVH viewHolder;

    public ResTopHeaderValueProvider(ResTopHeaderVH resTopHeaderVH, int i) {
        this.caseId = i;
        this.viewHolder = resTopHeaderVH;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The case numbers must match the ids used where instances are built, and renumbering a
        // case silently changes which getter a caller receives.
        switch (this.caseId) {
            case 0:
                return ResTopHeaderVH.getCurrentDataState(this.viewHolder);
            case 1:
                return ResTopHeaderVH.getCurrentDataSnapshot(this.viewHolder);
            case 2:
                return ResTopHeaderVH.getCurrentDataCopy(this.viewHolder);
            case 3:
                return ResTopHeaderVH.getCurrentData(this.viewHolder);
            default:
                return ResTopHeaderVH.getCurrentDataView(this.viewHolder);
        }
    }
}
