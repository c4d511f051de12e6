package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet;

/**
 * Posted map work; type 0 applies map padding and any other value draws the map border, the
 * layout step after the map has loaded.
 */
public final class CrystalMapRunnable implements Runnable {
    public final int type;
    public final CrystalMapSnippetVH holder;

    public CrystalMapRunnable(CrystalMapSnippetVH crystalMapSnippetVH, int type) {
        this.type = type;
        this.holder = crystalMapSnippetVH;
    }

    @Override
    public final void run() {
        CrystalMapSnippetVH crystalMapSnippetVH = this.holder;
        switch (this.type) {
            case 0:
                crystalMapSnippetVH.applyMapPadding();
                return;
            default:
                crystalMapSnippetVH.applyMapBorder();
                return;
        }
    }
}
