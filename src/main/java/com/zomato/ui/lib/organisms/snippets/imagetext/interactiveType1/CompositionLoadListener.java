/*
 * Receives a loaded Lottie composition and passes it unchanged to one of five composition setters
 * on the snippet, chosen by caseId. Case 0 sets the translation composition, 1 the head animation,
 * 2 the tail animation, 3 the head image, and any other value the tail image.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class CompositionLoadListener implements LottieListener<LottieComposition> {
    // Selects which composition field receives the loaded result
    public final int caseId;
    public final InteractiveSnippetType1 snippet;

    public CompositionLoadListener(InteractiveSnippetType1 snippet, int caseId) {
        this.caseId = caseId;
        this.snippet = snippet;
    }

    @Override
    public final void onResult(LottieComposition lottieComposition) {
        int caseId = this.caseId;
        InteractiveSnippetType1 snippet = this.snippet;
        switch (caseId) {
            case 0:
                snippet.setTranslationComposition(lottieComposition);
                return;
            case 1:
                snippet.setHeadAnimationComposition(lottieComposition);
                return;
            case 2:
                snippet.setTailAnimationComposition(lottieComposition);
                return;
            case 3:
                snippet.setHeadImageComposition(lottieComposition);
                return;
            // Every caseId outside 0 to 3, not only 4, sets the tail image composition.
            default:
                snippet.setTailImageComposition(lottieComposition);
                return;
        }
    }
}
