package com.calvizo.calvizoCommonsKit.utils.extensions;

import com.calvizo.calvizoCommonsKit.ui.animation.common.ViewAnimations;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets the text and then fades the view in, so the new text shows up as it appears.
 */
public final class TextUpdateAction implements Function0 {
    public final ZTextView textView;
    public final ZTextData textData;
    public final long delay;

    public TextUpdateAction(ZTextView zTextView, ZTextData zTextData, long j) {
        this.textView = zTextView;
        this.textData = zTextData;
        this.delay = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ZTextView zTextView = this.textView;
        ZTextData zTextData = this.textData;
        // The trailing 30 is a flags value for the defaulted arguments and has to stay in step
        // with the setTextData signature.
        ViewUtils2.setTextData(zTextView, zTextData, 0, false, null, null, 30);
        ViewAnimations.fadeIn(zTextView, null, this.delay);
        return Unit.INSTANCE;
    }
}
