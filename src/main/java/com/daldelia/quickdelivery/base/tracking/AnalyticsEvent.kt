/*
 * Maps each analytics event constant to the name string sent for it, which callers read through
 * the event property rather than the constant's name. Most strings are title-cased words, but some
 * are upper snake case, and several differ in wording from their constants. Searches of tracked
 * data must therefore use the string, not the identifier. Declaration order fixes each entry's
 * ordinal.
 */
package com.daldelia.quickdelivery.base.tracking

enum class AnalyticsEvent(val event: String) {
    /**
     * IMAGE and VIDEO are upper-case constants with single-word strings and no Shown or Clicked
     * suffix, unlike most entries below.
     */
    IMAGE("Image"),
    VIDEO("Video"),
    AppLaunch("App Launch"),
    AppLaunchTraits("App Launch Traits"),
    ImageShown("Image Shown"),
    ImageClicked("Image Clicked"),
    ProductViewed("Product Viewed"),
    ProductAdded("Product Added"),
    ProductRemoved("Product Removed"),
    ProductShown("Product Shown"),
    ProductInViewShown("Product In View Shown"),
    ProductClicked("Product Clicked"),
    CouponRemoved("Coupon Removed"),
    CouponCopied("Coupon Copied"),
    CopyIncremented("Copy Incremented"),
    CopyDecremented("Copy Decremented"),
    /**
     * Kvi is kept as written in both the constant and the string.
     */
    SuperKviWidgetShown("Super Kvi Widget Shown"),
    SuperKviWidgetClicked("Super Kvi Widget Clicked"),
    ProductShelfWidgetShown("Product Shelf Widget Shown"),
    ProductShelfWidgetClicked("Product Shelf Widget Clicked"),
    UserQuestionsWidgetShown("User Questions Widget Shown"),
    UserQuestionsWidgetClicked("User Questions Widget Clicked"),
    HorizontalImageProductsShown("Horizontal Image Products Shown"),
    HorizontalImageProductsClicked("Horizontal Image Products Clicked"),
    AspiringProductCardsShown("Aspiring Product Cards Shown"),
    AspiringProductCardsClicked("Aspiring Product Cards Clicked"),
    RecentAndTrendingWidgetShown("Recent And Trending Widget Shown"),
    RecentAndTrendingWidgetClicked("Recent And Trending Widget Clicked"),
    CancelOrderTimerWidgetShown("Cancel Order Timer Widget Shown"),
    CancelOrderTimerWidgetClicked("Cancel Order Timer Widget Clicked"),
    CancellationPolicyWidgetShown("Cancellation Policy Widget Shown"),
    ProductVariantClicked("Product Variant Clicked"),
    VerticalCategoryCardClicked("Vertical Category Card Clicked"),
    VerticalCategoryCardShown("Vertical Category Card Shown"),
    ProductSearched("Product Searched"),
    /**
     * The constant says Result but the string says Results, so matching on the constant's wording
     * misses this event.
     */
    SearchResultViewed("Search Results Viewed"),
    BottomBarClicked("Bottom Bar Clicked"),
    /**
     * This string is upper snake case, unlike its neighbours, and is sent exactly as written.
     */
    BottomTabVisit("BOTTOM_TAB_VISIT"),
    CartFooterStripClicked("Cart Footer Strip Clicked"),
    CartFooterStripShown("Cart Footer Strip Shown"),
    DeliveryAddressAdded("Delivery Address Added"),
    RadioButtonClicked("Radio Button Clicked"),
    SearchBarShown("Search Bar Shown"),
    SearchBarClicked("Search Bar Clicked"),
    /**
     * These two send strings naming an Earliest Promise Time Widget V2, which the constant names
     * do not mention.
     */
    PromiseTimeShown("Earliest Promise Time Widget V2 Shown"),
    PromiseTimeClicked("Earliest Promise Time Widget V2 Clicked"),
    SuggestedKeywordsWidgetShown("Suggested Keywords Widget Shown"),
    SuggestedKeywordsWidgetClicked("Suggested Keywords Widget Clicked"),
    SearchSuggestionShown("Search Suggestion Shown"),
    SearchSuggestionClicked("Search Suggestion Clicked"),
    TipWidgetShown("Tip Widget Shown"),
    TipWidgetClicked("Tip Widget Clicked"),
    /**
     * TipAdded sends Tip Amount Entered and TipRemoved sends Tip Amount Removed, so neither string
     * matches its constant's wording.
     */
    TipAdded("Tip Amount Entered"),
    TipRemoved("Tip Amount Removed"),
    NotifyMeClicked("Notify Me Clicked"),
    BuyNowClicked("Buy Now Clicked"),
    KnowMoreClicked("Know More Clicked"),
    ProductShareCtaClicked("Product Share Cta Clicked"),
    AddressWidgetClicked("Address Widget Clicked"),
    AddressWidgetShown("Address Widget Shown"),
    ShipmentWidgetShown("Shipment Widget Shown"),
    ShipmentWidgetClicked("Shipment Widget Clicked"),
    CartAddressCheckoutWidgetShown("Cart Address Checkout Widget Shown"),
    OrderDetailsListWidgetShown("Order Details List Widget Shown"),
    OrderDetailsListWidgetClicked("Order Details List Widget Clicked"),
    BillDetailsWidgetShown("Bill Details Widget Shown"),
    BillDetailsWidgetClicked("Bill Details Widget Clicked"),
    OutOfStockWidgetClicked("Out Of Stock Widget Clicked"),
    FeedingIndiaReceiptBottomSheetClicked("Feeding India Receipt Bottom Sheet Clicked"),
    /**
     * Product has only a noun and no action word, like IMAGE and VIDEO.
     */
    Product("Product"),
    /**
     * The banner and carousel events come as Shown and Clicked pairs, and the strings follow the
     * constant names word for word.
     */
    PromotionalCarouselBannerShown("Promotional Carousel Banner Shown"),
    PromotionalCarouselBannerClicked("Promotional Carousel Banner Clicked"),
    PromotionalCarouselShown("Promotional Carousel Shown"),
    PromotionalCarouselClicked("Promotional Carousel Clicked"),
    StaticBannerShown("Static Banner Shown"),
    StaticBannerClicked("Static Banner Clicked"),
    /**
     * FiltersShown sends the singular Filter Shown, while FiltersOptionAvailable below sends the
     * plural Filter Options Available.
     */
    FiltersShown("Filter Shown"),
    FilterClicked("Filter Clicked"),
    FilterBarShown("Filter Bar Shown"),
    FilterKeyClicked("Filter Key Clicked"),
    FiltersOptionAvailable("Filter Options Available"),
    /**
     * The constant ends in Click while the string ends in Clicked.
     */
    HeaderListWidgetOptionClick("Header List Widget Option Clicked"),
    AgeConsentBottomSheetClicked("Age Consent Bottom Sheet Clicked"),
    CouponWidgetClicked("Coupon Widget Clicked"),
    CouponWidgetShown("Coupon Widget Shown"),
    CouponClicked("Coupon Clicked"),
    CouponShown("Coupon Shown"),
    DeliveryPartnerWidgetShown("Delivery Partner Widget Shown"),
    DeliveryPartnerWidgetClicked("Delivery Partner Widget Clicked"),
    /**
     * The strings spell Sanitisation while the constants spell Sanitization.
     */
    FESanitizationWidgetShown("FE Sanitisation Widget Shown"),
    FESanitizationWidgetClicked("FE Sanitisation Widget Clicked"),
    FESafetyWidgetShown("FE Safety Widget Shown"),
    FESafetyWidgetClicked("FE Safety Widget Clicked"),
    OrderHistoryWidgetShown("Order History Widget Shown"),
    OrderHistoryWidgetClicked("Order History Widget Clicked"),
    HeaderStatesWidgetShown("Header States Widget Shown"),
    HeaderStatesWidgetClicked("Header States Widget Clicked"),
    OrderSummaryButtonWidgetShown("Order Summary Button Widget Shown"),
    OrderSummaryButtonWidgetClicked("Order Summary Button Widget Clicked"),
    OrderRatingSnippetShown("Order Rating Snippet Shown"),
    OrderRatingSnippetClicked("Order Rating Snippet Clicked"),
    /**
     * These five rider rating entries use the same upper snake case text for both the identifier
     * and the string.
     */
    EVENT_NAME_RIDER_RATING_WIDGET_SHOWN("EVENT_NAME_RIDER_RATING_WIDGET_SHOWN"),
    EVENT_NAME_RIDER_RATING_WIDGET_CLICKED("EVENT_NAME_RIDER_RATING_WIDGET_CLICKED"),
    EVENT_NAME_RIDER_RATING_CLICKED("EVENT_NAME_RIDER_RATING_CLICKED"),
    EVENT_NAME_RIDER_RATING_TAG_CLICKED("EVENT_NAME_RIDER_RATING_TAG_CLICKED"),
    EVENT_NAME_RIDER_RATING_SUBMITTED("EVENT_NAME_RIDER_RATING_SUBMITTED"),
    OrderSummaryWidgetShown("Order Summary Widget Shown"),
    OrderSummaryWidgetClicked("Order Summary Widget Clicked"),
    ChatSupportHeaderWidgetShown("Chat Support Header Widget Shown"),
    ChatSupportHeaderWidgetClicked("Chat Support Header Widget Clicked"),
    ChatSupportWidgetShown("Chat Support Widget Shown"),
    ChatSupportWidgetClicked("Chat Support Widget Clicked"),
    OrderSummaryDetailsShown("Order Summary Details Shown"),
    OrderSummaryDetailsClicked("Order Summary Details Clicked"),
    /**
     * CartPageCancellationPolicyShown sends the same string as CancellationPolicyWidgetShown.
     * Tracked data cannot tell the two apart, and a first-match search of entries by string finds
     * the earlier declaration.
     */
    CartPageCancellationPolicyShown("Cancellation Policy Widget Shown"),
    CartPageCancellationPolicyClicked("Cancellation Policy Widget Clicked"),
    OrderStatusShown("Order Status Widget Shown"),
    OrderStatusClicked("Order Status Widget Clicked"),
    NonServiceableAreaShown("Non Serviceable Area Shown"),
    /**
     * OrderCompleted sends Order Acknowledged, not a Completed string.
     */
    OrderCompleted("Order Acknowledged"),
    CartReloaded("Cart Reloaded"),
    ExpectedWidgetAbsent("Expected Widget Absent"),
    PayBeforeDeliveryPaymentMethodSelected("Pay Before Delivery Payment Method Selected"),
    PayBeforeDeliveryPaymentStatus("Pay Before Delivery Payment Status"),
    RefundTimelineWidgetShown("Refund Timeline Widget Shown"),
    RefundTimelineWidgetClicked("Refund Timeline Widget Clicked"),
    BuyMoreProductAdded("Buy More Product Added"),
    PromotionBannerShown("Promotion Banner Shown"),
    PromotionBannerClicked("Promotion Banner Clicked"),
    TimelineWidgetShown("Timeline Widget Shown"),
    TimelineWidgetClicked("Timeline Widget Clicked"),
    VideoBannerWidgetShown("Video Banner Widget Shown"),
    VideoBannerWidgetClicked("Video Banner Widget Clicked"),
    /**
     * The video product card strings add the word Widget, which the constants leave out.
     */
    VideoProductCardShown("Video Product Card Widget Shown"),
    VideoProductCardClicked("Video Product Card Widget Clicked"),
    /**
     * Shown uses Products while Clicked uses Product, in both the constants and the strings.
     */
    SliderProductsWidgetShown("Slider Products Widget Shown"),
    SliderProductWidgetClicked("Slider Product Widget Clicked"),
    PayBeforeDeliverySnippetShown("Pay Before Delivery Snippet Shown"),
    PayBeforeDeliverySnippetClicked("Pay Before Delivery Snippet Clicked"),
    PayBeforeDeliveryCompleteSnippetShown("Pay Before Delivery Complete Snippet Shown"),
    PayBeforeDeliveryCompleteSnippetClicked("Pay Before Delivery Complete Snippet Clicked"),
    AppRatingSnippetShown("App Rating Snippet Shown"),
    AppRatingSnippetClicked("App Rating Snippet Clicked"),
    StoreManagerSnippetShown("Store Manager Snippet Shown"),
    StoreManagerSnippetClicked("Store Manager Snippet Clicked"),
    ReferralBannerShown("Referral Banner Shown"),
    ReferralBannerClicked("Referral Banner Clicked"),
    /**
     * The string says Order Details while the constant says OrderDetail.
     */
    OrderDetailItemShown("Order Details Item Shown"),
    OrderDetailsMoreItemsClicked("Order Details More Items Clicked"),
    /**
     * The strings put Enable in front of the words the constants use.
     */
    NotificationSnippetShown("Enable Notification Snippet Shown"),
    NotificationSnippetClicked("Enable Notification Snippet Clicked"),
    /**
     * HeaderShown sends title case while HeaderClicked sends upper snake case.
     */
    HeaderShown("Header Shown"),
    HeaderClicked("HEADER_CLICKED"),
    OrderSwitcherButtonShown("Order Switcher Button Shown"),
    OrderSwitcherButtonClicked("Order Switcher Button Clicked"),
    OrderSwitcherItemClicked("Order Switcher Item Clicked"),
    DeliveryInstructionsWidgetShown("Delivery Instructions Widget Shown"),
    DeliveryInstructionsWidgetClicked("Delivery Instructions Widget Clicked"),
    /**
     * The string uses the plural Instructions where the constant uses Instruction.
     */
    DeliveryInstructionPillClicked("Delivery Instructions Pill Clicked"),
    DeliveryInstructionsAudioPillClicked("Delivery Instructions Audio Pill Clicked"),
    BannerWidgetShown("Banner Widget Shown"),
    BannerWidgetClicked("Banner Widget Clicked"),
    ProductFavouriteIconClicked("Product Favourite Icon Clicked"),
    UnavailableItemsWidgetShown("Unavailable Items Widget Shown"),
    UnavailableItemsWidgetClicked("Unavailable Items Widget Clicked"),
    DeliveryPartnerSafetyWidgetShown("Delivery Partner Safety Widget Shown"),
    DeliveryPartnerSafetyWidgetClicked("Delivery Partner Safety Widget Clicked"),
    BrandCTAShown("Brand CTA Shown"),
    BrandCTAClicked("Brand CTA Clicked"),
    BottomSheetDismissed("Bottom Sheet Dismissed"),
    ChangeLocationClicked("Change Location Clicked"),
    ProductVariantShown("Product Variant Shown"),
    HorizontalVariantListShown("Horizontal Variant List Shown"),
    ProductViewDetailsClicked("Product View Details Clicked"),
    ProductInfoCardsShown("Product Info Cards Shown"),
    ProductVideoWidgetShown("Product Video Widget Shown"),
    ProductVideoWidgetClicked("Product Video Widget Clicked"),
    GiftWrappingWidgetShown("Gift Wrapping Widget Shown"),
    GiftWrappingWidgetClicked("Gift Wrapping Widget Clicked"),
    FeedingIndiaWidgetShown("Feeding India Widget Shown"),
    FeedingIndiaWidgetClicked("Feeding India Widget Clicked"),
    ProductHighlightsShown("Product Highlights Shown"),
    SuggestionWidgetShown("Suggestion Widget Shown"),
    ShareButtonShown("Share Button Shown"),
    ShareButtonClicked("Share Button Clicked"),
    /**
     * From here several pairs send upper snake case strings built from their constants' words.
     */
    AlternateContactWidgetShown("ALTERNATE_CONTACT_WIDGET_SHOWN"),
    AlternateContactWidgetClicked("ALTERNATE_CONTACT_WIDGET_CLICKED"),
    PillShown("Pill Shown"),
    PillClicked("Pill Clicked"),
    MultipleFreebieListShown("Multiple Freebie List Shown"),
    MultipleFreebieListClicked("Multiple Freebie List Clicked"),
    KycWidgetShown("KYC_WIDGET_SHOWN"),
    KycWidgetClicked("KYC_WIDGET_CLICKED"),
    AlternateAddressWidgetShown("ALTERNATE_ADDRESS_WIDGET_SHOWN"),
    AlternateAddressWidgetClicked("ALTERNATE_ADDRESS_WIDGET_CLICKED"),
    OFSEWidgetShown("OFSE_WIDGET_SHOWN"),
    OFSEWidgetClicked("OFSE_WIDGET_CLICKED"),
    /**
     * InAppUpdateWidgetShown has no Clicked partner in this list, and neither does
     * OFSEReceiverDetailWidgetShown below.
     */
    InAppUpdateWidgetShown("In App Update Widget Shown"),
    OFSEReceiverDetailWidgetShown("OFSE_RECEIVER_DETAIL_WIDGET_SHOWN"),
    SendECardWidgetShown("SEND_E_CARD_WIDGET_SHOWN"),
    SendECardWidgetClicked("SEND_E_CARD_WIDGET_CLICKED"),
    /**
     * WebViewInteracted uses Interacted rather than Shown or Clicked.
     */
    WebViewInteracted("Web View Interacted"),
    /**
     * The semicolon ends the entry list, so new entries go before it and any members added to the
     * enum go after it. Adding an entry anywhere but the end shifts the ordinals of every entry
     * that follows.
     */
    CtaButtonClicked("CTA_BUTTON_CLICKED");

}
