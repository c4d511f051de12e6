/*
 * Holds the state behind a generic bottom sheet and turns sheet data, either passed in or fetched
 * over the network, into live data that the sheet's screen observes. loadBottomSheetContent
 * renders the items already in the data when no api url is set; otherwise fetchPageContent calls
 * the api and processNetWorkResponse parses the reply. Both paths build the snippet list through
 * the UiLibBridge delegate, run applyCustomCurationSpacing on it, then publish the list, buttons,
 * texts and config. The bottomSheetData field is shared by every step and is replaced on each load
 * or response, so later calls such as updateBottomButtonText and replaceBottomButtonClickAction
 * act on the latest sheet. Almost all snippet interaction callbacks go unchanged to the injected
 * provider, the media player callbacks have empty bodies, and a nested Factory builds the view
 * model from its two constructor arguments.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BaseResponseContainer
import com.zomato.android.zcommons.utils.GsonProvider
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.textfield.CheckableFormFieldData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.init.UiLibInitializer
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import kotlin.Pair
import com.zomato.android.zcommons.utils.ClickActionApiOnTapHelper
import com.zomato.android.zcommons.utils.NetworkUtils
import com.zomato.android.zcommons.utils.isFollowSystemTheme
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getItemOrNull
import com.zomato.commons.network.NetworkRequestListener
import com.zomato.ui.atomiclib.AppThemeType
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.AppThemeManager
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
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
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ToggleAppAppearanceData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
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
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import java.lang.ref.WeakReference
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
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
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.Unit
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import androidx.media3.common.VideoSize
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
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
import java.util.Date
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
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
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.text.Cue
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Open, so subclasses can fill in the empty hooks onBackPressed and onRefresh. The by-clause makes
 * the injected provider answer every provider member that is not written out in this class. The
 * many hand-written forwarders below behave the same way as that generated delegation. Any member
 * given its own body here, such as the empty player callbacks or checkAndUpdateBookmarkState,
 * stops at this class and never reaches the provider. bottomSheetData is a var because each local
 * load and each parsed network response replaces it.
 */
open class BaseGenericBottomSheetVMImpl(
    private var bottomSheetData: GenericBottomSheetData?,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
) : BaseCommonsKitViewModel(), BaseGenericBottomSheetVM, IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Set to true whenever a local load or a parsed response carries a bottom button. No code in
     * this class sets it back to false, so once any sheet with a button has been loaded the flag
     * stays true for the life of this instance, even if a later sheet has no button.
     */
    private var bottomButtonExists : Boolean = false

    /**
     * Follows the same rule as bottomButtonExists, but for the second bottom button: it only ever
     * moves from false to true, on either load path, when bottomButton2 is present.
     */
    private var bottomButton2Exists : Boolean = false

    /**
     * The return type is nullable, but the backing field is a plain Boolean initialised to false,
     * so this getter never actually returns null.
     */
    override fun getBottomButtonExists(): Boolean? = bottomButtonExists

    override fun getBottomButton2Exists(): Boolean? = bottomButton2Exists

    /**
     * The bottom button text exactly as it arrived, before any count substitution.
     * updateBottomButtonText always starts from this template and not from the text currently
     * shown on the button, so it can be called again and again with new counts after the
     * placeholders have already been replaced once.
     */
    private var bottomButtonText : String? = null

    /**
     * The snippet list after curation spacing. It stays null until the first render, and is
     * published as null when no UiLibBridge delegate is set. fetchPageContent checks it to decide
     * whether a loading overlay is needed, and updateUiSnippet searches it by id to find the row
     * to replace.
     */
    override val pageContent: MutableLiveData<List<UniversalRvData?>?> = MutableLiveData()

    /**
     * Emits the bottom button object of the current sheet. replaceBottomButtonClickAction and
     * updateBottomButtonText mutate that same object and assign it here again, so observers redraw
     * with the changed click action or text.
     */
    override val bottomButtonLD: MutableLiveData<ButtonData?> = MutableLiveData()

    /**
     * Set from bottomButton2 on both load paths; nothing else in this class changes it afterwards.
     */
    override val bottomButton2LD: MutableLiveData<ButtonData?> = MutableLiveData()

    /**
     * Built with ZTextData.create from the sheet's bottomText and the sushi_red_500 colour
     * resource. Both load paths assign it, so a sheet without bottomText still assigns whatever
     * create returns for a null text.
     */
    override val bottomTextLD: MutableLiveData<ZTextData?> = MutableLiveData()

    /**
     * Written only by loadBottomSheetContent, from bottomText1. The network path never touches it,
     * so after a fetched sheet it keeps whatever an earlier local load set.
     */
    override val bottomTextLD1: MutableLiveData<ZTextData?> = MutableLiveData()

    /**
     * Assigned on both load paths from the sheet's snack bar data, which may be null; a null value
     * is published as is.
     */
    override val snackBarDataLD = MutableLiveData<GenericBottomSheetData.SnackBarData?>()

    /**
     * Carries the overlays built by getOverlayContent: loading before a first fetch, success once
     * the reply arrives, and error on failure or when the reply cannot be parsed.
     */
    override val overlayLiveData: MutableLiveData<NitroOverlayData?> = MutableLiveData()

    override val handleBookmarkAction: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Receives autoScrollConfig. loadBottomSheetContent assigns it only when that config has a
     * non-empty snippet id, while processNetWorkResponse assigns it on every parsed response, null
     * included.
     */
    override val scrollToLd: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> = SingleLiveEvent()

    /**
     * Writable only through setVoteApiHelperData because of the private setter, and final so
     * subclasses cannot replace it. It starts as a pair of two nulls, so readers see nulls until
     * that setter has been called once.
     */
    final override var voteApiHelperData: Pair<ActionItemData?, String?> = Pair(null, null)
        private set

    /**
     * Holds the sheet config data from the latest local load or parsed response; either path
     * overwrites it, null included.
     */
    override val bottomSheetConfigLD: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> = MutableLiveData()

    /**
     * Carries single-row updates built by updateUiSnippet. A row can change through this payload
     * without republishing the whole pageContent list.
     */
    override val pageRvPayload : MutableLiveData<RvPayload?> = MutableLiveData()

    /**
     * Set from horizontalBottomButtons on both load paths, null included.
     */
    override val horizontalBottomButtons : MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?> = MutableLiveData()

    /**
     * Written only by processNetWorkResponse, and only when the response actually contains a
     * header; otherwise the header from an earlier response remains, and a local load never writes
     * it.
     */
    override val headerDataLD : MutableLiveData<GenericBottomSheetData.Header?> = MutableLiveData()

    /**
     * Written only by loadBottomSheetContent, from pageOverlayData; the network path leaves it
     * unchanged.
     */
    override val pageOverlayDataLD : MutableLiveData<GenericBottomSheetData.PageOverlayData?> = MutableLiveData()

    /**
     * A Void event, so null is the only value it can hold; assigning null is how both load paths
     * signal, after the content and config have been published.
     */
    override val fixRvMargin : SingleLiveEvent<Void?> = SingleLiveEvent()

    /**
     * Both load paths write the sheet's heightRatio here. Since setBottomsheetHeightRatioLD can
     * swap in a different LiveData object, observers must attach to whichever instance is current
     * after that swap; values written before the swap stay on the old instance.
     */
    final override var bottomsheetHeightRatioLD : MutableLiveData<Double?> = MutableLiveData()
        private set

    // Parses the raw network response into bottom sheet data and publishes it to the live data fields.
    private fun processNetWorkResponse(response: Any?) {
        // The anonymous TypeToken subclass keeps the generic argument of BaseResponseContainer at
        // run time, so Gson can build typed GenericBottomSheetData objects inside the container
        // rather than untyped maps.
        val type = object : TypeToken<BaseResponseContainer<GenericBottomSheetData>>() {}.type
        // Any failure while converting yields a null container instead of an exception, which
        // sends control to the error-overlay branch at the end of this method rather than out to
        // the network listener.
        val container: BaseResponseContainer<GenericBottomSheetData>? = try {
            val gson = GsonProvider.getChatGson()
            // The same Gson instance first turns whatever object the network layer returned into a
            // JSON tree and then reads that tree back as the typed container. getAsJsonObject
            // throws when the reply is not a JSON object, for example a bare array or primitive,
            // and the catch below turns that into the error overlay.
            gson.fromJson(gson.toJsonTree(response).getAsJsonObject(), type)
        } catch (e: Exception) {
            // The exception goes to logAndPrintException, which this class hands to the provider;
            // nothing is rethrown.
            logAndPrintException(e)
            null
        }
        if (container != null) {
            // Stored first so the curation spacing below reads this response's skip flag.
            bottomSheetData = container.response
            // The list is null when no UiLibBridge delegate is set. In that case curated items
            // are not handled, and page content is still published as null below.
            val list = UiLibBridge.delegate?.buildTabSnippetDefaults(
                snippetResponses = container.response?.items
            )
            // With no delegate the list is null and curation is skipped. Otherwise nulls are
            // dropped only for curation, while the unfiltered list, nulls included, is what
            // pageContent receives below; the elements are the same objects in both lists, so the
            // spacing changes still show.
            if (list != null) {
                applyCustomCurationSpacing(list.filterNotNull())
            }
            // These flags only ever move to true here, so a response without buttons leaves
            // earlier true values in place.
            if (container.response?.bottomButton != null) {
                bottomButtonExists = true
            }
            if (container.response?.bottomButton2 != null) {
                bottomButton2Exists = true
            }
            container.response?.header?.let { header ->
                headerDataLD.value = header
            }
            // Published after curation, so the first value observers receive already carries the
            // spacing changes.
            pageContent.value = list
            val pageData = container.response
            bottomSheetData = pageData
            // Snippets explicitly marked as hidden are skipped
            pageData?.items?.filter { snippet ->
                if (snippet.snippetConfig?.shouldHide != null) {
                    // A shouldHide of true drops the snippet, false keeps it, and null goes to the
                    // else branch and keeps it too. Example: three snippets with shouldHide set to
                    // true, false and left unset leave the last two for form-field handling.
                    snippet.snippetConfig?.shouldHide == false
                } else {
                    true
                }
            }?.forEach { snippet ->
                if (snippet.snippetData is SnippetItemListResponse<*>) {
                    (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                        ?.filterIsInstance<FormField>()
                        ?.forEach { field ->
                            (field.formFieldData as? FormFieldData)?.let { handleFormField(it) }
                        }
                    (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList
                        ?.filterIsInstance<CheckableFormFieldData>()
                        ?.forEach { checkableField ->
                            if (checkableField.checkable && checkableField.isSelected) {
                                // Only checkable fields that are both checkable and already
                                // selected reach handleFormField here. Plain FormField entries in
                                // the same item list are passed without any selection check, but
                                // only when their formFieldData is a FormFieldData.
                                handleFormField(checkableField)
                            }
                        }
                }
            }
            // Kept as the template for updateBottomButtonText before the button itself is
            // published.
            bottomButtonText = container.response?.bottomButton?.text
            bottomButtonLD.value = container.response?.bottomButton
            bottomButton2LD.value = container.response?.bottomButton2
            snackBarDataLD.value = container.response?.snackBarData
            horizontalBottomButtons.value = container.response?.horizontalBottomButtons
            // Here the colour goes in as textColorRes, whereas loadBottomSheetContent passes it as
            // textColor; both name sushi_red_500. bottomTextLD1 is not set on this path.
            bottomTextLD.value =
                ZTextData.create(22, bottomSheetData?.bottomText, textColorRes = R.color.sushi_red_500)
            bottomSheetConfigLD.value = bottomSheetData?.bottomSheetConfigData
            // The height ratio goes into whichever LiveData instance the field holds at this
            // moment.
            bottomsheetHeightRatioLD.value = bottomSheetData?.heightRatio
            // Fired last among the layout values, after content, buttons and config have been set.
            fixRvMargin.value = null
            // trackImpression marks the response object as tracked. Each parse builds a new
            // object, so every successful fetch sends its impression once.
            trackImpression(container.response)
            container.response?.autoScrollConfig?.snippetId
            // Assigned even when autoScrollConfig is null or has no snippet id, unlike the local
            // path, which checks for a non-empty id first.
            scrollToLd.value = container.response?.autoScrollConfig
        } else {
            // A reply that cannot be parsed shows the same error overlay as a network failure,
            // including the retry that calls fetchPageContent again. It replaces the SUCCESS
            // overlay that onSuccess posted just before calling this method.
            overlayLiveData.value = getOverlayContent(Resource.Status.ERROR)
        }
    }

    /**
     * Passed unchanged to the provider, as are almost all snippet callbacks below; none of them
     * touches this class's live data or stored sheet.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The type 13 snippet data is non-null here, so the caller must supply it; the provider gets
     * the same object.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * Reads the field on each access, so the value changes after every load or parsed response.
     * trackDismissEvent reads the sheet through this getter.
     */
    override val getBottomSheetData: GenericBottomSheetData?
        get() = bottomSheetData

    /**
     * Builds a new overlay object on every call. SUCCESS sets horizontalOffset to 0 and LOADING
     * sets it to 2; every other status, ERROR included, falls into the else branch.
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
                // Connectivity chooses only the no-content view type, 1 when connected and 0 when
                // not. Both cases get the same retry lambda, spanCount and horizontalOffset.
                if (NetworkUtils.isNetworkConnected()) {
                    nitroOverlayData.noContentViewData.viewType = 1
                    // The retry lambda calls fetchPageContent, which needs apiData on the current
                    // sheet data, because that method unwraps it with the not-null operator.
                    nitroOverlayData.legacyData = { fetchPageContent() }
                } else {
                    nitroOverlayData.noContentViewData.viewType = 0
                    nitroOverlayData.legacyData = { fetchPageContent() }
                }
                nitroOverlayData.spanCount = 5
                nitroOverlayData.horizontalOffset = 1
            }
        }

        return nitroOverlayData
    }

    /**
     * Not forwarded: it always answers false and changes no bookmark state, whatever toggle data
     * or source id is passed.
     */
    override fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, sourceId: String): Boolean {
        return false
    }

    /**
     * Mutates the layout and spacing fields of the given items in place, so it must run before the
     * list is published. Callers pass a filterNotNull copy whose elements are the same objects as
     * in the published list. Each item is checked against the branches in order and only the first
     * matching branch applies, so an item of a type not listed keeps its own spacing.
     */
    fun applyCustomCurationSpacing(data: List<UniversalRvData>) {
        // When the current sheet data sets shouldSkipCustomCuration, every item keeps the spacing
        // it arrived with. The check reads the field, so callers must store the new sheet data
        // before calling.
        if (bottomSheetData?.shouldSkipCustomCuration == true) {
            return
        }

        // Holds the item just before the one being styled, of any type, so some spacing can depend
        // on the neighbour above. It is null for the first item, which therefore always takes the
        // default choices below.
        var prevData: UniversalRvData? = null

        data.let {
            prevData = null
            // The index counts positions in the non-null list, so the next-item and last-item
            // checks below ignore any nulls that were dropped.
            data.forEachIndexed { index, rvSnippet ->

                // Update curation for header:
                // top margin, start and end paddings
                if (rvSnippet is ZTextViewItemRendererData) {

                    // Header text gets page-side padding on both sides; only its top margin
                    // depends on which item sits above it.
                    rvSnippet.textViewItemData.let { textViewItemData ->
                        textViewItemData.layoutConfigData.let { layoutConfigData ->
                            layoutConfigData.paddingStart = R.dimen.sushi_spacing_page_side
                            layoutConfigData.paddingEnd = R.dimen.sushi_spacing_page_side
                            // Example: for the order ImageTextSnippetDataType12, text, text, the
                            // first text gets size_27 and the second gets size_7, while a text at
                            // the very top of the list, or after any other type, gets
                            // sushi_spacing_page_side.
                            layoutConfigData.marginTop = when {
                                prevData is ImageTextSnippetDataType12 -> R.dimen.size_27
                                prevData is ZTextViewItemRendererData -> R.dimen.size_7
                                else -> R.dimen.sushi_spacing_page_side
                            }
                        }
                    }

                    // A subtitle with a layout config sits a micro spacing below the title and
                    // shares the title's page-side padding; a missing subtitle or config is
                    // skipped.
                    rvSnippet.subtitleTextViewItemData?.layoutConfigData?.let { layoutConfigData ->
                        layoutConfigData.paddingStart = R.dimen.sushi_spacing_page_side
                        layoutConfigData.paddingEnd = R.dimen.sushi_spacing_page_side
                        layoutConfigData.marginTop = R.dimen.sushi_spacing_micro
                    }

                } else if (rvSnippet is V2ImageTextSnippetDataType14) {

                    // Replaces whatever layout config the server sent with page-side padding on
                    // all four sides and no margins.
                    rvSnippet.layoutConfig = LayoutConfigData(
                        paddingTop = R.dimen.sushi_spacing_page_side,
                        paddingBottom = R.dimen.sushi_spacing_page_side,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side
                    )

                } else if (rvSnippet is ImageTextSnippetDataType37) {

                    // Also replaces the whole layout config: page-side top margin, base bottom
                    // margin and page-side padding at start and end.
                    rvSnippet.layoutConfig = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_base,
                        paddingStart = R.dimen.sushi_spacing_page_side,
                        paddingEnd = R.dimen.sushi_spacing_page_side
                    )


                } else if ((rvSnippet is V2ImageTextSnippetDataType10) && getItemOrNull(index + 1, data) !is TextSnippetType10Data) {
                    // Base margins on all sides
                    rvSnippet.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_base,
                        marginStart = R.dimen.sushi_spacing_base,
                        marginEnd = R.dimen.sushi_spacing_base,
                        marginBottom = R.dimen.sushi_spacing_base
                    )

                } else if (rvSnippet is V2ImageTextSnippetDataType10 && getItemOrNull(index + 1, data) is TextSnippetType10Data) {

                    // Chosen when the next item in the list is a TextSnippetType10Data: page-side
                    // margins on all sides plus mini top and bottom padding. The branch above
                    // takes every other V2ImageTextSnippetDataType10, including one at the end of
                    // the list, because a missing next item is not a TextSnippetType10Data.
                    rvSnippet.layoutConfigData = LayoutConfigData(
                        marginTop = R.dimen.sushi_spacing_page_side,
                        marginBottom = R.dimen.sushi_spacing_page_side,
                        marginEnd = R.dimen.sushi_spacing_page_side,
                        marginStart = R.dimen.sushi_spacing_page_side,
                        paddingTop = R.dimen.sushi_spacing_mini,
                        paddingBottom = R.dimen.sushi_spacing_mini
                    )

                } else if (rvSnippet is HorizontalRvData) {

                    // Only a horizontal rail whose first item is a PlanWidgetSnippetDataType3 gets
                    // a page-side top spacing; other rails and empty rails are left unchanged.
                    if (getItemOrNull(0, rvSnippet.horizontalListItems) is PlanWidgetSnippetDataType3)
                        rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(top = R.dimen.sushi_spacing_page_side)

                } else if (rvSnippet is PlanWidgetSnippetDataType3) {
                    // A plan widget standing alone in the list gets page-side spacing in all four
                    // positional slots.
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side
                    )
                } else if (rvSnippet is MultilineTextSnippetDataType1) {
                    // Consecutive multiline snippets sit closer together. Example: two in a row
                    // give the first a page-side top and the second sushi_spacing_extra. No bottom
                    // value is passed.
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        start = R.dimen.sushi_spacing_page_side,
                        top = if (prevData is MultilineTextSnippetDataType1) R.dimen.sushi_spacing_extra else R.dimen.sushi_spacing_page_side,
                        end = R.dimen.sushi_spacing_page_side,
                    )
                } else if (rvSnippet is AccordionSnippetDataType1) {
                    // The fourth spacing value depends on position: sushi_spacing_loose when this
                    // accordion is the last item of the non-null list, sushi_spacing_femto
                    // otherwise.
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_page_side,
                        R.dimen.sushi_spacing_extra,
                        if (index == data.size - 1) R.dimen.sushi_spacing_loose else R.dimen.sushi_spacing_femto
                    )
                } else if (rvSnippet is ImageTextSnippetDataType30) {

                    // Fixes the image to size_44 in both dimensions, converted to pixels, whatever
                    // sizes the data carried.
                    rvSnippet.imageWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    rvSnippet.imageHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_44)
                    // Uses the same last-item rule as the accordion above, except that the last
                    // item gets sushi_spacing_alone instead of loose.
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_loose,
                        if (index == data.size - 1) R.dimen.sushi_spacing_alone else R.dimen.sushi_spacing_femto
                    )
                } else if (rvSnippet is CheckBoxModel) {
                    // Only top and bottom are given; start and end take the defaults of
                    // getSpacingConfiguration.
                    rvSnippet.spacingConfiguration = NetworkUtils.getSpacingConfiguration(
                        top = R.dimen.sushi_spacing_page_side,
                        bottom = R.dimen.sushi_spacing_page_side,
                    )
                } else if (rvSnippet is AccordionSnippetDataType14) {
                    // Positional arguments: the first four are zero and the last four are
                    // page-side; which edges they set follows LayoutConfigData's parameter order.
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
                    // Marks the theme radio that matches the theme in use. Example: with
                    // follow-system on, only the radio whose id equals FOLLOW_SYSTEM's types is
                    // selected; with it off, only the radio whose id equals the current theme type
                    // is. Every other radio is cleared, so any selection sent by the server is
                    // overwritten.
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
                // Updated after every item, styled or not, so the next iteration sees the item
                // directly above it. This is also how a separator directly after a theme radio
                // gets Border.Config(true, false, true, false) on its border, when it has a
                // border.
                prevData = rvSnippet
            }
        }
        return
    }

    /**
     * Loads the sheet from its api. The loading overlay is shown only when no content has been
     * published yet, so a retry over existing content keeps the list on screen. apiData must be
     * set on the current sheet data, since it is unwrapped with the not-null operator.
     */
    fun fetchPageContent() {
        if (pageContent.value == null) {
            overlayLiveData.setValue(getOverlayContent(Resource.Status.LOADING))
        }
        // currentTag comes from BaseCommonsKitViewModel and is passed with the api data to
        // ClickActionApiOnTapHelper, which reports back through the listener below.
        ClickActionApiOnTapHelper.triggerNetworkCall(currentTag, bottomSheetData?.apiData!!,
            object : NetworkRequestListener<Any> {
                override fun onSuccess(response: Any) {
                    // SUCCESS is posted before parsing; when processNetWorkResponse cannot parse
                    // the reply, it replaces this with the error overlay.
                    overlayLiveData.setValue(getOverlayContent(Resource.Status.SUCCESS))
                    processNetWorkResponse(response)
                }

                override fun onFailure(e: Throwable?) {
                    // The error overlay carries a retry that calls fetchPageContent again. The
                    // throwable itself is neither logged nor shown.
                    overlayLiveData.setValue(getOverlayContent(Resource.Status.ERROR))
                }
            })
    }

    /**
     * Entry point for a sheet. It stores the data first, then renders locally when there are items
     * and no api url, or fetches when the url is non-empty. Example: items present together with
     * an api url go to the fetch branch, and those local items are not shown while waiting. With
     * no items and no url, only the stored data changes.
     */
    override fun loadBottomSheetContent(bottomSheetData: GenericBottomSheetData?) {
        this.bottomSheetData = bottomSheetData
        if (bottomSheetData?.items?.isNotEmpty() == true && bottomSheetData.apiData?.url == null) {
            // If UiLibBridge.delegate is unset, list is null and pageContent is set to null while
            // the rest of the sheet still populates. Snippet clicks reach the view model only
            // through the interaction provider.
            val list = UiLibBridge.delegate?.buildTabSnippetDefaults(
                    snippetResponses = bottomSheetData.items,
            )?.apply {
                // Curation runs inside apply on a non-null copy before the list is published
                // below; the list itself, nulls included, is what pageContent gets.
                applyCustomCurationSpacing(filterNotNull())
            }
            bottomSheetData.bottomButton?.let {
                // A case-sensitive match on the action type; only this action type has its action
                // data rebuilt.
                if (it.clickAction?.actionType.equals("update_app_appearance", false)) {
                    // Fill the appearance toggle with the theme currently in use
                    it.clickAction?.let { clickAction ->
                        clickAction.actionData = ToggleAppAppearanceData(
                            if (isFollowSystemTheme()) AppThemeType.FOLLOW_SYSTEM.types else AppThemeManager.currentTheme.type,
                        )
                    }
                }
                // Set inside the let block, so only a present bottom button flips the flag.
                bottomButtonExists = true
            }
            if (bottomSheetData.bottomButton2 != null) {
                bottomButton2Exists = true
            }
            // Published after curation and before the buttons and texts are assigned.
            pageContent.value = list

            // Saved as the template that updateBottomButtonText works from.
            bottomButtonText = bottomSheetData.bottomButton?.text

            bottomButtonLD.value = bottomSheetData.bottomButton
            bottomButton2LD.value = bottomSheetData.bottomButton2
            horizontalBottomButtons.value = bottomSheetData.horizontalBottomButtons
            bottomTextLD.value = ZTextData.create(
                22,
                bottomSheetData.bottomText,
                textColor = R.color.sushi_red_500,
            )
            // bottomText1 is read only on this path, with the same size and colour as bottomText.
            bottomTextLD1.value = ZTextData.create(
                22,
                bottomSheetData.bottomText1,
                textColor = R.color.sushi_red_500,
            )

            snackBarDataLD.value = bottomSheetData.snackBarData
            bottomSheetConfigLD.value = bottomSheetData.bottomSheetConfigData
            bottomsheetHeightRatioLD.value = bottomSheetData.heightRatio
            // pageOverlayData is read only on this path.
            pageOverlayDataLD.value = bottomSheetData.pageOverlayData
            fixRvMargin.value = null
            // Passes the sheet data itself as tracking data, so a second load of the same object
            // does not send the impression again.
            bottomSheetData?.let(::trackImpression)
            // Only a non-empty snippet id triggers the scroll event here, so a config without a
            // target id is not emitted on this path.
            if (bottomSheetData.autoScrollConfig?.snippetId.isNullOrEmpty().not()) {
                scrollToLd.value = bottomSheetData.autoScrollConfig
            }
        } else if (bottomSheetData?.apiData?.url.isNullOrEmpty().not()) {
            // Content for this branch is published later, from processNetWorkResponse, once the
            // reply arrives.
            fetchPageContent()
        }
    }

    /**
     * True only when the current sheet data has a bottom button carrying loader data; it reads the
     * field, so it reflects the latest load.
     */
    override fun isBottomButtonLoaderEnabled(): Boolean = bottomSheetData?.bottomButton?.loaderData != null

    /**
     * Parse failures from processNetWorkResponse end up here and go on to the provider.
     */
    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordionSnippetType1ExpandClicked(
        accordionDataType1: AccordionSnippetDataType1
    ) {
        // The accordion data goes on as received; this view model keeps no expanded state of its
        // own.
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?) {
        // The action data may be null and is not checked before forwarding.
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(actionItemData)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        // The audio data passes to the provider; no playback state is held here.
        snippetInteractionProvider.onAudioPillClick(data)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioInstructionUpdated(
        play: Boolean,
        item: InstructionsV4Data?,
        id: String?,
        configId: String?,
        apiCallCallback: ApiCallCallback?
    ) {
        // All five arguments pass in the same order. The ApiCallCallback is handed on and not
        // invoked here, so any result it reports comes from the provider.
        snippetInteractionProvider.onAudioInstructionUpdated(
            play,
            item,
            id,
            configId,
            apiCallCallback
        )
    }

    /**
     * No counter is kept in this class; the count lives with the provider.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * Answers straight from the provider. The matching setter,
     * setShownPureVegFleetCheckboxAnimation, also goes to the provider, so the value read here is
     * the one written there.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()

    /**
     * Pairs with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation further down; both ends
     * go to the provider.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean =
        snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    /**
     * Pairs with setShownCheckBoxBottomContainerSizeChangeAnimation; the flag lives only in the
     * provider.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean =
        snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()

    /**
     * Pairs with setShownSaveTipCheckboxAnimation; this class neither caches nor changes the
     * answer.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean =
        snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        // Selection handling for type 67 data happens in the provider; pageContent is not updated
        // here.
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    override fun handleV341PillsClickAction(applyText: ActionItemData?) {
        // The parameter named applyText is action data; it is passed on without being read.
        snippetInteractionProvider.handleV341PillsClickAction(applyText)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(compareForRepetition: Boolean): Boolean {
        // The provider decides whether a new selection on radio button snippet type 4 is accepted;
        // its boolean is returned untouched.
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(
            compareForRepetition,
        )
    }

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(compareForRepetition: Boolean): Boolean {
        // Same as the type 4 check above, for radio button snippet type 3.
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(
            compareForRepetition,
        )
    }

    override fun handleV2ImageTextSnippetType16Tap(type: ZV2ImageTextSnippetDataType16?) {
        // The type 16 data may be null and is forwarded as is.
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(type)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        itemData: ZV2ImageTextSnippetDataType27?
    ) {
        // The click action and the item data go on in the order received.
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(
            actionItemData,
            itemData,
        )
    }

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(actionItemData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?) {
        // A radio that arrives already selected is handed to the provider; no selection state
        // changes here.
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun onAddRattingSnippetType2RatingChanged(
        actionItemData: ActionItemData?,
        newRating: Int?
    ) {
        // The new rating may be null and is passed as is.
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(
            actionItemData,
            newRating,
        )
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        // The click action is non-null here, so callers must supply one.
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    override fun interactiveSnippetType1AnimationEnd(playOnce: ActionItemData?) {
        // The parameter named playOnce is action data; it is forwarded without being read.
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(playOnce)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        // The button state arrives as a String and goes on unparsed.
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isInFallbackPlayer: Boolean) {
        // The fallback flag is not stored in this class.
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isInFallbackPlayer)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPausedOnce: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPausedOnce)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(hasAnimationPlayedOnce: Boolean) {
        // The played-once flag lives with the provider, not here.
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(
            hasAnimationPlayedOnce,
        )
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        // Takes no arguments, so no snippet data travels with this call.
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1ButtonClick(
        vRItem: InteractiveSnippetDataType1?,
        id: String?,
        isSurveyPlaying: Boolean
    ) {
        // All three arguments, isSurveyPlaying included, go on unchanged.
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            vRItem,
            id,
            isSurveyPlaying,
        )
    }

    override fun handleOtpTypeBottomButton1ClickAction(
        actionItemData: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        // The callback is handed to the provider, which is where any api result reaches it.
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(actionItemData, callback)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
        actionItemData: ActionItemData?,
        callback: ApiCallCallback?
    ) {
        // Mirrors the first otp bottom button: action data and callback pass unchanged.
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(actionItemData, callback)
    }

    override fun handleOtpTypeTextChange(
        otpField: ActionItemData?,
        actionApiCallCallback: ApiCallCallback?,
        completeOtpString: String?,
        selectionStatus: Int,
        additionalParams: Map<String, Any>?,
        bottomButton: BaseTrackingData?,
        trackingData: Map<String, String>?
    ) {
        // Seven arguments pass in declaration order: otp field, callback, full otp string,
        // selection status, extra params, bottom button tracking data and tracking map.
        snippetInteractionProvider.handleOtpTypeTextChange(
            otpField,
            actionApiCallCallback,
            completeOtpString,
            selectionStatus,
            additionalParams,
            bottomButton,
            trackingData,
        )
    }

    override fun handleVideoDurationTracking(
        trackingSource: TrackingSource?,
        seconds: Int,
        baseBottomSheetSelectedItemIndex: Long?
    ) {
        // The seconds count and the optional selected index pass through; no tracking happens in
        // this class.
        snippetInteractionProvider.handleVideoDurationTracking(
            trackingSource,
            seconds,
            baseBottomSheetSelectedItemIndex,
        )
    }

    override fun handleScrollEventTracking(
        trackingSource: TrackingSource?,
        direction: SwipeDirection?
    ) {
        // The swipe direction may be null and is not checked here.
        snippetInteractionProvider.handleScrollEventTracking(trackingSource, direction)
    }

    override fun handleSoundStateChanged(
        isSoundOn: Boolean,
        itemData: MastHeadVideoSnippetDataType1?
    ) {
        // The sound flag and masthead data pass through; no sound state is held here.
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, itemData)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        itemData: MastHeadScratchCardDataType1?
    ) {
        // The action and the scratch card data go on together.
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(actionItemData, itemData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(
        v2ImageTextSnippetDataType69: V2ImageTextSnippetDataType69?
    ) {
        // Nullable type 69 data is forwarded without a null check.
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(
            v2ImageTextSnippetDataType69,
        )
    }

    override fun handleV2ImageTextSnippetType77Interaction(
        v2it77Data: V2ImageTextSnippetDataType77?
    ) {
        // The parameter v2it77Data is forwarded as received.
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(v2it77Data)
    }

    override fun onAccordionSnippetType17RightIconClick(clickAction: ActionItemData?) {
        // Right icon taps on accordion type 17 reach the provider with their action data.
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(clickAction)
    }

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {
        // The button data may be null.
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(buttonData)
    }

    override fun onAccordionSnippetType12ItemClicked(action: ActionItemData?) {
        // Item taps on accordion type 12 carry only action data.
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(action)
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        // The three accordion type 8 button callbacks here each pass nullable action data.
        snippetInteractionProvider.onAccordion8RightButtonClicked(actionItemData)
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(actionItemData)
    }

    override fun onAccordion8BottomButtonClicked(
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(actionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(accordionAction: Boolean?) {
        // accordionAction is a nullable Boolean and reaches the provider as given.
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(accordionAction)
    }

    override fun onAnimationComplete(actionId: String?) {
        // actionId may be null.
        snippetInteractionProvider.onAnimationComplete(actionId)
    }

    override fun onApplyPromoClicked(promoApplyData: PromoApplyData) {
        // PromoApplyData is non-null here, so callers must supply it.
        snippetInteractionProvider.onApplyPromoClicked(promoApplyData)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        // Background action button taps pass nullable action data.
        snippetInteractionProvider.onBGActionButtonClicked(clickAction)
    }

    override fun onBillBoardType1Clicked(
        position: Int,
        data: ZViewPagerV2Data?,
    ) {
        // The page position and the pager data both go to the provider; this view model keeps no
        // pager position.
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        // Page selection is reported with the same two arguments as the click above.
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        actionItemData: ActionItemData?,
        newRating: Int?,
        selectedReasons: String?
    ) {
        // Rating and selected reasons, the reasons as one nullable string, pass with the action.
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(
            actionItemData,
            newRating,
            selectedReasons,
        )
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        // Nullable action data passes through unchecked.
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        // Action item 1 and 2 taps stay separate calls on the provider.
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, longPress: Boolean) {
        // The longPress flag is passed through, not read here.
        snippetInteractionProvider.onActionItemClicked(actionItemData, longPress)
    }

    override fun onButtonShimmerAnimationPlayed(position: Int) {
        // Only the position of the shimmering button is passed.
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onButtonClicked(buttonActionItem: ActionItemData?) {
        // Generic button taps pass nullable action data.
        snippetInteractionProvider.onButtonClicked(buttonActionItem)
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        // Called after a bottom button click is handled elsewhere; the sheet's bottomButtonLD is
        // not changed here.
        snippetInteractionProvider.onBottomButtonClickHandled(actionItemData)
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        // The crystal snippet data is non-null here.
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(actionItemData)
    }

    override fun onCRType1ButtonClicked(catalogueRecommendationData: ZCatalogueRecommendationSnippetType1?) {
        // The catalogue recommendation data may be null.
        snippetInteractionProvider.onCRType1ButtonClicked(catalogueRecommendationData)
    }

    /**
     * Returns the provider's nullable answer; a null passes back unchanged.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? =
        snippetInteractionProvider.onCRType1IsMaxItemsCountReached()

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?) {
        // Stepper events for this catalogue recommendation type, here and below, carry only the
        // item.
        snippetInteractionProvider.onCRType1MaxCountReached(item)
    }

    override fun onCRType1StepperDecrementClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(item)
    }

    override fun onCRType1StepperIncrementClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(item)
    }

    override fun onCRType1StepperIncrementFailedClicked(item: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(item)
    }

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?) {
        // Views of the item are reported, not counted here.
        snippetInteractionProvider.onCRType1Viewed(item)
    }

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?) {
        // The calculation item may be null.
        snippetInteractionProvider.onCalculationItemClick(item)
    }

    override fun onCampaignTabAnimationFinished(item: TabSnippetItemDataType8?) {
        // Tab animation completion passes the tab item.
        snippetInteractionProvider.onCampaignTabAnimationFinished(item)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        // All three arguments, the tracking source included, go on in order.
        snippetInteractionProvider.onCarouselBottomRightTagClicked(actionItemData, data, trackingSource)
    }

    override fun onCarouselCloseIconClicked(
        actionData: ActionItemData?,
        zCarouselGalleryRvData: ZCarouselGalleryRvData?
    ) {
        // The close action and the gallery data pass together.
        snippetInteractionProvider.onCarouselCloseIconClicked(actionData, zCarouselGalleryRvData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        universalRvData: UniversalRvData?
    ) {
        // The gallery action passes with a generic UniversalRvData.
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(actionItemData, universalRvData)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // The gallery item is non-null here.
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        // The viewed gallery may be null.
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        // No data arrives with a carousel touch.
        snippetInteractionProvider.onCarouselTouch()
    }

    override fun onCarouselType9ItemRatingClicked(feedback: Int, actionItemData: ActionItemData?) {
        // feedback is an Int passed unchanged with the action.
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(feedback, actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        // Cart item taps pass nullable action data; the five type 1 callbacks here differ only in
        // which part was touched.
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(data)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        // Stepper changes do not alter any count held by this class.
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        // The payment change action goes on as given.
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    override fun onCheckBox3Tapped(state: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
        // The checkbox state and the checkbox data pass together.
        snippetInteractionProvider.onCheckBox3Tapped(state, checkBoxData)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        // Delivery instruction data may be null.
        snippetInteractionProvider.onCheckboxClick(data)
    }

    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        customNote: String?,
        customNoteApiCallBack: ApiCallCallback?
    ) {
        // The custom note and its callback pass through; the callback is handed on, not called
        // here.
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, customNote, customNoteApiCallBack)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        // Checkbox state changes pass only the action.
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
        // Checkout taps carry nullable action data.
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        // Triggered click actions are not resolved here.
        snippetInteractionProvider.onClickActionTriggered(actionItemData)
    }

    override fun onCollapsibleItemClicked(buttonRendererData: ZCollapsibleButtonRendererData?) {
        // The collapsible button data may be null.
        snippetInteractionProvider.onCollapsibleItemClicked(buttonRendererData)
    }

    override fun onCollectionsInteracted(data: Any?, header: Int) {
        // header is an Int passed with the untyped data.
        snippetInteractionProvider.onCollectionsInteracted(data, header)
    }

    override fun onComplete() {
        // onComplete carries no data.
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        // The share snippet data may be null.
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        // The counter button data may be null.
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        // Coupon taps pass the coupon data.
        snippetInteractionProvider.onCouponSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        // The three crystal header banner callbacks here each pass nullable action data.
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        // clickAction is non-null here while the snippet data may be null.
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        // Toggle states of the offer snippet are not stored here.
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // The crystal data is non-null.
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        // The review data, snippet and rating pass in that order.
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        // Same argument shape as the star bar, with action data first.
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        // Right icon taps pass nullable action data.
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        // Image taps on crystal type 10 pass action data.
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        // Type 11 data may be null.
        snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        // Crystal type 5 taps, here and below, go straight through.
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, shouldExpand: Boolean?) {
        // shouldExpand may be null.
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, shouldExpand)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        // The action data is non-null here.
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        // Crystal type 6 callbacks in this group each pass a single argument, except the right
        // item one.
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType6?) {
        // The action and the snippet both pass to the provider.
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        // Crystal type 9 taps pass nullable action data.
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(feedback: Int, actionItemData: ActionItemData?) {
        // Feedback as an Int passes with the action.
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(feedback, actionItemData)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
        // The crystal data may be null here, unlike the type 1 click above.
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        // Crystal V2 type 2 taps pass nullable action data.
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        // Video snippet taps carry only action data.
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, customVH: ZTipPillViewData?, data: TipsSnippetDataType3?) {
        // The focus flag, pill view data and tips snippet data go on together; no focus state is
        // kept here.
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, customVH, data)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, customVH: ZTipPillViewData?, data: TipsSnippetDataType3?) {
        // Same three-argument shape as the edit text focus change above.
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, customVH, data)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        // Custom icon taps pass nullable action data.
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        // The id is non-null here.
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    override fun onDateRangePositiveButtonClicked(id: String, year: String?, month: String?) {
        // year and month arrive as nullable strings, unparsed.
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id, year, month)
    }

    override fun onDetailPageAnimationCompleted() {
        // No data comes with the animation end.
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onDropdownItemClicked(formFieldType2: FormFieldDataType2?, data: ActionItemData?) {
        // The form field and action data pass together.
        snippetInteractionProvider.onDropdownItemClicked(formFieldType2, data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        // Edit button taps pass nullable action data.
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onEndContainerClicked(actionItemData: ActionItemData?, horizontalRv: HorizontalListProvider?) {
        // The HorizontalListProvider passes along with the action.
        snippetInteractionProvider.onEndContainerClicked(actionItemData, horizontalRv)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        // ButtonData is non-null here.
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onErrorStateChanged(hasErrors: Boolean) {
        // Error state is not kept in this view model.
        snippetInteractionProvider.onErrorStateChanged(hasErrors)
    }

    override fun onExpandCollapseTriggered(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        // The offer data may be null.
        snippetInteractionProvider.onExpandCollapseTriggered(crystalOfferSnippetData)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        // Expandable form taps pass the form data.
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        // Right button taps pass nullable action data.
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        // Expandable text taps pass the type 6 data.
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    override fun onFavInteracted(data: Any?, header: Int) {
        // Same shape as onCollectionsInteracted: untyped data plus an Int.
        snippetInteractionProvider.onFavInteracted(data, header)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        // Favourite taps pass type 38 data.
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, feedbackType: Int?) {
        // feedbackType is a nullable Int.
        snippetInteractionProvider.onFeedbackButtonClicked(actionItemData, feedbackType)
    }

    override fun onFilterSnippetItemClicked(uniVersalRvData: BaseFilterItem?) {
        // The filter item may be null.
        snippetInteractionProvider.onFilterSnippetItemClicked(uniVersalRvData)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        // Filter type 1 taps pass the filter data.
        snippetInteractionProvider.onFilterType1Clicked(data)
    }

    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, tag: String?) {
        // The tag may be null.
        snippetInteractionProvider.onFilterType1RadioBoxClicked(radioItemData, tag)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        // Right button taps on filter type 1 pass action data.
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        // isChecked passes with the filter data.
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        // The crystal type 2 data is non-null.
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        // Focus changes pass only the flag.
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onFooterType3Clicked(icon: ActionItemData?) {
        // Footer taps pass nullable action data under the name icon.
        snippetInteractionProvider.onFooterType3Clicked(icon)
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        // inputFieldText is a CharSequence and the view may be null; both pass unchanged.
        snippetInteractionProvider.onFormActionButtonClicked(data, inputFieldText, view)
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
        // The focus flag is passed as given.
        snippetInteractionProvider.onFormFieldType2FocusClear(isFocused)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean) {
        // Phone number focus is not tracked here.
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(isFocused)
    }

    override fun onFormFieldType2SnippetInteracted(formFieldType2: FormFieldDataType2?, actionItemData: ActionItemData?, filledFields: List<ActionItemData>?) {
        // filledFields is a nullable list forwarded as is.
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(formFieldType2, actionItemData, filledFields)
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, isFocused: Boolean) {
        // Non-null root and TextBoxSnippet views pass through with the focus flag.
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocused)
    }

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {
        // Form field type 3 data may be null.
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(data)
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
        // The form data may be null.
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(data)
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        // PlaybackInfo is non-null and passes with the video data.
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onGiftCardsTransactionClicked(itemData: TransactionItemData?) {
        // Transaction item data may be null.
        snippetInteractionProvider.onGiftCardsTransactionClicked(itemData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        // Header type 6 and 7 bottom button taps each pass their header data.
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {
        // Header type 9 bottom container taps pass the header data.
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?) {
        // The right button data may be null.
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData)
    }

    override fun onCues(cueGroup: CueGroup) {
        // Do nothing
    }

    override fun onEvents(player: Player, events: Player.Events) {
        // Do nothing
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // Do nothing
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // Do nothing
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: HorizontalListProvider,
        view: View?,
    ) {
        // The impression passes the rail data and a nullable view.
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?) {
        // The button data and the id, both nullable, go on together.
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, id)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        // Info rail type 9 passes only the button data.
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        // Info rail type 5 callbacks in this group each pass the rail data.
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?) {
        // Image text type 1 through 10 click callbacks below each pass their own nullable snippet
        // data.
        snippetInteractionProvider.onImageTextType1Click(data)
    }

    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?) {
        // The V2 variants are separate provider calls from the plain ones.
        snippetInteractionProvider.onImageTextType1V2Click(data)
    }

    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(data)
    }

    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(data)
    }

    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(data)
    }

    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(data)
    }

    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(data)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
    }

    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(data)
    }

    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(data)
    }

    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(data)
    }

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(data)
    }

    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(data)
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // The bottom button tap passes the type 10 data.
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        // Type 32 data is non-null in these three callbacks.
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        // Type 33 data is non-null here.
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        // Type 34 data is non-null here.
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        // The bottom container data is non-null.
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        // Header type 3 data may be null.
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        // Header type 2 taps and right button taps are separate calls.
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        // Header type 4 data is non-null.
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {
        // Share button data may be null.
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(data)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        // Action and tracking source pass together.
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        // The action data is non-null here.
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        // Right icon taps pass nullable action data.
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        // Icon text taps pass nullable action data.
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    override fun onImageVideoSnippetMuteIconClick(snippetActionData: Boolean) {
        // The parameter named snippetActionData is a Boolean and goes on unchanged.
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(snippetActionData)
    }

    override fun onImageVideoSnippetSnippetClick(item: ImageVideoPlayerSnippetData?) {
        // Player snippet data may be null.
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(item)
    }

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?) {
        // Type 5 data may be null.
        snippetInteractionProvider.onImageTextType5Click(data)
    }

    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, itemView: WeakReference<View>?) {
        // The item view arrives as a WeakReference and is passed on as one; no strong reference is
        // taken here.
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, itemView)
    }

    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?) {
        // V2 type 10 data may be null.
        snippetInteractionProvider.onImageTextType7V10ActionClick(data)
    }

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?) {
        // Type 17 data may be null.
        snippetInteractionProvider.onImageTextType17Click(data)
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        // Type 16 data is non-null here.
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        // Tab changes pass the rail item data.
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?) {
        // Type 23 data may be null.
        snippetInteractionProvider.onImageTextType23Click(data)
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        // Type 26 taps and views are separate calls.
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
    }

    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?) {
        // Type 30 taps, right button taps and right icon taps are three separate calls.
        snippetInteractionProvider.onImageTextType30Click(data)
    }

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(data)
    }

    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    override fun onImageTextType43ButtonClick(
        actionItemData: ButtonData?,
        data: ImageTextSnippetDataType43?
    ) {
        // The button data and snippet data pass together.
        snippetInteractionProvider.onImageTextType43ButtonClick(actionItemData, data)
    }

    override fun onImageTextType43Click(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType43?
    ) {
        // The click action and snippet data pass together.
        snippetInteractionProvider.onImageTextType43Click(clickAction, data)
    }

    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        clickActionPayload: Map<String, List<UniversalRvData>>?
    ) {
        // The payload maps strings to lists of UniversalRvData and goes on unchanged.
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionItemData, clickActionPayload)
    }

    override fun onInfoRailType17ItemClicked(actionItemData: ActionItemData?, clickActionPayload: Map<String, Any>?) {
        // The payload is a nullable map of String to Any.
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionItemData, clickActionPayload)
    }

    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?) {
        // Type 22 data may be null.
        snippetInteractionProvider.onImageTextType22Click(data)
    }

    override fun onHorizontalRVItemInteraction(key: String?, data: HorizontalListProvider?) {
        // The key may be null.
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, data)
    }

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData?) {
        // Bottom tag taps pass nullable action data.
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(actionData)
    }

    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?) {
        // Types 41, 42, 31 and 11 each pass their own nullable data.
        snippetInteractionProvider.onImageTextType41Click(data)
    }

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(item)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        // Button taps on type 33 pass action data.
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        // Type 35 data may be null.
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        // List action taps and views are separate calls.
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?) {
        // The three V2 type 15 callbacks differ only in which part was tapped.
        snippetInteractionProvider.onImageTextType15V2ActionClick(data)
    }

    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(data)
    }

    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(data)
    }

    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?) {
        // V2 type 14 right action taps and impressions pass the same data type.
        snippetInteractionProvider.onImageTextType14V2RightActionClick(data)
    }

    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // Type 33 data is non-null here.
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onInfoRailType7BottomViewClick(snippetItem: V2RestaurantCardDataType4?) {
        // Restaurant card data may be null.
        snippetInteractionProvider.onInfoRailType7BottomViewClick(snippetItem)
    }

    override fun onImageTextType18Impression(snippetItem: ImageTextSnippetDataType18?) {
        // Type 18 impressions pass nullable snippet data.
        snippetInteractionProvider.onImageTextType18Impression(snippetItem)
    }

    override fun onImageTextType25Click(snippetItem: ImageTextSnippetDataType25?) {
        // Type 25 data may be null.
        snippetInteractionProvider.onImageTextType25Click(snippetItem)
    }

    override fun onImageTimerSnippetType1Clicked(snippetItem: ActionItemData?) {
        // Timer snippet taps pass nullable action data.
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(snippetItem)
    }

    override fun onImageTextSnippet55BottomButtonClicked(snippetItem: ZV2ImageTextSnippetDataType55?) {
        // Type 55 bottom and right button taps pass the same data type.
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(snippetItem)
    }

    override fun onImageTextSnippet55RightButtonClicked(snippetItem: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(snippetItem)
    }

    override fun onImageTextType18OverlayImageClick(snippetItem: ImageTextSnippetDataType18?) {
        // Overlay image taps pass type 18 data.
        snippetInteractionProvider.onImageTextType18OverlayImageClick(snippetItem)
    }

    override fun onImageTextType21Click(snippetItem: ImageTextSnippetDataType21?) {
        // Type 21 clicks and impressions are separate calls.
        snippetInteractionProvider.onImageTextType21Click(snippetItem)
    }

    override fun onImageTextType18Click(snippetItem: ImageTextSnippetDataType18?) {
        // Type 18 clicks pass nullable data.
        snippetInteractionProvider.onImageTextType18Click(snippetItem)
    }

    override fun onImageTextType21Impression(snippetItem: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(snippetItem)
    }

    override fun onImageTextType22Impression(snippetItem: ImageTextSnippetDataType22?) {
        // Type 22 impressions pass nullable data.
        snippetInteractionProvider.onImageTextType22Impression(snippetItem)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // Cross, top right and impression callbacks for type 33 all pass non-null data.
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        // Info type 7 button data may be null.
        snippetInteractionProvider.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        // The params arrive as a nullable string.
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?) {
        // Interactive type 2 taps and right image taps pass the same data type.
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(snippetData)
    }

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(snippetData)
    }

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?) {
        // Interactive type 3 data may be null.
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(snippetData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(snippetData: ActionItemData?) {
        // Dropdown taps pass nullable action data.
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(snippetData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(snippetData: ActionItemData?) {
        // Interactive type 4 dropdown taps pass action data.
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(snippetData)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType6?,
    ) {
        // Click action and type 6 data pass together.
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(clickAction, data)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType6?,
    ) {
        // Toggle taps pass the same pair of arguments.
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(clickAction, data)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        checkValue: Boolean,
        checkBoxClickAction: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        // Check value, action and type 7 data pass in order.
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(checkValue, checkBoxClickAction, data)
    }

    override fun onInteractiveType7SliderPointSelected(
        pointValue: Int,
        clickAction: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        // pointValue is an Int passed with the action and data.
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(pointValue, clickAction, data)
    }

    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        data: InteractiveSnippetDataType7?,
    ) {
        // The click action is non-null here.
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, data)
    }

    /**
     * Loading changes from the player are ignored.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    /**
     * Playing changes from the player are ignored.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onItemClicked(item: RailItemsData?) {
        // Rail item data may be null.
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onKnowMoreClicked(data: PromoApplyData, rvData: UniversalRvData) {
        // Both the promo data and the row data are non-null.
        snippetInteractionProvider.onKnowMoreClicked(data, rvData)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        // The crystal data is non-null.
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Overrides a deprecated player callback with an empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        // The action data provider may be null.
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * Seek limits from the player are ignored.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, type: String?) {
        // The icon action and a type string pass together.
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, type)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        // Header views pass nullable data.
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * Media item transitions are ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    /**
     * Media metadata changes are ignored.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        // Type 36 data may be null.
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Timed metadata from the player is ignored.
     */
    override fun onMetadata(metadata: Metadata) {

    }

    /**
     * Expression body: whatever the provider returns is returned, with the type inferred from it.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed() =
        snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        // Decrement taps pass the provider data.
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * Also an expression body, so any value the provider's method returns comes back from here.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?)=
        snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        // Stepper taps pass the provider data.
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        // The provider method name is spelled as shown, and views pass nullable data.
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        // The crystal type 2 data is non-null.
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        // Multi-image taps pass nullable action data.
        snippetInteractionProvider.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(item: ActionItemData?) {
        // Bottom tag taps pass nullable action data.
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(item)
    }

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) {
        // Multiline type 10, 11 and 12 clicks each pass their own nullable data.
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    override fun onMultilineButtonClicked(button: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        // The button action and multiline data pass together.
        snippetInteractionProvider.onMultilineButtonClicked(button, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        // Multiline type 1 data may be null.
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        // Multiline type 3 data may be null.
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        // Type 7 button 1 and button 2 taps are separate calls.
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(clickEvent: ButtonData?) {
        // The parameter clickEvent is button data.
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(clickEvent)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        // Multiline type 2 button and snippet taps are separate calls.
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        // Type 4 button data may be null.
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, muted: Boolean) {
        // Playback data and the muted flag pass together.
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, muted)
    }

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // The anchor view and nudge info are both non-null.
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        // Order history type 1 callbacks in this group pass either action data or the snippet
        // data.
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(item)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(item)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // Long presses on the title container pass the snippet data.
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(item: ButtonData?) {
        // Bottom left button data may be null.
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(item)
    }

    override fun onOrderHistoryType2ButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
    ) {
        // Item data and click action pass together.
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(item, clickActionData)
    }

    override fun onOrderHistoryType2HandleCLickAction(clickActionData: ActionItemData?) {
        // The click action may be null.
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickActionData)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
        newRating: Int,
    ) {
        // newRating is a non-null Int here.
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickActionData, newRating)
    }

    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        data: ActionItemData?,
        view: View?,
    ) {
        // id, action data and view may all be null.
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(
        item: OrderHistorySnippetType2BottomContainer?,
    ) {
        // Bottom container data may be null.
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?) {
        // Snippet taps and top container taps pass the same data type.
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickActionData: ActionItemData?,
    ) {
        // Item and click action pass together.
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(item, clickActionData)
    }

    override fun onOtpTextChange(start: Int, end: Int) {
        // start and end are passed as given.
        snippetInteractionProvider.onOtpTextChange(start, end)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        // The row data may be null.
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        // Timer type 3 data may be null.
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onPillClicked(item: GenericPillData?) {
        // Generic pill data may be null.
        snippetInteractionProvider.onPillClicked(item)
    }

    override fun onPillSnippetType1Clicked(item: PillSnippetType1Data?) {
        // Pill type 1 data may be null.
        snippetInteractionProvider.onPillSnippetType1Clicked(item)
    }

    override fun onPillSnippetType2Clicked(item: PillSnippetType2Data?, action: PillSnippetType2Tag?) {
        // Both the pill data and the tag, each nullable, pass through.
        snippetInteractionProvider.onPillSnippetType2Clicked(item, action)
    }

    override fun onPillSnippetType2InputFieldFocusChange(item: PillSnippetType2Data?) {
        // Input focus changes pass the pill data.
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(item)
    }

    override fun onPillSnippetType2TextChanged(item: PillSnippetType2Data?, text: String) {
        // text is non-null.
        snippetInteractionProvider.onPillSnippetType2TextChanged(item, text)
    }

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?,
    ) {
        // The view is non-null while the widget data may be null.
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        bottomButtonView: View?,
        tooltipData: ZTooltipDataContainer?,
    ) {
        // The button view and tooltip data may both be null.
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(bottomButtonView, tooltipData)
    }

    /**
     * Play-when-ready changes are ignored.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    /**
     * Playback parameter changes are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    /**
     * Playback state changes are ignored.
     */
    override fun onPlaybackStateChanged(state: Int) {

    }

    /**
     * Suppression reason changes are ignored.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * Player errors are neither logged nor surfaced here; logAndPrintException is not called.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    /**
     * Error changes, null included, are ignored as well.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    /**
     * Overrides a deprecated player callback with an empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    /**
     * Playlist metadata changes are ignored.
     */
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    /**
     * The deprecated one-argument discontinuity callback is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionSelected(selectedSegment: Int, pos: Int, data: ZTvSwitchDataWithEndText) {
        // Segment index, position and non-null switch data pass through.
        snippetInteractionProvider.onPositionSelected(selectedSegment, pos, data)
    }

    override fun onPreferenceCheckBoxClick(
        checkValue: Boolean,
        data: ActionItemData?,
        snippetDataType43: V3ImageTextSnippetDataType43?,
    ) {
        // Check value, action and type 43 data pass in order.
        snippetInteractionProvider.onPreferenceCheckBoxClick(checkValue, data, snippetDataType43)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        // Progress animation ends pass nullable data.
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        // Right button data may be null.
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        // Promo data may be null.
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    override fun onProviderCleared() {
        // This class does not clear its own live data in response.
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        // Radio button snippet callbacks below pass their own data, nullable for types 3, 7 and 9
        // and non-null for 4, 5 and 6.
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        // Snippet 8 callbacks take ZRadioButton9Data.
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingSelected(rating: Int, id: String?, clickActionData: ActionItemData?) {
        // Rating, id and click action pass in that order.
        snippetInteractionProvider.onRatingSelected(rating, id, clickActionData);
    }

    /**
     * A rendered first frame is ignored.
     */
    override fun onRenderedFirstFrame() {
        //no implementation required
    }

    /**
     * Repeat mode changes are ignored.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
        //no implementation required
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        // Subtitle taps and views pass the header data.
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        // Bottom item taps pass nullable action data.
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onResendOtpButtonClicked(
        data: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        // The resend action and its callback pass together.
        snippetInteractionProvider.onResendOtpButtonClicked(data, apiCallCallback)
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        // Tips data may be null.
        snippetInteractionProvider.onResetTipButtonClicked(type)
    }

    override fun onRestaurantClick(data: ZResCardBaseData?, imageData: ActionItemData?, nameData: ActionItemData?) {
        // Three pieces pass in order: card data, image action and name action.
        snippetInteractionProvider.onRestaurantClick(data, imageData, nameData)
    }

    override fun onRetryClicked() {
        // This retry goes to the provider and does not call fetchPageContent; only the error
        // overlay's own retry calls it.
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, dataPretty: ZTipPillViewData?) {
        // The action and the pill data pass together.
        snippetInteractionProvider.onRiderTipAmountClicked(data, dataPretty)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        // Section header data may be null.
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        // Right button taps and interactions are separate calls.
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        // The view is non-null.
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1?) {
        // The action and crystal data pass together.
        snippetInteractionProvider.onRightItemClicked(data, type)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        // The action and savings data pass together.
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        // Scratch card button taps and snippet taps pass the same data.
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        // Search bar taps pass nullable action data.
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(data)
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, apiCallCallback: ApiCallCallback?) {
        // The crystal type 2 data and its callback pass together.
        snippetInteractionProvider.onSecondButtonClicked(data, apiCallCallback)
    }

    /**
     * Seek-back increment changes are ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        //no implementation required
    }

    /**
     * Seek-forward increment changes are ignored.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        //no implementation required
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        // Share button taps pass nullable share data.
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * Shuffle mode changes are ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        //no implementation required
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        // Single image taps pass nullable action data.
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        // The extra data is non-null.
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * Skip-silence changes are ignored.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        //no implementation required
    }

    override fun onSlotSelectionMade() {
        // No data comes with a slot selection.
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        // Snackbar impressions pass nullable data.
        snippetInteractionProvider.onSnackbarType4SnippetImpression(type)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        // The type 37 data is non-null.
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        // Generic snippet taps pass nullable action data.
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        // Type 24 data may be null.
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        // Header taps pass nullable action data.
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        // Type 32 bottom, bottom right and main taps each pass nullable data.
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    override fun onSnippetType37Clicked(postbackParams: ActionItemData?, snippetData: ImageTextSnippetDataType37) {
        // The postback params may be null while the snippet data is non-null.
        snippetInteractionProvider.onSnippetType37Clicked(postbackParams, snippetData)
    }

    override fun onSnippetType37RightButtonClicked(
        postbackParams: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    ) {
        // Both arguments may be null here.
        snippetInteractionProvider.onSnippetType37RightButtonClicked(postbackParams, snippetData)
    }

    override fun onSnippetType37TimerEnd(postbackParams: ActionItemData?) {
        // Timer ends pass nullable postback params.
        snippetInteractionProvider.onSnippetType37TimerEnd(postbackParams)
    }

    override fun onSnippetType37ToggleButtonClicked(
        postbackParams: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        // The callBack function is handed to the provider, so whether and when it is invoked with
        // a Boolean depends on the provider.
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(postbackParams, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        // Action and type 48 data pass together.
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        // Snippet view taps pass nullable action data.
        snippetInteractionProvider.onSnippetViewClicked(data)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        // Staggered list item taps pass nullable action data.
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    override fun onStart() {
        // No lifecycle work happens in this class.
        snippetInteractionProvider.onStart()
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        // Stepper decrement and increment taps pass the same data type.
        snippetInteractionProvider.onStepperDecrementIconClicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        // Sub item button taps pass nullable action data.
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        // Subtitle button and icon taps are separate calls.
        snippetInteractionProvider.onSubtitleButtonClicked(data)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(data)
    }

    override fun onSuffixButtonClicked(actionData: TextData?) {
        // The suffix data is text data, nullable.
        snippetInteractionProvider.onSuffixButtonClicked(actionData)
    }

    /**
     * Surface size changes are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        //no implementation required
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        // The view is non-null.
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
        // Scroll data and the tab snippet may both be null.
        snippetInteractionProvider.onTab8ScrollStateChanged(snippet, data)
    }

    override fun onTabLayoutScrolled(position: Int) {
        // Only the position passes.
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, index: Int?) {
        // The index is a nullable Int.
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, index)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        // The tab snippet is non-null and the item nullable.
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        // Tag layout types 1, 2 and 3 each pass their own data.
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        // Text button taps pass nullable action data.
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        // Type 3 taps and button taps are separate calls.
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    override fun onTextChanged(text: String?) {
        // The text may be null.
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        // The view is non-null.
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(focused: Boolean) {
        // Focus flag only.
        snippetInteractionProvider.onTextFieldFocusChange(focused)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        // Parent taps pass the same arguments as text taps.
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        // The type 10 data is non-null.
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        // Type 13 data may be null.
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        // Type 15 callbacks below differ only in which part was tapped.
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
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

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, tooltip: String?) {
        // The tooltip text may be null.
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, tooltip)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        // Type 16, 21 and 22 callbacks pass nullable action data.
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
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

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(itemData: TextSnippetType3Data?) {
        // Type 3 data may be null.
        snippetInteractionProvider.onTextSnippetType3Click(itemData)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        // The action and its callback pass together.
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, apiCallCallback)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        // Type 5 taps pass nullable action data.
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(itemData: ZTextSnippetType9Data?, rating: Int) {
        // rating is a non-null Int.
        snippetInteractionProvider.onTextSnippetType9RatingChanged(itemData, rating)
    }

    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        // Root and textbox views are non-null.
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        // Ticket type 11 bottom button and snippet taps pass the same data.
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        // Ticket type 12 taps pass nullable data.
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        // Right tag taps pass action data.
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(itemData: TicketSnippetType3Data?) {
        // Ticket type 3 data may be null.
        snippetInteractionProvider.onTicketSnippetType3Click(itemData)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        // Ticket type 5 taps pass nullable action data.
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?) {
        // The view is non-null while id and icon data may be null.
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(id, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        // Ticket type 6 callbacks pass nullable data.
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        // Ticket type 7 taps pass action data.
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        // Ticket type 8 data may be null.
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        // Timer completion passes action data.
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        // Type 27 button and item taps pass the same data type.
        snippetInteractionProvider.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        // Type 28 data may be null.
        snippetInteractionProvider.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(item: ActionItemData?) {
        // Type 29 button taps pass action data.
        snippetInteractionProvider.onType29ButtonClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        // Type 29 data may be null.
        snippetInteractionProvider.onType29ItemClicked(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        // Type 38 data may be null.
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        item: ImageTextSnippetDataType36?,
        isOpen: Boolean
    ) {
        // Action, item and isOpen pass in order.
        snippetInteractionProvider.onType36ItemClicked(actionItemData, item, isOpen)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        // Increment, decrement and failed increment are separate calls.
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        // Type 38 decrement and failed increment pass nullable data.
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    override fun onType39ViewImpression(
        view: WeakReference<View>,
        item: ImageTextSnippetDataType39?
    ) {
        // The view arrives as a non-null WeakReference.
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        // Type 39 data may be null.
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        // The item and callback pass together.
        snippetInteractionProvider.onType39RightButtonClicked(item, callback)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        // Info taps pass nullable data.
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        // Type 40 data may be null.
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    override fun onType14ItemClicked(data: Any?) {
        // Untyped data, Any?, passes through.
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType7SnippetStepperIncrease(item: ZTextSnippetType7Data?) {
        // Stepper increase and decrease pass the same data type.
        snippetInteractionProvider.onType7SnippetStepperIncrease(item)
    }

    override fun onType7SnippetStepperDecrease(item: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(item)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        // Timer type 6 taps and tag taps pass nullable action data.
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerSnippetType8CountdownEnded(item: ActionItemData?) {
        // Countdown ends pass action data.
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(item)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        // Timer type 5 taps pass action data.
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        // Timer type 4 callbacks pass action data.
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        // Timer finishes pass nullable action data.
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        // V2 type 10 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        // V2 type 16 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {
        // V2 type 14 callbacks pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(type)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        // V2 type 17 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        // V2 type 30 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        // Button taps pass action data.
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?) {
        // V2 type 55 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        // V2 type 59 right button data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        // The vote data is non-null.
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        // Type 47 button taps pass action data.
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        // V2 type 43 taps pass action data.
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, fromLongPress: Boolean) {
        // fromLongPress passes with the type 23 data.
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, fromLongPress)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, fromLongPress: Boolean) {
        // Same pair of arguments as the click above.
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, fromLongPress)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        // Type 23 failed increments and decrements are separate calls.
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        // V2 type 46 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        // V2 type 59 callbacks pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        // V2 type 38 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        // Image data may be null.
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        // Footer icon taps pass action data.
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, emptyStateData: TabsEmptyStateData?) {
        // Tab data is non-null while the empty state may be null.
        snippetInteractionProvider.onTransactionTabSelected(tabData, emptyStateData)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        value: Boolean,
        view: View,
        subData: TipsSnippetDataType3?
    ) {
        // Flag, view and tips data pass in order.
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(value, view, subData)
    }

    override fun onTopRightCircularIconClicked(
        value: String?,
        anchorView: View,
        actionItemData: IconData?
    ) {
        // The anchor view is non-null.
        snippetInteractionProvider.onTopRightCircularIconClicked(value, anchorView, actionItemData)
    }

    override fun onTopRightIconClicked(value: String?, actionItemData: ActionItemData?) {
        // Value and action pass together.
        snippetInteractionProvider.onTopRightIconClicked(value, actionItemData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isChecked: Boolean) {
        // Pill data and checked flag pass together.
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isChecked)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        actionItemData: ActionItemData?
    ) {
        // Pill data and action pass together.
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, actionItemData)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isChecked: Boolean) {
        // Pill data and checked flag pass together.
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isChecked)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        data: TipsSnippetDataType3?
    ) {
        // Checked flag, action and tips data pass in order.
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, actionItemData, data)
    }

    override fun onTipsSnippetType3SuffixIconClicked(actionItemData: ActionItemData?) {
        // Suffix icon taps pass action data.
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(actionItemData)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, eventId: String?) {
        // The event id may be null.
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, eventId)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        // Apply taps pass pill data.
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2ToggleKeyboard(value: Boolean) {
        // Keyboard toggles pass the flag only.
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(value)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, eventId: String?) {
        // Tips type 1 callbacks below mirror the type 2 ones.
        snippetInteractionProvider.onTipsSnippetType1Click(data, eventId)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(value: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(value)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipRiderButtonClicked(value: Boolean?) {
        // The value is a nullable Boolean.
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    override fun onToggleInteracted(toggle: ToggleButtonData?, sourceId: String, data: View?) {
        // The source id is non-null.
        snippetInteractionProvider.onToggleInteracted(toggle, sourceId, data)
    }

    override fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data) {
        // Tooltip types 1 and 3 take non-null data, types 2 and 4 nullable data.
        snippetInteractionProvider.onTooltipSnippetType1Clicked(item)
    }

    override fun onTooltipSnippetType2Clicked(item: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(item)
    }

    override fun onTooltipSnippetType4Clicked(item: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(item)
    }

    override fun onTooltipSnippetType3Clicked(item: TooltipSnippetType3Data) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(item)
    }

    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        // Long clicks and clicks on timeline type 3 are separate calls.
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(type)
    }

    override fun onTimelineType3Clicked(type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(type)
    }

    override fun onTimelineType1RightIconClicked(
        rightIcon: ActionItemData?,
        data: TimelineDataType1?,
        isSelected: Boolean,
        tag: String?
    ) {
        // Four arguments pass in order: icon action, timeline data, selection flag and tag.
        snippetInteractionProvider.onTimelineType1RightIconClicked(rightIcon, data, isSelected, tag)
    }

    override fun onTimelineType3RightButtonClicked(rightButton: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onTimelineType3RightButtonClicked(rightButton)
    }

    override fun onTimelineType3RightIconClicked(
        rightIconData: TimelineData?,
        type: TimelineDataType3?
    ) {
        // Timeline data and type pass together.
        snippetInteractionProvider.onTimelineType3RightIconClicked(rightIconData, type)
    }

    override fun onTimelineType3CheckBoxClicked(
        typeData1: TimelineData?,
        typeData2: TimelineDataType3?
    ) {
        // Same pair of arguments under different names.
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(typeData1, typeData2)
    }

    override fun onTimelineType3InstructionEdit(
        instructionData: TimelineData?,
        type: TimelineDataType3?
    ) {
        // Instruction data and type pass together.
        snippetInteractionProvider.onTimelineType3InstructionEdit(instructionData, type)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        data: V2ImageTextSnippetDataType37?,
        value: ActionItemData?
    ) {
        // Data and value pass together.
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, value)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(itemData: ActionItemData?) {
        // Item data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(itemData)
    }

    override fun onToggleSnippetType1Toggled(item: ToggleSnippetDataType1?) {
        // Toggle data may be null.
        snippetInteractionProvider.onToggleSnippetType1Toggled(item)
    }

    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    /**
     * Timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * Track changes are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        // V2 type 60 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        callback: ApiCallCallback?,
    ) {
        // Button data and callback pass together.
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        // V2 types 63 and 64 pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(
        buttonAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {
        // Button action and type 65 data pass together.
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(buttonAction, type65Data)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        type65Data: ZV2ImageTextSnippetType65Data?,
    ) {
        // Click action and type 65 data pass together.
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, type65Data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        // V2 type 67 taps pass action data.
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
        // Position and type 67 data pass together.
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type69: V2ImageTextSnippetDataType69?) {
        // V2 type 69 view and stepper callbacks pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type69)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(type69: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type69)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type69: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type69)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        // V2 type 70 data may be null.
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        // V2 type 76 button and snippet taps pass the same data type.
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        // V2 type 79 callbacks below pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        // No data comes with the timer end.
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millisRemaining: Long,
        orderId: String?,
    ) {
        // millisRemaining is a Long passed with the id and optional order id.
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, millisRemaining, orderId)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        // V2 type 82 callbacks pass nullable data.
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(type82: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type82)
    }

    override fun onV2ImageTextType10RightAction2Click(type10: V2ImageTextSnippetDataType10?) {
        // V2 type 10 data may be null.
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type10)
    }

    override fun onV2Res10HeaderContainerClicked(clickAction: ActionItemData?) {
        // Header container taps pass action data.
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(clickAction)
    }

    override fun onV2Res10TopRightCircularIconClicked(
        footerId: String?,
        anchorView: View,
        bookmarkIcon: IconData?,
    ) {
        // Footer id, non-null anchor view and bookmark icon pass in order.
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(footerId, anchorView, bookmarkIcon)
    }

    override fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?) {
        // Top left image taps pass action data.
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(clickAction)
    }

    override fun onV2Res17TopRightCircularIconClicked(
        footerId: String?,
        anchorView: View,
        bookmarkIcon: IconData?,
    ) {
        // Same shape as the type 10 circular icon.
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(footerId, anchorView, bookmarkIcon)
    }

    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        // Res card type 8 callbacks pass nullable action data.
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    override fun onV2ResCardType8TimerComplete(timerMeta: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(timerMeta)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV2TextSnippetType83Interaction(type83: V2TextSnippetDataType83?) {
        // V2 type 83 data may be null.
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type83)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        // V2 type 84 data may be null.
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2Type13ItemClicked(clickedItem: V2ImageTextSnippetDataType13?) {
        // V2 type 13 data may be null.
        snippetInteractionProvider.onV2Type13ItemClicked(clickedItem)
    }

    override fun onV2Type13RightButtonClicked(
        rightButtonAction: ButtonData?,
        footerId: String?,
    ) {
        // Button data and footer id pass together.
        snippetInteractionProvider.onV2Type13RightButtonClicked(rightButtonAction, footerId)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        // V2 types 28 and 29 pass nullable data.
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(bookmarkIcon: IconData?) {
        // Bookmark icon data may be null.
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(bookmarkIcon)
    }

    override fun onV2Type68VideoStateChange(isExpanding: Boolean) {
        // The expanding flag passes alone.
        snippetInteractionProvider.onV2Type68VideoStateChange(isExpanding)
    }

    override fun onV2Type71ButtonClick(buttonAction: ActionItemData?) {
        // V2 type 71 button taps pass action data.
        snippetInteractionProvider.onV2Type71ButtonClick(buttonAction)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        // V2 type 71 data may be null.
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(type72: V2ImageTextSnippetDataType72?) {
        // V2 type 72 callbacks pass nullable data.
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type72)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type72: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type72)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type12Data: ZV3ImageTextSnippetDataType12?) {
        // V3 type 12 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type12Data)
    }

    override fun onV3ImageTextSnippetType15Click(type15: V3ImageTextSnippetDataType15?) {
        // V3 type 15 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type15)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type16: V3ImageTextSnippetDataType16?) {
        // V3 type 16 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type16)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isSuccess: Boolean,
    ) {
        // isSuccess passes with the type 21 data.
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, isSuccess)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        // Decrement and failed increment are separate calls.
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(type22: V3ImageTextSnippetDataType22?) {
        // V3 type 22 callbacks pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type22)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(action: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(action)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type22)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type22)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type22: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type22)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        // V3 type 24 callbacks pass action or snippet data.
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType24Click(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type24)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type24)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type24: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type24)
    }

    override fun onV3ImageTextSnippetType28Click(action: ActionItemData?) {
        // V3 type 28 taps pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(action)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonAction: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(buttonAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        // Icon data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isSuccess: Boolean,
    ) {
        // The item is non-null here, passed with isSuccess.
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isSuccess)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        // Decrement and failed increment pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        // Left and right button taps pass non-null items.
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isIncrement: Boolean,
    ) {
        // isIncrement tells the provider which stepper side fired.
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncrement)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        // V3 type 31 taps pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        type32: ZV3ImageTextSnippetDataType32?,
    ) {
        // Action and type 32 data pass together.
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(actionItemData, type32)
    }

    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        type32: ZV3ImageTextSnippetDataType32?,
    ) {
        // Same pair as the button callback above.
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionItemData, type32)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type32: ZV3ImageTextSnippetDataType32?) {
        // Stepper callbacks for type 32 pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type32)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type32: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type32)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type32: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(type32)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(type34Data: V3ImageTextSnippetType34Data?) {
        // Type 34 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(type34Data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        itemData: V3Type34BottomContainerItemData?,
        footerId: String?,
        view: View?,
    ) {
        // Item data, footer id and view pass in order.
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(
            itemData,
            footerId,
            view,
        )
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        itemData: V3Type34BottomContainerItemData?,
        footerId: String?,
    ) {
        // Item data and footer id pass together.
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(
            itemData,
            footerId,
        )
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        type34data: V3ImageTextSnippetType34Data?,
    ) {
        // Checked flag and type 34 data pass together.
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, type34data)
    }

    override fun onV3ImageTextSnippetType34Clicked(snippetData: V3ImageTextSnippetType34Data?) {
        // Type 34 callbacks below pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(snippetData)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(
        snippetData: V3ImageTextSnippetType34Data?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(snippetData)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, text: String?) {
        // The switch item is non-null.
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, text)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        // Tooltip taps pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        // V3 type 35 button taps pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        // V3 type 35 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        // V3 type 38 taps and icon taps pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        // V3 types 40 and 44 pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        // V3 type 41 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        // V3 type 45 data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        // V3 type 48 callbacks pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, flag: Boolean) {
        // flag passes with the type 49 data.
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, flag)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        // Decrement and failed increment are separate calls.
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(item: ActionItemData?, data: V3ImageTextSnippetDataType54?) {
        // Item and type 54 data pass together.
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(item, data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        // V3 types 66 and 67 pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        item: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    ) {
        // Item and type 6 data pass together.
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(item, data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        // V3 type 74 taps and views pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        // V3 type 77 callbacks pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        // V3 type 80 callbacks pass nullable data.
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
        // V3 type 81 taps pass action data.
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        // V3 type 82 callbacks pass nullable data.
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        // V3 type 8 callbacks pass button or action data.
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(data)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        // V3 type 26 callbacks pass action or snippet data.
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        // V3 type 47 taps pass action data.
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        // V3 type 50 callbacks pass action or snippet data.
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        // V3 type 51 callbacks pass action or snippet data.
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, flag: Boolean) {
        // flag passes with the type 51 data.
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, flag)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type60BottomButtonClicked(item: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        // Item and type 60 data pass together.
        snippetInteractionProvider.onV3Type60BottomButtonClicked(item, data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        // V3 type 60 taps pass action data.
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        // V3 type 71 taps pass action data.
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, isAdded: Int) {
        // isAdded arrives as an Int and goes on unconverted.
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, isAdded)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, isAdded: Int) {
        // Same argument shape as the collection callback above.
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, isAdded)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        // Video type 45 data may be null.
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        // The V4 type 17 data is non-null.
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)

    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        // V4 type 20 callbacks pass action data.
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        // V4 type 11 taps pass action data.
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        // V4 type 14 data may be null.
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        // V4 type 15 callbacks pass action data.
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
        // Button data may be null.
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        // V4 type 16 callbacks pass nullable data.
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
        // V4 type 18 callbacks pass nullable data.
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        // V4 type 19 callbacks pass action data.
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        // V4 type 23 callbacks pass action data.
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        // V4 type 4 data may be null.
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(data)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, providerId: String?) {
        // The provider id may be null.
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, providerId)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        // V4 type 7 data may be null.
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        // V4 type 9 callbacks pass nullable data.
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    override fun onVideoCarouselPositionChange(
        id: String?,
        isViewed: Boolean,
        currentVisibilityPercent: Long
    ) {
        // Visibility percent is a Long; the id may be null.
        snippetInteractionProvider.onVideoCarouselPositionChange(
            id,
            isViewed,
            currentVisibilityPercent
        )
    }

    override fun onVideoCarouselPositionUpdate(
        id: String?,
        shouldPost: Boolean,
        currentVisibilityPercent: Long
    ) {
        // Same shape as the position change, with shouldPost in place of isViewed.
        snippetInteractionProvider.onVideoCarouselPositionUpdate(
            id,
            shouldPost,
            currentVisibilityPercent
        )
    }

    override fun onVideoCompleted(url: String?, id: String?) {
        // Url and id may be null.
        snippetInteractionProvider.onVideoCompleted(url, id)
    }

    override fun onVideoEnded(url: String): Boolean {
        // Returns the provider's Boolean for the given url.
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoPlaybackEnded(url: String) {
        // The url is non-null.
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(
        id: ActionItemData?,
        data: ZVideoShowcaseSnippetData?
    ) {
        // Action and showcase data pass together.
        snippetInteractionProvider.onVideoShowcaseButtonClicked(id, data)
    }

    /**
     * Video size changes are ignored.
     */
    override fun onVideoSizeChanged(size: VideoSize) {

    }

    override fun onVideoSnippetType4Clicked(item: ActionItemData?, id: String?) {
        // Video type 4 taps and impressions pass the same arguments.
        snippetInteractionProvider.onVideoSnippetType4Clicked(item, id)
    }

    override fun onVideoSnippetType4Impression(item: ActionItemData?, id: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(item, id)
    }

    override fun onVideoSoundToggled(toggle: Boolean) {
        // The toggle flag passes alone.
        snippetInteractionProvider.onVideoSoundToggled(toggle)
    }

    override fun onVideoThresholdReached(player: ActionItemData?) {
        // The parameter named player is action data.
        snippetInteractionProvider.onVideoThresholdReached(player)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        data: ActionItemData?,
        item: ViewPagerSnippetType6Data?
    ) {
        // Action and type 6 data pass together.
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, item)
    }

    /**
     * Player volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Float) {

    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        // Accordion type 10 data may be null.
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        // Radio data and position pass together.
        snippetInteractionProvider.onZRadioButtonChecked(data, position)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // V2 type 20 data may be null.
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?) {
        // The view is non-null.
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        // V2 type 22 data may be null.
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        // Stepper increase and decrease pass type 27 data.
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        // V2 type 47 callbacks pass nullable data.
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        // The res card data is V2 type 2.
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        data: ButtonData?,
    ) {
        // Action and button data pass together.
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(actionItemData, data)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        // The view is non-null.
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        // V2 type 52 taps pass action data.
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        // Tag layouts 5 and 6 pass nullable data.
        snippetInteractionProvider.onZTagLayout5Clicked(data)
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(data)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        // The focus flag is a nullable Boolean.
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        // The action data is non-null.
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        // Container taps pass action data.
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        // Info rail type 18 callbacks pass nullable data.
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        // Expanded item data may be null.
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        // Toggle data may be null.
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?) {
        // Title and tooltip taps pass action data.
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        // Accordion type 17 data may be null.
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        // Slider data may be null.
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        // V2 type 45 data may be null.
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        // Button data may be null.
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        // Res card type 18 data may be null.
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        onFailActionUrl: String?,
    ) {
        // tabId is non-null; the fail action url may be null.
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, onFailActionUrl)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(
        tabId: String,
        onFailActionUrl: String?,
    ) {
        // Same tab id and url as the button callback.
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, onFailActionUrl)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        // V2 res type 12 callbacks pass action data, view or tooltip data.
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, data)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        // V3 type 10 taps pass action data.
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        // V3 type 12 data may be null.
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        // V3 type 13 callbacks pass action data.
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        // Checkbox type 6 data may be null.
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        // V2 res type 16 callbacks below pass action data.
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // The anchor view and nudge info are non-null.
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        // V2 res type 13 callbacks pass action or tooltip data.
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view, data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        // Card type 10 and 17 bottom buttons pass action data.
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?,
    ) {
        // The view is non-null.
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType19Clicked(
        data: V2ImageTextSnippetDataType19?,
        view: View?,
    ) {
        // Data and optional view pass together.
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        data: ActionItemData?,
        type19SnippetData: V2ImageTextSnippetDataType19?,
    ) {
        // Action and type 19 data pass together.
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data, type19SnippetData)
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        selectedTimeData: CalendarSnippetDataType1?,
        isPrevTimeSelection: Boolean,
        isSelectionChanged: Boolean,
    ) {
        // Date and three values pass in order: selected date, time data, previous-time flag and
        // selection-changed flag.
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, selectedTimeData, isPrevTimeSelection, isSelectionChanged)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        // Saving type 2 callbacks pass action data.
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        // Input type 3 timer ends pass action data.
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        // Checkbox type 3 callbacks pass action data.
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        // Checkbox type 5 data may be null.
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        // Suffix icon and snippet taps pass action data.
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        // Checkbox type 7 callbacks pass action data.
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZInputType5TextChanged(text: String?, data: ActionItemData?, type5Data: InputTextSnippetType5Data?) {
        // Text, action and input data pass in order.
        snippetInteractionProvider.onZInputType5TextChanged(text, data, type5Data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        // Text button type 6 callbacks pass action data.
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        // Ticket type 2 bottom buttons pass action or ticket data.
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        // Ticket type 1 data may be null.
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        // Checkbox type 6 toggles pass nullable data.
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZTextFieldType6PillClicked(position: Int?, data: TextFieldSnippetType6Data.PillData?) {
        // Position and pill data are both nullable.
        snippetInteractionProvider.onZTextFieldType6PillClicked(position, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        // Text field type 6 data may be null.
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
        // Checkbox type 4 data may be null.
        snippetInteractionProvider.onZCheckBoxType4Clicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        // Focus changes pass text field data.
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        type8Data: CheckboxSnippetType8Data?,
    ) {
        // Checked flag and type 8 data pass together.
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, type8Data)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        // Ticker data may be null.
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        // Info rail type 14 callbacks pass nullable data.
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        // V2 type 18 data may be null.
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    var interactor: BaseGenericBottomSheetInteractor? = null

    /**
     * Replaces the click action on the current bottom button and re-emits that same button object
     * so observers redraw with it. When there is no bottom button nothing is written, and null is
     * emitted.
     */
    override fun replaceBottomButtonClickAction(clickAction: ActionItemData) {
        bottomSheetData?.bottomButton?.clickAction = clickAction
        bottomButtonLD.value = bottomSheetData?.bottomButton
    }

    // Sends the page_success event only once per tracking data.
    fun trackImpression(trackingData: BaseTrackingData?) {
        // Null tracking data does nothing.
        trackingData?.let {
            // The isTracked flag makes this a one-shot per tracking object. Example: two
            // loadBottomSheetContent calls with the same GenericBottomSheetData send page_success
            // once.
            if (!it.isTracked) {
                // Both sends are skipped when UiLibBridge has no delegate, yet the object is still
                // marked as tracked below, so a later call on the same object will not send it
                // even once a delegate is set.
                if (UiLibBridge.delegate != null) {
                    TrackingProvider.TrackingProviderDefaults.trackEvent(
                        AnalyticsTrackingProvider(),
                        it, "page_success"
                    )
                }
                if (UiLibBridge.delegate != null) {
                    // A new AnalyticsTrackingProvider is created for each send.
                    AnalyticsTrackingProvider().dispatchTrackingData(it)
                }
                // Set only after the sends; if a send throws, the flag stays false.
                it.isTracked = true
            }
        }
    }

    override fun trackDismissEvent() {
        // Sends page_dismiss for the current sheet data on every call, with no isTracked check, so
        // repeated calls send repeated events. Nothing is sent when there is no sheet data or no
        // delegate.
        getBottomSheetData?.let {
            if (UiLibBridge.delegate != null) {
                TrackingProvider.TrackingProviderDefaults.trackEvent(
                    AnalyticsTrackingProvider(), it, "page_dismiss"
                )
            }
        }
    }

    open fun setBottomsheetHeightRatioLD(bottomsheetHeightRatioLD: MutableLiveData<Double?>) {
        // Replaces the LiveData object itself. Both load paths write to whichever instance the
        // field holds when they run, so the swap must happen before loading and observers must
        // attach to the new instance.
        this.bottomsheetHeightRatioLD = bottomsheetHeightRatioLD
    }

    override fun showToolTip(
        tag: String?,
        anchorView: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?
    ) {
        // All four arguments, the interaction listener included, pass in order.
        snippetInteractionProvider.showToolTip(tag, anchorView, toolTipDataContainer, tooltipInteraction)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        // Auto-scroll state is held by the provider, not here.
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    override fun setVoteApiHelperData(pair: Pair<ActionItemData, String>) {
        // Stores the pair as given; its non-null parts go into a field typed to allow nulls.
        this.voteApiHelperData = pair
    }

    override fun onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType25?) {
        // V3 types 25, 59 and 58 callbacks pass nullable data.
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59Clicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType58Clicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(zV3ImageTextSnippetData: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(zV3ImageTextSnippetData)
    }

    override fun pushTrackingEvent(eventName: String, colId: List<String>?) {
        // The event name and optional id list go to the provider.
        snippetInteractionProvider.pushTrackingEvent(eventName, colId)
    }

    private fun replacePage(url: String?, pageType: String?) {
    }

    /**
     * Open hook with an empty base body; subclasses decide what a back press does.
     */
    open fun onBackPressed() {

    }

    /**
     * Open hook with an empty base body for refresh; it does not call fetchPageContent.
     */
    open fun onRefresh() {

    }

    override fun titleButtonClicked(item: TitleRvData) {
        // This overload, taking TitleRvData, goes to the provider; the ActionItemData overload
        // below has an empty body and is not forwarded.
        snippetInteractionProvider.titleButtonClicked(item)
    }

    /**
     * Empty and not forwarded, so callers passing ActionItemData get no effect.
     */
    fun titleButtonClicked(actionData: ActionItemData?) {

    }

    override fun setImageZoomable(view: View) {
        // The view is non-null.
        snippetInteractionProvider.setImageZoomable(view)
    }

    override fun saveButtonState(
        isFleetSelected: Boolean,
        tipPillViewData: ZTipPillViewData?,
        isPureVegSelected: Boolean,
        b: Boolean
    ) {
        // All four arguments pass in order.
        snippetInteractionProvider.saveButtonState(isFleetSelected, tipPillViewData, isPureVegSelected, b)
    }

    override fun resolveClickAction(promoApplyData: PromoApplyData, actionItemData: ActionItemData?) {
        // Promo data is non-null and the action nullable.
        snippetInteractionProvider.resolveClickAction(promoApplyData, actionItemData)
    }

    override fun setCheckboxAnimationComplete(animationName: String?) {
        // The animation name may be null.
        snippetInteractionProvider.setCheckboxAnimationComplete(animationName)
    }

    override fun shouldAnimateCheckboxAnimation(animationName: String?): Boolean {
        // The animation name may be null; the provider's answer is returned.
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(animationName)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(isShowCheckBoxBottomContainerSizeChangeAnimation: Boolean) {
        // Writes the flag that hasShownCheckBoxBottomContainerSizeChangeAnimation reads, both
        // through the provider.
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(isShowCheckBoxBottomContainerSizeChangeAnimation)
    }

    override fun setShownPureVegFleetCheckboxAnimation(isShowPureVegFleetCheckboxAnimation: Boolean) {
        // Writes the flag that haveShownPureVegFleetCheckboxAnimation reads.
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(isShowPureVegFleetCheckboxAnimation)
    }

    override fun setShownSaveTipCheckboxAnimation(isShowSaveTipCheckboxAnimation: Boolean) {
        // Writes the flag that haveShownSaveTipCheckboxAnimation reads.
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(isShowSaveTipCheckboxAnimation)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        // Country code action data may be null.
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        // Instruction data may be null.
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        // Offer data may be null.
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShowBottomCheckboxAnimation: Boolean) {
        // Writes the flag that hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation reads.
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShowBottomCheckboxAnimation)
    }

    override fun trackRightIconClick(trackingData: IconData?, isSelected: Boolean) {
        // Icon data and selected flag pass together.
        snippetInteractionProvider.trackRightIconClick(trackingData, isSelected)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        // V3 types 53 and 46 pass nullable data.
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        zV3ImageTextSnippetData: V3ImageTextSnippetDataType43?
    ) {
        // Focus flag and type 43 data pass together.
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(
            hasFocus,
            zV3ImageTextSnippetData
        )
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, actionItemData: Any?) {
        // Both arguments are untyped, Any?, and forwarded unchecked.
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType57?) {
        // V3 type 57 callbacks pass nullable data.
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun showTooltip(
        anchorView: View,
        tooltipData: ZTooltipDataContainer
    ) {
        // showTooltip and showToolTip above are separate methods with different parameters; both
        // go to the provider.
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    override fun onZV3VideoTextSnippetType45Clicked(zV3VideoTextSnippetDataType4: ZV3VideoTextSnippetDataType45?) {
        // Video type 45 data may be null.
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(zV3VideoTextSnippetDataType4)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        selectAction: ActionItemData?,
        epochTimeStamp: String?
    ) {
        // The epoch timestamp arrives as a nullable string.
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(selectAction, epochTimeStamp)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        // V3 type 42 callbacks pass nullable data.
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(videoSnippetData: VideoSnippetDataType4?) {
        // Video type 4 data may be null.
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(videoSnippetData)
    }

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) {
        // V4 type 8 data may be null.
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)
    }

    override fun shouldAnimateCampaignTab(tabSnippetData: TabSnippetItemDataType8?): Boolean {
        // The provider's Boolean is returned.
        return snippetInteractionProvider.shouldAnimateCampaignTab(tabSnippetData)
    }

    override fun trackVideoShowcaseClicked(videoTrackingDataList: List<TrackingData>?, index: Long) {
        // The index is a Long.
        snippetInteractionProvider.trackVideoShowcaseClicked(videoTrackingDataList, index)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {
        // Bottom button taps pass action data.
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) {
        // V4 type 1 taps pass action data.
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(actionItemData: ButtonData?, position: Int?) {
        // The position is a nullable Int.
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(actionItemData, position)
    }

    override fun trackSoundToggle(data: BaseVideoData, fromState: Boolean, duration: Long) {
        // Video tracking calls below pass non-null video data with their durations and flags.
        snippetInteractionProvider.trackSoundToggle(data, fromState, duration)
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPlay(videoData: BaseVideoData, duration: Long, completionStatus: Long, hidden: Boolean, mute: Boolean) {
        snippetInteractionProvider.trackPlay(videoData, duration, completionStatus, hidden, mute)
    }

    override fun trackPause(videoData: BaseVideoData, duration: Long, completionStatus: Long, hidden: Boolean, mute: Boolean) {
        snippetInteractionProvider.trackPause(videoData, duration, completionStatus, hidden, mute)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(type43: V3ImageTextSnippetDataType43?, id: String?) {
        // Type 43 data and id pass together.
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type43, id)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type43: V3ImageTextSnippetDataType43?, type: String?, payload: KeyboardFooterPayload?) {
        // Type 43 data, type and payload pass in order.
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type43, type, payload)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, type43: V3ImageTextSnippetDataType43?, cardId: String?) {
        // Checked flag, type 43 data and card id pass in order.
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type43, cardId)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(viaDoneTapped: Boolean) {
        // The done flag passes alone.
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(viaDoneTapped)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(cardId: String?) {
        // The card id may be null.
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(cardId)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(type43: V3ImageTextSnippetDataType43?) {
        // Type 43 data may be null.
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type43)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        // Title taps pass action data.
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(actionItemData)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        // V3 type 37 data is non-null.
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
        // Text, view and non-null tooltip container pass in order.
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(text, view, toolTipDataContainer)
    }

    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?) {
        // V3 type 45 data may be null.
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(snippetData)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        // V3 type 33 callbacks pass action or snippet data.
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(zV3ImageTextSnippetData: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(zV3ImageTextSnippetData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(actionItemData)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(
        selectedRating: Int,
        actionItemData: ActionItemData?
    ) {
        // Rating and action pass in that order.
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(
            selectedRating,
            actionItemData
        )
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(zV4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        // V4 type 6 callbacks pass nullable data.
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(zV4ImageTextSnippetData)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(zV4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(zV4ImageTextSnippetData)
    }

    override fun onZV4ImageTextSnippetType6Clicked(zv4ImageTextSnippetData: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(zv4ImageTextSnippetData)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        // Pager item taps pass action data.
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {
        // Action and tab id are non-null; the id may be null.
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {
        // Tab id is non-null.
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, id)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        // Tracking data may be null.
        snippetInteractionProvider.trackAudioDeleted(trackingData)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?) {
        // Duration is a nullable Double.
        snippetInteractionProvider.trackAudioSaved(trackingData, duration)
    }

    override fun openSchedulingBottomSheetForV2Filters(
        apiCallActionData: ApiCallActionData?,
        listener: ModalMapProvider
    ) {
        // The listener is non-null.
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(apiCallActionData, listener)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, impressionIds: List<String?>?) {
        // Impression ids may be null.
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, impressionIds)
    }

    /**
     *  Updates the action text of the bottom button of generic bottomsheet
     *  with the given item count
     * @param identifierForItemCount Identifier String for item count
     * @param count Number of items through which the text has to be updated
     * @param identifierForPluralSuffix Identifier String for "s" , its plural
     */
    override fun updateBottomButtonText(identifierForItemCount: String, count: Int, identifierForPluralSuffix: String) {
        // Works from the stored template text, never the button's current text. Example with
        // identifiers [n] and [s] and the template Add [n] item[s]: count 3 gives Add 3 items,
        // count 1 gives Add 1 item, and count 0 removes the space and [n] to give Add item.
        var bottomEmittingData: String? = this.bottomButtonText
        // Count substitution applies only when the template holds the count identifier; otherwise
        // the template goes into the plural step unchanged.
        if (bottomButtonText != null && bottomButtonText!!.contains(identifierForItemCount)) {
            bottomEmittingData = if (count == 0) {
                // For zero the identifier is removed together with the space before it, then any
                // remaining bare occurrence is removed, so no double space is left where the count
                // stood.
                bottomButtonText?.replace(" $identifierForItemCount", "")?.replace(
                    identifierForItemCount,
                    ""
                )
            } else {
                // Every occurrence is replaced with the count in decimal.
                bottomButtonText?.replace(identifierForItemCount, count.toString())
            }
        }

        // The plural suffix becomes "s" for any count above one, and is dropped for zero and one.
        if (bottomEmittingData != null && bottomEmittingData.contains(identifierForPluralSuffix)) {
            // Runs even when the count identifier was absent, so a template holding only the
            // suffix identifier is still pluralised by count.
            bottomEmittingData = bottomEmittingData.replace(
                identifierForPluralSuffix,
                if (count > 1) "s" else ""
            )
        }

        // Publishes only when the text actually changes; the new text is written onto the current
        // button object, which is then re-emitted. With no bottom button nothing is written, and
        // null is emitted only when the computed text is non-null.
        if(bottomEmittingData != bottomSheetData?.bottomButton?.text) {
            bottomSheetData?.bottomButton?.text = bottomEmittingData
            bottomButtonLD.value = bottomSheetData?.bottomButton
        }
    }

    override  fun updateUiSnippet(universalRvData: UniversalRvData, response: SnippetResponseData?) {
        // Items that are not IdentifiableData are ignored, since the list is searched by id.
        val data = universalRvData as? IdentifiableData ?: return
        // The item's own id wins; the response's snippetConfig identifier is used only when the
        // item has none.
        val snippetId = data.id ?: response?.snippetConfig?.identifier
        // Finds the first list item that is IdentifiableData with an equal id, so a null snippetId
        // matches a list item whose id is also null. The result is null when no content has been
        // published.
        val index = pageContent.value?.indexOfFirst {
            (it is IdentifiableData && it.id == snippetId)
        }
        // An index of -1 means no match and null means no list; either ends the call without any
        // update.
        if (index != null && index != -1) {
            var finalData: UniversalRvData = universalRvData
            // Rebuild the snippet from the response when one is given
            if (response != null) {
                // When a delegate exists, the response is built into a fresh snippet and its first
                // item replaces the passed data; if building returns null or an empty list, the
                // passed data is used. The rebuilt snippet does not go through
                // applyCustomCurationSpacing.
                UiLibBridge.delegate?.let {
                    finalData =
                        it.buildTabSnippetDefaults(listOf(response))?.firstOrNull() ?: finalData
                }
            }
            // postValue lets this run from any thread; the update is delivered on the main thread
            // later, and the list held in pageContent is not changed.
            pageRvPayload.postValue(RvPayload.UpdateItemPayload(index, finalData))
        }
    }

    /**
     * The deprecated list-of-cues callback is ignored, like the cue-group one.
     */
    @Deprecated("")
    override fun onCues(cues: List<Cue>) {
    }

    /**
     * The three-argument discontinuity callback is ignored too.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    /**
     * Captures the two constructor arguments so a ViewModelProvider can create the view model with
     * them.
     */
    class Factory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not consulted: this always builds BaseGenericBottomSheetVMImpl and casts
         * it to T, so callers must ask for this class or one of its supertypes.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BaseGenericBottomSheetVMImpl(bottomSheetData, snippetInteractionProvider) as T
        }
    }
}
