/*
 * Bundles four small view operations behind Function0, chosen by kind: scrolling a
 * TabSnippetType3's tab layout, finding a visible item of a VerticalTabRecyclerView, resetting a
 * BillBoardType1VH slot's playback info, and looking up a child view by id. The view field is cast
 * to the type each kind expects, so the kind and view passed in must match.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.customviews.recyclerview.VerticalTabRecyclerView;
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo;
import com.zomato.ui.lib.organisms.snippets.viewpager2.vh.BillBoardType1VH;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSnippetType3Action implements Function0 {
    public final int kind;
    public final View view;
    public final int value;

    public TabSnippetType3Action(View view, int value, int kind) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((TabSnippetType3) this.view).getBinding().tabLayout.setScrollX(this.value);
                return Unit.INSTANCE;
            case 1:
                VerticalTabRecyclerView verticalTabRecyclerView = (VerticalTabRecyclerView) this.view;
                int childCount = verticalTabRecyclerView.getChildCount();
                // Children are scanned in layout order, and the first one whose top is strictly
                // below value and whose bottom fits within the list's height gives the adapter
                // position. For example, with value 0 and children at tops 0 and 120 (bottom 240,
                // height 500), the first child is skipped and the second wins; -1 means none
                // qualified.
                for (int index = 0; index < childCount; index++) {
                    View childAt = verticalTabRecyclerView.getChildAt(index);
                    if (childAt != null) {
                        int top = childAt.getTop();
                        int bottom = childAt.getBottom();
                        int threshold = this.value;
                        if (top > threshold && bottom <= verticalTabRecyclerView.getHeight()) {
                            return Integer.valueOf(verticalTabRecyclerView.getChildAdapterPosition(childAt));
                        }
                    }
                }
                return -1;
            case 2:
                BillBoardType1VH billBoardType1VH = (BillBoardType1VH) this.view;
                int position = this.value;
                // The position is normalised before it is used as the key, so a fresh PlaybackInfo
                // replaces whatever this slot held.
                billBoardType1VH.getPlaybackInfos().put(billBoardType1VH.getNormalisedPosition(position), new PlaybackInfo());
                return Unit.INSTANCE;
            default:
                // Here value is treated as a view id, and the lookup yields null when no
                // descendant has it.
                return this.view.findViewById(this.value);
        }
    }
}
