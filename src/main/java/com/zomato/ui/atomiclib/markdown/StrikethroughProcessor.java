/*
 * Span rule for the "~~" marker. When MarkdownParser pairs two markers, applySpan strikes through
 * the output range between them in place and returns the same builder.
 */
package com.zomato.ui.atomiclib.markdown;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import kotlin.reflect.MergedHelpers;

public class StrikethroughProcessor implements SpanRule {
  /**
   * The int argument is not read.
   */
  public StrikethroughProcessor(int ignored) {}

  @Override
  public final String getMarker() {
    return "~~";
  }

  @Override
  public final SpannableStringBuilder applySpan(SpannableStringBuilder input, int start, int end) {
    // When MergedHelpers.hasNothingToSpan holds for this range, the builder comes back with no span added.
    if (MergedHelpers.hasNothingToSpan(input, start, end))
      return input;

    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the strikethrough.
    input.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return input;
  }
}
