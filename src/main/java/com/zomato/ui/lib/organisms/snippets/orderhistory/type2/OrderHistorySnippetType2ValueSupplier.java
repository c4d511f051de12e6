/*
 * Runs one snippet action or supplies one nested value, chosen by the branch fixed at
 * construction. Branches 0 to 2 are actions that return Unit: a top container click, a feedback
 * click for the rating container's bottom button, and starting the delayed reveal animator. Branch
 * 3 returns the top container's right icon, 4 the bottom left button, and any other value the
 * bottom container; each is null when a link in its data chain is missing. Data and interaction
 * are read on every invoke, so results follow the snippet's current state.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2;

import android.animation.Animator;

import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action of the snippet or supplies one of its values, chosen by branch.
 */
public final class OrderHistorySnippetType2ValueSupplier implements Function0 {
    /**
     * 0 to 4 have fixed meanings; 5, -1 or any other value returns the bottom container.
     */
    public final int branch;
    public final OrderHistorySnippetType2 snippet;

    public OrderHistorySnippetType2ValueSupplier(OrderHistorySnippetType2 orderHistorySnippetType2, int branch) {
        this.branch = branch;
        this.snippet = orderHistorySnippetType2;
    }

    @Override
    public final Object invoke() {
        OrderHistorySnippetType2 orderHistorySnippetType2 = this.snippet;
        switch (this.branch) {
            case 0: {
                // Without an interaction this branch does nothing, but it still returns Unit.
                OrderHistorySnippetType2.Interaction interaction = orderHistorySnippetType2.getInteraction();
                if (interaction != null) {
                    interaction.onOrderHistoryType2SnippetTopContainerClicked(orderHistorySnippetType2.getData());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                OrderHistorySnippetType2.Interaction interaction2 = orderHistorySnippetType2.getInteraction();
                if (interaction2 != null) {
                    OrderHistorySnippetType2Data data = orderHistorySnippetType2.getData();
                    Integer rating = null;
                    OrderHistorySnippetType2BottomContainer bottomContainer;
                    OrderHistoryType2RatingContainer ratingContainerV2;
                    ButtonData buttonData;
                    ActionItemData clickAction;
                    // The click action comes from the rating container's bottom button; all four
                    // links must be non-null, or the action is null.
                    if (data != null && (bottomContainer = data.getBottomContainer()) != null
                            && (ratingContainerV2 = bottomContainer.getRatingContainerV2()) != null
                            && (buttonData = ratingContainerV2.getBottomButton()) != null) {
                        clickAction = buttonData.getClickAction();
                    } else {
                        clickAction = null;
                    }
                    // The rating is read through the same chain but stops at the rating container,
                    // so a rating is passed even when the bottom button is missing.
                    OrderHistorySnippetType2Data data2 = orderHistorySnippetType2.getData();
                    if (data2 != null) {
                        OrderHistorySnippetType2BottomContainer bottomContainer2 = data2.getBottomContainer();
                        if (bottomContainer2 != null) {
                            OrderHistoryType2RatingContainer ratingContainerV22 = bottomContainer2.getRatingContainerV2();
                            if (ratingContainerV22 != null) {
                                rating = ratingContainerV22.getRating();
                            }
                        }
                    }
                    // Here the rating, not a list position, fills the Integer argument of
                    // onFeedbackButtonClicked, for example an action plus rating 4, or null plus
                    // null.
                    interaction2.onFeedbackButtonClicked(clickAction, rating);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // A null animator means no animation; Unit is returned either way.
                Animator animator = orderHistorySnippetType2.getDelayedRevealAnimator();
                if (animator != null) {
                    animator.start();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                OrderHistorySnippetType2Data data3 = orderHistorySnippetType2.getData();
                if (data3 != null) {
                    OrderHistorySnippetType2TopContainer topContainer = data3.getTopContainer();
                    if (topContainer != null) {
                        // Returns the right icon as an Object; it is null if the data or the top
                        // container is missing.
                        return topContainer.getRightIcon();
                    }
                }
                return null;
            }
            case 4: {
                OrderHistorySnippetType2Data data4 = orderHistorySnippetType2.getData();
                if (data4 != null) {
                    OrderHistorySnippetType2BottomContainer bottomContainer3 = data4.getBottomContainer();
                    if (bottomContainer3 != null) {
                        // Returns the button data itself, not its click action.
                        return bottomContainer3.getBottomLeftButton();
                    }
                }
                return null;
            }
            default: {
                OrderHistorySnippetType2Data data5 = orderHistorySnippetType2.getData();
                // Returns the container object itself; the caller must cast the Object result.
                return data5 != null ? data5.getBottomContainer() : null;
            }
        }
    }
}
