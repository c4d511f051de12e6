/*
 * Lists the screens and prompts a location search can start from. Each one carries the source
 * label that is exposed through source.
 */
package com.zomato.android.locationkit.utils

enum class LocationSearchSource(val source: String) {
    APP_HOME("Home"),
    APP_LAUNCH("App_Launch"),
    APP_LAUNCH_CACHE("App_Launch_Cache"),
    EDIT_PROFILE("Consumer_Edit_Profile"),
    ADDRESS_BOOK("Location_Address_Book"),
    ORDER_CART("Delivery_Cart"),
    ORDER_CART_CHECKOUT("Delivery_Cart_Checkout"),
    ORDER_MENU("Delivery_Menu"),
    QUICK_MEALS_MENU("Quick_Meals_Menu"),
    QUICK_MEALS_CART("Quick_Meals_Cart"),
    /**
     * The label can differ from the constant's name, as here and for PAGE_INVALID ("Invalid").
     * Code that reads source gets the label, not the name.
     */
    NO_LOCATION("Location_Permission"),
    ORDER_HOME("Delivery_Home"),
    ORDER_REORDER("Delivery_Reorder"),
    ORDER_SEARCH("Delivery_Search"),
    /**
     * Labels mix casing styles, such as "Home", "grocery_home" and "money_Tab_V2". Any string
     * match against source must therefore use the exact spelling and case.
     */
    GROCERY_HOME("grocery_home"),
    TAKEAWAY_HOME("Pickup_Home"),
    TAKEAWAY_SEARCH("Pickup_Search"),
    FOR_YOU("Consumer_For_You"),
    NIGHTLIFE("Consumer_Night_Life"),
    COLLECTIONS("Consumer_Collections"),
    CONSUMER_SEARCH("Consumer_Search"),
    CONSUMER_GENERAL_SEARCH("Consumer_General_Search"),
    CONSUMER_SEARCH_RESULT("Consumer_Search_Results"),
    BRAND("Consumer_Brands"),
    CUISINES("Consumer_Cuisines"),
    EDITORIAL_VIDEOS("Consumer_Editorial_Videos"),
    GOLD("Gold_Home"),
    GOLD_SEARCH("Gold_Search"),
    GOLD_DELIVERY("Gold_Delivery"),
    GOLD_DINEOUT("Gold_Dineout"),
    EVENTS("Consumer_Events"),
    ORDER_PROFILE("Order_Profile"),
    LOCATION_ERROR("Location_Error"),
    FOOD_AT_WORK("Food_At_Work"),
    PAGE_INVALID("Invalid"),
    WATCH("Watch_Videos"),
    GIFTING("gifting"),
    LOCATION_CORRECTION_PROMPT("address_correction_prompt"),
    LOCATION_UPDATION_PROMPT("location_updation_prompt"),
    GENERIC_BOTTOMSHEET_PROMPT("generic_bottomsheet_prompt"),
    ZOMATO_AWARDS("zomato_awards"),
    MULTIPLE_ADDRESS_PROMPT("multiple_address_prompt"),
    OFFER_DELIVERY("offer_delivery_home"),
    PAGE_OFFERS_DINING("offer_dining_home"),
    GPS_HOME_PAGE_PROMPT("home_page_gps_off_bottom_sheet"),
    MONEY_TAB_V2("money_Tab_V2"),
    DINE_OUT("dine_out"),
    ADD_ADDRESS_V3_FLOW("add_address_v3_flow"),
    QUICK_GROCERY("quick_grocery"),
    GOOUT_MAPS("goout_maps")
}
