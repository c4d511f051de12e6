/*
 * Span rule for the "**" marker. When MarkdownParser pairs two markers, applySpan bolds the output
 * range between them in place and returns the same builder.
 */
package com.zomato.ui.atomiclib.markdown;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import kotlin.reflect.MergedHelpers;

public class BoldProcessor implements SpanRule {

  /**
   * The int argument is not read.
   */
  public BoldProcessor(int ignored) {}

  @Override
  public final String getMarker() {
    return "**";
  }

  @Override
  public final SpannableStringBuilder applySpan(SpannableStringBuilder input, int start, int end) {
    // When MergedHelpers.hasNothingToSpan holds for this range, the builder comes back with no span added.
    if (MergedHelpers.hasNothingToSpan(input, start, end))
      return input;

    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of the range from turning
    // bold.
    input.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return input;
  }
}
