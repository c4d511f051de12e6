/*
 * Maps each analytics constant to the event name string sent to tracking. The constant name and
 * the sent string often differ, so only the event property carries the sent name.
 */
package com.calvizo.calvizoCommonsKit.base.tracking.constants

enum class AnalyticsEvent(val event: String) {
    /**
     * The constant is upper case, but the sent string is "Image".
     */
    IMAGE(event = "Image"),
    ProductAdded(event = "Product Added"),
    ProductRemoved(event = "Product Removed"),
    ProductShown(event = "Product Shown"),
    GenericDialogClicked(event = "Generic Dialog Clicked"),
    CouponEntered(event = "Coupon Entered"),
    CouponApplied(event = "Coupon Applied"),
    CouponDenied(event = "Coupon Denied"),
    AddressTagSelected(event = "Address Tag Selected"),
    AddressFieldClicked(event = "Address Field Clicked"),
    GenericDialogVisit(event = "Generic Dialog Visit"),
    GenericDialogDismissed(event = "Generic Dialog Dismissed"),
    CrossButtonClicked(event = "Cross Button Clicked"),
    CartFooterStripClicked(event = "Cart Footer Strip Clicked"),
    CartFooterStripShown(event = "Cart Footer Strip Shown"),
    InformationStripShown(event = "Information Strip Shown"),
    NotifyMeClicked(event = "Notify Me Clicked"),
    Product(event = "Product"),
    /**
     * This sends the fuller "Order Status Widget Clicked" text, not a string matching the
     * constant.
     */
    OrderStatusClicked(event = "Order Status Widget Clicked"),
    SliderProductWidgetClicked(event = "Slider Product Widget Clicked"),
    MapShown(event = "Map Shown"),
    DeliveryInstructionsPillShown(event = "Delivery Instructions Pill Shown"),
    DeliveryInstructionsAudioPillClicked(event = "Delivery Instructions Audio Pill Clicked"),
    /**
     * Both Aerobar constants send "Live Order Status Widget V2" names rather than their constant
     * names.
     */
    AerobarShown(event = "Live Order Status Widget V2 Shown"),
    AerobarClicked(event = "Live Order Status Widget V2 Clicked"),
    BillComponentClicked(event = "Bill Component Clicked"),
    ProceedButtonClicked(event = "Proceed Button Clicked"),
    ConfirmButtonClicked(event = "Confirm Button Clicked"),
    LeaveAtDoorClicked(event = "Leave At Door Clicked"),
    /**
     * These three send upper snake case strings, unlike the title-case strings above.
     */
    OfferCardButtonClicked(event = "OFFER_CARD_BUTTON_CLICKED"),
    OfferCardClicked(event = "OFFER_CARD_CLICKED"),
    OfferCardDismissed(event = "OFFER_CARD_DISMISSED"),
    /**
     * This returns to title case, so string style varies entry by entry.
     */
    ImageShown(event = "Image Shown"),
    /**
     * These differ from MapShown's "Map Shown", so they are separate event names.
     */
    MapWidgetShown(event = "MAP_WIDGET_SHOWN"),
    MapWidgetClicked(event = "MAP_WIDGET_CLICKED"),
    PrintConfigurationClicked(event = "PRINT_CONFIGURATION_CLICKED"),
    PrintFilesSelected(event = "PRINT_FILES_SELECTED"),
    FullScreenMediaPageVisit(event = "FULL_SCREEN_MEDIA_PAGE_VISIT"),
    VideoStopped(event = "VIDEO_STOPPED")
}
