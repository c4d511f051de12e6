package com.zomato.ui.atomiclib.markdown;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import kotlin.reflect.MergedHelpers;

/**
 * The italic style of the inline markdown: text between two single "*" markers. "*" is a prefix of
 * the bold marker "**"; the parser's marker order decides which of the two matches.
 */
public class ItalicProcessor implements SpanRule {

  /**
   * The argument is ignored.
   */
  public ItalicProcessor(int ignored) {}

  @Override
  public final String getMarker() {
    return "*";
  }

  @Override
  public final SpannableStringBuilder applySpan(SpannableStringBuilder input, int start, int end) {
    // When MergedHelpers.hasNothingToSpan holds for this range, the builder comes back with no span added.
    if (MergedHelpers.hasNothingToSpan(input, start, end))
      return input;

    // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from turning italic.
    input.setSpan(new StyleSpan(Typeface.ITALIC), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return input;
  }
}
