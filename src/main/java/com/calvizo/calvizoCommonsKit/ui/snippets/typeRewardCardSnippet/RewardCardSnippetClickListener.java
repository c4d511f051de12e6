/*
 * Dispatches clicks on a reward card view holder to its listener, with the construction-time index
 * choosing the event. Indexes 0, 4 and any value not handled elsewhere report a product click, 2
 * reports dismissal, and 3 reports a reward-text click. Index 3 first plays feedback when the card
 * has a footer click action. Index 1 collects the product button's click action, followed by its
 * secondary click actions, into a list and passes the data and that list to a stepper
 * custom-button callback. Data is read from the holder at click time, and nothing is reported when
 * there is no listener.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeRewardCardSnippet;

import android.view.View;

import com.calvizo.calvizoCommonsKit.models.product.BCtaData;
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemActionListener;
import com.calvizo.calvizoCommonsKit.utils.extensions.ViewInteractionExtensionsKt;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;

import java.util.ArrayList;
import java.util.List;

public final class RewardCardSnippetClickListener implements View.OnClickListener {
    /**
     * Every value other than 1, 2 and 3 leads to onRewardCardProductClicked.
     */
    public final int index;

    public RewardCardSnippetClickListener(RewardCardSnippetVH rewardCardSnippetVH, int index) {
        this.index = index;
        this.rewardVH = rewardCardSnippetVH;
    }

    public final RewardCardSnippetVH rewardVH;

    @Override
    public final void onClick(View view) {
        // Only index 1 fills this, from the card's UI data; it stays null when the data or UI data
        // is missing.
        RewardProductData rewardProductData = null;
        switch (this.index) {
            case 0:
                RewardCardSnippetVH rewardCardSnippetVH = this.rewardVH;
                RewardCardSnippetVH.ActionListener actionListener = rewardCardSnippetVH.getListener();
                if (actionListener != null) {
                    actionListener.onRewardCardProductClicked(rewardCardSnippetVH.data);
                    return;
                }
                return;
            case 1:
                RewardCardSnippetVH rewardCardSnippetVH2 = this.rewardVH;
                RewardCardSnippetData rewardCardSnippetData = rewardCardSnippetVH2.data;
                RewardCardSnippetUiData snippetUiData;
                if (rewardCardSnippetData != null && (snippetUiData = rewardCardSnippetData.getUiData()) != null) {
                    rewardProductData = snippetUiData.getProductData();
                }
                // Primary click action first, then any secondary ones
                List arrayList = new ArrayList();
                // Any null link in the chain from product to CTA to button to action skips the
                // add. For example, a button with no primary action but two secondary ones gives a
                // list of two.
                if (rewardProductData != null) {
                    BCtaData ctaData = rewardProductData.getBCtaData();
                    if (ctaData != null) {
                        ButtonData buttonData = ctaData.getButtonData();
                        if (buttonData != null) {
                            ActionItemData clickAction = buttonData.getClickAction();
                            if (clickAction != null) {
                                arrayList.add(clickAction);
                            }
                        }
                    }
                }
                // Walks the same chain again and appends secondary actions after the primary one
                // in their given order. An action present in both places is added twice.
                if (rewardProductData != null) {
                    BCtaData ctaData = rewardProductData.getBCtaData();
                    if (ctaData != null) {
                        ButtonData buttonData = ctaData.getButtonData();
                        if (buttonData != null) {
                            List<ActionItemData> secondaryClickActions = buttonData.getSecondaryClickActions();
                            if (secondaryClickActions != null) {
                                arrayList.addAll(secondaryClickActions);
                            }
                        }
                    }
                }
                CartOrderItemActionListener cartOrderItemActionListener = rewardCardSnippetVH2.getListener();
                if (cartOrderItemActionListener != null) {
                    // The list is passed even when it is empty, so the callback can be invoked
                    // with no actions at all.
                    cartOrderItemActionListener.onStepperCustomButtonClick(rewardCardSnippetVH2.data, arrayList);
                }
                return;
            case 2:
                RewardCardSnippetVH rewardCardSnippetVH3 = this.rewardVH;
                RewardCardSnippetVH.ActionListener actionListener2 = rewardCardSnippetVH3.getListener();
                if (actionListener2 != null) {
                    actionListener2.onRewardCardSnippetDismissClick(rewardCardSnippetVH3.data);
                    return;
                }
                return;
            case 3:
                RewardCardSnippetVH rewardCardSnippetVH4 = this.rewardVH;
                RewardCardSnippetData rewardCardSnippetData2 = rewardCardSnippetVH4.data;
                if (rewardCardSnippetData2 != null) {
                    RewardCardSnippetUiData uiData = rewardCardSnippetData2.getUiData();
                    // Feedback plays only when a footer click action exists, yet the reward-text
                    // callback below fires either way.
                    if (!(uiData == null || uiData.getFooterClickAction() == null)) {
                        ViewInteractionExtensionsKt.performClickFeedback(rewardCardSnippetVH4);
                    }
                }
                RewardCardSnippetVH.ActionListener actionListener3 = rewardCardSnippetVH4.getListener();
                if (actionListener3 != null) {
                    actionListener3.onRewardCardSnippetRewardTextClick(rewardCardSnippetVH4.data);
                    return;
                }
                return;
            case 4:
                RewardCardSnippetVH rewardCardSnippetVH5 = this.rewardVH;
                RewardCardSnippetVH.ActionListener actionListener4 = rewardCardSnippetVH5.getListener();
                if (actionListener4 != null) {
                    // Same callback and argument as index 0.
                    actionListener4.onRewardCardProductClicked(rewardCardSnippetVH5.data);
                    return;
                }
                return;
            default:
                RewardCardSnippetVH rewardCardSnippetVH6 = this.rewardVH;
                RewardCardSnippetVH.ActionListener actionListener5 = rewardCardSnippetVH6.getListener();
                if (actionListener5 != null) {
                    actionListener5.onRewardCardProductClicked(rewardCardSnippetVH6.data);
                    return;
                }
                return;
        }
    }
}
