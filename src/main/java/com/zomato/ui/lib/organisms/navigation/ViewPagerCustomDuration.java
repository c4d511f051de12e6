/*
 * Provides a view pager whose page-scroll animations can be made longer or shorter by a factor.
 * The constructor swaps ViewPager's private scroller for one that multiplies each requested
 * duration. setScrollDurationFactor then changes that multiplier. The swap uses reflection, so if
 * it fails the pager keeps its normal timing and the factor setter has no effect.
 */
package com.zomato.ui.lib.organisms.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends WrapContentViewPager {
    public DurationScroller durationScroller = null;

    /**
     * A Scroller that multiplies every requested duration by durationFactor; the default 1.0
     * leaves timing unchanged.
     */
    public class DurationScroller extends Scroller {
        public double durationFactor = 1.0d;

        @SuppressLint({"NewApi"})
        public DurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The product is cast to int, which truncates: 250 ms with factor 2.0 gives 500, and
            // 250 with factor 0.333 gives 83.
            super.startScroll(startX, startY, dx, dy, (int) (duration * this.durationFactor));
        }

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }
    }

    public ViewPagerCustomDuration(Context context) {
        super(context);
        initScroller();
    }

    // Replaces ViewPager's internal scroller with one whose duration can be scaled
    public final void initScroller() {
        try {
            Field declaredField = ViewPager.class.getDeclaredField("mScroller");
            declaredField.setAccessible(true);
            Field declaredField2 = ViewPager.class.getDeclaredField("sInterpolator");
            declaredField2.setAccessible(true);
            // sInterpolator is static, so get(null) reads it without an instance; reusing it keeps
            // the scroll curve the same and changes only its length.
            DurationScroller durationScroller2 = new DurationScroller(getContext(), (Interpolator) declaredField2.get(null));
            this.durationScroller = durationScroller2;
            // The field is written only after durationScroller is stored. Any reflection failure
            // is swallowed, which leaves durationScroller null and the original scroller in place.
            declaredField.set(this, durationScroller2);
        } catch (Exception unused) {
        }
    }

    public void setScrollDurationFactor(double d) {
        DurationScroller durationScroller2 = this.durationScroller;
        // Does nothing when the scroller swap failed, because durationScroller is then still null.
        if (durationScroller2 != null) {
            durationScroller2.durationFactor = d;
        }
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initScroller();
    }
}
