/*
 * Implements one touch listener shared by several scrolling or touch-driven views, where the
 * integer kind picks both the behaviour and the runtime type the untyped target is cast to. Kinds
 * 0, 1 and 2 stop parent views from intercepting the gesture so inner scrolling keeps working, and
 * kind 0 also turns a quick down-up pair into a tracked click. Kind 3 pauses and resumes a view
 * pager's auto-scroll, kind 4 turns a press into a click, kind 5 notifies an auto-scroller, and
 * any other kind forwards the event to an overlay image. Only kind 4 and the default can report
 * the event as consumed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider;
import com.zomato.ui.atomiclib.init.AtomicLibInit;
import com.zomato.ui.atomiclib.init.providers.TrackingProvider;
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData;
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.ZV3ImageTextSnippetType74;
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet;
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ZViewPagerSnippetType1;
import com.zomato.ui.lib.snippets.PhoneNumberClickListener;
import com.zomato.ui.lib.snippets.PhoneNumberEditView;
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder;
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder;

public final class ZV3ImageTextSnippetType40TouchListener implements View.OnTouchListener {
    public final int kind;
    /**
     * Must match kind, because a target of a different class fails the cast in onTouch with a
     * ClassCastException.
     */
    public final Object target;

    public ZV3ImageTextSnippetType40TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Object target = this.target;
        // Set only by kind 4, since the other branches return their own value.
        boolean handled = false;
        switch (this.kind) {
            case 0:
                int i3 = ZV3ImageTextSnippetType40.ZERO_INDEX;
                int action = event.getAction();
                ZV3ImageTextSnippetType40 zV3ImageTextSnippetType40 = (ZV3ImageTextSnippetType40) target;
                // A click is synthesised here: ACTION_DOWN stores the time, and ACTION_UP
                // counts as a tap only within the system tap timeout. For example, with a 100 ms
                // timeout, an up event 80 ms after the down fires and one 150 ms after does not.
                if (action != MotionEvent.ACTION_DOWN) {
                    // The start time is the one stored on the snippet by the previous down event,
                    // so it persists between calls.
                    if (action == MotionEvent.ACTION_UP && System.currentTimeMillis() - zV3ImageTextSnippetType40.getTimestamp() < ViewConfiguration.getTapTimeout()) {
                        ZV3ImageTextSnippetDataType40 zV3ImageTextSnippetDataType40 = zV3ImageTextSnippetType40.getData();
                        // A quick tap with no data or no click action is neither tracked nor
                        // forwarded.
                        if (zV3ImageTextSnippetDataType40 != null && zV3ImageTextSnippetDataType40.getClickAction() != null) {
                            BaseTrackingData baseTrackingData = zV3ImageTextSnippetType40.getData();
                            // Tracking runs unless the data opts out through disableClickTracking,
                            // and a null data object counts as not opted out.
                            if (baseTrackingData == null || !baseTrackingData.disableClickTracking()) {
                                AtomicLibInit.instance.getClass();
                                // When no tracking provider is configured the tap goes untracked,
                                // but the interaction callback below still fires.
                                TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                                if (createTrackingProvider != null) {
                                    ZV3ImageTextSnippetDataType40 zV3ImageTextSnippetDataType402 = zV3ImageTextSnippetType40.getData();
                                    ((AnalyticsTrackingProvider) createTrackingProvider).trackWithDataProvider(zV3ImageTextSnippetDataType402);
                                }
                            }
                            // The callback receives only the click action, not the whole data
                            // object.
                            ZV3ImageTextSnippetType40Interaction zV3ImageTextSnippetType40Interaction = zV3ImageTextSnippetType40.getInteraction();
                            if (zV3ImageTextSnippetType40Interaction != null) {
                                ZV3ImageTextSnippetDataType40 zV3ImageTextSnippetDataType403 = zV3ImageTextSnippetType40.getData();
                                zV3ImageTextSnippetType40Interaction.onV3ImageTextSnippetType40Click(zV3ImageTextSnippetDataType403 != null ? zV3ImageTextSnippetDataType403.getClickAction() : null);
                            }
                        }
                    }
                } else {
                    zV3ImageTextSnippetType40.setTimestamp(System.currentTimeMillis());
                }
                // Runs for every action after the click logic and asks the parent of the bottom
                // tag scroller not to steal the gesture, while returning false lets the view go on
                // handling the event itself.
                zV3ImageTextSnippetType40.getBottomTagsScrollView().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 1:
                ZV3ImageTextSnippetType74 zV3ImageTextSnippetType74 = (ZV3ImageTextSnippetType74) target;
                // Applies the same interception guard as kind 0 to a type 74 snippet's scroll
                // view, without any click handling.
                zV3ImageTextSnippetType74.getScrollView().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 2:
                TextBoxSnippet textBoxSnippet = (TextBoxSnippet) target;
                View view = textBoxSnippet.inflatedView;
                // The inflated view may be null, so both it and its parent are checked before the
                // parent is asked to stop intercepting.
                if (view != null) {
                    ViewParent parent3 = view.getParent();
                    if (parent3 != null) {
                        parent3.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // On up the flag set just above is cleared again, so the parent regains
                // interception for later gestures, while every other action leaves it set.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    View view2 = textBoxSnippet.inflatedView;
                    if (view2 != null) {
                        ViewParent parent4 = view2.getParent();
                        if (parent4 != null) {
                            parent4.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                    return false;
                }
                return false;
            case 3:
                int i4 = ZViewPagerSnippetType1.DEFAULT_POSITION;
                int action2 = event.getAction();
                ZViewPagerSnippetType1 zViewPagerSnippetType1 = (ZViewPagerSnippetType1) target;
                // Auto-scroll is paused on down and move and resumed on up. Any other
                // action, including cancel, also resumes it.
                if (action2 != MotionEvent.ACTION_DOWN) {
                    if (action2 != MotionEvent.ACTION_UP) {
                        if (action2 != MotionEvent.ACTION_MOVE) {
                            zViewPagerSnippetType1.restartAutoScroll(true);
                        } else {
                            zViewPagerSnippetType1.restartAutoScroll(false);
                        }
                    } else {
                        zViewPagerSnippetType1.restartAutoScroll(true);
                    }
                } else {
                    zViewPagerSnippetType1.restartAutoScroll(false);
                }
                return false;
            case 4:
                // Only a down event counts: the optional touch handler is told first, then
                // performClick runs the view's normal click handling. Returning true marks the
                // event as consumed, so the view's own onTouchEvent does not see it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    PhoneNumberClickListener phoneNumberClickListener = ((PhoneNumberEditView) target).touchHandler;
                    if (phoneNumberClickListener != null) {
                        phoneNumberClickListener.onClick(v);
                    }
                    v.performClick();
                    handled = true;
                }
                return handled;
            case 5:
                ((CircularHorizontalSnapViewHolder) target).getAutoScroller().handleTouch();
                return false;
            default:
                // Default kind: the event is replayed on the overlay image and that view's result
                // is returned, so it alone decides consumption. With no overlay image the event is
                // not consumed.
                HorizontalOverlayViewHolder horizontalOverlayViewHolder = (HorizontalOverlayViewHolder) target;
                View view3 = horizontalOverlayViewHolder.getOverlayImage();
                if (view3 != null) {
                    return view3.onTouchEvent(event);
                }
                return false;
        }
    }
}
