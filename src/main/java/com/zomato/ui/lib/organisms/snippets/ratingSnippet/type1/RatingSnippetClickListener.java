/*
 * Forwards clicks on a RatingSnippetType1 to its interaction listener: kind 0 reports the
 * top-right icon and any other kind the bottom button. Each path gathers the snippet id and the
 * clicked element's click action from the data at click time. Nothing happens when no listener is
 * set.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1;

import android.view.View;

import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar;

public final class RatingSnippetClickListener implements View.OnClickListener {
    // Selects which click handler this instance runs
    public final int kind;
    public final RatingSnippetType1 snippet;

    public RatingSnippetClickListener(RatingSnippetType1 ratingSnippetType1, int kind) {
        this.kind = kind;
        this.snippet = ratingSnippetType1;
    }

    @Override
    public final void onClick(View view) {
        // Shared by both branches and left null when the data or the clicked element is missing,
        // so listeners must accept a null action.
        ActionItemData actionItemData = null;
        switch (this.kind) {
            case 0:
                RatingSnippetType1.InteractionListener interactionListener = this.snippet.getInteraction();
                if (interactionListener != null) {
                    ZRatingSnippetType1Data zRatingSnippetType1Data = this.snippet.getData();
                    // The id is null when the snippet has no data; the listener is still called.
                    String id = zRatingSnippetType1Data != null ? zRatingSnippetType1Data.getId() : null;
                    ZRatingSnippetType1Data zRatingSnippetType1Data2 = this.snippet.getData();
                    if (zRatingSnippetType1Data2 != null) {
                        IconData topRightIcon = zRatingSnippetType1Data2.getTopRightIcon();
                        if (topRightIcon != null) {
                            actionItemData = topRightIcon.getClickAction();
                        }
                    }
                    interactionListener.onTopRightIconClicked(id, actionItemData);
                    return;
                }
                return;
            default:
                RatingSnippetType1.InteractionListener interactionListener2 = this.snippet.getInteraction();
                if (interactionListener2 != null) {
                    FeedbackRatingBar feedbackRatingBar = this.snippet.getRatingView();
                    // The current rating is boxed, or null when the snippet has no rating view, so
                    // listeners receive null rather than a rating of 0 in that case.
                    Integer valueOf = feedbackRatingBar != null ? Integer.valueOf(feedbackRatingBar.getRating()) : null;
                    ZRatingSnippetType1Data zRatingSnippetType1Data3 = this.snippet.getData();
                    String id2 = zRatingSnippetType1Data3 != null ? zRatingSnippetType1Data3.getId() : null;
                    ZRatingSnippetType1Data zRatingSnippetType1Data4 = this.snippet.getData();
                    if (zRatingSnippetType1Data4 != null) {
                        // The bottom button's action is taken only when both the data and the
                        // button exist.
                        ButtonData bottomButton = zRatingSnippetType1Data4.getBottomButton();
                        if (bottomButton != null) {
                            actionItemData = bottomButton.getClickAction();
                        }
                    }
                    interactionListener2.onBottomButtonClicked(valueOf, id2, actionItemData);
                    return;
                }
                return;
        }
    }
}
