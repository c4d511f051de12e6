/*
 * Routes clicks inside one bottom-container item view of the type 34 snippet to that view's
 * interaction callback, with the integer kind given at construction choosing the behaviour. Kind 0
 * handles a tap on the item itself: it reports the item and its parent snippet id, then starts or
 * cancels the top Lottie animation depending on the item's top container. Every other kind reports
 * a tap on the right icon. Each click rereads the view's current data, so the listener follows
 * whatever data the view is bound to at that moment.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.data.image.AnimationData;

public final class V3Type34BottomContainerClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means the item tap, and any other value means the
     * right-icon tap.
     */
    public final int kind;
    /**
     * The view whose current data, interaction and top Lottie view each click reads, held for the
     * listener's whole lifetime.
     */
    public final V3ImageTextType34BottomContainerItemView itemView;

    public V3Type34BottomContainerClickListener(V3ImageTextType34BottomContainerItemView v3ImageTextType34BottomContainerItemView, int kind) {
        this.kind = kind;
        this.itemView = v3ImageTextType34BottomContainerItemView;
    }

    @Override
    public final void onClick(View view) {
        V3ImageTextType34BottomContainerItemView v3ImageTextType34BottomContainerItemView = this.itemView;
        switch (this.kind) {
            case 0:
                V3Type34BottomContainerItemData v3Type34BottomContainerItemData = v3ImageTextType34BottomContainerItemView.getCurrentData();
                String animationUrl = null;
                // The item tap does nothing when there is no bound data or its click action is
                // null, and it does not touch the animation either.
                if ((v3Type34BottomContainerItemData != null ? v3Type34BottomContainerItemData.getClickAction() : null) != null) {
                    ImageTextType34Interaction imageTextType34Interaction = v3ImageTextType34BottomContainerItemView.getInteraction();
                    // A missing interaction skips only the callback, and the animation step below
                    // still runs.
                    if (imageTextType34Interaction != null) {
                        V3Type34BottomContainerItemData v3Type34BottomContainerItemData2 = v3ImageTextType34BottomContainerItemView.getCurrentData();
                        // The parent snippet id passed is null whenever the data is null, and the
                        // item view itself goes along as the third argument.
                        imageTextType34Interaction.onV3ImageTextSnippetType34BottomContainerItemClicked(v3Type34BottomContainerItemData2, v3Type34BottomContainerItemData2 != null ? v3Type34BottomContainerItemData2.getParentSnippetId() : null, v3ImageTextType34BottomContainerItemView);
                    }
                    // The data is read again after the callback rather than reused, so a rebind
                    // made during the callback decides which animation path is taken.
                    V3Type34BottomContainerItemData v3Type34BottomContainerItemData3 = v3ImageTextType34BottomContainerItemView.getCurrentData();
                    if (v3Type34BottomContainerItemData3 != null) {
                        TopContainerData topContainerData = v3Type34BottomContainerItemData3.getTopContainerData();
                        if (topContainerData != null) {
                            AnimationData animationData = topContainerData.getAnimationData();
                            if (animationData != null) {
                                animationUrl = animationData.getUrl();
                            }
                        }
                    }
                    // A non-empty animation URL in the top container plays the top Lottie view. A
                    // null or empty URL takes the other path and cancels its animation instead.
                    if (animationUrl != null && animationUrl.length() != 0) {
                        ZLottieAnimationView zLottieAnimationView = v3ImageTextType34BottomContainerItemView.getTopLottie();
                        if (zLottieAnimationView != null) {
                            zLottieAnimationView.playAnimation();
                            return;
                        }
                        return;
                    }
                    LottieAnimationView lottieAnimationView = v3ImageTextType34BottomContainerItemView.getTopLottie();
                    if (lottieAnimationView != null) {
                        lottieAnimationView.cancelAnimation();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Right-icon tap: unlike kind 0 there is no click-action check, so the callback
                // fires even with null data and then receives null for both arguments.
                ImageTextType34Interaction imageTextType34Interaction2 = v3ImageTextType34BottomContainerItemView.getInteraction();
                if (imageTextType34Interaction2 != null) {
                    V3Type34BottomContainerItemData v3Type34BottomContainerItemData4 = v3ImageTextType34BottomContainerItemView.getCurrentData();
                    imageTextType34Interaction2.onV3ImageTextSnippetType34BottomContainerRightIconClicked(v3Type34BottomContainerItemData4, v3Type34BottomContainerItemData4 != null ? v3Type34BottomContainerItemData4.getParentSnippetId() : null);
                    return;
                }
                return;
        }
    }
}
