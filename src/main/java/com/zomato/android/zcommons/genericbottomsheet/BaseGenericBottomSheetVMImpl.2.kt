package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getItemOrNull
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

open class BaseGenericBottomSheetVMImpl(
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), BaseGenericBottomSheetVM,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    override val scrollToLd: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig> = SingleLiveEvent()

    private var bottomSheetData: GenericBottomSheetData? = null

    override val getBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData

    override val headerDataLD: MutableLiveData<GenericBottomSheetData.Header> = MutableLiveData()

    override val pageOverlayDataLD: MutableLiveData<GenericBottomSheetData.PageOverlayData> = MutableLiveData()

    override var bottomButtonExists: Boolean = false

    override var bottomButton2Exists: Boolean = false

    /**
     * Starts as a pair of nulls until set.
     */
    override var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)

    /**
     * Maps a request status to overlay state: success sets offset 0, loading sets 2, and any other
     * status becomes a retryable error with offset 1 and span count 5.
     */
    override fun getOverlayContent(overlayStatus: Resource.Status): NitroOverlayData {
        val nitroOverlayData = NitroOverlayData()

        when (overlayStatus) {
            Resource.Status.SUCCESS -> {
                nitroOverlayData.horizontalOffset = 0
            }
            Resource.Status.LOADING -> {
                nitroOverlayData.horizontalOffset = 2
            }
            else -> {
                // With a connection, type 1 is used; without one, type 0. Both offer the same
                // retry through fetchPageContent.
                if (NetworkUtils.isNetworkConnected()) {
                    nitroOverlayData.noContentViewData.type = 1
                    nitroOverlayData.legacyData = { fetchPageContent() }
                } else {
                    nitroOverlayData.noContentViewData.type = 0
                    nitroOverlayData.legacyData = { fetchPageContent() }
                }
                nitroOverlayData.spanCount = 5
                nitroOverlayData.horizontalOffset = 1
            }
        }

        return nitroOverlayData
    }

    /**
     * Always reports false; the bookmark state is never changed here.
     */
    override fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, sourceId: String): Boolean {
        return false
    }

    /**
     * Mutates the given snippets in place, in list order, so the result depends on each item's
     * neighbours.
     */
    fun applyCustomCurationSpacing(data: List<UniversalRvData>) {
        // Data that opts out keeps the spacing it arrived with; nothing in the list is touched.
        if (bottomSheetData?.shouldSkipCustomCuration == true) {
            return
        }

        var prevData: UniversalRvData? = null

        data.let {
            // prevData is the snippet just before the current one; several branches size their top
            // spacing from it, so it must be reassigned at the end of every iteration, including
            // the ones no branch matches.
            prevData = null
            data.forEachIndexed { index, rvSnippet ->

                // Update curation for header:
                // top margin, start and end paddings
                if (rvSnippet is ZTextViewItemRendererData) {

                    rvSnippet.textViewItemData.let { textViewItemData ->
                        textViewItemData.layoutConfigData.let { layoutConfigData ->
                            layoutConfigData.paddingStart = R.dimen.sushi_spacing_page_side
                            layoutConfigData.paddingEnd = R.dimen.sushi_spacing_page_side
                            // A header right after an ImageTextSnippetDataType12 gets size_27, one
                            // right after another header gets size_7 so stacked headers stay
                            // close, and anything else, including the first item, gets the page
                            // side spacing.
                            layoutConfigData.marginTop = when {
                                prevData is ImageTextSnippetDataType12 -> R.dimen.size_27
                                prevData is ZTextViewItemRendererData -> R.dimen.size_7
                                else -> R.dimen.sushi_spacing_page_side
                            }
                        }
                    }

                    rvSnippet.subtitleTextViewItemData?.layoutConfigData?.let { layoutConfigData ->
                        layoutConfigData.paddingStart = R.dimen.sushi_spacing_page_side
                        layoutConfigData.paddingEnd = R.dimen.sushi_spacing_page_side
                        layoutConfigData.marginTop = R.dimen.sushi_spacing_micro
                    }

                } else if (rvSnippet is V2ImageTextSnippetDataType14) {

                    rvSnippet.layoutConfig = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_page_side,
                        paddingBottom = R.dimen.sushi_spacing_page_side,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side
                    )

                } else if (rvSnippet is ImageTextSnippetDataType37) {

                    rvSnippet.layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side
                    )


                } else if ((rvSnippet is V2ImageTextSnippetDataType10)) {
                    // Base margins on all sides
                    rvSnippet.layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base
                    )

                } else if (rvSnippet is V2ImageTextSnippetDataType10 && getItemOrNull(index + 1, data) is TextSnippetType10Data) {

                    rvSnippet.layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_mini
                    )

                } else if (rvSnippet is HorizontalRvData) {

                    // Only a horizontal list whose first item is a PlanWidgetSnippetDataType3 gets
                    // top spacing; an empty list yields null and is left unchanged.
                    if (getItemOrNull(0, rvSnippet.horizontalListItems) is PlanWidgetSnippetDataType3)
                        rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(top = R.dimen.sushi_spacing_page_side)

                } else if (rvSnippet is PlanWidgetSnippetDataType3) {
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                } else if (rvSnippet is MultilineTextSnippetDataType1) {
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        start = R.dimen.sushi_spacing_page_side,
                        top = if (prevData is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_page_side,
                        end = R.dimen.sushi_spacing_page_side,
                    )
                } else if (rvSnippet is AccordionSnippetDataType1) {
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_extra,
                        if (index == data.size - 1) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_femto
                    )
                } else if (rvSnippet is ImageTextSnippetDataType30) {

                    // Both sides use size_44, so the image is always square.
                    rvSnippet.imageWidth = ResourceUtils.scaledSizedPixel(R.dimen.size_44)
                    rvSnippet.imageHeight = ResourceUtils.scaledSizedPixel(R.dimen.size_44)
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_loose,
                        if (index == data.size - 1) R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_femto
                    )
                } else if (rvSnippet is CheckBoxModel) {
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        top = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_page_side,
                    )
                } else if (rvSnippet is AccordionSnippetDataType14) {
                    rvSnippet.layoutConfigData = LayoutConfigData(
                        0,
                        0,
                        0,
                        0,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                } else if (rvSnippet is ZRadioButton4Data) {
                    // When the app follows the system theme, only the FOLLOW_SYSTEM option is
                    // selected; otherwise the option whose id equals the current theme type is
                    // selected. Every radio option is reassigned, so a stale selection is cleared.
                    if (isFollowSystemTheme() && rvSnippet.id.equals(AppThemeType.FOLLOW_SYSTEM.types)) {
                        rvSnippet.isSelected = true
                    } else if (!isFollowSystemTheme()) {
                        rvSnippet.isSelected = rvSnippet.id.equals(AppThemeManager.currentTheme.type)
                    } else {
                        rvSnippet.isSelected = false
                    }
                } else if (rvSnippet is SnippetConfigSeparatorType) {
                    (prevData as? ZRadioButton4Data)?.let { _ ->
                        rvSnippet.border?.config = Border.Config(true, false, true, false)
                    }
                }
                // Runs for every item, matched or not, so the next item sees its real predecessor
                // rather than the last one some branch handled.
                prevData = rvSnippet
            }
        }
        return
    }

    fun fetchPageContent() {
        // The loading overlay is shown only when there is no content yet, so a refresh over shown
        // content does not hide it behind a loader.
        if (pageContent.value == null) {
            overlayLiveData.l(getOverlayContent(Resource.Status.LOADING))
        }
        // Throws if the bottom sheet data or its apiData is null; this must only be called once
        // data with an apiData has been set.
        ClickActionApiOnTapHelper.triggerNetworkCall(getCurrentTag(), bottomSheetData?.apiData!!,
            object : NetworkRequestListener<Any> {
                override fun onSuccess(response: Any) {
                    // The overlay is cleared before the response is processed, so content set
                    // while processing is not covered by the loader.
                    overlayLiveData.l(getOverlayContent(Resource.Status.SUCCESS))
                    processNetWorkResponse(response)
                }

                override fun onFailure(e: Throwable?) {
                    // Shows the error overlay, whose retry calls fetchPageContent again.
                    overlayLiveData.l(getOverlayContent(Resource.Status.ERROR))
                }
            })
    }
}
