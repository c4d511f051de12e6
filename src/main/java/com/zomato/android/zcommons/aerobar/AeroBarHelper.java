/*
 * Static helpers for the aero bar. They turn AeroBarManager's stack and selected index into
 * tracking objects, work out checkout and tap-source statuses for events, and add or remove the
 * bar view in an activity's container. State is shared through static fields: a UI type and a
 * multi-cart flag read once from preferences, the current holder whose expanded state sets the tap
 * source, and a snapshot of multi-card tracking objects. updateAeroBarView adds the view when the
 * stack has entries and removes it when the stack is empty.
 */
package com.zomato.android.zcommons.aerobar;

import com.zomato.android.zcommons.R;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking;
import com.calvizo.consumerappsdk.ui.aerobar.common.indicator.CircleIndicator;
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivityWithAeroBar;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.commons.helpers.ListUtils;

import java.util.ArrayList;
import java.util.Objects;

public class AeroBarHelper {
    /**
     * Null until the first updateAeroBarView, then cached, so later preference changes aren't read
     * again.
     */
    public static String aerobarUiType = null;
    /**
     * Set by updateAeroBarView for non-type-2 bars; updateTapSourceStatus reads it.
     */
    public static AeroBarAutoScrollHolder aeroBarHolder;
    public static void assertSingleCard() {
        AeroBarData data = AeroBarManager.instance.findLastMultiCardData();

        if(data != null && data.getMultiCardAeroBarData() != null && data.getMultiCardAeroBarData().size() > 1) {
            throw null;
        }
    }

    /**
     * Read lazily like aerobarUiType, with a default of true when the preference is absent.
     */
    public static Boolean multiCartEnabled = null;

    /**
     * A shown, non-null item total wins; otherwise a positive item count counts; e.g. total shown
     * but null with 3 items gives "CART_ITEMS_NUMBER", and 0 items with no total gives "".
     */
    public static AerobarEntitiesAppTracking.AerobarEntityTrackingObject toTrackingObject(AeroBarData data) {
        String cartInfoTrackType = "";
        if(data.shouldShowCartItemTotal() && data.getCartItemTotal() != null) {
            cartInfoTrackType = "CART_ITEMS_TOTAL";
        } else if(data.getNumberOfItems()>0){
            cartInfoTrackType = "CART_ITEMS_NUMBER";
        }
        return new AerobarEntitiesAppTracking.AerobarEntityTrackingObject(
            data.getResID(),
                null,
                data.getNumberOfItems(),
                data.getCartItemTotal(),
                null,
                cartInfoTrackType);
    }

    public static ArrayList<AerobarEntitiesAppTracking.AerobarEntityTrackingObject> getMultiCardTrackingObjects() {
        final int selectedIndex = AeroBarManager.instance.selectedIndex;
        // Null when the selected index is outside the stack copy, such as -1 or an empty stack, or
        // when the entry there is null.
        if(selectedIndex < 0 || selectedIndex >= AeroBarManager.instance.getAeroBarStackCopy().size())
            return null;

        AeroBarData data = AeroBarManager.instance.getAeroBarStackCopy().get(selectedIndex);
        if(data == null)
            return null;

        ArrayList<AerobarEntitiesAppTracking.AerobarEntityTrackingObject> trackingObjects = new ArrayList<>();
        // A selected entry without multi-card data gives an empty list rather than null; null
        // cards inside it are skipped.
        if(data.getMultiCardAeroBarData() != null) {
            for(AeroBarData data1 : data.getMultiCardAeroBarData()) {
                if(data1 == null)
                    continue;

                trackingObjects.add(toTrackingObject(data1));
            }
        }
        return trackingObjects;
    }

    /**
     * The tracking objects of the selected multi-card entry as of the last {@link #syncTrackingData()}.
     */
    public static ArrayList<AerobarEntitiesAppTracking.AerobarEntityTrackingObject> multiCardTrackingObjects = null;

    /**
     * Brings {@link #multiCardTrackingObjects} in line with the aero bar stack and its selected index.
     */
    public static void syncTrackingData() {
        multiCardTrackingObjects = getMultiCardTrackingObjects();
    }

    /**
     * The checkout status that the saved cart's checkout config reports: enabled when one of its
     * states is "eligible", disabled when it has states but none is, unspecified without states.
     */
    public static AerobarEntitiesAppTracking.CheckoutStatus getSavedCartCheckoutStatus(AerobarSavedCartData aerobarSavedCartData) {
        if (aerobarSavedCartData == null
                || aerobarSavedCartData.getMroAerobarConfig() == null
                || aerobarSavedCartData.getMroAerobarConfig().getMroAerobarCheckoutConfig() == null
                || ListUtils.isNullOrEmpty(aerobarSavedCartData.getMroAerobarConfig().getMroAerobarCheckoutConfig().getMroAerobarCheckoutStates())) {
            return AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_UNSPECIFIED;
        }
        // The first non-null state named "eligible" wins; e.g. states [ineligible, eligible] give
        // ENABLED.
        for (MroAerobarCheckoutStates checkoutState : aerobarSavedCartData.getMroAerobarConfig().getMroAerobarCheckoutConfig().getMroAerobarCheckoutStates()) {
            if (checkoutState != null && MroAerobarCheckoutButtonStates.eligible.name().equals(checkoutState.getState())) {
                return AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_ENABLED;
            }
        }
        return AerobarEntitiesAppTracking.CheckoutStatus.CHECKOUT_STATUS_DISABLED;
    }

    /**
     * The tap source of the saved cart's aero bar: that of the current holder, unspecified without
     * saved cart data.
     */
    public static AerobarEntitiesAppTracking.TapSourceStatus getSavedCartTapSourceStatus(AerobarSavedCartData aerobarSavedCartData) {
        if (aerobarSavedCartData == null) {
            return AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_UNSPECIFIED;
        }
        return updateTapSourceStatus();
    }

    public static void checkGlobalImpressionCount(AerobarSavedCartData aerobarSavedCartData) {
        if (aerobarSavedCartData != null &&
                aerobarSavedCartData.getMroAerobarConfig() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData().getMroEducationConfig() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData().getMroEducationConfig().getGlobalMaxImpressionCount() != null) {
        }
    }

    public static void checkSessionImpressionCount(AerobarSavedCartData aerobarSavedCartData) {
        if (aerobarSavedCartData != null &&
                aerobarSavedCartData.getMroAerobarConfig() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData().getMroEducationConfig() != null &&
                aerobarSavedCartData.getMroAerobarConfig().getMroEducationData().getMroEducationConfig().getSessionMaxImpressionCount() != null) {
        }
    }

    /**
     * Get current tracking object
     * @return tracking object
     */
    public static AerobarEntitiesAppTracking.AerobarEntityTrackingObject getCurrentTrackingObject() {
        final int selectedIndex = AeroBarManager.instance.selectedIndex;
        // Same bounds rule as getMultiCardTrackingObjects: null for an index such as -1 or one
        // equal to the stack size.
        if(selectedIndex < 0 || selectedIndex >= AeroBarManager.instance.getAeroBarStackCopy().size())
            return null;

        AeroBarData data = AeroBarManager.instance.getAeroBarStackCopy().get(selectedIndex);
        if(data == null)
            return null;

        return toTrackingObject(data);

    }

    /**
     * The tap source of the current aero bar tap: the expanded list, the single bar, or
     * unspecified when no AeroBarContainer holds the bar.
     */
    public static AerobarEntitiesAppTracking.TapSourceStatus updateTapSourceStatus() {
        // A null holder also fails instanceof, so it gives UNSPECIFIED.
        if(aeroBarHolder instanceof AeroBarContainer) {
            if (((AeroBarContainer) aeroBarHolder).isExpanded()) {
                return AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_AEROBAR_LIST;
            } else {
                return AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_AEROBAR;
            }
        } else {
            return AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_UNSPECIFIED;
        }
    }

    public static void updateAeroBarView(ZToolBarActivityWithAeroBar context, boolean isViewUpdated, boolean animate) {
        // Returns early for a finishing or destroyed activity, or when the activity has no
        // container id or no view with that id.
        if(context.isFinishing() || context.isDestroyed())
            return;

        Integer containerId = context.getContainerIdForAeroBar();
        FrameLayout container = containerId != null ? (FrameLayout) context.findViewById(containerId) : null;
        if(container == null)
            return;

        if(aerobarUiType == null) {
            aerobarUiType = BasePreferencesManager.getString("aerobaruiconfig", "aerobar_type_2");
            // Covers a stored null string, falling back to the same "aerobar_type_2" default.
            if(aerobarUiType == null) {
                aerobarUiType = "aerobar_type_2";
            }
        }

        if(multiCartEnabled == null) {
            multiCartEnabled = BasePreferencesManager.getBoolean("multi_cart_aero_bar", true);
        }

        // The bar view is tagged with the activity's hashCode, so each activity instance finds its
        // own; it is made visible here and may be removed below.
        View view = container.findViewWithTag(context.hashCode());
        if(view != null) {
            view.setVisibility(View.VISIBLE);
        }

        if(AeroBarManager.instance.aeroBarStack != null && AeroBarManager.instance.aeroBarStack.size() > 0) {
            if (view == null) {
                // need to create a new view
                view = AeroBarManager.createView(context);
                view.setTag(context.hashCode());

                // remove other views
                for (int i = container.getChildCount() - 1; i > 0; i--) {
                    container.removeViewAt(i);
                }
                container.addView(view, 1);
            }


            View rootView = view.findViewById(R.id.aero_bar_background_view);
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }


            if (!AeroBarManager.isAerobarType2()) {
                AeroBarAutoScrollHolder holder = new AeroBarAutoScrollHolder(view);
                aeroBarHolder = holder;

                ViewPager viewPager = holder.viewPager;
                // set the pager listener
                viewPager.setOnPageChangeListener(new AeroBarPageChangeListener(holder));

                CircleIndicator indicator = holder.indicator;
                AeroBarPagerAdapter adapter = null;
                // The adapter is created and tied to the indicator only the first time; after
                // that, the one on the pager is reused, which must be an AeroBarPagerAdapter.
                if (viewPager.getAdapter() == null) {
                    adapter = new AeroBarPagerAdapter(context);
                    viewPager.setAdapter(adapter);
                    indicator.setViewPager(viewPager);
                    adapter.registerDataSetObserver(indicator.getDataSetObserver());
                } else {
                    adapter = (AeroBarPagerAdapter) viewPager.getAdapter();
                }

                ArrayList<AeroBarData> currentList = AeroBarManager.instance.getAeroBarStackCopy();

                viewPager.setOffscreenPageLimit(3);
                // update the adapter data
                if (ListUtils.isNullOrEmpty(adapter.dataList)) {
                    adapter.dataList = new ArrayList<>();
                }
                adapter.dataList.clear();
                adapter.dataList.addAll(currentList);
                adapter.notifyDataSetChanged();
                indicator.setVisibility(currentList.size() > 1 ? View.VISIBLE : View.GONE);

                AeroBarManager.instance.checkInitialized();
                throw null;
            }
            else {
                AerobarSavedCartData aerobarSavedCartData = null;
                // Picks the first local entry of type "o2_saved_cart" whose data is
                // AerobarSavedCartData with a non-null config, else null, and passes it to both
                // impression checks.
                for (LocalAerobarData localAerobarData : AeroBarManager.localAeroBarDataList) {
                    if(Objects.equals(localAerobarData.getType(), "o2_saved_cart")
                            && (localAerobarData.getData() instanceof AerobarSavedCartData)
                            && ((AerobarSavedCartData) localAerobarData.getData()).getMroAerobarConfig() != null) {
                        aerobarSavedCartData = ((AerobarSavedCartData) localAerobarData.getData());
                        break;
                    }
                }
                AeroBarHelper.checkSessionImpressionCount(aerobarSavedCartData);
                AeroBarHelper.checkGlobalImpressionCount(aerobarSavedCartData);
                throw null;
            }
        } else {
            // remove the aero bar view
            if(view != null) {
                // Only an existing view is removed and the activity marked as not shown yet.
                container.removeView(view);
                // set the not shown yet flag
                context.setNotShownYet(true);
            }
            if(!AeroBarManager.isAerobarType2()) {

                // update the margin for the next view
                View aerobarView = null;
                if (container.getChildAt(0) != null) {
                    aerobarView = container.getChildAt(0);
                    FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) aerobarView.getLayoutParams();

                    // remove the bottom margin
                    if (frameLayoutParams.bottomMargin != 0) {
                        frameLayoutParams.setMargins(0, 0, 0, 0);
                        aerobarView.setLayoutParams(frameLayoutParams);
                    }
                }
            }

            // new Handler() binds to the calling thread's looper, so the runnable runs on that
            // thread 50 ms later.
            new Handler().postDelayed(new AeroBarVisibilityRunnable(context, false, 0.0f), 50);
        }
    }
}
