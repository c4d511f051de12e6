/*
 * Callback interface that reports a scroll position as x and y values.
 */
package com.zomato.android.zcommons.scrollView;

public interface OnScrollChangedListener {
    void onScroll(int x, int y);
}
