/*
 * Backs a generic list page that has a header. It turns the repository's response LiveData into
 * list rows, header rows, bottom-button streams and a page-config stream, and it receives the
 * list's snippet callbacks. HeaderLiveDataProvider supplies one LiveData of
 * Resource<HomeListGenericResponse>. rvData, headerData and the three mapped streams all read that
 * same source, so one fetchData call updates all of them. List rows are built in
 * handleResourceUpdate, which gets default rows through UiLibBridge and appends a footer row from
 * the footer helper. Nearly every interaction callback goes straight to the injected
 * IBaseCommonSnippetInteractionProvider, while the media3 player callbacks have empty bodies.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.BottomButtonContainer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponseConfig
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderLiveDataProvider
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HeaderScrollComponents
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.SnippetInteractionListener
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.addMediatorSource
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.PlainMarker
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.init.UiLibBridge
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Tracks
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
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
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getListItemOrNull
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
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
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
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
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerInteraction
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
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
import com.zomato.ui.atomiclib.data.interfaces.HeaderDataSource
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.lifecycle.Transformations
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData

// View model of the generic home list page. It holds the page state and list data and
// forwards snippet interactions, header scroll handling and footer mapping to its helpers.
class HomeListGenericHeaderVM(
    private val homeListGenericRepo: HeaderLiveDataProvider,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
    private val homeListHeaderHelperImpl: HeaderScrollComponents = HomeListHeaderHelperImpl(),
    private val homeListFooterHelperImpl: HomeListFooterHelper = HomeListFooterHelperImpl(),
    private val curator: HomeListGenericSnippetCurator = HomeListGenericSnippetCurator()
) : ViewModel(),
    SnippetInteractionListener,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider,
    HeaderScrollComponents by homeListHeaderHelperImpl,
    HomeListFooterHelper by homeListFooterHelperImpl,
    HeaderDataSource,
    TickerInteraction {

    /**
     * True only after fetchInitialData. onRefreshPage and onSwipeRefresh set it back to false, so
     * readers can tell the first load from a reload. It starts as false, so reading it before any
     * fetch gives false. Only the fetch methods of this class can change it, because the setter is
     * private.
     */
    var shouldShowFullPageLoader = false
        private set

    /**
     * Body saved by the last onRefreshPage call and reused by onSwipeRefresh. fetchInitialData
     * neither reads nor clears it. onRefreshPage(null), or a GenericRefreshData without a body,
     * resets it to null, and a later swipe then refetches with no body.
     */
    private var postBody: String? = null

    /**
     * Each read goes through the lazy delegate. The first read builds the mediator and hooks it to
     * the repository, and later reads return that same instance. As with any MediatorLiveData, the
     * source callback runs only while rvData has an active observer, so no repository emission
     * becomes list rows until something observes rvData.
     */
    val rvData: MediatorLiveData<Resource<List<UniversalRvData>>>
        get() = rvDataDelegate.value

    /**
     * Assigned once in init and never replaced; only its value changes. It holds the header
     * snippet converted to list rows. The value is null when the latest successful response had no
     * header or when no UiLibBridge delegate was set.
     */
    lateinit var headerData: MediatorLiveData<List<UniversalRvData>>
        private set

    /**
     * Kotlin's lazy is synchronized by default, so two threads reading rvData for the first time
     * still create a single mediator. The source callback passes both the mediator (this) and the
     * view model to the companion's handleResourceUpdate, which needs the view model for its
     * footer helper.
     */
    private val rvDataDelegate = lazy {
        MediatorLiveData<Resource<List<UniversalRvData>>>().apply {
            // getLiveData is called once, when the mediator is built. The object returned at that
            // moment is the one rvData keeps observing.
            homeListGenericRepo.getLiveData().let {
                // Every emission from the repository goes through handleResourceUpdate: loading,
                // error and success alike.
                addMediatorSource(it) { resource ->
                    handleResourceUpdate(
                        data = this,
                        vm = this@HomeListGenericHeaderVM,
                        resource = resource
                    )
                }
            }
        }
    }

    /**
     * Assigned in init from the repository stream. The mapping lambda gives the response's
     * bottomButton, or null when the emitted resource has no data or the response sets no button.
     */
    lateinit var bottomStickyButtonData: LiveData<ButtonData?>
        private set

    /**
     * Assigned in init from the same repository stream as bottomStickyButtonData. The lambda reads
     * the response's bottomContainer and gives null when the resource has no data.
     */
    lateinit var bottomStickyButtonContainerData: LiveData<BottomButtonContainer?>
        private set

    /**
     * Assigned in init. The lambda reads pageConfig from the response in each emitted resource and
     * gives null when that resource has no data.
     */
    lateinit var pageConfigData: LiveData<HomeListGenericResponseConfig?>
        private set

    lateinit var clickActionLiveData: MutableLiveData<ActionItemData?>
        private set

    /**
     * Marks the coming load as the first one and fetches with a null body. It does not touch
     * postBody, so a body saved by an earlier onRefreshPage is still what onSwipeRefresh sends
     * afterwards.
     */
    fun fetchInitialData() {
        // Set before fetchData, so any emission that the fetch causes already sees true.
        shouldShowFullPageLoader = true
        fetchData(body = null)
    }

    /**
     * Kept outside the instance, so the list-building step gets the mediator and the view model as
     * explicit arguments. It reads no other state of the view model.
     */
    companion object {
        /**
         * Maps one repository resource onto the list mediator. A SUCCESS with results builds rows.
         * A SUCCESS whose data or results is null sets nothing, so the previous rows stay. ERROR
         * and LOADING replace the value with new resources that carry no rows. Example: results
         * [A, null, B] give delegate rows for A and B; a footer row F is then appended, giving
         * success([rowA, rowB, F]).
         */
        fun handleResourceUpdate(
            data: MediatorLiveData<Resource<List<UniversalRvData>>>,
            vm: HomeListGenericHeaderVM,
            resource: Resource<HomeListGenericResponse>
        ) {
            // All three statuses have a branch, and each branch either writes a new value to the
            // mediator or leaves it alone. No branch reads the mediator's old value.
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // May be null even on SUCCESS. Every later step reaches it through a null
                    // check.
                    val responseData = resource.data

                    // The page success event is sent only once per response.
                    if (responseData != null && !responseData.isTracked) {
                        UiLibBridge.delegate?.sendTrackingEvent("page_success", emptyList())
                        // Set even when no delegate was there to send the event, so that response
                        // object never sends the event later.
                        responseData.isTracked = true
                    }

                    // When results is null the whole block is skipped: no value is set and no
                    // footer is built.
                    responseData?.results?.let { items ->
                        val finalRvData =
                            UiLibBridge.delegate?.buildTabSnippetDefaults(
                                snippetResponses = items.filterNotNull()
                            )
                                ?.apply {
                                    // Runs on the delegate's list before nulls are removed; nulls
                                    // and other row types are left as they are. The flag is set on
                                    // the row objects themselves, so any other holder of those
                                    // rows sees the change too.
                                    forEach { item ->
                                        if (item is HorizontalRvData) {
                                            item.shouldClipToPadding = true
                                        }
                                    }
                                }

                        // A missing delegate, or a null list from it, gives an empty list here. A
                        // success with results can then show only the footer row, or no rows at
                        // all. toMutableList makes a new list, so appending the footer does not
                        // change the delegate's list.
                        val mutableRvData = (finalRvData?.filterNotNull() ?: listOf()).toMutableList()

                        // Looks up the footer through the view model's footer helper. A footer
                        // whose snippetData is not a FooterSnippetData is passed as null by the
                        // as? cast.
                        val footerData =
                            vm.getRvDataFromFooterTypes(
                                responseData?.footer?.snippetData as? FooterSnippetData
                            )

                        // A footer row, when there is one, goes last, after every result row.
                        footerData?.let {
                            mutableRvData.add(it)
                        }

                        // Replaces the whole list; the new rows are not merged with the earlier
                        // value.
                        data.value = Resource.success(mutableRvData)
                    }
                }
                // Built from the message alone; the rows of the last success are not carried into
                // the error value.
                Resource.Status.ERROR -> data.value = Resource.error(resource.message)
                // Built with no arguments, so nothing from the incoming loading resource is passed
                // on.
                Resource.Status.LOADING -> data.value = Resource.loading()
            }
        }
    }

    /**
     * Single entry point for every load: fetchInitialData, onRefreshPage and onSwipeRefresh all
     * end here. No result comes back through this call. Results arrive later on the repository's
     * LiveData, which feeds rvData, headerData and the three mapped streams.
     */
    override fun fetchData(body: String?) {
        homeListGenericRepo.fetchData(body)
    }

    /**
     * Click entry that takes ClickTrackingData directly. Every argument goes on in the same order,
     * and a null view or null callbacks are passed as null.
     */
    override fun handleClickActionEvent(
        data: ActionItemData?,
        data1: SnippetClickHandlerData?,
        callback: ApiCallCallback?,
        completionCallback: ActionClickCallback?,
        clickHolder: ClickTrackingData?,
        view: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            data,
            data1,
            callback,
            completionCallback,
            clickHolder,
            view
        )
    }

    /**
     * The header's clicks (as its [HeaderDataSource]) go to the same provider; extra click data
     * is passed on only when it is click tracking data.
     */
    override fun handleClickActionEvent(
        itemData: ActionItemData?,
        data: SnippetClickHandlerData?,
        apiCallBackActionCallback: ApiCallCallback?,
        actionCallback: ActionCallback?,
        clickActionExtraData: PlainMarker?,
        originView: View?
    ) {
        // Both callbacks go on unchanged. Only the extra-data marker is narrowed before the call.
        snippetInteractionProvider.handleClickActionEvent(
            itemData,
            data,
            apiCallBackActionCallback,
            actionCallback,
            clickActionExtraData as? ClickTrackingData,
            originView
        )
    }

    /**
     * respShouldInvisibleBottomButton is passed as received. Nothing in this view model reads or
     * stores it.
     */
    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        actionId: String?,
        respShouldInvisibleBottomButton: Boolean,
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(
            data,
            actionId,
            respShouldInvisibleBottomButton
        )
    }

    /**
     * Takes no arguments: the method name alone tells the provider that the head radio was tapped.
     * The tail radio has its own method below.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * This setter and the three that follow pass single values from interactive snippet type 1 to
     * the provider. None of the values is stored in this view model.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(flag)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(flag: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(flag)
    }

    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(pause)
    }

    /**
     * Returns the provider's answer unchanged. This view model adds no rule of its own about which
     * selection is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newSelectedValue)

    /**
     * Same as the snippet 3 check above, for radio button snippet 4: the provider's Boolean is
     * returned as is.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean =
        snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue)

    /**
     * Exceptions reported by snippets are not caught or logged here. The provider receives each
     * one as it is.
     */
    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    /**
     * The four accordion type 8 callbacks pass a possibly null ActionItemData, or an expanded
     * flag, to the provider without checks.
     */
    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    /**
     * expanded is a nullable Boolean, so null is passed on as null and is not read as false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(item)
    }

    /**
     * Takes the button's ButtonData, while the right-icon callback below takes an ActionItemData.
     */
    override fun onAccordionSnippetType17ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(data)
    }

    override fun onAccordionSnippetType17RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(data)
    }

    /**
     * accordionDataType1 is non-null, so callers must always pass a snippet here.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * actionItemData is non-null, and isLongPress tells a long press from a tap. Both go on
     * unchanged.
     */
    override fun onActionItemClicked(
        actionItemData: ActionItemData,
        isLongPress: Boolean,
    ) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isLongPress)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * clickAction is non-null here, unlike most ActionItemData parameters in this class.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    /**
     * rating and text are both nullable and reach the provider as given, so the provider must
     * accept null for either.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?,
        text: String?,
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(actionItemData, rating, text)
    }

    /**
     * Same as the type 1 rating change, but without the text value.
     */
    override fun onAddRattingSnippetType2RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?,
    ) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(actionItemData, rating)
    }

    /**
     * id may be null and is not checked here.
     */
    override fun onAnimationComplete(id: String?) {
        snippetInteractionProvider.onAnimationComplete(id)
    }

    /**
     * PromoApplyData is non-null here. The promo-code tap further down takes a nullable one.
     */
    override fun onApplyPromoClicked(data: PromoApplyData) {
        snippetInteractionProvider.onApplyPromoClicked(data)
    }

    /**
     * All five values, including the callback, go on in order. Any result comes back through
     * callback, because this method returns nothing.
     */
    override fun onAudioInstructionUpdated(
        locationAudioType: Boolean,
        instructionsData: InstructionsV4Data?,
        audioFileName: String?,
        instructionText: String?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            locationAudioType,
            instructionsData,
            audioFileName,
            instructionText,
            callback
        )
    }

    /**
     * locationData may be null. The cancel is passed on and nothing is changed here.
     */
    override fun onAudioPillCancelled(locationData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(locationData)
    }

    /**
     * The audio pill's LocationAudioData is passed as received, including null.
     */
    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * Player event with an empty body: the audio session id is neither kept nor forwarded.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // empty
    }

    /**
     * The player's available commands are ignored. Nothing in this view model reads them.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        // empty
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * position is the page index reported by the billboard. It goes on with the page data,
     * untouched.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Page selection, as opposed to a click, uses the same two arguments as
     * onBillBoardType1Clicked.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    override fun onBottomButtonClickHandled(button: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(button)
    }

    /**
     * Takes a non-null CrystalSnippetDataType1. This is one of several onBottomButtonClicked
     * overloads, and Kotlin picks among them by argument type at compile time.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }

    override fun onBottomRightButtonClicked(bottomRightImage: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(bottomRightImage)
    }

    /**
     * The ButtonData overload below calls this method, so ticker button taps also reach the
     * provider through here.
     */
    override fun onButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(item)
    }

    /**
     * A ticker's button runs its click action the way the other button clicks do.
     */
    override fun onButtonClicked(buttonData: ButtonData?) {
        // A null button, or one without a clickAction, still calls through with null. No click is
        // skipped here.
        onButtonClicked(buttonData?.clickAction)
    }

    /**
     * position is a plain Int, so a value is always passed.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(position)
    }

    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(type)
    }

    /**
     * Returns the provider's nullable answer unchanged; null is not turned into false here.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? =
        snippetInteractionProvider.onCRType1IsMaxItemsCountReached()

    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(type)
    }

    /**
     * Catalogue recommendation type 1 decrement, increment and failed increment are separate
     * calls. This view model keeps no count of its own.
     */
    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(type)
    }

    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(type)
    }

    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(type)
    }

    override fun onCRType1Viewed(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(type)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    override fun onCampaignTabAnimationFinished(selectedTabData: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(selectedTabData)
    }

    /**
     * trackingSource goes on with the gallery data, and either may be null.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?,
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, galleryData, trackingSource)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    /**
     * rvData here is the parameter, the tapped row. It is not this view model's rvData LiveData.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        rvData: UniversalRvData?,
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, rvData)
    }

    /**
     * item is non-null, unlike the other carousel gallery callbacks.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(galleryData)
    }

    override fun onCarouselItemButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(item)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * reviewCtaPosition comes first and clickAction second, in the order the provider takes them.
     */
    override fun onCarouselType9ItemRatingClicked(
        reviewCtaPosition: Int,
        clickAction: ActionItemData?,
    ) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(reviewCtaPosition, clickAction)
    }

    override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(clickAction)
    }

    override fun onCartItemSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(clickAction)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }

    /**
     * Cart stepper decrement and increment pass only the click action. No quantity is changed in
     * this view model.
     */
    override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(clickAction)
    }

    override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(clickAction)
    }

    override fun onChangePaymentClicked(data: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(data)
    }

    /**
     * isChecked is the new state reported by the checkbox. It goes on together with the item.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, item: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, item)
    }

    override fun onCheckboxClick(instructionData: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(instructionData)
    }

    /**
     * instructionID and callback go on together. Any response is delivered through callback.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionData: DeliveryInstructionsV2Data?,
        data: ImageTextCheckBox3Data?,
        instructionID: String?,
        callback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            instructionData,
            data,
            instructionID,
            callback
        )
    }

    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }

    override fun onCheckoutClicked(checkoutActionData: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(checkoutActionData)
    }

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionItemData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * item is Any?, so checking its type is left to the provider. key is passed as given.
     */
    override fun onCollectionsInteracted(item: Any?, key: Int) {
        snippetInteractionProvider.onCollectionsInteracted(item, key)
    }

    /**
     * Takes no argument. It only passes on that the calling snippet has completed.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    /**
     * clickAction is non-null, while data may be null.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData,
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * position is a plain Int, passed after the review action and the snippet.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(actionData: PostOrderReviewActionData?, item: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(actionData, item, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, item: CrystalSnippetDataType1?, position: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, item, position)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType11Clicked(item: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(item)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    /**
     * isExpanded is nullable and goes on as null when the snippet gives no value.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(item: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(item, isExpanded)
    }

    /**
     * actionItemData is non-null here, unlike the other type 5 callbacks.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(item)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    /**
     * The right-item action and the snippet it came from go on together as a pair.
     */
    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, item: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, item)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * Subtitle cues from a player are received and dropped. Nothing here displays them.
     */
    override fun onCues(cues: CueGroup) {

    }

    /**
     * Grouped player events are ignored as a whole. The other media3 player overrides in this
     * class also have empty bodies, so no player state is kept.
     */
    override fun onEvents(player: Player, events: Player.Events) {

    }

    /**
     * Track changes are dropped, and no track is selected from here.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * The parameter type must stay the listener's AudioAttributes, exactly as the player listener
     * declares it, for this to override it.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    /**
     * volume is ignored. Nothing in this view model stores it.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * The skip-silence flag is ignored.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Device info from the player is ignored.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * Both the device volume and the muted flag are ignored.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * integer may be null and goes on beside the action.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, integer:Int? ) {
        snippetInteractionProvider.onFeedbackButtonClicked(data,integer)
    }

    /**
     * Header type 2 has separate callbacks for the snippet and for its right button, and each
     * passes the same nullable data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * isError is passed to the provider. This view model does not change rvData in response.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(isError)
    }

    /**
     * buttonData is non-null. This method does not call fetchData, so any reload after an error
     * button goes through the provider or the refresh methods.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * id is required and both dates are nullable. They keep their order, date1 then date2.
     */
    override fun onDateRangePositiveButtonClicked(id: String, date1: String?, date2: String?) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id,date1, date2)
    }

    /**
     * Only the id goes on for a negative tap; no dates are sent.
     */
    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    /**
     * dataType16 is non-null, so a snippet must always be supplied.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * Right button and bottom button of snippet 55 are two separate methods that take the same
     * nullable data.
     */
    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onExpandableTextClicked(textBoxSnippetData: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(textBoxSnippetData)
    }

    /**
     * data is non-null for all the V2 type 32 callbacks in this class.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * The form snippet is passed when its edit text gains focus. No focus state is kept here.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    /**
     * Type 15 v2 has three callbacks, for the main, bottom and right actions, so the method called
     * tells the provider which part was tapped.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * An impression call, separate from the type 14 click and right-action callbacks.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * provider here is the tapped list's HorizontalListProvider, not snippetInteractionProvider.
     */
    override fun onEndContainerClicked(data: ActionItemData?,provider:HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(data, provider)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Reaching the end and the start of a tag view's scroll come through two argument-free calls.
     */
    override fun onTagViewScrolledToEnd() {
        snippetInteractionProvider.onTagViewScrolledToEnd()
    }

    override fun onTagViewScrolledToStart() {
        snippetInteractionProvider.onTagViewScrolledToStart()
    }

    /**
     * The form field and the tapped dropdown action go on together, and both may be null.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    /**
     * Focus changes of the custom tip card's edit text and of its amount field come through two
     * methods with the same three arguments, hasFocus first.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)

    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    /**
     * data and playbackInfo are both non-null, so the playback info always reaches the provider
     * with the video.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    /**
     * Only the focus flag goes on. No view is passed with it.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * inputFieldText is a non-null CharSequence and is passed as is, with no trimming and no
     * conversion to String.
     */
    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?
    ) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)

    }

    /**
     * data is non-null for header type 4.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Bottom-container taps and whole-snippet taps of V2 type 34 are separate, and each takes its
     * own non-null data type.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * filterId goes on beside the radio item, and both may be null.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, filterId: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, filterId)

    }

    /**
     * isChecked comes before the filter data.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * Type 33 has separate cross-button, top-right-button, click and impression callbacks, and all
     * take a non-null snippet.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    /**
     * Viewed and clicked are separate callbacks for the same horizontal list action.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    /**
     * Takes the right button's ButtonData rather than the header snippet.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    /**
     * rating is a plain Int and is passed before the action data.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    /**
     * actionData is the whole crystal snippet, not an ActionItemData.
     */
    override fun onCrystalSnippetV2Type1RightButton1Clicked(actionData: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(actionData)
    }

    /**
     * data is non-null. The middle and second buttons have their own methods further down.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    /**
     * Phone field focus and focus clear are two separate Boolean callbacks.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * root and textboxView are non-null and are passed as the live view objects.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View, textboxView: TextBoxSnippet, hasFocus: Boolean
    ) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(
            root,
            textboxView,
            hasFocus
        )
    }

    /**
     * pair is a nullable list of actions, passed beside the single action data.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        pair: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, pair)
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * horizontalRvData is non-null while view may be null.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * elementId may be null. horizontalListProvider is the rail, not the interaction provider.
     */
    override fun onHorizontalRVItemInteraction(elementId: String?,horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(elementId, horizontalListProvider)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(item)
    }

    /**
     * favData is Any?, so its type is set by the caller and read by the provider. position is a
     * plain Int.
     */
    override fun onFavInteracted(favData: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(favData, position)
    }

    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(snippetData)
    }

    /**
     * Impression and click are separate callbacks for image text type 18. A third callback is for
     * its overlay image.
     */
    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(snippetData)
    }

    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(snippetData)
    }

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(snippetData)
    }

    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(snippetData)
    }

    /**
     * The V2 type 1 snippet has its own data class and its own callback, separate from the plain
     * type 1 above.
     */
    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(snippetData)
    }

    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(snippetData)
    }

    /**
     * Impression of type 21, separate from its click.
     */
    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(snippetData)
    }

    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(snippetData)
    }

    /**
     * Impression of type 22, separate from its click.
     */
    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(snippetData)
    }

    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(snippetData)
    }

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(snippetData)
    }

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(snippetData)
    }

    /**
     * Viewed and clicked are separate callbacks for type 26 items.
     */
    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(snippetData)
    }

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(snippetData)
    }

    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(snippetData)
    }

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(snippetData)
    }

    /**
     * Type 30 has separate callbacks for the snippet, its right button and its right icon. The
     * icon callback takes only the ActionItemData.
     */
    override fun onImageTextType30RightButtonClick(snippetData: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(snippetData)
    }

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(actionItemData)
    }

    /**
     * Before forwarding, a type 31 tap whose action is open_gallery with no action data gets a
     * gallery action built from the repository's current response. The action holds the image list
     * of the first type 31 item list that contains the tapped snippet, and the snippet's index
     * there. A null snippet, another action type, or an action that already has data is forwarded
     * untouched.
     */
    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?) {
        // A null snippet skips the gallery step but is still forwarded below.
        if (snippetData != null) {
            // A null action item makes the actionType check false, so nothing is built.
            if (snippetData.actionitemData?.actionType == "open_gallery"
                && snippetData.actionitemData?.actionData == null) {
                // set open gallery action on initiation of the image click
                var itemList: List<ImageData>? = null
                // Stays at Int.MIN_VALUE when there is no response, the response is not a
                // HomeListGenericResponse, or no type 31 item list holds the clicked snippet. In
                // that case the gallery is built with a null image list and this index.
                var defaultIndex = Int.MIN_VALUE
                (homeListGenericRepo.getLiveData().value as? Resource<*>)?.data?.let { homeGenericResponse1 ->
                    (homeGenericResponse1 as? HomeListGenericResponse)?.results?.let { resultList ->
                        resultList.forEach { resultList2 ->
                            resultList2?.snippetData?.let {  cardSnippetType31 ->
                                (cardSnippetType31 as? SnippetItemListResponse<*>)?.itemList?.let { itemList1 ->
                                    (if (getListItemOrNull(0, itemList1) is ImageTextSnippetDataType31) itemList1 else null)?.let {
                                        // A list counts as a type 31 gallery when its first item
                                        // is ImageTextSnippetDataType31. The first such list that
                                        // contains the clicked snippet sets both the index and
                                        // the image list. indexOf compares items by equals and
                                        // gives -1 when the clicked snippet is not in that list.
                                        val foundIndex = itemList1.indexOf(snippetData)
                                        // The defaultIndex check keeps the first match, so later
                                        // lists holding an equal snippet do not overwrite it.
                                        // Example: lists L1=[a,b] and L2=[b,c], tap b: the index
                                        // is 1, from L1, not 0 from L2.
                                        if (foundIndex >= 0 && defaultIndex == Int.MIN_VALUE) {
                                            defaultIndex = foundIndex
                                            // Items whose image url is null or empty are dropped,
                                            // then the ImageData of each remaining item is kept.
                                            // Every item of the list is cast to
                                            // ImageTextSnippetDataType31, so the list must hold
                                            // only that type. Example: three items whose urls are
                                            // all set, tap the third: index 2, images [img0, img1,
                                            // img2].
                                            itemList = itemList1.filter {
                                                !((it as ImageTextSnippetDataType31).imageData?.url.isNullOrEmpty())
                                            }.map {
                                                (it as ImageTextSnippetDataType31).imageData
                                            }.filterNotNull()
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                // Assigning gallery action data to the action item on loading initiation for gallery
                val galleryActionData = OpenGalleryActionData(
                    images = itemList,
                    index = defaultIndex,
                )
                // Replaces the whole action item with a new open_gallery one. actionData is then
                // no longer null, so later taps on the same snippet skip the search above.
                snippetData.actionitemData = ActionItemData(actionType = "open_gallery", actionData = galleryActionData)
            }
        }

        // Runs on every call, whether or not a gallery action was built, so the provider always
        // sees the tap. When one was built, the gallery action is attached.
        snippetInteractionProvider.onImageTextType31Click(snippetData)
    }

    /**
     * Type 33 button taps pass only the ActionItemData, not the snippet.
     */
    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(actionItemData)
    }

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(snippetData)
    }

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(snippetData)
    }

    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(snippetData)
    }

    override fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(snippetData)
    }

    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(snippetData)
    }

    /**
     * buttonData comes first, then the snippet, and both may be null.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, snippetData)
    }

    /**
     * The action data and the snippet go on together for a type 43 tap.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, snippetData)
    }

    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(snippetData)
    }

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(snippetData)
    }

    /**
     * viewReference is a WeakReference passed without being read, so the view it points to can be
     * collected before the provider uses it.
     */
    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        viewReference: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, viewReference)
    }

    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(snippetData)
    }

    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(snippetData)
    }

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(snippetData)
    }

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(snippetData)
    }

    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(snippetData)
    }

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(snippetData)
    }

    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(snippetData)
    }

    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(snippetData)
    }

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionItemData)
    }

    /**
     * isMuted is the mute state reported by the image video snippet. It is not stored here.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    /**
     * The newly selected tab item of info rail type 10 is passed as received.
     */
    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(itemData)
    }

    /**
     * itemsMap maps a key string to lists of rows. It is passed on whole, without filtering.
     */
    override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        itemsMap: Map<String, List<UniversalRvData>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionItemData, itemsMap)
    }

    /**
     * The map holds Any values, so checking their types is left to the provider.
     */
    override fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        itemsMap: Map<String, Any>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionItemData, itemsMap)
    }

    /**
     * trackingSource goes on beside the action, and both may be null.
     */
    override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(actionItemData, trackingSource)
    }

    /**
     * actionItemData is non-null for the info rail type 4 click, but nullable for its right icon
     * below.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
    }

    /**
     * Animation start and finish for info rail type 5 are separate calls that take the same rail
     * data.
     */
    override fun onInfoRailType5AnimationFinished(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(railData)
    }

    override fun onInfoRailType5AnimationStarted(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(railData)
    }

    override fun onInfoRailType5ButtonClicked(railData: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(railData)
    }

    override fun onInfoRailType7BottomViewClick(cardData: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(cardData)
    }

    /**
     * value may be null and goes on together with the button.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, value)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    /**
     * params is passed as a raw, possibly null string.
     */
    override fun onInstructionParamsUpdated(params: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(snippetData)
    }

    /**
     * The right image and the whole snippet of interactive type 2 have separate callbacks with the
     * same data.
     */
    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(snippetData)
    }

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(snippetData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(actionItemData)
    }

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(actionItemData)
    }

    /**
     * The action comes first, then the interactive type 6 snippet it came from.
     */
    override fun onInteractiveSnippetType6ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(actionItemData, snippetData)
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(actionItemData, snippetData)
    }

    /**
     * isChecked, the action and the snippet keep this order.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItemData, snippetData)
    }

    /**
     * position is a plain Int giving the selected slider point.
     */
    override fun onInteractiveType7SliderPointSelected(
        position: Int,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(position, actionItemData, snippetData)
    }

    /**
     * clickAction is non-null and comes before the snippet.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        snippetData: InteractiveSnippetDataType7?
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, snippetData)
    }

    /**
     * The player's loading state is not tracked. shouldShowFullPageLoader is unrelated and changes
     * only in the fetch methods.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Changes to the player's playing state are dropped. Play and pause tracking arrives
     * separately through trackPlay and trackPause.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Reload with a body from GenericRefreshData. It clears the full-page loader flag, saves the
     * body for later swipes, and fetches with it. A null data both clears postBody and fetches
     * with no body. Example: onRefreshPage with body p, then onSwipeRefresh(), fetches with p
     * again.
     */
    fun onRefreshPage(data: GenericRefreshData?) {
        shouldShowFullPageLoader = false
        // Saved before the fetch, so a swipe during or after this load reuses the same body.
        postBody = data?.postBody
        fetchData(data?.postBody)
    }

    /**
     * Both arguments are non-null, and data2 is a list row passed beside the promo.
     */
    override fun onKnowMoreClicked(data: PromoApplyData, data2: UniversalRvData) {
        snippetInteractionProvider.onKnowMoreClicked(data, data2)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(buttonData)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData? ) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    override fun onPromoCodeTapped(data: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(data)
    }

    /**
     * The positive and negative actions both go on. This method does not pick between them.
     */
    override fun onRestaurantClick(
        zResCardBaseData: ZResCardBaseData?,
        positiveAction: ActionItemData?,
        negativeAction: ActionItemData?
    ) {
        snippetInteractionProvider.onRestaurantClick(zResCardBaseData, positiveAction, negativeAction)
    }

    /**
     * Long press on the title container, separate from the plain click below.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onRatingInfoClicked(data: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(data)
    }

    /**
     * data is non-null for radio button snippet 6.
     */
    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    /**
     * view is non-null and is passed first.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetDataType3?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, clickAction)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)
    }

    /**
     * Returns the provider's Boolean directly. This view model adds no check of its own.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * Returns the provider's result for the increment unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)
    }

    /**
     * rating is a non-null Int and is passed last.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?,
        rating: Int
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, clickAction, rating)
    }

    /**
     * Both the view and the tooltip container may be null.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, ztooltipdataContainer: ZTooltipDataContainer?) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, ztooltipdataContainer)
    }

    /**
     * s and i are two Ints passed in order. Their meaning is set by the caller.
     */
    override fun onOtpTextChange(s: Int, i: Int) {
        snippetInteractionProvider.onOtpTextChange(s, i)
    }

    override fun onMultilineButtonClicked(data: ActionItemData?, type1: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(data, type1)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(clickAction)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * Tapping the stepper is a separate call from increment and decrement.
     */
    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    /**
     * Takes an ActionDataProvider. A second onMaxQuantityAdded further down takes
     * V2ImageTextSnippetDataType69, and Kotlin picks between them by argument type.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)
    }

    /**
     * text is non-null, while data may be null.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * The resend goes through the provider with its callback. No request is made in this view
     * model.
     */
    override fun onResendOtpButtonClicked(data: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onResendOtpButtonClicked(data, apiCallCallback)
    }

    /**
     * type is a nullable string passed beside the action.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, type: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, type)
    }

    /**
     * Passes the clear to the provider. No field of this view model is cleared by it.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(data)
    }

    /**
     * Multiline type 2 has one callback for the snippet and another for its bottom container
     * button.
     */
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(data)
    }

    /**
     * A playback error changes nothing in this view model and is not passed on.
     */
    override fun onPlayerError(playbackException: PlaybackException) {
    }

    /**
     * One of several onItemClicked overloads. The argument's static type picks which provider
     * method runs.
     */
    override fun onItemClicked(data: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    /**
     * Button 1 and button 2 of multiline type 7 have separate methods that take the same data.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    /**
     * undo is passed beside the playback data, as given.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, undo: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, undo)
    }

    /**
     * view and data are both non-null when a nudge becomes visible.
     */
    override fun onNudgeVisible(view: View, data: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(view, data)
    }

    /**
     * Empty, like onIsLoadingChanged. No loading state is tracked.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    /**
     * Overload for ImageTextSnippetDataType36. A type 38 overload appears further down.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    override fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(clickAction)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * The pill data and the tapped tag go on together.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, tag)
    }

    /**
     * The player's seek-to-previous limit is ignored.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPosition: Long) {
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    /**
     * The progress snippet passes its whole data when its animation ends.
     */
    override fun onProgressSnippetType1AnimationFinished(progressSnippetType1Data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(progressSnippetType1Data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    /**
     * index, index2 and data go on in order, and data is non-null.
     */
    override fun onPositionSelected(index: Int, index2: Int, data: ZTvSwitchDataWithEndText) {
        snippetInteractionProvider.onPositionSelected(index, index2, data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(clickAction)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onResTopHeaderViewed(data: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(data)
    }

    /**
     * Retry goes only to the provider. This method does not call fetchData, so any reload must
     * come from the provider or from onRefreshPage or onSwipeRefresh.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onOverlayAnimationClick(data: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    /**
     * rating is a plain Int, while text and ratingData may be null.
     */
    override fun onRatingSelected(rating: Int, text: String?, ratingData: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, text, ratingData)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, clickAction)
    }

    /**
     * id, clickAction and view go on in this order, and all may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(id: String?, clickAction: ActionItemData?, view: View?) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(id, clickAction, view)
    }

    /**
     * s is the checkbox Boolean, followed by the action and the snippet.
     */
    override fun onPreferenceCheckBoxClick(s: Boolean, clickAction: ActionItemData?, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(s, clickAction, data)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(data)
    }

    /**
     * Both values, the play-when-ready flag and its Int reason, are ignored.
     */
    override fun onPlayWhenReadyChanged(i2: Boolean, i3: Int) {
    }

    /**
     * Stream metadata from the player is ignored.
     */
    override fun onMetadata(metaData: Metadata) {
    }

    /**
     * The combined player state callback is ignored, in the same way as onPlaybackStateChanged.
     */
    override fun onPlayerStateChanged(z: Boolean, i2: Int) {
    }

    /**
     * Changes of playback speed parameters are ignored.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Playlist metadata is ignored.
     */
    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    /**
     * Media metadata is ignored. Its parameter name matches the playlist callback above.
     */
    override fun onMediaMetadataChanged(playlistMetadata: MediaMetadata) {
    }

    /**
     * The repeat mode Int is ignored.
     */
    override fun onRepeatModeChanged(i2: Int) {
    }

    /**
     * Position jumps reported by the player are ignored.
     */
    override fun onPositionDiscontinuity(i2: Int) {
    }

    /**
     * The first rendered frame is not reported anywhere from here.
     */
    override fun onRenderedFirstFrame() {
    }

    /**
     * Moving to another media item, and the reason Int, are ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, i2: Int) {
    }

    /**
     * The suppression reason Int is ignored.
     */
    override fun onPlaybackSuppressionReasonChanged(i2: Int) {
    }

    /**
     * Playback state changes are ignored, so this view model never knows whether a video is
     * buffering or has ended through this path.
     */
    override fun onPlaybackStateChanged(i2: Int) {
    }

    /**
     * The nullable error given here is ignored, as in onPlayerError.
     */
    override fun onPlayerErrorChanged(playbackException: PlaybackException?) {
    }

    override fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(type)
    }

    /**
     * The action and the type 37 snippet go on together for the right button.
     */
    override fun onSnippetType37RightButtonClicked(
        data: ActionItemData?,
        type: ImageTextSnippetDataType37?
    ) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(type)
    }

    /**
     * Item taps on staggered rv type 1 pass only their action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(actionItemData)
    }

    /**
     * Takes no arguments. It only passes on that a slot was picked.
     */
    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    /**
     * Right button 2 and right button of text type 15 are separate calls with the same data.
     */
    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    /**
     * data is non-null and follows a nullable action.
     */
    override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionData, data)
    }

    /**
     * data is non-null for the type 37 bottom button.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    /**
     * text may be null and is not stored in this view model.
     */
    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    /**
     * The action and the tip pill data go on together.
     */
    override fun onRiderTipAmountClicked(data: ActionItemData?, tipData: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(data, tipData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onShareButtonTapped(type: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(type)
    }

    /**
     * position is a plain Int from the tab layout scroll.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * Both the snippet and the scroll data may be null.
     */
    override fun onTab8ScrollStateChanged(snippet: BaseTabSnippet?, data: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(snippet, data)
    }

    override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(type)
    }

    /**
     * Reload by swipe. It clears the full-page loader flag and refetches with the last body saved
     * by onRefreshPage, or null if none was saved. Unlike onRefreshPage, it never changes
     * postBody.
     */
    fun onSwipeRefresh() {
        shouldShowFullPageLoader = false
        fetchData(postBody)
    }

    override fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(type)
    }

    /**
     * s is a nullable string, root a non-null view, then the icon data.
     */
    override fun onTicketSnippetType5RightIconClicked(
        s: String?,
        root: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(s, root, data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    /**
     * data is non-null for text type 10.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * rating is a plain Int passed after the snippet data.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    /**
     * parent and textBox are non-null and are passed as the live objects.
     */
    override fun onTextboxEditTextFocusChange(
        parent: View,
        textBox: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(parent, textBox, hasFocus)
    }

    /**
     * buttonTitle is a nullable string passed after the action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(
        data: ActionItemData?,
        buttonTitle: String?
    ) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, buttonTitle)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * data is non-null and callback nullable. Any result returns through callback.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, callback)
    }

    override fun onRightItemClicked(data: ActionItemData?, snippetType: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(data, snippetType)
    }

    /**
     * Tag layout type 1, type 2 and type 3 each have their own callback and data class.
     */
    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

    override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

    /**
     * Stepper increment and decrement for interactive type 3 are separate calls. No count is held
     * here.
     */
    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    /**
     * The dismissal is only passed on. The row is not removed from rvData here.
     */
    override fun onSnippetDismissed(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(type)
    }

    /**
     * actionItemData is non-null for text type 2.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(data)
    }

    /**
     * callBack is a (Boolean) -> Unit passed on unchanged. This view model never calls it, so the
     * provider decides when it runs and with what value.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (Boolean) -> Unit
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSuffixButtonClicked(data: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(data)
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(type)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(data)
    }

    /**
     * position and currentSelectedTab may be null, but baseTabSnippetData may not.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        currentSelectedTab: BaseTabSnippetItem?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, currentSelectedTab, position)
    }

    /**
     * Unselecting a tab passes the snippet and the tab, without a position.
     */
    override fun onTabSnippetItemUnSelected(
        baseSnippetData: BaseTabSnippet,
        currentSelectedTab: BaseTabSnippetItem?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseSnippetData, currentSelectedTab)
    }

    /**
     * root is non-null and comes before the nullable action snippet data.
     */
    override fun onSwitchClicked(root: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(root, data)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The icon action and a callback go on, and any result comes back through callback.
     */
    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    /**
     * data is non-null for single tag items.
     */
    override fun onSingleTagItemClicked(data: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(data)
    }

    /**
     * Overload of onSnippetClicked that takes an ActionItemData. Other overloads take snippet data
     * classes.
     */
    override fun onSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    /**
     * The action and the savings snippet go on together.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, type)
    }

    /**
     * The player's seek-back step is ignored.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(type)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * Section header taps pass only their action.
     */
    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    /**
     * The width and height of the video surface are ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    /**
     * The shuffle flag is ignored.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    /**
     * Right icon, text and parent taps of the same text item renderer are three methods. Each
     * passes a non-null root first.
     */
    override fun onRightIconClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(root, data)
    }

    override fun onTextClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(root, data)
    }

    override fun onTextParentClicked(root: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(root, data)
    }

    /**
     * The player's seek-forward step is ignored.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSubtitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    /**
     * Overload that takes ButtonData. Another onRightButtonClicked further down takes
     * CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onSnippetViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(data)
    }

    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

    /**
     * The action and the type 48 snippet go on together.
     */
    override fun onSnippetType48Clicked(data: ActionItemData?, type: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type)
    }

    override fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(type)
    }

    /**
     * An interface callback passed on to the provider. ViewModel itself has no onStart.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    /**
     * data is the section header renderer's nullable Data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    /**
     * actionItemData is non-null for the right-text tap.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * Changes of the player's timeline, and the reason Int, are ignored. The timeline snippet
     * callbacks that follow are a separate group and do reach the provider.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * Four values go on in order. deleteIconTag is a plain Boolean and confirmVerify may be null.
     */
    override fun onTimelineType1RightIconClicked(
        data: ActionItemData?,
        position: TimelineDataType1?,
        deleteIconTag: Boolean,
        confirmVerify: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(
            data,
            position,
            deleteIconTag,
            confirmVerify
        )
    }

    /**
     * The timeline entry and the type 3 snippet go on together.
     */
    override fun onTimelineType3CheckBoxClicked(
        dataItem: TimelineData?,
        position: TimelineDataType3?
    ) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(dataItem, position)
    }

    override fun onTimelineType3Clicked(position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(position)
    }

    /**
     * A long press on the header is a separate call from a click on the snippet.
     */
    override fun onTimelineType3HeaderLongClicked(position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(position)
    }

    override fun onTimelineType3InstructionEdit(dataItem: TimelineData?, position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(dataItem, position)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(dataItem: TimelineData?, position: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(dataItem, position)
    }

    /**
     * Timer finish passes only the nullable action.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(button)
    }

    override fun onTimerSnippetType4ButtonClicked(button: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(button)
    }

    /**
     * Timer types 4 and 5 report completion through separate methods that take the same nullable
     * action.
     */
    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(actionItemData)
    }

    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(actionItemData)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    /**
     * Timer type 6 has separate callbacks for the whole timer and for its tag.
     */
    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    /**
     * value is a Boolean?, so an unset choice arrives as null.
     */
    override fun onTipRiderButtonClicked(value: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(value)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * isChecked comes before the nullable action.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, actionItemData)
    }

    /**
     * parentId is a nullable string passed after the tip pill.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, parentId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, parentId)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * shown is the keyboard state reported by the tips snippet. It is not stored.
     */
    override fun onTipsSnippetType1ToggleKeyboard(shown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(shown)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, parentId: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, parentId)
    }

    override fun onTipsSnippetType2ToggleKeyboard(shown: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(shown)
    }

    /**
     * The checkbox state, its action and the tips snippet go on in this order.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        selected: Boolean,
        item: ActionItemData?,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(selected, item, data)
    }

    /**
     * The entered amount travels inside the tip pill data. This view model reads nothing from it.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        action: ActionItemData?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, action)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        selected: Boolean
    ) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, selected)
    }

    override fun onTipsSnippetType3SuffixIconClicked(item: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(item)
    }

    /**
     * selected is the new selection state of the tip pill.
     */
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, selected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, selected)
    }

    /**
     * view is non-null and sits between the flag and the snippet.
     */
    override fun onTipsSnippetType3ToggleKeyboard(tipShown: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(tipShown, view, data)
    }

    /**
     * sourceId is non-null, while checkEvent is a nullable View.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, checkEvent: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, checkEvent)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * The right button passes the whole non-null vote snippet, but the left button above passes
     * only an ActionItemData.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Tooltip types 1 and 3 take non-null data, types 2 and 4 nullable data.
     */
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

    /**
     * anchorView is non-null, while pageType and iconData may be null.
     */
    override fun onTopRightCircularIconClicked(pageType: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(pageType, anchorView, iconData)
    }

    override fun onTopRightIconClicked(pageType: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(pageType, data)
    }

    override fun onTopRightImageClicked(item: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(item)
    }

    /**
     * The player's track selection parameters are ignored.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * tabData is non-null, while the empty-state data may be null.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, selectedTabEmptyData: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, selectedTabEmptyData)
    }

    /**
     * data is Any?, so checking its type is left to the provider.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
       snippetInteractionProvider.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * successCallback is a plain Boolean passed third.
     */
    override fun onType36ItemClicked(data: ActionItemData?, clickedItem: ImageTextSnippetDataType36?, successCallback: Boolean) {
        snippetInteractionProvider.onType36ItemClicked(data, clickedItem, successCallback)
    }

    /**
     * Type 36 decrement, failed increment and increment are separate calls. No counts are kept
     * here.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(data)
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

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(data)
    }

    /**
     * The right-button callback goes on with the type 39 snippet.
     */
    override fun onType39RightButtonClicked(
        data: ImageTextSnippetDataType39?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onType39RightButtonClicked(data,callback)
    }

    /**
     * view is a WeakReference passed without being read, so the view can be collected before the
     * provider uses it.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view,data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(data)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    /**
     * Type 7 text stepper decrease and increase are separate calls that take the same nullable
     * data.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippet55Clicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(type)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * Right icons 1 and 2 of V2 type 59 have separate methods.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * isVeg is a plain Boolean passed after the snippet data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isVeg: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isVeg)
    }

    /**
     * Same arguments as the button click above, for a tap on the snippet itself.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        isVeg: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isVeg)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        clickedItem: V2ImageTextSnippetDataType37?,
        actionItem: ActionItemData?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(clickedItem, actionItem)
    }

    /**
     * isChecked is passed after the non-null type 30 item.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    /**
     * The nullable type 21 snippet is passed as given.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(
            type
        )
    }

    /**
     * item is non-null and isChecked is a plain Boolean.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    /**
     * value is a nullable string passed after the button data.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, value: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(data, value)
    }

    /**
     * isPlaying is the reported video state. It is not kept in this view model.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(data)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(type)
    }

    override fun onV2Type71SnippetClick(type: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(type)
    }

    /**
     * isChecked is passed after the nullable type 21 snippet.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        type: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    /**
     * The expansion of subtitle 4 is passed with the snippet.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(
        type: ZV3ImageTextSnippetDataType12?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(type)
    }

    override fun onV3ImageTextSnippetType15Click(type: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(type)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(type)
    }

    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    /**
     * Failed increment, increase and decrease of V3 type 22 are separate calls with the same
     * nullable snippet.
     */
    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV2Type13ItemClicked(type: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(type)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    /**
     * The bottom button passes only an action, while the left and right buttons pass the snippet.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    /**
     * Takes no arguments. Only the fact that the timer ended goes on.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    /**
     * Takes IconData rather than an action.
     */
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    /**
     * item is non-null for both the left and right button callbacks of V3 type 30.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    /**
     * remainingTime is a Long passed on every tick, with the id and the optional tag text. Nothing
     * is cached here.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        remainingTime: Long,
        eligibilityTagTimerText: String?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(
            id,
            remainingTime,
            eligibilityTagTimerText
        )
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(type)
    }

    /**
     * anchorView is non-null, while itemId and data may be null.
     */
    override fun onV2Res10TopRightCircularIconClicked(
        itemId: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(
            itemId,
            anchorView,
            data
        )
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * Same three arguments as the res 10 icon callback above.
     */
    override fun onV2Res17TopRightCircularIconClicked(
        itemId: String?,
        anchorView: View,
        data: IconData?
    ) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(
            itemId,
            anchorView,
            data
        )
    }

    override fun onV2ImageTextType10RightAction2Click(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(type)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(type)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

    /**
     * Res card type 8 has separate callbacks for the card, story open, timer end, timer tag and
     * bottom tag, and each takes a nullable action.
     */
    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    /**
     * The button and a callback go on, and any result returns through callback.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(data, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    /**
     * The action comes first, then the type 65 snippet.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(data)
    }

    /**
     * position is a plain Int giving the selected page.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(type)
    }

    /**
     * Stepper decrease and increase of V2 type 69 are separate calls.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(type)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(type)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(data)
    }

    /**
     * Any interaction with text type 83 is passed with its data.
     */
    override fun onV2TextSnippetType83Interaction(type: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(type)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(type: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(type)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    /**
     * Action first, then the V3 type 32 snippet, for both the snippet and its button.
     */
    override fun onV3ImageTextSnippetType32Click(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(
        data: ActionItemData?,
        type: ZV3ImageTextSnippetDataType32?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    /**
     * Decrease, increase and failed increment of V3 type 32 each pass only the snippet.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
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

    /**
     * actionString may be null, and trackingVan is a nullable View passed last.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        actionString: String?,
        trackingVan: View?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, actionString, trackingVan)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        actionString: String?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, actionString)
    }

    /**
     * isChecked comes before the nullable type 34 snippet.
     */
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

    /**
     * item is a non-null SwitchItem, and actionString may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, actionString: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, actionString)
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

    /**
     * isIncrementNotAllowed is a plain Boolean passed after the snippet.
     */
    override fun onV3ImageTextSnippetType49Clicked(
        data: V3ImageTextSnippetDataType49?,
        isIncrementNotAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, isIncrementNotAllowed)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    /**
     * The action comes before the type 54 snippet.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        data: ActionItemData?,
        snippet: V3ImageTextSnippetDataType54?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, snippet)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The action comes before the V3 type 6 snippet data.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionItemData: ActionItemData?,
        v3ImageTextSnippetType6Data: V3ImageTextSnippetType6Data?,
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionItemData, v3ImageTextSnippetType6Data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    /**
     * Viewed and clicked are separate callbacks for V3 type 74.
     */
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    /**
     * Decrease, increase and failed increment of V3 type 80 each take the nullable snippet.
     */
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

    /**
     * Type 8 items have separate callbacks for the item and for its button.
     */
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

    /**
     * isIncrementNotAllowed is a plain Boolean passed after the type 51 snippet.
     */
    override fun onV3Type51StepperIncrementClicked(
        data: ZV3ImageTextSnippetDataType51?,
        isIncrementNotAllowed: Boolean,
    ) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, isIncrementNotAllowed)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    /**
     * The action comes before the type 60 snippet.
     */
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, snippet: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, snippet)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    /**
     * itemPayload is Any?, and position is a plain Int passed after it.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(itemPayload: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(itemPayload, position)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(itemPayload: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(itemPayload, position)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * data is non-null for V4 type 17.
     */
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

    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(buttonData)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    /**
     * Decrease, increase and failed increment of V4 type 16 each take the nullable snippet.
     */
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

    /**
     * actionString is a nullable string passed after the action.
     */
    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, actionString: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, actionString)
    }

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(data)
    }

    /**
     * postBack is the showcase snippet data, passed after the action.
     */
    override fun onVideoShowcaseButtonClicked(data: ActionItemData?, postBack: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(data, postBack)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    /**
     * Stepper decrement and increment of V4 type 9 are separate calls.
     */
    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * postBack is the view pager type 6 data, passed after the action.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(data: ActionItemData?, postBack: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(data, postBack)
    }

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    /**
     * Takes one expanded container item rather than the whole accordion.
     */
    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(data)
    }

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(actionItemData)
    }

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(actionItemData)
    }

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(actionItemData)
    }

    override fun onZCheckBoxType4Clicked(parsedData: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(parsedData)
    }

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(data)
    }

    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(data)
    }

    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(data)
    }

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    override fun onZCheckBoxType7CheckboxToggled(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(data)
    }

    override fun onZCheckBoxType7Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(data)
    }

    /**
     * isChecked comes before the checkbox type 8 data.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, data)
    }

    /**
     * The slider data is passed when its progress value changes.
     */
    override fun onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(horizontalSliderSnippetData)
    }

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(actionItemData)
    }

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    /**
     * hasFocus is a nullable Boolean, so null goes on as null.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * text, postBack and data go on in this order, and all may be null.
     */
    override fun onZInputType5TextChanged(text: String?, postBack: ActionItemData?, data: InputTextSnippetType5Data?) {
        snippetInteractionProvider.onZInputType5TextChanged(text, postBack, data)
    }

    /**
     * actionData and data are non-null, while type may be null.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionData: ActionItemData, data: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(actionData, data, type)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(data: String, type: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(data, type)
    }

    /**
     * selectedRadioCount is an Int passed with the sender. This view model does not count
     * selections itself.
     */
    override fun onZRadioButtonChecked(sender: ZRadioButtonData, selectedRadioCount: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(sender, selectedRadioCount)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(actionItemData)
    }

    override fun onZTagLayout5Clicked(postBack: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(postBack)
    }

    override fun onZTagLayout6Clicked(postBack: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(postBack)
    }

    override fun onZTextFieldType6InputFieldFocusChange(postBack: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(postBack)
    }

    /**
     * position is a nullable Int, and postBack is a pill of the type 6 text field data.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, postBack: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(position, postBack)
    }

    override fun onZTextFieldType6RightIconClicked(postBack: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(postBack)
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

    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(data)
    }

    /**
     * targetView comes last and may be null here. For type 20 and type 40 it comes first and is
     * non-null.
     */
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, targetView: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(data, targetView)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, v2ImageTextSnippetDataType19: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(data, v2ImageTextSnippetDataType19)
    }

    /**
     * targetView is non-null and is passed first.
     */
    override fun onZV2ImageTextSnippetType20Clicked(targetView: View, data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(targetView, data)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    /**
     * The action and the button data go on together.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(targetView: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(targetView, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(buttonData)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    /**
     * Takes a V2 type 2 snippet, which is the res card inside type 47.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(targetView: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(targetView, data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(data)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * Both the view and the tooltip container may be null.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, data)
    }

    /**
     * The action comes before the nullable view.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    /**
     * The change and update callbacks take the same three values: video id, full-screen flag and a
     * Long position in milliseconds.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isFullScreen: Boolean, positionInMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, isFullScreen, positionInMillis)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isFullScreen: Boolean, positionInMillis: Long) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(videoId, isFullScreen, positionInMillis)
    }

    /**
     * Both strings may be null.
     */
    override fun onVideoCompleted(videoItemType: String?, videoId: String?) {
       snippetInteractionProvider.onVideoCompleted(videoItemType,videoId) 
    }

    /**
     * Returns the provider's Boolean unchanged.
     */
    override fun onVideoEnded(videoId: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(videoId)
    }

    override fun onVideoPlaybackEnded(videoId: String) {
       snippetInteractionProvider.onVideoPlaybackEnded(videoId) 
    }

    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    override fun onVideoThresholdReached(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(actionItemData)
    }

    /**
     * date is a non-null java.util.Date, and changed and background are two flags passed in order.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, data: CalendarSnippetDataType1?, changed: Boolean, background: Boolean) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(date, data, changed, background)
    }

    /**
     * The video size reported by the player is ignored.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
       
    }

    /**
     * The action and the item id go on together.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, itemId: String?) {
       snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData,itemId) 
    }

    /**
     * The action and the video id go on together for an impression.
     */
    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, videoId: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(actionItemData,videoId)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    /**
     * Both the view and the tooltip container may be null.
     */
    override fun onZV2ResType13BottomItemImpression(
        view: View?,
        tooltipDataContainer: ZTooltipDataContainer?
    ) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view,tooltipDataContainer)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * Adapter impressions pass the whole video type 4 data.
     */
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(data)
    }

    /**
     * rightButton and position may both be null.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        rightButton: ButtonData?,
        position: Int?
    ) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(rightButton, position)
    }

    /**
     * rating is a plain Int passed before the action.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(rating, data)
    }

    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    /**
     * tabId is non-null, while idForImpression may be null.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, idForImpression: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, idForImpression)
    }

    /**
     * data and tabId are non-null, while idForImpression may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        idForImpression: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, idForImpression)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    /**
     * anchorView and nudgeInfoData are both non-null.
     */
    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData
    ) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView,nudgeInfoData)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    /**
     * A dismissal of the floating container is a separate call from a click on it.
     */
    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    /**
     * isChecked, the snippet and id go on in this order.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, id)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, id: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, id)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(requestFocus: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(requestFocus, data)
    }

    /**
     * isEmpty is the one value passed when the keyboard action button is tapped.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEmpty: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEmpty)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    }

    /**
     * Both arguments are Any?, so the provider must check their types.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        itemData: Any?,
        extraData: Any?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(
            itemData,
            extraData
        )
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    /**
     * Passes straight to the header helper, the same object that the HeaderScrollComponents
     * delegation uses. The explicit override therefore has the same effect that delegation would
     * have. This view model is itself a HeaderDataSource, so it fits as homeListHeaderSource.
     */
    override fun setupHeaderData(
        homeListHeaderSource: HeaderDataSource?,
        view: View,
        data: HeaderSnippetType1Data,
        continueClickListener : View.OnClickListener?
    ) {
        homeListHeaderHelperImpl.setupHeaderData(homeListHeaderSource, view, data,continueClickListener)
    }

    /**
     * Builds the view model with the given repository, provider and curator. The header and footer
     * helpers keep their default values, so each view model gets its own new helper instances.
     */
    class Factory(
        private val repo: HomeListGenericRepoImpl,
        private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        private val curator: HomeListGenericSnippetCurator,
    ) : ViewModelProvider.Factory {
        /**
         * clazz is not checked before the unchecked cast, so this factory must only be asked for
         * HomeListGenericHeaderVM.
         */
        override fun<T : ViewModel> create(clazz: Class<T>): T {
            return HomeListGenericHeaderVM(repo, snippetInteractionProvider, curator = curator) as T
        }
    }

    /**
     * Runs after every property initializer declared above it in the class body. It assigns
     * headerData and the three mapped streams before any caller can read them.
     */
    init {
        // Created before addMediatorSource, so the callback writes into this instance.
        headerData = MediatorLiveData<List<UniversalRvData>>()
        // The callback writes only on SUCCESS, so loading and error emissions leave the header at
        // its last successful value while a reload runs.
        headerData.addMediatorSource(homeListGenericRepo.getLiveData()) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                // Only Success carries usable data. The value set here is the response's header
                // snippet as rv data, which is null when the response has no header.
                headerData.value = resource.data?.header?.let { header ->
                    UiLibBridge.delegate?.buildTabSnippetDefaults(listOf(header))?.filterNotNull()
                }
            }
        }
        // The bottom button, the button row and the page's config come with each response; a
        // state without them (loading, an error) leaves the page's as they are.
        bottomStickyButtonData = Transformations.map(homeListGenericRepo.getLiveData()) { it.data?.bottomButton }
        // Built from the same repository source as the list, so the container follows each
        // emission of a fetch.
        bottomStickyButtonContainerData =
            Transformations.map(homeListGenericRepo.getLiveData()) { it.data?.bottomContainer }
        // Page config from the same source. When the emitted resource has no data, the lambda
        // gives null.
        pageConfigData = Transformations.map(homeListGenericRepo.getLiveData()) { it.data?.pageConfig }
    }

    /**
     * tooltipActionType is an Int passed as given, and context is a nullable View passed last.
     */
    override fun showTooltip(tooltipData: TooltipActionData, tooltipActionType: Int, context: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, tooltipActionType, context)
    }

    /**
     * Overload of onItemClicked that takes a non-null multi-scroll item.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    /**
     * safeParentId is non-null, and position is a plain Int.
     */
    override fun updateCurrentSwitcherPosition(position: Int, safeParentId: String) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, safeParentId)
    }

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionItemData)
    }

    /**
     * Returns the provider's Boolean unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * itemId and isPlayingVideo may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isPlayingVideo: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, isPlayingVideo)
    }

    /**
     * shouldMute comes before the nullable header data.
     */
    override fun handleSoundStateChanged(shouldMute: Boolean, data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(shouldMute, data)
    }

    /**
     * selectedTabId is a nullable Int.
     */
    override fun updateCampaignTabLottieCount(selectedTabId: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(selectedTabId)
    }

    /**
     * Overload of onMuteButtonClicked that takes only a Boolean. The other overloads pair a video
     * data type with the flag.
     */
    override fun onMuteButtonClicked(muting: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(muting)
    }

    /**
     * All five values go on in order. forceTrack is passed as given, and whether to track is not
     * decided here.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isWifi: Boolean,
        forceTrack: Boolean
    ) {
        snippetInteractionProvider.trackPlay(
            videoData, currentPosition, totalDuration, isWifi, forceTrack
        )
    }

    /**
     * The order differs from trackPlay: isAutomatic comes before isWifi.
     */
    override fun trackPause(
        videoData: BaseVideoData, position: Long, totalDuration: Long, isAutomatic: Boolean, isWifi: Boolean
    ) {
        snippetInteractionProvider.trackPause(
            videoData, position, totalDuration, isAutomatic, isWifi
        )
    }

    /**
     * eventList is a nullable list whose items may also be null.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, eventList: List<String?>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, eventList)
    }

    override fun v2ImageTextSnippetType58ButtonClick(actionItemData: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(actionItemData)
    }

    /**
     * Overload of onMenuItemDescriptionExpanded for ImageTextSnippetDataType38.
     */
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    /**
     * Overload of onSnippetClicked that takes a non-null type 12 snippet.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Overload of onSnippetClicked that takes a nullable type 24 snippet.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * Overload of onRightButtonClicked that takes a non-null CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * Overload of onLeftImageClicked for CrystalSnippetDataType2. The other overload takes type 1.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * List form of the cue callback, marked deprecated. Like the CueGroup form, it ignores the
     * cues.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(items: List<Cue>) {
    }

    /**
     * The type 68 data is nullable and shouldMute is a plain Boolean.
     */
    override fun onMuteButtonClicked(type: V2ImageTextSnippetType68Data?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(type, shouldMute)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    /**
     * Overload of onMaxQuantityAdded for V2 type 69 snippets.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * isButtonEnabled is a plain Boolean passed on as is.
     */
    override fun updateLeftButtonEnabledState(isButtonEnabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(isButtonEnabled)
    }

    /**
     * buttonClicked is a plain Boolean passed after the icon.
     */
    override fun trackRightIconClick(data: IconData?, buttonClicked: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, buttonClicked)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    /**
     * trackLength is a nullable Double passed after the tracking data.
     */
    override fun trackAudioSaved(data: TrackingData?, trackLength: Double?) {
        snippetInteractionProvider.trackAudioSaved(data, trackLength)
    }

    /**
     * clickActionVia is a nullable string passed after the action.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(data: ActionItemData?, clickActionVia: String?) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(data, clickActionVia)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(data)
    }

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * componentId and the callback go on after the instruction data.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, componentId: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, componentId, apiCallCallback)
    }

    /**
     * Overload of onBottomButtonClicked for section header data.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The timer snippet goes on with the action.
     */
    override fun onButtonClicked(xrsData: ActionItemData?, timer: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(xrsData, timer)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    /**
     * Overload of onBottomButtonClicked for V2 type 10 snippets.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Overload of onRightIconClicked that takes only IconData.
     */
    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * The type 68 data is non-null here.
     */
    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    /**
     * data is non-null for V3 type 50, and isMuted follows it.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    /**
     * The res card video overloads for types 3, 11, 14 and 15 each pass their nullable data with
     * isMuted.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMuted)
    }

    /**
     * duration is a Long and resolution a non-null String.
     */
    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, duration, resolution)
    }

    /**
     * activeViewIndex is a Long passed last.
     */
    override fun trackSoundToggle(data: BaseVideoData, isMuting: Boolean, activeViewIndex: Long) {
        snippetInteractionProvider.trackSoundToggle(data, isMuting, activeViewIndex)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * tracking is a nullable list, and currentPosition is a Long.
     */
    override fun trackVideoShowcaseClicked(tracking: List<TrackingData>?, currentPosition: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(tracking, currentPosition)
    }

    /**
     * integer, name and action may all be null and keep this order.
     */
    override fun onBottomButtonClicked(integer: Int?, name: String?, action: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(integer, name, action)
    }

    /**
     * Overload of onItemClicked for V3 type 2 snippets.
     */
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }
}
