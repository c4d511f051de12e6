/*
 * Holds the state of one aerobar item for the UI and fills it from an API item. A caller builds an
 * AeroBarData with a type and defaults, may set fields such as persistentState, then calls
 * cloneFromAeroBarItemData to copy the API values in place. Fields the method does not touch, like
 * type, itemPositionInStack, data, isShowProgress and timeStamp, keep whatever the caller set. The
 * object is mutable and Serializable, and it carries tracking data through BaseTrackingData.
 */
package com.calvizo.consumerappsdk.ui.aerobar.v2.models

import com.calvizo.consumerappsdk.ui.aerobar.v2.interfaces.AerobarEventListener
import com.daldelia.quickdelivery.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.Strings
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every property is a var with a default, so an instance can be created with only a type and
 * filled in later. The default for rightIconTalkBackText is read from string resources when the
 * instance is built.
 */
data class AeroBarData(
    var type: Int,
    var itemPositionInStack: Int = 0,
    var data: Any? = null,
    var title: String? = null,
    var imageUrl: String? = null,
    var subtitle: String? = null,
    var titleTextData: TextData? = null,
    var subtitleTextData: TextData? = null,
    var isShowProgress: Boolean = false,
    var id: String? = null,
    var aeroBarClickListener: AerobarEventListener? = null,
    var isRatingSnippetVisible: Boolean = false,
    var deeplink: String? = null,
    var deeplinkPostBackParams: String? = null,
    var showLeftIconAction: Boolean = false,
    var showRightIconAction: Boolean = false,
    var leftActionText: String? = null,
    var rightActionText: String? = null,
    var rightActionTextData: TextData? = null,
    var rightActionTalkBackText: String? = null,
    var leftDeeplink: String? = null,
    var rightDeeplink: String? = null,
    var compoundBtnActionTitleData: TextData? = null,
    var compoundBtnActionSubtitleData: TextData? = null,
    var compoundBtnActionBgColor: ColorData? = null,
    var compoundBtnActionBorderColor: ColorData? = null,
    var canShowGlowAnimation: Boolean = false,
    var imageResourceId: Int = 0,
    var rightIconTalkBackText: String = ResourceUtils.getString(R.string.dismiss),
    var timeStamp: Long = 0,
    var rightIconSize: Float? = null,
    var isCompleteAeroBarTappable: Boolean = true,
    var rightIconElevation: Float? = null,
    var lottieUrl: String? = null,
    var isCanShowtimeSuffixIcon: Boolean? = false,
    var cta1: AeroBarApiDataV2.CTAFlagData? = null,
    var cta2: AeroBarApiDataV2.CTAFlagData? = null,
    var body: AeroBarApiDataV2.CTAFlagData? = null,
    var orderState: String? = null,
    var contentDescription: AccessibilityVoiceOverData? = null,
    var persistentState: Int = 0,
    var imageData: ImageData? = null,
    var initActions: List<ActionItemData>? = null,
    var aerobarRatingData: AerobarRatingData? = null,
    var clickAction: ActionItemData? = null,
    var dismissActions: List<ActionItemData>? = null
) : BaseTrackingData(), Serializable {

    // Overwrites each listed field with apiData's value, nulls included, so earlier values on
    // those fields are lost. It returns nothing and changes this instance only.
    fun cloneFromAeroBarItemData(apiData: AerobarItem) {
        orderState = apiData.orderState
        id = apiData.aerobarId
        title = apiData.title
        subtitle = apiData.subtext
        imageUrl = apiData.imageUrl
        lottieUrl = apiData.lottieUrl
        deeplink = apiData.tapDeeplink
        showLeftIconAction = apiData.isLeftIconAction()
        showRightIconAction = apiData.isRightIconAction()
        // Only the two action texts go through Strings.htmlToText; the title, subtitle and
        // deeplinks are copied as they come.
        leftActionText = Strings.htmlToText(apiData.leftIconActionText)
        rightActionText = Strings.htmlToText(apiData.rightIconActionText)
        leftDeeplink = apiData.leftIconActionDeeplink
        rightDeeplink = apiData.rightIconActionDeeplink
        // Reads persistentState as it stands before this call, since the method never sets it, so
        // it must be set first to take effect. With persistentState 1 the empty accessibility
        // string is used; with 0 or any other value the dismiss string is used.
        rightIconTalkBackText = if (persistentState == 1) ResourceUtils.getString(R.string.accessibility_empty) else ResourceUtils.getString(R.string.dismiss)
        cta1 = apiData.cta1
        cta2 = apiData.cta2
        body = apiData.body
        // Replaces the tracking list inherited from BaseTrackingData with the item's list.
        trackingDataList = apiData.trackingDataList
        isRatingSnippetVisible = apiData.isRatingVisible()
        contentDescription = apiData.contentDescription
        isCompleteAeroBarTappable = apiData.isCompleteAeroBarTappable()
        imageData = apiData.imageData
        aerobarRatingData = apiData.aerobarRatingData
        clickAction = apiData.clickAction
        dismissActions = apiData.dismissActions
        // When rightContainer is null, the four compound button fields are left as they were
        // rather than cleared, so a reused instance can keep values from an earlier item.
        apiData.rightContainer?.let {
            compoundBtnActionTitleData = it.title
            compoundBtnActionSubtitleData = it.subtitle
            compoundBtnActionBgColor = it.bgColor
            compoundBtnActionBorderColor = it.borderColor
        }
        // INIT actions
        initActions = apiData.initActions
    }

    // TYPE_API_DATA and TYPE_STATIC_DATA are values for type; nothing here sets or checks type, so
    // the caller chooses one.
    companion object {
        const val TYPE_API_DATA = 4
        const val TYPE_STATIC_DATA = 5
    }
}
