/*
 * Lists screen kinds, each with the display name it carries as screenName. The naming and coverage
 * differ from ScreenEventName, so the two enums cannot be matched by constant name.
 */
package com.daldelia.blinkitanalytics.screen

/**
 * screenName is fixed per entry and is not always the constant name; for example, Home gives
 * Homepage and SearchAddressBottomSheet gives PickLocality.
 */
enum class ScreenType(val screenName: String) {
    //universal
    Widgetized("Layout"),
    /**
     * None has a screenName of its own, so reading it yields a real string rather than null.
     */
    None("None"),
    Home("Homepage"),
    Cart("Cart"),
    SearchAddressBottomSheet("PickLocality"),
    ProfileScreen("Profile"),
    LoginScreen("Login"),
    Search("Search Page"),
    AddAddress("Add Address"),
    EditAddress("Edit Address"),
    ConfirmLocation("Confirm Location"),
    UserAddressScreen("Addresses"),
    AboutUs("AboutUs"),
    Wallet("Wallet"),
    PDP("Product Page"),
    LoginRegistrationScreen("LoginRegistration"),
    OrderCancelBottomSheet("Cancel Before Checkout"),
    CancelOrderSheet("Cancel Order Bottom Sheet"),
    AddEditAddress("AddEditAddress"),
    OnboardingLocationSearch("OnboardingLocation"),
    PLP("Product List"),
    PDPGallery("PDP Gallery"),
    Collection("Collection"),

    //OrderTracking
    Crystal("Track Order"),

    OrderDetails ("Order Details"),
    OrderHistory ("Order History"),
    /**
     * This screenName is a short three-letter form, unlike the spelled-out names used by most
     * other entries.
     */
    NonServiceable("NSA"),

    //PrintScreen
    PrintLanding("PrintLanding"),
    PrintPasswordBottomSheet("Print Password BottomSheet"),
    PrintPreview("PrintPreview"),

    CouponsScreen("Coupons"),
    ScratchCard("ScratchCard"),

    ProductBuyMoreBottomSheet ("ProductBuyMoreBottomSheet"),
    FiltersBottomSheet ("FiltersBottomSheet"),
    TipsScreen("TipsScreen"),
    AgeConsentBottomSheet("AgeConsentBottomSheet"),
    RiderRatingBottomSheet("RiderRatingBottomSheet"),

    FeedingIndiaBottomSheet("FeedingIndiaBottomSheet"),

    GiftScreen("Gift Page"),
    GiftMessageBottomSheet("Gift Message Bottom Sheet"),

    WebView("Web View"),

    ZomatoUserDetailsBottomSheet("Zomato User Details Bottom Sheet"),

    PhoneNumberLoginBottomSheet("Phone Number Login Bottom Sheet"),

    GenericBottomSheetShown("Generic Bottom Sheet Shown"),

    ItemRating("Item Rating"),

    ImportAddress("Import Address"),
    InvalidAddress("Invalid Address"),

    EditImage("Edit Image"),

    CartPreview("Cart Preview"),
    FullScreenMedia("Full Screen Media")
}
