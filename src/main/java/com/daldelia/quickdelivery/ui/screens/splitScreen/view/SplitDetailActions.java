/*
 * Function1 with six callbacks for SplitDetailFragment, chosen by caseId, each turning its
 * argument into an action on the fragment, its parent or the shared view model. Cases 0, 1 and 5
 * take a Boolean, case 2 a Triple, case 3 a SplitBottomContentModel and case 4 a List; an argument
 * of the wrong type throws ClassCastException at the cast. Cases 0, 2 and 5 never read the value
 * they receive, while case 1 acts only on true.
 */
package com.daldelia.quickdelivery.ui.screens.splitScreen.view;

import androidx.fragment.app.Fragment;

import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchPullSnippetType;
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSwitchTextImageCard.AutoSwitchTextImageCardData;
import com.calvizo.commonWidgetizedUiKit.models.snippet.CwBaseSnippetModel;
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragInterface;
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PageDragTracker;
import com.daldelia.quickdelivery.ui.screens.splitScreen.helpers.PullEdgeEffectState;
import com.daldelia.quickdelivery.ui.screens.splitScreen.models.SplitBottomContentModel;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SplitDetailActions implements Function1 {
    // Selects which of the bundled callbacks runs.
    public final int caseId;
    /**
     * Fragment whose parent, split helpers and shared view model the callbacks reach.
     */
    public final SplitDetailFragment fragment;

    public SplitDetailActions(SplitDetailFragment splitDetailFragment, int i) {
        this.caseId = i;
        this.fragment = splitDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        PageDragTracker pageDragTracker;
        int i = this.caseId;
        SplitDetailFragment splitDetailFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                SplitDetailFragment.Companion companion = SplitDetailFragment.Companion;
                // The parent is used only if it implements PageDragTracker; with no parent, or a
                // parent of another type, the drag end is dropped.
                Fragment parentFragment = splitDetailFragment.getParentFragment();
                if (parentFragment instanceof PageDragTracker) {
                    pageDragTracker = (PageDragTracker) parentFragment;
                } else {
                    pageDragTracker = null;
                }
                if (pageDragTracker != null) {
                    pageDragTracker.onDragEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Boolean bool2 = (Boolean) obj;
                SplitDetailFragment.Companion companion2 = SplitDetailFragment.Companion;
                if (bool2.booleanValue()) {
                    // Only true is forwarded to the shared view model's detail state event; false
                    // does nothing.
                    splitDetailFragment.getSharedViewModel().detailStateEvent.i(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                Triple triple2 = (Triple) obj;
                SplitDetailFragment.Companion companion3 = SplitDetailFragment.Companion;
                // splitHelpers may hold null. In that case the pull snippets are left as they are,
                // but the bottom content is still cleared.
                PullEdgeEffectState pullEdgeEffectState = (PullEdgeEffectState) splitDetailFragment.splitHelpers.getValue();
                if (pullEdgeEffectState != null) {
                    AutoSwitchPullSnippetType autoSwitchPullSnippetType = pullEdgeEffectState.topSnippet;
                    PageDragInterface pageDragInterface2 = pullEdgeEffectState.pageDragInterface;
                    if (autoSwitchPullSnippetType != null) {
                        CwBaseSnippetModel nextUpSnippet = pageDragInterface2.getNextUpSnippet();
                        UniversalRvData data = nextUpSnippet != null ? nextUpSnippet.getData() : null;
                        // The top pull snippet gets the next up snippet's data only if that data
                        // is AutoSwitchTextImageCardData; a missing snippet or any other data type
                        // sets it to null.
                        autoSwitchPullSnippetType.setData(data instanceof AutoSwitchTextImageCardData ? (AutoSwitchTextImageCardData) data : null);
                    }
                    AutoSwitchPullSnippetType autoSwitchPullSnippetType2 = pullEdgeEffectState.bottomSnippet;
                    if (autoSwitchPullSnippetType2 != null) {
                        CwBaseSnippetModel nextDownSnippet = pageDragInterface2.getNextDownSnippet();
                        UniversalRvData data2 = nextDownSnippet != null ? nextDownSnippet.getData() : null;
                        // The bottom pull snippet is refreshed the same way from the next down
                        // snippet.
                        autoSwitchPullSnippetType2.setData(data2 instanceof AutoSwitchTextImageCardData ? (AutoSwitchTextImageCardData) data2 : null);
                    }
                }
                // Runs after the snippet refresh on every call and passes null to
                // updateBottomContent.
                splitDetailFragment.updateBottomContent(null);
                return Unit.INSTANCE;
            case 3:
                SplitBottomContentModel splitBottomContentModel = (SplitBottomContentModel) obj;
                SplitDetailFragment.Companion companion4 = SplitDetailFragment.Companion;
                // The model is passed through unchanged, null included.
                splitDetailFragment.updateBottomContent(splitBottomContentModel);
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                SplitDetailFragment.Companion companion5 = SplitDetailFragment.Companion;
                // The list is handed to the fragment unchanged; its element type is not checked
                // here.
                splitDetailFragment.handlePageActions(list);
                return Unit.INSTANCE;
            default:
                Boolean bool3 = (Boolean) obj;
                SplitDetailFragment.Companion companion6 = SplitDetailFragment.Companion;
                // The received Boolean is never read: the detail action event gets true on every
                // call, even when false arrives.
                splitDetailFragment.getSharedViewModel().detailActionEvent.i(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
