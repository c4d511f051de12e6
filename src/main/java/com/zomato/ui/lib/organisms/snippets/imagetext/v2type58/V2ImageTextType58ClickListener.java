/*
 * Routes taps on a type-58 image-text snippet to its interaction by a click type fixed at
 * construction. Type 0 hands the whole snippet data to the interaction's snippet click. Any other
 * type first tracks the bottom container's button through the tracking provider obtained from the
 * atomic library, then reports that button data to the interaction's button click.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class V2ImageTextType58ClickListener implements View.OnClickListener {
    public final int clickType;
    public final ZV2ImageTextSnippetType58 snippet;

    public V2ImageTextType58ClickListener(ZV2ImageTextSnippetType58 zV2ImageTextSnippetType58, int clickType) {
        this.clickType = clickType;
        this.snippet = zV2ImageTextSnippetType58;
    }

    @Override
    public final void onClick(View view) {
        V2ImageTextSnippetDataType58BottomContainer bottomContainer;
        ZV2ImageTextSnippetType58 zV2ImageTextSnippetType58 = this.snippet;
        switch (this.clickType) {
            case 0:
                ZV2ImageTextSnippetType58.Interaction interaction = zV2ImageTextSnippetType58.getInteraction();
                if (interaction != null) {
                    interaction.v2ImageTextSnippetType58Click(zV2ImageTextSnippetType58.getData());
                    return;
                }
                return;
            default:
                int i = ZV2ImageTextSnippetType58.VIEW_TYPE;
                AtomicLibInit.INSTANCE.getClass();
                // The provider is requested on each tap; when it is null, tracking is skipped but
                // the button callback below still runs.
                TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                if (createTrackingProvider != null) {
                    // The provider is cast to AnalyticsTrackingProvider, so it must be that type
                    // or the cast throws; missing data or a missing bottom container makes it
                    // track null.
                    V2ImageTextSnippetDataType58 v2ImageTextSnippetDataType58 = zV2ImageTextSnippetType58.getData();
                    ((AnalyticsTrackingProvider) createTrackingProvider).trackWithDataProvider((v2ImageTextSnippetDataType58 == null || (bottomContainer = v2ImageTextSnippetDataType58.getBottomContainer()) == null) ? null : bottomContainer.getButtonData());
                }
                ZV2ImageTextSnippetType58.Interaction interaction2 = zV2ImageTextSnippetType58.getInteraction();
                if (interaction2 != null) {
                    V2ImageTextSnippetDataType58 v2ImageTextSnippetDataType582 = zV2ImageTextSnippetType58.getData();
                    ButtonData buttonData = null;
                    // Button data is looked up again from the snippet rather than reused from the
                    // tracking step, and is null when the data or bottom container is missing.
                    V2ImageTextSnippetDataType58BottomContainer bottomContainer2 = v2ImageTextSnippetDataType582 != null ? v2ImageTextSnippetDataType582.getBottomContainer() : null;
                    if (bottomContainer2 != null) {
                        buttonData = bottomContainer2.getButtonData();
                    }
                    interaction2.v2ImageTextSnippetType58ButtonClick(buttonData);
                    return;
                }
                return;
        }
    }
}
