/*
 * Activity base that keeps the shared aero bar in step with its lifecycle. It registers with the
 * AeroBarManager singleton on create and leaves it on destroy, or at pause once finishing, and
 * refreshes the bar through AeroBarHelper on resume. isInForeground and forceNotifyAerobar let
 * notifyObservable defer a refresh that arrives while paused until the next onResume.
 * FLAG_SHOW_AEROBAR gates both refresh paths.
 */
package com.zomato.android.zcommons.tabbed.home.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.android.zcommons.R;
import com.zomato.android.zcommons.aerobar.AeroBarAutoScrollHolder;
import com.zomato.android.zcommons.aerobar.AeroBarContainer;
import com.zomato.android.zcommons.aerobar.AeroBarData;
import com.zomato.android.zcommons.aerobar.AeroBarHelper;
import com.zomato.android.zcommons.aerobar.AeroBarManager;
import com.zomato.android.zcommons.baseClasses.BackPressHandler;
import com.zomato.android.zcommons.baseClasses.BackPressPropagator;
import com.zomato.android.zcommons.legacyViews.AutoTransitionViewPager;

import java.util.concurrent.atomic.AtomicBoolean;

public class ZToolBarActivityWithAeroBar extends ZToolBarActivity implements BackPressPropagator {

    public AtomicBoolean FLAG_SHOW_AEROBAR = new AtomicBoolean(true);

    /**
     * Set by notifyObservable while paused; onResume reads and clears it atomically and forwards
     * the value to the refresh.
     */
    private AtomicBoolean forceNotifyAerobar = new AtomicBoolean(false);

    private AtomicBoolean isInForeground = new AtomicBoolean(true);

    /**
     * Constant false, so registration with the manager happens in onCreate and removal in
     * onDestroy.
     */
    private boolean isAerobarCallsOptimisationV1Enabled() {
        return false;
    }

    /**
     * The FrameLayout that holds the aero bar: the content frame, as in the app's other base
     * activity. Subclasses with another container override this.
     */
    public Integer getContainerIdForAeroBar() {
        return R.id.content;
    }

    public boolean checkBlockerNatureItemsShownOrAerobarAnimating() {
        return false;
    }

    /**
     * Refreshes now when shown and in the foreground; when paused it only records the request.
     * Example: called after onPause, it sets the flag, and onResume then passes true and resets it
     * to false.
     */
    public void notifyObservable(boolean checkForPersistedBars) {
        if (FLAG_SHOW_AEROBAR.get()) {
            if (isInForeground.get()) {
                AeroBarHelper.updateAeroBarView(this, true, checkForPersistedBars);
            } else {
                forceNotifyAerobar.set(true);
            }
        }
    }

    public void onAerobarExternalBgUiShown() {
        // no - op
    }

    @Override
    public BackPressHandler getBackPressConsumer() {
        return null;
    }

    @Override
    public boolean onBackPress() {
        AeroBarAutoScrollHolder holder = AeroBarHelper.aeroBarHolder;
        // Back press goes to the shared static holder only when it is an AeroBarContainer;
        // otherwise false is returned.
        if (holder instanceof AeroBarContainer) {
            return ((AeroBarContainer) holder).onBackPress();
        }

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AeroBarManager aeroBarManager = AeroBarManager.instance;
        // Marks each SAVED_CART entry in the shared stack for multi-cart impression tracking
        // whenever one of these activities is created.
        for (AeroBarData data : aeroBarManager.aeroBarStack) {
            if ("SAVED_CART".equals(data.getId())) {
                data.setShouldTrackMultiCartImpression(true);
            }
        }

        if (!isAerobarCallsOptimisationV1Enabled()) {
            aeroBarManager.addBar(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (!isAerobarCallsOptimisationV1Enabled()) {
            AeroBarManager.instance.removeBar(this);
        }
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so a notify arriving during pause is deferred rather than
        // applied.
        isInForeground.set(false);
        super.onPause();

        Integer containerId = getContainerIdForAeroBar();

        FrameLayout fl =
                containerId == null
                        ? null
                        : (FrameLayout) findViewById(containerId);
        if (fl != null) {
            // The bar view is found by a tag equal to this activity's hashCode, and auto-scroll of
            // its view pager is paused.
            View aeroBarView = fl.findViewWithTag(hashCode());
            if (aeroBarView != null) {
                AutoTransitionViewPager viewpager =
                        (AutoTransitionViewPager) aeroBarView.findViewById(R.id.viewpager_aerobar);
                viewpager.autoScrollPaused = true;
            }
        }

        // A finishing activity leaves the manager here rather than waiting for onDestroy.
        if (isFinishing()) {
            AeroBarManager.instance.removeBar(this);
        }
    }

    @Override
    public void onResume() {
        isInForeground.set(true);
        super.onResume();
        if (FLAG_SHOW_AEROBAR.get()) {
            AeroBarHelper.updateAeroBarView(this, forceNotifyAerobar.getAndSet(false), true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (isAerobarCallsOptimisationV1Enabled()) {
            AeroBarManager.instance.addBar(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (isAerobarCallsOptimisationV1Enabled()) {
            AeroBarManager.instance.removeBar(this);
        }
    }
}
