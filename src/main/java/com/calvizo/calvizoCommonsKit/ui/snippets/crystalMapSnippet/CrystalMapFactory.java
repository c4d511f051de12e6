package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

import kotlin.jvm.functions.Function0;

/**
 * Lazy map factory; type 0 creates the motion state listener and any other value hides the footer.
 */
public final class CrystalMapFactory implements Function0 {
    public final int type;
    public final CrystalMapSnippetVH holder;

    public CrystalMapFactory(CrystalMapSnippetVH crystalMapSnippetVH, int i) {
        this.type = i;
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public final Object invoke() {
        CrystalMapSnippetVH crystalMapSnippetVH = this.holder;
        switch (this.type) {
            case 0:
                return new CrystalMapSnippetVH.MotionStateListener(crystalMapSnippetVH);
            default:
                return CrystalMapSnippetVH.hideFooter(crystalMapSnippetVH);
        }
    }
}
