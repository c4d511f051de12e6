/*
 * Turns the callbacks of snippets shown in lists into actions run against one host activity. The
 * activity is held only through a WeakReference and is used only while it is neither finishing nor
 * destroyed. Most callbacks take a click action out of their snippet data and send it down one of
 * two paths: straight to UiLibBridge.delegate.handleAction with the activity as context, or to the
 * click action handler that TagRegistry keeps under commonsKitTag, with the action-item-resolver
 * flow type. Secondary actions of the API call kind are instead posted with Retrofit to a URL
 * built from the kit tag's base URL. Many callbacks, the media player ones among them, have empty
 * bodies or fixed answers, so a host subclass overrides only those it needs; after
 * onProviderCleared empties the reference, every path that reads it does nothing.
 */
package com.zomato.android.zcommons.utils.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.android.zcommons.utils.CommonsUtils
import com.zomato.android.zcommons.utils.EmptyApiCallback
import com.zomato.android.zcommons.utils.NetworkHelperKt
import com.zomato.android.zcommons.init.CommonsEventSender
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

import java.lang.ref.WeakReference
import java.util.HashMap
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import androidx.media3.common.PlaybackException
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetTypeData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.rescards.CarouselResCardData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.TrackSelectionParameters
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import android.widget.ImageView
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * commonsKitTag selects both the registered click action handler and, for secondary API calls, the
 * base URL and Retrofit service. interactionSource is written into every deeplink bundle that
 * hitDeepLinkEvent builds. The activity argument is not stored as a plain field; it is wrapped in
 * a WeakReference at construction, so a caller can pass the live activity without this object
 * keeping it reachable.
 */
open class BaseCommonsSnippetInteraction(
    private val commonsKitTag: String,
    activity: FragmentActivity,
    private val interactionSource: String = "",
    private val pageType: String? = null,
    private val scrollToItemInteraction: AutoScrollCallback? = null
) : IBaseCommonSnippetInteractionProvider {
    /**
     * Bundle keys and event names shared with callers. hitDeepLinkEvent writes KEY_SNIPPET_TITLE,
     * KEY_SNIPPET_IMAGE_URL, KEY_INTERACTION_SOURCE and KEY_SNIPPET_ID into each deeplink bundle.
     * Changing any of these values changes the key under which the receiver of the bundle must
     * look.
     */
    companion object {
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val KEY_POST_BODY = "post_body"
        const val KEY_MESSAGE = "message"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        /**
         * The constant's name and its value differ: a receiver of the deeplink bundle finds the
         * snippet id under source_snippet_id, not under a key spelled like the constant.
         */
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"

        /**
         * Runs the action from the given context through UiLibBridge; a null action, or no
         * delegate, does nothing.
         */
        @JvmStatic
        fun launchActionItemData(context: Context, actionItem: ActionItemData?) {
            // @JvmStatic also puts a static launchActionItemData(Context, ActionItemData) on the
            // outer class. That method would have the same JVM name and descriptor as the private
            // instance method with those parameters, which is why the instance overload carries
            // @JvmName. Unlike the instance paths, this one needs only a context and no activity
            // reference, so it still works after onProviderCleared.
            actionItem?.let {
                UiLibBridge.delegate?.handleAction(context, actionItem, null)
            }
        }
    }

    /**
     * Only weakly reachable from here. Once the activity is collected, or cleared by
     * onProviderCleared, get() returns null, and every activity-bound callback becomes a no-op
     * instead of throwing.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * Returns the activity only when all three hold: it is still referenced, it is not finishing
     * and it is not destroyed. A finishing activity, one past finish() but not yet destroyed,
     * already yields null, so actions raised while the page is closing are dropped.
     */
    private fun getSafeActivity(): FragmentActivity? =
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    /**
     * Open, so a subclass can change how the activity is obtained for every callback that goes
     * through here. These include the order history long press, handleButtonClickInteraction, tag
     * layout 5 and the V2 type 22, 27, 40 and 74 callbacks. The block runs with the activity as
     * receiver, so this inside it is the activity, not the interaction.
     */
    open fun runWithActivity(action: FragmentActivity.() -> Unit) {
        getSafeActivity()?.action()
    }

    /**
     * The one place on the direct path that reaches UiLibBridge.delegate: every handleActionItem,
     * handleClickAction and launchActionItemData variant ends here. A null action or a missing
     * delegate makes the call do nothing and raises no error. The context is used as given, with
     * no finishing check of its own, so callers that pass an activity test it first.
     */
    private fun handleActionItemData(context: Context, actionItem: ActionItemData?) {
        actionItem?.let {
            UiLibBridge.delegate?.handleAction(context, actionItem, null)
        }
    }

    /**
     * Same as [handleActionItemData]; the name the forwarding methods use.
     */
    @JvmName("launchActionItemDataFromContext")
    private fun launchActionItemData(context: Context, actionItem: ActionItemData?) =
        handleActionItemData(context, actionItem)

    /**
     * Same as [handleActionItem]: runs the action from this interaction's activity, while it is
     * usable; the name the forwarding methods use.
     */
    private fun launchActionItemData(actionItem: ActionItemData?) = handleActionItem(actionItem)

    /**
     * Runs the action from this interaction's activity, while it is usable.
     */
    private fun handleActionItem(actionItem: ActionItemData?) {
        // Checks the activity before the delegate. With the activity gone the action is dropped
        // even if a delegate exists. For example, a tap that arrives after the page was destroyed
        // runs nothing.
        getSafeActivity()?.let { handleActionItemData(it, actionItem) }
    }

    /**
     * Same as [handleActionItem].
     */
    private fun handleClickActionData(actionItem: ActionItemData?) = handleActionItem(actionItem)

    /**
     * Same as [handleActionItem]; the activity is held only while it is usable.
     */
    private fun handleActionClickWithWeakReference(actionItem: ActionItemData?) = handleActionItem(actionItem)

    /**
     * Runs [block] with this interaction's activity, while it is usable.
     */
    private fun withActivity(block: (FragmentActivity) -> Unit) {
        // Used by callbacks that want the activity as a plain argument rather than as a receiver.
        // When getSafeActivity returns null, the block is never called.
        getSafeActivity()?.let(block)
    }

    /**
     * title, imageUrl and snippetId default to empty strings, not null. A call that gives only
     * data therefore writes empty values under those three keys, and it adds no deeplink action
     * parameters.
     */
    fun hitDeepLinkEvent(
        data: String?,
        title: String? = "",
        imageUrl: String? = "",
        snippetId: String? = "",
        deeplinkAction: DeeplinkActionData? = null
    ) {
        // A null or empty string stops here, before the activity is even looked up; no bundle is
        // built and nothing is sent.
        if (data.isNullOrEmpty()) {
            // nothing to open
        } else {
            // With the activity gone nothing is sent. Inside this apply the receiver is the
            // activity, so the this passed to handleDeeplink below is the activity, while the this
            // inside the Bundle apply is the bundle.
            getSafeActivity()?.apply {
                val deeplinkParams = Bundle().apply {
                    putString(KEY_SNIPPET_TITLE, title)
                    putString(KEY_SNIPPET_IMAGE_URL, imageUrl)
                    putString(KEY_INTERACTION_SOURCE, interactionSource)
                    putString(KEY_SNIPPET_ID, snippetId)
                    // Runs after the four fixed keys are written. Any key that
                    // CommonsUtils.addDeeplinkParams puts from the deeplink action therefore lands
                    // on the same bundle, and one with the same name as a fixed key replaces it,
                    // as Bundle puts do.
                    deeplinkAction?.let { CommonsUtils.addDeeplinkParams(this, it) }
                }
                // getCommunicator() is called at tap time, not when the interaction is built. The
                // bundle travels with the activity and the raw deeplink string.
                CommonsEventSender.getCommunicator().handleDeeplink(this, data, deeplinkParams)
            }

        }
    }

    /**
     * Not final. A subclass that overrides this changes every nullable handleClickAction forward
     * in the class, since each of them calls this once nulls are dropped. The base version goes
     * through handleActionItem, so it needs a usable activity and a delegate.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        handleActionItem(clickAction)
    }

    /**
     * Nullable form of [handleClickAction] for the snippet callbacks, whose click actions may be
     * missing; a null action is ignored.
     */
    @JvmName("handleNullableClickAction")
    private fun handleClickAction(clickAction: ActionItemData?) {
        // Kotlin allows overloads that differ only in nullability, but both would share one JVM
        // signature, so this overload is renamed with @JvmName. Calling handleClickAction(it) with
        // the non-null it selects the non-null override, not this method again, so there is no
        // recursion.
        clickAction?.let { handleClickAction(it) }
    }

    /**
     * Copies the subtitle text of an order history card to the clipboard. Nothing is copied when
     * the card has no subtitle text.
     */
    private fun FragmentActivity.copySubtitle(data: ZOrderHistorySnippetType1Data?) {
        // Reads through three nullable levels. A missing level, or an empty subtitle, stops the
        // copy before the clipboard is touched.
        val subtitle = data?.titleContainer?.subtitleData?.text
        if (subtitle.isNullOrEmpty()) return
        // The system service is cast with as?, so if it is not a ClipboardManager the method
        // simply returns without copying.
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The label is a fixed string. setPrimaryClip replaces whatever was on the clipboard with
        // the subtitle text alone.
        clipboard.setPrimaryClip(ClipData.newPlainText("CopiedTextLabel", subtitle))
    }

    /**
     * Runs the click action from the given activity or context; a null action is ignored.
     */
    private fun handleClickAction(context: Context, clickAction: ActionItemData?) =
        handleActionItemData(context, clickAction)

    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        // The interface gives no default here; a keyboard back press on a form field is left to
        // the host, like the other form callbacks.
    }

    /**
     * Empty: a type 5 accordion tap runs no action and records nothing in this base class, so any
     * handling must come from an override.
     */
    override fun handleAccordionSnippetType5Tap(accordionDataType5: AccordionSnippetDataType5?) {

    }

    /**
     * Both action item slots go through the single-argument handleClickActionEvent, that is,
     * through the handler registered for commonsKitTag rather than straight to the UiLibBridge
     * delegate.
     */
    override fun onActionItem1Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Empty, like the accordion taps of types 5, 7 and 15: the base class neither runs an action
     * nor keeps any state for them.
     */
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        //is implemented by the host
    }

    /**
     * Empty: the scratch card action given here is not run, whereas handleMastHeadClickAction
     * below does run the action it receives.
     */
    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        mastHeadData: MastHeadScratchCardDataType1?
    ) {

    }

    /**
     * Empty: exceptions passed to this callback are neither logged nor rethrown by the base class,
     * so they go no further unless a subclass overrides it.
     */
    override fun logAndPrintException(e: java.lang.Exception) {
    }

    /**
     * Empty: neither the action nor client is used, so a caller waiting on the callback for this
     * OTP button gets no call from this base class.
     */
    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
    }

    /**
     * Empty, like the OTP bottom button above: client is never called for the input type bottom
     * button.
     */
    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
    }

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?) {
    }

    /**
     * Passes only the string. hitDeepLinkEvent then writes empty strings for title, image URL and
     * snippet id, and no deeplink action parameters are added.
     */
    override fun fireDeeplink(dl: String?) {
        hitDeepLinkEvent(dl)
    }

    /**
     * The registry path. The handler is looked up by commonsKitTag on every call, so which handler
     * runs is decided at tap time; with none registered, nothing happens. The flow type is fixed
     * to the action item resolver for every caller. interfaceProvider, client (as apiCallback) and
     * view are forwarded as given.
     */
    override fun handleClickActionEvent(
        actionData: ActionItemData?,
        interfaceProvider: SnippetClickHandlerData?,
        client: ApiCallCallback?,
        listener: ActionClickCallback?,
        itemData: ClickTrackingData?,
        view: View?
    ) {
        val commonsClickActionHandler = TagRegistry.getClickActionHandler(commonsKitTag)
        // Unlike getSafeActivity, this only checks that the reference is not cleared; an activity
        // that is finishing or destroyed is still handed to the handler. The handler lookup above
        // runs first, even when the method then returns here.
        val activity = activityWeakReference.get() ?: return
        commonsClickActionHandler?.handleClickAction(
            clickAction = actionData,
            activity = activity, apiCallback = client,
            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, snippetClickHandlerData = interfaceProvider, view = view
        )
    }

    /**
     * The click of an action that comes with no click handler data, callback or view.
     */
    open fun handleClickActionEvent(actionData: ActionItemData?) =
        handleClickActionEvent(actionData, null, null, null, null, null)

    /**
     * Empty: there is nothing to cancel, since fetchOptionsData below starts no fetch in this base
     * class.
     */
    override fun cancelFetchOptionsData(actionData: ApiCallActionData?) {
        //do nothing
    }

    /**
     * The action goes through the open single-argument handleClickActionEvent. A subclass
     * overriding that method therefore also changes fireAction and the type 69 and type 77
     * callbacks that call it.
     */
    override fun fireAction(
        actionData: ActionItemData?,
        trackingData: BaseTrackingData?
    ) {
        handleClickActionEvent(actionData)
    }

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun handleAccordionSnippetType15Tap(accordionSnippetDataType15: AccordionSnippetDataType15?) {
        // implement by the host if they want to use it
    }

    /**
     * Reads the snippet's own click action. Unlike the direct path, the registry path does not
     * drop a null action: it is handed to the registered handler as null.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The right icon's action takes the same registry path as the snippet tap above.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(
        accordionSnippetDataType15: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    ) {
        // implement by the host if they want to use it
    }

    override fun onAccordionSnippetType12ItemClicked(itemDataType: ActionItemData?) {
        handleClickActionEvent(actionData = itemDataType)
    }

    override fun handleMastHeadClickAction(actionItemData: ActionItemData?, mastHeadHeaderData: UniversalRvData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        zV2ImageTextSnippetDataType27: ZV2ImageTextSnippetDataType27?
    ) {
        // Goes straight to the delegate with the activity as context rather than through the
        // registry handler, so a missing or unusable activity drops the tap.
        getSafeActivity()?.apply {
            handleActionItemData(this, actionItemData)
        }
    }

    /**
     * Empty, like the right button and expand toggle below; among the type 8 accordion callbacks,
     * only the title button runs its action.
     */
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isUserClick: Boolean?) {
        // implement by the host if they want to use it
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionData = actionItemData)
    }

    override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // runWithActivity supplies the activity as receiver, so this is the context given to the
        // delegate. onButtonClicked reaches here only after dropping null actions.
        runWithActivity {
            handleActionItemData(this, actionItemData)
        }
    }

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?) {
        // implement by the host if they want to use it
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        handleClickActionEvent(actionData = data)
    }

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?) {
        // A null button and a button without a click action both reach the registry handler as a
        // null action.
        handleClickActionEvent(actionData = buttonData?.clickAction)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {
        // implement by the host if they want to use it
    }

    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        // implement by the host if they want to use it
    }

    /**
     * Empty: no options are fetched and the dropdown host passed in is never called back from this
     * class.
     */
    override fun fetchOptionsData(view: DropdownSnippetHost?, data: ZDropdownLayoutData?, queryString: String?) {
        // implement by the host if they want to use it
    }

    override fun handleDropdownClick(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    /**
     * Empty, like handleVideoDurationTracking below: scroll and video duration events are not sent
     * from this base class.
     */
    override fun handleScrollEventTracking(
        trackingSource: TrackingSource?,
        currentSwipeDirection: SwipeDirection?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleV2ImageTextSnippetType16Tap(zv2ImageTextSnippetDataType16: ZV2ImageTextSnippetDataType16?) {
        // Takes the action from the snippet's actionItemData field. A null snippet still reaches
        // handleActionItemData, which then drops the null action.
        getSafeActivity()?.let { it ->
            handleActionItemData(it, zv2ImageTextSnippetDataType16?.actionItemData)
        }
    }

    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextSnippetDataType77: V2ImageTextSnippetDataType77?) {
        // The activity check only gates the call; the activity itself is not passed on. fireAction
        // then takes the registry path, whose own check only tests that the reference is set, so
        // the finishing and destroyed test is the one made here.
        getSafeActivity()?.let {
            fireAction(v2ImageTextSnippetDataType77?.clickAction, null)
        }
    }

    override fun handleV2ImageTextSnippetType69Interaction(type69Data: V2ImageTextSnippetDataType69?) {
        // No activity test of its own, so only the registry path's reference check applies to type
        // 69, unlike the type 77 callback above.
        fireAction(type69Data?.clickAction, null)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        // Hands back the snippet's own click action unchanged, and null for a null snippet. Being
        // an override in an open class, a subclass can return another action instead.
        return data?.clickAction
    }

    override fun changeZInputType4BottomButtonState(newState: Boolean) {
        // implement by the host if they want to use it
    }

    /**
     * Always true: every new selection of a type 4 radio button is accepted, whatever the value.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true

    override fun handlePreSelectedRadioButtonSnippet7(snippetData: ZRadioButton7Data?) {
        // implement by the host if they want to use it
    }

    /**
     * Empty, like handleKeyboardBackPressed: form field events are neither stored nor validated in
     * this base class.
     */
    override fun handleFormField(formField: FormFieldData) {

    }

    override fun handleOtpTypeBottomButton2ClickAction(
        actionData: ActionItemData?,
        client: ApiCallCallback?
    ) {
        // implement by the host if they want to use it
    }

    /**
     * Empty: the typed value, headers, log data and extra data go nowhere, and client is never
     * called for OTP text changes.
     */
    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        client: ApiCallCallback?,
        inputValue: String?,
        currentActiveInputCase: Int,
        headers: Map<String, Any>?,
        logData: BaseTrackingData?,
        extraData: Map<String, String>?
    ) {
        // implement by the host if they want to use it
    }

    override fun handleVideoDurationTracking(
        trackingSource: TrackingSource?,
        videoDuration: Int,
        videoTimeStamp: Long?
    ) {
        // implement by the host if they want to use it
    }

    /**
     * Empty: unlike most card taps in this class, a type 3 restaurant card action is not run here.
     */
    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    /**
     * Runs every secondary action of the provider in list order. An action whose data is an
     * ApiCallActionData is posted directly and goes through no click handler. Every other action,
     * a null entry included, takes the registry path. A null provider or a null list does nothing.
     */
    fun handleSecondaryClickActions(secondaryActionsProvider: SecondaryActionsProvider?) {
        secondaryActionsProvider?.let {
            it.secondaryClickActions?.forEach { clickAction ->
                if (clickAction?.actionData is ApiCallActionData) {
                    // url is a path appended to the kit's base URL below, not a complete URL.
                    val url = (clickAction.actionData as ApiCallActionData).url
                    val postParams = (clickAction.actionData as ApiCallActionData).postParams
                    val kitTag = commonsKitTag

                    // The request body has a single key, postback_params, holding the action's
                    // post params as they are.
                    val body = HashMap<String, Any?>()

                    body["postback_params"] = postParams

                    // Resolved from commonsKitTag for each action, so every secondary call made by
                    // this interaction uses the base URL registered for that tag.
                    val baseUrl: String? = NetworkHelperKt.resolveUrl(
                        kitTag
                    )
                    // Plain concatenation with no separator: a base of A/ and a url of b/c give
                    // A/b/c, so the slash between them must come from one of the two parts.
                    val completeUrl = "$baseUrl$url"

                    // createRetrofitService is called for each action. The call is enqueued rather
                    // than executed, so it does not block the caller, and its outcome goes to an
                    // EmptyApiCallback, so nothing in this class sees the response or an error.
                    RetrofitHelper.createRetrofitService(APIInterface::class.java, kitTag).callApiOnTap(completeUrl, body)
                        .enqueue(EmptyApiCallback())
                } else {
                    // Non-API actions take the registry path one at a time. A list holding an API
                    // action and then a deeplink posts the API call and then hands the deeplink to
                    // the handler, without waiting for the API reply.
                    handleClickActionEvent(clickAction)
                }
            }
        }
    }

    /**
     * From here, the interactive type 1 callbacks are empty: animation ends, button and radio
     * taps, and state updates are not recorded anywhere in this class.
     */
    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        animationEnd: String?,
        isLottie: Boolean
    ) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        // implement by the host if they want to use it
    }

    /**
     * Empty: no request count is kept in this base class.
     */
    override fun incrementMediaRequestCount() {
        // implement by the host if they want to use it
    }

    /**
     * Always true, like the type 4 check above: every new selection of a type 3 radio button is
     * accepted.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean = true

    /**
     * Always false, and setShownPureVegFleetCheckboxAnimation is empty, so this answer never turns
     * true in the base class. Every caller is told the animation has not been shown; a host that
     * wants it only once must override both methods.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false

    /**
     * Always false; setShownSaveTipCheckboxAnimation stores nothing, so the save tip animation is
     * reported as not shown on every query.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    /**
     * Always false, paired with the empty setShownCheckBoxBottomContainerSizeChangeAnimation, so
     * the size change animation is never reported as shown.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String) {
        // implement by the host if they want to use it
    }

    /**
     * Always false; setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation is empty, so the type
     * 43 bottom checkbox animation is never reported as shown.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        // implement by the host if they want to use it
    }

    override fun interactiveSnippetType1UpdateFallback(add: Boolean) {
        // implement by the host if they want to use it
    }

    override fun handleSelectionConfig(v2ImageTextSnippetType67Data: V2ImageTextSnippetType67Data?) {
        // implement by the host if they want to use it
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        // implement by the host if they want to use it
    }

    override fun handleInputTypeClickAction(actionData: ActionItemData?, client: ApiCallCallback?) {
        // implement by the host if they want to use it.
    }

    /**
     * Null: this class sets no throttle interval of its own, and what a null interval means is up
     * to the caller.
     */
    override fun getThrottledClickInterval(): Long? = null

    override fun onActionItemClicked(actionItemData: ActionItemData, passFeedback: Boolean) {
        // handleActionClickWithWeakReference is handleActionItem under another name, so this is
        // the direct delegate path with the full activity test.
        handleActionClickWithWeakReference(actionItemData)
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    /**
     * The bottom right, background button, action snippet and rating callbacks here all use the
     * same direct path, each running only the action it receives.
     */
    override fun onBottomRightButtonClicked(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        handleActionClickWithWeakReference(actionItemData)
    }

    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, rating: Int?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAddRattingSnippetType1RatingChanged(data: ActionItemData?, rating: Int?, comment: String?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        handleActionClickWithWeakReference(clickAction)
    }

    /**
     * Empty, like onKnowMoreClicked and onPromoCodeTapped further down: promo taps run nothing in
     * this base class.
     */
    override fun onApplyPromoClicked(promoData: PromoApplyData) {
    }

    /**
     * Empty: whatever the outcome, callback is never called, so a caller waiting on it gets no
     * answer from this base class.
     */
    override fun onAudioInstructionUpdated(
        isSuccess: Boolean,
        data: InstructionsV4Data?,
        text: String?,
        originalText: String?,
        callback: ApiCallCallback?
    ) {

    }

    /**
     * Empty: callback is not called here either, and the text is not sent anywhere.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, callback: ApiCallCallback?) {

    }

    /**
     * An expression body of Unit returns nothing and does nothing, the same as an empty block.
     */
    override fun onBottomButtonClickHandled(data: ActionItemData?) = Unit

    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkbox: ImageTextCheckBox3Data?, text: String?, callback: ApiCallCallback?) {

    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) = Unit

    override fun onEditButtonClick(data: ActionItemData?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) = Unit

    override fun onAudioPillCancelled(data: ActionItemData?) = Unit

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        // Checks the activity here and again inside handleActionItem through getSafeActivity. Both
        // tests are the same, so a tap passes only if the activity is referenced, not finishing
        // and not destroyed.
        activityWeakReference.get()
            ?.takeIf { it.isFinishing.not() && it.isDestroyed.not() }
            ?.let {
                handleActionClickWithWeakReference(data)
            }
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {

    }

    /**
     * Billboard page changes and clicks are empty, so a billboard tap runs no action here.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {

    }

    override fun onChangePaymentClicked(data: ActionItemData?) {

    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {

    }

    override fun onCheckoutClicked(data: ActionItemData?) = Unit

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // Looks up the action by the item's type string, and the data must also be of the matching
        // class. A type_16 item whose data is not an ImageTextSnippetDataType16 yields null and
        // nothing runs. type_31 reads actionitemData rather than clickAction, and unknown types
        // are ignored.
        when(item.type) {
            "type_12" -> (item.data as? ImageTextSnippetDataType12)?.clickAction
            "type_16" -> (item.data as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (item.data as? ImageTextSnippetDataType19)?.clickAction
            "type_31" -> (item.data as? ImageTextSnippetDataType31)?.actionitemData
            "type_32" -> (item.data as? ImageTextSnippetDataType32)?.clickAction
            "media_image_1" -> (item.data as? MediaSnippetType1Data)?.clickAction
            "crystal_type_1" -> (item.data as? CrystalSnippetDataType1)?.clickAction
            else -> null
        }?.let {
            // Tracking runs only when UiLibBridge.delegate is set, and before the action, so a tap
            // is tracked even when the action then finds no usable activity. The data is cast to
            // TrackingSource with as?, so data of another type is passed as null. A new
            // AnalyticsTrackingProvider is built for each tap.
            if (UiLibBridge.delegate != null) AnalyticsTrackingProvider().trackWithDataProvider(item.data as? TrackingSource)
            handleActionClickWithWeakReference(it)
        }
    }

    override fun onCarouselGalleryItemActionButtonClicked(clickAction: ActionItemData?, itemData: UniversalRvData?) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onCarouselCloseIconClicked(clickAction: ActionItemData?, itemData: ZCarouselGalleryRvData?) = Unit

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) = Unit

    override fun onCarouselBottomRightTagClicked(
        clickAction: ActionItemData?,
        itemData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) = Unit

    override fun onCarouselTouch() = Unit

    /**
     * The crystal header banner and video callbacks are empty: their actions are not run, unlike
     * the crystal snippet 1 taps further down.
     */
    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) = Unit

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) = Unit

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) = Unit

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) = Unit

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
    }

    /**
     * The catalogue recommendation callbacks are empty, and the max count query below answers null
     * rather than true or false.
     */
    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?) {

    }

    /**
     * Null: the base class gives no answer about the maximum count, so the caller decides how null
     * is treated.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return null
    }

    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?) {

    }

    override fun onCollectionsInteracted(collectionId: Any?, collectionType: Int) {}

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        // A null renderer data gives a null action, which the direct path drops.
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onComplete() = Unit

    /**
     * Public but not open, so subclasses cannot override it, and calling it does nothing.
     */
    fun onSnippetCarousel5GalleryViewed(position: Int, item: UniversalRvData?) {
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleActionClickWithWeakReference(data?.clickAction)
    }

    /**
     * From here, the callbacks with the media3 Player.Listener shape are empty: changes to
     * commands, tracks, timeline, loading and playback state are all ignored by this base class.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onMetadata(metaData: Metadata) {
    }

    override fun onTracksChanged(tracks: Tracks) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, feedback: Int?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onAudioAttributesChanged(attributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(id: Int) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: androidx.media3.common.Player.PositionInfo,
        newPosition: androidx.media3.common.Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        // buttonData itself is non-null, but its click action may still be null, which the direct
        // path drops.
        handleActionClickWithWeakReference(buttonData.clickAction)
    }

    override fun onErrorStateChanged(hasError: Boolean) {

    }

    override fun onClickActionTriggered(data: ActionItemData?) {

    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {

    }

    /**
     * Empty: the CueGroup form. The deprecated List<Cue> form further down is empty too, so cues
     * that arrive through either form are ignored.
     */
    override fun onCues(cueGroup: CueGroup) {

    }

    /**
     * The cart item callbacks are all empty: taps, buttons and stepper changes run nothing in this
     * base class.
     */
    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {

    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {

    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) = Unit

    override fun onCustomIconViewClicked(data: ActionItemData?) = Unit

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    ) = Unit

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    ) = Unit

    override fun onDateRangeNegativeButtonClicked(id: String) = Unit

    override fun onDateRangePositiveButtonClicked(id: String, startDate: String?, endDate: String?) = Unit

    override fun onEndContainerClicked(data: ActionItemData?, container: HorizontalListProvider?) {
        handleActionClickWithWeakReference(data)
    }

    /**
     * Empty: a timer type 2 button runs no action, whereas the type 4 and 5 timer callbacks
     * further down run theirs.
     */
    override fun onButtonClicked(data: ActionItemData?, itemData: TimerSnippetDataType2?) {
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onButtonShimmerAnimationPlayed(pos: Int) = Unit

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        handleActionClickWithWeakReference(data?.clickAction)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        handleActionClickWithWeakReference(data)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
    }

    /**
     * The crystal offer and crystal type 5 callbacks are empty; among the crystal snippets, only
     * the type 1 tap and rating view run their actions here.
     */
    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?) {
    }

    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
        handleActionClickWithWeakReference(clickAction)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        // data is non-null, so only a missing click action stops this tap.
        handleActionClickWithWeakReference(data.clickAction)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        rating: Int
    ) {
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?) {}

    override fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?) {

    }

    override fun onDetailPageAnimationCompleted() = Unit

    /**
     * All crystal type 6 callbacks are empty, the impression action included, so none of their
     * actions run here.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {

    }

    override fun onCrystalSnippetType6BottomButtonClicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6BottomContainerClicked(clickAction: ActionItemData?) {

    }

    override fun onCrystalSnippetType6RightItemClicked(
        clickAction: ActionItemData?,
        data: CrystalSnippetDataType6?
    ) {

    }

    override fun onCrystalSnippetType6StoryImageClicked(clickAction: ActionItemData?) {

    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) = Unit

    override fun onDropdownItemClicked(
        data: FormFieldDataType2?,
        clickAction: ActionItemData?
    ) = Unit

    override fun onAnimationComplete(tag: String?) = Unit

    override fun onCheckBox3Tapped(
        v: Boolean,
        data: ImageTextCheckBox3Data?
    ) = Unit

    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {}

    override fun onFavInteracted(collectionId: Any?, collectionType: Int) {
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        // The type 33 click goes through the non-final handleClickAction; the cross button,
        // impression and top right button callbacks below are empty.
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        // nothing here
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        handleClickAction(dataType16.clickAction)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        // The same test as getSafeActivity, written out; the activity it finds is also the context
        // handed to the delegate.
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    /**
     * The type 14 V2 right action is its button's action; the impression callback below is empty.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        handleClickAction(type?.button?.clickAction)
    }

    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        handleClickAction(type?.clickAction)
        // Runs after the primary action, which is dispatched first. The snippet doubles as the
        // SecondaryActionsProvider, and its secondary actions take the API or registry path, not
        // the direct path the primary action took. A null type runs neither.
        handleSecondaryClickActions(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        // V2 type 2 supplies its action through the lowercase actionitemData field.
        handleClickAction(type?.actionitemData)
    }

    override fun onHeaderType4Clicked(type: SnippetHeaderType4DataV2) {
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickAction(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        // Uses the second image's own action, not the snippet's; a snippet without a second image
        // gives null and nothing runs.
        handleClickAction(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        // Each type 32 part runs its own action: the snippet, its second image and its button,
        // each read from a different field.
        handleClickAction(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data.clickAction)
        }
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        // Only the bottom button of type 15 V2 runs an action; the action and right action
        // callbacks around it are empty.
        handleClickAction(type?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
    }

    /**
     * The form field callbacks from here are empty: focus changes and field interactions leave the
     * form untouched in this base class.
     */
    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        // Nothing
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        actionItemData: ActionItemData?,
        actionItemDataList: List<ActionItemData>?
    ) {
        // Nothing
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        // nothing here
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        // nothing here
    }

    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, inputFieldText: CharSequence, emailEditText: View?) {
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onHorizontalListActionClicked(type: ZHorizontalListActionData?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHorizontalListActionViewed(type: ZHorizontalListActionData?) {
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        // Three nullable levels: a header without a bottom container, or a container without a
        // right button, gives null, and nothing runs.
        handleClickAction(type?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        handleClickAction(type?.actionItemData)
    }

    /**
     * The type 55 bottom and right buttons are empty; only the snippet tap further down runs its
     * action.
     */
    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        handleClickAction(type?.bottomContainer?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(type: ButtonData?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHorizontalRVItemInteraction(source: String?, refProvider: HorizontalListProvider?) {
    }

    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
    }

    /**
     * The snippet's own click action or its button's; either is handled the same way.
     */
    override fun onImageTextType22ClickAction(clickAction: ActionItemData, isButtonClick: Boolean) {
        handleClickAction(clickAction)
    }

    override fun onHeaderType2RightButtonClicked(type: SnippetHeaderType2Data?) {
        // The right button's action is read only after the activity test passes, so with no usable
        // activity nothing is looked up.
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, type?.rightButton?.clickAction)
        }
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickAction(data?.clickAction)
    }

    override fun onImageTextType26ItemViewed(itemSnippetData: ImageTextSnippetDataType26?) {
    }

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        // Tracks the bottom button before the activity test, so the tap is tracked even when the
        // action is then dropped. A null tracking provider skips the tracking, not the action.
        AtomicLibInit.createTrackingProvider()?.let { trackingProvider ->
            trackingProvider.trackWithDataProvider(data?.bottomButton)
        }
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            launchActionItemData(it, data?.bottomButton?.clickAction)
        }
    }

    override fun onHeaderType2Clicked(type: SnippetHeaderType2Data?) {
        handleClickAction(type?.clickAction)
    }

    override fun onHeaderType3Clicked(type: SnippetHeaderType3Data?) {
        handleClickAction(type?.clickAction)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
    }

    /**
     * The image text type 18 and 21 callbacks are empty, so their taps run no action.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        // nothing
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        handleClickAction(type?.clickAction)
    }

    /**
     * The same path as onImageTextType23Click above; both callbacks run the snippet's click
     * action.
     */
    override fun onImageTextType23Clicked(data: ImageTextSnippetDataType23?) {
        handleClickAction(data?.clickAction)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        handleClickAction(type?.clickAction)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        handleClickAction(type?.clickAction)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        // Any BaseFilterItem is handled through its clickAction; a null item runs nothing.
        handleClickAction(item?.clickAction)
    }

    override fun onFilterType1RadioBoxClicked(
        data: FilterType1RadioItemData?,
        listName: String?
    ) {
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType7CheckBoxChanged(
        isChecked: Boolean,
        data: FilterDataType7?
    ) {
        // The same action runs whether the box was checked or unchecked; the checked state is not
        // passed on with it.
        handleClickAction(data?.clickAction)
    }

    override fun onFilterType1RightButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onImageTextType5Click(type5: ImageTextSnippetDataType5?) {
        handleClickAction(type5?.clickAction)
    }

    override fun onImageTextType6Click(type6: ImageTextSnippetDataType6?) {
        handleClickAction(type6?.clickAction)
    }

    override fun onImageTextType6V2Click(type6: ZV2ImageTextSnippetDataType6?) {
        // Goes through withActivity and launches the action item directly instead of
        // handleClickAction, so nothing is launched once the activity is gone or no longer active.
        withActivity {
            launchActionItemData(it, type6?.actionItemData)
        }
    }

    override fun onImageTextType7Click(type7: ImageTextSnippetDataType7?) {
        handleClickAction(type7?.clickAction)
    }

    override fun onImageTextType7V2Click(type7: ZV2ImageTextSnippetDataType7?) {
        withActivity {
            launchActionItemData(it, type7?.actionItemData)
        }
    }

    /**
     * The action comes from the type 10 right button, not from the snippet itself.
     */
    override fun onImageTextType7V10ActionClick(type10: V2ImageTextSnippetDataType10?) {
        handleClickAction(type10?.rightButton?.clickAction)
    }

    override fun onImageTextType8Click(type8: ImageTextSnippetDataType8?) {
        handleClickAction(type8?.clickAction)
    }

    override fun onImageTextType9Click(type9: ImageTextSnippetDataType9?) {
        handleClickAction(type9?.clickAction)
    }

    /**
     * Type 9 V2 runs its bottom button's action, not a snippet-level one.
     */
    override fun onImageTextType9V2Click(type9: V2ImageTextSnippetDataType9?) {
        handleClickAction(type9?.bottomButton?.clickAction)
    }

    override fun onImageTextType35Click(type35: ImageTextSnippetDataType35?) {
        handleClickAction(type35?.clickAction)
    }

    override fun onImageTextType30Click(type30: ImageTextSnippetDataType30?) {
        // Here, launchActionItemData(it, ...) goes straight to handleActionItemData with the
        // activity that withActivity found, so no second lookup runs.
        withActivity {
            launchActionItemData(it, type30?.clickAction)
        }
    }

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {}

    override fun onImageTextType30RightButtonClick(type30: ImageTextSnippetDataType30?) {
        withActivity {
            launchActionItemData(it, type30?.rightButton?.clickAction)
        }
    }

    override fun onImageTextType31Click(type31: ImageTextSnippetDataType31?) {
        handleClickAction(type31?.actionitemData)
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {}

    override fun onImageTextType3Click(type3: ImageTextSnippetDataType3?) {
        handleClickAction(type3?.clickAction)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        handleClickAction(type?.actionitemData)
    }

    override fun onImageTextType4Click(type4: ImageTextSnippetDataType4?) {
        handleClickAction(type4?.clickAction)
    }

    override fun onImageTextType5TopRightIconClick(
        clickAction: ActionItemData?,
        widgetViewRootRef: WeakReference<View>?,
    ) {
        handleClickAction(clickAction)
    }

    override fun onImageTextType41Click(type41: ImageTextSnippetDataType41?) {
        handleClickAction(type41?.clickAction)
    }

    override fun onImageTextType42Click(type42: ImageTextSnippetDataType42?) {
        handleClickAction(type42?.clickAction)
    }

    override fun onImageTextType43Click(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType43?,
    ) {
        handleClickAction(clickAction)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        data: ImageTextSnippetDataType43?,
    ) {
        // The button's action, not the type 43 snippet's; a button without an action runs nothing.
        handleClickAction(buttonData?.clickAction)
    }

    /**
     * Empty, whereas the type 16 filter item callback below runs its action.
     */
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        trackingData: Map<String, Any>?,
    ) {
    }

    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        trackingData: Map<String, List<UniversalRvData>>?,
    ) {
        handleClickAction(actionItemData)
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {}

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {}

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        handleClickAction(data?.clickAction)
    }

    override fun onInfoRailType10TabChanged(tabData: InfoRailType10ItemData?) {}

    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        itemData: InteractiveSnippetDataType6?,
    ) {
        // The toggle and item taps of interactive type 6 both run the action given, whatever
        // itemData holds.
        handleClickAction(actionData)
    }

    override fun onInteractiveSnippetType6ItemClicked(
        actionData: ActionItemData?,
        itemData: InteractiveSnippetDataType6?,
    ) {
        handleClickAction(actionData)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isPreferenceChecked: Boolean,
        widgetPosition: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
    }

    /**
     * Empty, like every interactive type 7 callback: even this non-null action is not run.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        type7: InteractiveSnippetDataType7?,
    ) {
    }

    override fun onInteractiveType7SliderPointSelected(
        interactiveSnippetSliderIndex: Int,
        data: ActionItemData?,
        itemData: InteractiveSnippetDataType7?,
    ) {
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {}

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        // Both actions run, primary first and then secondary, each only if present. Each goes
        // through the same activity test, so with the activity gone both are dropped.
        data?.clickAction?.let { handleClickAction(it) }
        data?.secondaryClickAction?.let { handleClickAction(it) }
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {}

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {}

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {}

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {}

    override fun onMediaHeaderWithUIConfigIconClicked(
        clickAction: ActionItemData?,
        iconValue: String?,
    ) {
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {}

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        // Only items of type image_text_snippet_type_1 are handled, and only when itemData really
        // is an ImageTextSnippetDataType1; every other type is ignored even if it carries an
        // action.
        if (item.type == "image_text_snippet_type_1") {
            handleClickAction((item.itemData as? ImageTextSnippetDataType1)?.clickAction)
        }
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onInstructionParamsUpdated(instructionParams: String?) {
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultilineButtonClicked(
        clickAction: ActionItemData?,
        data: MultilineTextSnippetDataType1?,
    ) {
        // The action passed in runs as given, with the activity that withActivity found.
        withActivity {
            launchActionItemData(it, clickAction)
        }
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {
        handleClickAction(actionData)
    }

    /**
     * Multiline type 3 runs its button's action; types 10 and 11 run the snippet's own action, and
     * type 12 is empty.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        handleClickAction(data?.button?.clickAction)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {}

    /**
     * Always true: the base class never refuses an add through the stepper.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean = true

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {}

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {}

    override fun onKnowMoreClicked(
        data: PromoApplyData,
        widgetData: UniversalRvData,
    ) {}

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    /**
     * Always false for any data; together with the empty decrement and tap callbacks, no stepper
     * change is handled in this base class.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean = false

    override fun onMaxQuantityAdded(data: ActionDataProvider?) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
        // Validates the tap after the action has been handed off, the reverse of
        // onTopRightButtonClicked, which validates first. With no tracking provider, only the
        // validation is skipped.
        AtomicLibInit.createTrackingProvider()?.validateTrackingType("tap")
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, key: String?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultiImageClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingData: TrackingSource?) {
        handleClickAction(actionItemData)
    }

    /**
     * Only the right image's own action runs here; the snippet's main action belongs to
     * onInteractiveSnippetType2Clicked.
     */
    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        handleClickAction(data?.rightImage?.clickAction)
    }

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?) {}

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        handleClickAction(actionItemData)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        handleClickAction(data?.clickAction)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        // Buttons 1 and 2 are read from the same bottom container, each with its own action.
        handleClickAction(type?.bottomContainerData?.button1Data?.clickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        handleClickAction(type?.bottomContainerData?.button2Data?.clickAction)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        // The same test as getSafeActivity, written with let and if; a null button or action still
        // reaches handleActionItemData and is dropped there.
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, type?.clickAction)
            }
        }
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMuteButtonClicked(videoPlaybackData: VideoPlaybackData?, isMuted: Boolean) = Unit

    /**
     * Like the other mute callbacks, the sound state of a type 50 video is left to the host.
     */
    override fun onMuteButtonClicked(snippetData: V3ImageTextSnippetDataType50, isMuted: Boolean) = Unit

    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) = Unit

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data)
            }
        }
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, data)
            }
        }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                // The status tap runs the snippet's own click action, the same one the snippet tap
                // runs; no separate status action is read.
                launchActionItemData(activity, data?.clickAction)
            }
        }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        // The long press copies text instead of running an action. runWithActivity supplies the
        // activity used to reach the clipboard, so nothing is copied once the activity is gone.
        runWithActivity { this.copySubtitle(data) }
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        selectedRating: Int
    ) {
        handleClickAction(clickAction)
    }

    /**
     * Empty: no right icon action runs for order history type 2.
     */
    override fun onOrderHistoryType2RightIconClicked(iconType: String?, data: ActionItemData?, snippetView: View?) {
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(container: OrderHistorySnippetType2BottomContainer?) {
        handleClickAction(container?.clickAction)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        // The top container's own action wins, and only when it has none does the snippet's main
        // action run. For example, a top container without an action on a snippet that has one
        // runs the snippet's action.
        handleClickAction(data?.topContainer?.clickAction ?: data?.clickAction)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        topRightButtonClickAction: ActionItemData?
    ) {
        handleClickAction(topRightButtonClickAction)
    }

    override fun onOtpTextChange(position: Int, length: Int) = Unit

    override fun onOverlayAnimationClick(data: UniversalRvData?) = Unit

    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) = Unit

    override fun onPillClicked(data: GenericPillData?) = Unit

    /**
     * Only pill type 1 runs an action; the generic and type 2 pill callbacks around it are empty.
     */
    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) = Unit

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) = Unit

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) = Unit

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        // Picks the action for the widget's current state from its state config map. With state S
        // and a config that holds S, the action of S runs; an absent config, or a state with no
        // entry, gives null and nothing runs.
        val clickAction = data?.let { dataRead: PlanWidgetSnippetDataType3 ->
            dataRead
                .stateConfig
                ?.get(dataRead.state)
                ?.clickAction
        }
        handleClickAction(clickAction)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?) = Unit

    override fun onPlaybackSuppressionReasonChanged(reason: Int) = Unit

    /**
     * Empty, like onPlayerErrorChanged below: player errors are neither reported nor retried here.
     */
    override fun onPlayerError(error: PlaybackException) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    /**
     * Open. It tracks the menu item, adds the shown carousel media to an API call payload where it
     * can, then dispatches on the registry path with a SnippetApiCallback that gets the list, this
     * interaction, the position reference and the adapter.
     */
    open fun onPopupMenuItemClicked(
        data: ActionItemData?,
        stData: TrackingSource?,
        snippetId: String?,
        adapter: UniversalAdapter,
        root: RecyclerView?
    ) {
        // The created provider is cast with a plain as, so a provider that is not an
        // AnalyticsTrackingProvider throws ClassCastException here; a null provider skips the
        // tracking.
        AtomicLibInit.createTrackingProvider()?.let { tracker ->
            (tracker as AnalyticsTrackingProvider).trackWithDataProvider(stData)
        }
        // Starts at -1 and stays there when the action is not an API call or no adapter item has a
        // matching id. The callback below gets this same reference object, not a copy of the
        // number.
        val position = Ref.IntRef().apply { element = -1 }
        // For API call actions on a carousel res card, add the id and type of the currently shown media to the payload
        ((data?.actionData as? ApiCallActionData)?.let { ApiCallActionDataRead ->
            (adapter.items.indexOfFirst {
                // Only IdentifiableData items are compared, and the first match wins, so with
                // duplicate ids the earliest position is used.
                it is IdentifiableData && it.id == snippetId
            }.takeIf { it >= 0 })?.let {
                // The position is recorded as soon as the id matches, even when the item then
                // turns out not to be a CarouselResCardData.
                position.element = it
                // getListItemOrNull guards the index, and the as? cast makes any item other than a
                // carousel card skip the payload change.
                val item = getListItemOrNull(position.element, adapter.items) as? CarouselResCardData
                item?.let {
                    // Existing custom data is parsed as a JSON object, so it must be valid JSON
                    // object text, or JSONObject throws JSONException; without custom data, a new
                    // empty object is used.
                    val customData =
                        ApiCallActionDataRead.customData?.let { JSONObject(it) } ?: JSONObject()
                    // The selected page is wrapped by the carousel size, e.g. page 7 of 5 items
                    // gives index 2; with no or an empty carousel list the divisor falls back
                    // to 1, so the index becomes 0 and the lookup yields null.
                    val mediaData = getListItemOrNull(
                        item.currentSelectedPage?.let { page ->
                            page % (item.carouselData?.data?.size?.takeIf { it > 0 } ?: 1)
                        } ?: 0,
                        item.carouselData?.data
                    )?.data as? MediaSnippetTypeData
                    // org.json's put removes the key when the value is null, so when no media is
                    // found, any id and type already in the payload are removed rather than set to
                    // null.
                    customData.put(
                        "id",
                        mediaData?.id
                    )
                    customData.put(
                        "type",
                        mediaData?.type
                    )
                    // Writes the payload back into the action data itself, so that same action
                    // object keeps the added id and type on any later tap.
                    ApiCallActionDataRead.customData = customData.toString()
                }
            }
        })

        // Dispatches whether or not the payload was changed; non-API actions arrive here
        // unchanged.
        handleClickActionEvent(
            data,
            null,
            SnippetApiCallback(
                root,
                interaction = this,
                ref = position,
                adapter = adapter
            ),
            null,
            null,
            null
        )
    }

    /**
     * The deprecated single-argument form; the three-argument onPositionDiscontinuity above is
     * empty as well.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onPositionSelected(
        oldIndex: Int,
        newIndex: Int,
        data: ZTvSwitchDataWithEndText
    ) {
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, data: ActionItemData?, v3Data: V3ImageTextSnippetDataType43?) {
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
    }

    override fun onProgressSnippetType1RightButtonClicked(clickAction: ButtonData?) {
    }

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
    }

    /**
     * After this, every activity-bound callback is a no-op, those on the registry path included.
     * The reference is a val and is never set again, while the companion launchActionItemData
     * still works because it takes its own context.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        handleClickAction(data?.button?.clickAction)
    }

    /**
     * The radio selection changes of types 3 to 9 are all empty; only the type 3 button above runs
     * an action.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) {
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        activityWeakReference.get()?.let { activity ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                launchActionItemData(activity, actionItemData)
            }
        }
    }

    override fun onRatingSelected(selectedRating: Int, snippetType: String?, clickAction: ActionItemData?) {
    }

    override fun onResTopHeaderSubtitleClicked(it: ResTopHeaderData?) {
    }

    override fun onResTopHeaderViewed(it: ResTopHeaderData?) {
    }

    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, callback: ApiCallCallback?) {
    }

    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
    }

    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        clickAction: ActionItemData?,
        bookmarkClickAction: ActionItemData?
    ) {
        // The action passed in takes precedence; only without it does the card's own click action
        // run.
        handleClickAction(
            clickAction ?: data?.clickAction
        )
    }

    /**
     * Empty: a retry tap does nothing in this base class.
     */
    override fun onRetryClicked() {
    }

    override fun onRiderTipAmountClicked(data: ActionItemData?, data2: ZTipPillViewData?) {
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        // The header's right image action is read through two nullable levels. If the data or
        // the image is null, null is forwarded.
        handleActionItem(
            data?.rightImage?.clickAction
        )
    }

    override fun onRightButtonClicked(data: ButtonData?) {
    }

    /**
     * onRightButtonClicked above is empty, while this interacted callback runs the button's action
     * on the direct path.
     */
    override fun onRightButtonInteracted(data: ButtonData?) {
        handleActionItem(data?.clickAction)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onRightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1?) {
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        // and on Booleans does not short-circuit, so both flags are always read, but the result
        // equals that of &&.
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, data)
        }
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            // handleActionItem repeats this test through getSafeActivity, so the button's action
            // runs only when both tests pass.
            handleActionItem(
                type?.button?.clickAction
            )
        }
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        handleActionItem(type?.clickAction)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
    }

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, apiCallCallback: ApiCallCallback?) {
    }

    override fun onSeekBackIncrementChanged(incrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(incrementMs: Long) {
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        handleActionItem(extraData)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    override fun onSlotSelectionMade() {
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        handleActionItem(data.clickAction)
    }

    /**
     * Empty, as are onSnippetHeaderClicked and onSnippetViewClicked below: the action given is not
     * run.
     */
    override fun onSnippetClicked(data: ActionItemData?) {
    }

    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        handleActionItem(
            type?.bottomButton?.clickAction
        )
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        handleActionItem(type?.clickAction)
    }

    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        handleActionItem(actionData)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, type: ImageTextSnippetDataType37?) {
        handleActionItem(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    }

    /**
     * Empty: callBack is never invoked, so a toggle waiting on its Boolean result gets no answer
     * from this base class.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: Function1<Boolean, Unit>,
    ) {
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        handleActionItem(data)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onStart() {
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
    }

    /**
     * The action comes from the text's suffix button; text without a suffix button gives null and
     * nothing runs.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        handleActionItem(
            data?.suffixButton?.clickAction
        )
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
    }

    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
    }

    override fun onTabLayoutScrolled(position: Int) {
    }

    /**
     * Empty, like the unselect callback below: tab selection changes nothing in this base class.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        handleActionItem(type?.clickAction)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, type?.actionItemData)
        }
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        handleActionItem(
            type?.rightButton?.clickAction
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            handleActionItem(data)
        }
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextChanged(text: String?) {
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleActionItem(data.actionItemData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        handleActionItem(data?.clickAction)
    }

    /**
     * Text snippet type 15 has six separate action sources: the snippet, both right buttons, and
     * the title, tooltip and bottom buttons, each with its own callback.
     */
    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        handleActionItem(
            data?.rightButton2Data?.clickAction
        )
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        handleActionItem(
            data?.rightButtonData?.clickAction
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(
        data: ActionItemData?,
        title: String?,
    ) {
        handleActionItem(data)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        handleActionItem(item?.clickAction)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleActionItem(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        // The registry path, with the snippet's callback passed as apiCallback. A cleared activity
        // reference makes handleClickActionEvent return early, so the handler never receives the
        // callback.
        handleClickActionEvent(data, null, callback, null, null, null)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        activityWeakReference.get()?.takeIf { (!it.isFinishing).and(!it.isDestroyed) }?.let {
            launchActionItemData(it, data?.clickAction)
        }
    }

    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        handleActionItem(
            data?.bottomButtonData?.clickAction
        )
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        handleActionItem(data?.clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        handleActionItem(data)
    }

    override fun onTicketSnippetType5RightIconClicked(text: String?, view: View, data: IconData?) {
    }

    override fun onTicketSnippetType6BottomButtonClicked(ticketSnippetType6Data: TicketSnippetType6Data?) {
        handleClickAction(ticketSnippetType6Data?.bottomContainerData?.button?.clickAction)
    }

    override fun onTicketSnippetType6Clicked(ticketSnippetType6Data: TicketSnippetType6Data?) {
        handleClickAction(ticketSnippetType6Data?.clickAction)
    }

    /**
     * Empty, like the type 9 button below, whereas ticket types 3, 5, 6, 8, 11 and 12 run their
     * actions.
     */
    override fun onTicketSnippetType7Click(actionItemData: ActionItemData?) {
    }

    override fun onTicketSnippetType8Clicked(ticketSnippetType8Data: TicketSnippetType8Data?) {
        handleClickAction(ticketSnippetType8Data?.clickAction)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
    }

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?) {
    }

    override fun onTimelineType1RightIconClicked(clickAction: ActionItemData?,
                                                 data: TimelineDataType1?,
                                                 isRightSideIcon: Boolean, id: String?) {
    }

    override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    /**
     * All timeline callbacks are empty, the clicks and instruction edits included.
     */
    override fun onTimelineType3Clicked(data: TimelineDataType3?) {
    }

    override fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?) {
    }

    override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
    }

    override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, data: TimelineDataType3?) {
    }

    /**
     * Empty: a generic timer end runs nothing, whereas the type 4 and 5 completion callbacks below
     * run their action.
     */
    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        // A timer's completion runs its action on the direct path, just as a tap would, so the
        // action is dropped if the page has closed by the time the timer ends.
        handleClickAction(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
    }

    /**
     * The tips type 1 apply and checkbox callbacks are empty; its tip, custom tip and reset taps
     * below run their actions with the activity that withActivity found.
     */
    override fun onTipsSnippetType1ApplyClicked(tipsSnippetType1Data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1CheckBoxClick(hasToAddTip: Boolean, clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, id: String?) {
        withActivity { launchActionItemData(it, data?.clickAction) }
    }

    override fun onTipsSnippetType1CustomTipClick(clickAction: ActionItemData?) {
        withActivity { launchActionItemData(it, clickAction) }
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        withActivity { launchActionItemData(it, buttonData?.clickAction) }
    }

    override fun onTipsSnippetType1ToggleKeyboard(enable: Boolean) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType2TipClicked(zTevTipsPillViewData: ZTipPillViewData?, vm: String?) {
        handleClickAction(zTevTipsPillViewData?.clickAction)
    }

    override fun onTipsSnippetType2ToggleKeyboard(enable: Boolean) {
    }

    /**
     * All tips type 3 callbacks are empty, so amounts entered there are not passed anywhere from
     * this class.
     */
    override fun onTipsSnippetType3CheckBoxClick(hasToAddTip: Boolean, clickAction: ActionItemData?,
                                                 data: TipsSnippetDataType3?) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, canShowKeyboard: Boolean) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(clickAction: ActionItemData?) {
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isCustomAmountSnippet: Boolean) {
    }

    override fun onTipsSnippetType3ToggleKeyboard(enable: Boolean, view: View,
                                                  data: TipsSnippetDataType3?) {
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
    }

    override fun onToggleSnippetType1Toggled(toggleSnippetDataType1: ToggleSnippetDataType1?) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickAction(data.rightButton?.clickAction)
    }

    override fun onTooltipSnippetType1Clicked(tooltipSnippetType1Data: TooltipSnippetType1Data) {
    }

    override fun onTooltipSnippetType2Clicked(tooltipSnippetType2Data: TooltipSnippetType2Data?) {
    }

    override fun onTooltipSnippetType3Clicked(tooltipSnippetType3Data: TooltipSnippetType3Data) {
        handleClickAction(tooltipSnippetType3Data?.clickAction)
    }

    override fun onTooltipSnippetType4Clicked(tooltipSnippetType4Data: TooltipSnippetType4Data?) {
        handleClickAction(tooltipSnippetType4Data?.clickAction)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        // The tap is validated before the action is dispatched; a missing tracking provider skips
        // only the validation.
        AtomicLibInit.createTrackingProvider()?.validateTrackingType("tap")
        handleClickAction(buttonData?.clickAction)
    }

    override fun onTopRightCircularIconClicked(text: String?, anchorView: View, data: IconData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Empty, even though a top right circular icon tap above runs its action.
     */
    override fun onTopRightIconClicked(text: String?, clickAction: ActionItemData?) {
    }

    override fun onTopRightImageClicked(clickAction: ImageData?) {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData,
                                          tabsEmptyStateData: TabsEmptyStateData?) {
    }

    override fun onType14ItemClicked(data: Any?) {
        // data is typed Any?; only an ImageTextSnippetDataType14 is recognised, and any other
        // value runs nothing.
        handleClickAction((data as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType27ButtonClicked(imageTextSnippetDataType27: ImageTextSnippetDataType27?) {
    }

    override fun onType27ItemClicked(imageTextSnippetDataType27: ImageTextSnippetDataType27?) {
        handleClickAction(imageTextSnippetDataType27?.clickAction)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The type 36 and 38 item callbacks are empty: taps, increments and decrements change nothing
     * in this base class.
     */
    override fun onType36ItemClicked(clickAction: ActionItemData?,
                                     data: ImageTextSnippetDataType36?,
                                     isFromJumpButton: Boolean) {
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        // The right button's action goes to the registry path with the snippet's callback. A
        // missing snippet, button or action still dispatches a null action there.
        handleClickActionEvent(data?.rightButton?.clickAction, null, callback, null, null, null)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?) {
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType47ItemButtonClicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        // The end of a type 6 timer runs its action on the direct path.
        handleClickAction(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        // Decrease and increase read the same stepper action, and the direction is not passed on,
        // so both taps run that one action.
        withActivity { launchActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        withActivity { launchActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        // The four type 59 callbacks each read a different field: the snippet, its button and its
        // two right icons.
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        // withActivity only gates here; handleClickAction then looks the activity up again through
        // getSafeActivity.
        withActivity { handleClickAction(data?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        withActivity { handleClickAction(data?.topButtonData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType16StepperIncrement(type: ZV2ImageTextSnippetDataType16?) {
        withActivity {
            val clickAction = type?.stepper?.clickAction
            handleClickActionData(clickAction)
        }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        val clickAction = type?.clickAction
        handleClickActionData(clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, isFromFeed: Boolean) {}

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isFromFeed: Boolean) {}

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        withActivity {
            handleClickActionData(data)
        }
    }

    override fun onV2ImageTextSnippetType30Clicked(type: ZV2ImageTextSnippetDataType30?) {
        withActivity {
            handleClickActionData(type?.clickAction)
        }
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        val clickAction = type?.clickAction
        handleClickActionData(clickAction)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(type: V2ImageTextSnippetType60Data?) {
        handleClickActionData(type?.clickAction)
    }

    /**
     * Empty: callback is never called for a type 60 right button.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, callback: ApiCallCallback?) {}

    override fun onV2ImageTextSnippetType63Clicked(type: V2ImageTextSnippetType63Data?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(type: V2ImageTextSnippetType64Data?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, extraData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, extraData: ZV2ImageTextSnippetType65Data?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, type: V2ImageTextSnippetType67Data?) {}

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70Clicked(type: ZV2ImageTextSnippetType70Data?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionData(data?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        // An increment past the limit runs the stepper's limit config action, which is separate
        // from the stepper's own action used for increment and decrement.
        handleClickActionData(data?.rightContainer?.stepper?.limitConfigData?.clickAction)
    }

    /**
     * Empty: only the left button of type 79 runs nothing, while its right button, icon, image and
     * stepper run their own actions.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.icon?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.image?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionData(data?.rightContainer?.stepper?.clickAction)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {}

    override fun onV2ImageTextSnippetType79TimerTick(id: String, millis: Long, format: String?) {}

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        handleClickActionData(type?.button?.clickAction)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        withActivity {
            handleClickActionData(type?.rightButton2Data?.clickAction)
        }
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {}

    override fun onV2Res10TopRightCircularIconClicked(title: String?, anchorView: View, data: IconData?) {}

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {}

    override fun onV2Res17TopRightCircularIconClicked(title: String?, anchorView: View, data: IconData?) {}

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        // A null action returns early; handleClickActionData would drop it anyway, so the result
        // is the same.
        if (data == null)
            return
        handleClickActionData(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        if (data == null)
            return
        handleClickActionData(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        // Tracks a tap on the right button, with empty maps, before the action runs, and only when
        // the snippet has a right button. The action that runs is also the right button's, not the
        // snippet's.
        type?.rightButton?.let {
            AtomicLibInit.createTrackingProvider()?.trackEvent(it, "tap", emptyMap(), emptyMap(), emptyMap())
        }
        handleClickActionData(type?.rightButton?.clickAction)
    }

    override fun onV2Type13RightButtonClicked(data: ButtonData?, snippetLabelText: String?) {}

    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {}

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        handleClickActionData(data?.clickAction)
    }

    override fun onV2Type68VideoStateChange(play: Boolean) {}

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        handleClickActionData(type?.bottomButton?.clickAction)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        handleClickActionData(type?.clickAction)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        handleClickActionData(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(type: ZV3ImageTextSnippetDataType12?) {}

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        withActivity {
            handleClickActionData(type?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        // The button's action first; the snippet's own action only when the button has none.
        val clickAction = type?.buttonData?.clickAction ?: type?.clickAction
        handleClickActionData(clickAction)
    }

    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType21Decremented(
        type: V3ImageTextSnippetDataType21?
    ) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(
        type: V3ImageTextSnippetDataType21?
    ) {
    }

    override fun onV3ImageTextType26Click(
        type: V3ImageTextSnippetDataType26?
    ) {
        // The single-argument launchActionItemData is handleActionItem under another name, so the
        // activity is looked up and tested inside.
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextType26BottomButtonClicked(
        data: ActionItemData?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextType26AddIconClick(
        data: ActionItemData?
    ) {
        launchActionItemData(data)
    }

    /**
     * All V3 type 30 callbacks are empty, the stepper and left and right buttons included.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * The V3 type 34 callbacks are empty, except the tooltip button, which runs the tooltip's
     * right button action.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, tag: String?) {
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        tag: String?,
        view: View?
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        tag: String?
    ) {
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        // A chain of four nullable steps, from the snippet through the tooltip and its right
        // button to the action; any missing step runs nothing.
        launchActionItemData(data?.bottomToolTipData?.rightButtonData?.clickAction)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType41Click(
        data: V3ImageTextSnippetDataType41?
    ) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, isChecked: Boolean) {
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(
        data: ActionItemData?,
        itemData: V3ImageTextSnippetType6Data?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType22Click(data : V3ImageTextSnippetDataType22?){
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    /**
     * The V3 type 22 stepper callbacks are empty, while its tap, button and right icon run their
     * actions.
     */
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {}

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
    }

    override fun onV3ImageTextSnippetType38Clicked(
        type: V3ImageTextSnippetDataType38?
    ) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
    }

    override fun onV3Type50Clicked(type: V3ImageTextSnippetDataType50?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType54?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3Type51StepperIncrementClicked(type: ZV3ImageTextSnippetDataType51?, isChecked: Boolean) {
        // withActivity gates the call, and launchActionItemData then tests the activity again
        // before the stepper action runs.
        withActivity {
            launchActionItemData(type?.stepper?.clickAction)
        }
    }

    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {}

    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
    }

    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType80Click(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.stepper?.clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.stepper?.clickAction)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        // Increase, decrease and failed increment all run the stepper's own click action. Unlike
        // the type 32 failure below, no limit config action is read.
        launchActionItemData(type?.stepper?.clickAction)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(type: ZV3ImageTextSnippetDataType80?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        launchActionItemData(type?.clickAction)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        launchActionItemData(type?.rightTag?.clickAction)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        withActivity {
            handleActionItemData(it, data?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        withActivity {
            handleActionItemData(it, data?.rightButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        withActivity {
            handleActionItemData(it, data?.leftButton?.clickAction)
        }
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        withActivity {
            handleActionItemData(it, data)
        }
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        // Reports a tap to the tracking provider before handling the click.
        (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.validateTrackingType("tap")
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        (AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?)?.validateTrackingType("tap")
        launchActionItemData(data?.clickAction)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType32?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        snippet: ZV3ImageTextSnippetDataType32?
    ) {
        launchActionItemData(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        // Increase and decrease both run the stepper's own action; a failed increment below runs
        // the limit config's action instead.
        launchActionItemData(type?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        launchActionItemData(type?.stepperData?.clickAction)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        // A failed increment runs the limit config's action, not the stepper's.
        launchActionItemData(type?.stepperData?.limitConfigData?.clickAction)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippet: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onVolumeChanged(volume: Float) {
    }

    override fun onVideoShowcaseButtonClicked(
        data1: ActionItemData?,
        data2: ZVideoShowcaseSnippetData?
    ) {
        // The button's action takes the registry path, not the direct one.
        handleClickActionEvent(data1)
    }

    /**
     * Empty: reaching the video threshold runs no action.
     */
    override fun onVideoThresholdReached(data: ActionItemData?) {
    }

    override fun onVideoSnippetType4Impression(data: ActionItemData?, url: String?) {
    }

    override fun onVideoSnippetType4Clicked(data: ActionItemData?, url: String?) {
        handleClickActionEvent(data)
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
    }

    override fun onVideoCarouselPositionUpdate(
        id: String?,
        isAtStart: Boolean,
        playbackPosition: Long
    ) {
    }

    override fun onVideoPlaybackEnded(url: String) {
        // Passes the ended URL to the carousel defaults' validateUrl; nothing else in this class
        // reacts to the end of playback.
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.validateUrl(url)
    }

    override fun onVideoEnded(url: String): Boolean {
        // Always false, while videoPlaybackEnded always answers true; the two are separate
        // callbacks with separate fixed answers.
        return false
    }

    override fun onVideoCarouselPositionChange(
        id: String?,
        isAtStart: Boolean,
        playbackPosition: Long
    ) {
    }

    override fun onVideoCompleted(state: String?, url: String?) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?) {
        // Runs the tag data's action with the activity as receiver; a missing tag data gives null,
        // which is dropped.
        runWithActivity {
            handleActionItemData(this, data?.tagData?.clickAction)
        }
    }

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) {
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        handleClickActionEvent(data?.bottomContainer?.clickAction)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onV3VideoTextSnippetType45FavInteracted(
        state: Any?,
        state1: Int
    ) {
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(
        state: Any?,
        state1: Int
    ) {
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        // Writes the flow type string into the action data before dispatch, and the field stays
        // set on that object afterwards. A null action skips the write and still dispatches null.
        data?.alternateFlowTypeHandling = "FLOW_TYPE_ACTION_ITEM_RESOLVER"

        handleClickActionEvent(data)
    }

    override fun onV3Type60BottomButtonClicked(
        data: ActionItemData?,
        dataType: ZV3ImageTextSnippetDataType60?
    ) {
        handleClickActionEvent(data)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
    }

    /**
     * The V4 type 19 and 20 callbacks are empty.
     */
    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        // Null actions stop here, so unlike most registry-path callbacks, type 15 never hands a
        // null action to the handler.
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        if (data != null) {
            handleClickActionEvent(data)
        }
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV4ImageTextSnippetType18Clicked(dataType: V4ImageTextSnippetDataType18?) {
        if (dataType?.clickAction != null) {
            handleClickActionEvent(dataType?.clickAction)
        }
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(dataType: V4ImageTextSnippetDataType18?) {
        // Dispatches when either action exists, preferring the button's; the Elvis in the call
        // picks the same action that the condition saw.
        if (dataType?.button?.clickAction != null || dataType?.clickAction != null) {
            handleClickActionEvent(
                (dataType?.button?.clickAction ?: dataType?.clickAction)
            )
        }
    }

    override fun onV4ImageTextSnippetType14Clicked(dataType: V4ImageTextSnippetType14Data?) {
        handleClickActionEvent(dataType?.clickAction)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
    }

    /**
     * All V4 type 16 callbacks are empty, its stepper and button included.
     */
    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?) {
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        val stepperItemData = data?.rightContainer?.stepper
        // The stepper's general click action is preferred; only without it does the
        // decrement-specific action run.
        handleClickActionEvent(stepperItemData?.clickAction ?: stepperItemData?.decrementAction)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        val stepperItemData = data?.rightContainer?.stepper
        // As for decrement: the general click action wins, and incrementAction runs only when it
        // is missing.
        handleClickActionEvent(stepperItemData?.clickAction ?: stepperItemData?.incrementAction)
    }

    /**
     * The checkbox types 3 to 8 are empty here: toggles are not recorded and their actions are not
     * run.
     */
    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV4ImageTextSnippetType23Clicked(action: ActionItemData?) {
        handleClickActionEvent(action)
    }

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?) {
    }

    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, topId: String?) {
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZPlanWidgetSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        topId: String?
    ) {
        handleClickActionEvent(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        handleClickActionEvent(data?.rightButton?.clickAction)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
    }

    override fun onV4ImageTextSnippetType5Clicked(actionButton: ActionItemData?, actionText: String?) {
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        handleClickActionEvent(data?.bottomButton?.clickAction)
    }

    /**
     * All accordion type 10 callbacks are empty; only the accordion type 17 container above runs
     * its action.
     */
    override fun onZAccordionSnippetType10TitleClicked(rightButton: ActionItemData?) {

    }

    override fun onZAccordionSnippetType10TooltipClicked(tooltipClickAction: ActionItemData?) {

    }

    override fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData?) {

    }

    override fun onZAccordionSnippetType10Toggled(accordionSnippetDataType10: AccordionSnippetDataType10?) {

    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {

    }

    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
    }

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
    }

    override fun onZInputType5TextChanged(text: String?, keyActionData: ActionItemData?, data: InputTextSnippetType5Data?) {
    }

    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isInitialDateChange: Boolean,
        isDateChangedByUser: Boolean
    ) {
    }

    /**
     * The right icon's action takes the registry path.
     */
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        handleClickActionEvent(data?.rightIcon?.clickAction)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
    }

    override fun onZTextFieldType6PillClicked(pillIndex: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType6Toggled(checkBoxData: CheckBoxSnippetType6Data?) {
    }

    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, checkBoxData: CheckboxSnippetType8Data?) {
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        val activity = activityWeakReference.get()

        // The same test as getSafeActivity; the non-short-circuit and reads both flags.
        if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
            launchActionItemData(activity, actionItemData)
        }
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, snippetData: ViewPagerSnippetType6Data?) {
        // Tracks the bottom container's button from snippetData, not from data, and before the
        // activity test, so the tap is recorded even if the action is then dropped.
        snippetData?.bottomContainer?.button?.let { safeButton ->
            AtomicLibInit.createTrackingProvider()?.trackEvent(safeButton, "tap", emptyMap(), emptyMap(), emptyMap())
        }

        activityWeakReference.get()?.let {
            // This return leaves the whole method from inside the inline let, so a finishing or
            // destroyed activity skips the action; or reads both flags.
            if(it.isFinishing.or(it.isDestroyed)) {
                return
            }
            handleActionItemData(it, data)
        }
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV4ImageTextSnippetType1ButtonClick(button: ButtonData?, extras: Int?) {
        launchActionItemData(button?.clickAction)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(float: Int, data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        launchActionItemData(data?.button?.clickAction)
    }

    /**
     * Empty: the V4 type 6 right button runs nothing, although its button and snippet taps run
     * their actions.
     */
    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {

    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view : View?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(button : ButtonData?) {
        launchActionItemData(button?.clickAction)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        actionItemData: ActionItemData?,
        data: V2ImageTextSnippetDataType19?
    ) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ImageTextSnippetType20Clicked(view : View, data: V2ImageTextSnippetDataType20?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        // The copy icon only runs its action; this class copies no text here, unlike the order
        // history long press.
        launchActionItemData(data?.copyContainer?.copyIcon?.clickAction)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        runWithActivity {
            // Uses the private context overload, which goes straight to handleActionItemData with
            // the activity as context.
            handleClickAction(this, data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40Clicked(view : View, data: V2ImageTextSnippetDataType40?) {
        runWithActivity {
            // map link clicked
            launchActionItemData(data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        // TODO : Implement this method
    }

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        launchActionItemData(data?.bottomButton?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        launchActionItemData(data?.topContainer?.clickAction)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        launchActionItemData(data?.actionitemData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {

    }

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    /**
     * The main type 33 and type 12 clicks are empty, while the type 33 button and top right icon
     * run their actions.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {

    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {

    }

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {

    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {

    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        iconData: Any?,
        data: Any?
    ) {

    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        // ignored for now
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        launchActionItemData(data?.middleContainer?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        launchActionItemData(data?.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        launchActionItemData(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        launchActionItemData(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        launchActionItemData(data.clickAction)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        launchActionItemData(data?.clickAction)
    }

    /**
     * An icon or action tap of a type 42 snippet: source 1 is its right tag, any other source the
     * snippet itself, each handled as its own tap is.
     */
    override fun onIconOrActionClickedType42(index: Int, data: ZV3ImageTextSnippetDataType42?, view: View?, sourceType: Int?) {
        // A null sourceType also takes the else branch and runs the snippet's own action.
        if (sourceType == 1) {
            onZV3ImageTextSnippetType42TagClicked(data)
        } else {
            onZV3ImageTextSnippetType42Clicked(data)
        }
    }

    override fun onImageTextSnippetType35Click(data: ImageTextSnippetDataType35?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType29Clicked(data: V2ImageTextSnippetDataType29?) {
        handleClickAction(data?.clickAction)
    }

    override fun onClick(clickAction: ActionItemData) {
        handleClickAction(clickAction)
    }

    override fun onSnippetInteraction(data: TextSnippetType16Data?, view: TextSnippetType16) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Like the type 2 instructions pill, a checkbox pill of the type 4 instructions is left to the
     * host.
     */
    override fun onCheckboxInstructionPillClicked(
        snippetData: InstructionsV4Data?,
        options: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    ) = Unit

    /**
     * The video snippet's own player handles its states; a host that reacts to them overrides this.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) = Unit

    /**
     * A checkbox's checked state belongs to the page that owns the form; left to the host.
     */
    override fun onCheckboxCheckedChanged(checkboxData: CheckBoxData, isChecked: Boolean) = Unit

    /**
     * Removing a pill from a text field is the host's; left to the host.
     */
    override fun onPillCloseIconTapped(pill: TextData) = Unit

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) {
        launchActionItemData(data?.rightTag?.clickAction)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        data: V2ImageTextSnippetDataType74?
    ) {
        // runWithActivity only gates; launchActionItemData with a single argument looks the
        // activity up once more.
        runWithActivity {
            launchActionItemData(data?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickAction(this, data?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        runWithActivity {
            handleClickAction(this, data?.stepper?.clickAction)
        }
    }

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionItemData: ActionItemData?,
        button: ButtonData?
    ) {
        // TODO : Implement this method
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        launchActionItemData(data?.bottomContainer?.button?.clickAction)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        message: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        checkBoxToggled: Boolean,
        data: V3ImageTextSnippetDataType43?,
        message: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(
        identifier: String?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        clickAction: Boolean
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        identifier: String?,
        keyboardFooterPayload: KeyboardFooterPayload?
    ) {
        // Ignore this method
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {

    }

    fun onZVideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {

    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        launchActionItemData(data)
    }

    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) {
        // TODO : Implement this method
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {

    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {

    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?) {
        launchActionItemData(actionItemData)
    }

    override fun pushTrackingEvent(eventName: String, trackingIdList: List<String>?) {
        // Passes only the event name on to the carousel defaults.
        CarouselGalleryView.CarouselInteraction.CarouselInteractionDefaults.pushTrackingEvent(eventName)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
    }

    override fun updateCurrentSwitcherPosition(selectedPosition: Int, tabId: String) {

    }

    override fun onButtonClicked(data: ActionItemData?) {
        data?.let {
            // Drops null actions before handleButtonClickInteraction, whose parameter is non-null.
            handleButtonClickInteraction(it)
        }
    }

    override fun onBottomButtonClicked(position: Int?, key: String?, data: ActionItemData?) {
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
    }

    override fun titleButtonClicked(item: TitleRvData) {
        handleClickAction(item.buttonData?.clickAction)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
    }

    /**
     * All tooltip display callbacks are empty, so no tooltip is shown from this base class.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
    }

    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        tag: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
    }

    override fun showToolTip(
        tag: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?
    ) {
    }

    /**
     * Empty: no country code selection is started here.
     */
    override fun startCountryCodeSelection(countryData: SelectCountryCodeActionData?) {
    }

    override fun handleSoundStateChanged(isMuted: Boolean, currentPlayingItem: ResTopHeaderData?) {
    }

    override fun onRightIconClicked(iconData: IconData?) {
        handleClickAction(iconData?.clickAction)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        // The crystal type 1 right and bottom buttons each run their own button's action; data is
        // non-null, but the button may be missing.
        handleClickAction(data.rightButton?.clickAction)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickAction(data.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        listener: ModalMapProvider
    ) {
    }

    override fun resolveClickAction(promoApplyData: PromoApplyData, data: ActionItemData?) {
    }

    override fun trackRightIconClick(iconData: IconData?, fromSnippet: Boolean) {
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingIdList: List<String?>?) {
    }

    override fun trackVideoShowcaseClicked(feedback: List<TrackingData>?, vote: Long) {}

    override fun onItemClicked(snippetData: RailItemsData?) {
        handleClickAction(snippetData?.clickAction)
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetDataType4?) {
    }

    /**
     * Empty, so haveShownSaveTipCheckboxAnimation keeps answering false after this call.
     */
    override fun setShownSaveTipCheckboxAnimation(value: Boolean) {
    }

    override fun setImageZoomable(view: View) {
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) {
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
    }

    override fun setCheckboxAnimationComplete(id: String?) {
    }

    /**
     * Always true, and nothing in this class ever answers false, so every campaign tab asked about
     * is told to animate.
     */
    override fun shouldAnimateCampaignTab(data: TabSnippetItemDataType8?): Boolean {
        return true
    }

    /**
     * Always true for any id, null included; setCheckboxAnimationComplete is empty, so marking an
     * id complete does not change this answer.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return true
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        locationMetaData: String?
    ) {
        handleClickAction(data)
    }

    /**
     * Empty for type 14 cards: their mute state is not stored, unlike types 3, 11 and 15 and the
     * V2 type 68 snippet.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        // Stores isMuted through VideoPreferences.setDefaultEnabled rather than on the snippet;
        // the type 14 overload above is empty, so only some card types write this setting.
        VideoPreferences.setDefaultEnabled(isMuted)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun saveButtonState(
        isEnabled: Boolean,
        saveTip: ZTipPillViewData?,
        openLazyAddOns: Boolean,
        openSuggestedAddOns: Boolean
    ) {
    }

    override fun updateButtonState(buttonEnable: Boolean) {
    }

    /**
     * The video tracking callbacks are all empty: sound toggles, lag, play, pause and errors are
     * not sent from here.
     */
    override fun trackSoundToggle(
        data: BaseVideoData,
        action: Boolean,
        currentPosition: Long
    ) {
    }

    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        videoDuration: Long,
        isAutoPlaying: Boolean,
        isVideoPlay: Boolean
    ) {
    }

    override fun trackError(data: BaseVideoData) {
    }

    override fun trackAudioSaved(iconData: TrackingData?, iconTapped: Double?) {
    }

    override fun trackAudioDeleted(iconData: TrackingData?) {
    }

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, defaultEnabled: Boolean) {
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickAction(data.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, defaultEnabled: Boolean) {
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        pausePosition: Long,
        isAutoPlaying: Boolean,
        isVideoAdvanced: Boolean
    ) {
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun updateCampaignTabLottieCount(adapterPosition: Int?) {
    }

    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, defaultEnabled: Boolean) {
        VideoPreferences.setDefaultEnabled(defaultEnabled)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, position: String?) {
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        position: String?
    ) {
        handleClickAction(data)
    }

    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isItemClick: Boolean?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun updateLeftButtonEnabledState(enableButton: Boolean) {
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        handleClickAction(data?.button?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        handleClickAction(buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        handleClickAction(data?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        handleClickAction(data?.buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickAction(t.clickAction)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        // Only handle the click while the activity is still alive
        activityWeakReference.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
            handleClickAction(data?.clickAction)
        }
    }

    /**
     * Always true, whatever video ended; compare onVideoEnded, which always answers false.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }

    /**
     * Empty: auto scroll is not toggled from this class.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    /**
     * A promo code snippet's tap runs its action.
     */
    open fun onPromoCodeSnippetType1Clicked(actionItem: ActionItemData?) {
        handleClickAction(actionItem)
    }

    /**
     * The copy button of the offline reservation coupons runs its action.
     */
    open fun onOfflineReservationCouponsCopyClicked(actionItemData: ActionItemData?) {
        handleClickAction(actionItemData)
    }

    /**
     * A story-linked order snippet's tap runs its action.
     */
    open fun onStoryLinkedOrderSnippetType1Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * The tip amount field's focus belongs to the cart that shows it; left to the host.
     */
    open fun onTipsSnippetType3EditTextHasFocus(
        focus: FormFieldDataType3?,
        customCardModel: TipsSnippetDataType3?
    ) = Unit

    /**
     * Opening search from a search icon is the host page's; left to the host.
     */
    open fun onSearchIconTapped() = Unit

    /**
     * The suggestion list belongs to the search page that shows it; left to the host.
     */
    open fun onSuggestionListAdapterInvalidated(
        suggestionItem: Any?,
        position: Int?,
        suggestionSearchTerm: String?,
        suggestsHasBeenSelected: Boolean
    ) = Unit
}
