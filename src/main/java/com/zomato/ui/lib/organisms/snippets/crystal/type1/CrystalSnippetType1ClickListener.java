/*
 * Handles clicks on a crystal type-1 snippet. Variant 0 reports a left-image click to the
 * snippet's interaction; any other variant reports a whole-snippet click and then tracks the
 * snippet data. The interaction is read from the snippet at click time, so one set after the
 * listener is built is still used.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.lib.init.UiLibBridge;

public final class CrystalSnippetType1ClickListener implements View.OnClickListener {
    // Selects which of the handlers below runs.
    public final int variant;
    public final CrystalSnippetDataType1 data;
    public final CrystalSnippetType1 snippet;

    public CrystalSnippetType1ClickListener(CrystalSnippetType1 crystalSnippetType1, CrystalSnippetDataType1 crystalSnippetDataType1, int variant) {
        this.variant = variant;
        this.snippet = crystalSnippetType1;
        this.data = crystalSnippetDataType1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                CrystalSnippetInteraction crystalSnippetType1Interaction = this.snippet.getInteraction();
                if (crystalSnippetType1Interaction != null) {
                    // Image clicks are only forwarded here, never tracked.
                    crystalSnippetType1Interaction.onLeftImageClicked(this.data);
                    return;
                }
                return;
            default:
                CrystalSnippetInteraction crystalSnippetType1Interaction2 = this.snippet.getInteraction();
                CrystalSnippetDataType1 crystalSnippetDataType1 = this.data;
                if (crystalSnippetType1Interaction2 != null) {
                    crystalSnippetType1Interaction2.onCrystalSnippet1Clicked(crystalSnippetDataType1);
                }
                // The data must be non-null, since its tracking flag is read directly. Tracking
                // happens only when that flag allows it and a bridge delegate exists.
                if (!crystalSnippetDataType1.disableClickTracking()) {
                    UiLibBridge.INSTANCE.getClass();
                    if (UiLibBridge.INSTANCE.getDelegate() != null) {
                        // A new provider is created for each tracked click.
                        new AnalyticsTrackingProvider().trackWithDataProvider(crystalSnippetDataType1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
