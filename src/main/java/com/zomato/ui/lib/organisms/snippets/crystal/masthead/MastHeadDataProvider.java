/*
 * Lazily supplies the masthead view holder's current data for variant 0, or its top-right button
 * for any other variant. The holder is read on each invoke call.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead;

import kotlin.jvm.functions.Function0;

public final class MastHeadDataProvider implements Function0 {
    // Selects which of the values below is returned.
    public final int variant;
    public final MastHeadBaseVH viewHolder;

    public MastHeadDataProvider(MastHeadBaseVH mastHeadBaseVH, int variant) {
        this.variant = variant;
        this.viewHolder = mastHeadBaseVH;
    }

    @Override
    public final Object invoke() {
        MastHeadBaseVH mastHeadBaseVH = this.viewHolder;
        switch (this.variant) {
            // The view holder's current data.
            case 0:
                return mastHeadBaseVH.getCurrentData();
            default:
                MastHeadBaseVH.Companion mastHeadCompanion = MastHeadBaseVH.Companion;
                MastHeadBaseData currentData = mastHeadBaseVH.getCurrentData();
                // Without current data the result is null rather than an error.
                return currentData != null ? currentData.getTopRightButton() : null;
        }
    }
}
