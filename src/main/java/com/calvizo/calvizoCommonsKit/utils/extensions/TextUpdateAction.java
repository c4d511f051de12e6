/*
 * Fills a ZTextView from ZTextData and then fades it in after a delay, as a Kotlin Function0 that
 * returns Unit.
 */
package com.calvizo.calvizoCommonsKit.utils.extensions;

import android.view.View;

import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextUpdateAction implements Function0 {
    public final ZTextView textView;
    public final ZTextData textData;
    public final long delay;

    public TextUpdateAction(ZTextView zTextView, ZTextData zTextData, long delay) {
        this.textView = zTextView;
        this.textData = zTextData;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        ZTextView zTextView = this.textView;
        ZTextData zTextData = this.textData;
        // The other arguments are setTextData's defaults: hidden (GONE) when empty, not clickable,
        // the data's own max lines.
        ViewUtils2.INSTANCE.setTextData(zTextView, zTextData, View.GONE, true, false, null);
        // This runs after setTextData, so the new text is already bound when the fade starts; the
        // stored delay is passed through unchanged.
        ViewAnimations.INSTANCE.fadeIn(zTextView, null, this.delay);
        return Unit.INSTANCE;
    }
}
