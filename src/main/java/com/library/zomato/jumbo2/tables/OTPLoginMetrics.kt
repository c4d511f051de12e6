/*
 * Defines the value set for one OTP login metrics record: the nested enums list the allowed values
 * of each field, and the immutable Builder data class holds one value per field, built in one
 * constructor call or varied through copy().
 */
package com.library.zomato.jumbo2.tables

class OTPLoginMetrics {
    /**
     * Apart from the first constant, each action has both an IMPRESSION and a TAP constant.
     */
    enum class EventName {
        EVENT_NAME_UNSPECIFIED,
        EVENT_GO_BACK_TO_LOGIN_IMPRESSION,
        EVENT_RESEND_SMS_IMPRESSION,
        EVENT_TRY_MORE_LOGIN_METHODS_IMPRESSION,
        EVENT_CALL_ME_IMPRESSION,
        EVENT_SEND_ON_WHATSAPP_IMPRESSION,
        EVENT_GO_BACK_TO_LOGIN_TAP,
        EVENT_RESEND_SMS_TAP,
        EVENT_TRY_MORE_LOGIN_METHODS_TAP,
        EVENT_CALL_ME_TAP,
        EVENT_SEND_ON_WHATSAPP_TAP,
        EVENT_OTP_SKIP_IMPRESSION,
        EVENT_OTP_SKIP_TAP,
        EVENT_VEG_PREFERENCE_CHOICE_IMPRESSION,
        EVENT_VEG_PREFERENCE_CHOICE_TAP,
    }

    enum class PageType {
        PAGE_TYPE_UNSPECIFIED,
        PAGE_TYPE_BOTTOM_SHEET,
        PAGE_TYPE_OTP_PAGE

    }

    enum class ButtonFormat {
        BUTTON_FORMAT_UNSPECIFIED,
        BUTTON_FORMAT_TEXT,
        BUTTON_FORMAT_BUTTON
    }

    enum class ButtonState{
        BUTTON_STATE_UNSPECIFIED,
        BUTTON_STATE_ENABLED,
        BUTTON_STATE_DISABLED
    }

    enum class Preference{
        SELECTED_UNSPECIFIED,
        YES,
        NO,
    }

    /**
     * Only eventName is non-null, falling back to EVENT_NAME_UNSPECIFIED; every other field stays
     * null unless given.
     */
    data class Builder(
        val eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
        val triggerPage: PageType? = null,
        val buttonFormat: ButtonFormat? = null,
        val remainingTime: Int? = null,
        val buttonState: ButtonState? = null,
        val dietaryPreference: Preference? = null
    )
}
