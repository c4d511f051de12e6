/*
 * Loads the app's font resources on first use and caches one Typeface per Fonts value in a shared
 * Hashtable. getTypeface holds the cache's lock for both the lookup and the load, so concurrent
 * first requests load a font only once. Loading needs AtomicLibInit.context to be set.
 */
package com.zomato.ui.atomiclib.utils;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.init.AtomicLibInit;

import java.util.Hashtable;

public class FontWrapper {
  public static final Hashtable<Fonts, Typeface> typefaceCache = new Hashtable<>();

  public enum Fonts {
    Bold,
    Semibold,
    Regular,
    Thin,
    IconFont,
    WasabiIcon;
  }

  public static Typeface getTypeface(Fonts fonts) {
    synchronized (typefaceCache) {
      if (!typefaceCache.containsKey(fonts)) {
        try {
          // Maps by ordinal: Bold to okra_bold, Semibold to okra_medium, IconFont to
          // zombats_android and WasabiIcon to wasabicons, while Regular and Thin keep
          // okra_regular.
          int ordinal = fonts.ordinal();
          int i = R.font.okra_regular;
          if (ordinal == 0) {
            i = R.font.okra_bold;
          } else if (ordinal != 1) {
            if (ordinal == 4) {
              i = R.font.zombats_android;
            } else if (ordinal == 5) {
              i = R.font.wasabicons;
            }
          } else {
            i = R.font.okra_medium;
          }
          if (i == -1) {
            return Typeface.DEFAULT;
          }
          typefaceCache.put(
              fonts, ResourcesCompat.getFont(AtomicLibInit.context, i));
        } catch (Throwable th) {
          AtomicLibInit.INSTANCE.logException(th);
          return Typeface.DEFAULT;
        }
      }
      return typefaceCache.get(fonts);
    }
  }
}
