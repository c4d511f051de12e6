/*
 * Supplies two actions for an information strip holder as a Kotlin Function0 that always returns
 * Unit. Kind 0 hides the strip's root view with GONE, which also frees its space in layout. Any
 * other kind does not act directly. It posts a DelayedAction built from the holder and 11 through
 * the holder, instead of doing that work inside this call.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.promotionInformationStrip;

import android.view.View;
import com.calvizo.calvizoCommonsKit.ui.slider.DelayedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InformationStripInvoker implements Function0 {
    // Selects which action this function performs.
    public final int kind;
    public final InformationStripSnippetVH owner;

    public InformationStripInvoker(InformationStripSnippetVH informationStripSnippetVH, int kind) {
        this.kind = kind;
        this.owner = informationStripSnippetVH;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.getBinding().getRoot().setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                InformationStripSnippetVH informationStripSnippetVH = this.owner;
                int i = InformationStripSnippetVH.DEFAULT_STATE;
                informationStripSnippetVH.post(new DelayedAction(informationStripSnippetVH, 11));
                return Unit.INSTANCE;
        }
    }
}
