/*
 * Supplies two lazily evaluated behaviours for a type 54 image-text snippet as a Kotlin
 * no-argument function, selected by the integer kind fixed at construction. Kind 0 acts as a
 * stepper tap handler: it forwards the stepper's click action to the snippet's interaction, then
 * logs the stepper data and returns Unit. Any other kind is a plain getter that returns the bottom
 * container's button data, or null when no data or container is bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.data.stepper.StepperData;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImageTextType54Getter implements Function0 {
    public final int kind;
    public final ZV3ImageTextSnippetType54 snippet;

    public ImageTextType54Getter(ZV3ImageTextSnippetType54 snippet, int kind) {
        this.kind = kind;
        this.snippet = snippet;
    }

    @Override
    public final Object invoke() {
        V3ImageTextSnippetDataType54.BottomContainerData bottomContainer;
        StepperData stepperData;
        ActionItemData clickAction;
        ZV3ImageTextSnippetType54 zV3ImageTextSnippetType54 = this.snippet;
        switch (this.kind) {
            case 0:
                V3ImageTextSnippetDataType54 v3ImageTextSnippetDataType54 = zV3ImageTextSnippetType54.getCurrentData();
                // Nothing happens, not even tracking, unless current data, bottom container,
                // stepper data and click action are all non-null.
                if (v3ImageTextSnippetDataType54 != null && (bottomContainer = v3ImageTextSnippetDataType54.getBottomContainer()) != null && (stepperData = bottomContainer.getStepperData()) != null && (clickAction = stepperData.getClickAction()) != null) {
                    ZV3ImageTextSnippetType54.Interaction interaction = zV3ImageTextSnippetType54.getInteraction();
                    if (interaction != null) {
                        interaction.onV3ImageTextSnippetType54ButtonClicked(clickAction, zV3ImageTextSnippetType54.getCurrentData());
                    }
                    // Tracking fires even without an interaction. The provider from AtomicLibInit
                    // must be an AnalyticsTrackingProvider, because any other implementation makes
                    // the cast below throw ClassCastException.
                    TrackingProvider access$getTrackingProvider = AtomicLibInit.getTrackingProvider();
                    if (access$getTrackingProvider != null) {
                        // The stepper data is looked up again from the current data for tracking,
                        // and this yields null if the data or container is gone by then.
                        V3ImageTextSnippetDataType54 v3ImageTextSnippetDataType542 = zV3ImageTextSnippetType54.getCurrentData();
                        V3ImageTextSnippetDataType54.BottomContainerData bottomContainer2;
                        ((AnalyticsTrackingProvider) access$getTrackingProvider).trackWithDataProvider((v3ImageTextSnippetDataType542 == null || (bottomContainer2 = v3ImageTextSnippetDataType542.getBottomContainer()) == null) ? null : bottomContainer2.getStepperData());
                    }
                }
                // Kind 0 always returns Unit, whether or not anything was dispatched, so callers
                // cannot tell the two cases apart from the result.
                return Unit.INSTANCE;
            default:
                V3ImageTextSnippetDataType54 v3ImageTextSnippetDataType543 = zV3ImageTextSnippetType54.getCurrentData();
                V3ImageTextSnippetDataType54.BottomContainerData bottomContainer3;
                // Returns null rather than throwing when either the data or its bottom container
                // is missing.
                if (v3ImageTextSnippetDataType543 == null || (bottomContainer3 = v3ImageTextSnippetDataType543.getBottomContainer()) == null) {
                    return null;
                }
                return bottomContainer3.getButtonData();
        }
    }
}
