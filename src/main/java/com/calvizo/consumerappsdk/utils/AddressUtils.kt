/*
 * Builds the address screen's UI models and actions, and relays location changes to the rest of
 * the app through two shared flows. updateAppLocation and autoSelectNearestAddress are the
 * producers: they launch on the process-wide lifecycle scope and emit into appLocationUpdateFlow
 * or fetchConfigFlow, or, for a select-without-refresh source, write into the global store
 * instead. The get… builders turn server banner data or fixed resources into item models.
 * applyBackground later reads the bgConfig and bottomRadius that getAddNewAddressData and
 * getUseCurrentLocationData set. The remaining helpers validate input, sort or track address
 * lists, and start the map, search, dialog and bottom-sheet flows.
 */
package com.calvizo.consumerappsdk.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.calvizo.base.utility.extensions.floatOrZero
import com.calvizo.base.utility.extensions.intOrZero
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.data.Address
import com.calvizo.calvizoCommonsKit.base.data.AddressTooltipType
import com.calvizo.calvizoCommonsKit.base.data.BgConfig
import com.calvizo.calvizoCommonsKit.base.data.dpToPx
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.actions.SubscriberAction
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.constants.SubscriberType
import com.calvizo.calvizoCommonsKit.base.globalStore.subscribers.state.SubscriberState
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.WidgetMeta
import com.calvizo.calvizoCommonsKit.models.address.DisplayAddressModel
import com.calvizo.calvizoCommonsKit.models.address.MapEntrySource
import com.calvizo.calvizoCommonsKit.models.address.SearchAddressScreenSource
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.StoreProvider
import com.calvizo.calvizoCommonsKit.utils.ViewStyleUtils
import com.calvizo.calvizoCommonsKit.utils.address.LocationAddressHelper
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.calvizo.calvizoCommonsKit.utils.extensions.getBorderColor
import com.calvizo.calvizoCommonsKit.utils.extensions.nullIfEmpty
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.OpenCwBottomSheetDataV2
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.CwBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.models.actions.bottomsheet.config.base.BaseBottomSheetConfig
import com.calvizo.commonWidgetizedUiKit.ui.repository.helper.tracking.TrackingDataBinder
import com.calvizo.consumerappsdk.R
import com.calvizo.consumerappsdk.deeplink.DeeplinkRouter
import com.calvizo.consumerappsdk.deeplink.constants.DeeplinkUrls
import com.calvizo.consumerappsdk.ui.screens.address.AddressPageFactory
import com.calvizo.consumerappsdk.ui.screens.address.common.models.AddressList
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.BannerItemData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.ImportAddressBannerData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.LocationTextIconData
import com.calvizo.consumerappsdk.ui.screens.address.common.models.SectionHeaderData
import com.calvizo.consumerappsdk.ui.screens.address.map.MapActivity
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.daldelia.blinkitanalytics.base.BaseTrackingData
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.config.constants.FetchConfigState
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.snippets.dialog.CustomDialog
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.calvizo.preferences.PreferencesManager

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Holds no state apart from the two flows and the two prebuilt headers, so every caller in the
 * process shares the same instances.
 */
object AddressUtils {
    /**
     * Created with no replay and no buffer, so emit suspends until every current collector has
     * taken the value, and a value emitted while nothing collects is lost; collectors must
     * subscribe before updateAppLocation runs.
     */
    val appLocationUpdateFlow: MutableSharedFlow<AddressRefreshPayload> = MutableSharedFlow()
    /**
     * Same no-replay shared flow; in this object only autoSelectNearestAddress emits into it.
     */
    val fetchConfigFlow: MutableSharedFlow<FetchConfigState> = MutableSharedFlow()

    /**
     * Resolved once, when the object is first initialised, so the text is read from resources a
     * single time and the same instance is shared by every list that shows it.
     */
    val savedAddressesHeader = SectionHeaderData(
        ZTextData.create(
                    type = 45,
                    textData = TextData(
                        text = ResourceUtils.getString(R.string.your_saved_addresses),
                        color = ColorData("grey", "600"),
                        textSize = TextSizeData("medium", "300")
                    ),
                    defaultColor = R.color.sushi_black
                )
    )

    /**
     * Built the same way as savedAddressesHeader and differs only in its string.
     */
    val recentLocationsHeader = SectionHeaderData(
        title = ZTextData.create(
                    type = 45,
                    textData = TextData(
                        text = ResourceUtils.getString(R.string.recent_locations),
                        color = ColorData("grey", "600"),
                        textSize = TextSizeData("medium", "300")
                    ),
                    defaultColor = R.color.sushi_black
                )
    )

    /**
     * Only forwards the state to fetchConfigFlow; any choice of address happens in whatever
     * collects that flow.
     */
    fun autoSelectNearestAddress(fetchConfigState: FetchConfigState) {
        // Launching on the process lifecycle scope lets callers stay non-suspending and keeps the
        // emission running after the calling screen is destroyed.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            fetchConfigFlow.emit(fetchConfigState)
        }
    }

    /**
     * Publishes the address to the app location flow, or to the global store when it is
     * selected without a refresh.
     */
    @JvmOverloads
    fun updateAppLocation(
        address: Address?,
        source: MapEntrySource? = null,
        fetchConfigState: FetchConfigState,
        selectedAddress: Address? = null,
        pageId: Int? = null,
    ) {
        // A null source falls through to the else branch, so callers that pass no source get the
        // full refresh path.
        when (source) {
            MapEntrySource.EDIT_ADDRESS_WITHOUT_REFRESH -> {
                // Edits without refresh leave the app location untouched.
            }

            MapEntrySource.SELECT_ADDRESS_WITHOUT_REFRESH -> {
                // The upsert uses saveToStorage false, so this selection is not persisted; the
                // address may be null here and is stored as given.
                StoreProvider.getStore().dispatch(
                    SubscriberAction.Upsert(
                        type = SubscriberType.SELECT_ADDRESS.toString(),
                        data = SubscriberState.SubscriberData(updaterData = address),
                        saveToStorage = false
                    )
                )
            }

            else -> {
                // Called before the null check, so it runs even when address is null, while the
                // flow emission below happens only for a non-null address.
                LocationHelper.trackLocationChanged(address)
                address?.let { currentAddress ->
                    ProcessLifecycleOwner.get().lifecycleScope.launch {
                        // All five values travel together so collectors can tell which source and
                        // page triggered the change; fetchConfigState is passed through unchanged.
                        appLocationUpdateFlow.emit(
                            AddressRefreshPayload(
                                currentAddress,
                                source,
                                fetchConfigState,
                                selectedAddress,
                                pageId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Joins the parts it finds with ", "; a null address adds nothing and so yields an empty
     * string.
     */
    fun getAddressDisplayText(address: Address?): String = buildList {
        when {
            // In both branches a non-empty displayAddressLine wins outright; the id only picks the
            // fallback pair. Any id other than -1 uses addressLineFirst/Second, while -1 or a null
            // address uses displayLineFirst/Second. Example: id 42, blank displayAddressLine and
            // lines "Flat 2" and "MG Road" give "Flat 2, MG Road".
            address != null && address.id != -1 -> {
                val displayAddressLine = address.displayAddressLine.nullIfEmpty()
                if (displayAddressLine != null) {
                    add(displayAddressLine)
                } else {
                    address.addressLineFirst?.let { add(it) }
                    address.addressLineSecond?.let { add(it) }
                }
            }

            else -> {
                val displayAddressLine = address?.displayAddressLine?.nullIfEmpty()
                if (displayAddressLine != null) {
                    add(displayAddressLine)
                } else {
                    address?.displayLineFirst?.let { add(it) }
                    address?.displayLineSecond?.let { add(it) }
                }
            }
        }
    }.joinToString(", ")

    /**
     * Splits a one-line address into a title and a description for display; a null input gives two
     * empty strings.
     */
    fun parseDisplayAddress(fullAddress: String?): DisplayAddressModel {
        val (displayAddressLine1, displayAddressLine2) = when {
            fullAddress == null -> Pair(null, null)
            else -> {
                // Example: "12 Main St, Springfield, IL" has its first comma at index 10, so
                // everything from index 11 on is removed to give "12 Main St,", and the comma is
                // then stripped to give the title "12 Main St".
                val firstComma = fullAddress.indexOf(",")
                val firstLine = if (firstComma != -1) {
                    fullAddress.replaceRange(firstComma + 1, fullAddress.length, "")
                } else {
                    fullAddress
                }
                // substringAfter returns the whole input when ", " is absent, so "Downtown"
                // becomes both the title and the description. If stripping commas leaves nothing
                // and nullIfEmpty yields null, the full string is used as the title.
                Pair((firstLine.replace(",", "")).nullIfEmpty() ?: fullAddress, fullAddress.substringAfter(", "))
            }
        }

        return DisplayAddressModel(
            title = displayAddressLine1 ?: "",
            description = displayAddressLine2 ?: ""
        )
    }

    /**
     * Returns null when the banner has no type, because the type is needed both as the item's
     * first argument and for its tracking data.
     */
    fun getBannerItem(bannerData: BannerData): BannerItemData? {
        val bannerType = bannerData.type ?: return null
        val rightIcon = bannerData.rightIcon
        // Button text takes precedence over the icon. A banner with both gets a green text button
        // and the icon is dropped, and a banner with neither has no right button.
        val rightButtonData = if (bannerData.rightButtonText != null) {
            ButtonData().apply {
                text = bannerData.rightButtonText
                type = "text"
                size = "medium"
                bgColor = ColorData(
                    colorToken = "green",
                    colorShade = "700"
                )
            }
        } else if (rightIcon != null) {
            ButtonData().apply {
                suffixIcon = rightIcon
                type = "text"
                size = "large"
                bgColor = rightIcon.color
            }
        } else {
            null
        }

        // Left and right spacing both use the horizontal margin.
        val spacingConfiguration = object : SpacingConfiguration {
            // Parsed once, when the anonymous object is created, not on every getter call. A null
            // margin is passed as an empty string, and any missing side becomes 0 pixels through
            // intOrZero.
            val marginConfigData = CommonUtils.parseSpacing(bannerData.margin ?: "")

            override fun getBottomSpacing(): Int = marginConfigData?.bottom?.dpToPx().intOrZero()

            override fun getLeftSpacing(): Int = marginConfigData?.offset?.dpToPx().intOrZero()

            override fun getRightSpacing(): Int = marginConfigData?.offset?.dpToPx().intOrZero()

            override fun getTopSpacing(): Int = marginConfigData?.top?.dpToPx().intOrZero()
        }

        // Arguments are positional, so their order must match BannerItemData's constructor. The
        // image is fixed at 32 by 32, and tracking data keyed by the banner type for impressions
        // and clicks is attached after construction.
        return BannerItemData(
            bannerType,
            ImageData(bannerData.imageUrl ?: "", width = 32, height = 32),
            TextData(
                text = bannerData.title,
                color = ColorData(
                    colorToken = "black",
                    colorShade = "900"
                ),
                textSize = TextSizeData(
                    weight = "semibold",
                    size = "300"
                )
            ),
            TextData(
                text = bannerData.subtitle,
                color = ColorData(
                    colorToken = "grey",
                    colorShade = "600"
                ),
                textSize = TextSizeData(
                    weight = "regular",
                    size = "100"
                )
            ),
            rightButtonData,
            R.color.sushi_color_white,
            bannerData.margin,
            bannerData.padding,
            bannerData.clickAction,
            bannerData.secondaryClickActions,
            bannerData.border,
            bannerData.cornerRadiusData,
            spacingConfiguration
        ).also { data ->
            data.trackingDataList = TrackingDataBinder.buildTrackingDataList(
                data = BaseTrackingData(
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(
                        WidgetMeta(bannerData.type)
                    ),
                    impressionMap = hashMapOf("event_name" to AnalyticsEvent.BannerWidgetShown.event),
                    clickMap = hashMapOf("event_name" to AnalyticsEvent.BannerWidgetClicked.event),
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                        WidgetMeta(bannerData.type),
                        false
                    )
                )
            )
        }
    }

    /**
     * Uses the same text styling as getBannerItem but has no type check, spacing or right icon.
     * Its tracking is keyed to the ImportAddress screen type rather than the banner's own type,
     * and it gets a button only when rightButtonText is set.
     */
    fun getImportAddressBanner(bannerData: BannerData): ImportAddressBannerData =
        ImportAddressBannerData(
            image = ImageData(bannerData.imageUrl ?: ""),
            title = TextData(
                text = bannerData.title,
                color = ColorData(
                    colorToken = "black",
                    colorShade = "900"
                ),
                textSize = TextSizeData(
                    weight = "semibold",
                    size = "300"
                )
            ),
            subtitle = TextData(
                text = bannerData.subtitle,
                color = ColorData(
                    colorToken = "grey",
                    colorShade = "600"
                ),
                textSize = TextSizeData(
                    weight = "regular",
                    size = "100"
                )
            ),
            button = bannerData.rightButtonText?.let { text ->
                ButtonData().apply {
                    // this.text is needed because the lambda parameter is also named text and
                    // would otherwise shadow the property.
                    this.text = text
                    type = "text"
                    size = "medium"
                    bgColor = ColorData(
                        colorToken = "green",
                        colorShade = "700"
                    )
                }
            },
            bgColorRes = R.color.sushi_color_white
        ).also { data ->
            data.trackingDataList = TrackingDataBinder.buildTrackingDataList(
                data = BaseTrackingData(
                    widgetMeta = AnalyticsHelper.buildWidgetMapForParent(
                        WidgetMeta(ScreenType.ImportAddress.type)
                    ),
                    impressionMap = hashMapOf("event_name" to AnalyticsEvent.BannerWidgetShown.event),
                    clickMap = hashMapOf("event_name" to AnalyticsEvent.BannerWidgetClicked.event),
                    entrySourceMap = AnalyticsHelper.buildEntrySourceMap(
                        WidgetMeta(ScreenType.ImportAddress.type),
                        false
                    )
                )
            )
        }

    /**
     * Builds the row for adding an address, shaped as the bottom piece of a card: its background
     * has a 0 top radius, a 12 bottom radius and a dashed border. bgConfig is kept only when
     * showBackground is true. When hideBottomRadius is false, bottomRadius is pinned to 0f. When
     * it is true, bottomRadius stays null, so applyBackground falls back to the bgConfig or the
     * default radius.
     */
    fun getAddNewAddressData(showBackground: Boolean, hideBottomRadius: Boolean) =
        LocationTextIconData(
            title = ZTextData.create(
                type = 14,
                textData = TextData(
                    text = ResourceUtils.getString(R.string.add_new_address),
                    textSize = TextSizeData(
                        weight = "semibold",
                        size = "400"
                    )
                ),
                defaultColorAttr = R.attr.themeColor500
            ),
            leftIcon = IconData(
                _code = ResourceUtils.getString(R.string.ic_code_plus_1),
                color = ColorData(
                    colorToken = "green",
                    colorShade = "700"
                ),
                fontSize = "600"
            ),
            rightIcon = IconData(
                _code = ResourceUtils.getString(R.string.ic_code_chevron_right_large),
                color = ColorData(
                    colorToken = "grey",
                    colorShade = "600"
                )
            ),
            bgConfig = BgConfig(
                colorHex = ResourceUtils.getString(R.color.sushi_white),
                border = Border(
                    width = 1f,
                    type = Border.BorderType(borderType = "dashed")
                ),
                topRadius = 0f,
                bottomRadius = 12f
            ).takeIf { showBackground },
            bottomRadius = 0f.takeIf { !hideBottomRadius },
            itemType = 4
        )

    /**
     * Builds the matching row for the device location, shaped as the top of a card with a 12 top
     * radius, a 0 bottom radius and a solid border; the subtitle is passed through as given.
     * showBackground and hideBottomRadius act exactly as in getAddNewAddressData.
     */
    fun getUseCurrentLocationData(
        subTitle: String?,
        showBackground: Boolean,
        hideBottomRadius: Boolean
    ): LocationTextIconData {
        return LocationTextIconData(
            title = ZTextData.create(
                type = 34,
                textData = TextData(
                    text = ResourceUtils.getString(R.string.use_current_location),
                    textSize = TextSizeData(
                        weight = "semibold",
                        size = "400"
                    )
                ),
                defaultColorAttr = R.attr.themeColor500
            ),
            subtitle = ZTextData.create(
                type = 11,
                textData = TextData(
                    text = subTitle,
                    textSize = TextSizeData(
                        weight = "regular",
                        size = "100"
                    )
                ),
                defaultColor = R.color.sushi_grey_600
            ),
            leftIcon = IconData(
                _code = ResourceUtils.getString(R.string.ic_code_current_location),
                color = ColorData(
                    colorToken = "green",
                    colorShade = "700"
                ),
                fontSize = "600"
            ),
            bgConfig = BgConfig(
                colorHex = ResourceUtils.getString(R.color.sushi_white),
                border = Border(
                    width = 1f,
                    type = Border.BorderType(borderType = "solid")
                ),
                topRadius = 12f,
                bottomRadius = 0f
            ).takeIf { showBackground },
            bottomRadius = 0f.takeIf { !hideBottomRadius },
            itemType = 2
        )
    }

    @JvmStatic
    fun isLengthExceedingTen(input: String?): Boolean {
        // A null input yields a null length, which is not in 0..10, so null counts as exceeding;
        // lengths 0 to 10 return false and 11 or more return true.
        return input?.length !in 0..10
    }

    /**
     * Only a Boolean true under "is_invalid" marks the address invalid; a missing meta map, a
     * missing key or any other value all count as valid.
     */
    fun isInvalidAddress(address: Address): Boolean = address.addressMeta?.get("is_invalid") == true

    fun isEmptyOrTooLong(input: String?): Boolean {
        // Unlike isLengthExceedingTen, the range starts at 1, so null, "" and anything over 10
        // characters all return true.
        return input?.length !in 1..10
    }

    @JvmStatic
    fun showDeleteAddressDialog(
        context: Context,
        address: Address,
        onPositiveButtonClick: () -> Unit,
    ) {
        // A positive id selects the saved-address wording, and an id of zero or below gets the
        // location wording.
        val deleteMessage = if (address.id > 0) {
            R.string.address_delete_ask
        } else {
            R.string.location_delete_ask
        }

        CustomDialog.Builder(context).apply {
            message = ResourceUtils.getString(deleteMessage)
            positiveText = ResourceUtils.getString(R.string.yes)
            positiveTextColor = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
            negativeText = ResourceUtils.getString(R.string.no)
            negativeTextColor = ThemeUtils.getColorFromAttr(R.attr.themeColor500, context)
            // The positive path dismisses the dialog before running the callback, so the callback
            // runs with the dialog already closed; the negative path cancels without calling
            // anything.
            listener = object : CustomDialog.DialogListener {
                override fun onPositiveClick(zCustomDialog: CustomDialog) {
                    zCustomDialog.dismiss()
                    onPositiveButtonClick()
                }

                override fun onNegativeClick(zCustomDialog: CustomDialog) {
                    zCustomDialog.cancel()
                }
            }
        }.build().apply {
            // setCancelable(true) lets the back key cancel the dialog without invoking
            // onPositiveButtonClick.
            setCancelable(true)
        }
    }

    /**
     * Invalid addresses get INVALID at any position. Otherwise only the first row can get a
     * tooltip, only SHARE, and only while the "is_address_tooltip_shown" preference is false.
     * Example: a valid first address with sharing enabled and the flag unset gets SHARE, while the
     * same address at position 1 gets null.
     */
    fun getTooltipType(address: Address, position: Int): AddressTooltipType? {
        return when {
            isInvalidAddress(address) -> {
                AddressTooltipType.INVALID
            }
            position == 0 -> {
                // The flag is only read here, never written, so whatever shows the tooltip must
                // set it to stop SHARE from being returned again.
                val isAddressTooltipShown = PreferencesManager.getSharedPreferences()
                    .getBoolean("is_address_tooltip_shown", false)
                when {
                    isAddressTooltipShown -> null
                    address.uiData?.isShareAddressEnabled == true -> AddressTooltipType.SHARE
                    else -> null
                }
            }
            else -> null
        }
    }

    @JvmOverloads
    fun openMapScreen(
        context: Context?,
        address: Address?,
        mapEntrySource: MapEntrySource?,
        screenTitle: String,
        placeId: String? = null,
        source: SearchAddressScreenSource? = null,
        sourceValue: String? = null,
        queryMeta: String? = null
    ) {
        // The screen source overrides the given entry source. The base map screen clears it, and
        // the select-address screen forces SELECT_ADDRESS_WITHOUT_REFRESH, the value that
        // updateAppLocation treats as store-only.
        val entrySource = when (source) {
            SearchAddressScreenSource.BASE_APP_MAP_SCREEN -> {
                null
            }
            SearchAddressScreenSource.SELECT_ADDRESS_SCREEN -> {
                MapEntrySource.SELECT_ADDRESS_WITHOUT_REFRESH
            }
            else -> {
                mapEntrySource
            }
        }
        // Only a FragmentActivity can start the activity for a result here; any other context, or
        // null, makes the call do nothing.
        if (context is FragmentActivity) {
            val bundle = Bundle()
            // The entry-source key is left out entirely when null. The other keys are always
            // written, holding null where arguments were not given.
            entrySource?.let { bundle.putSerializable("map_entry_source", it) }
            bundle.putSerializable("map_title", screenTitle)
            bundle.putSerializable("address", address)
            bundle.putSerializable("source", sourceValue)
            bundle.putSerializable("query_meta", queryMeta)
            bundle.putSerializable("place_id", placeId)
            val intent = Intent(context, MapActivity::class.java)
            intent.putExtras(bundle)
            // SINGLE_TOP together with CLEAR_TOP reuses a MapActivity already in the task and
            // drops the activities above it, instead of stacking a second map screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The result comes back to this activity's onActivityResult under
            // MapActivity.REQUEST_CODE.
            context.startActivityForResult(intent, MapActivity.REQUEST_CODE)
        }
    }

    /**
     * Wraps the address-options page in an action that opens a bottom sheet; the returned action
     * only describes the sheet, which opens when something handles the action.
     */
    @JvmStatic
    fun buildAddressOptionsAction(address: Address): ActionItemData {
        val response = AddressPageFactory.buildPageResponse(
            "ADDRESS_OPTIONS",
            address
        )

        // Starting from the default sheet config and copying it keeps every other setting; only
        // the sheet id, the percentage-based height and a black overlay at 0.15 alpha are changed.
        return ActionItemData(
            actionType = "open_bottom_sheet_v2",
            actionData = OpenCwBottomSheetDataV2(
                data = response,
                config = CwBottomSheetConfig.createDefault()
                    .copyV2(
                        sheetId = "address_option",
                        heightConfig = BaseBottomSheetConfig.HeightConfig(
                            expandPercentage = true
                        ),
                        screenOverlayColor = ColorData(
                            colorToken = "black",
                            alpha = 0.15
                        )
                    )
            )
        )
    }

    /**
     * Uses the same sheet setup as buildAddressOptionsAction, with a different page and sheet id,
     * and passes only the search source instead of an address.
     */
    fun buildFarAwayAddressPromptAction(source: SearchAddressScreenSource?): ActionItemData {
        val response = AddressPageFactory.buildPageResponse(
            "FAR_AWAY_ADDRESS_PROMPT",
            source = source
        )

        return ActionItemData(
            actionType = "open_bottom_sheet_v2",
            actionData = OpenCwBottomSheetDataV2(
                data = response,
                config = CwBottomSheetConfig.createDefault()
                    .copyV2(
                        sheetId = "far_away_add_address",
                        heightConfig = BaseBottomSheetConfig.HeightConfig(
                            expandPercentage = true
                        ),
                        screenOverlayColor = ColorData(
                            colorToken = "black",
                            alpha = 0.15
                        )
                    )
            )
        )
    }

    /**
     * Logs one event for each address whose id appears in the given list; a null response list or
     * a null id list logs nothing. Ids are compared as Long, so Int ids from the response match
     * Long ids from the caller.
     */
    fun trackDeliveryAddressAdded(response: AddressList, addresses: List<Long>?) {
        response.addresses?.filter {
            addresses?.contains(it.id.toLong()) == true
        }?.forEach {
            // Device coordinates each fall back to 0.0 when no current location is known, so 0.0
            // in the event does not imply a real position.
            SafeAnalytics.logEvent(
                hashMapOf(
                    "event_name" to AnalyticsEvent.DeliveryAddressAdded.event,
                    "latitude" to it.lat,
                    "longitude" to it.lon,
                    "label" to it.labelId,
                    "address_id" to it.id,
                    "source" to "partner_app",
                    "device_lat" to (LocationAddressHelper.currentLocation?.latitude ?: 0.0),
                    "device_lon" to (LocationAddressHelper.currentLocation?.longitude ?: 0.0)
                )
            )
        }
    }

    /**
     * Partitions the list in place without changing relative order: highlighted addresses move to
     * the front but keep their order from the response, not their order in highlightedAddresses.
     * Example: ids [5, 7, 9] with highlights [9, 5] become [5, 9, 7].
     */
    @JvmStatic
    fun sortHighlightedAddressesFirst(
        response: AddressList,
        highlightedAddresses: List<Any?>
    ) {
        val highlightedList = ArrayList<Address>()
        val otherList = ArrayList<Address>()
        val combinedList = ArrayList<Address>()
        // Each element of highlightedAddresses is read as a Number and compared as a Long against
        // the address id. A null addresses list ends up as an empty list after the reassignment
        // below.
        response.addresses.orEmpty().forEach { address ->
            if (highlightedAddresses.any { (it as Number).toLong() == address.id.toLong() }) {
                highlightedList.add(address)
            } else {
                otherList.add(address)
            }
        }
        combinedList.addAll(highlightedList)
        combinedList.addAll(otherList)
        // Replaces the list on the caller's response object, so anything still holding the old
        // list reference keeps the old order.
        response.addresses = combinedList
    }

    /**
     * Opens the address search screen through a deeplink rather than an explicit intent, and every
     * argument becomes a string parameter.
     */
    fun openAddressSearch(
        context: Context,
        type: AddressSelectionType? = null,
        source: SearchAddressScreenSource = SearchAddressScreenSource.DEFAULT_SCREEN,
        title: String = ResourceUtils.getString(R.string.select_a_location),
        addressId: Int? = null,
        queryMeta: String? = null,
        tagWhenLoggedOut: String? = null
    ) {
        // A null selection type becomes an empty string, and the source is sent in its toString
        // form.
        DeeplinkRouter.handleSimpleDeeplink(
            context,
            DeeplinkUrls.buildDeeplink(
                "search_address",
                hashMapOf(
                    "address_selection_type" to type?.toString().orEmpty(),
                    "source" to source.toString(),
                    "title" to title,
                    "address_id" to addressId.toString(),
                ).apply {
                    // Optional keys are added only when present, so the search screen sees them as
                    // absent rather than empty.
                    queryMeta?.let {
                        put("query_meta", it)
                    }
                    // The address tag a logged-out user's search is made for.
                    tagWhenLoggedOut?.let {
                        put("tag_when_logged_out", it)
                    }
                }
            )
        )
    }

    /**
     * Runs the primary click action first and then any secondary actions. An item implementing
     * neither interface leads only to a handleActions call with null.
     */
    fun handleClickActions(context: Context?, item: Any?) {
        (item as? AccessibleItem)?.clickAction?.let {
            ActionManager.handleAction(context, it)
        }
        ActionManager.handleActions(
            context,
            (item as? SecondaryActionsProvider)?.secondaryClickActions
        )
    }

    /**
     * Draws the row's card background. Without data or a bgConfig it falls back to a white card
     * with a 12 dimension top radius; otherwise it uses bgConfig's colour, radii and border. A
     * non-null bottomRadius on the row wins over every other bottom radius on both paths. Example:
     * getUseCurrentLocationData with showBackground true and hideBottomRadius false gives
     * bottomRadius 0f, so the bottom corners are square.
     */
    fun applyBackground(itemView: View, data: LocationTextIconData?) {
        val bgConfig = data?.bgConfig
        if (data == null || bgConfig == null) {
            // Here data is null or has no bgConfig; a null data or a null bottomRadius both fall
            // back to the 12 dimension.
            val bottomRadiusToApply = data?.bottomRadius ?: ResourceUtils.getDimension(R.dimen.dimen_12)
            ViewUtils2.setTopBottomRoundedBackground(
                view = itemView,
                topRadius = ResourceUtils.getDimension(com.zomato.ui.lib.R.dimen.dimen_12),
                bottomRadius = bottomRadiusToApply,
                colorInt = ResourceUtils.getColor(com.zomato.ui.lib.R.color.sushi_white)
            )
        } else {
            // The top radius comes from bgConfig; if normalizeFloat returns null, floatOrZero
            // turns it into 0. The bottom radius comes from bgConfig only when the row's own
            // bottomRadius is null.
            val colors = ViewStyleUtils.buildCornerRadii(
                radiusData = CornerRadiusData(isRounded = true),
                topLeftRadius = ViewUtils2.normalizeFloat(bgConfig.topRadius).floatOrZero(),
                bottomRadius = data.bottomRadius ?: ViewUtils2.normalizeFloat(bgConfig.bottomRadius).floatOrZero(),
            )

            val border = bgConfig.border
            val borderColor = border.getBorderColor(itemView.context)

            // A missing or unparsable colour string falls back to transparent.
            val bgColor = ColorUtils.parseColorOrDefault(
                colorString = bgConfig.colorHex,
                defaultColorRes = com.calvizo.calvizoCommonsKit.R.color.color_transparent,
            )

            // The border width is converted from dp to pixels, and a missing border or width gives
            // 0.
            ViewUtils2.setRoundedBackgroundWithBorder(
                view = itemView,
                fillColor = bgColor,
                radii = colors,
                strokeColor = borderColor,
                borderWidth = bgConfig.border?.width?.let { ViewUtils2.dpToPixel(it) } ?: 0,
                dashWidth = null,
                dashGap = null,
            )
        }
    }
}
