/*
 * Routes a large set of snippet interaction callbacks to a single BaseCommonsSnippetInteraction.
 * That object is chosen once, at construction, by looking up commonsTag in TagRegistry.handlers,
 * and it is kept for the life of the provider. A snippet calls an override here, and the override
 * hands the same arguments in the same order to that object. Any result, whether a Boolean, a
 * Long?, a Boolean? or an ActionItemData?, comes back unchanged. Four names reach that object:
 * delegate, baseInteraction, baseCommonsSnippetInteraction and impl, so every forwarded call
 * shares it and any state it keeps. The exceptions are the player-event overrides that take media3
 * types, which have empty bodies and pass nothing on, and six public methods declared without
 * override, which only callers holding this class's type can reach.
 */
package com.zomato.android.zcommons.utils.ui

import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import androidx.media3.common.DeviceInfo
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
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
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
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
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
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.Timeline
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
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
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import androidx.media3.common.TrackSelectionParameters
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import androidx.media3.common.VideoSize
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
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
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import android.widget.ImageView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Facade over one BaseCommonsSnippetInteraction chosen at construction from commonsTag. Every
 * snippet callback is forwarded unchanged to that delegate, so behaviour differences between kits
 * live in the delegate, not here. The delegate is fixed for the lifetime of this object;
 * re-registering a tag later does not affect instances already built.
 */
open class CommonsSnippetInteractionProvider(
    commonsTag: String,
    activity: FragmentActivity,
    interactionSource: String,
    sourceId: String? = null,
    callback: AutoScrollCallback? = null
) : IBaseCommonSnippetInteractionProvider {

    // Uses the interaction registered for the tag, falling back to the base implementation.
    private val delegate: BaseCommonsSnippetInteraction = TagRegistry.handlers[commonsTag]?.createSnippetInteraction(activity, interactionSource, sourceId, callback)
        ?: BaseCommonsSnippetInteraction(commonsTag, activity, interactionSource, sourceId, callback)

    /**
     * Keeps the constructor's interactionSource as a property. The delegate received the same
     * string when it was created above, so the two hold the same value from the start, and the
     * choice of delegate never depends on this field.
     */
    private val interactionSource: String = interactionSource

    /**
     * The same delegate, under the other names that forwarding methods use.
     */
    private val baseInteraction: BaseCommonsSnippetInteraction
        get() = delegate
    /**
     * The timer, tip, toggle, tooltip, numbered-type and V2 image-text forwarders further down use
     * this getter. Making it return a different object would reroute only that group and leave the
     * rest on delegate, so keep all four accessors pointing at the same instance.
     */
    private val baseCommonsSnippetInteraction: BaseCommonsSnippetInteraction
        get() = delegate

    /**
     * No copy of the flag is kept here, and each call, true or false, reaches the delegate in the
     * order it is made. A block and its later release reach the same delegate object only if both
     * go through this same provider.
     */
    override fun blockRefresh(block: Boolean) {
        delegate.blockRefresh(block)
    }

    /**
     * Cancels on the same delegate that fetchOptionsData below reaches, because both use the one
     * delegate fixed at construction. A null data value is passed on; it is not read as nothing to
     * cancel.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(data)
    }

    /**
     * The Boolean is handed over untouched. This provider keeps no button state, so the current
     * state can only be read back from the delegate side.
     */
    override fun changeZInputType4BottomButtonState(state: Boolean) {
        delegate.changeZInputType4BottomButtonState(state)
    }

    /**
     * A null offer also reaches the delegate. No collision check and no early return happen here.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        delegate.checkCrystalOfferCollisions(data)
    }

    /**
     * All three arguments may be null and none is checked, so the host, the layout data and the
     * string s reach the delegate exactly as the dropdown sent them. cancelFetchOptionsData on the
     * same provider reaches the same delegate to stop the request.
     */
    override fun fetchOptionsData(host: DropdownSnippetHost?, data: ZDropdownLayoutData?, s: String?) {
        delegate.fetchOptionsData(host, data, s)
    }

    /**
     * Neither the action nor the tracking data is inspected. A null action with non-null tracking,
     * or the reverse, reaches the delegate in that shape, and no tracking is added or dropped on
     * the way.
     */
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?) {
        delegate.fireAction(actionData, trackingData)
    }

    /**
     * The deeplink is not parsed, trimmed or checked. A null or empty string goes to the delegate
     * like any other value.
     */
    override fun fireDeeplink(deeplink: String?) {
        delegate.fireDeeplink(deeplink)
    }

    /**
     * Returns exactly what the delegate returns, null included; no fallback action is built here.
     * triggerClickActionOnPermissionGrantedForV2Type72 and the onV2Type72 callbacks work on the
     * same snippet type and reach the same delegate.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(data)
    }

    /**
     * A null result is returned as null; no default interval is substituted here. If the delegate
     * returns null, this returns null, not zero, so a caller that needs a number must choose its
     * own fallback.
     */
    override fun getThrottledClickInterval(): Long? {
        return delegate.getThrottledClickInterval()
    }

    /**
     * The right-button tap carries both the snippet data and its click action, and either may be
     * null. The plain tap callback below carries only the data.
     */
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, clickAction: ActionItemData?) {
        delegate.handleAccordionSnippetType15RightButtonTap(data, clickAction)
    }

    /**
     * Only the snippet data is passed. Any click action has to be taken from that data by the
     * delegate.
     */
    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(data)
    }

    /**
     * The parameter is non-null, so Kotlin checks it on entry. A Java caller passing null gets a
     * NullPointerException here, before the delegate is reached.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Same non-null rule as handleButtonClickInteraction: a null from Java fails at this method's
     * entry, not inside the delegate.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    /**
     * All six arguments, widgetView among them, may be null, and none is checked or given a
     * default here. The delegate decides which of the three callbacks, ApiCallCallback,
     * ActionClickCallback or ClickTrackingData, it uses, if any.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        provider: ApiCallCallback?,
        actionProvider: ActionClickCallback?,
        listener: ClickTrackingData?,
        widgetView: View?
    ) {
        delegate.handleClickActionEvent(actionItemData, data, provider, actionProvider, listener, widgetView)
    }

    /**
     * A null action is forwarded, not ignored, so the delegate sees every dropdown click,
     * including ones without an action.
     */
    override fun handleDropdownClick(data: ActionItemData?) {
        delegate.handleDropdownClick(data)
    }

    /**
     * FormFieldData is non-null, so a null from a Java caller is rejected at entry.
     * handleKeyboardBackPressed takes the same type and reaches the same delegate.
     */
    override fun handleFormField(formField: FormFieldData) {
        delegate.handleFormField(formField)
    }

    /**
     * The nullable action is forwarded as is. The impression and right-action callbacks for the V2
     * type-14 snippet are further down and reach the same delegate.
     */
    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(actionItemData)
    }

    /**
     * The callback object is passed through without being wrapped, so whatever the delegate
     * reports on it goes straight back to the snippet that supplied it.
     */
    override fun handleInputTypeBottomButtonClickAction(
        actionItemData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(actionItemData, apiCallCallback)
    }

    /**
     * The parameters named first and second keep their positions, action first and callback
     * second, the same order as handleInputTypeBottomButtonClickAction above.
     */
    override fun handleInputTypeClickAction(first: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleInputTypeClickAction(first, second)
    }

    /**
     * Non-null, like handleFormField. A Java caller passing null fails here, before the delegate
     * is reached.
     */
    override fun handleKeyboardBackPressed(formField: FormFieldData) {
        delegate.handleKeyboardBackPressed(formField)
    }

    /**
     * The click action and the row data are passed as two separate arguments, and either may be
     * null.
     */
    override fun handleMastHeadClickAction(data: ActionItemData?, rvdata: UniversalRvData?) {
        delegate.handleMastHeadClickAction(data, rvdata)
    }

    /**
     * The parameter named type holds the scratch-card data, not a type code. It is passed second,
     * after the action.
     */
    override fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, type: MastHeadScratchCardDataType1?) {
        delegate.handleMastHeadScratchCardClickEvent(data, type)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(data)
    }

    /**
     * Buttons 1 and 2 of the OTP layout have separate methods with the same argument shape, so the
     * delegate can tell them apart by which method was called.
     */
    override fun handleOtpTypeBottomButton1ClickAction(actionItemData: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleOtpTypeBottomButton1ClickAction(actionItemData, second)
    }

    override fun handleOtpTypeBottomButton2ClickAction(actionItemData: ActionItemData?, second: ApiCallCallback?) {
        delegate.handleOtpTypeBottomButton2ClickAction(actionItemData, second)
    }

    /**
     * s and length are passed separately; length is not recomputed from s here, so the delegate
     * receives whatever pair the caller worked out. Both maps are passed by reference, not copied,
     * and any of the nullable arguments may arrive as null.
     */
    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        apiCallback: ApiCallCallback?,
        s: String?,
        length: Int,
        tapEventMap: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        errorMsgMap: Map<String, String>?
    ) {
        delegate.handleOtpTypeTextChange(actionData, apiCallback, s, length, tapEventMap, trackingData, errorMsgMap)
    }

    /**
     * A separate method from onRadioButtonSnippet7SelectedChanged further down, although both take
     * ZRadioButton7Data. Snippets have to call the one that fits, because the provider does not
     * merge them.
     */
    override fun handlePreSelectedRadioButtonSnippet7(checkedData: ZRadioButton7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(checkedData)
    }

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?) {
        delegate.handleResCardType3ClickActions(actionItemData)
    }

    /**
     * Both the tracking source and the swipe direction may be null. No tracking event is built or
     * filtered here.
     */
    override fun handleScrollEventTracking(source: TrackingSource?, scrollItem: SwipeDirection?) {
        delegate.handleScrollEventTracking(source, scrollItem)
    }

    /**
     * Only the type-67 data is passed. Page changes and clicks for the same type go through
     * onV2ImageTextSnippetType67PageSelected and onV2ImageTextSnippetType67Clicked.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    /**
     * Overloaded with the ResTopHeaderData version near the end. Kotlin chooses between them at
     * compile time from the declared type of the second argument, not from its runtime class.
     */
    override fun handleSoundStateChanged(isOn: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(isOn, data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionData)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(data)
    }

    /**
     * The Int duration and the nullable Long third argument are passed by position unchanged. No
     * unit conversion, rounding or null default happens here.
     */
    override fun handleVideoDurationTracking(source: TrackingSource?, duration: Int, mediaUrl: Long?) {
        delegate.handleVideoDurationTracking(source, duration, mediaUrl)
    }

    /**
     * Click action first, snippet data second. The stepper callbacks for the same type are
     * onZV2ImageTextSnippetType27StepperIncrease and onZV2ImageTextSnippetType27StepperDecrease,
     * and they reach the same delegate.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, data)
    }

    /**
     * Read side of the flag set by setShownCheckBoxBottomContainerSizeChangeAnimation. Both go to
     * the same delegate object, so within this provider what one sets the other reads back.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return delegate.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    /**
     * Pairs with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation on the same delegate.
     * The Boolean is computed there, never here.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    /**
     * Pairs with setShownPureVegFleetCheckboxAnimation. The answer is whatever the delegate holds
     * at the moment of the call.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * Pairs with setShownSaveTipCheckboxAnimation, which reaches the same delegate.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * This class holds no counter. Each call reaches the delegate exactly once, so the count lives
     * wherever the delegate keeps it.
     */
    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    /**
     * The four interactiveSnippetType1Update methods each send one piece of state, as separate
     * calls: the played flag, the button state, the fallback mode and the pause state. None of
     * them is combined or stored here.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isLottieAnimatedOnce: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isLottieAnimatedOnce)
    }

    /**
     * state is a String and is not checked against any set of values here. Validation, if any, is
     * the delegate's.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        delegate.interactiveSnippetType1UpdateButtonState(state)
    }

    /**
     * isFallbackMode goes over as a plain Boolean. No fallback behaviour is switched in this
     * class.
     */
    override fun interactiveSnippetType1UpdateFallback(isFallbackMode: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(isFallbackMode)
    }

    /**
     * Only the playing flag is passed; pausing or resuming an animation happens outside this
     * provider.
     */
    override fun interactiveSnippetType1UpdatePauseState(isLottiePlaying: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(isLottiePlaying)
    }

    /**
     * The id argument is a Boolean and passes unchanged. The allow-or-deny answer comes wholly
     * from the delegate.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(id: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(id)
    }

    /**
     * Same shape as the type-3 check above, but a separate method, so the two answers can differ.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(id: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(id)
    }

    /**
     * The exception is non-null. Both logging and printing happen in the delegate, not here.
     */
    override fun logAndPrintException(e: Exception) {
        delegate.logAndPrintException(e)
    }

    /**
     * Accordion type 8 has four separate callbacks: bottom button, expand/collapse, right button
     * and title button. Each reaches the delegate on its own.
     */
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(data)
    }

    /**
     * expandStates is a nullable Boolean. A null is passed as null and is not read as collapsed.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expandStates: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(expandStates)
    }

    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(clickAction)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(data)
    }

    /**
     * Takes ButtonData rather than ActionItemData, unlike the right-icon callback beside it.
     */
    override fun onAccordionSnippetType17ButtonClick(data: ButtonData?) {
        delegate.onAccordionSnippetType17ButtonClick(data)
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        delegate.onAccordionSnippetType17RightIconClick(data)
    }

    /**
     * The accordion data is non-null, so a Java caller passing null fails at entry.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        delegate.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Accordion types 3, 5 and 7 each have their own tap method with a nullable data argument. A
     * null tap still reaches the delegate.
     */
    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(type)
    }

    override fun handleAccordionSnippetType5Tap(snippet: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(snippet)
    }

    override fun handleAccordionSnippetType7Tap(snippet: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(snippet)
    }

    /**
     * Action items 1 and 2 arrive through separate methods. Neither checks the action for null.
     */
    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionItemData)
    }

    /**
     * isBottomButton travels with the action, so one method serves both placements. The action is
     * non-null, which Kotlin checks on entry.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isBottomButton: Boolean) {
        delegate.onActionItemClicked(actionItemData, isBottomButton)
    }

    override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(clickAction)
    }

    /**
     * The click action is non-null. Unlike the rating-changed callbacks beside it, no rating value
     * is passed.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    /**
     * The rating value and the feedback text are both nullable and passed as given. There is no
     * range check on value here; for example, a value of 7 or -1 reaches the delegate unchanged.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionData: ActionItemData?,
        value: Int?,
        feedbackStr: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(actionData, value, feedbackStr)
    }

    /**
     * Type-2 rating changes carry no feedback string, unlike type 1 above.
     */
    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, value: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(actionData, value)
    }

    /**
     * uniqueId may be null. This provider does not track which animations have finished.
     */
    override fun onAnimationComplete(uniqueId: String?) {
        delegate.onAnimationComplete(uniqueId)
    }

    /**
     * PromoApplyData is non-null. onPromoCodeTapped and onKnowMoreClicked take the same type and
     * reach the same delegate.
     */
    override fun onApplyPromoClicked(data: PromoApplyData) {
        delegate.onApplyPromoClicked(data)
    }

    /**
     * The five arguments pass in order. source carries the ApiCallCallback, and button2LottieState
     * is a plain Boolean.
     */
    override fun onAudioInstructionUpdated(
        button2LottieState: Boolean,
        audioInstructionData: InstructionsV4Data?,
        typeData: String?,
        key: String?,
        source: ApiCallCallback?
    ) {
        delegate.onAudioInstructionUpdated(button2LottieState, audioInstructionData, typeData, key, source)
    }

    /**
     * Cancelling and clicking the audio pill are separate methods with different argument types,
     * an action here and location audio data below.
     */
    override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(extras: LocationAudioData?) {
        delegate.onAudioPillClick(extras)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionItemData)
    }

    /**
     * Page-selected and clicked share the same shape, a position and the pager data. The position
     * is not checked against the pager's size here.
     */
    override fun onBillBoardType1PageSelected(position: Int, type: ZViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, type)
    }

    override fun onBillBoardType1Clicked(position: Int, type: ZViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, type)
    }

    /**
     * Reports a bottom-button click that has already been handled. It is a separate method from
     * onBottomButtonClicked, which has five overloads in this class.
     */
    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        delegate.onBottomButtonClickHandled(data)
    }

    /**
     * One of the five onBottomButtonClicked overloads. This one takes non-null crystal type-1
     * data, and the overload is chosen at compile time from the argument's declared type.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(rvdata: ActionItemData?) {
        delegate.onBottomRightButtonClicked(rvdata)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?) {
        delegate.onButtonClicked(actionItemData)
    }

    /**
     * count is passed as is; no running total is kept here.
     */
    override fun onButtonShimmerAnimationPlayed(count: Int) {
        delegate.onButtonShimmerAnimationPlayed(count)
    }

    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1ButtonClicked(type)
    }

    /**
     * Returns a nullable Boolean straight from the delegate. A null answer is not turned into
     * false, so callers have to handle null themselves.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return delegate.onCRType1IsMaxItemsCountReached()
    }

    /**
     * Catalogue type 1 reports the max-count event, decrement, increment and failed increment
     * through separate methods. No item count is kept here, so the limit check lives behind
     * onCRType1IsMaxItemsCountReached in the delegate.
     */
    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1MaxCountReached(type)
    }

    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperDecrementClicked(type)
    }

    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperIncrementClicked(type)
    }

    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1StepperIncrementFailedClicked(type)
    }

    /**
     * The method name starts with an upper-case letter because it must match the interface
     * declaration exactly to override it. The data is nullable here but non-null in
     * OnImageTextSnippetClicked13 below.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * Non-null snippet data, checked on entry, unlike the right-icon variant above.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        delegate.OnImageTextSnippetClicked13(data)
    }

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    /**
     * clickUrl and isChecked travel with the data. The URL is not opened or checked here.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, clickUrl: String?, isChecked: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(data, clickUrl, isChecked)
    }

    /**
     * The head and tail radio-button clicks take no arguments. The delegate has to know which
     * snippet sent them from its own state.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * Player events stop here: the body is empty, so neither playWhenReady nor the reason reaches
     * the delegate. Forwarding one of these events would need a delegate call added here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    /**
     * This one-argument playback-state event is dropped. The six-argument onPlaybackStateChanged
     * near the end, which carries the views and the player, is the one that reaches the delegate.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    /**
     * Changes to the seek-forward and seek-back increments are ignored, so the delegate never
     * learns the new step sizes.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    /**
     * Audio session, attribute, volume and skip-silence changes all have empty bodies. None of
     * these audio settings is passed on.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onVolumeChanged(volume: Float) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }
    

    /**
     * Changes to the player's available commands are ignored, so nothing downstream is told which
     * commands are now allowed.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }


    /**
     * Track changes are dropped here, like the other player events in this class.
     */
    override fun onTracksChanged(tracks: Tracks) {

    }

    /**
     * Changes to both media and playlist metadata end at this provider.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }


    /**
     * First-frame rendering is not passed on. Any use of it, such as hiding a placeholder, has to
     * hook the player elsewhere.
     */
    override fun onRenderedFirstFrame() {

    }

    /**
     * The List-of-Cue overload. The CueGroup overload further down is empty too, so cues are
     * dropped whichever one the player calls.
     */
    override fun onCues(cues: List<Cue>) {

    }

    /**
     * Timed metadata events from the player are ignored.
     */
    override fun onMetadata(metadata: Metadata) {

    }

    /**
     * The collapsible button data may be null and is forwarded as is.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }

    /**
     * Carousel type 9 and crystal type 9 rating clicks share the same argument shape, a position
     * and an action. They stay separate methods, so the delegate sees which kind of snippet sent
     * the click.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, actionData: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(position, actionData)
    }

    override fun onCrystalSnippetType9RatingClicked(position: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(position, actionData)
    }

    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(actionItem)
    }

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * No arguments. The touch is reported once per call, with no debouncing here.
     */
    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    override fun onCrystalVideoSnippetType1Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionItem)
    }

    /**
     * expand is a nullable Boolean, and a null is forwarded rather than read as a collapse.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(parentItem: CrystalSnippetDataType5?, expand: Boolean?) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(parentItem,expand)
    }

    override fun onCrystalSnippetType6StoryImageClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6StoryImageClicked(actionItem)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6ImpressionActionTriggered(actionItem)
    }

    /**
     * Declared without override, so this method is not part of the interface. Only a reference
     * typed as this class can reach it, and, being final by Kotlin's default, a subclass cannot
     * replace it.
     */
    fun onPromoCodeSnippetType1Clicked(actionItem: ActionItemData?) {
        delegate.onPromoCodeSnippetType1Clicked(actionItem)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6BottomButtonClicked(actionItem)

    }

    override fun onCrystalSnippetType9Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionItem)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType6BottomContainerClicked(actionItem)
    }

    override fun onCrystalSnippetType10ImageClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(actionItem)
    }

    /**
     * The clicked item's action and the parent type-6 data are passed together, and either may be
     * null.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        data: ActionItemData?,
        parentData: CrystalSnippetDataType6?
    ) {
        delegate.onCrystalSnippetType6RightItemClicked(data,parentData)
    }

    /**
     * Receives the whole type-11 data, not an action, even though the parameter is named
     * actionItem.
     */
    override fun onCrystalSnippetType11Clicked(actionItem: CrystalSnippetType11Data?) {
        delegate.onCrystalSnippetType11Clicked(actionItem)
    }

    /**
     * The current item's action and its parent gallery are passed together, both nullable.
     */
    override fun onCarouselCloseIconClicked(
        currentItem: ActionItemData?,
        parentItem: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(currentItem, parentItem)
    }

    /**
     * Adds a tracking source to the same pair that onCarouselCloseIconClicked takes. The source is
     * not used here.
     */
    override fun onCarouselBottomRightTagClicked(
        currentItem: ActionItemData?,
        parentItem: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        delegate.onCarouselBottomRightTagClicked(currentItem, parentItem, trackingSource)
    }

    /**
     * The gallery item is non-null and is checked on entry for Java callers.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    /**
     * The button action and the gallery data are both nullable. The gallery is typed as
     * UniversalRvData here, not as the specific gallery type.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        button: ActionItemData?,
        gallery: UniversalRvData?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(button, gallery)
    }

    /**
     * Gallery views are reported once per call. No dedup of repeated views happens in this class.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    /**
     * The clicked tab may be null. The lottie count for campaign tabs is updated through
     * updateCampaignTabLottieCount, a separate method further down.
     */
    override fun onCampaignTabAnimationFinished(clickedTab: TabSnippetItemDataType8?) {
        delegate.onCampaignTabAnimationFinished(clickedTab)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    /**
     * The clicked text data is forwarded even when null.
     */
    override fun onExpandableTextClicked(clickedTextData: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(clickedTextData)
    }

    override fun onChangePaymentClicked(data: ActionItemData?) {
        delegate.onChangePaymentClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionItemData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
    }

    /**
     * Toggle-state changes and button taps for the crystal offer snippet are separate methods. The
     * tap version requires a non-null click action.
     */
    override fun onCrystalOfferSnippetToggleStates(crystalOfferSnippetData: CrystalOfferSnippetData?) {
        delegate.onCrystalOfferSnippetToggleStates(crystalOfferSnippetData)
    }

    /**
     * The offer data may be null, but clickAction is non-null and checked on entry.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        crystalOfferSnippetData: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        delegate.onCrystalOfferSnippetButtonTapped(crystalOfferSnippetData, clickAction)
    }

    /**
     * rating is a plain Int with no range check here. The action and the crystal item are both
     * nullable.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        item: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(actionItemData, item,rating)
    }

    /**
     * Takes PostOrderReviewActionData, a narrower type than the ActionItemData of the rating-view
     * callback above, so the two are not interchangeable at call sites.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        actionItemData: PostOrderReviewActionData?,
        viewData: CrystalSnippetDataType1?,
        rating: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(actionItemData, viewData,rating)
    }

    /**
     * Despite its name, the parameter holds the crystal type-1 data, not an action. It passes
     * through unchanged.
     */
    override fun onCrystalSnippetV2Type1RightButton1Clicked(actionItemData: CrystalSnippetDataType1?) {
        delegate.onCrystalSnippetV2Type1RightButton1Clicked(actionItemData)
    }

    /**
     * A public method that overrides nothing, so it is final. Callers typed only as the interface
     * cannot see it.
     */
    fun onOfflineReservationCouponsCopyClicked(actionItemData: ActionItemData?) {
        delegate.onOfflineReservationCouponsCopyClicked(actionItemData)
    }

    /**
     * The counter button's ButtonData is passed as is, and null is allowed.
     */
    override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(clickAction)
    }

    /**
     * The stepper increment and decrement for cart item type 1 are separate methods. This provider
     * keeps no quantity, so the count lives with the delegate.
     */
    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(data)
    }

    /**
     * Non-null crystal data, checked on entry. The right-icon click below takes only an action.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippet1RightIconClicked(actionItemData)
    }

    /**
     * The right-icon click and the snippet click for crystal V2 type 2 take the same argument type
     * but are separate methods.
     */
    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(actionItemData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(actionItemData)
    }

    override fun onCrystalSnippetType5Clicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionItem)
    }

    /**
     * The action is non-null here, unlike the other type-5 callbacks, so a Java caller passing
     * null fails at entry.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItem: ActionItemData) {
        delegate.onCrystalSnippetType5ImageExpanded(actionItem)
    }

    override fun onCrystalSnippetType5TitleClicked(actionItem: ActionItemData?) {
        delegate.onCrystalSnippetType5TitleClicked(actionItem)
    }

    /**
     * The parameter named actionItem holds the whole type-6 data.
     */
    override fun onCrystalSnippetType6Clicked(actionItem: CrystalSnippetDataType6?) {
        delegate.onCrystalSnippetType6Clicked(actionItem)
    }

    /**
     * The expandable form's data click and its right-button click are separate. The right button
     * passes only an action.
     */
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        delegate.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        delegate.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    /**
     * v and mBinding are non-null and are checked on entry for Java callers. hasFocus follows them
     * unchanged.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        v: View,
        mBinding: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(v,mBinding,hasFocus)
    }

    /**
     * inputFieldContents is passed as the CharSequence it is, not converted to a String. If the
     * caller hands over a live editable buffer, the delegate sees that same object, including
     * later edits.
     */
    override fun onFormActionButtonClicked(
        formSnippetData: ZFormSnippetDataType1?,
        inputFieldContents: CharSequence,
        view: View?
    ) {
        delegate.onFormActionButtonClicked(formSnippetData, inputFieldContents, view)
    }

    /**
     * A focus change on the phone number field and onFormFieldType2FocusClear both take a single
     * Boolean, but they are separate events.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocusChanged: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocusChanged)
    }

    /**
     * The action list formFieldData is passed by reference, not copied, so changes the delegate
     * makes to a mutable list are visible to the caller.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldType2: FormFieldDataType2?,
        data: ActionItemData?,
        formFieldData: List<ActionItemData>?
    ) {
        delegate.onFormFieldType2SnippetInteracted(formFieldType2, data, formFieldData)
    }

    override fun onFormFieldType2FocusClear(hasFocusChanged: Boolean) {
        delegate.onFormFieldType2FocusClear(hasFocusChanged)
    }

    /**
     * Form field type 3 sends only its data. No focus or value arguments come with it.
     */
    override fun onFormFieldType3SnippetInteracted(formFieldType3: FormFieldDataType3?) {
        delegate.onFormFieldType3SnippetInteracted(formFieldType3)
    }

    /**
     * Edit-text focus for the form snippet passes the form data only. The action-button click
     * above also passes the typed contents and the view.
     */
    override fun onFormSnippetEditTextHasFocus(formSnippetData: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(formSnippetData)
    }

    /**
     * The checked state comes first and the filter data second. Both pass unchanged, and a null
     * filter is allowed.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, viewData: FilterDataType7?) {
        delegate.onFilterType7CheckBoxChanged(isChecked, viewData)
    }

    /**
     * The filter type-1 click, right-button click and radio-box click reach the delegate
     * separately.
     */
    override fun onFilterType1Clicked(data: FilterDataType1?) {
        delegate.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onFilterType1RightButtonClicked(actionItemData)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        delegate.onFilterSnippetItemClicked(item)
    }

    /**
     * filterId is a nullable String passed beside the radio item data. It is not checked for empty
     * or null here.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, filterId: String?) {
        delegate.onFilterType1RadioBoxClicked(data,filterId)
    }

    /**
     * The edit-text focus and tip-amount focus callbacks have identical argument lists. Keep the
     * order, hasFocus, then pill data, then card model, when editing either.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus,tipPillData,customCardModel)
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus,tipPillData,customCardModel)
    }

    /**
     * Not an override, so it is final and reachable only through this class's type.
     */
    fun onStoryLinkedOrderSnippetType1Clicked(data: ActionItemData?) {
        delegate.onStoryLinkedOrderSnippetType1Clicked(data)
    }

    /**
     * A gift-card transaction click passes the transaction item data, nullable.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(data)
    }

    override fun onFooterType3Clicked(actionItem: ActionItemData?) {
        delegate.onFooterType3Clicked(actionItem)
    }

    /**
     * The first parameter, named vh, is an ActionItemData. rating may be null and is not
     * range-checked.
     */
    override fun onFeedbackButtonClicked(vh: ActionItemData?, rating: Int?) {
        delegate.onFeedbackButtonClicked(vh, rating)
    }

    /**
     * The checked state and the checkbox data go together. The data may be null.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isChecked, data)
    }

    /**
     * Header type 9 has two bottom-container callbacks: a right-button click with ButtonData and a
     * container click with the header data.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(actionData: ButtonData?) {
        delegate.onHeaderSnippetType9BottomContainerRightButtonClicked(actionData)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(viewData: HeaderSnippetDataType9?) {
        delegate.onHeaderSnippetType9BottomContainerClicked(viewData)
    }

    /**
     * Header types 6 and 7 each have their own bottom-container button callback, typed to their
     * own header data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(clickedComponent: HeaderSnippetDataType6?) {
        delegate.onHeaderSnippetType6BottomContainerButtonClicked(clickedComponent)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(clickedComponent: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(clickedComponent)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        delegate.onEditButtonClick(data)
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        delegate.onCopyTapped(data)
    }

    /**
     * The parameter named type holds the calculation snippet data.
     */
    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(type)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        delegate.onClickActionTriggered(actionData)
    }

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?) {
        delegate.onCRType1Viewed(item)
    }

    /**
     * A checkbox state change passes only an action. The new checked state is not among the
     * arguments.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionItemData)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        delegate.onCheckboxClick(data)
    }

    /**
     * Overloaded with the InstructionsV4Data version near the end. Kotlin chooses between them at
     * compile time from the declared type of the first argument. All four arguments here are
     * nullable.
     */
    override fun onCheckboxInstructionPillClicked(
        viewData: DeliveryInstructionsV2Data?,
        pill: ImageTextCheckBox3Data?,
        currentPill: String?,
        apiService: ApiCallCallback?
    ) {
        delegate.onCheckboxInstructionPillClicked(viewData,pill,currentPill,apiService)
    }

    /**
     * item is typed Any?, so no type check happens at this boundary and the delegate must handle
     * whatever object arrives. position is not checked against any list size.
     */
    override fun onFavInteracted(item: Any?, position: Int) {
        delegate.onFavInteracted(item,position)
    }

    /**
     * Same loose Any? item and unchecked position as onFavInteracted, sent to a separate delegate
     * method.
     */
    override fun onCollectionsInteracted(item: Any?, position: Int) {
        delegate.onCollectionsInteracted(item,position)
    }

    /**
     * The end-container action and the parent list provider are both nullable.
     */
    override fun onEndContainerClicked(
        actionItemData: ActionItemData?,
        parentItem: HorizontalListProvider?
    ) {
        delegate.onEndContainerClicked(actionItemData, parentItem)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        delegate.onFavoriteIconClicked(data)
    }

    override fun onCheckoutClicked(returnData: ActionItemData?) {
        delegate.onCheckoutClicked(returnData)
    }

    /**
     * A bare focus Boolean with no view or data. The delegate cannot tell from the arguments which
     * field changed focus.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    override fun onCustomIconViewClicked(actionItemData: ActionItemData?) {
        delegate.onCustomIconViewClicked(actionItemData)
    }

    /**
     * No arguments. The call marks the event only and carries no data.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    /**
     * Both arguments are non-null and checked on entry. The PlaybackInfo object is passed by
     * reference, so the position it holds is whatever the caller last wrote into it.
     */
    override fun onFullScreenClicked(item: BaseVideoData, playbackInfo: PlaybackInfo) {
        delegate.onFullScreenClicked(item, playbackInfo)
    }

    /**
     * The first argument, named opaqueData, is form field type-2 data. The dropdown action is
     * passed second.
     */
    override fun onDropdownItemClicked(opaqueData: FormFieldDataType2?, data: ActionItemData?) {
        delegate.onDropdownItemClicked(opaqueData, data)
    }

    /**
     * ButtonData is non-null here, so a Java caller passing null fails at entry.
     */
    override fun onErrorButtonClicked(clickAction: ButtonData) {
        delegate.onErrorButtonClicked(clickAction)
    }

    /**
     * Another non-override public method, final and outside the interface.
     */
    fun onTipsSnippetType3EditTextHasFocus(
        focus: FormFieldDataType3?,
        customCardModel: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3EditTextHasFocus(focus, customCardModel)
    }

    /**
     * The network flag passes through. This class does not keep the last value.
     */
    override fun onErrorStateChanged(hasNetworkConnection: Boolean) {
        delegate.onErrorStateChanged(hasNetworkConnection)
    }

    /**
     * No arguments. The delegate alone knows what completed.
     */
    override fun onComplete() {
        delegate.onComplete()
    }

    /**
     * The negative button passes only the filter type. The positive button below also passes the
     * two dates.
     */
    override fun onDateRangeNegativeButtonClicked(filterType: String) {
        delegate.onDateRangeNegativeButtonClicked(filterType)
    }

    /**
     * Both dates arrive as nullable strings and are not parsed or compared here, so an end date
     * earlier than the start date reaches the delegate unchanged. filterType is non-null.
     */
    override fun onDateRangePositiveButtonClicked(
        filterType: String,
        fromDate: String?,
        endDate: String?
    ) {
        delegate.onDateRangePositiveButtonClicked(filterType,fromDate, endDate)
    }

    /**
     * Non-null crystal type-2 data, checked on entry. The middle-button and second-button
     * callbacks use the same type.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onFirstButtonClicked(data)
    }

    /**
     * A null offer still reaches the delegate.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        delegate.onExpandCollapseTriggered(data)
    }

    /**
     * A non-override method with no arguments, final and reachable only through this class's type.
     */
    fun onSearchIconTapped() {
        delegate.onSearchIconTapped()
    }

    /**
     * A non-override method with four arguments: an item typed Any?, a nullable position, the
     * search term and a Boolean. All pass unchanged with no type check on the item.
     */
    fun onSuggestionListAdapterInvalidated(
        suggestionItem: Any?,
        position: Int?,
        suggestionSearchTerm: String?,
        suggestsHasBeenSelected: Boolean
    ) {
        delegate.onSuggestionListAdapterInvalidated(suggestionItem, position, suggestionSearchTerm, suggestsHasBeenSelected)
    }

    /**
     * Overload of onCues that takes a CueGroup. Kotlin picks between the two by argument type, and
     * both bodies are empty.
     */
    override fun onCues(cues: CueGroup) {
        // To be implemented in needful case
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        // To be implemented in needful case
    }

    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean
    ) {
        // To be implemented in needful case
    }

    /**
     * onEvents receives the player events in batches. Because it is also empty, no player change,
     * single or batched, reaches the delegate.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events
    ) {
        // To be implemented in needful case
    }

    /**
     * From here to onInfoRailType17ItemClicked the methods go through baseInteraction, which is
     * the same object as delegate. The misspelt method name has to match the interface to compile
     * as an override.
     */
    override fun onIconTextViewCliked(data: ActionItemData?) {
        baseInteraction.onIconTextViewCliked(data)
    }

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData?) {
        baseInteraction.onHorizontalRVBottomTagClicked(actionData)
    }

    /**
     * Header type 2 has separate callbacks for a click on the header and on its right button, both
     * typed to the same data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        baseInteraction.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        baseInteraction.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        baseInteraction.onHeaderType3Clicked(data)
    }

    /**
     * The header type-4 data is non-null and checked on entry, unlike the nullable header types 2
     * and 3 above.
     */
    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2) {
        baseInteraction.onHeaderType4Clicked(v)
    }

    /**
     * interactionId is a nullable String passed beside the list provider. Neither is checked here.
     */
    override fun onHorizontalRVItemInteraction(interactionId: String?, horizontalItem: HorizontalListProvider?) {
        baseInteraction.onHorizontalRVItemInteraction(interactionId, horizontalItem)
    }

    /**
     * The rail data is non-null and checked on entry, while the view may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        baseInteraction.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        baseInteraction.onHeaderType5ShareButtonClicked(type)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        baseInteraction.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        baseInteraction.onHorizontalListActionViewed(data)
    }

    /**
     * The query string is passed raw, neither parsed nor encoded here.
     */
    override fun onInstructionParamsUpdated(queryString: String?) {
        baseInteraction.onInstructionParamsUpdated(queryString)
    }

    /**
     * The V2 type-34 data is non-null here. Its bottom-container callback further down takes a
     * different, container-specific type.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        baseInteraction.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        baseInteraction.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        baseInteraction.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * isMuted passes through alone. There is no video data argument to tie it to a particular
     * player.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        baseInteraction.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        baseInteraction.onImageVideoSnippetSnippetClick(data)
    }

    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        baseInteraction.onImageTimerSnippetType1Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        baseInteraction.onImageTextSnippetType11Click(type)
    }

    /**
     * The WeakReference itself is passed, not the view it holds. Its get() can return null once
     * the view has been collected, so the view may be gone when the delegate reads it.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, actionView: WeakReference<View>?) {
        baseInteraction.onImageTextType5TopRightIconClick(data, actionView)
    }

    /**
     * Interactive type 2 reports a snippet click and a right-image click separately, with the same
     * data type.
     */
    override fun onInteractiveSnippetType2Clicked(type: InteractiveSnippetDataType2?) {
        baseInteraction.onInteractiveSnippetType2Clicked(type)
    }

    override fun onInteractiveSnippetType2RightImageClicked(type: InteractiveSnippetDataType2?) {
        baseInteraction.onInteractiveSnippetType2RightImageClicked(type)
    }

    override fun onInteractiveSnippetType3Clicked(type: InteractiveSnippetDataType3?) {
        baseInteraction.onInteractiveSnippetType3Clicked(type)
    }

    /**
     * The three V2 type-32 callbacks, for the snippet, the action button and image 2, all take
     * non-null data, checked on entry.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        baseInteraction.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * Takes the bottom-container type, not the V2 type-34 data, so it cannot be called with the
     * parent snippet data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        baseInteraction.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        baseInteraction.onImageTextType33ButtonClick(data)
    }

    /**
     * The four image-text type-33 callbacks, for click, top-right button, cross button and
     * impression, take non-null data. The button click just above takes only a nullable action.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        baseInteraction.onImageTextSnippetType33Impression(data)
    }

    /**
     * Image-text type 35 has two click paths: this one and onImageTextSnippetType35Click near the
     * end. Both take the same nullable data but call different delegate methods.
     */
    override fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {
        baseInteraction.onImageTextType35Click(type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        baseInteraction.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        baseInteraction.onImageTextType5Click(type)
    }

    override fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {
        baseInteraction.onImageTextType6Click(type)
    }

    /**
     * The V1 and V2 versions of a numbered type, such as onImageTextType6Click and
     * onImageTextType6V2Click, take different data types and stay separate methods.
     */
    override fun onImageTextType6V2Click(type: ZV2ImageTextSnippetDataType6?) {
        baseInteraction.onImageTextType6V2Click(type)
    }

    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        baseInteraction.onImageTextType1V2Click(type)
    }

    override fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {
        baseInteraction.onImageTextType3Click(type)
    }

    override fun onImageTextType3V2Click(type: V2ImageTextSnippetDataType3?) {
        baseInteraction.onImageTextType3V2Click(type)
    }

    /**
     * Despite the type-7 name, the parameter is V2 type-10 data. It passes through as declared.
     */
    override fun onImageTextType7V10ActionClick(type: V2ImageTextSnippetDataType10?) {
        baseInteraction.onImageTextType7V10ActionClick(type)
    }

    override fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {
        baseInteraction.onImageTextType7Click(type)
    }

    override fun onImageTextType7V2Click(type: ZV2ImageTextSnippetDataType7?) {
        baseInteraction.onImageTextType7V2Click(type)
    }

    override fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {
        baseInteraction.onImageTextType8Click(type)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        baseInteraction.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        baseInteraction.onImageTextType9V2Click(type)
    }

    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        baseInteraction.onImageTextType1Click(type)
    }

    override fun onImageTextType2V2Click(type: V2ImageTextSnippetDataType2?) {
        baseInteraction.onImageTextType2V2Click(type)
    }

    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        baseInteraction.onImageTextType2Click(type)
    }

    /**
     * Type-16 data is non-null here, unlike most neighbouring image-text clicks, so a Java caller
     * passing null fails at entry.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        baseInteraction.onImageTextType16Click(dataType16)
    }

    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        baseInteraction.onImageTextType17Click(type)
    }

    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18Click(type)
    }

    /**
     * Impressions for type 18 go through their own method, apart from the click and overlay-image
     * callbacks, and there is no dedup here.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18Impression(type)
    }

    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        baseInteraction.onImageTextType18OverlayImageClick(type)
    }

    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        baseInteraction.onImageTextType21Click(type)
    }

    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        baseInteraction.onImageTextType21Impression(type)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        baseInteraction.onImageTextType10BottomButtonClick(type)
    }

    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        baseInteraction.onImageTextType22Click(type)
    }

    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        baseInteraction.onImageTextType22Impression(type)
    }

    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        baseInteraction.onImageTextType23Click(type)
    }

    /**
     * clickAction is non-null and checked on entry. isButtonClick is passed beside it unchanged.
     */
    override fun onImageTextType22ClickAction(clickAction: ActionItemData, isButtonClick: Boolean) {
        baseInteraction.onImageTextType22ClickAction(clickAction, isButtonClick)
    }

    /**
     * A separate method from onImageTextType23Click above, though both take the same nullable
     * type-23 data. Each calls its own delegate method.
     */
    override fun onImageTextType23Clicked(data: ImageTextSnippetDataType23?) {
        baseInteraction.onImageTextType23Clicked(data)
    }

    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        baseInteraction.onImageTextType25Click(type)
    }

    /**
     * Type 26 reports item clicks and item views separately. Neither call is throttled here.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        baseInteraction.onImageTextType26ItemClicked(type)
    }

    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        baseInteraction.onImageTextType26ItemViewed(type)
    }

    override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) {
        baseInteraction.onImageTextType30Click(type)
    }

    override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {
        baseInteraction.onImageTextType30RightButtonClick(type)
    }

    /**
     * This right-icon callback passes only an action. The right-button callback just above passes
     * the whole type-30 data.
     */
    override fun onImageTextType30RightIconClick(actionData: ActionItemData?) {
        baseInteraction.onImageTextType30RightIconClick(actionData)
    }

    override fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {
        baseInteraction.onImageTextType31Click(type)
    }

    override fun onImageTextType41Click(type: ImageTextSnippetDataType41?) {
        baseInteraction.onImageTextType41Click(type)
    }

    override fun onImageTextType42Click(type: ImageTextSnippetDataType42?) {
        baseInteraction.onImageTextType42Click(type)
    }

    /**
     * The type-43 click passes an action and the data, and the button click below passes
     * ButtonData and the data. Both data arguments are nullable.
     */
    override fun onImageTextType43Click(actionData: ActionItemData?, type: ImageTextSnippetDataType43?) {
        baseInteraction.onImageTextType43Click(actionData, type)
    }

    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {
        baseInteraction.onImageTextType43ButtonClick(buttonData, type)
    }

    /**
     * The V2 type-14 impression and right-action click are separate methods, with the same
     * nullable data type.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        baseInteraction.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        baseInteraction.onImageTextType14V2RightActionClick(type)
    }

    /**
     * V2 type 15 has three callbacks, for bottom action, action and right action, each sent to its
     * own delegate method.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        baseInteraction.onImageTextType15V2RightActionClick(type)
    }

    /**
     * The tracking source travels with the action, and both are nullable.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        baseInteraction.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * A non-null action, checked on entry. The right-icon callback just below accepts null.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        baseInteraction.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionData: ActionItemData?) {
        baseInteraction.onInfoRailType4RightIconClicked(actionData)
    }

    override fun onInfoRailType5ButtonClicked(actionData: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5ButtonClicked(actionData)
    }

    /**
     * The start and end of the type-5 animation are reported through separate methods, and nothing
     * here records whether the animation is running.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        baseInteraction.onInfoRailType5AnimationStarted(data)
    }

    override fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?) {
        baseInteraction.onInfoRailType7BottomViewClick(type)
    }

    /**
     * resId is a nullable String passed second. It is not checked here.
     */
    override fun onInfoRailType8ButtonClick(data: ButtonData?, resId: String?) {
        baseInteraction.onInfoRailType8ButtonClick(data, resId)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        baseInteraction.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        baseInteraction.onInfoType7ButtonClicked(buttonData)
    }

    /**
     * A tab change on info rail type 10 passes only the item data, not an index.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        baseInteraction.onInfoRailType10TabChanged(data)
    }

    /**
     * The map reference is handed on as is, without copying. Changes the receiver makes to it are
     * visible to the caller.
     */
    override fun onInfoRailType16FilterItemClicked(value: ActionItemData?, map: Map<String, List<UniversalRvData>>?) {
        baseInteraction.onInfoRailType16FilterItemClicked(value, map)
    }

    /**
     * Like the type-16 filter callback, this passes the map reference through uncopied.
     */
    override fun onInfoRailType17ItemClicked(value: ActionItemData?, map: Map<String, Any>?) {
        baseInteraction.onInfoRailType17ItemClicked(value, map)
    }

    /**
     * From here the methods use delegate directly again. It is the same object that
     * baseInteraction returned above.
     */
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * The item-click and toggle-click callbacks for interactive type 6 share one signature, so
     * keep the argument order, action then data, in both.
     */
    override fun onInteractiveSnippetType6ItemClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        delegate.onInteractiveSnippetType6ItemClicked(data, type)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        data: ActionItemData?,
        type: InteractiveSnippetDataType6?
    ) {
        delegate.onInteractiveSnippetType6ToggleClicked(data, type)
    }

    /**
     * The three interactive type-7 callbacks differ in their first argument: a selection Boolean,
     * a slider position and a non-null click action.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isSelected: Boolean,
        data: ActionItemData?,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7PreferenceCheckBoxClicked(isSelected, data, type)
    }

    /**
     * position is an Int and is not checked against the slider's points here.
     */
    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        data: ActionItemData?,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7SliderPointSelected(position, data, type)
    }

    /**
     * clickAction is non-null and checked on entry, unlike the other type-7 callbacks.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        type: InteractiveSnippetDataType7?
    ) {
        delegate.onInteractiveType7TriggerClickAction(clickAction, type)
    }

    /**
     * onItemClicked has three overloads in this class, taking rail items, V3 type-2 data and a
     * multi-scroll item. Kotlin picks one at compile time from the argument's declared type.
     */
    override fun onItemClicked(data: RailItemsData?) {
        delegate.onItemClicked(data)
    }

    /**
     * Both the promo data and the row data are non-null and checked on entry.
     */
    override fun onKnowMoreClicked(promoApplyData: PromoApplyData, data: UniversalRvData) {
        delegate.onKnowMoreClicked(promoApplyData, data)
    }

    /**
     * Overloaded with the CrystalSnippetDataType2 version near the end. Both parameters are
     * non-null, and the choice is made from the declared type at the call site.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    /**
     * Overloaded with the V2 type-69 version further down. Kotlin picks the overload from the
     * declared argument type, not the runtime class.
     */
    override fun onMaxQuantityAdded(dataProvider: ActionDataProvider?) {
        delegate.onMaxQuantityAdded(dataProvider)
    }

    /**
     * iconType is a nullable String passed as given, with no check against known values here.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, iconType: String?) {
        delegate.onMediaHeaderWithUIConfigIconClicked(data, iconType)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        delegate.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * Overloaded with the ImageTextSnippetDataType38 version near the end, and the overload is
     * chosen at compile time.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(type)
    }

    /**
     * A non-null Boolean straight from the delegate. This provider adds no rule of its own on
     * whether a stepper add is allowed.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return delegate.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetadataInterfaceStepperDecrementClicked(dataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(dataProvider)
    }

    /**
     * Expression body, so the return type is inferred from the delegate's method rather than
     * written out. If that method's return type changes, this override's changes with it and must
     * still match the interface.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataProvider: ActionDataProvider?) =
        delegate.onMetadataInterfaceStepperIncrementClicked(dataProvider)

    override fun onMetadataInterfaceStepperTapped(dataProvider: ActionDataProvider?) {
        delegate.onMetadataInterfaceStepperTapped(dataProvider)
    }

    /**
     * The misspelt name matches the interface method, which an override requires.
     */
    override fun onMetdataInterfaceItemViewed(dataProvider: ActionDataProvider?) {
        delegate.onMetdataInterfaceItemViewed(dataProvider)
    }

    /**
     * Non-null crystal type-2 data, like the first-button and second-button callbacks.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        delegate.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        delegate.onMultiImageClicked(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(data)
    }

    /**
     * Multiline text types 10, 11 and 12 each have a click method typed to their own data. Type 10
     * also has a bottom-tag click that takes only an action.
     */
    override fun onMultiLineTextSnippetType10Clicked(type: MultilineTextSnippetDataType10?) {
        delegate.onMultiLineTextSnippetType10Clicked(type)
    }

    override fun onMultiLineTextSnippetType11Clicked(type: MultilineTextSnippetDataType11?) {
        delegate.onMultiLineTextSnippetType11Clicked(type)
    }

    override fun onMultiLineTextSnippetType12Clicked(type: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(type)
    }

    /**
     * The button's action comes first and the type-1 data second, and both may be null.
     */
    override fun onMultilineButtonClicked(
        data: ActionItemData?,
        type: MultilineTextSnippetDataType1?
    ) {
        delegate.onMultilineButtonClicked(data, type)
    }

    override fun onMultilineTextSnippet1Clicked(type: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(type)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(type: MultilineTextSnippetDataType3?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(type)
    }

    /**
     * Buttons 1 and 2 of multiline type 7 have separate methods with the same data type.
     */
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(type)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(type)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(data)
    }

    // Multiline Text Snippet Type2
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(type: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(type)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(data)
    }

    /**
     * One of eight onMuteButtonClicked overloads in this class. Each is chosen at compile time by
     * its parameter count and declared types, and each reaches a matching delegate overload.
     */
    override fun onMuteButtonClicked(videoData: VideoPlaybackData?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(videoData, isMuted)
    }

    /**
     * Both the anchor view and the nudge data are non-null and checked on entry.
     * onZV2ResType16NudgeVisible has the same shape but is a separate method.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        delegate.onNudgeVisible(anchorView, nudgeInfoData)
    }

    // OrderHistoryType1SnippetData interaction callbacks
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    /**
     * The status click and the snippet click for order history type 1 take the same data type but
     * are separate methods.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * A long press on the title container is reported through its own method, apart from the
     * ordinary clicks.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    // end region

    /* OrderHistoryType2SnippetData interaction callbacks */
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        delegate.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    /**
     * The button click and the top-right button click for order history type 2 share the same
     * two-argument shape, snippet data then action.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2ButtonClicked(data, actionItemData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * position is an Int passed third. It is not checked against the rating's range here.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        position: Int
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, actionItemData, position)
    }

    /**
     * id, action and view are all nullable and passed in that order.
     */
    override fun onOrderHistoryType2RightIconClicked(
        id: String?,
        data: ActionItemData?,
        view: View?
    ) {
        delegate.onOrderHistoryType2RightIconClicked(id, data, view)
    }

    /**
     * Takes the bottom-container type, not the full type-2 data, unlike the snippet click and
     * top-container click below.
     */
    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        delegate.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    ) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)
    }

    /* end region */

    override fun onOtpTextChange(otp: Int, prevOtp: Int) {
        // otp and prevOtp pass side by side. No comparison between them happens here.
        delegate.onOtpTextChange(otp, prevOtp)
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        delegate.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(type)
    }

    override fun onPillClicked(data: GenericPillData?) {
        delegate.onPillClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(data)
    }

    /**
     * The pill data and the clicked tag are both nullable and passed together.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * text is a non-null String, checked on entry, so an empty string is allowed but null from
     * Java is not.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        delegate.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * The view is non-null and checked on entry, while the plan data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, type: PlanWidgetSnippetDataType3?) {
        delegate.onPlanWidgetSnippetType3Click(view, type)
    }

    /**
     * The view and the tooltip container may both be null for this impression.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        data: ZTooltipDataContainer?
    ) {
        delegate.onPlanWidgetSnippetType4BottomButtonImpression(view, data)
    }

    /**
     * oldPosition and newPosition pass without any check that they differ or fall in range. The
     * switch data is non-null.
     */
    override fun onPositionSelected(
        oldPosition: Int,
        newPosition: Int,
        type: ZTvSwitchDataWithEndText
    ) {
        delegate.onPositionSelected(oldPosition, newPosition, type)
    }

    /**
     * The selection Boolean, action and V3 type-43 data pass in that order. This is a separate
     * method from onPreferenceCheckBoxClick's interactive type-7 counterpart.
     */
    override fun onPreferenceCheckBoxClick(
        isSelected: Boolean,
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType43?
    ) {
        delegate.onPreferenceCheckBoxClick(isSelected, data, type)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * The promo data is nullable here but non-null in onApplyPromoClicked, so a Java null is
     * accepted only on this path.
     */
    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
        delegate.onPromoCodeTapped(promoApplyData)
    }

    /**
     * Takes no arguments. This class itself releases nothing and holds no state besides the
     * delegate and the source string.
     */
    override fun onProviderCleared() {
        delegate.onProviderCleared()
    }

    // RadioButton type3
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * Types 3 and 7 pass nullable data, while types 4, 5 and 6 below take non-null data that
     * Kotlin checks on entry.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    /**
     * Non-null ZRadioButton4Data, checked on entry. The
     * isRadioButtonSnippet4NewSelectedValueAllowed check above is a separate call that the caller
     * makes first if it wants one.
     */
    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) {
        delegate.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
        delegate.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
        delegate.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
        delegate.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(data)
    }

    // RadioButton type 8
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        delegate.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        delegate.onRadioButtonSnippet8TitleClicked(data)
    }

    /**
     * A non-null action, checked on entry.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        delegate.onRatingInfoClicked(actionItemData)
    }

    /**
     * The rating comes first and is an Int with no range check here. id and action may be null.
     */
    override fun onRatingSelected(rating: Int, id: String?, actionItemData: ActionItemData?) {
        delegate.onRatingSelected(rating, id, actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        delegate.onResV2Type7BottomItemClicked(data)
    }

    /**
     * The callback is passed so the delegate can report back on the resend. This class does not
     * keep it.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, callback: ApiCallCallback?) {
        delegate.onResendOtpButtonClicked(data, callback)
    }

    /**
     * Resetting the tip passes only the tips data. Any stored tip state lives with the delegate.
     */
    override fun onResetTipButtonClicked(type: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(type)
    }

    /**
     * The restaurant data, the primary action and the secondary action all pass in order, and each
     * may be null.
     */
    override fun onRestaurantClick(
        data: ZResCardBaseData?,
        actionItemData: ActionItemData?,
        secondaryActionItemData: ActionItemData?,
    ) {
        delegate.onRestaurantClick(data, actionItemData, secondaryActionItemData)
    }

    /**
     * No arguments. A retry carries no context here.
     */
    override fun onRetryClicked() {
        delegate.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(actionItemData: ActionItemData?, tipPill: ZTipPillViewData?) {
        delegate.onRiderTipAmountClicked(actionItemData, tipPill)
    }

    /**
     * SectionHeaderVR.Data is a nested type. The same type is used by the onBottomButtonClicked
     * overload near the end.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        delegate.onRightActionClicked(data)
    }

    /**
     * Loading and playing changes from the player are ignored here.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * The annotation carries the listener method's deprecation over to this override, so calls
     * through this class are flagged as deprecated too. The body is empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Deprecated like onLoadingChanged, and also empty. The non-deprecated state callbacks are
     * empty as well.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    /**
     * Changes to playback speed and to the suppression reason are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    /**
     * Playback errors are dropped. Nothing is logged here and logAndPrintException is not called,
     * so the delegate does not receive player errors through this provider.
     */
    override fun onPlayerError(error: PlaybackException) {

    }

    /**
     * The error-changed event, which may carry null, is ignored too.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * Deprecated one-argument discontinuity callback, marked the same way as the other deprecated
     * listener overrides, with an empty body.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {

    }

    /**
     * Media item transitions and repeat-mode changes end at this provider.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * Overloaded with the CrystalSnippetDataType1 version near the end. A bare null argument
     * resolves to this overload, because the other one's parameter is non-null.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    /**
     * The view is non-null and checked on entry. onTextClicked and onTextParentClicked take the
     * same pair.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onRightIconClicked(view, data)
    }

    /**
     * The action and the crystal type-1 data pass in order, and both may be null.
     */
    override fun onRightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType1?) {
        delegate.onRightItemClicked(
            data,
            type
        )
    }

    /**
     * A non-null action, checked on entry.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        delegate.onRightTextTapped(actionItemData)
    }

    /**
     * The bottom-container action and the savings data are both nullable.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        data: ActionItemData?,
        type: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(
            data,
            type
        )
    }

    /**
     * The scratch card's button click and its card click are separate methods with the same data
     * type.
     */
    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(
            type
        )
    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(
            type
        )
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(
            data
        )
    }

    /**
     * The crystal type-2 data is non-null, while the callback may be null.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        apiCallCallback: ApiCallCallback?
    ) {
        delegate.onSecondButtonClicked(
            data,
            apiCallCallback
        )
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        delegate.onShareButtonTapped(
            type
        )
    }

    /**
     * Shuffle-mode changes from the player are ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSingleImageClicked(data: ActionItemData?) {
        delegate.onSingleImageClicked(
            data
        )
    }

    /**
     * The parameter named extraData is a non-null action, checked on entry.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        delegate.onSingleTagItemClicked(
            extraData
        )
    }

    /**
     * No arguments. A slot selection carries no data through this method.
     */
    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    /**
     * The snackbar impression is reported per call, with no dedup here.
     */
    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(
            type
        )
    }

    /**
     * Non-null type-37 data, checked on entry.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        delegate.onSnippet37BottomButtonClicked(
            data
        )
    }

    /**
     * One of four onSnippetClicked overloads. The others take image-text types 12, 15 and 24 and
     * sit near the end, and Kotlin picks one at compile time from the declared argument type.
     */
    override fun onSnippetClicked(data: ActionItemData?) {
        delegate.onSnippetClicked(
            data
        )
    }

    /**
     * The dismissed snippet's data may be null and is forwarded as is.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(
            type
        )
    }

    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        delegate.onSnippetHeaderClicked(
            data
        )
    }

    /**
     * Type 32 has three callbacks, for the bottom button, the bottom-right button and the snippet
     * itself, each with the same nullable data.
     */
    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(
            type
        )
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(
            type
        )
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(
            type
        )
    }

    /**
     * Action first, then non-null type-37 data. The right-button callback below takes the same
     * pair with nullable data.
     */
    override fun onSnippetType37Clicked(
        itemData: ActionItemData?,
        data: ImageTextSnippetDataType37
    ) {
        delegate.onSnippetType37Clicked(
            itemData,
            data
        )
    }

    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        delegate.onSnippetType37RightButtonClicked(
            data,
            type
        )
    }

    /**
     * A timer end passes only an action.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(
            data
        )
    }

    /**
     * The callback lambda is handed to the delegate and never called here. Whether and when it
     * runs with true or false is up to the delegate.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        delegate.onSnippetType37ToggleButtonClicked(
            data,
            callBack
        )
    }

    /**
     * The action and the type-48 data are passed together, both nullable.
     */
    override fun onSnippetType48Clicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType48?
    ) {
        delegate.onSnippetType48Clicked(
            data,
            type
        )
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        delegate.onSnippetViewClicked(
            data
        )
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(
            data
        )
    }

    /**
     * No arguments. Any start-up work it stands for happens in the delegate.
     */
    override fun onStart() {
        delegate.onStart()
    }

    /**
     * The stepper increment and decrement icons for interactive type 3 take the same data type. No
     * count is changed here.
     */
    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(
            type
        )
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(
            type
        )
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        delegate.onSubItemButtonClicked(
            data
        )
    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        delegate.onSubtitleButtonClicked(
            data
        )
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        delegate.onSubtitleIconClicked(
            data
        )
    }

    /**
     * Takes TextData rather than an action, so the delegate gets the suffix text itself.
     */
    override fun onSuffixButtonClicked(data: TextData?) {
        delegate.onSuffixButtonClicked(
            data
        )
    }

    /**
     * Surface size changes are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    /**
     * The tab snippet and the scroll data are both nullable and passed together.
     */
    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
        delegate.onTab8ScrollStateChanged(
            snippet,
            data
        )
    }

    /**
     * position is an Int with no bounds check here.
     */
    override fun onTabLayoutScrolled(position: Int) {
        delegate.onTabLayoutScrolled(position)
    }

    /**
     * The tab snippet is non-null and checked on entry. The item and the position may be null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {
        delegate.onTabSnippetItemClicked(
            baseTabSnippetData,
            item,
            position
        )
    }

    /**
     * The unselect event carries the tab snippet and the item but no position.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {
        delegate.onTabSnippetItemUnSelected(
            baseTabSnippetData,
            item
        )
    }

    /**
     * Tag layout types 1, 2 and 3 each have their own click method typed to their own item data.
     */
    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(
            type
        )
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(
            type
        )
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(
            type
        )
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(
            data
        )
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(
            data
        )
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        delegate.onTextButtonType3Clicked(
            data
        )
    }

    /**
     * The text may be null and is not trimmed here.
     */
    override fun onTextChanged(text: String?) {
        delegate.onTextChanged(text)
    }

    /**
     * The text click and the text-parent click share the same view-and-data shape. Both views are
     * non-null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        delegate.onTextParentClicked(view, data)
    }

    /**
     * Non-null type-10 data, checked on entry.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        delegate.onTextSnippetType10Clicked(
            data
        )
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(
            data
        )
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15BottomButtonClicked(
            data
        )
    }

    /**
     * Text snippet type 15 has several callbacks. Those for the whole snippet and its right
     * buttons pass the type-15 data, while those for the bottom and title buttons pass an action.
     */
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(
            data
        )
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButton2Clicked(
            data
        )
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(
            data
        )
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(
            data
        )
    }

    /**
     * The tooltip text passes beside the action, and both may be null.
     */
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, text: String?) {
        delegate.onTextSnippetType15TooltipButtonClicked(
            data,
            text
        )
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(
            data
        )
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(
            item
        )
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(
            data
        )
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(
            data
        )
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        delegate.onTextSnippetType21RightIconClicked(
            data
        )
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(
            data
        )
    }

    /**
     * A non-null action, checked on entry, unlike the nullable actions of the neighbouring text
     * snippets.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        delegate.onTextSnippetType2Clicked(
            actionItemData
        )
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(
            data
        )
    }

    /**
     * The action and a callback are passed, and the delegate can use the callback to report back.
     */
    override fun onTextSnippetType3RightIconClick(
        data: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    ) {
        delegate.onTextSnippetType3RightIconClick(
            data,
            apiCallCallback
        )
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(
            data
        )
    }

    /**
     * rating is an Int with no range check here.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(
            data,
            rating
        )
    }

    /**
     * root and textboxView are non-null and checked on entry. hasFocus follows them.
     */
    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(
            data
        )
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(
            data
        )
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(
            data
        )
    }

    /**
     * Ticket snippet type 3 passes its data, not an action.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(
            data
        )
    }

    /**
     * id may be null, but the view is non-null and checked on entry. The icon data follows.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?) {
        delegate.onTicketSnippetType5RightIconClicked(
            id,
            view,
            data
        )
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(
            data
        )
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(
            data
        )
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(
            data
        )
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(
            data
        )
    }

    /**
     * A non-null action, checked on entry.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        delegate.onTicketSnippetType9ButtonClicked(
            actionItemData
        )
    }

    /**
     * Timeline changes from the player are ignored. This is a media3 event, unrelated to the
     * timeline snippets below.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        delegate.onTimelineContainerButtonClicked(
            data
        )
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        delegate.onTimelineFooterRightIconClicked(
            data
        )
    }

    /**
     * The four arguments pass in order: action, timeline data, selected flag and text.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        type: TimelineDataType1?,
        isSelected: Boolean,
        text: String?
    ) {
        delegate.onTimelineType1RightIconClicked(
            data,
            type,
            isSelected,
            text
        )
    }

    /**
     * Timeline type 3 passes both the timeline item and its parent data for the checkbox,
     * instruction-edit and right-icon callbacks.
     */
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3CheckBoxClicked(
            data,
            type
        )
    }

    override fun onTimelineType3Clicked(type: TimelineDataType3?) {
        delegate.onTimelineType3Clicked(
            type
        )
    }

    /**
     * The header long press is reported separately from the ordinary click.
     */
    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        delegate.onTimelineType3HeaderLongClicked(
            type
        )
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3InstructionEdit(
            data,
            type
        )
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(
            data
        )
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, type: TimelineDataType3?) {
        delegate.onTimelineType3RightIconClicked(
            data,
            type
        )
    }

    /**
     * The timer-finish and timer-complete callbacks for the different timer types each pass only
     * an action.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        delegate.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        delegate.onTimerSnippetType8CountdownEnded(data)
    }

  /**
   * From here to onV2ImageTextSnippetType79IncrementFail the methods go through
   * baseCommonsSnippetInteraction, which resolves to the same delegate object.
   */
  override fun onTimerType6Clicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTimerType6Clicked(actionData)
    }

    override fun onTimerType6TagClicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTimerType6TagClicked(actionData)
    }

    /**
     * isChecked is a nullable Boolean. A null is passed on rather than read as false.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?) {
        baseCommonsSnippetInteraction.onTipRiderButtonClicked(isChecked)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1CheckBoxClick(isChecked, actionData)
    }

    /**
     * source is a nullable String passed beside the pill data.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, source: String?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1Click(data, source)
    }

    override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1CustomTipClick(actionData)
    }

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ResetClick(buttonData)
    }

    /**
     * show is passed as given. The keyboard is not shown or hidden here.
     */
    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        baseCommonsSnippetInteraction.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType2ToggleKeyboard(show)
    }

    /**
     * The checked flag, the action and the tips data pass in that order.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?, item: TipsSnippetDataType3?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CheckBoxClick(isChecked, actionData, item)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CustomCardAmountEntered(data, actionData)
    }

    /**
     * The custom card tip and the regular tip in tips type 3 report selection through separate
     * methods with the same shape.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3SuffixIconClicked(actionData)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        baseCommonsSnippetInteraction.onTipsSnippetType3TipClicked(data, isSelected)
    }

    /**
     * The view is non-null and checked on entry.
     */
    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, item: TipsSnippetDataType3?) {
        baseCommonsSnippetInteraction.onTipsSnippetType3ToggleKeyboard(show, view, item)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        baseCommonsSnippetInteraction.onToggleSnippetType1Toggled(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        baseCommonsSnippetInteraction.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        baseCommonsSnippetInteraction.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * sourceId is a non-null String checked on entry, while the toggle data and the anchor view
     * may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, anchorView: View?) {
        baseCommonsSnippetInteraction.onToggleInteracted(data, sourceId, anchorView)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data) {
        baseCommonsSnippetInteraction.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data) {
        baseCommonsSnippetInteraction.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        baseCommonsSnippetInteraction.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(actionData: ButtonData?) {
        baseCommonsSnippetInteraction.onTopRightButtonClicked(actionData)
    }

    /**
     * All three arguments pass in order. The trailing comma in the parameter list has no effect on
     * the call.
     */
    override fun onTopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        iconData: IconData?,
    ) {
        baseCommonsSnippetInteraction.onTopRightCircularIconClicked(id, anchorView, iconData)
    }

    /**
     * id may be null and is passed first, before the action.
     */
    override fun onTopRightIconClicked(id: String?, actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onTopRightIconClicked(id, actionData)
    }

    override fun onTopRightImageClicked(imageData: ImageData?) {
        baseCommonsSnippetInteraction.onTopRightImageClicked(imageData)
    }

    /**
     * Track selection parameter changes are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * The tab data is non-null and checked on entry. The empty-state data may be null.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, filterEmptyStateData: TabsEmptyStateData?) {
        baseCommonsSnippetInteraction.onTransactionTabSelected(tabData, filterEmptyStateData)
    }

    /**
     * item is typed Any?, so no type check is made here.
     */
    override fun onType14ItemClicked(item: Any?) {
        baseCommonsSnippetInteraction.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        baseCommonsSnippetInteraction.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        baseCommonsSnippetInteraction.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?) {
        baseCommonsSnippetInteraction.onType28ItemClicked(item)
    }

    override fun onType29ButtonClicked(item: ActionItemData?) {
        baseCommonsSnippetInteraction.onType29ButtonClicked(item)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        baseCommonsSnippetInteraction.onType29ItemClicked(item)
    }

    /**
     * The action, the type-36 item and the checked flag pass in that order.
     */
    override fun onType36ItemClicked(data: ActionItemData?, item: ImageTextSnippetDataType36?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onType36ItemClicked(data, item, isChecked)
    }

    /**
     * Type 36 reports decrements, failed increments and increments through separate methods. No
     * count is kept here.
     */
    override fun onType36ItemDecremented (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncrementFailed (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemIncremented (item: ImageTextSnippetDataType36?) {
        baseCommonsSnippetInteraction.onType36ItemIncremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemClicked(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onType38ItemIncrementFailed(item)
    }

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        baseCommonsSnippetInteraction.onType39InfoClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        baseCommonsSnippetInteraction.onType39ItemClicked(item)
    }

    /**
     * The first parameter, named actionItemData, holds the type-39 snippet data, and the callback
     * follows it.
     */
    override fun onType39RightButtonClicked(
        actionItemData: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?,
    ) {
        baseCommonsSnippetInteraction.onType39RightButtonClicked(actionItemData, callback)
    }

    /**
     * The WeakReference is non-null, but the view inside it may already be cleared when the
     * delegate reads it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        item: ImageTextSnippetDataType39?,
    ) {
        baseCommonsSnippetInteraction.onType39ViewImpression(view, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        baseCommonsSnippetInteraction.onType40ItemClicked(item)
    }

    override fun onType47ItemButtonClicked(item: ActionItemData?) {
        baseCommonsSnippetInteraction.onType47ItemButtonClicked(item)
    }

    override fun onType6TimerComplete(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onType6TimerComplete(actionData)
    }

    /**
     * The stepper decrease and increase for text type 7 carry only the snippet data.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        baseCommonsSnippetInteraction.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        baseCommonsSnippetInteraction.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippet55Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * Right icons 1 and 2 of V2 type 59 have separate methods with the same data type.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType17ItemClicked(item)
    }

    /**
     * The button click and the snippet click for V2 type 23 both carry the checked flag beside the
     * data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23ButtonClicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23Clicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType30ButtonClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ZV2ImageTextSnippetDataType30?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType30Clicked(item)
    }

    /**
     * The V2 type-37 data comes first, then the action, the reverse of several other two-argument
     * callbacks here.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType37RightButtonClicked(item, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType43Clicked(actionItemData)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType60Clicked(item)
    }

    /**
     * ButtonData and a callback are passed. The callback is not kept here.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(actionButtonData: ButtonData?, callback: ApiCallCallback?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType60RightButtonClicked(actionButtonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType63Clicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType64Clicked(item)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType65ButtonClicked(actionData, item)
    }

    override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType65Clicked(actionData, item)
    }

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType67Clicked(actionData)
    }

    /**
     * position is an Int with no bounds check. The type-67 data may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    /**
     * Stepper increases and decreases for V2 type 69 carry only the data. The max-quantity case
     * goes through the onMaxQuantityAdded overload that takes this type.
     */
    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        baseCommonsSnippetInteraction.onV2ImageTextSnippetType79IncrementFail(data)
    }

    /**
     * Expression body, so the return type comes from the delegate method and must still match the
     * interface for the override to compile. Most overrides from here through the V4 and video
     * methods use this form.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) = delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)

    // v3type15
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) = delegate.onV3ImageTextSnippetType15Click(data)

    // v3type16
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) = delegate.onV3ImageTextSnippetType16ButtonClick(data)

    // v3type49
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType49Clicked(data, shouldShowErrorMessage)

    /**
     * The type-49 click has an extra shouldShowErrorMessage Boolean, but the decrement and
     * failed-increment callbacks carry only the data.
     */
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) = delegate.onV3ImageTextSnippetType49Decremented(data)

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) = delegate.onV3ImageTextSnippetType49IncrementFailed(data)

    // v3type21
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType21Clicked(data, shouldShowErrorMessage)

    /**
     * Type 21 follows the same pattern as type 49: the click takes an error-message flag, and the
     * decrement and failed increment do not.
     */
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21Decremented(data)

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) = delegate.onV3ImageTextSnippetType21IncrementFailed(data)

    // v3type22
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22Click(data)

    /**
     * The type-22 button click takes ButtonData, while the other type-22 callbacks take the
     * snippet data or an action.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) = delegate.onV3ImageTextSnippetType22ButtonClick(data)

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperIncrease(data)

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperDecrease(data)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) = delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)

    /**
     * The right-icon click passes only an action. The data may be consulted elsewhere by the
     * delegate.
     */
    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType22RightIconClick(data)

    /**
     * The click and the left and right buttons of V3 type 24 pass the snippet data, while the
     * bottom button passes an action.
     */
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24Click(data)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24RightButtonClick(data)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) = delegate.onV3ImageTextSnippetType24LeftButtonClick(data)

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType24BottomButtonClick(data)

    // v3type30
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, shouldShowErrorMessage: Boolean) = delegate.onV3ImageTextSnippetType30Clicked(data, shouldShowErrorMessage)

    /**
     * Type-30 decrement and failed increment take nullable data, while the left-button,
     * right-button and stepper callbacks below take non-null data checked on entry.
     */
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30Decremented(data)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) = delegate.onV3ImageTextSnippetType30IncrementFailed(data)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30) = delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30) = delegate.onV3ImageTextSnippetType30RightButtonClicked(data)

    /**
     * isVeg travels with the non-null data and is passed as is.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isVeg: Boolean) = delegate.onV3ImageTextSnippetType30StepperClicked(data, isVeg)

    /**
     * clickAction here is a String, not an ActionItemData, and it passes beside the right button's
     * data.
     */
    override fun onV2Type13RightButtonClicked(zV2Type13RightButton: ButtonData?, clickAction: String?) = delegate.onV2Type13RightButtonClicked(zV2Type13RightButton, clickAction)

    // v3type31
    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) = delegate.onV3ImageTextSnippetType31Clicked(data)

    // v3type35
    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) = delegate.onV3ImageTextSnippetType35ButtonClicked(data)

    /**
     * V3 type 35 has a button click that takes an action and a snippet click that takes the data.
     */
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) = delegate.onV3ImageTextSnippetType35Clicked(data)

    // v3type38
    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38RightIconClicked(data)

    /**
     * The right-icon and snippet clicks for V3 type 38 take the same nullable data type.
     */
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) = delegate.onV3ImageTextSnippetType38Clicked(data)

    // v3type40
    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType40Click(data)

    // v3type41
    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) = delegate.onV3ImageTextSnippetType41Click(data)

    // type28
    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType28Click(data)

    // type29
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) = delegate.onV3ImageTextSnippetType29IconClicked(data)

    /**
     * Takes ButtonData, while the icon click just above takes IconData.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonActionItemData: ButtonData?) = delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonActionItemData)

    // v2type10
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) = delegate.onV2ImageTextType10RightAction2Click(data)

    // v3type44
    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType44Click(data)

    // v3type67
    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType67Click(data)

    // v3type66
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType66Click(data)

    // v3type48
    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) = delegate.onV3ImageTextSnippetType48BottomButtonClick(data)

    /**
     * The bottom-button click and the snippet click for V3 type 48 each take a nullable action.
     */
    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) = delegate.onV3ImageTextSnippetType48Click(data)

    // type6
    override fun onV3ImageTextSnippetType6ButtonClicked(buttonData: ActionItemData?, type6Data: V3ImageTextSnippetType6Data?) = delegate.onV3ImageTextSnippetType6ButtonClicked(buttonData, type6Data)

    // type54
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        type: V3ImageTextSnippetDataType54?
    ) =
        delegate.onV3ImageTextSnippetType54ButtonClicked(data, type)

    // type 32
    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32Click(data, type)

    /**
     * The click and the button click for V3 type 32 share one two-argument shape, action then
     * data.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) =
        delegate.onV3ImageTextSnippetType32ButtonClick(data, type)

    /**
     * The stepper increase, decrease and failed increment for V3 type 32 carry only the data.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperIncrease(data)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) = delegate.onV3ImageTextSnippetType32StepperDecrease(data)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) =
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)

    // type 71
    override fun onV2Type71ButtonClick(data: ActionItemData?) = delegate.onV2Type71ButtonClick(data)

    /**
     * The V2 type-71 snippet click passes the data, while the button click above passes an action.
     */
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) = delegate.onV2Type71SnippetClick(data)

    // type 34
    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34Clicked(data)

    /**
     * V3 type 34 has several single-data callbacks. Each calls its own delegate method, so they
     * cannot be merged without changing the delegate.
     */
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34RightIconClicked(data)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34BottomButtonClicked(data)

    /**
     * switchItem is non-null and checked on entry. name may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchItem: SwitchItem, name: String?) = delegate.onV3ImageTextSnippetType34SwitchItemClicked(switchItem, name)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34TooltipButtonClicked(data)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) =
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(data)

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) = delegate.onV3ImageTextSnippetType34RightButtonClicked(data)

    /**
     * The checked flag comes first and the data second.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) =
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)

    /**
     * The bottom-container item, the name and the view pass in order, and all three may be null.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, name: String?, view: View?) =
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(data, name, view)

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, name: String?) =
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, name)

    /**
     * Block body, unlike the expression-bodied V3 methods above. The call still reaches the same
     * delegate.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * The V2 type-72 bottom button, right icon and checkbox-or-snippet click each call their own
     * delegate method.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    /**
     * Snippet type 79
     */

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        // The left and right buttons of V2 type 79 have separate methods with the same data type.
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    /**
     * The stepper increment and decrement for V2 type 79 carry only the data. No count is kept
     * here.
     */
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * Called per timer tick with a non-null key, the remaining milliseconds and an optional text.
     * Every tick goes through with no throttling or dedup here, so each tick costs whatever the
     * delegate does.
     */
    override fun onV2ImageTextSnippetType79TimerTick(uniqueKey: String, millisecondsLeft: Long, tickingText: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(uniqueKey, millisecondsLeft, tickingText)
    }

    /**
     * No arguments. The end of a timer is not tied to a key here, unlike the tick callback.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        delegate.onV2Res10HeaderContainerClicked(data)
    }

    /**
     * The res types 10 and 17 top-right icon callbacks share the same three arguments. The anchor
     * view is non-null and checked on entry.
     */
    override fun onV2Res10TopRightCircularIconClicked(caller: String?, toolTipAnchorView: View, data: IconData?) {
        delegate.onV2Res10TopRightCircularIconClicked(caller, toolTipAnchorView, data)
    }

    override fun onV2Res17TopRightCircularIconClicked(caller: String?, toolTipAnchorView: View, data: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(caller, toolTipAnchorView, data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * V2ResCardType8Snippet
     */
    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        // V2 res card type 8 reports its click, story open, timer tag, bottom tag and timer
        // completion through separate methods, each with a nullable action.
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }

    /**
     * V2ImageTextSnippetDataType13Snippet
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    /**
     * V2ImageTextSnippetDataType28Snippet
     */
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    /**
     * V2ImageTextSnippetDataType29Snippet
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    /**
     * Snippet type 68
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        // isPlaying passes alone. No video data identifies which type-68 snippet changed state.
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * V3ImageTextSnippetDataType74
     */
    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        // The click here and onV3ImageTextSnippetType74Viewed below take the same nullable data
        // type.
        delegate.onV3ImageTextSnippetType74Clicked(data)
    }

    /**
     * The button click and the snippet click for V2 type 82 take the same data type but call
     * separate delegate methods.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    /**
     * The V2 type-84 and type-83 interaction callbacks each pass their own data type, nullable.
     */
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        delegate.onV2TextSnippetType83Interaction(data)
    }

    /**
     * V3 type 26 has three expression-bodied callbacks: the item click takes the data, while the
     * add icon and bottom button take actions.
     */
    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?) =
        delegate.onV3ImageTextType26Click(item)

    override fun onV3ImageTextType26AddIconClick(addActionData: ActionItemData?) =
        delegate.onV3ImageTextType26AddIconClick(addActionData)

    override fun onV3ImageTextType26BottomButtonClicked(bottomButtonData: ActionItemData?) =
        delegate.onV3ImageTextType26BottomButtonClicked(bottomButtonData)

    override fun onV3ImageTextSnippetType74Viewed(item: V3ImageTextSnippetDataType74?) =
        delegate.onV3ImageTextSnippetType74Viewed(item)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?) =
        delegate.onV3Type51Clicked(actionItemData)

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3Type51ButtonClicked(actionItemData)

    /**
     * postOnCart is passed beside the data. No cart is touched here.
     */
    override fun onV3Type51StepperIncrementClicked(vr: ZV3ImageTextSnippetDataType51?, postOnCart: Boolean) =
        delegate.onV3Type51StepperIncrementClicked(vr, postOnCart)

    override fun onV3Type51StepperIncrementFailedClicked(vr: ZV3ImageTextSnippetDataType51?) =
        delegate.onV3Type51StepperIncrementFailedClicked(vr)

    /**
     * The stepper decrement for V3 type 51 carries only the data, like the failed increment above.
     */
    override fun onV3Type51StepperDecrementClicked(vr: ZV3ImageTextSnippetDataType51?) =
        delegate.onV3Type51StepperDecrementClicked(vr)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItemData)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(actionItemData: ButtonData?) =
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType11Clicked(actionItemData)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19Clicked(actionItemData)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19ButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType19LeftImageClicked(actionItemData)

    /**
     * listId is a nullable String passed beside the action.
     */
    override fun onV4ImageTextSnippetType5Clicked(actionItemData: ActionItemData?, listId: String?) =
        delegate.onV4ImageTextSnippetType5Clicked(actionItemData, listId)

    /**
     * The parameter named actionItemData holds the V3 type-50 data, not an action.
     */
    override fun onV3Type50Clicked(actionItemData: V3ImageTextSnippetDataType50?) =
        delegate.onV3Type50Clicked(actionItemData)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3Type50ButtonClicked(actionItemData)

    override fun onVideoThresholdReached(data: ActionItemData?) =
        delegate.onVideoThresholdReached(data)

    /**
     * The Unit expression body makes this a no-op that returns Unit, the same as an empty block.
     * Video size changes are not passed on.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    /**
     * mute passes alone to the delegate, with no video data.
     */
    override fun onVideoSoundToggled(mute: Boolean) =
        delegate.onVideoSoundToggled(mute)

    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?) =
        delegate.onVideoShowcaseButtonClicked(data, snippetData)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) =
        delegate.onV4ImageTextSnippetType18ButtonClicked(data)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) =
        delegate.onV4ImageTextSnippetType18Clicked(data)

    override fun onV4ImageTextSnippetType16Click(snippetData: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16Click(snippetData)

    override fun onV4ImageTextSnippetType16ButtonClick(actionItemData: ButtonData?) =
        delegate.onV4ImageTextSnippetType16ButtonClick(actionItemData)

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperIncrease(data)

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperDecrease(data)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) =
        delegate.onV4ImageTextSnippetType16StepperIncrementFail(data)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) =
        delegate.onV4ImageTextSnippetDataType17Clicked(data)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetDataType20Clicked(actionItemData)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData)

    /**
     * id and videoUrl may be null here. onVideoEnded and onVideoPlaybackEnded below take a
     * non-null url, checked on entry.
     */
    override fun onVideoCompleted(id: String?, videoUrl: String?) =
        delegate.onVideoCompleted(id, videoUrl)

    override fun onVideoEnded(url: String) =
        delegate.onVideoEnded(url)

    override fun onVideoPlaybackEnded(url: String) =
        delegate.onVideoPlaybackEnded(url)

    override fun onV3Type47Clicked(actionItemData: ActionItemData?) =
        delegate.onV3Type47Clicked(actionItemData)

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?) =
        delegate.onV3Type71ButtonClick(actionItemData)

    /**
     * The action and the view pager data pass together, and both may be null.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        viewPagerSnippetType6Data: ViewPagerSnippetType6Data?
    ) =
        delegate.onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData, viewPagerSnippetType6Data)

    /**
     * V4 type 15 has four callbacks, for click, right tag, bottom tag and bottom button, each with
     * a nullable action.
     */
    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15Click(actionItemData)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15RightTagClick(actionItemData)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15BottomTagClick(actionItemData)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType15BottomButtonClick(actionItemData)

    override fun onV3ImageTextSnippetType80Click(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80Click(actionItemData)

    override fun onV3ImageTextSnippetType80RightButtonClicked(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80RightButtonClicked(actionItemData)

    /**
     * Takes ButtonData, while the other V3 type-80 callbacks take the snippet data.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(actionItemData: ButtonData?) =
        delegate.onV3ImageTextSnippetType80ButtonClick(actionItemData)

    override fun onV3ImageTextSnippetType80StepperIncrease(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperIncrease(actionItemData)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(actionItemData)

    override fun onV3ImageTextSnippetType80StepperDecrease(actionItemData: ZV3ImageTextSnippetDataType80?) =
        delegate.onV3ImageTextSnippetType80StepperDecrease(actionItemData)

    /**
     * The click and the right-tag click for V3 type 82 take the same data type.
     */
    override fun onV3ImageTextSnippetType82Clicked(actionItemData: ZV3ImageTextSnippetDataType82?) =
        delegate.onV3ImageTextSnippetType82Clicked(actionItemData)

    override fun onV3ImageTextSnippetType82RightTagClicked(actionItemData: ZV3ImageTextSnippetDataType82?) =
        delegate.onV3ImageTextSnippetType82RightTagClicked(actionItemData)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)

    override fun onV4ImageTextSnippetType7Clicked(actionItemData: V4ImageTextSnippetDataType7?) =
        delegate.onV4ImageTextSnippetType7Clicked(actionItemData)

    override fun onV4ImageTextSnippetType4Clicked(actionItemData: V4ImageTextSnippetDataType4?) =
        delegate.onV4ImageTextSnippetType4Clicked(actionItemData)

    override fun onV3Type60Clicked(item: ActionItemData?) =
        delegate.onV3Type60Clicked(item)

    /**
     * The action and the V3 type-60 data are passed together.
     */
    override fun onV3Type60BottomButtonClicked(item: ActionItemData?, vr: ZV3ImageTextSnippetDataType60?) =
        delegate.onV3Type60BottomButtonClicked(item, vr)

    override fun onV4ImageTextSnippetType23Clicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType23Clicked(actionItemData)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?) =
        delegate.onV4ImageTextSnippetType23RightIconClicked(actionItemData)

    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType77ButtonClicked(actionItemData)

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) =
        delegate.onV3ImageTextSnippetType77Clicked(actionItemData)

    /**
     * itemId is typed Any?, so no type check is made, and position is not bounds-checked.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(itemId: Any?, position: Int) =
        delegate.onV3VideoTextSnippetType45FavInteracted(itemId, position)

    override fun onV3VideoTextSnippetType45CollectionInteracted(itemId: Any?, position: Int) =
        delegate.onV3VideoTextSnippetType45CollectionInteracted(itemId, position)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(data)

    /**
     * The stepper increment and decrement for V4 type 9 carry only the data.
     */
    override fun onV4ImageTextSnippetType9StepperIncrement(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9StepperIncrement(snippetData)

    override fun onV4ImageTextSnippetType9StepperDecrement(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9StepperDecrement(snippetData)

    override fun onV4ImageTextSnippetType9Clicked(snippetData: V4ImageTextSnippetType9Data?) =
        delegate.onV4ImageTextSnippetType9Clicked(snippetData)

    /**
     * The click and the impression for video type 4 share the same arguments, action and snippet
     * id.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, snippetId: String?) =
        delegate.onVideoSnippetType4Clicked(actionItemData, snippetId)

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, snippetId: String?) =
        delegate.onVideoSnippetType4Impression(actionItemData, snippetId)

    /**
     * Block body again. The V4 type-14 data passes through unchanged.
     */
    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        delegate.onV4ImageTextSnippetType14Clicked(data)
    }

    /**
     * The position-change and position-update callbacks take identical arguments but call separate
     * delegate methods.
     */
    override fun onVideoCarouselPositionChange(id: String?, isPlaying: Boolean, seekPosition: Long) {
        delegate.onVideoCarouselPositionChange(id, isPlaying, seekPosition)
    }

    override fun onVideoCarouselPositionUpdate(id: String?, isPlaying: Boolean, seekPosition: Long) {
        delegate.onVideoCarouselPositionUpdate(id, isPlaying, seekPosition)
    }

    /**
     * Accordion type 17 reports a container click here, a button click with ButtonData and a
     * right-icon click with an action.
     */
    override fun onZAccordionSnippetType17ContainerClicked(item: AccordionSnippetDataType17?) {
        delegate.onZAccordionSnippetType17ContainerClicked(item)
    }

    /**
     * A slider value change passes only the slider data. The new value must be read from it.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        delegate.onZHorizontalSliderProgressValueChanged(data)
    }

    override fun onZAccordionSnippetType10ContainerClicked(item: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10ContainerClicked(item)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TitleClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?) {
        delegate.onZAccordionSnippetType10TooltipClicked(actionItemData)
    }

    /**
     * The expanded-container item type is specific to accordion type 10, unlike the action passed
     * to the title and tooltip callbacks.
     */
    override fun onZAccordionSnippetType10ItemClicked(actionItemData: AccordionSnippetDataType10ExpandedContainerItemData?) {
        delegate.onZAccordionSnippetType10ItemClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10Toggled(item: AccordionSnippetDataType10?) {
        delegate.onZAccordionSnippetType10Toggled(item)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZCheckBoxType3BottomButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
        delegate.onZCheckBoxType3SnippetClicked(actionItemData)
    }

    override fun onZCheckBoxType5Clicked(item: ActionItemData?) {
        delegate.onZCheckBoxType5Clicked(item)
    }

    override fun onZCheckBoxType5SuffixIconClicked(item: ActionItemData?) {
        delegate.onZCheckBoxType5SuffixIconClicked(item)
    }

    /**
     * The type-5 toggle passes the checkbox data, while the type-5 click and suffix-icon callbacks
     * pass actions.
     */
    override fun onZCheckBoxType5CheckboxToggled(item: CheckBoxSnippetType5Data?) {
        delegate.onZCheckBoxType5CheckboxToggled(item)
    }

    override fun onZCheckBoxType6Clicked(item: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Clicked(item)
    }

    override fun onZCheckBoxType6Toggled(item: CheckBoxSnippetType6Data?) {
        delegate.onZCheckBoxType6Toggled(item)
    }

    override fun onZCheckBoxType7Clicked(item: ActionItemData?) {
        delegate.onZCheckBoxType7Clicked(item)
    }

    override fun onZCheckBoxType7CheckboxToggled(item: ActionItemData?) {
        delegate.onZCheckBoxType7CheckboxToggled(item)
    }

    /**
     * The checked flag is passed beside the type-8 data.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, item: CheckboxSnippetType8Data?) {
        delegate.onZCheckBoxType8CheckboxToggled(isChecked, item)
    }

    override fun onZCheckBoxType4Clicked(item: CheckBoxSnippetType4Data?) {
        delegate.onZCheckBoxType4Clicked(item)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZImageCollectionSnippetType1ContainerClicked(actionItemData)
    }

    /**
     * The action and tabId are non-null and checked on entry, while id may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, id: String?) {
        delegate.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, id)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, id: String?) {
        delegate.onZPlanWidgetSnippetType2ItemSelected(tabId, id)
    }

    /**
     * The Date object is passed by reference. java.util.Date is mutable, so a change made to it on
     * either side is visible to the other.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        item: CalendarSnippetDataType1?,
        fromCard: Boolean,
        isCrossed: Boolean
    ) {
        delegate.onZCalendarSnippetDateChanged(selectedDate, item, fromCard, isCrossed)
    }

    override fun onZInfoRailType14BottomContainerClicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14BottomContainerClicked(item)
    }

    override fun onZInfoRailType14Clicked(item: InfoRailType14Data?) {
        delegate.onZInfoRailType14Clicked(item)
    }

    override fun onZInfoRailType18Clicked(item: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18Clicked(item)
    }

    override fun onZInfoRailType18RightButtonClicked(item: ZInfoRailType18Data?) {
        delegate.onZInfoRailType18RightButtonClicked(item)
    }

    /**
     * A timer end for input type 3 passes only an action.
     */
    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        delegate.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * focusRemoved is a nullable Boolean. A null is forwarded rather than read as false.
     */
    override fun onZInputType5FocusChanged(focusRemoved: Boolean?) {
        delegate.onZInputType5FocusChanged(focusRemoved)
    }

    /**
     * The text, action and input data pass in order, and all may be null.
     */
    override fun onZInputType5TextChanged(text: String?, actionItemData: ActionItemData?, item: InputTextSnippetType5Data?) {
        delegate.onZInputType5TextChanged(text, actionItemData, item)
    }

    /**
     * The radio data is non-null and checked on entry. position is not bounds-checked.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(type)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    /**
     * Text button type 6 has three separate callbacks, for the left button, the right button and
     * the title.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * position may be null. PillData is a nested type of the text field type-6 data.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        data: TextFieldSnippetType6Data.PillData?
    ) {
        delegate.onZTextFieldType6PillClicked(position, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * A non-null action, checked on entry.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    /**
     * The ticket type-2 second bottom button takes an action, while the first takes the ticket
     * data.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The view may be null here, while the type-20 and type-40 click callbacks require a non-null
     * view.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        type: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        data: ActionItemData?,
        type: V2ImageTextSnippetDataType19?
    ) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data, type)
    }

    /**
     * The view comes first and is non-null, the reverse of the order in
     * onZV2ImageTextSnippetType19Clicked.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    /**
     * The parameter named cartData is an action, and it comes before the ButtonData.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        cartData: ActionItemData?,
        buttonData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(cartData, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * Despite its type-47 name, this takes V2 type-2 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        type: V2ImageTextSnippetDataType74?
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The view and the tooltip container may be null for this impression.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, data)
    }

    /**
     * parentView may be null and is passed beside the action.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, parentView: View?) {
        delegate.onZV2ResType12RightButtonClicked(data, parentView)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(data)
    }

    /**
     * The bottom-item impression for res type 13 passes a view and a tooltip container, both
     * nullable.
     */
    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(data)
    }

    /**
     * V2 res type 16 has many single-action callbacks, covering the floating container,
     * impression, info, tag, button and the subtitles. Each calls its own delegate method.
     */
    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16Impression(actionItemData)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16LeftTagContainerClicked(actionItemData)
    }

    /**
     * Both arguments are non-null and checked on entry. The trailing comma has no effect.
     */
    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        delegate.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16SecondarySubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16SecondarySubtitleIconClicked(actionItemData)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(data)
    }

    /**
     * The parameter named type holds the V3 type-12 data.
     */
    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(type)
    }

    /**
     * V3 type 33 has button, snippet, top-right icon and view-pager image callbacks. Another
     * onZV3ImageTextSnippetType33Click overload near the end takes the snippet data instead of an
     * action.
     */
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    /**
     * Non-null V3 type-37 data, checked on entry.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(type)
    }

    /**
     * snippetId may be null. Completion is not recorded here.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetId: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetId)
    }

    /**
     * The V3 type-43 callbacks pass a snippetId beside the data, so the delegate can tell several
     * type-43 snippets apart.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(data, snippetId)
    }

    /**
     * The toggled flag, the data and the snippet id pass in that order.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        toggled: Boolean,
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(toggled, data, snippetId)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)
    }

    /**
     * isButton1 is the only argument. The snippet and its data are not passed.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButton1: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButton1)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    /**
     * The payload is passed as is, and all three arguments may be null.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?,
        payload: KeyboardFooterPayload?
    ) {
        delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
            data,
            snippetId,
            payload
        )
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        delegate.onZV3ImageTextSnippetType53Clicked(type)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    /**
     * This action-typed click and the snippet-data overload near the end share the name. Kotlin
     * picks one at compile time from the declared argument type.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Both arguments are typed Any?, so any object, a context included, passes without a type
     * check here, and the delegate has to cast it.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, context: Any?) {
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(data, context)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        delegate.onZV3ImageTextSnippetType58Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(
        type: V3ImageTextSnippetDataType59?
    ) {
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        delegate.onZV3VideoTextSnippetType45Clicked(type)
    }

    /**
     * type here is an Int?, not a data class. It is passed second, after the ButtonData.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        type: Int?
    ) {
        delegate.onZV4ImageTextSnippetType1ButtonClick(buttonData, type)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        delegate.onZV4ImageTextSnippetType1Click(data)
    }

    /**
     * Every callback below goes to the delegate, built once with the constructor arguments. Any
     * state it keeps, such as animation-shown flags, the switcher position or the campaign tab
     * lottie count, therefore lasts as long as this provider and is shared by every snippet that
     * uses it.
     */
    private val impl: BaseCommonsSnippetInteraction
        get() = delegate

    /**
     * animationId may be null. The answer comes from the delegate, paired with
     * setCheckboxAnimationComplete below.
     */
    override fun shouldAnimateCheckboxAnimation(animationId: String?): Boolean {
        return impl.shouldAnimateCheckboxAnimation(animationId)
    }

    /**
     * Marks the animation id as done on the same delegate that shouldAnimateCheckboxAnimation
     * asks, so later checks through this provider see it.
     */
    override fun setCheckboxAnimationComplete(animationId: String?) {
        impl.setCheckboxAnimationComplete(animationId)
    }

    /**
     * All five arguments pass in order. No check is made that position is at most duration, or
     * that either is non-negative.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isMuted: Boolean,
        isUserAction: Boolean
    ) {
        impl.trackPlay(videoData, position, duration, isMuted, isUserAction)
    }

    /**
     * The pause report adds isCompleted in place of the play report's isMuted. The other arguments
     * keep the same order.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isCompleted: Boolean,
        isUserAction: Boolean
    ) {
        impl.trackPause(videoData, position, duration, isCompleted, isUserAction)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, currentPosition: Long) {
        impl.trackSoundToggle(data, isMuted, currentPosition)
    }

    override fun trackError(data: BaseVideoData) {
        impl.trackError(data)
    }

    /**
     * The lag duration and the resolution string pass as given. The string is not parsed here.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        impl.trackVideoLag(data, duration, resolution)
    }

    /**
     * channelId is a nullable Double passed beside the tracking data.
     */
    override fun trackAudioSaved(trackingData: TrackingData?, channelId: Double?) {
        impl.trackAudioSaved(trackingData, channelId)
    }

    override fun trackAudioDeleted(trackingData: TrackingData?) {
        impl.trackAudioDeleted(trackingData)
    }

    /**
     * The event name is non-null, and the list may be null and is passed by reference.
     */
    override fun pushTrackingEvent(eventName: String, list: List<String>?) {
        impl.pushTrackingEvent(eventName, list)
    }

    override fun updateLeftButtonEnabledState(enabled: Boolean) {
        impl.updateLeftButtonEnabledState(enabled)
    }

    /**
     * Write side of hasShownCheckBoxBottomContainerSizeChangeAnimation. The value lands on the
     * same delegate that the read side queries.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(animationShown: Boolean) {
        impl.setShownCheckBoxBottomContainerSizeChangeAnimation(animationShown)
    }

    /**
     * One of the four onSnippetClicked overloads. This one takes non-null type-12 data, so a Java
     * null fails at entry.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        impl.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        impl.onSnippetClicked(data)
    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
        impl.onSnippetClicked(snippetData)
    }

    /**
     * Another onMuteButtonClicked overload, taking V2 res card video data 14. The overload is
     * chosen at compile time by parameter types and count.
     */
    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData14?, isMuted: Boolean) {
        impl.onMuteButtonClicked(snippetData, isMuted)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, extraData: ResTopHeaderData?) {
        impl.handleSoundStateChanged(isMuted, extraData)
    }

    /**
     * The only one-argument onMuteButtonClicked, so a call with just a Boolean always resolves
     * here.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) {
        impl.onMuteButtonClicked(isMuted)
    }

    override fun onMuteButtonClicked(extraData: ZV2ResCardVideoData11?, isMuted: Boolean) {
        impl.onMuteButtonClicked(extraData, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData15?, isMuted: Boolean) {
        impl.onMuteButtonClicked(item, isMuted)
    }

    /**
     * The V3 type-50 data is non-null here, unlike the nullable data of the other mute overloads.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50, isMuted: Boolean) {
        impl.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        impl.onMuteButtonClicked(snippetData, isMuted)
    }

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData3?, isMuted: Boolean) {
        impl.onMuteButtonClicked(item, isMuted)
    }

    /**
     * onRightIconClicked has three overloads: a view-and-text pair, IconData and delivery
     * instructions data. This one takes IconData.
     */
    override fun onRightIconClicked(iconData: IconData?) {
        impl.onRightIconClicked(iconData)
    }

    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?) {
        impl.onItemClicked(snippetData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        impl.onItemClicked(item)
    }

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?) {
        impl.onZV3ImageTextSnippetType57Click(snippetData)
    }

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?) {
        impl.onZV3ImageTextSnippetType33Click(snippetData)
    }

    /**
     * position is an Int? and is passed as given, with no bounds check.
     */
    override fun updateCampaignTabLottieCount(position: Int?) {
        impl.updateCampaignTabLottieCount(position)
    }

    /**
     * The answer is the delegate's, based on whatever lottie count updateCampaignTabLottieCount
     * has recorded there.
     */
    override fun shouldAnimateCampaignTab(campaignData: TabSnippetItemDataType8?): Boolean {
        return impl.shouldAnimateCampaignTab(campaignData)
    }

    /**
     * The parameter named postJson is a SelectCountryCodeActionData. It passes unchanged.
     */
    override fun startCountryCodeSelection(postJson: SelectCountryCodeActionData?) {
        impl.startCountryCodeSelection(postJson)
    }

    /**
     * The V2 type-69 overload of onMaxQuantityAdded, chosen at compile time from the declared
     * argument type.
     */
    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {
        impl.onMaxQuantityAdded(snippetData)
    }

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?) {
        impl.v2ImageTextSnippetType44SnippetClick(snippetData)
    }

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?) {
        impl.v2ImageTextSnippetType53SnippetClick(snippetData)
    }

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?) {
        impl.v2ImageTextSnippetType56SnippetClick(snippetData)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6ButtonClicked(snippetData)
    }

    /**
     * The tracking list may be null and is passed by reference. eventPosition is a Long passed as
     * given.
     */
    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, eventPosition: Long) {
        impl.trackVideoShowcaseClicked(trackingDataList, eventPosition)
    }

    /**
     * One of five onBottomButtonClicked overloads, told apart by parameter count and declared
     * types. This one takes V2 type-10 data.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        impl.onBottomButtonClicked(data)
    }

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?) {
        impl.onMenuItemDescriptionExpanded(snippetData)
    }

    /**
     * Both arguments are nullable: a colour string and a Boolean? flag. Neither is checked here.
     */
    override fun updateCarousalGalleryCurrentItemId(bgColor: String?, applyContainerBg: Boolean?) {
        impl.updateCarousalGalleryCurrentItemId(bgColor, applyContainerBg)
    }

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6Clicked(snippetData)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?) {
        impl.onZV4ImageTextSnippetType6RightButtonClicked(snippetData)
    }

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?) {
        impl.onZV4ImageTextSnippetType8Clicked(snippetData)
    }

    /**
     * Overloaded with the CrystalSnippetDataType1 version. Both take non-null data, and the
     * overload is chosen from the declared type at the call site.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        impl.onLeftImageClicked(data)
    }

    override fun updateButtonState(state: Boolean) {
        impl.updateButtonState(state)
    }

    /**
     * Takes the section header data, which may be null.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        impl.onBottomButtonClicked(data)
    }

    /**
     * The three-argument overload: position, id and action, each nullable.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, clickAction: ActionItemData?) {
        impl.onBottomButtonClicked(position, id, clickAction)
    }

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) {
        impl.toggleCarouselAutoScroll(clickAction)
    }

    override fun onZV4ImageTextSnippetType1RatingChanged(
        bottomRatingValue: Int,
        clickAction: ActionItemData?
    ) {
        impl.onZV4ImageTextSnippetType1RatingChanged(bottomRatingValue, clickAction)
    }

    /**
     * The view is non-null and checked on entry. Zoom behaviour is set up in the delegate.
     */
    override fun setImageZoomable(view: View) {
        impl.setImageZoomable(view)
    }

    /**
     * forFullScreen is passed beside the icon data.
     */
    override fun trackRightIconClick(trackerData: IconData?, forFullScreen: Boolean) {
        impl.trackRightIconClick(trackerData, forFullScreen)
    }

    /**
     * The promo data is non-null and the action may be null.
     */
    override fun resolveClickAction(data: PromoApplyData, actionData: ActionItemData?) {
        impl.resolveClickAction(data, actionData)
    }

    /**
     * voucherId is a non-null String, checked on entry. currentPos has no bounds check here.
     */
    override fun updateCurrentSwitcherPosition(currentPos: Int, voucherId: String) {
        impl.updateCurrentSwitcherPosition(currentPos, voucherId)
    }

    /**
     * The second three-argument onBottomButtonClicked overload. It differs from the one above in
     * parameter types: instructions data, a post body string and a callback.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, postBody: String?, webCallBack: ApiCallCallback?) {
        impl.onBottomButtonClicked(data, postBody, webCallBack)
    }

    /**
     * Only the pill data is passed. The expand or collapse state to store is taken from it by the
     * delegate.
     */
    override fun setExpandCollapseState(pillData: DeliveryInstructionsV2Data?) {
        impl.setExpandCollapseState(pillData)
    }

    override fun onRightIconClicked(pillData: DeliveryInstructionsV2Data?) {
        impl.onRightIconClicked(pillData)
    }

    /**
     * The tooltip container is non-null and checked on entry. The title, the view and the listener
     * may be null.
     */
    override fun showToolTip(title: String?, view: View?, toolTipDataContainer: ZTooltipDataContainer, listener: ZTooltipView.TooltipInteraction?) {
        impl.showToolTip(title, view, toolTipDataContainer, listener)
    }

    /**
     * A variant for order history type 2 with no listener argument. It is a separate method from
     * showToolTip.
     */
    override fun showToolTipOnOrderHistorySnippetType2(title: String?, view: View?, toolTipDataContainer: ZTooltipDataContainer) {
        impl.showToolTipOnOrderHistorySnippetType2(title, view, toolTipDataContainer)
    }

    /**
     * Write side of haveShownPureVegFleetCheckboxAnimation on the same delegate.
     */
    override fun setShownPureVegFleetCheckboxAnimation(animationShown: Boolean) {
        impl.setShownPureVegFleetCheckboxAnimation(animationShown)
    }

    /**
     * Write side of haveShownSaveTipCheckboxAnimation.
     */
    override fun setShownSaveTipCheckboxAnimation(animationShown: Boolean) {
        impl.setShownSaveTipCheckboxAnimation(animationShown)
    }

    /**
     * One of two showTooltip overloads, told apart by argument count. This two-argument one takes
     * a non-null anchor view and tooltip data.
     */
    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        impl.showTooltip(anchorView, tooltipData)
    }

    /**
     * Write side of hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(animationShown: Boolean) {
        impl.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(animationShown)
    }

    /**
     * A plain Boolean from the delegate. This class does not track whether playback ended.
     */
    override fun videoPlaybackEnded(): Boolean {
        return impl.videoPlaybackEnded()
    }

    /**
     * The parameter named position is a Boolean. All four arguments pass in order.
     */
    override fun saveButtonState(
        position: Boolean,
        data: ZTipPillViewData?,
        deslectOtherTabs: Boolean,
        fromInitSetup: Boolean
    ) {
        impl.saveButtonState(position, data, deslectOtherTabs, fromInitSetup)
    }

    /**
     * The title data is non-null and checked on entry.
     */
    override fun titleButtonClicked(item: TitleRvData) {
        impl.titleButtonClicked(item)
    }

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        impl.onZVideoSnippetType4AdapterImpression(data)
    }

    /**
     * V2 type 58 has a snippet click that takes the data and a button click that takes ButtonData.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        impl.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        impl.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(snippetData: V2ImageTextSnippetDataType62?) {
        impl.v2ImageTextSnippetType62ButtonClick(snippetData)
    }

    /**
     * The non-null overload of onRightButtonClicked. Calls made with a crystal type-1 value land
     * here, and a bare null goes to the ButtonData? overload.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        impl.onRightButtonClicked(data)
    }

    /**
     * Overloaded with the one-argument onButtonClicked. This one adds the timer type-2 data.
     */
    override fun onButtonClicked(actionData: ActionItemData?, data: TimerSnippetDataType2?) {
        impl.onButtonClicked(actionData, data)
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?) {
        impl.onZViewPagerSnippetType1ItemClicked(actionData)
    }

    /**
     * The listener is non-null and checked on entry, while clickAction may be null.
     */
    override fun openSchedulingBottomSheetForV2Filters(clickAction: ApiCallActionData?, listener: ModalMapProvider) {
        impl.openSchedulingBottomSheetForV2Filters(clickAction, listener)
    }

    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data) {
        impl.v2ImageTextSnippetType68Clicked(snippetData)
    }

    /**
     * The action and the permission string may both be null. No permission check runs here.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, permission: String?) {
        impl.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, permission)
    }

    /**
     * The action and tabId are non-null and checked on entry, while currentTabId may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, currentTabId: String?) {
        impl.onZViewPagerSnippetType2ButtonTapped(data, tabId, currentTabId)
    }

    /**
     * apiCallUrl is passed as a raw nullable string. It is neither called nor checked here.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, apiCallUrl: String?) {
        impl.onZViewPagerSnippetType2ItemSelected(tabId, apiCallUrl)
    }

    override fun resetOfferPositionsOnCollapse(currentData: CrystalOfferSnippetData?) {
        impl.resetOfferPositionsOnCollapse(currentData)
    }

    /**
     * The list may be null, and so may each of its elements. Both pass unchanged.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, trackingLinks: List<String?>?) {
        impl.trackCrystalVideoSnippetType1(eventName, trackingLinks)
    }

    /**
     * The three-argument showTooltip overload, with non-null tooltip data, a screen position Int
     * and a nullable view.
     */
    override fun showTooltip(tooltipData: TooltipActionData, viewScreenPosition: Int, view: View?) {
        impl.showTooltip(tooltipData, viewScreenPosition, view)
    }

    /**
     * From here to the end the methods use delegate directly. The four arguments pass in order:
     * index, data, view and sourceType.
     */
    override fun onIconOrActionClickedType42(index: Int, data: ZV3ImageTextSnippetDataType42?, view: View?, sourceType: Int?) {
        delegate.onIconOrActionClickedType42(index, data, view, sourceType)
    }

    /**
     * A separate method from onImageTextType35Click, although it takes the same nullable data
     * type.
     */
    override fun onImageTextSnippetType35Click(data: ImageTextSnippetDataType35?) {
        delegate.onImageTextSnippetType35Click(data)
    }

    /**
     * V2 type 29 reaches the delegate both here and through onV2Type29ItemClicked, and the two are
     * separate delegate methods.
     */
    override fun onV2ImageTextSnippetType29Clicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2ImageTextSnippetType29Clicked(data)
    }

    /**
     * A non-null action, checked on entry.
     */
    override fun onClick(clickAction: ActionItemData) {
        delegate.onClick(clickAction)
    }

    /**
     * The view is non-null and checked on entry, while the data may be null.
     */
    override fun onSnippetInteraction(data: TextSnippetType16Data?, view: TextSnippetType16) {
        delegate.onSnippetInteraction(data, view)
    }

    /**
     * The InstructionsV4Data overload of onCheckboxInstructionPillClicked, chosen at compile time
     * from the declared type of the first argument.
     */
    override fun onCheckboxInstructionPillClicked(
        snippetData: InstructionsV4Data?,
        options: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    ) {
        delegate.onCheckboxInstructionPillClicked(snippetData, options, id, callback)
    }

    /**
     * Unlike the one-argument player callback, which is empty, this six-argument variant reaches
     * the delegate with the image view, player view, snippet data, player, media source and state.
     * Only the player and the snippet data may be null.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        delegate.onPlaybackStateChanged(imageView, playerView, snippetData, player, mediaSource, playbackState)
    }

    /**
     * The checkbox data is non-null and checked on entry. isChecked is passed second.
     */
    override fun onCheckboxCheckedChanged(checkboxData: CheckBoxData, isChecked: Boolean) {
        delegate.onCheckboxCheckedChanged(checkboxData, isChecked)
    }

    /**
     * The pill's TextData is non-null and checked on entry.
     */
    override fun onPillCloseIconTapped(pill: TextData) {
        delegate.onPillCloseIconTapped(pill)
    }
}
