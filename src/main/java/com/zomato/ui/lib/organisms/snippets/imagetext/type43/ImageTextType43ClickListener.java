/*
 * Routes taps on a type-43 image-text snippet to the snippet's interaction listener and records
 * each tap with the tracking provider. Kind 0 handles a tap on the snippet body. Every other kind
 * handles the button, and falls back to the body behaviour when the current data has no button
 * action. The listener and currentData are read from the snippet when the tap happens, not when
 * the listener is built, so rebinding the snippet changes what the next tap reports.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43;

import android.view.View;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

public final class ImageTextType43ClickListener implements View.OnClickListener {
    /**
     * 0 selects the snippet-body branch; every other value selects the button branch.
     */
    public final int kind;
    public final ZImageTextSnippetType43 snippet;

    public ImageTextType43ClickListener(ZImageTextSnippetType43 zImageTextSnippetType43, int kind) {
        this.kind = kind;
        this.snippet = zImageTextSnippetType43;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ZImageTextSnippetType43 zImageTextSnippetType43 = this.snippet;
                // A null interaction only skips the callback; the tracking step below still runs.
                ImageTextType43Listener imageTextType43Listener = zImageTextSnippetType43.interaction;
                if (imageTextType43Listener != null) {
                    ImageTextSnippetDataType43 imageTextSnippetDataType43 = zImageTextSnippetType43.currentData;
                    // With null currentData both arguments are null, so the receiver gets a null
                    // action and null data rather than an exception here.
                    imageTextType43Listener.onImageTextType43Click(imageTextSnippetDataType43 != null ? imageTextSnippetDataType43.getClickAction() : null, zImageTextSnippetType43.currentData);
                }
                // A null provider means nothing is tracked. The cast below requires the provider
                // to be an AnalyticsTrackingProvider, or it throws ClassCastException.
                TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                if (createTrackingProvider != null) {
                    ImageTextSnippetDataType43 imageTextSnippetDataType432 = zImageTextSnippetType43.currentData;
                    ((AnalyticsTrackingProvider) createTrackingProvider).trackWithDataProvider(imageTextSnippetDataType432);
                }
                return;
            default:
                ZImageTextSnippetType43 zImageTextSnippetType432 = this.snippet;
                ImageTextSnippetDataType43 imageTextSnippetDataType437 = zImageTextSnippetType432.currentData;
                ButtonData button;
                ActionItemData buttonClickAction;
                // Data and button are both optional; either one missing leaves the action null.
                if (imageTextSnippetDataType437 != null && (button = imageTextSnippetDataType437.getButton()) != null) {
                    buttonClickAction = button.getClickAction();
                } else {
                    buttonClickAction = null;
                }
                // Without a button action the tap is handled as a click on the snippet itself
                if (buttonClickAction == null) {
                    ImageTextType43Listener imageTextType43Listener2 = zImageTextSnippetType432.interaction;
                    if (imageTextType43Listener2 != null) {
                        ImageTextSnippetDataType43 imageTextSnippetDataType433 = zImageTextSnippetType432.currentData;
                        imageTextType43Listener2.onImageTextType43Click(imageTextSnippetDataType433 != null ? imageTextSnippetDataType433.getClickAction() : null, zImageTextSnippetType432.currentData);
                    }
                    TrackingProvider createTrackingProvider2 = AtomicLibInit.createTrackingProvider();
                    if (createTrackingProvider2 != null) {
                        ImageTextSnippetDataType43 imageTextSnippetDataType434 = zImageTextSnippetType432.currentData;
                        ((AnalyticsTrackingProvider) createTrackingProvider2).trackWithDataProvider(imageTextSnippetDataType434);
                    }
                    return;
                }
                // Unlike the body path, this path passes the ButtonData rather than an action, and
                // it tracks the button rather than the whole data.
                ImageTextType43Listener imageTextType43Listener3 = zImageTextSnippetType432.interaction;
                if (imageTextType43Listener3 != null) {
                    ImageTextSnippetDataType43 imageTextSnippetDataType435 = zImageTextSnippetType432.currentData;
                    imageTextType43Listener3.onImageTextType43ButtonClick(imageTextSnippetDataType435 != null ? imageTextSnippetDataType435.getButton() : null, zImageTextSnippetType432.currentData);
                }
                TrackingProvider createTrackingProvider3 = AtomicLibInit.createTrackingProvider();
                if (createTrackingProvider3 != null) {
                    ImageTextSnippetDataType43 imageTextSnippetDataType436 = zImageTextSnippetType432.currentData;
                    ((AnalyticsTrackingProvider) createTrackingProvider3).trackWithDataProvider(imageTextSnippetDataType436 != null ? imageTextSnippetDataType436.getButton() : null);
                }
                return;
        }
    }
}
