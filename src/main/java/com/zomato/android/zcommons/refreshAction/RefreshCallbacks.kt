/*
 * Defines the contract through which a caller asks a screen to refresh a named page. The caller
 * picks the RefreshListener callback for that page type and passes the page's payload, and a
 * screen that lacks the page keeps the default. Most payloads are nullable, so implementers must
 * handle a call with no data. A few pages take no payload or a required one.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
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
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Holds the callbacks used to ask a screen to refresh one of its pages.
 */
object RefreshCallbacks {
    /**
     * A screen that refreshes its pages on request. Each page type has its own callback; a screen
     * overrides those of the pages it holds, and the others leave it as it is.
     */
    interface RefreshListener {
        /**
         * The only member without a default body, so every RefreshListener implementer must handle
         * generic listing refreshes, including a null refreshData.
         */
        fun onRefreshGenericListing(refreshData: GenericRefreshData?)

        fun onRefreshHomeAndSearch(data: SearchRefreshData?) {}

        fun onRefreshGenericBottomsheet(refreshData: GenericBottomSheetData?) {}

        fun onRefreshDateTimePickerBottomsheet(refreshData: DateTimePickerBottomSheetData?) {}

        fun onRefreshGenericFormBottomSheet(refreshData: GenericFormBottomSheetData?) {}

        /**
         * Takes no payload: the call itself is the whole request.
         */
        fun onRefreshCxContactPermissionsPage() {}

        fun onRefreshTrBooking(refreshData: RefreshTrBookingPageActionData?) {}

        /**
         * Unlike most callbacks, the payload here is non-null, so a caller must have map data
         * before it can ask for this refresh.
         */
        fun onRefreshMapsPage(data: RefreshMapsPageData) {}

        fun onRefreshMenu(refreshData: MenuRefreshPageData?) {}

        fun onRefreshOrp(refreshData: ORPRefreshPageData?) {}

        fun onRefreshProfile(refreshData: RefreshProfileData?) {}

        fun onRefreshRestaurant(refreshData: RestaurantPageRefreshData?) {}

        /**
         * Non-null payload, like onRefreshMapsPage and onRefreshEventsPage.
         */
        fun onRefreshResPageV2(data: RefreshResPageV2ActionData) {}

        fun onRefreshEventsPage(data: RefreshEventsPageData) {}

        fun onRefreshGdpCart(refreshData: ZomatoPayRefreshCartActionData?) {}

        /**
         * Takes no payload, like onRefreshCxContactPermissionsPage.
         */
        fun onRefreshGiftCardBalancePage() {}

        fun onRefreshCart(refreshData: CartRefreshPageData?) {}

        fun onRefreshCrystal(refreshData: RefreshCrystalPageData?) {}

        /**
         * Its payload is parsed by RefreshGenericCartDeserializer, so it can arrive with a typed
         * request body already built.
         */
        fun onRefreshGenericCart(refreshData: RefreshGenericCartData?) {}
    }
}
