/*
 * Handles clicks on an InteractiveSnippetType2. Case 0 forwards a click on the whole snippet to
 * its interaction. Any other caseId handles a click on the right image. If the right image carries
 * animation data, that handler plays it in the Lottie view, hides the static image, applies the
 * repeat count, notifies the interaction and sets the data's animation-completed flag to TRUE.
 * Without animation data it hides the Lottie view, sets the flag to FALSE and makes no callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2;

import android.view.View;

import com.zomato.ui.atomiclib.animation.ZLottieAnimationView;
import com.zomato.ui.atomiclib.data.image.AnimationData;
import com.zomato.ui.atomiclib.data.image.ImageData;

public final class InteractiveType2ClickListener implements View.OnClickListener {
    // 0 handles a click on the snippet, anything else a click on the right image
    public final int caseId;
    public final InteractiveSnippetType2 snippet;

    public InteractiveType2ClickListener(InteractiveSnippetType2 snippet, int caseId) {
        this.caseId = caseId;
        this.snippet = snippet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                onSnippetClicked(this.snippet);
                return;
            default:
                onRightImageClicked(this.snippet);
                return;
        }
    }

    /**
     * The current snippet data, which may be null, is passed on. With no interaction the click is
     * ignored.
     */
    private void onSnippetClicked(InteractiveSnippetType2 snippet) {
        InteractiveSnippetType2.Interaction interaction = snippet.interaction;
        if (interaction != null) {
            interaction.onInteractiveSnippetType2Clicked(snippet.snippetData);
        }
    }

    private void onRightImageClicked(InteractiveSnippetType2 snippet) {
        AnimationData animationData = null;
        ImageData rightImage;
        AnimationData currentAnimationData;
        InteractiveSnippetDataType2 snippetData = snippet.snippetData;
        // currentAnimationData is null when the data, the right image or its animation data is
        // missing, and that choice decides between the two branches below.
        if (snippetData != null && (rightImage = snippetData.getRightImage()) != null) {
            currentAnimationData = rightImage.getAnimationData();
        } else {
            currentAnimationData = null;
        }
        ZLottieAnimationView rightLottieView = snippet.rightLottieView;
        View rightImageView = snippet.rightImageView;
        if (currentAnimationData != null) {
            InteractiveSnippetDataType2 animationSnippetData = snippet.snippetData;
            // Snippet data is read again from the snippet at each step instead of reusing the
            // first lookup, so every step sees the snippet's current field.
            if (animationSnippetData != null && (rightImage = animationSnippetData.getRightImage()) != null) {
                animationData = rightImage.getAnimationData();
            }
            snippet.rightLottieView.loadThemedAnimation(animationData);
            // The static image is hidden while the animation plays.
            rightImageView.setVisibility(View.GONE);
            InteractiveSnippetDataType2 repeatSnippetData = snippet.snippetData;
            // Defaults to 0 when the data gives no repeat count. For example, a null count gives
            // setRepeatCount(0) and a count of 2 gives setRepeatCount(2).
            int repeatCount = 0;
            if (repeatSnippetData != null && (rightImage = repeatSnippetData.getRightImage()) != null) {
                AnimationData repeatAnimationData = rightImage.getAnimationData();
                if (repeatAnimationData != null) {
                    Integer count = repeatAnimationData.getRepeatCount();
                    if (count != null) {
                        repeatCount = count;
                    }
                }
            }
            rightLottieView.setRepeatCount(repeatCount);
            // The interaction is told of the click only after the animation has been loaded and
            // configured.
            InteractiveSnippetType2.Interaction interaction = snippet.interaction;
            if (interaction != null) {
                interaction.onInteractiveSnippetType2RightImageClicked(snippet.snippetData);
            }
            InteractiveSnippetDataType2 completedSnippetData = snippet.snippetData;
            if (completedSnippetData != null) {
                // The flag becomes TRUE as soon as playback is set up, without waiting for the
                // animation to end.
                completedSnippetData.setAnimationCompleted(Boolean.TRUE);
            }
            return;
        }
        rightImageView.setVisibility(rightImageView.getVisibility());
        // Without animation data the Lottie view is hidden, and no interaction callback is made on
        // this path.
        rightLottieView.setVisibility(View.GONE);
        InteractiveSnippetDataType2 completedSnippetData = snippet.snippetData;
        if (completedSnippetData != null) {
            completedSnippetData.setAnimationCompleted(Boolean.FALSE);
        }
    }
}
