/*
 * Turns clicks on a map snippet holder into calls on that holder's interactions listener, choosing
 * the action from the kind given at construction. Each branch reads the holder's interactions and
 * snippetData fields when the click happens, so values set after this listener was attached are
 * still used. A null interactions turns the click into a no-op. Kind 0 reports the footer button,
 * kinds 1 and 2 both report an expand/collapse toggle, and any other value reports a plain button
 * click.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2;

import android.view.View;

public final class CrystalMapSnippetV2ClickListener implements View.OnClickListener {

    // Selects which click action this listener dispatches.
    public final int kind;
    public final CrystalMapSnippetV2VH holder;

    /**
     * kind is not range-checked, so any value other than 0, 1 or 2 reaches the onButtonClicked
     * branch.
     */
    public CrystalMapSnippetV2ClickListener(CrystalMapSnippetV2VH crystalMapSnippetV2VH, int kind) {
        this.kind = kind;
        this.holder = crystalMapSnippetV2VH;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH = this.holder;
                CrystalMapSnippetV2Listener crystalMapSnippetV2Listener = crystalMapSnippetV2VH.interactions;
                if (crystalMapSnippetV2Listener != null) {
                    crystalMapSnippetV2Listener.onFooterButtonClicked(crystalMapSnippetV2VH.snippetData);
                    return;
                }
                return;
            case 1:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH2 = this.holder;
                CrystalMapSnippetV2Listener crystalMapSnippetV2Listener2 = crystalMapSnippetV2VH2.interactions;
                if (crystalMapSnippetV2Listener2 != null) {
                    // The collapsed state is read at click time and passed together with the
                    // current snippet data.
                    crystalMapSnippetV2Listener2.onMapExpandCollapseToggle(crystalMapSnippetV2VH2.snippetData, crystalMapSnippetV2VH2.isCollapsed());
                    return;
                }
                return;
            case 2:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH3 = this.holder;
                CrystalMapSnippetV2Listener crystalMapSnippetV2Listener3 = crystalMapSnippetV2VH3.interactions;
                if (crystalMapSnippetV2Listener3 != null) {
                    // This branch is identical to kind 1, so two different views can share the
                    // same toggle callback.
                    crystalMapSnippetV2Listener3.onMapExpandCollapseToggle(crystalMapSnippetV2VH3.snippetData, crystalMapSnippetV2VH3.isCollapsed());
                    return;
                }
                return;
            default:
                CrystalMapSnippetV2VH crystalMapSnippetV2VH4 = this.holder;
                CrystalMapSnippetV2Listener crystalMapSnippetV2Listener4 = crystalMapSnippetV2VH4.interactions;
                if (crystalMapSnippetV2Listener4 != null) {
                    crystalMapSnippetV2Listener4.onButtonClicked(crystalMapSnippetV2VH4.snippetData);
                    return;
                }
                return;
        }
    }
}
