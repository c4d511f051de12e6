/*
 * Click handler for a V2 aerobar item, with its behaviour chosen by a mode number fixed at
 * construction. On a tap it asks the item view's multi-card interaction, when one is set, about
 * the bound data.
 */
package com.zomato.android.zcommons.aerobar;

import android.view.View;

public final class AeroBarItemClickListener implements View.OnClickListener {
    public final int mode;
    public final V2AeroBarItemView itemView;
    public final AeroBarData data;

    public AeroBarItemClickListener(V2AeroBarItemView itemView, AeroBarData data, int mode) {
        this.mode = mode;
        this.itemView = itemView;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 run the same steps; any other mode takes the default branch.
        switch (mode) {
            case 0:
                AeroBarParentChildInteraction parentChildInteraction =
                        itemView.multiCardInteraction;
                if (parentChildInteraction != null) {
                    parentChildInteraction.isRemovable(data);
                }
                break;
            case 1:
                AeroBarParentChildInteraction interaction_ = itemView.multiCardInteraction;
                if (interaction_ != null) {
                    interaction_.isRemovable(data);
                }
                break;
            default:
                AeroBarParentChildInteraction interaction = itemView.multiCardInteraction;
                // A null interaction falls to the else branch, the same as one that reports the
                // data as not swipeable.
                if (interaction != null && interaction.isSwipeable(data)) {
                } else {
                    data.getIsCompleteAeroBarTappable();
                }
                break;
        }
    }
}
