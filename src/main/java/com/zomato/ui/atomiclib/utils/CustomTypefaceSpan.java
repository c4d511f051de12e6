/*
 * Text span that draws and measures its range with a fixed typeface and text size, and draws it in
 * a fixed colour.
 */
package com.zomato.ui.atomiclib.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan {
  public final int color;
  public final float textSize;
  public final Typeface typeface;

  public CustomTypefaceSpan(Typeface typeface, int color, float textSize) {
    this.typeface = typeface;
    this.color = color;
    this.textSize = textSize;
  }

  @Override
  public final void updateDrawState(TextPaint textPaint) {
    textPaint.setTypeface(this.typeface);
    textPaint.setColor(this.color);
    textPaint.setTextSize(this.textSize);
    // Subpixel text gives smoother glyph placement at custom sizes.
    textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }

  @Override
  public final void updateMeasureState(TextPaint textPaint) {
    textPaint.setTypeface(this.typeface);
    textPaint.setTextSize(this.textSize);
    // The OR keeps the paint's existing flags and only adds the subpixel flag, the same as at draw
    // time.
    textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
  }
}
