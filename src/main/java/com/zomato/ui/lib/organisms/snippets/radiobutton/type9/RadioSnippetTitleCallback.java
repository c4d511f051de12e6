/*
 * Wraps two ZRadioSnippetType9 callbacks as a Function0 chosen by kind: kind 0 reports a title
 * click with the current data to the interaction listener, and any other kind returns the current
 * data itself.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RadioSnippetTitleCallback implements Function0 {
    // Selects which callback this instance runs
    public final int kind;
    public final ZRadioSnippetType9 snippet;

    public RadioSnippetTitleCallback(ZRadioSnippetType9 type, int kind) {
        this.kind = kind;
        this.snippet = type;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ZRadioSnippetType9 zRadioSnippetType9 = this.snippet;
                RadioSnippetListener radioSnippetListener = zRadioSnippetType9.getInteraction();
                if (radioSnippetListener != null) {
                    radioSnippetListener.onRadioButtonSnippet8TitleClicked(zRadioSnippetType9.getCurrentData());
                }
                // Unit is returned whether or not a listener was set, so callers always get a
                // value.
                return Unit.INSTANCE;
            default:
                return this.snippet.getCurrentData();
        }
    }
}
