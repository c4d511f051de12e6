/*
 * Keeps scrolling parents from taking over touches inside a multi-selection dropdown snippet. On
 * every touch event it asks the parent of the snippet's root view not to intercept, and on
 * ACTION_UP it withdraws that request. It always returns false, so the touched view still handles
 * the event itself. Both action codes run identical steps.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final int actionType;
    public final MultiSelectionDropdownSnippet snippet;

    public DropdownTouchListener(MultiSelectionDropdownSnippet multiSelectionDropdownSnippet, int actionType) {
        this.actionType = actionType;
        this.snippet = multiSelectionDropdownSnippet;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The branches differ only in their local variable names; a new code needs no separate
        // handling unless its behaviour should change.
        switch (this.actionType) {
            case 0:
                MultiSelectionDropdownSnippet multiSelectionDropdownSnippet = this.snippet;
                // The root view is read on every event, and a missing root view or parent skips
                // the request.
                View view2 = multiSelectionDropdownSnippet.rootView;
                if (view2 != null) {
                    ViewParent viewParent = view2.getParent();
                    if (viewParent != null) {
                        viewParent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Hand touch interception back to the parent once the finger is lifted
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View view3 = multiSelectionDropdownSnippet.rootView;
                    if (view3 != null) {
                        ViewParent viewParent = view3.getParent();
                        if (viewParent != null) {
                            viewParent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // On ACTION_UP the request is first set to true and then to false, so the parent
                // ends up able to intercept again. Only ACTION_UP clears it in this method.
                return false;
            default:
                MultiSelectionDropdownSnippet multiSelectionDropdownSnippet2 = this.snippet;
                View view4 = multiSelectionDropdownSnippet2.rootView;
                if (view4 != null) {
                    ViewParent viewParent2 = view4.getParent();
                    if (viewParent2 != null) {
                        viewParent2.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Same release on ACTION_UP as in code 0.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    View view5 = multiSelectionDropdownSnippet2.rootView;
                    if (view5 != null) {
                        ViewParent viewParent2 = view5.getParent();
                        if (viewParent2 != null) {
                            viewParent2.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
        }
    }
}
