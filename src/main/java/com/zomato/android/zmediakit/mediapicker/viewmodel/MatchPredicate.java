package com.zomato.android.zmediakit.mediapicker.viewmodel;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Predicate that either invokes a function with the tested value or compares
 * the tested string with the operand ignoring case, depending on the mode.
 */
public final class MatchPredicate implements Predicate {
  public final int mode;
  public final Object operand;

  public MatchPredicate(Object operand, int mode) {
    this.mode = mode;
    this.operand = operand;
  }

  /**
   * Mode 0 treats the operand as a Function1 returning Boolean; any other mode casts both sides to
   * String, so a non-String value throws ClassCastException.
   */
  @Override public final boolean test(Object value) {
    switch (mode) {
      case 0:
        return (Boolean) ((Function1) operand).invoke(value);
      default:
        return ((String) value).equalsIgnoreCase((String) operand);
    }
  }
}
