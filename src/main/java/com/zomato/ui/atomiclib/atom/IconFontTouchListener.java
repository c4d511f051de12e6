/*
 * Tints the IconFont while a finger is down and restores its stored textColor when the gesture
 * moves, is cancelled or lifts, firing the click on lift.
 */
package com.zomato.ui.atomiclib.atom;

import android.view.MotionEvent;
import android.view.View;

import com.zomato.ui.atomiclib.utils.ViewUtils2;

public final class IconFontTouchListener implements View.OnTouchListener {

    public final IconFont iconFont;

    public IconFontTouchListener(IconFont iconFont) {
        this.iconFont = iconFont;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v != null) {
            switch (event.getAction()) {
                case (MotionEvent.ACTION_DOWN):
                    // The tint passes the current textColor through ViewUtils2.adjustColor with a
                    // 0.7 factor.
                    iconFont.setTextColor(ViewUtils2.INSTANCE.adjustColor(1.0f, iconFont.textColor, 0.7f));
                    break;
                case (MotionEvent.ACTION_MOVE):
                case (MotionEvent.ACTION_CANCEL):
                    iconFont.setTextColor(iconFont.textColor);
                    break;
                case (MotionEvent.ACTION_UP):
                    iconFont.setTextColor(iconFont.textColor);
                    v.performClick();
                    break;
            }
        }
        // Returning true consumes every event, so a click only happens through the explicit
        // performClick on ACTION_UP.
        return true;
    }
}
