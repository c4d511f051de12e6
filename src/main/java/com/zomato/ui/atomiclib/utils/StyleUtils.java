/*
 * Reads the theme's android:disabledAlpha value, returning 0 when the attribute is not set.
 */
package com.zomato.ui.atomiclib.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class StyleUtils {
  private StyleUtils() {}

  public static float getDisabledAlpha(Context context) {
    TypedArray obtainStyledAttributes =
        context.obtainStyledAttributes(null, new int[] {android.R.attr.disabledAlpha});
    try {
      return obtainStyledAttributes.getFloat(0, 0.0f);
    } finally {
      obtainStyledAttributes.recycle();
    }
  }
}
