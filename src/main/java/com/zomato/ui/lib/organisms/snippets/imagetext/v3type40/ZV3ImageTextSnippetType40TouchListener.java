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

/**
 * Shared touch listener for several unrelated views. The kind decides both the target's type and
 * the behaviour, so the target passed in must match the kind or the cast fails.
 */
public final class ZV3ImageTextSnippetType40TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ZV3ImageTextSnippetType40TouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        int i = this.kind;
        Object obj = this.target;
        // Only kind 4 consumes the event. Others return false, or the overlay's own result, so
        // normal dispatch continues.
        boolean handled = false;
        switch (i) {
            case 0:
                int i3 = ZV3ImageTextSnippetType40.ZERO_INDEX;
                int action = event.getAction();
                ZV3ImageTextSnippetType40 zV3ImageTextSnippetType40 = (ZV3ImageTextSnippetType40) obj;
                // A click is synthesised here: ACTION_DOWN (0) stores the time, and ACTION_UP (1)
                // counts as a tap only within the system tap timeout. For example, with a 100 ms
                // timeout, an up event 80 ms after the down fires and one 150 ms after does not.
                if (action != 0) {
                    if (action == 1 && System.currentTimeMillis() - zV3ImageTextSnippetType40.getTimestamp() < ViewConfiguration.getTapTimeout()) {
                        ZV3ImageTextSnippetDataType40 zV3ImageTextSnippetDataType40 = zV3ImageTextSnippetType40.getData();
                        if (zV3ImageTextSnippetDataType40 != null && zV3ImageTextSnippetDataType40.getClickAction() != null) {
                            BaseTrackingData baseTrackingData = zV3ImageTextSnippetType40.getData();
                            // Tracking is sent unless the data opts out, and only when a tracking
                            // provider exists. The interaction callback still runs either way.
                            if (baseTrackingData == null || !baseTrackingData.disableClickTracking()) {
                                AtomicLibInit.instance.getClass();
                                TrackingProvider createTrackingProvider = AtomicLibInit.createTrackingProvider();
                                if (createTrackingProvider != null) {
                                    ZV3ImageTextSnippetDataType40 zV3ImageTextSnippetDataType402 = zV3ImageTextSnippetType40.getData();
                                    ((AnalyticsTrackingProvider) createTrackingProvider).trackWithDataProvider(zV3ImageTextSnippetDataType402);
                                }
                            }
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
                // Runs for every event so that the parent never steals the horizontal tag scroll
                // gesture mid-drag.
                zV3ImageTextSnippetType40.getBottomTagsScrollView().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 1:
                ZV3ImageTextSnippetType74 zV3ImageTextSnippetType74 = (ZV3ImageTextSnippetType74) obj;
                // Keeps the parent from intercepting touches that start inside the scroll view;
                // the event is not consumed.
                zV3ImageTextSnippetType74.getScrollView().getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            case 2:
                TextBoxSnippet textBoxSnippet = (TextBoxSnippet) obj;
                View view = textBoxSnippet.inflatedView;
                if (view != null) {
                    ViewParent parent3 = view.getParent();
                    if (parent3 != null) {
                        parent3.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // On ACTION_UP the parent may intercept again. Other end states such as cancel
                // leave interception disallowed.
                if (event.getAction() == 1) {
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
                ZViewPagerSnippetType1 zViewPagerSnippetType1 = (ZViewPagerSnippetType1) obj;
                // Auto-scroll is paused on down (0) and move (2) and resumed on up (1). Any other
                // action, including cancel, also resumes it.
                if (action2 != 0) {
                    if (action2 != 1) {
                        if (action2 != 2) {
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
                // Fires on ACTION_DOWN rather than on up, and consumes that event. performClick is
                // called explicitly because the default click path is bypassed.
                if (event.getAction() == 0) {
                    PhoneNumberClickListener phoneNumberClickListener = ((PhoneNumberEditView) obj).touchHandler;
                    if (phoneNumberClickListener != null) {
                        phoneNumberClickListener.onClick(v);
                    }
                    v.performClick();
                    handled = true;
                }
                return handled;
            case 5:
                ((CircularHorizontalSnapViewHolder) obj).getAutoScroller().handleTouch();
                return false;
            default:
                // Forwards the event to the overlay view and returns its result, or false when
                // there is no overlay.
                HorizontalOverlayViewHolder horizontalOverlayViewHolder = (HorizontalOverlayViewHolder) obj;
                View view3 = horizontalOverlayViewHolder.getOverlayImage();
                if (view3 != null) {
                    return view3.onTouchEvent(event);
                }
                return false;
        }
    }
}
