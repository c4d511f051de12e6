/*
 * Turns a list of crystal snippet items into the flat list of UniversalRvData rows that a recycler
 * view renders. curateItems walks the snippets in order. It sets per-type visibility flags from
 * PreferencesManager, inserts the banner at its configured index and adds each snippet's top
 * separator. It then passes the snippet to addSnippetData and adds the bottom separator only when
 * that call reports the snippet was added. addSnippetData unpacks list responses into an optional
 * title row plus a horizontal container, decorates known snippet types through addSnippetItem, or
 * adds the item unchanged. The finished list is closed or trimmed according to RVType, and
 * curateSnippetItems runs the per-snippet step for one item.
 */
package com.calvizo.calvizoCommonsKit.utils.crystal.curator

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.data.BannerData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderPolicyData
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.calvizo.calvizoCommonsKit.base.data.CrystalSnippetItemsData
import com.calvizo.calvizoCommonsKit.base.data.OrderRatingData
import com.calvizo.calvizoCommonsKit.base.data.RiderTipSnippetData
import com.calvizo.calvizoCommonsKit.base.data.SnippetItemListResponse
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.models.SnippetTrackingMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippet.CrystalMapSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalMapSnippetV2.CrystalMapSnippetV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.deliveryInstructions.DeliveryInstructionsV2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.dynamicBanner.BV2ImageTextSnippetDataType53
import com.calvizo.calvizoCommonsKit.ui.snippets.instructionListSnippet.InstructionListSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.lottieTextSnippet.LottieTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.watermark.WatermarkSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.zV3ImageTextSnippetType30.ZV3ImageTextSnippetType30Data
import com.calvizo.calvizoCommonsKit.utils.ExpiryUtils
import com.calvizo.calvizoCommonsKit.utils.helpers.RVType
import com.calvizo.preferences.PreferencesManager
import com.zomato.commons.helpers.CommonUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ScaleType
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Holds no state; all persisted state lives in PreferencesManager, so results can differ between
 * calls with the same input.
 */
class CrystalCuratorImpl : CrystalItemCurator {

    /**
     * Adds every banner in the list and then a fixed thick separator so the banner block is
     * visually split from the next row; an empty or null bannerList adds nothing, not even the
     * separator.
     */
    private fun appendBanner(data: BannerData, list: ArrayList<UniversalRvData>) {
        if (data.bannerList.isNullOrEmpty()) return
        list.addAll(data.bannerList!!)

        //box to separate the banner with next item.
        addSeparator(
            isValid = true,
            separator = SnippetConfigSeparator(
                snippetConfigSeparatorType = SnippetConfigSeparatorType(
                    type = "thick_v2_16",
                ),
                bgColor = ColorData(
                    colorType = "indigo",
                    colorShade = "050",
                ),
            ),
            list = list
        )
    }

    /**
     * Copies the wrapper's bgColor and triangleData onto its SnippetConfigSeparatorType and adds
     * that type object itself as the row, so the separator type instance is mutated in place.
     * Nothing is added when isValid is false or the wrapper or its type is null.
     */
    private fun addSeparator(
        isValid: Boolean,
        separator: SnippetConfigSeparator?,
        list: ArrayList<UniversalRvData>
    ) {
        if (isValid && separator?.snippetConfigSeparatorType != null) {
            separator.snippetConfigSeparatorType!!.run {
                bgColor = separator.bgColor
                triangleData = separator.triangleData
                list.add(this)
            }
        }
    }

    /**
     * Reached only from addSnippetData branches that matched a concrete type, so snippetData is
     * non-null here even though it is declared nullable.
     */
    private fun addSnippetItem(data: CrystalSnippetItemsData, list: ArrayList<UniversalRvData>) {
        val item = data.snippetData
        // Tracking on a single snippet carries only the parent widget meta; child meta is used
        // only for items inside a list response, where it is picked by index.
        data.tracking?.let { trackingData ->
            val json =
                BaseGsonParser.toJson(
                    SnippetTrackingMeta(
                        parentMeta = trackingData.parentWidgetTrackingMeta,
                        childMeta = null
                    ), "QuickDelivery"
                )
            item?.let {
                if (it is BaseSnippetData) {
                    it.trackingDataList = listOf(
                        TrackingData(
                            eventNames = TrackingData.EventNames(
                                extraEventNames = json?.let { mutableMapOf("calvizo_tracking" to it) }
                            ),
                            commonPayload = json
                        )
                    )
                }
            }
        }
        // Snippet config radii, highlight and identifier are applied only to BaseSnippetData;
        // other item types are still added, just without this decoration.
        data.snippetConfig?.let { config ->
            item?.let {
                if (it is BaseSnippetData) {
                    it.topRadius = config.topRadius
                    it.bottomRadius = config.bottomradius
                    it.highlightData = config.highlightData
                    it.identificationData =
                        IdentificationData(config.identifier, null)
                }
            }
        }

        list.add(item as UniversalRvData)
    }

    /**
     * Returns false only when the referral-share snippet is suppressed by its time check; every
     * other path returns true, even when nothing was added, so callers may still add a bottom
     * separator.
     */
    private fun addSnippetData(
        source: String?,
        data: CrystalSnippetItemsData,
        list: ArrayList<UniversalRvData>
    ): Boolean {
        when (val item = data.snippetData) {
            is SnippetItemListResponse<*> -> {
                val layoutConfig = data.layoutConfig
                val bgColor = item.bgColor
                val widgetTrackingData = data.tracking

                // Each child item is decorated in place before being wrapped, so these changes are
                // visible to anyone else holding the same item objects.
                item.itemList?.forEachIndexed { index, universalRvData ->
                    universalRvData?.run {
                        if (layoutConfig != null) {
                            (universalRvData as? SpanLayoutConfigOwner)?.run {
                                spanLayoutConfig = SpanLayoutConfig.createFromData(
                                    SpanLayoutConfigData(
                                        layoutType = layoutConfig.layoutType,
                                        sectionCount = layoutConfig.sectionCount
                                    )
                                )
                            }
                        }
                        if (universalRvData is BaseSnippetData) {
                            // Without a layout config or a visibleCards value, each card is sized
                            // for 2 visible cards.
                            universalRvData.visibleCards =
                                (layoutConfig?.visibleCards
                                    ?: 2)
                                    .toFloat()
                        }
                        if (bgColor != null && universalRvData is BgColorHolder) {
                            universalRvData.bgColor = bgColor
                        }
                        // Child meta comes from childWidgetsTrackingMeta at the same index as the
                        // item: the third item gets the third child meta, and an index past the
                        // end gets null.
                        widgetTrackingData?.let {
                            val json =
                                BaseGsonParser.toJson(
                                    SnippetTrackingMeta(
                                        parentMeta = it.parentWidgetTrackingMeta,
                                        childMeta = it.childWidgetsTrackingMeta?.let { childMetas ->
                                            CommonUtils.getOrNull(
                                                index,
                                                childMetas
                                            )
                                        }
                                    ),
                                    "QuickDelivery"
                                )
                            universalRvData.run {
                                if (this is BaseSnippetData)
                                    trackingDataList = listOf(
                                        TrackingData(
                                            eventNames = TrackingData.EventNames(
                                                extraEventNames = json?.let {
                                                    mutableMapOf("calvizo_tracking" to it)
                                                }
                                            ),
                                            commonPayload = json
                                        )
                                    )
                            }
                        }
                    }
                }
                // A null itemList skips both the title row and the container, yet the method still
                // returns true.
                item.itemList?.let { itemList ->

                    val titleViewDataLiveData =
                        if (item.listAction != null) MutableLiveData<Boolean>() else null

                    // A title row is added when either title text or a title image URL is present,
                    // so an image-only title still produces a row.
                    if (TextUtils.isEmpty(item.titleData?.text).not() || TextUtils.isEmpty(item.titleImage?.url).not()) {
                        list.add(
                            TitleRvData(
                                titleData = item.titleData,
                                subtitleData = item.subtitleData,
                                buttonData = item.rightButton,
                                titleImage = item.titleImage,
                                hideRightButtonLD = titleViewDataLiveData,
                                letterSpacing = if (item.letterSpacingDisabled == true) {
                                    0f
                                } else {
                                    ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                                },
                                bgColor = bgColor,
                                topRadius = data.snippetConfig?.topRadius,
                                layoutConfigData = LayoutConfigData(paddingStart = R.dimen.dimen_12),
                            )
                        )
                    }

                    // Copying into a new ArrayList lets the list action be appended at the end
                    // without changing item.itemList.
                    val newList = ArrayList<UniversalRvData>(itemList)
                    item.listAction?.let {
                        it.visibleLD = titleViewDataLiveData
                        newList.add(it)
                    }

                    val snippetConfig = data.snippetConfig

                    // The container takes the top radius only when titleData is null; when there
                    // is a title, the title row carries the top radius instead.
                    list.add(
                        BHorizontalContainerData(
                            items = newList,
                            bgColor = bgColor,
                            topRadius = snippetConfig?.topRadius.takeIf { item.titleData == null },
                            bottomRadius = snippetConfig?.bottomradius
                        )
                    )
                }
            }
            is ZV3ImageTextSnippetType30Data,
            is ImageTextDataTypeHeader,
            is VerticalTextImageSnippetData,
            is CrystalSnippetDataType6,
            is CartDeliveryInstructionData,
            is CrystalSnippetDataType1,
            is CrystalSnippetDataType2,
            is RiderTipSnippetData,
            is CancelOrderTimerData,
            is CancelOrderPolicyData,
            is InstructionListSnippetData,
            is LottieTextSnippetData,
            is DeliveryInstructionsV2Data,
            is OrderRatingData,
            is GridContainerData,
            is BV2ImageTextSnippetDataType53 -> addSnippetItem(data, list)

            is ImageTextSnippetDataType13 -> {
                // Only the DELIVERY_EXPERIENCE_SHARE identifier is rate-limited; any other id, or
                // a null id, is added normally.
                when (item.identificationData?.id) {
                    "DELIVERY_EXPERIENCE_SHARE" -> {
                        // Outside a referral notification, show only once the last shown time has expired
                        if ((source == "referral_notification")
                            || ExpiryUtils.isExpired(
                                15,
                                PreferencesManager.getLong(
                                    "referralBannerTimestamp",
                                    0
                                )
                            )
                        ) {
                            addSnippetItem(data, list)
                            // The timestamp is refreshed every time the snippet is shown,
                            // including when it was shown because of a referral notification,
                            // which restarts the wait for non-referral sources.
                            PreferencesManager.putLong(
                                System.currentTimeMillis(),
                                "referralBannerTimestamp"
                            )

                        } else {
                            // Returning false tells callers to skip this snippet's bottom
                            // separator, because no row was added.
                            return false
                        }
                    }

                    else -> {
                        addSnippetItem(data, list)
                    }
                }
            }

            else -> {
                // Types not listed above are added without tracking or config decoration; a null
                // snippetData adds nothing.
                item?.run {
                    list.add(this as UniversalRvData)
                }
            }
        }
        return true
    }

    /**
     * Snippets are processed strictly in input order, and each snippet's rows appear in the order:
     * banner (if due), top separator, snippet rows, bottom separator.
     */
    override fun curateItems(
        snippetList: List<CrystalSnippetItemsData>,
        rvType: RVType,
        data: BannerData?,
        source: String?,
    ): ArrayList<UniversalRvData> {
        val list: ArrayList<UniversalRvData> = arrayListOf()
        snippetList.forEachIndexed { index, it ->

            when (val snippetData = it.snippetData) {
                is DeliveryInstructionsV2Data -> {
                    // This inner index shadows the outer one and numbers the checkbox items within
                    // this one snippet, starting at 0.
                    snippetData.items?.forEachIndexed { index, snippetItemWrapper ->
                        (snippetItemWrapper.data as? ImageTextCheckBox3Data)?.position = index
                    }
                }

                is CrystalSnippetDataType6 -> {
                    // If bottomMessageContainer is null the flag is left unchanged. With no
                    // containerId the container is shown. With a containerId whose id is null it
                    // is hidden. Otherwise it is shown unless a stored boolean under that id is
                    // true.
                    snippetData.bottomMessageContainer?.let { bottomMessageContainer ->
                        bottomMessageContainer.containerId?.let { containerId ->
                            snippetData.showMessageContainer = containerId.id?.let { id ->
                                !PreferencesManager.getBoolean(
                                    key = id,
                                    defaultValue = false
                                )
                            } ?: false
                        } ?: kotlin.run {
                            snippetData.showMessageContainer = true
                        }
                    }
                }

                is CrystalMapSnippetData -> {
                    // If the footer is null, showFooter is left unchanged; with no containerId the
                    // footer is always shown.
                    snippetData.footer?.let { footer ->
                        footer.containerId?.let { containerId ->
                            // Check if container_ids_to_be_removed contains the key
                            val containerIdsToBeRemoved = PreferencesManager.getStringSet(
                                key = "container_ids_to_be_removed",
                                defaultValue = null
                            )
                            // With a stored set {"a"}, a footer whose id is "a" gives showFooter
                            // false; a missing set or an id not in the set gives true.
                            snippetData.showFooter = containerIdsToBeRemoved?.contains(containerId.id)?.not() ?: true
                        } ?: kotlin.run {
                            snippetData.showFooter = true
                        }
                    }
                }

                is CrystalMapSnippetV2Data -> {
                    snippetData.footer?.let { footer ->
                        footer.containerId?.let { containerId ->
                            // Check if container_ids_to_be_removed contains the key
                            val containerIdsToBeRemoved = PreferencesManager.getStringSet(
                                key = "container_ids_to_be_removed",
                                defaultValue = null
                            )
                            // Same rule as the non-V2 map snippet, reading the same shared
                            // preference set.
                            snippetData.showFooter = containerIdsToBeRemoved?.contains(containerId.id)?.not() ?: true
                        } ?: kotlin.run {
                            snippetData.showFooter = true
                        }
                    }
                }
            }

            // The banner goes before the snippet at bannerPosition, so a bannerPosition of 0 puts
            // it at the top of the list.
            if (data?.bannerPosition != null && index == data.bannerPosition)
                appendBanner(data, list)

            val config = it.snippetConfig
            val topSeparator = config?.topSeparator?.snippetConfigSeparatorType
            // The top separator is added before addSnippetData runs, so it stays in the list even
            // when that call returns false.
            topSeparator?.run {
                bgColor = config.topSeparator?.bgColor
                triangleData = config.topSeparator?.triangleData
                list.add(topSeparator)
            }

            val isAdded = addSnippetData(source, it, list)
            addSeparator(
                isValid = isAdded,
                separator = config?.bottomSeparator,
                list = list
            )
        }

        // A bannerPosition equal to the snippet count places the banner after the last snippet;
        // any larger value never places it.
        if (data != null) {
            val count = snippetList.size
            if (data.bannerPosition != null && count == data.bannerPosition)
                appendBanner(data, list)
        }

        // In a bottom sheet, a non-empty list that does not already end in a separator gets a
        // closing end-to-end line.
        if (RVType.CRYSTAL_BOTTOMSHEET_RV == rvType) {
            if (list.isNotEmpty() && list.last() !is SnippetConfigSeparatorType) {
                list.add(
                    SnippetConfigSeparatorType(
                        type = "line_end_to_end",
                    )
                )
            }
        }

        // Outside a bottom sheet, the list never ends with a separator
        if (RVType.CRYSTAL_BOTTOMSHEET_RV != rvType && CommonUtils.getOrNull(list.size - 1, list) is SnippetConfigSeparatorType)
            // Only one trailing separator is removed, so a list ending in two separators keeps
            // one; for example, [A, sep1, sep2] becomes [A, sep1].
            list.removeAt(list.size - 1)

        // The watermark is added after the closing separator, so in a bottom sheet it
        // is always the last item, even when the list is otherwise empty.
        if (RVType.CRYSTAL_BOTTOMSHEET_RV == rvType) {
            list.add(
                WatermarkSnippetData(
                    imageData = ImageData(
                        url = "https://cdn.assets.example/layout-engine/v2/2024-12/crystal-footer-(1).png",
                        aspectRatio = 1f / 1.343f,
                        scaleType = ScaleType.FIT_XY
                    ),
                    bgColor = ColorData(
                        colorType = "indigo",
                        colorShade = "050",
                    ),
                    layoutConfigData = LayoutConfigData(
                        paddingStart = com.calvizo.bistro.R.dimen.dimen_12,
                        paddingEnd = com.calvizo.bistro.R.dimen.dimen_0,
                    )
                )
            )
        }
        // Bottom sheet example: rows [A, B] become [A, B, line, watermark], while [A, sep] becomes
        // [A, sep, watermark].
        return list
    }

    /**
     * Runs the per-snippet step for one snippet only, without banner placement, top separator,
     * closing-separator handling or watermark.
     */
    override fun curateSnippetItems(
        source: String?, snippetResponseData: CrystalSnippetItemsData
    ): ArrayList<UniversalRvData> {
        val list: ArrayList<UniversalRvData> = arrayListOf()
        val isAdded = addSnippetData(source, snippetResponseData, list)
        // This single-snippet path adds the bottom separator only when addSnippetData returned
        // true.
        snippetResponseData.snippetConfig?.bottomSeparator?.let { bottomSeparator ->
            addSeparator(isAdded, bottomSeparator, list)
        }
        // The result may be empty when the snippet was suppressed, or hold just a separator when
        // addSnippetData added nothing but returned true.
        return list
    }
}
