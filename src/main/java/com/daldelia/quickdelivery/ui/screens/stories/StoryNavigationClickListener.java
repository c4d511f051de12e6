/*
 * One listener class serves three story controls chosen by caseIndex. Index 0 calls
 * hideStoryControls on the parent and logs "PREVIOUS", and 1 calls showNextStory and logs "NEXT".
 * Any other index logs "BOTTOM_BUTTON" and then dispatches the footer button's actions. Every
 * branch looks up the parent through getParentFragment at click time, so navigation happens only
 * when the fragment is attached under a StoryActionListener parent. Analytics take the current
 * story model's data, passing null when the model is missing.
 */
package com.daldelia.quickdelivery.ui.screens.stories;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.calvizo.calvizoCommonsKit.base.interaction.ActionEventListener;
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper;
import com.daldelia.quickdelivery.ui.screens.stories.models.BStoryType1Data;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.List;

public final class StoryNavigationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 and 1 are the two explicit branches, and any other value selects
     * the footer-button branch.
     */
    public final int caseIndex;
    public final BStoryType1Fragment fragment;

    public StoryNavigationClickListener(BStoryType1Fragment bStoryType1Fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = bStoryType1Fragment;
    }

    @Override
    public final void onClick(View view) {
        ActionEventListener actionEventListener;
        List<ActionItemData> secondaryClickActions;
        ButtonData button;
        BStoryType1Data.BottomContainer footer;
        BStoryType1Data storyData;
        switch (this.caseIndex) {
            case 0:
                BStoryType1Fragment bStoryType1Fragment = this.fragment;
                Fragment parentFragment = bStoryType1Fragment.getParentFragment();
                // The parent fragment drives story navigation; when it is not a
                // StoryActionListener the navigation call is skipped but the analytics event is
                // still sent.
                StoryActionListener videoTrackingSource = parentFragment instanceof StoryActionListener ? (StoryActionListener) parentFragment : null;
                if (videoTrackingSource != null) {
                    videoTrackingSource.hideStoryControls();
                }
                AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
                BStoryType1Fragment.BStoryType1Model storyModel = bStoryType1Fragment.getStoryModel();
                // Here tracking runs after the navigation call, whereas the footer branch tracks
                // first.
                analyticsHelper.trackWidgetClick(storyModel != null ? storyModel.getStoryData() : null, "PREVIOUS", null);
                break;
            case 1:
                BStoryType1Fragment bStoryType1Fragment2 = this.fragment;
                Fragment parentFragment2 = bStoryType1Fragment2.getParentFragment();
                StoryActionListener videoTrackingSource2 = parentFragment2 instanceof StoryActionListener ? (StoryActionListener) parentFragment2 : null;
                if (videoTrackingSource2 != null) {
                    videoTrackingSource2.showNextStory();
                }
                AnalyticsHelper analyticsHelper2 = AnalyticsHelper.INSTANCE;
                BStoryType1Fragment.BStoryType1Model storyModel2 = bStoryType1Fragment2.getStoryModel();
                analyticsHelper2.trackWidgetClick(storyModel2 != null ? storyModel2.getStoryData() : null, "NEXT", null);
                break;
            default:
                BStoryType1Fragment bStoryType1Fragment3 = this.fragment;
                AnalyticsHelper analyticsHelper3 = AnalyticsHelper.INSTANCE;
                BStoryType1Fragment.BStoryType1Model storyModel3 = bStoryType1Fragment3.getStoryModel();
                // Logged before any action is dispatched, so the event is recorded even when the
                // parent is missing or the button carries no action.
                analyticsHelper3.trackWidgetClick(storyModel3 != null ? storyModel3.getStoryData() : null, "BOTTOM_BUTTON", null);
                BStoryType1Fragment.BStoryType1Model storyModel4 = bStoryType1Fragment3.getStoryModel();
                // Walks model, story data, footer, then button, and a null at any step gives a
                // null click action rather than throwing. Example: a story whose data has no
                // footer yields clickAction null, which is still passed to the parent below.
                ActionItemData clickAction = (storyModel4 == null || (storyData = storyModel4.getStoryData()) == null || (footer = storyData.getFooter()) == null || (button = footer.getButton()) == null) ? null : button.getClickAction();
                BStoryType1Fragment.BStoryType1Model storyModel5 = bStoryType1Fragment3.getStoryModel();
                BStoryType1Data storyData2 = storyModel5 != null ? storyModel5.getStoryData() : null;
                BStoryType1Data.BottomContainer footer2 = storyData2 != null ? storyData2.getFooter() : null;
                ButtonData button2 = footer2 != null ? footer2.getButton() : null;
                // Same chain for the secondary action list, read again from the fragment's current
                // model, so a missing button also leaves this list null.
                if (button2 == null || (secondaryClickActions = button2.getSecondaryClickActions()) == null) {
                    secondaryClickActions = null;
                }
                // The primary click action is dispatched before the secondary actions, and both
                // need the parent to be a StoryActionListener.
                Fragment parentFragment3 = bStoryType1Fragment3.getParentFragment();
                StoryActionListener videoTrackingSource3 = parentFragment3 instanceof StoryActionListener ? (StoryActionListener) parentFragment3 : null;
                if (videoTrackingSource3 != null) {
                    videoTrackingSource3.handleClickActionEvent(clickAction);
                }
                // The secondary actions go through the ActionEventListener type, which
                // StoryActionListener must extend for the assignment below to compile.
                Fragment parentFragment4 = bStoryType1Fragment3.getParentFragment();
                if (parentFragment4 instanceof StoryActionListener) {
                    actionEventListener = (StoryActionListener) parentFragment4;
                } else {
                    actionEventListener = null;
                }
                if (actionEventListener != null) {
                    actionEventListener.handleClickActionEvents(secondaryClickActions);
                }
                break;
        }
    }
}
