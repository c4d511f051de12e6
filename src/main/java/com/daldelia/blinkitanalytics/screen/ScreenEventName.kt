/*
 * Enumerates app screens and bottom sheets, each paired with the fixed event name string that is
 * reported when that screen is visited; callers read the string through the event property.
 */
package com.daldelia.blinkitanalytics.screen

/**
 * The text sent as the event name is a constructor argument, so every entry must supply one and it
 * cannot change at runtime.
 */
enum class ScreenEventName (
    val event: String,
) {
    /**
     * Entry order sets ordinal(), so inserting an entry mid-list shifts the ordinal of every later
     * entry; add new entries at the end if any code stores or compares ordinals.
     */
    Widgetized ( event = "Landing Pages Visit"),
    //PickLocality
    PickLocality ( event = "Pick Locality Visit"),
    //Profile
    ProfileScreen ( event = "Profile Visit"),
    //Login
    LoginScreen ( event = "Login Page Visit"),
    //Search Page
    Search ( event = "Search Page Visit"),
    //Add Address
    AddAddress ( event = "Add Address Visit"),
    //Edit Address
    EditAddress ( event = "Edit Address Visit"),
    //Confirm Location
    ConfirmLocation ( event = "Confirm Location Visit"),
    //Addresses
    UserAddressScreen ( event = "My Addresses Visit"),
    //AboutUs
    AboutUs ( event = "About Us Visit"),
    //Wallet
    Wallet ( event = "Wallet Visit"),
    //Product Page
    PDP (event = "Product Page Visit"),
    //Cart Page
    Cart (event = "Cart Viewed"),
    //LoginRegistration
    LoginRegistrationScreen (event = "Login Registration Page Visit"),
    //Cancel Bottomsheet
    OrderCancelBottomSheet (event = "Cancel Before Checkout Shown"),
    /**
     * This is separate from OrderCancelBottomSheet above, and the two have different event
     * strings, so choosing the wrong constant reports a different event.
     */
    CancelOrderBottomSheet (event = "Cancel Order Bottom Sheet Visit"),
    //AddEditAddress
    AddEditAddress (event = "Enter Address Details Visit"),
    //OnboardingLocation Search
    OnboardingLocationSearch (event = "Onboarding Location Bottom Sheet Visit"),
    //Home
    Homepage(event= "Homepage Visit"),
    //OrderDetails
    OrderDetails (event="Order Details Visit"),
    //OrderHistory
    OrderHistory (event="Order History Details Visit"),
    //PLP
    PLP (event="Product List Visit"),
    //PDP Gallery
    PDPGallery (event="PDP Gallery Visit"),
    //OrderTracking
    Crystal (event="Track Order Visit"),
    //NonServiceableScreen
    NonServiceableScreen(event="Non Serviceable Screen Shown"),

    /**
     * PrintPreviewScreen's event string does not follow its constant name, so code must read event
     * rather than the enum name when building the reported event.
     */
    PrintPreviewScreen (event="Print Preview Page Visit"),
    //PrintFAQ
    PrintFAQ (event="Print FAQ Visit"),
    //PrintFAQ KnowMore
    PrintKnowMore (event="Print Know More Visit"),
    //Coupons
    CouponsScreen (event="Coupons Visit"),
    //TipsBottomSheet
    TipsBottomSheet (event="Tips Bottom Sheet Visit"),
    PromotionsBottomSheet (event="Promotion Bottom Sheet Visit"),
    ProductBuyMoreBottomSheet (event="Product Buy More Bottom Sheet Visit"),
    FiltersBottomSheet (event="Filter Bottom Sheet Visit"),
    AgeConsentBottomSheet (event="Age Consent Bottom Sheet Visit"),
    /**
     * Unlike its neighbours, this entry's event string repeats the constant's own upper snake case
     * name instead of a spaced phrase.
     */
    EVENT_NAME_RIDER_RATING_BOTTOMSHEET_VISIT (event = "EVENT_NAME_RIDER_RATING_BOTTOMSHEET_VISIT"),
    //Feeding India Bottom Sheet
    FeedingIndiaBottomSheet (event="Feeding India Bottom Sheet Visit"),
    //Gift
    GiftingPage(event = "Gifting Page Visit"),
    GiftingMessageBottomSheet(event = "Gifting Message Bottom Sheet Visit"),
    //Web View
    WebViewScreen(event = "Web View Visit"),
    //Phone Number Bottom Sheet
    PhoneNumberLoginBottomSheetVisit(event = "Phone Number Login Bottom Sheet Visit"),
    //Generic BottomSheet Visit
    GenericBottomSheetShown(event ="Generic Bottom Sheet Shown"),
    //Item Rating
    ItemRatingPage(event = "Item Rating Page Visit"),
    PrintLanding(event = "Print Landing Page Visit"),
    //Password Bottomsheet
    PrintPasswordBottomSheet(event = "Print Password Bottom Sheet Visit"),
    InvalidAddressBottomSheet(event = "Invalid Address Bottom Sheet Visit"),
    //Edit Image Screen
    ImageEditScreen(event = "IMAGE_EDIT_SCREEN_VISIT")
}
