/*
 * A ViewPager with two public flags that callers can toggle: autoScrollPaused starts false and
 * scrollEnabled starts true. The constructors only delegate to ViewPager.
 */
package com.zomato.android.zcommons.legacyViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class AutoTransitionViewPager extends ViewPager {
    public boolean autoScrollPaused = false;
    public boolean scrollEnabled = true;

    public AutoTransitionViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoTransitionViewPager(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
