/*
 * A clickable text span that passes each click to its LinkClickListener and draws the linked text
 * with no underline, in the given color unless that color is 0.
 */
package com.zomato.android.zcommons.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zomato.android.zcommons.legacyViews.LinkClickListener;

public final class ColoredClickableSpan extends ClickableSpan {
    public final int color;
    public final LinkClickListener listener;

    public ColoredClickableSpan(LinkClickListener linkClickListener, int color) {
        this.listener = linkClickListener;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Turning the underline off has to come after the super call, because
        // ClickableSpan.updateDrawState turns the underline on and sets the link color.
        textPaint.setUnderlineText(false);
        int i = this.color;
        // A color of 0 keeps the link color that the superclass set.
        if (i != 0) {
            textPaint.setColor(i);
        }
    }
}
