/*
 * Static resource lookups that all use one application context, stored by initialize. Methods that
 * call context.getResources() throw a NullPointerException if initialize has not run, while
 * getColor2 returns 0 instead. The plain-named methods forward to numbered or longer-named
 * versions that give the same result.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.zomato.commons.network.NetworkConfigHolder;

public class ResourceUtils {

    public static Context context;

    /**
     * The application context under the name some callers read; initialize sets it together with
     * context.
     */
    public static Context appContext;

    /** Holds the application's context for the resource lookups of this class. */
    public static void initialize(Context applicationContext) {
        // The application context is stored, not the argument itself, so an activity passed here
        // is not held by these static fields.
        context = applicationContext.getApplicationContext();
        appContext = context;
    }

    /** A dimension in whole pixels, as getDimensionPixelSize gives it. */
    public static int getDimen(int dimenResId) {
        return getDimensionPixelSize(dimenResId);
    }

    /** A dimension in whole pixels, as getDimensionPixelSize gives it. */
    public static int dimen(int dimenResId) {
        return getDimensionPixelSize(dimenResId);
    }

    @Deprecated
    public static int getColor2(int resourceId) {
        // Returns 0 before initialize and also when the lookup throws, so a missing colour reads
        // as 0, fully transparent black, instead of an error.
        if (context == null) {
            return 0;
        }
        int color;
        try {
            color = context.getResources().getColor(resourceId);
        } catch (Throwable e) {
            NetworkConfigHolder.Companion.getCommunicator().logException(e);
            color = 0;
        }
        return color;
    }

    /**
     * getThemeColor gets the color of the given theme attribute
     *
     * @param attr theme attribute id
     */
    @Deprecated
    public static int getThemeColor(int attr) {
        // default color when the attribute is not found
        int color = getColor2(android.R.color.black);
        // Only one attribute is requested, so its colour is at index 0. If the theme lacks the
        // attribute, getColor returns the black default.
        int[] attrs = new int[]{attr};
        TypedArray ta = null;
        try {
            ta = context.obtainStyledAttributes(attrs);
        } catch (Throwable e) {
            NetworkConfigHolder.Companion.getCommunicator().logException(e);
            // After a failure the same call is made once more; if that also throws, the exception
            // reaches the caller.
            ta = context.obtainStyledAttributes(attrs);
        }
        color = ta.getColor(0, color);
        ta.recycle();
        return color;
    }

    public static Context getContext() {
        return context;
    }

    public static int getColorWithAlpha(float alpha, int resId) {
        // alpha is a fraction scaled to 0..255 and truncated, so 0.5 gives (int) 127.5 = 127.
        // Values outside 0..1 give a component that setAlphaComponent rejects.
        return ColorUtils.setAlphaComponent(context.getResources().getColor(resId), (int) (255 * alpha));
    }

    public static int getDimensionAsInt(int dimenResId) {
        // The cast truncates the raw dimension, so 10.7 px becomes 10, the same result
        // getDimensionPixelOffset gives; getDimensionPixelSize rounds it to 11.
        return (int) context.getResources().getDimension(dimenResId);
    }

    public static DisplayMetrics getDisplayMetrics2() {
        return context.getResources().getDisplayMetrics();
    }

    public static int getDimensionPixelSize2(int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    public static float getDimension3(int dimenResId) {
        return context.getResources().getDimension(dimenResId);
    }

    public static int getDimensionPixelOffset2(int dimenResId) {
        return context.getResources().getDimensionPixelOffset(dimenResId);
    }

    public static int getColorFromContext(Context con, int resId) {
        try {
            // A non-null context is used with its theme. A null context or any exception falls
            // back to the application context through getColor2, which yields 0 on failure.
            return con != null ? ContextCompat.getColor(con, resId) : getColor2(resId);
        } catch (Exception e) {
            return getColor2(resId);
        }
    }

    public static String getQuantityString2(int id, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(id, quantity, formatArgs);
    }

    public static String getString4(int resId) {
        return context.getResources().getString(resId);
    }

    public static String getStringWithInteger(int stringId, int num) {
        // num is the only format argument; for example, a "%d items" string with 3 gives "3
        // items".
        return context.getResources().getString(stringId, num);
    }

    public static String getFormattedString(int stringId, Object... formatArgs) {
        return context.getResources().getString(stringId, formatArgs);
    }

    public static float getFloatValue(int resourceInt) {
        final TypedValue value = new TypedValue();
        context.getResources().getValue(resourceInt, value, true);
        return value.getFloat();
    }

    /**
     * The plain name some callers use for {@link #getFloatValue(int)}.
     */
    public static float getFloat(int resourceInt) {
        return getFloatValue(resourceInt);
    }

    public static int getColor(int resourceId) {
        return getColor2(resourceId);
    }

    public static int getColor(Context con, int resId) {
        return getColorFromContext(con, resId);
    }

    public static int getDimensionPixelOffset(int dimenResId) {
        return getDimensionPixelOffset2(dimenResId);
    }

    public static int getDimensionPixelSize(int dimenResId) {
        return getDimensionPixelSize2(dimenResId);
    }

    public static float getDimension(int dimenResId) {
        return getDimension3(dimenResId);
    }

    public static String getString(int resId) {
        // A call with only a resource id binds to this overload, not the varargs one, so the
        // string comes back without formatting.
        return getString4(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getFormattedString(resId, formatArgs);
    }

    public static String getQuantityString(int id, int quantity, Object... formatArgs) {
        return getQuantityString2(id, quantity, formatArgs);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getDisplayMetrics2();
    }

    public static Drawable getDrawable(int resId) {
        // The drawable is loaded through the application context, so theme attributes inside it
        // follow the application's theme, not an activity's.
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * The value of a bool resource, read from the application context.
     */
    public static boolean getBoolean(int boolResId) {
        return context.getResources().getBoolean(boolResId);
    }

    /**
     * The value of an integer resource, read from the application context.
     */
    public static int getInt(int integerResId) {
        return context.getResources().getInteger(integerResId);
    }

}
