package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet;

/**
 * Deferred work posted by the video snippet; actionType 0 resumes playback, 1 updates progress,
 * and anything else hides the controls.
 */
public final class CrystalVideoSnippetType1Runnable implements Runnable {
    public final int actionType;
    public final CrystalVideoSnippetType1 snippet;

    public CrystalVideoSnippetType1Runnable(CrystalVideoSnippetType1 crystalVideoSnippetType1, int i) {
        this.actionType = i;
        this.snippet = crystalVideoSnippetType1;
    }

    @Override
    public final void run() {
        CrystalVideoSnippetType1 crystalVideoSnippetType1 = this.snippet;
        switch (this.actionType) {
            case 0:
                CrystalVideoSnippetType1.resumePlaybackAfterSetup(crystalVideoSnippetType1);
                return;
            case 1:
                CrystalVideoSnippetType1.runProgressBarUpdate(crystalVideoSnippetType1);
                return;
            default:
                int i = CrystalVideoSnippetType1.DEFAULT_INDEX;
                // FALSE hides the controls; the second argument is passed as false.
                crystalVideoSnippetType1.updateVideoControlsVisibility(Boolean.FALSE, false);
                return;
        }
    }
}
