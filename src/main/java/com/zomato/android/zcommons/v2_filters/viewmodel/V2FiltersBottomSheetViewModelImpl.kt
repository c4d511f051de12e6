package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.locationkit.utils.FetcherInitializer
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterStateListener
import com.zomato.android.zcommons.filters.viewmodels.BaseSearchFilterViewModel
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.SearchConstants
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.UpdateDynamicFiltersActionData
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterHeaderType
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteractionListener
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import kotlin.Pair
import android.view.View
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterAppliedStatePayload
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.android.zcommons.v2_filters.helper.FilterSnippetHelper
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import java.lang.ref.WeakReference
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import androidx.media3.common.VideoSize
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.ui.atomiclib.data.filters.base.UpdateFilterStateApiPayload
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Event
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.utils.rv.viewrenderer.SealedRendererKey
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.daldelia.quickdelivery.ui.screens.itemSelection.MultiEventDispatcher
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7

/**
 * Each piece of sheet state lives in its own MutableLiveData, and most mutations change the
 * collections inside them in place (appliedKeysLD, initialKeysLD, tabSelectionMapLD, the two tab
 * maps, the init model's fields). LiveData does not notify observers of such in-place edits, so
 * they become visible only when some later setValue re-publishes the object. Implementing
 * IBaseCommonSnippetInteractionProvider by snippetInteractionProvider means any snippet callback
 * not overridden here goes straight to that provider; the filter, tab, apply, clear and back
 * handlers are the overrides that carry local logic.
 */
open class V2FiltersBottomSheetViewModelImpl(
    private val initModel: V2FiltersBottomSheetInitModel? = null,
    val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    filterDialogProvider: FilterStateListener?,
    val filterRepo: V2FiltersRepositoryImpl
) : ViewModel(),
    V2FiltersBottomSheetViewModel,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
    TabSnippetInteractionListener {

    /**
     * Nullable listener kept as a private field. onApplyClicked, onClearClicked and
     * updatePostFiltersMap cast it to BaseSearchFilterViewModel to reach its filter key, selected
     * key set, counts, dialog params and reset call; when it is null those steps are skipped.
     */
    private val filterDialogProvider = filterDialogProvider

    // region LiveData
    override val v2FiltersInitModelLD = MutableLiveData<V2FiltersBottomSheetInitModel>()
    /**
     * Header currently shown. setupHeader writes it both for the main sheet (isSectionHeader
     * false) and for the show-more page (isSectionHeader true), so it always reflects whichever
     * page last set up its header.
     */
    override val headerLD = MutableLiveData<Header>()
    override val overlayLD = MutableLiveData<NitroOverlayData>()
    /**
     * Flat list of rows for the whole main sheet, rebuilt by setFilterSectionList from every
     * FilterSection through FilterSectionMapper.buildAllSectionItems; it is replaced whole, never
     * patched in place.
     */
    override val filterSectionListLD = MutableLiveData<List<UniversalRvData>?>()
    /**
     * Patch for one tab section of the main list: the items to insert, how many rows to remove and
     * the newly selected tab position. onBaseTabSnippetItemClicked emits insertions and
     * onBaseTabSnippetItemUnSelected emits removals, so the view receives a remove event and an
     * insert event for one tab switch.
     */
    override val universalListUpdateEvent = MutableLiveData<UpdateTabItemChildDataProvider>()
    /**
     * Set by onTabSnippetItemUnSelected with the tab snippet's id and the section's maxItems;
     * resetShowMore clears it back to null.
     */
    override val baseTabSectionUnSelectedLD = MutableLiveData<BaseTabSectionData?>()
    /**
     * Set by onTabSnippetItemClicked with the tab id, the clicked child position and the section's
     * maxItems; resetShowMore clears it back to null.
     */
    override val baseTabSectionSelectedLD = MutableLiveData<BaseTabSectionData?>()
    /**
     * Single stream of row payloads for the main list. BaseFilterAppliedStatePayload,
     * ButtonItemPayload and RendererKeyValue values posted here are matched against rows by
     * shouldUpdateItem, which decides per row whether the payload applies.
     */
    override val updateItemEvent = MutableLiveData<Any?>()
    /**
     * Carries updateV2ModalFilters's recomputed per-section rows together with a snapshot of the
     * rows taken before the recompute, plus the server's updateType, so the view can compare old
     * and new section contents.
     */
    override val updateSectionItemsEvent = MutableLiveData<V2FilterUpdateSectionItemData>()
    /**
     * One-shot message held in a SingleLiveEvent so a toast is not replayed to a re-subscribing
     * observer. Fed by the generic error string on a failed filter request and by a refreshed
     * model's toast text.
     */
    override val showToastLD = SingleLiveEvent<String?>()
    /**
     * sectionId to (header tab index to grid rows for that tab), built by
     * updateTabSectionFilterMap for sections whose config has header items. Only tabs that list at
     * least one filter id get an entry, so a lookup for an empty tab returns null.
     */
    override val tabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()
    /**
     * Same shape as tabSectionToFilterMapLD but for the show-more page; onActionItemClicked builds
     * it only for the one section being expanded, so it never holds more than one section.
     */
    override val showMoreTabSectionToFilterMapLD =
        MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>()
    /**
     * sectionId to (selected header index, header items). The index is -1 when no header item is
     * marked selected, and each reader in this class treats -1 as no active tab.
     */
    override val tabSelectionMapLD = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>?>>>()
    /**
     * One-entry map: the filter dialog's filterKey mapped to a copy of its selected keys. Written
     * by updatePostFiltersMap and emptied in place by onClearClicked.
     */
    override val postFiltersMap = MutableLiveData<HashMap<String, Any?>>()
    /**
     * Filter id to filter item across all sections, rebuilt from scratch by updateFilterItemMaps;
     * when two sections share an id, the later section's item wins.
     */
    override val filterIdToFilterItem = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()
    /**
     * Post key to filter id, the reverse lookup that, combined with filterIdToFilterItem, turns an
     * applied key back into its filter item (used by the clear path and the pruning in
     * updateV2ModalFilters).
     */
    override val postKeyToId = MutableLiveData<HashMap<String, String>>()
    /**
     * Keys that were applied when the sheet opened or was last refreshed;
     * hasFilterSelectionChanged compares appliedKeysLD against this baseline.
     */
    override val initialKeysLD = MutableLiveData<LinkedHashSet<String>>()
    /**
     * Keys the user currently has applied. Tap, radio and failure handlers add or remove keys in
     * place, so insertion order follows the order in which filters were applied.
     */
    override val appliedKeysLD = MutableLiveData<LinkedHashSet<String>>()
    /**
     * Applied keys the server marked as default. hasNonDefaultAppliedKeys subtracts them, so
     * defaults alone never enable the apply button.
     */
    override val defaultKeysLD = MutableLiveData<LinkedHashSet<String>>()
    /**
     * Latest footer and header state. Handlers that only change the button state read header and
     * sectionHeader back from this value so those stay as they were.
     */
    override val updateHeaderAndFooterStateLD = MutableLiveData<UpdateHeaderAndFooterState>()
    /**
     * Apply-button text as it was before the latest footer update, recorded by
     * updateHeaderAndFooterState. Failure paths read it to restore the button text after the
     * loading state blanked it.
     */
    override val previousStateLD = MutableLiveData<PreviousState>()
    /**
     * Non-null while a show-more page is open. Its id also selects which section
     * updateV2ModalFilters refreshes for that page, and resetShowMore clears it.
     */
    override val openShowMoreV2FiltersLD = MutableLiveData<ShowMoreV2FiltersInitModel?>()
    /**
     * Rows of the show-more page, built from a single synthetic FilterSection by
     * setShowMorePageRvData.
     */
    override val showMoreV2FiltersListLD = MutableLiveData<List<UniversalRvData>?>()
    /**
     * Tab patch events for the show-more list, same shape as universalListUpdateEvent: insertions
     * from the show-more tab click handler and removals from its unselect handler.
     */
    override val showMoreUniversalListUpdateEvent =
        MutableLiveData<UpdateTabItemChildDataProvider>()
    /**
     * Shimmer payload carrying included and excluded section ids plus the on/off flag; the view
     * applies it row by row through the FilterShimmerPayload branch of shouldUpdateItem.
     */
    override val updateShimmerItemEvent = MutableLiveData<FilterShimmerPayload?>()
    /**
     * Last scroll position reported by the view through setScrollPosition; refreshBottomSheet
     * replays it after a rebuild.
     */
    override val scrollPosition = MutableLiveData<Int>()
    /**
     * Re-emits scrollPosition after refreshBottomSheet rebuilds the list, so the view can return
     * to where the user was.
     */
    override val moveToScrollPosition = MutableLiveData<Int>()
    /**
     * Section of the filter the user last touched. handleStartedApiCallAction names this section
     * as included in the shimmer payload, so its rows shimmer even when applied.
     */
    override val interactedSectionId = MutableLiveData<String?>()
    /**
     * Id of the section whose show-more page is open, set when the page opens. onBackButtonClicked
     * uses it to find the back button and to exclude that section from the loading shimmer.
     */
    override val activeShowMoreSectionId = MutableLiveData<String>()
    /**
     * Payload stream for show-more rows, mirroring updateItemEvent for the second list;
     * applyItemAppliedStateToFilters and updateV2ModalFilters post to it.
     */
    override val updateShowMoreItemEvent = MutableLiveData<Any?>()

    // endregion

    private val sectionItemsMap = hashMapOf<String, List<UniversalRvData>>()

    private val overlayData = NitroOverlayData()

    /**
     * Runs each success action only when status equals the literal "success"; any other status, a
     * null response or a null action list does nothing. Used by the filter-tap listener on
     * success.
     */
    private fun handleSuccessApiCallAction(response: APICallMultiActionResponse?) {
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    /**
     * Back-press request failed: puts the footer back into its completed, non-loading state. The
     * enabled and changed flags are recomputed from the current keys, the text is the one saved
     * before loading (or the apply string), and the current header and section header are kept.
     */
    fun onBackPressApiCallFailure() {
        updateHeaderAndFooterState(
            isApplyButtonEnabled = hasNonDefaultAppliedKeys(),
            applyFilters = hasFilterSelectionChanged(),
            isApplyButtonCompleted = true,
            applyButtonText = previousStateLD.value?.applyButtonText ?: ResourceUtils.getString(R.string.apply),
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isShimmer = false
        )
    }

    /**
     * Same success handling as handleSuccessApiCallAction: every action of a "success" response
     * goes to handleActionItem, which can patch or rebuild the modal filters; anything else is
     * ignored.
     */
    fun onBackPressApiCallSuccess(response: APICallMultiActionResponse?) {
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    private fun onPageRefreshFailure() {
        // Overlay type 1 shows the no-content view
        overlayData.overlayType = 1
        overlayData.noContentViewData = NoContentViewData().apply {
            viewType = if (NetworkUtils.isNetworkAvailable()) 1 else 0
        }
        overlayLD.value = overlayData
        updateHeaderAndFooterState(
            isApplyButtonEnabled = false,
            applyFilters = false,
            isApplyButtonCompleted = false,
            applyButtonText = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply),
            header = null,
            sectionHeader = null,
            isShimmer = false
        )
    }

    private fun onPageRefreshSuccess(response: APICallMultiActionResponse?) {
        val isLoading: Boolean? = false
        if (isLoading == true) {
            overlayData.overlayType = 2
            overlayLD.value = overlayData
        } else {
            overlayData.overlayType = 0
            overlayLD.value = overlayData
        }
        response?.takeIf { it.status == "success" }?.successActionList?.forEach { handleActionItem(it) }
    }

    /**
     * Posts a button payload with only enabled set. shouldUpdateItem applies it to
     * ZButtonItemRendererData rows and leaves isEnabled alone when enabled is null.
     */
    fun updateBottomButtonState(isEnabled: Boolean) {
        updateItemEvent.value = ZButtonItemVR.ButtonItemPayload(enabled = isEnabled)
    }

    /**
     * Wraps the ids into a FilterShimmerPayload. Passing nulls with false, as both listener
     * outcomes in getDynamicDishFiltersApiCallBackOnFilterItemClick do, turns shimmer off on every
     * filter row that receives the payload, because the false branch of shouldUpdateItem ignores
     * the id sets.
     */
    fun updateShimmerStatus(
        shimmerItemIds: HashSet<String>?,
        nonShimmerItemIds: HashSet<String>?,
        showShimmer: Boolean?
    ) {
        updateShimmerItemEvent.value = FilterShimmerPayload(shimmerItemIds, nonShimmerItemIds, showShimmer)
    }

    /**
     * Rows a section contributes. Header type 1 expands the whole section through
     * buildSectionItems; header type 2 returns only the grid of its active tab, so
     * tabSelectionMapLD and tabSectionToFilterMapLD must be filled before calling; any other or
     * missing header type yields an empty list.
     */
    fun getSectionItemsForHeaderType(section: FilterSection): List<UniversalRvData> {
        return when (section.config?.headerType) {
            FilterHeaderType.FILTER_HEADER_TYPE_1.type -> {
                FilterSectionMapper.buildSectionItems(section)
            }

            FilterHeaderType.FILTER_HEADER_TYPE_2.type -> {
                val sectionId = section.id
                // -1 when the section is not in the selection map or when no header item is marked
                // selected, which yields an empty list below.
                val activeIndex = tabSelectionMapLD.value?.get(sectionId)?.first ?: -1
                if (activeIndex != -1) {
                    val sectionMap = tabSectionToFilterMapLD.value?.get(sectionId)
                    // A tab without filter ids has no entry in the section map, so this also falls
                    // back to an empty list.
                    sectionMap?.get(activeIndex) ?: emptyList()
                } else {
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }

    /**
     * Dispatches a server action by its type string: update_dynamic_filters patches the current
     * sheet in place, refresh_dynamic_filters rebuilds it from scratch. Other types do nothing,
     * and action data of another class becomes null through the safe cast, which the callee's null
     * check turns into a no-op.
     */
    fun handleActionItem(data: ActionItemData) {
        when (data.actionType) {
            "update_dynamic_filters" ->
                updateV2ModalFilters(data.actionData  as? UpdateDynamicFiltersActionData)

            "refresh_dynamic_filters" ->
                refreshBottomSheet(data.actionData as? UpdateDynamicFiltersActionData)
        }
    }

    /**
     * Adds in place without re-posting appliedKeysLD, so observers are not notified. A null or
     * empty key, or a null set, leaves things unchanged, and re-adding an existing key keeps its
     * original position in the ordered set.
     */
    fun addToAppliedKeys(key: String?) {
        if (key.isNullOrEmpty()) return
        appliedKeysLD.value?.add(key)
    }

    /**
     * Clears previousStateLD first so the following updateHeaderAndFooterState records the init
     * model's button text as the previous text. The footer is then enabled only when a non-default
     * key is applied, shows the init button text with the init header and no section header, and
     * is not in a loading or shimmer state.
     */
    fun refreshApplyButtonState() {
        previousStateLD.value = null
        val hasChanges = hasNonDefaultAppliedKeys()
        updateHeaderAndFooterState(
            isApplyButtonEnabled = hasChanges,
            applyButtonText = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply),
            header = v2FiltersInitModelLD.value?.header,
            sectionHeader = null,
            isShimmer = false,
            applyFilters = false,
            isApplyButtonCompleted = false
        )
    }

    /**
     * Collects the keys of every applied item with a non-empty key, in section and item order; the
     * default set is the subset whose item is also marked isDefaultApplied. Example: items a
     * (applied, default), b (applied) and c (not applied) give initial {a, b}, applied {a, b},
     * default {a}.
     */
    fun initializeFilterKeys() {
        val initialSet = LinkedHashSet<String>()
        val defaultAppliedSet = LinkedHashSet<String>()
        // takeIf turns an empty section list into null, so nothing is collected and all three sets
        // become empty.
        val filters = v2FiltersInitModelLD.value?.filterSections?.takeIf { it.isNullOrEmpty().not() }
        filters?.let { filterSections ->
            filterSections.forEach { section ->
                section.sectionData?.filterItemList?.let { items ->
                    items.filter { it.isApplied }.forEach { item ->
                        item.key?.takeIf { it.isNotEmpty() }?.let { key ->
                            if (item.isDefaultApplied) defaultAppliedSet.add(key)
                            initialSet.add(key)
                        }
                    }
                }
            }
        }
        // Each LiveData gets its own LinkedHashSet copy, so later in-place edits to appliedKeysLD
        // never reach initialKeysLD or defaultKeysLD.
        initialKeysLD.value = LinkedHashSet(initialSet)
        appliedKeysLD.value = LinkedHashSet(initialSet)
        defaultKeysLD.value = LinkedHashSet(defaultAppliedSet)
    }

    fun createRequestBodyMap(
        requestBodyMap: HashMap<String, Any>,
        data: ApiCallActionData?
    ): HashMap<String, Any> {
        val defaultValue = SearchConstants.DEFAULT_VALUE
        FetcherInitializer.instance
        throw NullPointerException()
    }

    /**
     * Publishes a fresh one-entry map: the dialog's filterKey (an empty string when the provider
     * is null) mapped to a new HashSet built from its selected keys, so later changes to the
     * provider's set do not alter the posted value.
     */
    fun updatePostFiltersMap() {
        val key = (filterDialogProvider as BaseSearchFilterViewModel?)?.filterKey ?: ""
        val values = filterDialogProvider?.selectedKeys ?: emptySet()
        val selectedKeys = HashSet(values)
        val postMap = HashMap<String, Any?>()
        postMap[key] = selectedKeys
        postFiltersMap.value = postMap
    }

    /**
     * Builds the per-tab grids for each section that has header items: for every tab it looks up
     * each listed filter id in the section's items, builds grid rows from them and stores the rows
     * under the tab's index. Example: tabs A (ids 1, 2) and B (no ids) give {sectionId: {0: rows
     * for items 1 and 2}}, with no entry for B.
     */
    fun updateTabSectionFilterMap() {
        val sectionToFilterMap = HashMap<String, HashMap<Int, List<UniversalRvData>>>()
        val filters = v2FiltersInitModelLD.value?.filterSections?.takeIf { it.isNullOrEmpty().not() }
        filters?.let { filterSections ->
            filterSections.forEach { section ->
                val id = section.id
                // Sections with no header items are skipped entirely and get no entry.
                var config = section.config?.takeIf { it.headerItems.isNullOrEmpty().not() }
                val sectionData = section.sectionData

                config?.let { _config ->
                    _config.headerItems?.forEachIndexed { index, headerItem ->
                        var filterItems = arrayListOf<FilterObject.FilterItem?>()
                        // An id with no matching item still adds a null slot, so a tab whose ids
                        // all miss keeps a non-empty list and still gets an entry.
                        headerItem.filterIds?.takeIf { it.isNullOrEmpty().not() }?.forEach { filterId ->
                            val filterItem =
                                sectionData?.filterItemList?.firstOrNull { it.id == filterId }
                            filterItems.add(filterItem)
                        }
                        // buildGridItems receives the list with any null slots as is, together
                        // with the section's config and data.
                        val items: List<UniversalRvData> = FilterSectionMapper.buildGridItems(
                            sectionId = id,
                            config = _config,
                            sectionData = sectionData,
                            filterItemList = filterItems
                        )
                        filterItems.takeIf { it.isNullOrEmpty().not() }?.let {
                            // Sections without an id are skipped here, after their rows were
                            // already built for nothing.
                            val map = sectionToFilterMap.getOrPut(section.id ?: return@let) { hashMapOf() }
                            map[index] = items
                        }
                    }
                }
            }
        }

        // Replaces the whole map, so tabs or sections removed from the model disappear from the
        // cache.
        tabSectionToFilterMapLD.value = sectionToFilterMap
    }

    /**
     * Records, for each section with header items, the index of its first selected header item and
     * the header list. indexOfFirst gives -1 when none is selected; the ?: 0 only applies to a
     * null list, which the filter above already excludes, so -1 is what callers see for a section
     * with nothing selected.
     */
    fun updateTabSelectionMap() {
        val map = HashMap<String, Pair<Int, List<HeaderItem>?>>()
        val sectionList: List<FilterSection> = v2FiltersInitModelLD.value?.filterSections.orEmpty().filter {
            !it.config?.headerItems.isNullOrEmpty()
        }
        sectionList.forEach { section ->
            val selectedIndex = section.config?.headerItems?.indexOfFirst { headerItem ->
                headerItem.isSelected == true
            } ?: 0

            // Sections without an id are left out of the map, so tab handlers for them find no
            // selection.
            val id = section.id ?: return@forEach
            val titleTabItems = section.config?.headerItems.orEmpty()
            map[id] = Pair(selectedIndex, titleTabItems)
        }
        tabSelectionMapLD.value = map
    }

    /**
     * Explicit forwarder; it makes the same call to snippetInteractionProvider that the class's
     * by-delegation would make.
     */
    override fun fetchOptionsData(host: DropdownSnippetHost?, data: ZDropdownLayoutData?, query: String?) {
        snippetInteractionProvider.fetchOptionsData(host, data, query)
    }

    /**
     * Runs a button's click action. Any action type other than api_call_on_tap goes to the
     * provider's handleClickActionEvent; a null button or a null click action does nothing.
     */
    fun fetchPageData(data: ButtonData?) {
        if (data?.clickAction != null) {
            val clickAction = data.clickAction
            if (clickAction?.actionType == "api_call_on_tap") {
                val actionData = data.clickAction?.actionData
                if (actionData is ApiCallActionData) {
                    val params = HashMap<String, Any>()
                    val requestType = SearchConstants.DEFAULT_VALUE
                    FetcherInitializer.instance
                }
            } else {
                snippetInteractionProvider.handleClickActionEvent(data.clickAction)
            }
        }
    }

    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    override fun fireDeeplink(deeplink: String?) {
        snippetInteractionProvider.fireDeeplink(deeplink)
    }

    /**
     * True when some applied key is not a default one. Example: applied {a, b} and default {a}
     * leave {b}, so true; applied {a} with default {a} gives false, which keeps the apply button
     * disabled.
     */
    fun hasNonDefaultAppliedKeys(): Boolean {
        val appliedKeys = LinkedHashSet(appliedKeysLD.value)
        val defaultKeys = LinkedHashSet(defaultKeysLD.value)
        val nonDefaultAppliedKeys = appliedKeys.subtract(defaultKeys)
        return nonDefaultAppliedKeys.isNotEmpty()
    }

    /**
     * The clear button's data: the init model's secondary action button (the V3 sheet overrides
     * it with its top-right button).
     */
    open val clearButtonActionData: ButtonData?
        get() = v2FiltersInitModelLD.value?.secondaryActionButtonData

    /**
     * Listener for a filter-tap fetch. Both outcomes clear shimmer everywhere and re-enable the
     * bottom button; failure first reverts the tapped item through handleFailureApiCallAction,
     * while success runs the returned actions. The item is captured in the object so the revert
     * targets the filter that started the call, even if the user tapped others meanwhile.
     */
    internal fun getDynamicDishFiltersApiCallBackOnFilterItemClick(item: BaseFilterItem?): NetworkRequestListener<APICallMultiActionResponse> {
        return object : NetworkRequestListener<APICallMultiActionResponse> {

            override fun onFailure(throwable: Throwable?) {
                // success is passed as null, which makes handleFailureApiCallAction show the
                // generic error toast.
                handleFailureApiCallAction(item, null)
                updateShimmerStatus(null, null, false)
                updateBottomButtonState(true)
            }

            override fun onSuccess(response: APICallMultiActionResponse) {
                handleSuccessApiCallAction(response)
                updateShimmerStatus(null, null, false)
                updateBottomButtonState(true)
            }
        }
    }

    override fun getRequiredClickActionForV2Type72(type: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(type)
    }

    override fun getThrottledClickInterval(): Long? = snippetInteractionProvider.getThrottledClickInterval()

    /**
     * First section whose id equals the argument; a null argument matches a section whose id is
     * also null, and a missing model gives null.
     */
    fun getSectionFromSectionId(sectionId: String?): FilterSection? {
        return v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
            it.id == sectionId
        }
    }

    /**
     * Header items recorded for the section in tabSelectionMapLD, or null when the section has no
     * entry.
     */
    fun getTabItemList(sectionId: String?): List<HeaderItem>? {
        return tabSelectionMapLD.value?.get(sectionId)?.second
    }

    /**
     * Rebuilds both lookups from scratch, so filters missing from the given sections drop out.
     * Items without an id are skipped entirely, and an item with an id but no key enters only the
     * id map. A null list publishes two empty maps.
     */
    fun updateFilterItemMaps(sections: List<FilterSection>?) {
        val map = HashMap<String, FilterObject.FilterItem>()
        val postKeyMap = HashMap<String, String>()

        sections?.forEach {
            val filterItemList = it.sectionData?.filterItemList
            filterItemList?.forEach { filter ->
                val filterId = filter.id ?: return@forEach
                map[filterId] = filter
                filter.key?.let { postKey -> postKeyMap[postKey] = filterId }
            }
        }

        filterIdToFilterItem.value = map
        postKeyToId.value = postKeyMap
    }

    /**
     * Explicit forwarders from here on make the same call to snippetInteractionProvider that the
     * by-delegation would; only the filter, tab, apply, clear and back handlers add local
     * behavior.
     */
    override fun handleAccordionSnippetType15RightButtonTap(type: AccordionSnippetDataType15?, data: ActionItemData?) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(type, data)
    }

    override fun handleAccordionSnippetType15Tap(type: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(type)
    }

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(type)
    }

    override fun handleAccordionSnippetType7Tap(type: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(type)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)

    }

    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    override fun handleClickActionEvent(actionItemData: ActionItemData?, data: SnippetClickHandlerData?, callback: ApiCallCallback?, clickCallback: ActionClickCallback?, clickTrackingData: ClickTrackingData?, toolTipAnchor: View?) {
        snippetInteractionProvider.handleClickActionEvent(actionItemData, data, callback, clickCallback, clickTrackingData, toolTipAnchor)
    }

    //Handle click on filter snippet items
    open fun handleClickActionOnFilterSnippetItemClicked(item: BaseFilterItem?) {

        // For api_call_on_tap actions carrying ApiCallActionData, the item's applied state is
        // recorded in appliedKeysLD before the request is built, so the footer computed by
        // handleStartedApiCallAction already counts this tap. Other action types go to the
        // provider's onFilterSnippetItemClicked. An item without a click action does nothing, and
        // action data of another class is ignored.
        item?.clickAction?.let { action ->
            if (action.actionType == "api_call_on_tap") {
                action.actionData?.let {
                    (it as? ApiCallActionData)?.let { apiCallActionData ->
                        val params = HashMap<String, Any>()
                        // isApplied is read as the item's state to record: true adds its postKey,
                        // false or null removes it.
                        if (item.isApplied == true){
                            addToAppliedKeys(item.postKey)
                        }else{
                            removeFromAppliedKeys(item.postKey)
                        }
                        createRequestBodyMap(params, apiCallActionData)
                        handleStartedApiCallAction()
                        // The listener built for this same item reverts it if the fetch fails.
                        filterRepo.fetchDynamicDishFilters(apiCallActionData.url, params, getDynamicDishFiltersApiCallBackOnFilterItemClick(item))
                    }
                }
            } else {
                snippetInteractionProvider.onFilterSnippetItemClicked(item)
            }
        }
    }

    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    /**
     * Whether the applied keys differ from the opening keys. Different sizes short-circuit to
     * true; with equal sizes, any opening key missing from the applied set means a swap. Example:
     * initial {a, b} and applied {a, c} both have size 2, {a, b} minus {a, c} is {b}, so true; two
     * null sets compare as equal sizes and then yield false.
     */
    override fun hasFilterSelectionChanged(): Boolean {
        val appliedKeysCount: Int? = appliedKeysLD.value?.size
        val initialKeysCount: Int? = initialKeysLD.value?.size
        if (appliedKeysCount != initialKeysCount)
            return true
        val initialKeys = initialKeysLD.value ?: linkedSetOf<String>()
        val appliedKeys = appliedKeysLD.value ?: linkedSetOf<String>()
        return (initialKeys - appliedKeys.toSet()).isNotEmpty()
    }

    /**
     * Undoes a filter tap whose request failed: shows the generic error toast unless success is
     * exactly false, restores the key set, flips the item's applied flag back, spreads the flag to
     * cached rows and visible lists, and returns the footer to a completed, non-shimmer state with
     * the text saved before loading.
     */
    fun handleFailureApiCallAction(
        item: BaseFilterItem?,
        success: Boolean?,
    ) {
        // The toast shows for a null or true success and is skipped only for false; the filter-tap
        // listener passes null, so its failures always show it.
        val shouldShowToast = success == false
        if (!shouldShowToast) {
            ResourceUtils.getString(R.string.something_went_wrong_generic)?.let {
                showToastLD.value = it
            }
        }

        // Revert the item's applied state since the api call failed
        if (item?.isApplied == true) {
            // Key changes come before the flip: isApplied still holds the value from the failed
            // tap, so an applied item loses its key and an unapplied one gets it back.
            removeFromAppliedKeys(item.postKey)
        } else {
            addToAppliedKeys(item?.postKey)
        }
        // A null item stays null, and a null flag stays null because not() is only called on a
        // non-null value.
        item?.isApplied = item?.isApplied?.not()
        // After the flip, so every cached row and both visible lists receive the reverted flag.
        applyItemAppliedStateToFilters(item)

        val areNonDefaultFiltersApplied = hasNonDefaultAppliedKeys()
        val areFiltersChanged = hasFilterSelectionChanged()

        // Reuse the previously stored apply button text
        val applyButtonText = previousStateLD.value?.applyButtonText ?: ResourceUtils.getString(R.string.apply)

        // Runs after previousStateLD was read, because this call overwrites it with the text
        // currently shown, which is blank while loading; e.g. "Apply (3)" saved when loading
        // started is what the footer gets back.
        updateHeaderAndFooterState(
            isApplyButtonEnabled = areNonDefaultFiltersApplied,
            applyFilters = areFiltersChanged,
            isApplyButtonCompleted = true,
            applyButtonText = applyButtonText,
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isShimmer = false,
        )
    }

    override fun handleFormField(formField: FormFieldData) =
        snippetInteractionProvider.handleFormField(formField)

    override fun handleImageTextType14V2Clickaction(
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleInputTypeBottomButtonClickAction(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.handleInputTypeBottomButtonClickAction(
            data,
            callback,
        )
    }

    override fun handleInputTypeClickAction(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.handleInputTypeClickAction(
            data,
            callback,
        )
    }

    override fun handleKeyboardBackPressed(formField: FormFieldData) =
        snippetInteractionProvider.handleKeyboardBackPressed(formField)

    override fun handleMastHeadClickAction(data: ActionItemData?, rvData: UniversalRvData?) {
        snippetInteractionProvider.handleMastHeadClickAction(
            data,
            rvData,
        )
    }

    override fun handleMastHeadScratchCardClickEvent(
        data: ActionItemData?,
        type1: MastHeadScratchCardDataType1?,
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(
            data,
            type1,
        )
    }

    override fun handleMultilineTextSnippetType4ClickAction(
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handleOtpTypeBottomButton1ClickAction(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(
            data,
            callback,
        )
    }

    override fun handleOtpTypeBottomButton2ClickAction(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(
            data,
            callback,
        )
    }

    override fun handleOtpTypeTextChange(
        data: ActionItemData?,
        callback: ApiCallCallback?,
        text: String?,
        index: Int,
        map: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        postClickMap: Map<String, String>?) {
        snippetInteractionProvider.handleOtpTypeTextChange(
            data,
            callback,
            text,
            index,
            map,
            trackingData,
            postClickMap,
        )
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data)
    }

    override fun handleScrollEventTracking(
        unifyTrackingSource: TrackingSource?,
        direction: SwipeDirection?,
    ) {
        snippetInteractionProvider.handleScrollEventTracking(
            unifyTrackingSource,
            direction,
        )
    }

    override fun handleSelectionConfig(
        data: V2ImageTextSnippetType67Data?,
    ) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    override fun handleSoundStateChanged(isSoundOn: Boolean, type1: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(
            isSoundOn,
            type1,
        )
    }

    /**
     * Puts the sheet into the loading state for a filter request: the footer shows blank text and
     * the shimmer flag while its enabled and changed flags come from keys already updated for the
     * tap, rows start shimmering, and a button payload is posted.
     */
    fun handleStartedApiCallAction() {
        val areNonDefaultFiltersApplied = hasNonDefaultAppliedKeys()
        val areFiltersChanged = hasFilterSelectionChanged()

        // This call saves the text still shown into previousStateLD before replacing it with a
        // blank, which is the text the failure paths later restore.
        updateHeaderAndFooterState(
            isApplyButtonEnabled = areNonDefaultFiltersApplied,
            applyFilters = areFiltersChanged,
            isApplyButtonCompleted = false,
            applyButtonText = "",
            header = updateHeaderAndFooterStateLD.value?.header,
            sectionHeader = updateHeaderAndFooterStateLD.value?.sectionHeader,
            isShimmer = true,
        )

        // With no recorded section includedSectionIds is null; shouldUpdateItem then shimmers
        // every filter row except applied, enabled ones. With a section, rows of that section
        // shimmer even when applied.
        updateShimmerItemEvent.value = FilterShimmerPayload(
            includedSectionIds = interactedSectionId.value?.let { hashSetOf(it) },
            excludedSectionIds = null,
            showShimmer = true,
        )
        updateItemEvent.value = ZButtonItemVR.ButtonItemPayload(isLoading = false)
    }

    override fun handleV2ImageTextSnippetType16Tap(
        data: ZV2ImageTextSnippetDataType16?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(
        data: V2ImageTextSnippetDataType69?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(
        data: V2ImageTextSnippetDataType77?,
    ) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleVideoDurationTracking(
        unifyTrackingSource: TrackingSource?,
        videoPosition: Int,
        timeInSeconds: Long?,
    ) {
        snippetInteractionProvider.handleVideoDurationTracking(
            unifyTrackingSource,
            videoPosition,
            timeInSeconds,
        )
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        interactionHandler: ZV2ImageTextSnippetDataType27?,
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            data,
            interactionHandler
        )
    }

    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean =
        snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean =
        snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()

    override fun haveShownSaveTipCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()

    /**
     * Copies the item's applied flag to every cached BaseFilterItem with the same id in both the
     * main and show-more tab maps, so grids reused later from those caches show the same state,
     * then posts one payload to the main and one to the show-more row streams so visible rows
     * update too. Cached rows that are not BaseFilterItem, such as FilterDataType6, are only
     * reached through the payloads.
     */
    fun applyItemAppliedStateToFilters(item: BaseFilterItem?) {
        val interactedItemId = item?.id
        val interactedItemIsApplied = item?.isApplied
        tabSectionToFilterMapLD.value?.forEach { tabSectionToFilterMap ->
            tabSectionToFilterMap.value.forEach { sectionToFilterMap ->
                sectionToFilterMap.value?.forEach {
                    // The safe cast lets rows that are not filter items, such as headers or
                    // buttons, pass through untouched.
                    if ((it as? BaseFilterItem)?.id == interactedItemId) {
                        (it as? BaseFilterItem)?.isApplied = interactedItemIsApplied
                    }
                }
            }
        }

        // Same id and flag as above; the show-more map is walked separately because
        // onActionItemClicked builds it independently of the main map.
        val interactedItemIdShowMore = item?.id
        val interactedItemIsAppliedShowMore = item?.isApplied
        showMoreTabSectionToFilterMapLD.value?.forEach { tabSectionToFilterMap ->
            tabSectionToFilterMap.value.forEach { sectionToFilterMap ->
                sectionToFilterMap.value?.forEach {
                    if ((it as? BaseFilterItem)?.id == interactedItemIdShowMore) {
                        (it as? BaseFilterItem)?.isApplied = interactedItemIsAppliedShowMore
                    }
                }
            }
        }

        // Both streams receive the payload even when no show-more page is open.
        updateItemEvent.value = BaseFilterAppliedStatePayload(
            id = item?.id,
            isApplied = item?.isApplied,
        )

        updateShowMoreItemEvent.value = BaseFilterAppliedStatePayload(
            id = item?.id,
            isApplied = item?.isApplied,
        )
    }

    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) =
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)

    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, buttonState: String?, showFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            type,
            buttonState,
            showFallback,
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() =
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick() =
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) =
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPause: Boolean) =
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPause)

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(preSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(preSelectedValue)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(preSelectedValue: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            preSelectedValue,
        )
    }

    /**
     * Saves the previous button text, then publishes the new state. The previous text is the init
     * model's text when previousStateLD is null, otherwise the text currently shown if non-empty,
     * else the init text, with the apply string as the last fallback. Example: shown "Apply (3)"
     * and a loading call passes "" makes the previous text "Apply (3)"; a second call while the
     * text is blank stores the init text instead.
     */
    fun updateHeaderAndFooterState(
        isApplyButtonEnabled: Boolean,
        applyFilters: Boolean,
        isApplyButtonCompleted: Boolean,
        applyButtonText: String?,
        header: Header?,
        sectionHeader: Header?,
        isShimmer: Boolean,
    ) {
        // Null at first and after refreshApplyButtonState clears it; the remembered text then
        // restarts from the init button's text rather than from whatever is shown.
        if (previousStateLD.value == null) {
            val text = v2FiltersInitModelLD.value?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply)
            previousStateLD.value = PreviousState(text)
        } else {
            val previousApplyButtonText = updateHeaderAndFooterStateLD.value?.applyButtonText
            val text =
                if (previousApplyButtonText.isNullOrEmpty()) {
                    v2FiltersInitModelLD.value?.actionButtonData?.text
                        ?: ResourceUtils.getString(R.string.apply)
                } else {
                    previousApplyButtonText
                }
            previousStateLD.value = PreviousState(text)
        }

        updateHeaderAndFooterStateLD.value =
            UpdateHeaderAndFooterState(
                isApplyButtonEnabled = isApplyButtonEnabled,
                applyFilters = applyFilters,
                isApplyButtonCompleted = isApplyButtonCompleted,
                applyButtonText = applyButtonText,
                header = header,
                sectionHeader = sectionHeader,
                isShimmer = isShimmer,
            )
    }

    /**
     * Marks as selected only the header item at the position recorded for tabId in
     * tabSelectionMapLD; with a null tabId or no entry every item ends up unselected. The config's
     * items are changed in place.
     */
    fun selectTabHeaderItems(tabId: String?, sectionConfig: SectionConfig?) {
        val selectedItemPos: Int? = tabId?.let { tabSelectionMapLD.value?.get(it) }?.first
        sectionConfig?.headerItems?.forEachIndexed { pos, item ->
            item.isSelected = pos == selectedItemPos
        }
    }

    override fun logAndPrintException(e: Exception) =
        snippetInteractionProvider.logAndPrintException(e)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)

    override fun onAccordion8ExpandCollapseButtonClicked(it: Boolean?) =
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(it)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(data)

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) =
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(buttonData)

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) =
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data)

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) =
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)

    override fun onActionItem1Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onActionItem1Clicked(data)

    override fun onActionItem2Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onActionItem2Clicked(data)

    /**
     * Pushes the sheet's selection into the filter dialog's BaseSearchFilterViewModel: syncs its
     * selected key set and count, sets its text data and modal params, and recounts selected
     * filters per checkbox container; the apply button is tracked last. removedKeys are keys
     * present at opening but no longer applied. Without a provider only the tracking runs.
     */
    override fun onApplyClicked() {
        val initial = LinkedHashSet<String>(initialKeysLD.value)
        val applied = LinkedHashSet<String>(appliedKeysLD.value)
        // Example: initial {a, b} and applied {b, c} give removed {a}.
        val removedKeys = initial subtract applied

        filterDialogProvider?.run {
            val textDataByKey = HashMap<String, TextData>()
            val modelDataLiveData: SearchData.CommonFilterModalParams? =
                v2FiltersInitModelLD.value?.commonFilterModalParams

            val searchFilterViewModel = this as BaseSearchFilterViewModel
            val selectedFilterItems = searchFilterViewModel.selectedKeys

            // The dialog's own set is changed in place. Example: dialog set {a, x}, removed {a},
            // applied {b, c} ends as {x, b, c}; keys the dialog held that this sheet never listed
            // stay.
            selectedFilterItems.apply {
                // Remove the removed filter items from selectedItems set.
                removeAll(removedKeys)

                removeAll(removedKeys)

                searchFilterViewModel.countLiveData.postValue(size)

                addAll(applied)

                addAll(applied)

                searchFilterViewModel.countLiveData.postValue(size)
            }

            //Set Text Data
            searchFilterViewModel.textDataByKey.apply {
                clear()
                putAll(textDataByKey)
            }

            //Set Model Params
            searchFilterViewModel.dialogParamsLiveData.value = modelDataLiveData

            //Set Filter Selected Count
            val filterSelectedCount = HashMap<String, Int>()
            // Only containers whose filterType is "checkbox", in any letter case, are counted;
            // other containers never get an entry.
            val containers = searchFilterViewModel.filterDialogData?.filterContainerList
            val simpleCheckedContainer: ArrayList<FilterObject.FilterContainer>? =
                containers?.filterTo(ArrayList()) { "checkbox".equals(it.filterType, ignoreCase = true) }

            var filterSelected = false

            //For Case wherein you have to show the selected filters
            for (key in applied) {
                // For each applied key, every checkbox container holding it, at top level or in a
                // sectional list, adds one to its modelID count. Example: applied {b, c} both at
                // the top level of container M gives {M: 2}.
                if (simpleCheckedContainer != null) for (filterContainer in simpleCheckedContainer) {
                    // Containers without a modelID are skipped for this key.
                    val modelID = filterContainer.modelID ?: continue

                    // Keys match filter item keys case-insensitively.
                    val matchedItem = filterContainer.filterItemList?.firstOrNull { filterItem ->
                        key.equals(filterItem.key, ignoreCase = true)
                    }
                    if (matchedItem != null) {
                        if (filterSelectedCount.containsKey(modelID)) {
                            filterSelectedCount[modelID] = (filterSelectedCount[modelID] ?: 0) + 1
                        } else {
                            filterSelectedCount[modelID] = 1
                        }

                        filterSelected = true
                        // continue moves on to the next container, not the next key, so a key
                        // found at top level skips that container's sectional lists.
                        continue
                    }

                    // A key appearing in several sections of one container counts once per section
                    // it appears in.
                    filterContainer.sectionalFilterList?.forEach { section ->
                        val sectionItem = section.filterItemList?.firstOrNull { filterItem: FilterObject.FilterItem ->
                            key.equals(filterItem.key, ignoreCase = true)
                        }
                        if (sectionItem != null) {
                            if (filterSelectedCount.containsKey(modelID)) {
                                filterSelectedCount[modelID] = (filterSelectedCount[modelID] ?: 0) + 1
                            } else {
                                filterSelectedCount[modelID] = 1
                            }

                            filterSelected = true
                        }
                    }
                }
            }

            //for Case wherein you have to remove them
            if (!filterSelected && removedKeys.isNotEmpty()) {

                //Update Filter Selected Count here
                for (key in removedKeys) {
                    // Runs only when no applied key matched any checkbox container. Each removed
                    // key then sets its container's count to 0, since the map starts empty and the
                    // decrement is floored at 0, so the dialog learns those containers have
                    // nothing selected.
                    if (simpleCheckedContainer != null) for (filterContainer in simpleCheckedContainer) {
                        val modelID = filterContainer.modelID ?: continue

                        val matchedItem = filterContainer.filterItemList
                            ?.firstOrNull { key.equals(it.key, true) }
                        if (matchedItem != null) {
                            if (filterSelectedCount.containsKey(modelID)) {
                                filterSelectedCount[modelID] =
                                    (filterSelectedCount[modelID] ?: 0).let {
                                        if (it == 0) 0 else it.minus(1)
                                    }
                            } else filterSelectedCount[modelID] = 0

                            continue
                        }

                        filterContainer.sectionalFilterList?.forEach { section ->
                            val sectionItem = section.filterItemList?.firstOrNull { key.equals(it.key, true) }
                            if (sectionItem != null) {
                                if (filterSelectedCount.containsKey(modelID)) {
                                    filterSelectedCount[modelID] =
                                        (filterSelectedCount[modelID] ?: 0).let {
                                            if (it == 0) 0 else it.minus(1)
                                        }
                                } else filterSelectedCount[modelID] = 0
                            }
                        }
                    }
                }
            }

            // Replaces the dialog's per-container counts with this freshly built map, so
            // containers not matched above lose any previous count.
            searchFilterViewModel.filterCountsLiveData.value = filterSelectedCount
        }

        // Tracks the init model's main action button whether or not a provider exists.
        trackOnButtonClicked(v2FiltersInitModelLD.value?.actionButtonData)
    }

    /**
     * show_more_v2_filters opens the show-more page for the section named in the action: page
     * header, colour and config come from that section's bottom-button action, header items are
     * re-marked from the main tab selection, per-tab grids are built and published, and then the
     * page model and active section id are set. Other action types go to the provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, shouldTrack: Boolean) {
        if (actionItemData.actionType == "show_more_v2_filters") {
            val actionData = actionItemData.actionData

            (actionData as? ShowMoreV2FiltersActionData)?.let {
                // Section and its bottom-button action are looked up by the action's id; a missing
                // section leaves the page closed.
                val selectedSection = getSectionFromSectionId(it.id)
                val clickActionData =
                    selectedSection?.sectionData?.bottomButton?.clickAction?.actionData
                val actionDataParsed = clickActionData as? ShowMoreV2FiltersActionData

                // Show-more tabs start on the tab selected in the main sheet.
                selectTabHeaderItems(it.id, actionDataParsed?.config)

                selectedSection?.let { section ->
                    val initModel = ShowMoreV2FiltersInitModel(
                        id = it.id,
                        header = actionDataParsed?.header,
                        bgColor = actionDataParsed?.bgColor,
                        filterItemList = section.sectionData?.filterItemList,
                        showMoreFilterSectionData = section.sectionData,
                        config = actionDataParsed?.config
                    )
                    val sectionToFilterMap = HashMap<String, HashMap<Int, List<UniversalRvData>>>()
                    // An empty or null filter item list builds no grids, so the page opens with an
                    // empty tab map.
                    initModel.filterItemList.takeIf { list -> !CommonUtils.isEmpty(list) }
                        ?.forEach { _ ->
                            val id = initModel.id ?: return@forEach
                            val config = initModel.config
                            val showMoreFilterSectionData = initModel.showMoreFilterSectionData
                            config?.headerItems.takeIf { list -> !CommonUtils.isEmpty(list) }
                                ?.forEachIndexed { index, headerItem ->
                                    val filterItems = ArrayList<FilterObject.FilterItem?>()
                                    headerItem.filterIds.takeIf { list -> !CommonUtils.isEmpty(list) }
                                        ?.forEach { filterId ->
                                            filterItems.add(
                                                showMoreFilterSectionData?.filterItemList?.firstOrNull { filterItem ->
                                                    filterItem.id == filterId
                                                }
                                            )
                                        }
                                    val gridItems = FilterSectionMapper.buildGridItems(
                                        id,
                                        config,
                                        showMoreFilterSectionData,
                                        filterItems
                                    )
                                    // Only headers that resolve to at least one filter id get a tab entry.
                                    if (!CommonUtils.isEmpty(filterItems)) {
                                        if (sectionToFilterMap[id] == null)
                                            sectionToFilterMap[id] = HashMap()
                                        sectionToFilterMap[id]?.put(index, gridItems)
                                    }
                                }
                        }

                    // Published before the page model, so an observer reacting to
                    // openShowMoreV2FiltersLD already finds the fresh map.
                    showMoreTabSectionToFilterMapLD.value = sectionToFilterMap
                    openShowMoreV2FiltersLD.value = initModel
                    // Remembered for onBackButtonClicked and for getActiveShowMoreSectionIdValue.
                    activeShowMoreSectionId.value = it.id
                }
            }
        } else {
            snippetInteractionProvider.onActionItemClicked(actionItemData, shouldTrack)
        }
    }

    /**
     * Back button on the show-more page: tracks the button, then an api_call_on_tap action puts
     * the footer into loading, sets shimmer and fetches updated filters, while any other action
     * goes to the provider. With no back button configured only tracking runs.
     */
    override fun onBackButtonClicked() {
        val selectedSection = getSectionFromSectionId(getActiveShowMoreSectionIdValue())
        val sectionConfig = selectedSection?.sectionData?.backButton

        // Tracking happens before the action and also when no back button is configured, in which
        // case a null button is passed.
        trackOnButtonClicked(sectionConfig)

        if (sectionConfig?.clickAction != null) {
            if (sectionConfig.clickAction?.actionType == "api_call_on_tap") {
                (sectionConfig.clickAction?.actionData as? ApiCallActionData)?.let { apiCallActionData ->
                    val requestBody = HashMap<String, Any>()
                    createRequestBodyMap(requestBody, apiCallActionData)
                    updateHeaderAndFooterState(
                        hasNonDefaultAppliedKeys(),
                        hasFilterSelectionChanged(),
                        false,
                        "",
                        null,
                        null,
                        true
                    )
                    // Shimmer is first turned off everywhere, then turned on with the open
                    // show-more section excluded, so rows of that section keep the cleared state.
                    updateShimmerItemEvent.value = FilterShimmerPayload(null, null, false)
                    updateShimmerItemEvent.value = FilterShimmerPayload(
                        null,
                        getActiveShowMoreSectionIdValue()?.let { hashSetOf(it) },
                        true
                    )

                    updateItemEvent.value =
                        ZButtonItemVR.ButtonItemPayload(null, false)

                    filterRepo.fetchDynamicDishFilters(
                        apiCallActionData.url,
                        requestBody,
                        ApiResponseCallback(this, 0)
                    )
                }
            } else {
                snippetInteractionProvider.handleClickActionEvent(sectionConfig.clickAction)
            }
        }
    }

    /**
     * A tab in a base tab snippet was selected: builds the rows to insert below the tabs for the
     * new tab and emits them on universalListUpdateEvent, with the selected position taken from
     * tabSelectionMapLD. previousSelectedItemPosition is used as the count of rows still in place
     * from the old tab: only rows past it are added, a partial grid row is padded with filler
     * snippets to a multiple of spanCount, and a bottom button or thin spacer follows. An unknown
     * section or an out-of-range position emits nothing.
     */
    override fun onBaseTabSnippetItemClicked(
        id: String?,
        itemPosition: Int?,
        previousSelectedItemPosition: Int?,
        spanCount: Int?,
    ) {
        itemPosition?.also { pos ->
            val sectionTabs = getTabItemList(id)
            tabSelectionMapLD.value?.let {
                // currentPos is the selection recorded in the map, used for the event and for
                // choosing the footer row.
                it[id]?.first
            }?.also { currentPos ->
                sectionTabs?.let {
                    if (it.isNullOrEmpty()
                        .not() && pos in it.indices
                    ) {
                        it
                    } else {
                        null
                    }
                }?.also { validSectionTabs ->
                    val selectedSectionTab = validSectionTabs.getOrNull(pos)
                    // Number of filters the new tab shows, from its filter id count; 0 when the
                    // tab has none.
                    val newSelectedCount = selectedSectionTab?.filterIds?.size ?: 0

                    previousSelectedItemPosition?.also { previousPos ->
                        val filterSnippetMap =
                            ArrayList<UniversalRvData>()
                        // Cached grid for the new tab; null when the tab lists no filter ids, so
                        // nothing comes from the cache.
                        val presetFilterSnippetsList = tabSectionToFilterMapLD.value?.get(id)?.get(pos)
                        val apiResponseModel = v2FiltersInitModelLD.value
                        // Section whose config and data feed the fillers, the bottom button and
                        // the spacer.
                        val filterSection = apiResponseModel?.filterSections?.find { it.id == id }

                        // With a null spanCount nothing is emitted at all.
                        spanCount?.also {
                            // New tab has more rows than remain: only rows past previousPos are
                            // appended, then the incomplete last row is filled. Example: spanCount
                            // 3, previousPos 4 and 7 ids add rows 5 to 7 plus 3 - 4 % 3 = 2
                            // fillers.
                            if (newSelectedCount > previousPos) {
                                presetFilterSnippetsList?.drop(previousPos)?.also { droppedList ->
                                    droppedList.forEach { filterSnippetMap.add(it) }
                                }
                                if (previousPos % spanCount != 0) {
                                    FilterSnippetHelper.buildFilterSnippets(
                                        config = filterSection?.config,
                                        data = filterSection?.sectionData,
                                        numItems = (spanCount - (previousPos % spanCount))
                                    ).also { filtersByAmount ->
                                        filterSnippetMap.addAll(filtersByAmount)
                                    }
                                }

                            } else {
                                // Otherwise the whole cached grid is added and padded by the new
                                // count. Example: spanCount 3, previousPos 5 and 2 ids add both
                                // rows plus 3 - 2 = 1 filler; 3 ids add no filler.
                                if (presetFilterSnippetsList != null && presetFilterSnippetsList.isNotEmpty()) {
                                    filterSnippetMap.addAll(presetFilterSnippetsList)
                                }
                                if (newSelectedCount % spanCount != 0) {
                                    FilterSnippetHelper.buildFilterSnippets(
                                        config = filterSection?.config,
                                        data = filterSection?.sectionData,
                                        numItems = (spanCount - (newSelectedCount % spanCount))
                                    ).also { filtersByAmount ->
                                        filterSnippetMap.addAll(filtersByAmount)
                                    }
                                }
                            }

                            // Footer chosen from the tab at currentPos: a bottom button when it
                            // sets showBottomButton, else an empty snippet of femto spacing height
                            // with the section background and bottom radius.
                            val tab = sectionTabs?.getOrNull(currentPos)
                            if (tab?.showBottomButton == true) {
                                FilterSnippetHelper.createBottomButtonRenderer(
                                    config = filterSection?.config,
                                    data = filterSection?.sectionData,
                                    parentData = filterSection,
                                )?.also { bottomButton ->
                                    filterSnippetMap.add(bottomButton)
                                }
                            } else {
                                val spacing =
                                    ResourceUtils.getDimensionPixelOffset2(R.dimen.sushi_spacing_femto)
                                // White 500 is the background used when the section sets none.
                                val bgColor = filterSection?.sectionData?.bgColor ?: ColorData("white", "500")
                                // A configured radius is converted to pixels; without one the base
                                // spacing dimension is used.
                                val bottomRadius = filterSection?.config?.bottomRadius?.let {
                                    ViewUtils2.toPixels(it).toFloat()
                                } ?: ResourceUtils.getDimension3(R.dimen.sushi_spacing_base)
                                FilterSnippetHelper.createEmptySnippet(
                                    outputHeight = spacing,
                                    bgColor = bgColor,
                                    bottomRadius = bottomRadius,
                                ).also { emptySnippet ->
                                    emptySnippet.id = filterSection?.id ?: filterSection?.config?.id
                                    filterSnippetMap.add(emptySnippet)
                                }
                            }
                            // Nothing is removed by this event; removals come from
                            // onBaseTabSnippetItemUnSelected.
                            universalListUpdateEvent.value =
                                UpdateTabItemChildDataProvider(
                                    itemsToBeAdded = filterSnippetMap,
                                    tabId = id,
                                    countOfItemsToRemove = 0,
                                    selectedTabItemPosition = currentPos
                                )
                        }
                    } ?: run {
                        // Without a previous position the tab's cached grid is inserted as is,
                        // with no padding and no footer row.
                        universalListUpdateEvent.value =
                            UpdateTabItemChildDataProvider(
                                itemsToBeAdded = tabSectionToFilterMapLD.value?.get(id)
                                    ?.get(pos),
                                tabId = id,
                                countOfItemsToRemove = 0,
                                selectedTabItemPosition = currentPos,
                            )
                    }
                }
            }
        }
    }

    /**
     * The old tab is being deselected: emits a removal of its rows below the tabs, counted from
     * the tab recorded in tabSelectionMapLD. With a previous position and spanCount the count is
     * the smaller of that tab's filter count and previousPos, rounded up to a whole grid row, plus
     * one for the footer row; without a previous position it is the raw filter count.
     */
    override fun onBaseTabSnippetItemUnSelected(
        id: String?,
        previousSelectedItemPos: Int?,
        spanCount: Int?,
    ) {
        getTabItemList(id)?.let {
            if (it.isNullOrEmpty()) null else it
        }?.also { sectionTabs ->
            val currentSelectedPos = tabSelectionMapLD.value?.get(id)?.first ?: -1
            // -1 means no tab is selected, in which case nothing is removed.
            if (currentSelectedPos != -1) {
                val selectedSectionTab = sectionTabs.getOrNull(currentSelectedPos)
                val currentSelectedCount = selectedSectionTab?.filterIds?.size ?: 0

                previousSelectedItemPos?.also { previousPos ->
                    val tappedSnippetPosition = spanCount?.let {
                        // Example: spanCount 3, 5 filters and previousPos 7 take 5, round it up to
                        // 6 and remove 7 rows; previousPos 4 takes 4, rounds it to 6 and also
                        // removes 7.
                        if (currentSelectedCount > previousPos) {
                            if (previousPos % spanCount != 0) {
                                previousPos + spanCount - (previousPos % spanCount)
                            } else {
                                previousPos
                            }
                        } else {
                            if (currentSelectedCount % spanCount != 0) {
                                currentSelectedCount + (spanCount - (currentSelectedCount % spanCount))
                            } else {
                                currentSelectedCount
                            }
                        }
                    } ?: return
                    // The +1 covers the bottom button or spacer appended after the grid; a null
                    // spanCount already returned before any event.
                    val emptySnippetPos = tappedSnippetPosition + 1

                    universalListUpdateEvent.value = UpdateTabItemChildDataProvider(
                        itemsToBeAdded = null,
                        tabId = id,
                        countOfItemsToRemove = emptySnippetPos,
                        selectedTabItemPosition = null,
                    )
                } ?: run {
                    // Without a previous position only the filter count is removed, with no
                    // rounding and no footer row.
                    universalListUpdateEvent.value = UpdateTabItemChildDataProvider(
                        itemsToBeAdded = null,
                        tabId = id,
                        countOfItemsToRemove = currentSelectedCount,
                        selectedTabItemPosition = null,
                    )
                }
            }
        }
    }

    // common snippet handlers
    override fun onBillBoardType1Clicked(index: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(actionData)
    }

    override fun onBottomRightButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(itemActionData)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    override fun onButtonShimmerAnimationPlayed(animatedCount: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(animatedCount)
    }

    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(data)
    }

    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(item)
    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(data)
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(data)
    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(data)
    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(data)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCampaignTabAnimationFinished(item: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(item)
    }

    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        carouselItemData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionData, carouselItemData, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        actionData: ActionItemData?,
        carouselItemData: ZCarouselGalleryRvData?,
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, carouselItemData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        carouselItemData: UniversalRvData?,
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionData, carouselItemData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(carouselItemData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(carouselItemData)
    }

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(actionData)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionData: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, actionData)
    }

    override fun onCartItemSnippetType1ButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(itemActionData)
    }

    override fun onCartItemSnippetType1Clicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(itemActionData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(itemActionData)
    }

    override fun onCartItemSnippetType1StepperDecrement(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(itemActionData)
    }

    override fun onCartItemSnippetType1StepperIncrement(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(itemActionData)
    }

    override fun onChangePaymentClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(actionData)
    }

    override fun onCheckBox3Tapped(isSelected: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isSelected, data)
    }

    override fun onCheckboxClick(item: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(item)
    }

    override fun onCheckboxInstructionPillClicked(
        pillClickActionData: DeliveryInstructionsV2Data?,
        checkboxData: ImageTextCheckBox3Data?,
        selectedPillId: String?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(pillClickActionData, checkboxData, selectedPillId, apiCallCallback)
    }

    override fun onCheckboxStateChanged(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(itemActionData)
    }

    override fun onCheckoutClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(itemActionData)
    }

    /**
     * Clear: resets the filter dialog through onFilterReset with the model's modal params, empties
     * the opening keys, applied keys and post map in place, then runs the clear button's click
     * action and tracks that button.
     */
    override fun onClearClicked() {
        // Both branches end in onFilterReset with the same modal params; shouldResetAllFilters
        // only decides whether the keys are first resolved to items.
        if (v2FiltersInitModelLD.value?.shouldResetAllFilters == true) {
            (filterDialogProvider as BaseSearchFilterViewModel?)?.onFilterReset(v2FiltersInitModelLD.value?.commonFilterModalParams)
        } else {
            val filterList = arrayListOf<FilterObject.FilterItem>()
            val applied = LinkedHashSet(initialKeysLD.value!!)
            val new = LinkedHashSet(appliedKeysLD.value!!)
            val set: LinkedHashSet<String> = LinkedHashSet<String>().apply {
                addAll(applied)
                addAll(new)
            }
            set.forEach { taggedKey ->
                Pair(
                    postKeyToId.value?.get(taggedKey),
                    filterIdToFilterItem.value?.get(
                        postKeyToId.value?.get(taggedKey)
                    )
                ).second?.also { item ->
                    filterList.add(item)
                }
            }
            (filterDialogProvider as BaseSearchFilterViewModel?)?.onFilterReset(v2FiltersInitModelLD.value?.commonFilterModalParams)
        }

        // clear stored filter params
        initialKeysLD.value?.clear()
        // Cleared in place without re-posting, so the sets stay the same objects that other code
        // holds.
        appliedKeysLD.value?.clear()
        postFiltersMap.value?.clear()

        // fetchPageData sends the clear button's action down the same path as other buttons; a
        // null button does nothing.
        fetchPageData(clearButtonActionData)
        trackOnButtonClicked(clearButtonActionData)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionData)
    }

    override fun onCollapsibleItemClicked(payload: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(payload)
    }

    override fun onCollectionsInteracted(action: Any?, source: Int) {
        snippetInteractionProvider.onCollectionsInteracted(action, source)
    }

    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(actionData)
    }

    override fun onCouponSnippetType1Clicked(item: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(item)
    }

    override fun onCrystalHeaderBannerRightIconClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(itemActionData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(itemActionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(itemActionData: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(itemActionData)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        return snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        return snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        return snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        rating: Int
    ) {
        return snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        return snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5?,
        isExpanded: Boolean?
    ) {
        return snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        return snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        return snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType6?
    ) {
        return snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(type: CrystalSnippetDataType1?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * Media player callbacks in this class have empty bodies: player events are not acted on here.
     */
    override fun onCues(cues: CueGroup) {
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
        return snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
        return snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        return snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    override fun onDateRangePositiveButtonClicked(
        id: String,
        startDate: String?,
        endDate: String?
    ) {
        return snippetInteractionProvider.onDateRangePositiveButtonClicked(id, startDate, endDate)
    }

    override fun onDetailPageAnimationCompleted() {
        return snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, isMuted: Boolean) {
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        return snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        return snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEndContainerClicked(data: ActionItemData?, container: HorizontalListProvider?) {
        return snippetInteractionProvider.onEndContainerClicked(data, container)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        return snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onErrorStateChanged(hasError: Boolean) {
        return snippetInteractionProvider.onErrorStateChanged(hasError)
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        return snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        return snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        return snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavInteracted(data: Any?, position: Int) {
        return snippetInteractionProvider.onFavInteracted(data, position)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        return snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, integer: Int?) {
        return snippetInteractionProvider.onFeedbackButtonClicked(data, integer)
    }

    /**
     * A filter row was tapped, and the order matters: the applied state is spread to all cached
     * rows first, then the section is recorded so the loading shimmer can target it, then the
     * click action, which may start a request, runs. A null item is ignored.
     */
    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        item ?: return
        applyItemAppliedStateToFilters(item = item)
        setInteractedSectionId(item.sectionId)
        handleClickActionOnFilterSnippetItemClicked(item)
    }

    /**
     * Plain FilterType1 clicks go to the provider, unlike the radio box handler below.
     */
    override fun onFilterType1Clicked(type: FilterDataType1?) {
        return snippetInteractionProvider.onFilterType1Clicked(type)
    }

    /**
     * Radio choice within a FilterType1: the key passed in is removed and the chosen item's
     * postKey added, then the footer is recomputed with null text and null headers, all without a
     * network request.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, key: String?) {
        setInteractedSectionId(data?.sectionId)
        removeFromAppliedKeys(key)
        addToAppliedKeys(data?.postKey)
        updateHeaderAndFooterState(hasNonDefaultAppliedKeys(), hasFilterSelectionChanged(), true, null, null, null, false)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * The checkbox's new value is not read; the FilterDataType7 is handled as a tapped filter
     * item, so its own isApplied drives the key update.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        onFilterSnippetItemClicked(type)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        return snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        return snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        return snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) {
        return snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        return snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        return snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        return snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, list)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        return snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        return snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        return snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        return snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        return snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        return snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        return snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        return snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        return snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        return snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        return snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        return snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        return snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        return snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        return snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        return snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        return snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onHorizontalRVItemInteraction(key: String?, rvData: HorizontalListProvider?) {
        return snippetInteractionProvider.onHorizontalRVItemInteraction(key, rvData)
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        return snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        return snippetInteractionProvider.onIconTextViewCliked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        return snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        return snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        return snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        return snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        return snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        return snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        return snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(type)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(type)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(type)
    }

    override fun onImageTextType43ButtonClick(data: ButtonData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(data, type)
    }

    override fun onImageTextType43Click(data: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(data, type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, reference: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, reference)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(type)
    }

    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(type)
    }

    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(data)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onInfoRailType16FilterItemClicked(data: ActionItemData?, comparisonData: Map<String, List<UniversalRvData>>?) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(data, comparisonData)
    }

    override fun onInfoRailType17ItemClicked(data: ActionItemData?, comparisonData: Map<String, Any>?) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(data, comparisonData)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(type)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, text: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(data, text)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(type)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    override fun onInteractiveSnippetType6ItemClicked(data: ActionItemData?, type: InteractiveSnippetDataType6?) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(data, type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(data: ActionItemData?, type: InteractiveSnippetDataType6?) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(data, type)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(isChecked: Boolean, data: ActionItemData?, type: InteractiveSnippetDataType7?) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(isChecked, data, type)
    }

    override fun onInteractiveType7SliderPointSelected(position: Int, data: ActionItemData?, type: InteractiveSnippetDataType7?) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(position, data, type)
    }

    override fun onInteractiveType7TriggerClickAction(clickAction: ActionItemData, type: InteractiveSnippetDataType7?) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, type)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) { }

    override fun onIsPlayingChanged(isPlaying: Boolean) { }

    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onKnowMoreClicked(promoApplyData: PromoApplyData, data: UniversalRvData) {
        snippetInteractionProvider.onKnowMoreClicked(promoApplyData, data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) { }

    override fun onMaxQuantityAdded(provider: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(provider)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) { }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, text: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, text)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMetadata(metadata: Metadata) { }

    override fun onAppliedFiltersDisplayChanged(actionItemData: ActionItemData?) {}

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(suppressionReason: Int) {}

    @Deprecated("deprecated in player version")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onPositionSelected(
        groupPosition: Int,
        position: Int,
        item: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onPositionSelected(groupPosition, position, item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
    }

    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)
    }

    override fun onScratchCardSnippetType1ButtonClicked(
        snippetData: ScratchCardSnippetDataType1?
    ) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(snippetData)
    }

    override fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(snippetData)
    }

    override fun onPillSnippetType1Clicked(pillData: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(pillData)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(type)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(type)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    override fun onResendOtpButtonClicked(
        actionItem: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onResendOtpButtonClicked(actionItem, callback)
    }

    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, isMuted)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        item: V3ImageTextSnippetDataType43?
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, data, item)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(snippetData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(snippetData)
    }

    override fun onOtpTextChange(position: Int, length: Int) {
        snippetInteractionProvider.onOtpTextChange(position, length)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(snippetData, actionItemData)
    }

    override fun onPillClicked(pillData: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(pillData)
    }

    override fun onMultilineType4ButtonClicked(actionData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(actionData)
    }

    override fun onMultilineButtonClicked(
        actionData: ActionItemData?,
        multilineTextSnippetDataType1: MultilineTextSnippetDataType1?
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionData, multilineTextSnippetDataType1)
    }

    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(type)
    }

    override fun onMiddleButtonClicked(crystalSnippetDataType2: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(crystalSnippetDataType2)
    }

    override fun onRightIconClicked(
        view: View,
        itemData: ZTextViewItemRendererData?
    ) {
        snippetInteractionProvider.onRightIconClicked(
            view,
            itemData
        )
    }

    override fun onLeftItemClicked(
        clickActionData: ActionItemData,
        clickView: View?,
        data: CrystalSnippetDataType1?
    ) {
        snippetInteractionProvider.onLeftItemClicked(clickActionData, clickView, data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionItemData)
    }

    override fun onPillSnippetType2InputFieldFocusChange(itemData: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(itemData)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(container)
    }

    override fun onTvSwipeEmpty(
        groupPosition: Int,
        item1: ZTvSwitchDataWithEndText,
        position: Int,
        item2: ZTvSwitchDataWithEndText
    ) {
        snippetInteractionProvider.onTvSwipeEmpty(groupPosition, item1, position, item2)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    override fun onRatingSelected(
        ratingStars: Int,
        ratingText: String?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onRatingSelected(ratingStars, ratingText, actionItemData)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(type)
    }

    override fun onRightItemClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(actionItemData, snippetData)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onPillSnippetType2Clicked(pillData: PillSnippetType2Data?, pillTag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(pillData, pillTag)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(type)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onSecondButtonClicked(
        crystalSnippetDataType2: CrystalSnippetDataType2,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(crystalSnippetDataType2, callback)
    }

    override fun onRiderTipAmountClicked(postBody: ActionItemData?, item: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(postBody, item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(snippetData)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onOrderHistoryType2RightIconClicked(
        iconType: String?,
        actionData: ActionItemData?,
        clickView: View?
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconType, actionData, clickView)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionItemData)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        buttonView: View?,
        data: ZTooltipDataContainer?
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(buttonView, data)
    }

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(actionItemData)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRestaurantClick(
        snippetData: ZResCardBaseData?,
        leftActionData: ActionItemData?,
        rightActionData: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(snippetData, leftActionData, rightActionData)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onShareButtonTapped(itemData: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(itemData)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(snippetData)
    }

    override fun onResTopHeaderViewed(snippetData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(snippetData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(snippetData, actionItemData)
    }

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(snippetData, actionItemData, rating)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onRightButtonInteracted(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(buttonData)
    }

    override fun onRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(buttonData)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(snippetData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * Left empty: this checkbox event is neither handled here nor forwarded.
     */
    override fun onITPCheckboxCLick(
        isChecked: Boolean,
        adapterPosition: Int,
        action: ActionItemData?,
        type: V3ImageTextSnippetDataType43?
    ) {
    }

    /**
     * Show-more tab selected: when the position is within the section's tab list from the main
     * selection map, posts that tab's cached show-more grid with nothing removed and no position.
     * A null or out-of-range position does nothing.
     */
    override fun onShowMoreBaseTabSnippetItemClicked(tabId: String?, tabPosition: Int?) {
        if (tabPosition != null) {
            val itemDataList = getTabItemList(tabId)
            if (itemDataList != null && !CommonUtils.isNullOrEmpty(itemDataList) && tabPosition in itemDataList.indices) {
                val itemDataListList = showMoreTabSectionToFilterMapLD.value?.get(tabId)?.get(tabPosition)
                showMoreUniversalListUpdateEvent.value = UpdateTabItemChildDataProvider(itemDataListList, tabId, 0, null)
            }
        }
    }

    /**
     * Show-more tab deselected: removes as many rows as the recorded tab has filter ids. No
     * selected tab (-1) or an empty tab list emits nothing.
     */
    override fun onShowMoreBaseTabSnippetItemUnSelected(tabId: String?) {
        getTabItemList(tabId)?.let { list ->
            val itemDataList: List<HeaderItem>? = if (CommonUtils.isNullOrEmpty(list)) null else list
            if (itemDataList != null) {
                val tabPosition = tabSelectionMapLD.value?.get(tabId)?.first ?: -1
                if (tabPosition != -1) {
                    val unSelectedItemAppliedFiltersCount: Int = CommonUtils.getOrNull(tabPosition, itemDataList)?.filterIds?.size
                            ?: 0
                    showMoreUniversalListUpdateEvent.value =
                        UpdateTabItemChildDataProvider(null, tabId, unSelectedItemAppliedFiltersCount, null)
                }
            }
        }
    }

    override fun onShuffleModeEnabledChanged(enabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {}

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(snippetData)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(actionItemData)
    }

    override fun onSnippetDismissed(imageTextSnippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(imageTextSnippetDataType24)
    }

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(actionItemData)
    }

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        imageTextSnippetDataType37: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(actionItemData, imageTextSnippetDataType37)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(
        snippetClickData: ActionItemData?,
        rightButtonClickData: ImageTextSnippetDataType48?
    ) {
        snippetInteractionProvider.onSnippetType48Clicked(snippetClickData, rightButtonClickData)
    }

    override fun onSnippetViewClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(actionItemData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(data)
    }

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(data)
    }

    override fun onSubItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(clickAction)
    }

    override fun onSubtitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(actionItemData)
    }

    override fun onSubtitleIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(clickAction)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onSurfaceSizeChanged(surfaceWidth: Int, surfaceHeight: Int) {}

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTab8ScrollStateChanged(baseTabSnippet: BaseTabSnippet?, scrollData: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(baseTabSnippet, scrollData)
    }

    override fun onTabLayoutScrolled(index: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(index)
    }

    /**
     * Tab selection in a tab snippet. When the snippet reports its child views already exist, the
     * flag is consumed and this callback ignored. Otherwise the old tab's header item is
     * unselected, the new one selected, the map entry rewritten and re-posted, and the selection
     * published with the section's maxItems before the click is tracked.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?) {
        if (baseTabSnippetData.areChildViewsAlreadyCreated == true) { // Child views already exist: reset the flag and skip this callback.
            baseTabSnippetData.areChildViewsAlreadyCreated = false
            return
        }
        position?.let { clickedChildPosition ->
            val clickedTabId = baseTabSnippetData.tabConfig?.id ?: return@let
            tabSelectionMapLD.value?.let { tabSectionSelections ->
                val previouslySelectedChildPosition = tabSectionSelections[clickedTabId]?.first ?: -1
                val itemsList = tabSectionSelections[clickedTabId]?.second
                // getOrNull tolerates -1 and out-of-range positions, so a first selection only
                // sets the new item.
                CommonUtils.getOrNull(previouslySelectedChildPosition, itemsList)?.isSelected = false
                CommonUtils.getOrNull(clickedChildPosition, itemsList)?.isSelected = true
                // The Pair keeps the same items list; only the index changes.
                tabSectionSelections[clickedTabId] = Pair(clickedChildPosition, itemsList)
                // Re-posting the same map object is what notifies observers of the in-place
                // change.
                tabSelectionMapLD.value = tabSectionSelections
            }
            baseTabSectionSelectedLD.value = BaseTabSectionData(
                baseTabSnippetData.tabConfig?.id,
                childPosition = clickedChildPosition,
                maxSelectionCount = v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
                    it.id == baseTabSnippetData.tabConfig?.id
                }?.config?.maxItems
            )
            val sourceList = getTabItemList(clickedTabId)
            val clickedItem: HeaderItem? = CommonUtils.getOrNull(clickedChildPosition, sourceList)
            // Tracking only runs when the atomic library has a communicator; the tracked item may
            // be null for an unknown position.
            AtomicLibInit.communicator?.let {
                AnalyticsTrackingProvider().trackWithDataProvider(clickedItem)
            }
        }
    }

    /**
     * Tab deselection: publishes only the tab id and the section's maxItems; the selection map is
     * left for the click handler to update.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        if (baseTabSnippetData.areChildViewsAlreadyCreated == true) { // Child views already exist: reset the flag and skip this callback.
            baseTabSnippetData.areChildViewsAlreadyCreated = false
            return
        }
        baseTabSectionUnSelectedLD.value = BaseTabSectionData(
            baseTabSnippetData.tabConfig?.id,
            maxSelectionCount = v2FiltersInitModelLD.value?.filterSections?.firstOrNull {
                it.id == baseTabSnippetData.tabConfig?.id
            }?.config?.maxItems
        )
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(clickAction)
    }

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(actionItemData)
    }

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(actionItemData)
    }

    override fun onTextChanged(currentText: String?) {
        snippetInteractionProvider.onTextChanged(currentText)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(actionItemData)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, message: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, message)
    }

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(actionItemData)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(actionItemData)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callBack: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callBack)
    }

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(actionItemData)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, newRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, newRating)
    }

    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(clickAction)
    }

    override fun onTicketSnippetType5RightIconClicked(
        src: String?,
        view: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(src, view, data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        just1snippetname: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, just1snippetname)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType36ItemClicked(
        clickData: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isCheckToggle: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(clickData, data, isCheckToggle)
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, anchorView)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(clickAction)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType27ButtonClicked(snippetDataType27: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(snippetDataType27)
    }

    override fun onTipsSnippetType1Click(zTipPillViewData: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(zTipPillViewData, source)
    }

    override fun onTipsSnippetType1ToggleKeyboard(shouldKeyboardShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shouldKeyboardShow)
    }

    override fun onTipsSnippetType1ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(zTipPillViewData)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        shouldKeyboardShow: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(
            data,
            shouldKeyboardShow
        )
    }

    override fun onTipsSnippetType3TipClicked(
        data: ZTipPillViewData?,
        shouldKeyboardShow: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, shouldKeyboardShow)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        shouldKeyboardShow: Boolean,
        view: View,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(shouldKeyboardShow, view, data)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        zTipPillViewData: ZTipPillViewData?,
        tipAction: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(
            zTipPillViewData,
            tipAction
        )
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(zTipPillViewData: ZTipPillViewData?, source: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(zTipPillViewData, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(shouldKeyboardShow: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(shouldKeyboardShow)
    }

    override fun onTipsSnippetType2ApplyClicked(zTipPillViewData: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(zTipPillViewData)
    }

    override fun onTipRiderButtonClicked(isVisible: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isVisible)
    }

    override fun onToggleSnippetType1Toggled(type: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(type)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(
        src: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTopRightCircularIconClicked(src, anchorView, data)
    }

    override fun onTopRightIconClicked(source: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(source, data)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        emptyStateData: TabsEmptyStateData?
    ) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyStateData)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onType47ItemButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(clickAction)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(clickAction)
    }

    override fun onTimelineType1RightIconClicked(
        clickAction: ActionItemData?,
        data: TimelineDataType1?,
        isChecked: Boolean,
        selectedTimelineId: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            clickAction,
            data,
            isChecked,
            selectedTimelineId
        )
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onTimerFinish(timerClickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(timerClickAction)
    }

    override fun onTimelineType3CheckBoxClicked(
        clickData: TimelineData?,
        snippetData: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(clickData, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(clickAction: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(clickAction)
    }

    override fun onTimelineType3Clicked(clickData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(clickData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineType3InstructionEdit(
        sliderSnippetData: TimelineData?,
        timelineDataType1: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(
            sliderSnippetData,
            timelineDataType1
        )
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        rightIconData: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, rightIconData)
    }

    override fun onTimelineType3HeaderLongClicked(clickData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(clickData)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(snippet)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(snippet)
    }

    override fun onV2ImageTextSnippetType79TimerTick(id: String, timeLeftInMillis: Long, timerText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, timeLeftInMillis, timerText)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(snippet)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(snippet)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(snippet)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(snippet)
    }

    override fun onV2ImageTextSnippetType79Clicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(snippet)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(snippet: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(snippet)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(snippet)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(snippet)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(snippet: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(snippet)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(snippet)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(snippet)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(snippet)
    }

    override fun onV3ImageTextSnippetType22Click(snippet: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(snippet)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(actionItemData)
    }

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isActive: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(type, isActive)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(type)
    }

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(type)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, activeAction: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(type, activeAction)
    }

    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, isActive: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isActive)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isActive: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isActive)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(actionItemData, data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, trackerData: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, trackerData)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(actionData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(actionData)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(snippetData)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(snippetData)
    }

    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(actionItemData)
    }

    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(actionItemData)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(actionItemData)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(actionItemData)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(actionItemData)
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(snippetData)
    }

    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(actionData)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, actionData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(actionData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isClicked: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isClicked)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, snippetData)
    }

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, snippetData)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        text: String?,
        view: View?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, text, view)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        text: String?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, text)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, text: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, text)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, flag: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, flag)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, snippetData: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, snippetData)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, snippetData)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, flag: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, flag)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, snippetData)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, index: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, index)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, index: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, index)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, text: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, text)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(actionItemData)
    }

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onVideoCompleted(url1: String?, url2: String?) {
        snippetInteractionProvider.onVideoCompleted(url1, url2)
    }

    override fun onVideoCarouselPositionUpdate(
        url1: String?,
        isAutomaticSwipe: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(url1, isAutomaticSwipe, position)
    }

    override fun onVideoCarouselPositionChange(
        url1: String?,
        isAutomaticSwipe: Boolean,
        position: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(url1, isAutomaticSwipe, position)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onVideoShowcaseButtonClicked(
        actionItemData: ActionItemData?,
        zVideoShowcaseSnippetData: ZVideoShowcaseSnippetData?
    ) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(
            actionItemData,
            zVideoShowcaseSnippetData
        )
    }

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoEnded(url: String) : Boolean {
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoSnippetType4Clicked(url1: ActionItemData?, url2: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(url1, url2)
    }

    override fun onVideoSnippetType4Impression(url1: ActionItemData?, url2: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(url1, url2)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isStartDate: Boolean,
        isEndDate: Boolean
    ) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, isStartDate, isEndDate)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        data: CheckboxSnippetType8Data?
    ) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZInputType5FocusChanged(data: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(data)
    }

    override fun onZInputType5TextChanged(
        data: String?,
        actionItemData: ActionItemData?,
        inputTextSnippetType5Data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(
            data,
            actionItemData,
            inputTextSnippetType5Data
        )
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, absoluteAdapterPosition: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, absoluteAdapterPosition)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, type: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data, type)
    }

    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        item: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        item: V2ImageTextSnippetDataType40?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        v2ButtonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, v2ButtonData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(
        item: V2ImageTextSnippetDataType45?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(item)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: android.view.View,
        item: V2ImageTextSnippetDataType74?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, item)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        item: V2ImageTextSnippetDataType19?,
        v: android.view.View?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(item, v)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(
        data: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(actionItemData)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)
    }

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, data)
    }

    override fun onZV2ResType12RightButtonClicked(
        actionItemData: ActionItemData?,
        buttonView: View?
    ) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, buttonView)
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(v: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(v, data)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, leadId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, leadId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, leadId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, leadId)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(
            actionItemData,
            viewPagerSnippetType6Data
        )
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(actionItemData)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextFieldType6PillClicked(index : Int?, data: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(index, data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(tab: ActionItemData, selectedId: String, unSelectedId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(tab, selectedId, unSelectedId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(selectedId: String, unSelectedId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(selectedId, unSelectedId)
    }

    /**
     * Rebuilds the whole sheet from the dialog object whose v2ModalID matches the action's
     * parentV2ModalID: the init model is replaced and the derivation chain rerun. A null action or
     * no matching dialog returns without changing anything.
     */
    open fun refreshBottomSheet(updateDynamicFiltersActionData: UpdateDynamicFiltersActionData?) {
        updateDynamicFiltersActionData?.let { parentActionData ->
            val parentV2ModalID = parentActionData.parentV2ModalID
            // The first dialog with a matching id wins.
            val dialogObject = parentActionData.filterInfo?.v2ModalFilters?.filtersV2DialogObjectList?.find {
                it.v2ModalID == parentV2ModalID
            } ?: return

            // A missing version falls back to VERSION_1.
            v2FiltersInitModelLD.setValue(V2FiltersBottomSheetInitModel(
                dialogObject.header, dialogObject.v2ModalID, dialogObject.bgColor, dialogObject.filterSections,
                dialogObject.actionButtonData, dialogObject.shouldScrollToSection, dialogObject.scrollToSectionId, dialogObject.shouldShowSidePanel,
                dialogObject.secondaryActionButtonData, dialogObject.topRightActionButtonData, dialogObject.commonFilterModalParams, dialogObject.shouldIgnoreDecoration,
                dialogObject.shouldResetAllFilters, dialogObject.toast, dialogObject.version ?: "VERSION_1"
            ))

            val applyButtonData = v2FiltersInitModelLD.value?.actionButtonData
            // This footer is computed from the keys as they were before initializeFilterKeys
            // below; refreshApplyButtonState later overwrites it with one based on the new keys.
            updateHeaderAndFooterState(hasNonDefaultAppliedKeys(), hasFilterSelectionChanged(), hasFilterSelectionChanged(), applyButtonData?.text ?: ResourceUtils.getString(R.string.apply), null, null, false)

            // Same order as at construction: item maps, post map, key sets, tab grids before the
            // selection map, and refreshApplyButtonState after the keys so the footer reflects
            // them.
            updateFilterItemMaps(v2FiltersInitModelLD.value?.filterSections)
            updatePostFiltersMap()
            initializeFilterKeys()
            updateTabSectionFilterMap()
            updateTabSelectionMap()
            refreshApplyButtonState()
            // Header and full row list are published after all maps, so the new rows render with
            // the new selection.
            setupHeader(v2FiltersInitModelLD.value?.header)
            setFilterSectionList(v2FiltersInitModelLD.value?.filterSections)

            // Replays the last reported scroll position so the rebuilt list can return to it.
            val pos = scrollPosition.value
            moveToScrollPosition.setValue(pos)

            val toastText = v2FiltersInitModelLD.value?.toast?.text
            // Only a non-null toast text is shown.
            if (toastText != null) {
                showToastLD.setValue(toastText)
            }
        }
    }

    /**
     * In-place removal without re-posting; null or empty keys are ignored.
     */
    fun removeFromAppliedKeys(key: String?) {
        if (!key.isNullOrEmpty()) {
            appliedKeysLD.value?.remove(key)
        }
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(actionItemData: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(data)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(currentRating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(currentRating, data)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(data: ButtonData?, currentRating: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(data, currentRating)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType37Click(clickAction: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(clickAction)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(actionId: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(actionId, data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(flag: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(flag)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type: V3ImageTextSnippetDataType43?, key: String?, payload: KeyboardFooterPayload?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, key, payload)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isSelected: Boolean, type: V3ImageTextSnippetDataType43?, key: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isSelected, type, key)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, key: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, key)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(item: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(item)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(actionItemData: Any?, unSelectedId: Any?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(actionItemData, unSelectedId)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    }

    /**
     * Clears every show-more stream to null so a reopened page does not replay the previous page's
     * data; activeShowMoreSectionId and showMoreTabSectionToFilterMapLD keep their values.
     */
    override fun resetShowMore() {
        baseTabSectionUnSelectedLD.setValue(null)
        baseTabSectionSelectedLD.setValue(null)
        openShowMoreV2FiltersLD.setValue(null)
        showMoreV2FiltersListLD.setValue(null)
        showMoreUniversalListUpdateEvent.setValue(null)
        updateShowMoreItemEvent.setValue(null)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun pushTrackingEvent(eventTypeTag: String, eventTags: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventTypeTag, eventTags)
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun openSchedulingBottomSheetForV2Filters(data: ApiCallActionData?, modalMapProvider: ModalMapProvider) {
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, modalMapProvider)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(actionData)
    }

    /**
     * Expands every section into rows for the main list; a null list is handed to the mapper as
     * is.
     */
    override fun setFilterSectionList(filterSections: List<FilterSection>?) {
        filterSectionListLD.value = FilterSectionMapper.buildAllSectionItems(filterSections)
    }

    /**
     * Opens the show-more page: flags its header as a section header, shows it, and builds the
     * page rows from a synthetic section that has the page's id and config but only the filter
     * items and background colour from its section data.
     */
    override fun setShowMorePageInitialData(showMoreV2FiltersInitModel: ShowMoreV2FiltersInitModel?) {

        // Changes the header object passed in.
        showMoreV2FiltersInitModel?.header?.apply {
            isSectionHeader = true
        }

        setupHeader(showMoreV2FiltersInitModel?.header)

        val showMoreFilterSection = FilterSection(id = showMoreV2FiltersInitModel?.id,
            config = showMoreV2FiltersInitModel?.config,
            sectionData = SectionData( filterItemList = showMoreV2FiltersInitModel?.filterItemList,
                bgColor = showMoreV2FiltersInitModel?.bgColor)
            )
        setShowMorePageRvData(showMoreFilterSection)

    }

    override fun setInitialData() {

        // Changes the init model's own header so it renders as the main header.
        v2FiltersInitModelLD.value?.header?.apply {
            isSectionHeader = false
        }

        setupHeader(v2FiltersInitModelLD.value?.header)
        setFilterSectionList(v2FiltersInitModelLD.value?.filterSections)
    }

    override fun setupHeader(header: Header?) {
        headerLD.value = header
    }

    /**
     * Applies a row payload to one row's data in place and returns true when that row needs
     * rebinding; unknown payloads and non-matching rows return false.
     */
    override fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean {

        when(payload){
            is BaseFilterAppliedStatePayload -> {
                        // BaseFilterAppliedStatePayload: a matching BaseFilterItem takes the flag;
                        // a FilterDataType6 updates its first pill with that id.
                        if (data is BaseFilterItem){
                            if (data.id == payload.id) {
                                data.isApplied = payload.isApplied
                                return true
                            }
                        }
                        if (data is FilterDataType6) {
                            val subItem = data.snippets?.firstOrNull {
                                it is PillData && it.id == payload.id
                            }
                            if (subItem != null) {
                                (subItem as? PillData)?.isApplied = payload.isApplied
                                return true
                            }
                        }
                        return false
            }

            is UpdateFilterStateApiPayload -> {
                // UpdateFilterStateApiPayload: a matching item takes both the applied and disabled
                // flags and falls through to return true.
                if (data !is BaseFilterItem) return false
                if (data.id != payload.id) return false
                data.isApplied = payload.isApplied
                data.isDisabled = payload.isDisabled

            }

            is FilterType6Event.DataLoaded -> {
                // DataLoaded: pills are updated index by index only when their count equals the
                // loaded items' count.
                if (data !is FilterDataType6) return false
                if (data.id != payload.data.id) return false
                if (data.snippets?.size != payload.data.items?.size) return false
                data.snippets?.forEachIndexed { index, universalRvData ->

                    (universalRvData as? PillData)?.isApplied = CommonUtils.getItemAtIndex(index, payload.data.items)?.isApplied

                    (universalRvData as? PillData)?.isDisabled = CommonUtils.getItemAtIndex(index, payload.data.items)?.isDisabled
                }
            }

            is SealedRendererKey.RendererKeyValue -> {
                // RendererKeyValue: sets the text of a text row whose id equals the key;
                // updateV2ModalFilters uses this to retitle sections.
                if (data is ZTextViewItemRendererData) {
                    if (data.id == payload.key) {
                        data.textViewItemData.text?.text = payload.value
                    } else return false
                } else return false
            }

            is FilterShimmerPayload -> {

                 // FilterShimmerPayload with showShimmer true: rows of excluded sections are
                 // skipped, rows of included sections shimmer, and elsewhere rows that are applied
                 // and enabled keep their look while the rest shimmer. With false or null every
                 // filter row takes that value.
                 when (data) {
                     is BaseFilterItem -> {
                         // Example: included {S}, no exclusions, true: an applied enabled item in
                         // S shimmers, while the same kind of item in section T returns false.
                         if (payload.showShimmer == true && payload.excludedSectionIds?.contains(data.sectionId) == true) return false
                         if (payload.showShimmer == true && payload.includedSectionIds?.contains(data.sectionId) == true)  {
                             data.showShimmer = payload.showShimmer
                         }
                         else if (payload.showShimmer == true && data.isApplied == true && data.isDisabled != true) {
                             return false
                         } else {
                             data.showShimmer = payload.showShimmer
                         }
                     }
                     is FilterDataType6 -> {
                         if (payload.showShimmer == true && payload.excludedSectionIds?.contains(data.id) == true) return false
                         if (payload.showShimmer == true && payload.includedSectionIds?.contains(data.id) == true) {
                             data.snippets?.forEach {
                                 (it as? PillData)?.showShimmer = payload.showShimmer
                             }
                         }
                         else if (payload.showShimmer == true){
                             // Skip pills that are applied and still enabled
                             val pillsToShowShimmerOn = data.snippets?.filter {
                                 // Pills that are applied and still enabled are left out.
                                 it is PillData && !(it.isApplied == true && it.isDisabled != true)
                             }
                             var anyPillUpdated = false
                             pillsToShowShimmerOn?.forEach {
                                 if (it is PillData) {
                                     it?.showShimmer = payload.showShimmer
                                     anyPillUpdated = true
                                 }
                             }
                             // A FilterDataType6 whose every pill is applied and enabled reports
                             // no change.
                             if (!anyPillUpdated) return false
                         }
                         else {
                             data.snippets?.forEach {
                                 ((it as? PillData))?.showShimmer = payload.showShimmer
                             }
                         }
                    } else -> return false

            }

            } is ZButtonItemVR.ButtonItemPayload -> {
                // ButtonItemPayload: only enabled is read, and a null enabled still returns true
                // for a button row.
                if (data is ZButtonItemRendererData) {
                    payload.enabled?.let { data.zButtonItemData.isEnabled = it }
                } else return false
            }
            else -> return false
        }
        return true
    }

    override fun setShowMorePageRvData(filterSection: FilterSection) {
        showMoreV2FiltersListLD.value = FilterSectionMapper.buildAllSectionItems(listOf(filterSection))
    }

    override fun setInteractedSectionId(sectionId: String?) {
        interactedSectionId.value = sectionId
    }

    override fun setScrollPosition(position: Int?) {
        scrollPosition.value = position
    }

    /**
     * Tracks the button click only when the atomic library has a communicator set.
     */
    fun trackOnButtonClicked(buttonData: ButtonData?) {
        if (AtomicLibInit.communicator != null) {
            CalvizoUiHelpers.trackButtonClick(buttonData)
        }
    }

    /**
     * Patches the current sheet from the dialog object matching parentV2ModalID without a full
     * rebuild: header selection and tab grids are refreshed only for sections and tabs already
     * known, the init model's fields are overwritten in place, per-section rows are recomputed
     * next to a before-snapshot, the show-more page gets per-row state payloads, the footer and
     * section titles are refreshed, and stale applied keys may be pruned. A null action returns
     * early; with no matching dialog the model's fields are set to null.
     */
    open fun updateV2ModalFilters(data: UpdateDynamicFiltersActionData?) {
        if (data == null) return

        val parentV2ModalId = data.parentV2ModalID
        val updateV2ModalFilterData = data.filterInfo?.v2ModalFilters
        val updateV2ModalDialogData = updateV2ModalFilterData?.filtersV2DialogObjectList?.find {
            it.v2ModalID == parentV2ModalId
        }

        // The open show-more section's bottom-button action supplies the updated show-more header.
        val submitActionData = (
                updateV2ModalDialogData?.filterSections?.find {
                    it.id == openShowMoreV2FiltersLD.value?.id
                }?.sectionData?.bottomButton?.clickAction?.actionData as? ShowMoreV2FiltersActionData
        )

        val updatedShowMoreHeader = submitActionData?.header
        val updatedFilterSections = updateV2ModalDialogData?.filterSections

        // Updating config item state for every tab section
        tabSelectionMapLD.value?.forEach { entry ->
            val sectionId = entry.key

            // Header items are re-marked from the selection still recorded in the map, on the
            // updated config objects.
            this.selectTabHeaderItems(sectionId, updatedFilterSections?.find {
                it.id == sectionId
            }?.config)
        }

        // Updating selectedIndex for this section, using headerItems for each section
        updateV2ModalDialogData
            ?.filterSections
            ?.takeUnless { CommonUtils.isNullOrEmpty(it) }
            ?.forEachIndexed { _, section ->
                val sectionId = section.id ?: return@forEachIndexed
                val sectionConfig = section.config

                // The updated selection index (-1 when none is selected) is stored only for
                // sections already in the map; new sections are not added.
                sectionConfig?.headerItems?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.let { headerItems ->
                    val selectedIndex = headerItems.indexOfFirst { it.isSelected == true }

                    // Update tab positions map
                    tabSelectionMapLD.value?.takeIf { it.containsKey(sectionId) }?.also {
                        it[sectionId] = Pair(selectedIndex, headerItems)
                    }
                }
            }

        // Updating section items for each header item of each section
        updateV2ModalDialogData
            ?.filterSections
            ?.takeUnless { CommonUtils.isNullOrEmpty(it) }
            ?.forEach { section ->
                val sectionId = section.id
                val sectionConfig = section.config
                val sectionData = section.sectionData

                // Each tab's grid is rebuilt from the updated items but only replaces an existing
                // entry; a section or tab index missing from the map is not added.
                sectionConfig?.headerItems?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.forEachIndexed { index, headerItem ->
                    val filterItems = headerItem.filterIds?.takeUnless { CommonUtils.isNullOrEmpty(it) }?.map { filterId ->
                        sectionData?.filterItemList?.find {
                            it.id == filterId
                        }
                    } ?: emptyList()

                    val sectionItems = FilterSectionMapper.buildGridItems(sectionId, sectionConfig, sectionData, ArrayList(filterItems))

                    tabSectionToFilterMapLD.value?.also {
                        // This local shadows the sectionItemsMap field; it is the tab-index map of
                        // one section.
                        val sectionItemsMap = it[sectionId]

                        sectionItemsMap?.takeIf { it.containsKey(index) }?.also {
                            it[index] = sectionItems
                        }
                    }
                }
            }

        // Lookups are rebuilt from the updated sections so the pruning at the end resolves keys
        // against the new items.
        updateFilterItemMaps(updateV2ModalDialogData?.filterSections)

        // Fields are set on the existing model object without setValue, so observers of
        // v2FiltersInitModelLD are not notified.
        v2FiltersInitModelLD.value?.let {
            it.header = updateV2ModalDialogData?.header
        }

        v2FiltersInitModelLD.value?.let {
            it.filterSections = updateV2ModalDialogData?.filterSections
        }

        v2FiltersInitModelLD.value?.let {
            it.actionButtonData = updateV2ModalDialogData?.actionButtonData
        }

        v2FiltersInitModelLD.value?.let {
            it.secondaryActionButtonData = updateV2ModalDialogData?.secondaryActionButtonData
        }

        v2FiltersInitModelLD.value?.let {
            it.commonFilterModalParams = updateV2ModalDialogData?.commonFilterModalParams
        }

        v2FiltersInitModelLD.value?.let {
            it.shouldResetAllFilters = updateV2ModalDialogData?.shouldResetAllFilters
        }

        v2FiltersInitModelLD.value?.let {
            it.shouldIgnoreDecoration = updateV2ModalDialogData?.shouldIgnoreDecoration
        }

        val updateType = data.updateType
        val updateFilterSections = updateV2ModalDialogData?.filterSections

        // Update section items
        val prevSectionItemsMap = mutableMapOf<String, List<UniversalRvData>>().also {
            // Snapshot copy taken before sectionItemsMap changes, sent with the update so the view
            // can compare.
            it.putAll(sectionItemsMap)
        }
        // Sections no longer present are dropped; when the update has no section list nothing is
        // dropped, because the null comparison is not false.
        sectionItemsMap.keys.mapNotNull { sectionId ->
            if (updateFilterSections?.map { it.id }?.contains(sectionId) == false) sectionId else null
        }.forEach {
            sectionItemsMap.remove(it)
        }
        // Recomputed after the tab grids above, because header type 2 sections read their active
        // tab's grid.
        updateFilterSections?.forEach { section ->
            section.id?.let { sectionItemsMap[it] = getSectionItemsForHeaderType(section) }
        }
        updateSectionItemsEvent.value = V2FilterUpdateSectionItemData(updateType, sectionItemsMap, prevSectionItemsMap)

        // Update show more sheet grid items
        val currentShowMoreInitModel = openShowMoreV2FiltersLD.value
        val updateShowMoreFilterModel = updateFilterSections?.find {
            it.id == currentShowMoreInitModel?.id
        }

        // The show-more refresh keeps the page's original config and takes only the updated
        // section's items.
        currentShowMoreInitModel?.let {
            val updateShowMoreFilterSection = FilterSection(
                id = it.id,
                config = it.config,
                sectionData = SectionData(
                    filterItemList = updateShowMoreFilterModel?.sectionData?.filterItemList
                )
            )

            // Updating show more sheet items as per the updated section header Item type
            var updateShowMoreGridItems: List<UniversalRvData> = emptyList()
            val updatedShowMoreHeaderType = updateShowMoreFilterModel?.config?.headerType

            // Type 1 rebuilds rows from the items; type 2 reuses the cached show-more grid of the
            // selected tab, which applyItemAppliedStateToFilters keeps in sync; any other type
            // sends nothing.
            if (updatedShowMoreHeaderType == FilterHeaderType.FILTER_HEADER_TYPE_1.type) {
                updateShowMoreGridItems = FilterSectionMapper.buildSectionItems(updateShowMoreFilterSection)
            } else if (updatedShowMoreHeaderType == FilterHeaderType.FILTER_HEADER_TYPE_2.type) {
                val sectionId = updateShowMoreFilterSection.id
                var selectedIndex = -1

                tabSelectionMapLD.value?.get(sectionId)?.also {
                    selectedIndex = it.first
                }

                if (selectedIndex != -1) {
                    showMoreTabSectionToFilterMapLD.value?.get(sectionId)?.also {
                        it[selectedIndex]?.also { gridItemList ->
                            updateShowMoreGridItems = gridItemList
                        }
                    }
                }
            }

            // One payload per row on updateShowMoreItemEvent; horizontal rows send one per child,
            // with null fields for children that are not BaseFilterItem.
            updateShowMoreGridItems.forEach { gridItem ->
                when (gridItem) {
                    is BaseFilterItem -> {
                        updateShowMoreItemEvent.value = UpdateFilterStateApiPayload(
                            gridItem.id,
                            gridItem.isApplied,
                            gridItem.isDisabled
                        )
                    }

                    is FilterDataType6 -> {
                        updateShowMoreItemEvent.value = FilterType6Event.DataLoaded(gridItem)
                    }

                    is HorizontalRvData -> {
                        gridItem.horizontalListItems?.forEach { horizontalFilterItem ->
                            updateShowMoreItemEvent.value = UpdateFilterStateApiPayload(
                                (horizontalFilterItem as? BaseFilterItem)?.id,
                                (horizontalFilterItem as? BaseFilterItem)?.isApplied,
                                (horizontalFilterItem as? BaseFilterItem)?.isDisabled
                            )
                        }
                    }
                }
            }
        }

        // Get footer state
        val isMoreFiltersAvailable = hasNonDefaultAppliedKeys()
        val hasFilterSelectionChanged = hasFilterSelectionChanged()
        val shouldShowApplyButton = hasFilterSelectionChanged()
        val actionButtonText = updateV2ModalDialogData?.actionButtonData?.text ?: ResourceUtils.getString(R.string.apply)

        // Footer: enabled by non-default keys, the changed flag passed twice, text from the update
        // or the apply string, and the show-more header as section header.
        updateHeaderAndFooterState(
            isMoreFiltersAvailable,
            hasFilterSelectionChanged,
            shouldShowApplyButton,
            actionButtonText,
            updateV2ModalDialogData?.header,
            updatedShowMoreHeader,
            false
        )

        // Update the title of every section
        updateFilterSections?.forEach { section ->
            updateItemEvent.value = SealedRendererKey.RendererKeyValue(
                section.id,
                section.sectionData?.title?.text
            )
        }

        // Removing applied keys whose filter items are no longer applied
        if (FilterSnippetHelper.isVersion2Enabled() && v2FiltersInitModelLD.value?.shouldRetainUnAppliedFilters != true) {
            // Iterates over a copy because removeFromAppliedKeys changes the set. A key is dropped
            // when its item is missing or not applied; e.g. applied {a, b} with b's updated item
            // unapplied leaves {a}. Runs only under version 2 and unless the model asks to retain
            // unapplied filters.
            appliedKeysLD.value?.toList()?.forEach {
                val filterId = postKeyToId.value?.get(it)
                val appliedFilterItem = filterIdToFilterItem.value?.get(filterId)

                if (appliedFilterItem?.isApplied != true) {
                    removeFromAppliedKeys(it)
                }
            }
        }
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    /**
     * Runs after all properties above are initialized, since Kotlin runs initializers and init
     * blocks in textual order; placed above the LiveData declarations it would touch them before
     * they exist.
     */
    init {
        // Deep copy of the init model via a JSON round trip
        CommonsEventSender.communicator
        // A null or blank JSON string leaves the model null, and each derived map and key set is
        // then built empty.
        val json = BaseGsonParser.toJson(initModel, "CHAT").takeIf { !it.isNullOrBlank() }
        val model: V2FiltersBottomSheetInitModel? = if (json != null) {
            CommonsEventSender.communicator
            BaseGsonParser.fromJson(V2FiltersBottomSheetInitModel::class.java, json, "CHAT") as? V2FiltersBottomSheetInitModel
        } else {
            null
        }
        // setValue requires the main thread, so the ViewModel must be constructed there.
        v2FiltersInitModelLD.value = model
        // Order matters: lookups, post map, keys, tab grids before the selection map, footer after
        // keys, and section rows last because header type 2 rows read both tab maps.
        updateFilterItemMaps(v2FiltersInitModelLD.value?.filterSections)

        updatePostFiltersMap()
        initializeFilterKeys()
        updateTabSectionFilterMap()
        updateTabSelectionMap()
        refreshApplyButtonState()
        v2FiltersInitModelLD.value?.filterSections?.forEach {
            it.id?.let { id -> sectionItemsMap[id] = getSectionItemsForHeaderType(it) }
        }
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun getActiveShowMoreSectionIdValue(): String? = activeShowMoreSectionId.value

    override fun getInteractedSectionIdValue(): String? = interactedSectionId.value

    override fun handleSoundStateChanged(state: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(state, data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, type)
    }

    @Deprecated(message = "")
    override fun onCues(cues: List<Cue>) {
        // empty
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(type)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // empty
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onZV3ImageTextSnippetType33Click(type: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(type)
    }

    override fun onZV3ImageTextSnippetType57Click(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(type)
    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, text, callback)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type)
    }

    override fun onMuteButtonClicked(type: V3ImageTextSnippetDataType50, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(type, isMuted)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onMuteButtonClicked(zv2ResCardVideoData11: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(zv2ResCardVideoData11, isMuted)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    override fun onBottomButtonClicked(index: Int?, text: String?, data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(index, text, data)
    }

    override fun onMuteButtonClicked(zv2ResCardVideoData14: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(zv2ResCardVideoData14, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }

    companion object {
        const val A_INT_ELEVEN = 11
        const val INT_3 = 3
    }

    /**
     * Builds a V2FiltersBottomSheetViewModelImpl from the four stored arguments for any requested
     * modelClass.
     */
    class ViewModelFactory(
        val initModel: V2FiltersBottomSheetInitModel,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val filterDialogProvider: FilterStateListener?,
        val filterRepo: V2FiltersRepositoryImpl
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>) = V2FiltersBottomSheetViewModelImpl(
            initModel = initModel,
            snippetInteractionProvider = snippetInteractionProvider,
            filterDialogProvider = filterDialogProvider,
            filterRepo = filterRepo
        ) as T
    }
}
