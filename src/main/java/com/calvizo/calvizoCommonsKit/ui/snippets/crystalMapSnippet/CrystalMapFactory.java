package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy map factory; type 0 gives the holder's motion listener (built once, on first use) and any
 * other value hides the footer.
 */
public final class CrystalMapFactory implements Function0 {
    public final int type;
    public final CrystalMapSnippetVH holder;

    public CrystalMapFactory(CrystalMapSnippetVH crystalMapSnippetVH, int type) {
        this.type = type;
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public final Object invoke() {
        CrystalMapSnippetVH crystalMapSnippetVH = this.holder;
        switch (this.type) {
            case 0:
                return crystalMapSnippetVH.getMotionListener();
            default:
                crystalMapSnippetVH.hideFooter();
                return Unit.INSTANCE;
        }
    }
}
