/*
 * Activity that hosts a single listing fragment with no layout of its own, choosing the fragment
 * type and its config from intent extras. Unless told to keep a light status bar, it darkens the
 * status bar before adding the fragment. Of the RefreshListener callbacks, only the generic
 * listing refresh does anything: it is forwarded to the attached fragments that are themselves
 * listeners. No view model is exposed.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.os.Bundle
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.ViewModelHolder
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.GenericFragmentConfig
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.RefreshCallbacks.RefreshListener
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshEventsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.RestaurantPageRefreshData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.disableLightStatusBarIcons
import com.zomato.android.zcommons.utils.setStatusBarColorRes
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class FeedingIndiaHomeActivity : BaseAppCompactActivity(), RefreshListener, ViewModelHolder {
    /**
     * FEED_INDIA_FRAGMENT is the transaction tag that setupFragment looks up; the other two are
     * boolean intent extra keys.
     */
    companion object {
        const val FEED_INDIA_FRAGMENT = "feed_india_fragment"
        const val LIGHT_STATUS_BAR = "light_status_bar"
        const val TRIGGER_V17_FLOW = "trigger_v17_flow"
    }

    /**
     * The safe cast yields null when the "api_action_data" extra is missing or of another type,
     * and that null is passed on as the fragment config.
     */
    private fun getApiActionData(): GenericFragmentConfig? {
        val value = intent.extras?.getSerializable("api_action_data")
        return value as? GenericFragmentConfig
    }

    /**
     * Null only when the intent has no extras; Bundle.getBoolean returns false for an absent key,
     * so callers compare against true to treat both cases as off.
     */
    private fun isLightStatusBar(): Boolean? {
        return intent.extras?.getBoolean(LIGHT_STATUS_BAR)
    }

    private fun isV17Flow(): Boolean? {
        return intent.extras?.getBoolean(TRIGGER_V17_FLOW)
    }

    /**
     * A fragment is added only when the tag lookup does not return a
     * HomeListGenericHeaderFragment, so a fragment restored after recreation is not added a second
     * time.
     */
    private fun setupFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(FEED_INDIA_FRAGMENT)
        if (fragment !is HomeListGenericHeaderFragment) {
            // A null result (no extras) counts as false, which makes HomeListGenericHeaderFragment
            // the default choice.
            val hasV17Flow = isV17Flow() == true
            val fragmentToAdd = if (hasV17Flow) {
                val config = getApiActionData()
                // Both branches pass the same positional arguments, show a back button, and
                // forward currentTag from the base activity.
                V17GenricListingFragment.getInstance(
                    null,
                    "",
                    config,
                    shouldShowBackButton = true,
                    commonsKitTag = currentTag
                )
            } else {
                val config = getApiActionData()
                HomeListGenericHeaderFragment.getInstance(
                    null,
                    "",
                    config,
                    shouldShowBackButton = true,
                    commonsKitTag = currentTag
                )
            }
            // Adding into android.R.id.content puts the fragment in the activity's root content
            // view. The tag is what the lookup above finds later, and commit() runs the
            // transaction asynchronously.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragmentToAdd, FEED_INDIA_FRAGMENT).commit()
        }
    }

    /**
     * Returns null, so holders of this activity get no CommonsKitTagSetter.
     */
    override fun getViewModel(): CommonsKitTagSetter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null (no extras) and false both take this branch, giving an extra_dark_black status bar
        // with light icons turned off.
        if (isLightStatusBar() != true) {
            disableLightStatusBarIcons(this)
            setStatusBarColorRes(this, R.color.extra_dark_black)
        }
        // This runs after super.onCreate, so any saved fragments are already restored before the
        // tag lookup decides whether to add one.
        setupFragment()
    }

    override fun shouldEnableListenerFlow(): Boolean = false

    /**
     * This and the following refresh callbacks are deliberately empty; only
     * onRefreshGenericListing is handled.
     */
    override fun onRefreshHomeAndSearch(data: SearchRefreshData?) {
    }

    override fun onRefreshGenericBottomsheet(refreshData: GenericBottomSheetData?) {
    }

    override fun onRefreshDateTimePickerBottomsheet(refreshData: DateTimePickerBottomSheetData?) {
    }

    override fun onRefreshGenericFormBottomSheet(refreshData: GenericFormBottomSheetData?) {
    }

    override fun onRefreshCxContactPermissionsPage() {
    }

    override fun onRefreshTrBooking(refreshData: RefreshTrBookingPageActionData?) {
    }

    override fun onRefreshMapsPage(data: RefreshMapsPageData) {
    }

    override fun onRefreshMenu(refreshData: MenuRefreshPageData?) {
    }

    override fun onRefreshOrp(refreshData: ORPRefreshPageData?) {
    }

    override fun onRefreshProfile(refreshData: RefreshProfileData?) {
    }

    override fun onRefreshRestaurant(refreshData: RestaurantPageRefreshData?) {
    }

    override fun onRefreshResPageV2(data: RefreshResPageV2ActionData) {
    }

    override fun onRefreshEventsPage(data: RefreshEventsPageData) {
    }

    override fun onRefreshGdpCart(refreshData: ZomatoPayRefreshCartActionData?) {
    }

    override fun onRefreshGiftCardBalancePage() {
    }

    override fun onRefreshCart(refreshData: CartRefreshPageData?) {
    }

    override fun onRefreshCrystal(refreshData: RefreshCrystalPageData?) {
    }

    override fun onRefreshGenericCart(refreshData: RefreshGenericCartData?) {
    }

    /**
     * Iterates only the fragments added directly to supportFragmentManager, not their child
     * fragments, and forwards the data to each one that implements RefreshListener; others are
     * skipped.
     */
    override fun onRefreshGenericListing(genericRefreshData: GenericRefreshData?) {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            val refreshListener =
                if (fragment is RefreshListener) fragment as RefreshListener else null
            refreshListener?.onRefreshGenericListing(genericRefreshData)
        }
    }
}
