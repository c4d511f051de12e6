/*
 * Loads one paged screen of server data, turns it into list items and publishes it through
 * LiveData, and hands nearly every snippet interaction it receives straight to an injected
 * interaction provider. A load starts in hitInitialData or hitPaginationData, which pick a
 * repository fetch by the fixed page type, and ends in processResponse, which fills responseData,
 * blockerData and responseLiveData with the curator's output. The paging cursor (_postBackParams),
 * hasMore and requestType are state shared by those three methods, and each successful response
 * replaces the cursor, so pagination only makes sense after an initial load. The bundle has to be
 * assigned before a load for the page types that read it. The media player callbacks have empty
 * bodies, and the nested factory builds the view model from its four collaborators.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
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
import kotlinx.coroutines.launch
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import androidx.media3.common.DeviceInfo
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.utils.NudgeInfoData
import java.lang.ref.WeakReference
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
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
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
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
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import java.util.Date
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Both the explicit overrides below and the `by` delegation reach the same provider object. In
 * Kotlin an explicit override always wins over the delegated member, so changing a forwarder here
 * changes behaviour. For members of the delegated interface, deleting a forwarder falls back to
 * the same provider call through `by`. pageType is fixed at construction and selects the
 * repository call for every load. curator is used only inside processResponse, to turn raw results
 * into list items.
 */
class ReferralScratchCardVM(
    private val repository: ReferralScratchCardRepository,
    private val snippetInteractionProvider:IBaseCommonSnippetInteractionProvider,
    private val pageType: ReferralScratchCardActivity.PageType,
    private val curator: ReferralScratchCardCurator
) : BaseCommonsKitViewModel(),ReferralScratchCardInteractionProvider,
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * Paging cursor sent with every fetch except the RESTAURANT_REWARDS one. hitInitialData seeds
     * it from its argument, and each successful response then overwrites it with that page's
     * postBackParams, even when the new value is null. Example: the initial argument is "a" and
     * the first response carries "b", so the next hitPaginationData fetches with "b"; if that page
     * carried no value, the following request would go out with null.
     */
    private var _postBackParams: String? = null
    /**
     * Extra launch arguments, read only by the ZPL_REWARDS branch (its "map" entry) and the
     * NU_REWARDS branch (which passes it whole to the repository). They are read when the request
     * is built, so the bundle has to be assigned before hitInitialData or hitPaginationData runs
     * for those page types. If it is left null, both ZPL values are null and the fetch still goes
     * out.
     */
    var bundle: Bundle? = null
    /**
     * Stored by hitInitialData and exposed only through get_argumentsMap. No repository call in
     * this class receives it, and pagination never changes it. It stays null until the first
     * initial load has started.
     */
    private var _argumentsMap: Map<String, String>? = null

    /**
     * Tells processResponse how to treat a page that curates to nothing: during INITIAL that
     * becomes an error, and during LOAD_MORE it ends pagination. It stays LOAD_MORE after any
     * pagination call until the next hitInitialData resets it.
     */
    private var requestType: RequestType = RequestType.INITIAL

    /**
     * Whether another page can be requested. It starts false and is written only through
     * updateHasMore. A successful page that carries no hasMore flag counts as false.
     */
    private var _hasMore = false

    /**
     * Without the renamed JVM getter, this property's generated getResponseData() would clash with
     * the explicit getResponseData() override below, which returns the same object. The annotation
     * moves the property getter to getResponseDataValue for Java callers, while Kotlin code still
     * reads it as responseData.
     */
    @get:JvmName("getResponseDataValue")
    val responseData = MutableLiveData<ReferralScratchCardData>()

    /**
     * Carries the loading, success and error states of the curated list. It is renamed for the
     * same JVM signature reason as responseData, because getResponseLiveData() is also declared
     * explicitly below.
     */
    @get:JvmName("getResponseLiveDataValue")
    val responseLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    /**
     * Set only when a successful response carries blocker data. A later response without blocker
     * data leaves the previous value in place instead of clearing it. Its getter is renamed
     * because getBlockerData() is declared explicitly.
     */
    @get:JvmName("getBlockerDataValue")
    val blockerData = MutableLiveData<BlockerItemData>()


    /**
     * Forwards the right-icon action unchanged. A null action is passed on as null, because
     * nothing here checks it.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.OnImageTextSnippet13RightIconClicked(data)
    }

    /**
     * The non-null snippet data goes to the provider as it is, and this class keeps no copy of it.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        snippetInteractionProvider.OnImageTextSnippetClicked13(data)
    }

    /**
     * The refresh-blocking flag is handed to the provider. This view model keeps no refresh state
     * of its own, and hitInitialData does not consult the flag.
     */
    override fun blockRefresh(blockRefresh: Boolean) {
        snippetInteractionProvider.blockRefresh(blockRefresh)
    }

    /**
     * Cancelling an options fetch is left to the provider. This class starts no options request of
     * its own, so there is nothing here to cancel.
     */
    override fun cancelFetchOptionsData(data: ApiCallActionData?) {
        snippetInteractionProvider.cancelFetchOptionsData(data)
    }

    /**
     * The visibility flag is forwarded as received; no field here mirrors the button's state.
     */
    override fun changeZInputType4BottomButtonState(isVisible: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isVisible)
    }

    /**
     * Offer collision checks run in the provider, and null data is passed through without a guard.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.checkCrystalOfferCollisions(data)
    }

    /**
     * The host, the layout data and the url go to the provider together. This class does no
     * network work for dropdowns, so the url is neither resolved nor validated here.
     */
    override fun fetchOptionsData(
        host: DropdownSnippetHost?,
        dropdownLayoutData: ZDropdownLayoutData?,
        url: String?
    ) {
        // The return only passes on the provider call's Unit result; this method produces no value
        // of its own.
        return snippetInteractionProvider.fetchOptionsData(host, dropdownLayoutData, url)
    }

    /**
     * The action and its tracking data are passed on as a pair, so the provider decides whether
     * and how the tracking fires.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?) {
        snippetInteractionProvider.fireAction(actionItemData, trackingData)
    }

    /**
     * A null or blank deeplink is forwarded without any check.
     */
    override fun fireDeeplink(deepLink: String?) {
        snippetInteractionProvider.fireDeeplink(deepLink)
    }

    /**
     * Returns the same LiveData instance as the blockerData property, so observers attached
     * through either path see the same updates.
     */
    override fun getBlockerData(): MutableLiveData<BlockerItemData> {
        return blockerData
    }

    /**
     * Reports the value set by the most recent hitInitialData or hitPaginationData call, which may
     * still be running. The value does not depend on whether that request has finished.
     */
    override fun getNetworkRequestType(): RequestType {
        return requestType
    }

    /**
     * Reads the same field as get_hasMore, so the two accessors always agree.
     */
    override fun getHasMore(): Boolean {
        return _hasMore
    }

    /**
     * Whatever action the provider picks for this snippet, including null, is returned to the
     * caller unchanged.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return snippetInteractionProvider.getRequiredClickActionForV2Type72(data)
    }

    /**
     * Returns the property's own instance; the explicit override and the renamed property getter
     * share one object.
     */
    override fun getResponseData(): MutableLiveData<ReferralScratchCardData> {
        return responseData
    }

    /**
     * The same instance that processResponse writes its loading, success and error states into.
     */
    override fun getResponseLiveData(): MutableLiveData<Resource<List<UniversalRvData>>> {
        return responseLiveData
    }

    /**
     * The interval, or null, comes straight from the provider. This class applies no click
     * throttling of its own.
     */
    override fun getThrottledClickInterval(): Long? {
        return snippetInteractionProvider.getThrottledClickInterval()
    }

    /**
     * Null until the first hitInitialData stores its argument; pagination leaves it unchanged.
     */
    override fun get_argumentsMap(): Map<String, String>? = _argumentsMap

    /**
     * Same value as getHasMore, since both read _hasMore and only updateHasMore writes it.
     */
    override fun get_hasMore(): Boolean = _hasMore

    /**
     * Returns the cursor as last written: the hitInitialData argument at first, then each
     * successful page's value, which can be null.
     */
    override fun get_postBackParams(): String? = _postBackParams

    /**
     * The snippet and the button action are passed on together, and the provider decides what the
     * tap does to the accordion.
     */
    override fun handleAccordionSnippetType15RightButtonTap(
        snippetData: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.handleAccordionSnippetType15RightButtonTap(snippetData, actionItemData)
    }

    /**
     * Forwards the tap with nullable snippet data; no field in this class records whether the
     * accordion is expanded.
     */
    override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?) {
        snippetInteractionProvider.handleAccordionSnippetType15Tap(snippetData)
    }

    /**
     * Like the other accordion taps this one is only forwarded, and nothing here updates the
     * published list afterwards.
     */
    override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?) {
        snippetInteractionProvider.handleAccordionSnippetType3Tap(snippetData)
    }

    /**
     * Nullable accordion data is passed through; absent data is the provider's case to handle.
     */
    override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?) {
        snippetInteractionProvider.handleAccordionSnippetType5Tap(snippetData)
    }

    /**
     * Forwarded without inspection, the same way as the other accordion type taps above.
     */
    override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?) {
        snippetInteractionProvider.handleAccordionSnippetType7Tap(snippetData)
    }

    /**
     * The signature requires a non-null action, so Kotlin rejects a null from Kotlin callers
     * before the provider is reached.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        snippetInteractionProvider.handleButtonClickInteraction(actionItemData)
    }

    /**
     * Takes a non-null click action; nullable variants of the same idea go through
     * handleClickActionEvent instead.
     */
    override fun handleClickAction(clickAction: ActionItemData) {
        snippetInteractionProvider.handleClickAction(clickAction)
    }

    /**
     * All six values go to the provider in the same order. Both callbacks are passed on rather
     * than invoked here, so any API response or click result reaches them only through the
     * provider.
     */
    override fun handleClickActionEvent(
        clickActionData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        apiCallCallback: ApiCallCallback?,
        clickCallback: ActionClickCallback?,
        clickTrackingData: ClickTrackingData?,
        clickedView: View?
    ) {
        snippetInteractionProvider.handleClickActionEvent(clickActionData,clickHandlerData,apiCallCallback, clickCallback, clickTrackingData,clickedView)
    }

    /**
     * The dropdown item may be null and is forwarded as it is.
     */
    override fun handleDropdownClick(item: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(item)
    }

    /**
     * The form field is non-null and is handed over without this class reading or changing it.
     */
    override fun handleFormField(field: FormFieldData) {
        snippetInteractionProvider.handleFormField(field)
    }

    /**
     * The click action is forwarded unchanged; nothing here maps it to a fetch.
     */
    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(clickAction)
    }

    /**
     * The response callback goes to the provider along with the action, so completion is reported
     * by the provider, not by this view model.
     */
    override fun handleInputTypeBottomButtonClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleInputTypeBottomButtonClickAction(clickActionData,
            responseCallback)
    }

    /**
     * Same pairing of action and callback as the bottom-button variant; this class never calls the
     * callback itself.
     */
    override fun handleInputTypeClickAction(
        clickActionData: ActionItemData?,
        apiCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleInputTypeClickAction(clickActionData, apiCallback)
    }

    /**
     * Back-press handling for the keyboard lives entirely in the provider; the field reference is
     * passed through.
     */
    override fun handleKeyboardBackPressed(field: FormFieldData) {
        snippetInteractionProvider.handleKeyboardBackPressed(field)
    }

    /**
     * The action and the list item it came from are forwarded together, so the provider can tell
     * which item was tapped.
     */
    override fun handleMastHeadClickAction(data: ActionItemData?, item: UniversalRvData?) {
        snippetInteractionProvider.handleMastHeadClickAction(data, item)
    }

    /**
     * The scratch-card data travels with the action; this view model does not update responseData
     * when a card is tapped.
     */
    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        scratchCardData: MastHeadScratchCardDataType1?
    ) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(actionData, scratchCardData)
    }

    /**
     * Forwarded as received; the action may be null.
     */
    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    /**
     * The callback is handed on for the first OTP button; the provider is responsible for calling
     * it.
     */
    override fun handleOtpTypeBottomButton1ClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton1ClickAction(clickActionData,
            responseCallback)
    }

    /**
     * Mirrors the first-button variant for the second OTP button, with the same callback hand-off.
     */
    override fun handleOtpTypeBottomButton2ClickAction(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.handleOtpTypeBottomButton2ClickAction(clickActionData,
            responseCallback)
    }

    /**
     * Seven values go to the provider in the same order. The length argument is passed as given
     * and is not recomputed from text here, so callers must keep the two consistent.
     */
    override fun handleOtpTypeTextChange(
        clickActionData: ActionItemData?,
        responseCallback: ApiCallCallback?,
        text: String?,
        length: Int,
        selectedSnippetsMap: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        replaceBody: Map<String, String>?
    ) {
        snippetInteractionProvider.handleOtpTypeTextChange(clickActionData,responseCallback,text,length,selectedSnippetsMap,trackingData,replaceBody)
    }

    /**
     * A pre-selected radio item is forwarded; this class keeps no selection of its own.
     */
    override fun handlePreSelectedRadioButtonSnippet7(item: ZRadioButton7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(item)
    }

    /**
     * The action may be null and is passed through.
     */
    override fun handleResCardType3ClickActions(actionData: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(actionData)
    }

    /**
     * Both the source and the swipe direction may be null; tracking decisions are the provider's.
     */
    override fun handleScrollEventTracking(source: TrackingSource?, swipeDirection: SwipeDirection?) {
        snippetInteractionProvider.handleScrollEventTracking(source, swipeDirection)
    }

    /**
     * Selection config for this snippet type is applied by the provider; nothing here stores it.
     */
    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(item)
    }

    /**
     * One of two overloads with this name; Kotlin picks this one when the second argument's static
     * type is MastHeadVideoSnippetDataType1?, and the other, taking ResTopHeaderData?, further
     * down.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, item: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, item)
    }

    /**
     * Forwarded with nullable data.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(data)
    }

    /**
     * Interaction data passes through unchanged.
     */
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(data)
    }

    /**
     * Same pattern as the type 69 interaction: forwarded as received.
     */
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(data)
    }

    /**
     * The pill click action may be null.
     */
    override fun handleV341PillsClickAction(clickAction: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(clickAction)
    }

    /**
     * The action may be null; forwarded unchanged.
     */
    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(actionItemData)
    }

    /**
     * The type code and media time are passed raw. This class does not interpret the type number
     * or check mediaTime for null.
     */
    override fun handleVideoDurationTracking(source: TrackingSource?, type: Int, mediaTime: Long?) {
        snippetInteractionProvider.handleVideoDurationTracking(source, type, mediaTime)
    }

    /**
     * The action and the snippet it belongs to are forwarded as a pair.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionData: ActionItemData?,
        item: ZV2ImageTextSnippetDataType27?
    ) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(actionData, item)
    }

    /**
     * The flag lives in the provider, so this answer changes only when the matching setter further
     * down reaches the provider.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    /**
     * Paired with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation; both read and write
     * provider state.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    /**
     * Reads the flag that setShownPureVegFleetCheckboxAnimation writes through the provider.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * Reads the flag that setShownSaveTipCheckboxAnimation writes through the provider.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * Starts a first-page load. Inside the coroutine it publishes loading, stores both arguments,
     * picks the repository call by pageType, runs a tracking check when the response has data, and
     * finally hands the result to processResponse. Example: for GENERIC_REWARDS with
     * postBackParams "p1", the fetch goes out by "p1"; a success with five curated items and
     * hasMore true posts those five, sets hasMore true and replaces the cursor with the response's
     * value.
     */
    override fun hitInitialData(
        argumentsMap: Map<String, String>?,
        postBackParams: String?
    ) {
        // The request type is reset to INITIAL before the coroutine starts, so
        // getNetworkRequestType reports the initial load even while the request is still running.
        requestType = RequestType.INITIAL
        // viewModelScope ties the request to this view model's lifetime and is cancelled when the
        // view model is cleared. Its main dispatcher lets processResponse call setValue, which
        // LiveData allows only on the main thread.
        viewModelScope.launch {
            // Loading goes out before anything else. It carries no data, so processResponse takes
            // its LOADING branch and posts a fresh loading resource to responseLiveData.
            processResponse(Resource.loading())
            // The cursor is stored before the fetch because every branch below reads
            // _postBackParams, not the parameter. Swapping these steps would send the previous
            // cursor.
            _postBackParams = postBackParams
            // Kept only for get_argumentsMap; none of the fetches below receive it.
            _argumentsMap = argumentsMap
            // Every branch must yield the type processResponse accepts,
            // Resource<ReferralScratchCardDataWrapper?>. The else branch covers any page type not
            // listed, so a new page type without its own branch uses fetchScratchCardStatus.
            val response = when (pageType) {
                // GENERIC_REWARDS looks up a single card by the cursor value.
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> repository.fetchScratchCardById(
                    _postBackParams
                )
                // Reads two optional values out of the bundle's "map" entry. A missing bundle, a
                // missing entry, or an entry that is not a HashMap gives null for both values, and
                // the fetch is still made with them.
                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    // The `as?` cast turns a non-HashMap entry into null instead of throwing.
                    val map = bundle?.get("map") as? HashMap<*, *>
                    // Unlike the safe cast above, `as String?` throws ClassCastException when the
                    // key holds a value that is not a String. Only an absent key or a null value
                    // yields null. The same holds for plan_name on the next line.
                    val endPointType = map?.get("endpoint_type") as String?
                    val planName = map?.get("plan_name") as String?
                    repository.fetchScratchCardForOrder(_postBackParams,endPointType,planName)
                }
                // ZPAY_REWARDS sends only the cursor.
                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> repository.fetchScratchCardDetails(_postBackParams)
                // NU_REWARDS forwards the whole bundle, so any extras the repository needs must
                // already be in it when this load runs.
                ReferralScratchCardActivity.PageType.NU_REWARDS -> repository.fetchScratchCardWithExtras(
                    _postBackParams,bundle
                )
                // TRIVIA sends only the cursor, through the history fetch.
                ReferralScratchCardActivity.PageType.TRIVIA -> repository.fetchScratchCardHistory(_postBackParams)
                // RESTAURANT_REWARDS calls fetchReferralInfo with no arguments, so neither the
                // cursor nor the arguments map reaches the repository for this page type, and a
                // pagination call issues the same request.
                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    get_postBackParams()
                    get_argumentsMap()
                    repository.fetchReferralInfo()
                }
                else -> repository.fetchScratchCardStatus(_postBackParams)
            }
            // The response is passed on unchanged; processResponse does its own null checks on it.
            var responseWrapper = response
            // This is the wrapper, which may be null; its inner data is checked separately on the
            // next line.
            val data = responseWrapper.data
            // Both the wrapper and its inner data must be present. A successful response with
            // either one missing, and any error or loading resource, skips the tracking step.
            if (data != null && data.data != null) {
                // The local variable exists only for this block and is assigned straight away on
                // the next line.
                var analyticsTrackingProvider : AnalyticsTrackingProvider? = null
                // A plain `as` on a nullable type: a null result stays null and the call below is
                // skipped, but a non-null provider of another type throws ClassCastException
                // inside the coroutine. Only initial loads reach this step, because
                // hitPaginationData has no tracking step.
                analyticsTrackingProvider = AtomicLibInit.createTrackingProvider() as AnalyticsTrackingProvider?
                analyticsTrackingProvider?.validateTrackingType("page_success")
            }

            // Runs for every outcome. On success it replaces the cursor, hasMore and the published
            // list.
            processResponse(responseWrapper)
        }
    }

    /**
     * Requests the next page with the cursor the last successful response left in _postBackParams,
     * so it depends on an earlier load having finished. Unlike hitInitialData, it publishes no
     * loading state first and leaves _argumentsMap alone. Example: after a first page with
     * postBackParams "c2" and hasMore true, this fetches with "c2"; if that page curates to zero
     * items, processResponse sets hasMore false and posts an empty success. Its branch table
     * matches hitInitialData's, so a change to one endpoint choice must be made in both.
     */
    override fun hitPaginationData() {
        // Set before launching so that processResponse, which reads it after the fetch, treats an
        // empty page as the end of the list rather than as an error.
        requestType = RequestType.LOAD_MORE
        viewModelScope.launch {
            // The same selection by pageType as in hitInitialData, reading the same cursor field
            // and bundle.
            val response = when (pageType) {
                // Re-fetches by whatever cursor the previous page returned.
                ReferralScratchCardActivity.PageType.GENERIC_REWARDS -> repository.fetchScratchCardById(
                    _postBackParams
                )
                // The bundle's "map" is read again on every page, so changing the bundle between
                // pages changes the endpoint type and plan name that are sent.
                ReferralScratchCardActivity.PageType.ZPL_REWARDS -> {
                    val map = bundle?.get("map") as? HashMap<*, *>
                    // Throws ClassCastException for a non-String value under "endpoint_type" or
                    // "plan_name", exactly as in the initial load.
                    val endPointType = map?.get("endpoint_type") as String?
                    val planName = map?.get("plan_name") as String?
                    repository.fetchScratchCardForOrder(_postBackParams,endPointType,planName)
                }
                // Only the cursor is sent, as in the initial load.
                ReferralScratchCardActivity.PageType.ZPAY_REWARDS -> repository.fetchScratchCardDetails(_postBackParams)
                // The bundle is passed as it is now, not as it was at the initial load.
                ReferralScratchCardActivity.PageType.NU_REWARDS -> repository.fetchScratchCardWithExtras(_postBackParams,bundle)
                // The history fetch receives the cursor from the last successful page.
                ReferralScratchCardActivity.PageType.TRIVIA -> repository.fetchScratchCardHistory(_postBackParams)
                // No arguments are sent here either, so the request is identical to the initial
                // one.
                ReferralScratchCardActivity.PageType.RESTAURANT_REWARDS -> {
                    get_postBackParams()
                    get_argumentsMap()
                    repository.fetchReferralInfo()
                }
                else -> repository.fetchScratchCardStatus(_postBackParams)
            }

            // No tracking check on this path; the response goes straight to processResponse.
            var responseWrapper = response
            // Publishes this page's items alone, not a list accumulated across pages. For
            // LOAD_MORE, an empty result turns hasMore off instead of producing an error.
            processResponse(responseWrapper)
        }
    }

    /**
     * The request counter is kept by the provider; this class holds no count of its own.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    /**
     * The action may be null and is forwarded once the animation ends.
     */
    override fun interactiveSnippetType1AnimationEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(clickAction)
    }

    /**
     * The action type string and the bottom-button flag pass through uninterpreted.
     */
    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        actionType: String?,
        isBottomButton: Boolean
    ) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(snippetData, actionType, isBottomButton)
    }

    /**
     * A non-override entry point that routes to the provider's carousel-touch handler, the same
     * target as onCarouselTouch below.
     */
    fun onTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * Has the same effect as onTouch above, through the interface method.
     */
    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * Completion is reported to the provider; this view model's load state does not change.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    /**
     * The position, the button and the row data are forwarded in the same order.
     */
    override fun onRadioButtonSnippet3RadioButtonClick(
        position: Int, button: ButtonData?, data: UniversalRvData
    ) {
        snippetInteractionProvider.onRadioButtonSnippet3RadioButtonClick(position, button, data)
    }

    /**
     * Only the position is passed, so the provider must resolve which item it refers to.
     */
    override fun onRadioButtonSnippet1RadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippet1RadioButtonClick(position)
    }

    /**
     * The parameter order here is data then position, the reverse of the type 3 callback; it is
     * kept the same in the forwarded call.
     */
    override fun onRadioButtonSnippet1ButtonClick(data: ButtonData?, position: Int) {
        snippetInteractionProvider.onRadioButtonSnippet1ButtonClick(data, position)
    }

    /**
     * A separately named variant of the type 1 radio click with the same single position argument.
     */
    override fun onRadioButtonSnippetType1RadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippetType1RadioButtonClick(position)
    }

    /**
     * Two positions travel together, the one inside the snippet and the row's position in the
     * list, with no swap or recomputation.
     */
    override fun onRadioButtonSnippet4RadioButtonClick(
        position: Int,
        data: UniversalRvData,
        rvItemPosition: Int
    ) {
        snippetInteractionProvider.onRadioButtonSnippet4RadioButtonClick(position, data, rvItemPosition)
    }

    /**
     * The url may be null and is forwarded as it is.
     */
    override fun ratePostOrderReview(actionUrl: String?) {
        snippetInteractionProvider.ratePostOrderReview(actionUrl)
    }

    /**
     * The provider's nullable answer is returned unchanged, so callers must handle null as well as
     * true and false.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean? {
        return snippetInteractionProvider.onCRType1IsMaxItemsCountReached()
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onCRType1MaxCountReached(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1MaxCountReached(type)
    }

    /**
     * A failed increment is reported to the provider; nothing here reverts any count.
     */
    override fun onCRType1StepperIncrementFailedClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementFailedClicked(type)
    }

    /**
     * java.lang.Exception is the same type as Kotlin's Exception; logging and printing both happen
     * in the provider.
     */
    override fun logAndPrintException(e: java.lang.Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    /**
     * The view impression goes to the provider without any deduplication here.
     */
    override fun onCRType1Viewed(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1Viewed(type)
    }

    /**
     * The button click is forwarded; no cart or list state lives in this class.
     */
    override fun onCRType1ButtonClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1ButtonClicked(type)
    }

    /**
     * Stepper decrements are handled by the provider; no quantity is tracked here.
     */
    override fun onCRType1StepperDecrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperDecrementClicked(type)
    }

    /**
     * The increment counterpart of the decrement above, forwarded the same way.
     */
    override fun onCRType1StepperIncrementClicked(type: ZCatalogueRecommendationSnippetType1?) {
        snippetInteractionProvider.onCRType1StepperIncrementClicked(type)
    }

    /**
     * Requires a non-null action.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    /**
     * The position and the action are forwarded as a pair.
     */
    override fun onCarouselType9ItemRatingClicked(position: Int, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(position, clickAction)
    }

    /**
     * The carousel button action may be null.
     */
    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    /**
     * Forwarded once the animation ends; see also shouldAnimateCampaignTab and
     * updateCampaignTabLottieCount.
     */
    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?) {
        snippetInteractionProvider.onCampaignTabAnimationFinished(data)
    }

    /**
     * Takes non-null accordion data.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    /**
     * Despite its name, the parameter is a Boolean; the provider's yes or no is returned
     * unchanged.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(position: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(position)
    }

    /**
     * No arguments, so the provider must already know which snippet is meant.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    /**
     * The tail counterpart of the head radio click, with no arguments.
     */
    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * The animation-played flag is stored by the provider, not here.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(updatedState)
    }

    /**
     * The pause state goes to the provider.
     */
    override fun interactiveSnippetType1UpdatePauseState(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(updatedState)
    }

    /**
     * The fallback flag is forwarded.
     */
    override fun interactiveSnippetType1UpdateFallback(updatedState: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(updatedState)
    }

    /**
     * The button state arrives as a string and is not validated here.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    /**
     * Returns the provider's decision, like the type 4 variant above.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(position: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(position)
    }

    /**
     * Nullable calculation data is forwarded.
     */
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(data)
    }

    /**
     * One of five onBottomButtonClicked overloads; this one takes non-null CrystalSnippetDataType1
     * and the others are near the end of the class.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * Non-null crystal data is forwarded.
     */
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The review action, the crystal data and the star position travel together.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        crystalData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, crystalData, position)
    }

    /**
     * Same argument shape as the star-bar handler, with an action in place of the review data.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        clickAction: ActionItemData?,
        crystalData: CrystalSnippetDataType1?,
        position: Int
    ) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(clickAction, crystalData, position)
    }

    /**
     * The action may be null.
     */
    override fun onCrystalSnippet1RightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(clickAction)
    }

    /**
     * Checkbox state for instructions is not kept here.
     */
    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    /**
     * The callback is handed on with the pill data and is not called here; an overload taking
     * InstructionsV4Data? appears further down.
     */
    override fun onCheckboxInstructionPillClicked(
        checkboxData: DeliveryInstructionsV2Data?,
        pillData: ImageTextCheckBox3Data?,
        pillsData: String?,
        pillSelectedCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(
            checkboxData, pillData, pillsData, pillSelectedCallback
        )
    }

    /**
     * The timer action may be null.
     */
    override fun onAudioPillCancelled(timerData: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(timerData)
    }

    /**
     * Five values are forwarded in order, including both halves of the split instruction text and
     * the callback.
     */
    override fun onAudioInstructionUpdated(
        hasFocusChanged: Boolean,
        data: InstructionsV4Data?,
        choppedInstructionBefore: String?,
        choppedInstructionAfter: String?,
        instructionCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onAudioInstructionUpdated(
            hasFocusChanged, data, choppedInstructionBefore, choppedInstructionAfter, instructionCallback
        )
    }

    /**
     * The container action is passed through.
     */
    override fun onBottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(clickAction)
    }

    /**
     * Nullable action, forwarded.
     */
    override fun onBottomRightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(clickAction)
    }

    /**
     * Forwarded unchanged.
     */
    override fun onActionItem2Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(actionItem)
    }

    /**
     * The background button action may be null.
     */
    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(actionData)
    }

    /**
     * The checked flag and the data arrive together; no checkbox state is kept here.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, data)
    }

    /**
     * Nullable action, forwarded.
     */
    override fun onActionSnippetType3ButtonClick(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(actionItem)
    }

    /**
     * The impression data is forwarded without deduplication.
     */
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    /**
     * Takes a non-null gallery item.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    /**
     * The close action and the currently rendered gallery data go together.
     */
    override fun onCarouselCloseIconClicked(
        data: ActionItemData?,
        renderedData: ZCarouselGalleryRvData?
    ) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, renderedData)
    }

    /**
     * The list item accompanies the action so the provider can tell which item was tapped.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        data: ActionItemData?,
        item: UniversalRvData?
    ) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, item)
    }

    /**
     * Three values, including the nullable tracking source, are passed through.
     */
    override fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        renderedData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    ) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, renderedData, trackingSource)
    }

    /**
     * The focus flag, the pill data and the tips data are forwarded as received.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocusChanged: Boolean,
        clearData: ZTipPillViewData?,
        data: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocusChanged, clearData, data)
    }

    /**
     * Copying is done by the provider; nothing here touches a clipboard.
     */
    override fun onCopyTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onCopyTapped(data)
    }

    /**
     * Forwarded on a checkbox change.
     */
    override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(clickAction)
    }

    /**
     * The rating and the date may both be null.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionItem: ActionItemData?,
        rating: Int?,
        date: String?
    ) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(actionItem, rating, date)
    }

    /**
     * Like the type 1 rating change, but without a date.
     */
    override fun onAddRattingSnippetType2RatingChanged(actionItem: ActionItemData?, rating: Int?) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(actionItem, rating)
    }

    /**
     * The button data may be null.
     */
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    /**
     * The action string is passed as it is.
     */
    override fun onImpressionActionTriggered(action: String?) {
        snippetInteractionProvider.onImpressionActionTriggered(action)
    }

    /**
     * The page position and the pager data go to the provider.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(position, data)
    }

    /**
     * Forwarded for each page selection, with the position as given.
     */
    override fun onBillBoardType1PageSelected(position: Int, data: ZViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(position, data)
    }

    /**
     * Cart item clicks are forwarded; no cart state lives here.
     */
    override fun onCartItemSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(clickAction)
    }

    /**
     * The increment is handled by the provider.
     */
    override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(clickAction)
    }

    /**
     * The decrement is handled by the provider.
     */
    override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(clickAction)
    }

    /**
     * The checkout action passes through unchanged.
     */
    override fun onCheckoutClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(clickAction)
    }

    /**
     * Audio pill data may be null.
     */
    override fun onAudioPillClick(item: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onActionItem1Clicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(actionItem)
    }

    /**
     * Called after the bottom button's click has been handled; it is forwarded like the rest.
     */
    override fun onBottomButtonClickHandled(clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(clickAction)
    }

    /**
     * The button data may be null.
     */
    override fun onAccordionSnippetType17ButtonClick(button: ButtonData?) {
        snippetInteractionProvider.onAccordionSnippetType17ButtonClick(button)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onAccordionSnippetType17RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType17RightIconClick(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(clickAction)
    }

    /**
     * The nullable Boolean is passed through without defaulting it.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(copyButtonClick: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(copyButtonClick)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onClickActionTriggered(actionItem: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(actionItem)
    }

    /**
     * The action is non-null here, and the updated value comes along with it.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, updatedValue: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, updatedValue)
    }

    /**
     * Forwarded with nullable crystal data.
     */
    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetV2Type2RightIconClick(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(clickAction)
    }

    /**
     * An Int is forwarded as it arrives.
     */
    override fun onButtonShimmerAnimationPlayed(rvData: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(rvData)
    }

    /**
     * The position is forwarded without a bounds check.
     */
    override fun onRadioButtonSnippetPrepaidTipsRadioButtonClick(position: Int) {
        snippetInteractionProvider.onRadioButtonSnippetPrepaidTipsRadioButtonClick(position)
    }

    /**
     * Forwarded with nullable crystal data.
     */
    override fun onCrystalSnippetType11Clicked(
        crystalSnippetDataType11: CrystalSnippetType11Data?
    ) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(crystalSnippetDataType11)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(clickAction)
    }

    /**
     * The data and the nullable copy-click flag pass through unchanged.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, copyButtonClick: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(data, copyButtonClick)
    }

    /**
     * Takes a non-null action.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType5TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(clickAction)
    }

    /**
     * The coupon data may be null.
     */
    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetType1Data?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(couponData)
    }

    fun onVideoFrameProcessed() {
    }

    /**
     * Forwarded with nullable crystal data.
     */
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType6BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType6StoryImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(clickAction)
    }

    /**
     * The action and the snippet data travel together.
     */
    override fun onCrystalSnippetType6RightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(clickAction, data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType6BottomContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(clickAction)
    }

    /**
     * Forwarded for each impression, without deduplication here.
     */
    override fun onCrystalSnippetType6ImpressionActionTriggered(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(clickAction)
    }

    /**
     * The rating position is passed with the action.
     */
    override fun onCrystalSnippetType9RatingClicked(position: Int, clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(position, clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalHeaderBannerSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalHeaderBannerRightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCrystalSnippetType10ImageClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action; the matching tracking call is
     * trackCrystalVideoSnippetType1.
     */
    override fun onCrystalVideoSnippetType1Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(clickAction)
    }

    /**
     * The second parameter is named position but holds snippet data; the names are kept as they
     * are and the values are passed in order.
     */
    override fun ratePostOrderReviewSnippetType1(
        data: PostOrderReviewActionData?,
        position: CrystalSnippetDataType1?,
        type: Int
    ) {
        snippetInteractionProvider.ratePostOrderReviewSnippetType1(data, position, type)
    }

    /**
     * The action is non-null while the offer data is nullable.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Forwarded when the offer toggles state.
     */
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    /**
     * Same argument shape as ratePostOrderReviewSnippetType1, forwarded in the same order.
     */
    override fun ratePostOrderReviewRatingStarBar(
        data: PostOrderReviewActionData?,
        position: CrystalSnippetDataType1?,
        type: Int
    ) {
        snippetInteractionProvider.ratePostOrderReviewRatingStarBar(data, position, type)
    }

    /**
     * Media3 player callback with an empty body; audio attribute changes reaching this view model
     * have no effect.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    /**
     * Empty body, so session id changes are dropped here.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * Empty body; available player commands are not recorded.
     */
    override fun onAvailableCommandsChanged(avaliableCommands: Player.Commands) {
    }

    /**
     * The CueGroup overload is empty; the deprecated List<Cue> overload near the end of the class
     * is empty too.
     */
    override fun onCues(cueGroup: CueGroup) {
    }

    /**
     * Takes non-null promo data.
     */
    override fun onApplyPromoClicked(promoData: PromoApplyData) {
        snippetInteractionProvider.onApplyPromoClicked(promoData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onChangePaymentClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(clickAction)
    }

    /**
     * The item type is Any?, so the provider decides how to read it.
     */
    override fun onCollectionsInteracted(itemType: Any?, position: Int) {
        snippetInteractionProvider.onCollectionsInteracted(itemType, position)
    }

    /**
     * The payload key may be null.
     */
    override fun onAnimationComplete(payloadKey: String?) {
        snippetInteractionProvider.onAnimationComplete(payloadKey)
    }

    /**
     * One of two onButtonClicked overloads; the other also takes timer snippet data.
     */
    override fun onButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(clickAction)
    }

    fun onUpdatingPlanScreenDuration() {
    }

    /**
     * Forwarded with nullable collapsible button data.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(data)
    }

    /**
     * The focus flag, the pill data and the tips data pass through.
     */
    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    /**
     * The range id is non-null.
     */
    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    /**
     * Both dates arrive as nullable strings and are not parsed here.
     */
    override fun onDateRangePositiveButtonClicked(
        id: String,
        startDate: String?,
        endDate: String?
    ) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id, startDate, endDate)
    }

    /**
     * No arguments; forwarded as a signal.
     */
    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    /**
     * Empty player callback; device info is not used.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    /**
     * Empty player callback; volume and mute changes are ignored here.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    /**
     * The form field and the action may both be null.
     */
    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    /**
     * The action and the horizontal list it belongs to go together.
     */
    override fun onEndContainerClicked(data: ActionItemData?, listData: HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(data, listData)
    }

    /**
     * Takes non-null button data.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    /**
     * The error flag is forwarded; this class keeps no error state apart from responseLiveData.
     */
    override fun onErrorStateChanged(hasError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(hasError)
    }

    /**
     * Empty body, so aggregated player events are ignored.
     */
    override fun onEvents(player: Player, events: Player.Events) {
    }

    /**
     * Forwarded with nullable offer data.
     */
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    /**
     * Forwarded with nullable form data.
     */
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * The item is Any?, and the position is passed as given.
     */
    override fun onFavInteracted(item: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(item, position)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(type)
    }

    /**
     * The position may be null.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, position)
    }

    /**
     * Forwarded with a nullable filter item.
     */
    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(item)
    }

    /**
     * Forwarded with nullable filter data.
     */
    override fun onFilterType1Clicked(type: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(type)
    }

    /**
     * The selected value is a nullable string passed along with its item.
     */
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedValue: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, selectedValue)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * The checked state and the filter data go together.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, type)
    }

    /**
     * Takes non-null type 2 crystal data.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    /**
     * The focus flag is forwarded.
     */
    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    /**
     * The entered text and the view are passed through; the text is not trimmed or checked here.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    /**
     * Forwarded on a focus clear.
     */
    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * Phone field focus is handled by the provider.
     */
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The field, the chosen action and the full option list are forwarded together.
     */
    override fun onFormFieldType2SnippetInteracted(type: FormFieldDataType2?, data: ActionItemData?, options: List<ActionItemData>?) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, options)
    }

    /**
     * A non-null root view and textbox are handed over along with the focus flag.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * Forwarded with nullable field data.
     */
    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    /**
     * Forwarded when the edit text gains focus.
     */
    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    /**
     * The video data and its playback info are both non-null.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    /**
     * Forwarded with nullable transaction data.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    /**
     * Forwarded with nullable header data.
     */
    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    /**
     * Same pattern as the type 6 header button.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    /**
     * Forwarded with nullable header data.
     */
    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    /**
     * The button data may be null.
     */
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    /**
     * Forwarded with nullable header data.
     */
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    /**
     * The header data is passed on for the right-button case.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable header data.
     */
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    /**
     * This header type requires non-null data.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(data)
    }

    /**
     * Sharing is done by the provider.
     */
    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    /**
     * Forwarded with nullable action data.
     */
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    /**
     * The impression is forwarded without deduplication.
     */
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    /**
     * The id and the list data may both be null.
     */
    override fun onHorizontalRVItemInteraction(id: String?, data: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(id, data)
    }

    /**
     * The list data is non-null and the view is nullable; the view reference is passed on and not
     * kept here.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    /**
     * Takes non-null bottom container data.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Clicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33CrossButtonClicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33Impression(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType10BottomButtonClick(type: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(type)
    }

    /**
     * Forwarded for each impression.
     */
    override fun onImageTextType14V2Impression(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2Impression(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType14V2RightActionClick(type: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onImageTextType14V2RightActionClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType15V2ActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2ActionClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType15V2BottomActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2BottomActionClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType15V2RightActionClick(type: V2ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onImageTextType15V2RightActionClick(type)
    }

    /**
     * Takes non-null type 16 data.
     */
    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        snippetInteractionProvider.onImageTextType16Click(dataType16)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onImageTextType17Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Click(type)
    }

    /**
     * Forwarded for each impression.
     */
    override fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18Impression(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType1V2Click(type: V2ImageTextSnippetDataType1?) {
        snippetInteractionProvider.onImageTextType1V2Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Click(type)
    }

    /**
     * Forwarded for each impression.
     */
    override fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onImageTextType21Impression(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Click(type)
    }

    /**
     * Forwarded for each impression.
     */
    override fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onImageTextType22Impression(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onImageTextType23Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onImageTextType25Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType26ItemClicked(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(type)
    }

    /**
     * Forwarded whenever the item is reported as viewed.
     */
    override fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onImageTextType2V2Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onImageTextType30RightButtonClick(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onImageTextType30RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?) {
        snippetInteractionProvider.onImageTextType31Click(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onImageTextType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onImageTextType33ButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onImageTextType35Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?) {
        snippetInteractionProvider.onImageTextType3V2Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onImageTextType41Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onImageTextType42Click(item)
    }

    /**
     * The button data and the snippet data both pass through.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, item)
    }

    /**
     * The action and the snippet data both pass through.
     */
    override fun onImageTextType43Click(actionItemData: ActionItemData?, item: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(item)
    }

    /**
     * The anchor view arrives wrapped in a WeakReference and is passed on still wrapped, so this
     * class adds no strong reference to it.
     */
    override fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(data, view)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6V2Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType7V10ActionClick(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onImageTextType7V2Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onImageTimerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(data)
    }

    /**
     * The mute state is forwarded; no audio state is kept here.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    /**
     * Forwarded with nullable player snippet data.
     */
    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(data)
    }

    /**
     * The tab change is forwarded with nullable data.
     */
    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    /**
     * The selection map pairs each key with a list of rows and is passed on unchanged.
     */
    override fun onInfoRailType16FilterItemClicked(
        actionData: ActionItemData?,
        customSelectionOptions: Map<String, List<UniversalRvData>>?,
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(actionData, customSelectionOptions)
    }

    /**
     * Like the type 16 variant, but the map values are Any?.
     */
    override fun onInfoRailType17ItemClicked(
        actionData: ActionItemData?,
        customSelectionOptions: Map<String, Any>?,
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(actionData, customSelectionOptions)
    }

    /**
     * The tracking source may be null.
     */
    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    /**
     * Requires a non-null action.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(data)
    }

    /**
     * Forwarded when the animation finishes.
     */
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationFinished(data)
    }

    /**
     * Forwarded when the animation starts.
     */
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5AnimationStarted(data)
    }

    /**
     * Forwarded with nullable rail data.
     */
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        snippetInteractionProvider.onInfoRailType5ButtonClicked(data)
    }

    /**
     * Forwarded with nullable card data.
     */
    override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) {
        snippetInteractionProvider.onInfoRailType7BottomViewClick(item)
    }

    /**
     * The button data and the value string pass through.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, value: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, value)
    }

    /**
     * The button data may be null.
     */
    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    /**
     * The button data may be null.
     */
    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
    }

    /**
     * The updated instruction text is not stored here.
     */
    override fun onInstructionParamsUpdated(updatedInstruction: String?) {
        snippetInteractionProvider.onInstructionParamsUpdated(updatedInstruction)
    }

    /**
     * Forwarded with nullable interactive data.
     */
    override fun onInteractiveSnippetType2Clicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2Clicked(item)
    }

    /**
     * Forwarded with nullable interactive data.
     */
    override fun onInteractiveSnippetType2RightImageClicked(item: InteractiveSnippetDataType2?) {
        snippetInteractionProvider.onInteractiveSnippetType2RightImageClicked(item)
    }

    /**
     * Forwarded with nullable interactive data.
     */
    override fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onInteractiveSnippetType3Clicked(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType3DropdownClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        snippetInteractionProvider.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * The action and the item go together.
     */
    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, item: InteractiveSnippetDataType6?) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(actionData, item)
    }

    /**
     * The toggle action is forwarded along with its item.
     */
    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType6?,
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(actionData, item)
    }

    /**
     * The checkbox state, the action and the item are passed in order.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        state: Boolean,
        actionData: ActionItemData?,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(state, actionData, item)
    }

    /**
     * The slider point index is passed as given, without a range check.
     */
    override fun onInteractiveType7SliderPointSelected(
        sliderPoint: Int,
        clickAction: ActionItemData?,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(sliderPoint, clickAction, item)
    }

    /**
     * The action is non-null here.
     */
    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        item: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, item)
    }

    /**
     * Empty player callback; loading changes are ignored.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    /**
     * Empty player callback; play and pause changes are ignored here, while the video tracking
     * methods further down forward to the provider.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    /**
     * One of three onItemClicked overloads; the static argument type picks which one runs.
     */
    override fun onItemClicked(railItemsData: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(railItemsData)
    }

    /**
     * Both the promo data and the card data are non-null.
     */
    override fun onKnowMoreClicked(promoApplyData: PromoApplyData, promoCardData: UniversalRvData) {
        snippetInteractionProvider.onKnowMoreClicked(promoApplyData, promoCardData)
    }

    /**
     * One of two onLeftImageClicked overloads, taking non-null type 1 crystal data; the other
     * takes type 2 data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The annotation mirrors the Java deprecation of the overridden callback so the compiler
     * accepts the override without a warning; the body is empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    /**
     * One of two onMaxQuantityAdded overloads; this one takes an ActionDataProvider, the other
     * V2ImageTextSnippetDataType69.
     */
    override fun onMaxQuantityAdded(onMetadataInterfaceActionData: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(onMetadataInterfaceActionData)
    }

    /**
     * Empty player callback.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    /**
     * The header type arrives as a string and is not checked here.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, currentHeaderType: String?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(data, currentHeaderType)
    }

    /**
     * Forwarded for each view of the header.
     */
    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(data)
    }

    /**
     * Empty player callback; media item transitions are ignored.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    /**
     * One of two overloads with this name; this one takes type 36 data, the other type 38.
     */
    override fun onMenuItemDescriptionExpanded(obj: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(obj)
    }

    /**
     * Empty player callback; timed metadata is dropped.
     */
    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Whether an add is allowed is answered entirely by the provider.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    /**
     * Forwarded with a nullable data provider.
     */
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(data)
    }

    /**
     * The Boolean result of the increment is the provider's and is returned unchanged.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(data)
    }

    /**
     * Forwarded on a stepper tap.
     */
    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(data)
    }

    /**
     * Forwarded for each item view.
     */
    override fun onMetdataInterfaceItemViewed(onMetadataInterfaceActionData: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(onMetadataInterfaceActionData)
    }

    /**
     * Takes non-null type 2 crystal data.
     */
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onMultiImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onMultiLineTextSnippetType10BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(item)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(item)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultiLineTextSnippetType12Clicked(item: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(item)
    }

    /**
     * The button action and the snippet data go together.
     */
    override fun onMultilineButtonClicked(buttonData: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineButtonClicked(buttonData, data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(data)
    }

    /**
     * Forwarded for button 1.
     */
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(data)
    }

    /**
     * Forwarded for button 2.
     */
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(data)
    }

    /**
     * The button data may be null.
     */
    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(data)
    }

    /**
     * The button data may be null.
     */
    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(item)
    }

    /**
     * The button data may be null.
     */
    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    /**
     * One of several onMuteButtonClicked overloads; this one takes VideoPlaybackData?. Passing a
     * bare null for the first argument would be ambiguous among the nullable overloads.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, state: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, state)
    }

    /**
     * The anchor view and the nudge data are both non-null.
     */
    override fun onNudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(data)
    }

    /**
     * Forwarded with nullable history data.
     */
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onOrderHistoryType1SnippetRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(data)
    }

    /**
     * Forwarded with nullable history data.
     */
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    /**
     * Long presses are forwarded like taps.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * The button data may be null.
     */
    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    /**
     * The rating is an Int and is passed without a range check.
     */
    override fun onRatingSelected(rating: Int, text: String?, data: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, text, data)
    }

    /**
     * Requires a non-null action.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * Retry goes to the provider; it does not call hitInitialData in this class.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onSnippetDismissed(snippetDataType24: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetDataType24)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onSnippetHeaderClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(data)
    }

    /**
     * One of two onRightButtonClicked overloads; this one takes ButtonData?, the other non-null
     * type 1 crystal data.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(buttonData)
    }

    /**
     * One of three onRightIconClicked overloads; this one also needs the view that was tapped.
     */
    override fun onRightIconClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    /**
     * Expression body: the provider call's result becomes this override's result.
     */
    override fun onRestaurantClick(
        zRestaurantCardBaseData: ZResCardBaseData?,
        onClickAction: ActionItemData?,
        actionDate: ActionItemData?,
    ) = snippetInteractionProvider.onRestaurantClick(zRestaurantCardBaseData, onClickAction, actionDate)

    /**
     * Expression body returning whatever the provider returns.
     */
    override fun onSubtitleIconClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubtitleIconClicked(data)

    /**
     * Forwarded with nullable text data.
     */
    override fun onSuffixButtonClicked(data: TextData?) =
        snippetInteractionProvider.onSuffixButtonClicked(data)

    /**
     * The callback goes to the provider; resending is not done here.
     */
    override fun onResendOtpButtonClicked(
        data: ActionItemData?,
        callback: ApiCallCallback?,
    ) = snippetInteractionProvider.onResendOtpButtonClicked(data, callback)

    /**
     * Forwarded with nullable promo data.
     */
    override fun onPromoCodeTapped(promoData: PromoApplyData?) =
        snippetInteractionProvider.onPromoCodeTapped(promoData)

    /**
     * Expression body forwarding a nullable action.
     */
    override fun onSubtitleButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubtitleButtonClicked(data)

    /**
     * One of four onSnippetClicked overloads. A bare null argument would be ambiguous among the
     * nullable ones, so callers pass a typed value.
     */
    override fun onSnippetClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSnippetClicked(data)

    /**
     * Expression body forwarding a nullable action.
     */
    override fun onSnippetViewClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSnippetViewClicked(data)

    /**
     * Expression body forwarding a nullable action.
     */
    override fun onSingleImageClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSingleImageClicked(data)

    /**
     * The callback goes with non-null type 2 crystal data.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, callback: ApiCallCallback?) =
        snippetInteractionProvider.onSecondButtonClicked(data, callback)

    /**
     * Forwarded for each view of the header.
     */
    override fun onResTopHeaderViewed(data: ResTopHeaderData?) =
        snippetInteractionProvider.onResTopHeaderViewed(data)

    /**
     * Forwarded with nullable header data.
     */
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) =
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(data)

    /**
     * The action and the crystal data go together.
     */
    override fun onRightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?) =
        snippetInteractionProvider.onRightItemClicked(actionItemData, data)

    /**
     * Forwarded with nullable section header data.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?) =
        snippetInteractionProvider.onRightActionClicked(data)

    /**
     * The button data may be null.
     */
    override fun onRightButtonInteracted(buttonData: ButtonData?) =
        snippetInteractionProvider.onRightButtonInteracted(buttonData)

    /**
     * Requires a non-null action.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData) =
        snippetInteractionProvider.onRightTextTapped(actionItemData)

    /**
     * Forwarded for each impression.
     */
    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(snippetData)
    }

    /**
     * Both Ints pass through uninterpreted.
     */
    override fun onOtpTextChange(requestCode: Int, buttonCurrentState: Int) =
        snippetInteractionProvider.onOtpTextChange(requestCode, buttonCurrentState)

    /**
     * The button data may be null.
     */
    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) =
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)

    /**
     * Forwarded when the progress animation ends.
     */
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)

    /**
     * Forwarded with nullable radio data.
     */
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(data)

    /**
     * Forwarded with nullable radio data.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) =
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(data)

    /**
     * Takes non-null radio data.
     */
    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data) =
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(data)

    /**
     * Takes non-null radio data.
     */
    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data) =
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(data)

    /**
     * Takes non-null radio data.
     */
    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data) =
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)

    /**
     * Takes non-null radio data.
     */
    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data) =
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)

    /**
     * Forwarded with nullable radio data.
     */
    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) =
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)

    /**
     * Named for snippet 8 but takes ZRadioButton9Data; the value is forwarded as it is.
     */
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?) =
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)

    /**
     * Same data type as the selection change above.
     */
    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?) =
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(data)

    /**
     * Forwarded with a nullable action.
     */
    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)

    /**
     * Forwarded with a nullable action.
     */
    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) =
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(actionData)

    /**
     * The string, the action and the view are passed in order.
     */
    override fun onOrderHistoryType2RightIconClicked(
        handleClickActionData: String?,
        data: ActionItemData?,
        view: View?,
    ) = snippetInteractionProvider.onOrderHistoryType2RightIconClicked(
        handleClickActionData,
        data,
        view,
    )

    /**
     * The history data and the action go together.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) = snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)

    /**
     * Forwarded with nullable history data.
     */
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)

    /**
     * Forwarded with nullable history data.
     */
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)

    /**
     * The rating value is an Int passed without a range check.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
        value: Int,
    ) = snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, actionData, value)

    /**
     * The history data and the action go together.
     */
    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) = snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, actionData)

    /**
     * Forwarded with nullable container data.
     */
    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) =
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)

    /**
     * The pill data and the tag may both be null.
     */
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, tag)
    }

    /**
     * Sharing is done by the provider.
     */
    override fun onShareButtonTapped(zShareType: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(zShareType)
    }

    /**
     * The tab snippet is non-null; the item and the position may be null.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?,
    ) = snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, position)

    /**
     * Forwarded when a tab item is unselected.
     */
    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

    /**
     * The scroll position is forwarded.
     */
    override fun onTabLayoutScrolled(position: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(position)
    }

    /**
     * Forwarded when the overlay animation ends.
     */
    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    /**
     * Forwarded with nullable overlay row data.
     */
    override fun onOverlayAnimationClick(overlayData: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(overlayData)
    }

    /**
     * The view and the tooltip container may both be null.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        interactionData: ZTooltipDataContainer?,
    ) = snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, interactionData)

    /**
     * Needs a non-null view.
     */
    override fun onPlanWidgetSnippetType3Click(
        view: View,
        planWidgetSnippetType3Data: PlanWidgetSnippetDataType3?,
    ) = snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, planWidgetSnippetType3Data)

    /**
     * Forwarded with nullable pill data.
     */
    override fun onPillClicked(pillData: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(pillData)
    }

    /**
     * The first parameter is named dragHandleView but is an action; the values are forwarded in
     * order.
     */
    override fun onRiderTipAmountClicked(dragHandleView: ActionItemData?, data: ZTipPillViewData?) =
        snippetInteractionProvider.onRiderTipAmountClicked(dragHandleView, data)

    /**
     * Forwarded with nullable tips data.
     */
    override fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?) =
        snippetInteractionProvider.onResetTipButtonClicked(snippetData)

    /**
     * Start is signalled to the provider only; no load is started here.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    /**
     * Clearing is passed to the provider; this class holds no other resources to release.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    /**
     * Forwarded with nullable card data.
     */
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    /**
     * Card taps go to the provider; this class does not reload on a tap.
     */
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    /**
     * The tab snippet and the scroll data may both be null.
     */
    override fun onTab8ScrollStateChanged(
        tabSnippet: BaseTabSnippet?,
        recyclerViewScrollData: RecyclerViewScrollData?,
    ) = snippetInteractionProvider.onTab8ScrollStateChanged(tabSnippet, recyclerViewScrollData)

    /**
     * Forwarded with a nullable action.
     */
    override fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(data)
    }

    /**
     * The text is non-null.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * Forwarded on a focus change.
     */
    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * Forwarded with nullable pill data.
     */
    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    /**
     * The action is nullable and the snippet data is non-null.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(actionItemData, data)
    }

    /**
     * The button action and the snippet data may both be null.
     */
    override fun onSnippetType37RightButtonClicked(button: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(button, data)
    }

    /**
     * Forwarded when the timer ends.
     */
    override fun onSnippetType37TimerEnd(snippetData: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(snippetData)
    }

    /**
     * The lambda is handed to the provider, so the checked result reaches the caller only if the
     * provider invokes it.
     */
    override fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: (isChecked: Boolean) -> Unit,
    ) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    /**
     * The action and the item go together.
     */
    override fun onSnippetType48Clicked(actionItemData: ActionItemData?, item: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(actionItemData, item)
    }

    /**
     * Expression body; the request code and both positions pass through.
     */
    override fun onPositionSelected(requestCode: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText) =
        snippetInteractionProvider.onPositionSelected(requestCode, oldPosition, data)

    /**
     * Forwarded with nullable interactive data.
     */
    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(data)
    }

    /**
     * Forwarded with nullable interactive data.
     */
    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(data)
    }

    /**
     * No arguments; forwarded as a signal.
     */
    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    /**
     * Requires non-null extra data.
     */
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    /**
     * The checked state, the action and the snippet data are passed in order.
     */
    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        data: V3ImageTextSnippetDataType43?,
    ) = snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionData, data)

    /**
     * Needs a non-null view.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) =
        snippetInteractionProvider.onSwitchClicked(view, data)

    /**
     * The action and the savings data go together.
     */
    override fun onSavingsSnippetBottomContainerClicked(data: ActionItemData?, dataItem: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(data, dataItem)
    }

    /**
     * Expression body forwarding a nullable action.
     */
    override fun onSubItemButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onSubItemButtonClicked(data)

    /**
     * This Int overload of onPlaybackStateChanged is empty; the six-argument overload near the end
     * of the class forwards to the provider.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    /**
     * Empty player callback; playback errors are not surfaced through responseLiveData.
     */
    override fun onPlayerError(error: PlaybackException) {
    }

    /**
     * The annotation mirrors the Java deprecation of the callback; the body is empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    /**
     * The annotation mirrors the Java deprecation; the body is empty.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * Empty player callback.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * Empty player callback.
     */
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    /**
     * Empty player callback.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    /**
     * Empty player callback.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * Empty; the nullable error is ignored.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    /**
     * Empty player callback.
     */
    override fun onRenderedFirstFrame() {
    }

    /**
     * Empty player callback; the surface size is ignored.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    /**
     * Empty player callback.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * Forwarded with nullable tag data.
     */
    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(item)
    }

    /**
     * Forwarded with nullable tag data.
     */
    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(item)
    }

    /**
     * Forwarded with nullable tag data.
     */
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextButtonSnippetType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(button)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    /**
     * The text may be null.
     */
    override fun onTextChanged(given: String?) {
        snippetInteractionProvider.onTextChanged(given)
    }

    /**
     * The view is non-null.
     */
    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    /**
     * The focus flag is forwarded.
     */
    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    /**
     * The view is non-null.
     */
    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    /**
     * Takes non-null text data.
     */
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType13Clicked(textSnippetType13Data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(textSnippetType13Data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType15RightButton2Clicked(dataType15: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(dataType15)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType15RightButtonClicked(dataType15: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(dataType15)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType15TitleButtonClicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(button)
    }

    /**
     * The action and the tooltip text go together.
     */
    override fun onTextSnippetType15TooltipButtonClicked(button: ActionItemData?, text: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(button, text)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType16Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(item)
    }

    /**
     * Forwarded with a nullable item.
     */
    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    /**
     * Requires a non-null action.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    /**
     * The callback goes to the provider with the action.
     */
    override fun onTextSnippetType3RightIconClick(button: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(button, apiCallCallback)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTextSnippetType5Clicked(button: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(button)
    }

    /**
     * The rating is an Int passed as given.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

    /**
     * A non-null root view and textbox pass through with the focus flag.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * The id, the non-null view and the icon are passed in order.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(id, view, data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    /**
     * Requires a non-null action.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * Empty player callback; timeline changes are ignored.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * The button data may be null.
     */
    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTimelineFooterRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

    /**
     * The action, the data, the toggle state and the id are passed in order.
     */
    override fun onTimelineType1RightIconClicked(
        rightCta: ActionItemData?,
        data: TimelineDataType1?,
        toggleState: Boolean,
        id: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(rightCta, data, toggleState, id)
    }

    /**
     * The item and the timeline data go together.
     */
    override fun onTimelineType3CheckBoxClicked(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(item, type)
    }

    /**
     * Forwarded with nullable timeline data.
     */
    override fun onTimelineType3Clicked(item: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(item)
    }

    /**
     * Long presses are forwarded like taps.
     */
    override fun onTimelineType3HeaderLongClicked(type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(type)
    }

    /**
     * Instruction edits are forwarded with the item and the timeline data.
     */
    override fun onTimelineType3InstructionEdit(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(item, type)
    }

    /**
     * The button data may be null.
     */
    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    /**
     * The item and the timeline data go together.
     */
    override fun onTimelineType3RightIconClicked(item: TimelineData?, type: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(item, type)
    }

    /**
     * Forwarded when the timer finishes.
     */
    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTimerSnippetDataType5Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(actionData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTimerSnippetType4ButtonClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(actionItemData)
    }

    /**
     * Forwarded when the timer completes.
     */
    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(actionItemData)
    }

    /**
     * Forwarded when the timer completes.
     */
    override fun onTimerSnippetType5TimerCompleted(rightClickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(rightClickAction)
    }

    /**
     * Forwarded when the countdown ends.
     */
    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    /**
     * The nullable selection flag is passed without defaulting it.
     */
    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    /**
     * Forwarded with nullable pill data.
     */
    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    /**
     * The checked state and the action go together.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * The pill data and the value string go together.
     */
    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, value: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, value)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    /**
     * The button data may be null.
     */
    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    /**
     * The keyboard flag is forwarded.
     */
    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardOpen: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(isKeyboardOpen)
    }

    /**
     * Forwarded with nullable pill data.
     */
    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    /**
     * The pill data and the value string go together.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, value: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, value)
    }

    /**
     * The keyboard flag is forwarded.
     */
    override fun onTipsSnippetType2ToggleKeyboard(open: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(open)
    }

    /**
     * The checked state, the action and the tips data are passed in order.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    /**
     * The second parameter is named text but holds an action; it is forwarded as it is.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, text: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, text)
    }

    /**
     * The selection flag goes with the pill data.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isSelected)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    /**
     * The selection flag goes with the pill data.
     */
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isSelected)
    }

    /**
     * The open flag, the view and the tips data are passed in order.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        open: Boolean,
        view: View,
        type: TipsSnippetDataType3?
    ) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(open, view, type)
    }

    /**
     * The source id is non-null, and the view may be null.
     */
    override fun onToggleInteracted(toggleData: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(toggleData, sourceId, view)
    }

    /**
     * Forwarded with nullable toggle data.
     */
    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    /**
     * Requires a non-null action.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    /**
     * Takes non-null vote data.
     */
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    /**
     * Takes non-null tooltip data.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    /**
     * Forwarded with nullable tooltip data.
     */
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    /**
     * Takes non-null tooltip data.
     */
    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    /**
     * Forwarded with nullable tooltip data.
     */
    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    /**
     * The button data may be null.
     */
    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }

    /**
     * The anchor view is non-null.
     */
    override fun onTopRightCircularIconClicked(actionId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(actionId, anchorView, data)
    }

    /**
     * The id and the action may both be null.
     */
    override fun onTopRightIconClicked(actionId: String?, data: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(actionId, data)
    }

    /**
     * Forwarded with nullable image data.
     */
    override fun onTopRightImageClicked(clickAction: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(clickAction)
    }

    /**
     * Empty player callback.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    /**
     * Empty player callback; track changes are ignored.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * The tab data is non-null and the empty state data is nullable.
     */
    override fun onTransactionTabSelected(tabData: TransactionCategoryData, data: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, data)
    }

    /**
     * Typed Any?, so the provider decides how to read the data.
     */
    override fun onType14ItemClicked(data: Any?) {
        snippetInteractionProvider.onType14ItemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onType29ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(data)
    }

    /**
     * The remember flag travels with the action and the data.
     */
    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        remember: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(clickAction, data, remember)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(data)
    }

    /**
     * Forwarded when the timer completes.
     */
    override fun onType6TimerComplete(event: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(event)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerTagClicked(clickAction)
    }

    /**
     * Forwarded when the timer completes.
     */
    override fun onV2ResCardType8TimerComplete(item: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8TimerComplete(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ResCardType8Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ResCardType8StoryOpenClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8StoryOpenClicked(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ResCartType8BottomTagClicked(clickAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ImageTextSnippetType30ButtonClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(buttonData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    /**
     * Forwarded with nullable text data.
     */
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    /**
     * The parameter is named anchorView but holds an action; it is forwarded as it is.
     */
    override fun onV2Res10HeaderContainerClicked(anchorView: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(anchorView)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(data)
    }

    /**
     * The view is non-null.
     */
    override fun onV2Res10TopRightCircularIconClicked(identifier: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(identifier, view, data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * The view is non-null.
     */
    override fun onV2Res17TopRightCircularIconClicked(identifier: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(identifier, view, data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    /**
     * The button data and the identifier go together.
     */
    override fun onV2Type13RightButtonClicked(button: ButtonData?, identifier: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(button, identifier)
    }

    /**
     * The playing flag is forwarded.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    /**
     * Forwarded with nullable icon data.
     */
    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(data)
    }

    /**
     * The snippet data and the address action go together.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, addressAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ImageTextSnippetType37SnippetClicked(addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(addressAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ImageTextSnippetType43Clicked(addressAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(addressAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The callback goes to the provider with the button data.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(button: ButtonData?, actionCallback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(button, actionCallback)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType63Clicked(clickAction: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(clickAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType64Clicked(clickAction: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(clickAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type71SnippetClick(clickAction: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(clickAction)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2Type71ButtonClick(buttonAction: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(buttonAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType76Clicked(clickAction: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76Clicked(clickAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType76ButtonClicked(clickAction: V2ImageTextSnippetType76Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType76ButtonClicked(clickAction)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79IncrementFail(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * No arguments; forwarded as a signal.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * The id, the remaining time and the display text pass through on every tick.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, remainingTime: Long, displayText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, remainingTime, displayText)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType70Clicked(data)
    }

    /**
     * Forwarded for each item view.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV2ImageTextSnippetType67Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickAction)
    }

    /**
     * The page position and the snippet data go together.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        currentPosition: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(
            currentPosition,
            data
        )
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        clickAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickAction, data)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        buttonAction: ActionItemData?,
        data: ZV2ImageTextSnippetType65Data?
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(buttonAction, data)
    }

    /**
     * The left-click flag tells the provider which side was tapped.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        snippetData: V2ImageTextSnippetDataType23?,
        isLeftClick: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(snippetData, isLeftClick)
    }

    /**
     * The left-button flag tells the provider which button was tapped.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        snippetData: V2ImageTextSnippetDataType23?,
        isLeftButtonClick: Boolean
    ) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(
            snippetData,
            isLeftButtonClick
        )
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(snippetData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(snippetData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(snippetData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(item)
    }

    /**
     * The callback goes to the provider with the item.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetDataType39?, actionCallback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(item, actionCallback)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(item)
    }

    /**
     * The view stays wrapped in its WeakReference when it is passed on.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ViewImpression(view, item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType39ItemClicked(item: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(item)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * The ignoreCartId flag is forwarded with the snippet data.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(type, ignoreCartId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * The button data may be null.
     */
    override fun onV3ImageTextSnippetType22ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType22Click(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType24Click(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType24LeftButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType24RightButtonClick(type: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(data)
    }

    /**
     * The button data may be null.
     */
    override fun onV3ImageTextSnippetType29BottomButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable icon data.
     */
    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    /**
     * The item is non-null here, unlike the decrement variant below.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, ignoreCartId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType30Decremented(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType30IncrementFailed(type: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(type)
    }

    /**
     * Takes a non-null item.
     */
    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    /**
     * Takes a non-null item.
     */
    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    /**
     * The increment flag decides the direction and is passed through.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isIncremented: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(item, isIncremented)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(data)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(data, type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperDecrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType32StepperIncrease(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType32StepperIncrementFail(type: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32StepperIncrementFail(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The item, the tracking id and the container view are passed in order.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        trackingId: String?,
        container: View?
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, trackingId, container)
    }

    /**
     * The item and the tracking id go together.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        trackingId: String?
    ) {
        // Forwarded unchanged.
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, trackingId)
    }

    /**
     * The checked state goes with the snippet data.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * Takes a non-null switch item.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, trackingId: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(item, trackingId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType38RightIconClicked(type: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType44Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(data)
    }

    /**
     * The ignoreCartId flag is forwarded with the snippet data.
     */
    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(type, ignoreCartId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?, type: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(data, type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(data)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(data, snippetData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(type)
    }

    /**
     * Forwarded for each view.
     */
    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType77ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType77Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(data)
    }

    /**
     * The button data may be null.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType80Click(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType80RightButtonClicked(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType80StepperDecrease(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType80StepperIncrease(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType80StepperIncrementFail(type: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType81ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(type)
    }

    /**
     * The parameter is named type but holds button data; it is forwarded as it is.
     */
    override fun onV3ImageTextSnippetType8ItemButtonClicked(type: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextSnippetType8ItemClicked(item: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(item)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type47Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3Type50Clicked(type: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type51Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(type)
    }

    /**
     * The ignoreCartId flag is forwarded with the snippet data.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, ignoreCartId: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, ignoreCartId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(type)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, type: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(data, type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type60Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(data)
    }

    /**
     * The data is Any? and the position is passed as given.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(data, position)
    }

    /**
     * The data is Any? and the position is passed as given.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, position: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(data, position)
    }

    /**
     * Forwarded with nullable video snippet data.
     */
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetDataType20BottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(data)
    }

    /**
     * Requires a non-null action.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    /**
     * The group id tells the provider which radio group the checked button belongs to.
     */
    override fun onZRadioButtonChecked(
        data: ZRadioButtonData,
        groupUniqueId: Int
    ) {
        snippetInteractionProvider.onZRadioButtonChecked(data, groupUniqueId)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(type)
    }

    /**
     * The tracking data arrives as a string and is not parsed here.
     */
    override fun onV4ImageTextSnippetType5Clicked(
        data: ActionItemData?,
        trackingData: String?
    ) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, trackingData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType18Clicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType18ButtonClicked(type: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType19ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetDataType20Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType16StepperIncrease(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType16StepperIncrementFail(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType16StepperDecrease(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType16Click(type: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(type)
    }

    /**
     * The parameter is named type but holds button data.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(type: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(type)
    }

    /**
     * The mute state goes to the provider; the empty volume callback below does not track it.
     */
    override fun onVideoSoundToggled(isMuted: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isMuted)
    }

    /**
     * Forwarded with nullable ticker data.
     */
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(data)
    }

    /**
     * The slider's new value travels inside the data object.
     */
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(data)
    }

    /**
     * Forwarded with nullable rail data.
     */
    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14Clicked(data)
    }

    /**
     * Forwarded with nullable rail data.
     */
    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?) {
        snippetInteractionProvider.onZInfoRailType14BottomContainerClicked(data)
    }

    /**
     * Forwarded with nullable rail data.
     */
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable rail data.
     */
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZImageCollectionSnippetType1ContainerClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZImageCollectionSnippetType1ContainerClicked(clickAction)
    }

    /**
     * Forwarded with nullable tag data.
     */
    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(type)
    }

    /**
     * Forwarded with nullable tag data.
     */
    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(type)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        snippetInteractionProvider.onZTicketSnippetType1Clicked(data)
    }

    /**
     * The date is a non-null java.util.Date; both flags travel with it.
     */
    override fun onZCalendarSnippetDateChanged(
        selectedDate: Date,
        data: CalendarSnippetDataType1?,
        isDate: Boolean,
        isToDate: Boolean
    ) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, isDate, isToDate)
    }

    /**
     * Forwarded with nullable field data.
     */
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * The pill position may be null and is not bounds-checked.
     */
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, pillData: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(pillPosition, pillData)
    }

    /**
     * Forwarded with nullable field data.
     */
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * Forwarded with nullable accordion data.
     */
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(clickAction)
    }

    /**
     * Forwarded with nullable accordion data.
     */
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10ContainerClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZAccordionSnippetType10TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TitleClicked(clickAction)
    }

    /**
     * Forwarded with a nullable expanded item.
     */
    override fun onZAccordionSnippetType10ItemClicked(item: AccordionSnippetDataType10ExpandedContainerItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10ItemClicked(item)
    }

    /**
     * Forwarded with nullable accordion data.
     */
    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    /**
     * Forwarded with nullable ticket data.
     */
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    /**
     * The second parameter is named data but holds the view.
     */
    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?, data: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(type, data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The view comes first and is non-null; the snippet data follows.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        data: View,
        actionItemData: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(data, actionItemData)
    }

    /**
     * The action and the snippet data go together.
     */
    override fun onZV2ImageTextSnippetType19ImageClicked(
        clickAction: ActionItemData?,
        type: V2ImageTextSnippetDataType19?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(clickAction, type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType20CopyIconClicked(
        data: V2ImageTextSnippetDataType20?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20CopyIconClicked(data)
    }

    /**
     * Forwarded when the timer ends.
     */
    override fun onZInputType3TimerEnd(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(actionItemData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZCheckBoxType3BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable checkbox data.
     */
    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Toggled(data)
    }

    /**
     * Forwarded with nullable checkbox data.
     */
    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?) {
        snippetInteractionProvider.onZCheckBoxType6Clicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    /**
     * The action and the pager data go together.
     */
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        clickAction: ActionItemData?,
        data: ViewPagerSnippetType6Data?
    ) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(clickAction, data)
    }

    /**
     * The action and the button data go together.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        data: ActionItemData?,
        buttonData: ButtonData?
    ) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    /**
     * Forwarded with nullable checkbox data.
     */
    override fun onZCheckBoxType4Clicked(checkBoxSnippetTyp4Data: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(checkBoxSnippetTyp4Data)
    }

    /**
     * Named for checkbox data but typed as an action; forwarded as it is.
     */
    override fun onZCheckBoxType5Clicked(checkBoxSnippetTyp5Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5Clicked(checkBoxSnippetTyp5Data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZCheckBoxType5SuffixIconClicked(checkBoxSnippetTyp5Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType5SuffixIconClicked(checkBoxSnippetTyp5Data)
    }

    /**
     * Forwarded with nullable checkbox data.
     */
    override fun onZCheckBoxType5CheckboxToggled(checkBoxSnippetTyp5Data: CheckBoxSnippetType5Data?) {
        snippetInteractionProvider.onZCheckBoxType5CheckboxToggled(checkBoxSnippetTyp5Data)
    }

    /**
     * The text, the action and the input data are passed in order.
     */
    override fun onZInputType5TextChanged(
        text: String?,
        editTextActionItemData: ActionItemData?,
        data: InputTextSnippetType5Data?
    ) {
        snippetInteractionProvider.onZInputType5TextChanged(text, editTextActionItemData, data)
    }

    /**
     * The nullable focus flag is passed without defaulting it.
     */
    override fun onZInputType5FocusChanged(isFocused: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(isFocused)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType22Clicked(type)
    }

    /**
     * The item id is non-null and the category type is nullable.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        buttonActionData: ActionItemData,
        itemId: String,
        plansCategoryType: String?
    ) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(buttonActionData, itemId, plansCategoryType)
    }

    /**
     * Forwarded on item selection.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(itemId: String, plansCategoryType: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(itemId, plansCategoryType)
    }

    /**
     * The checked state goes with the checkbox data.
     */
    override fun onZCheckBoxType8CheckboxToggled(
        isChecked: Boolean,
        checkBoxSnippetTyp8Data: CheckboxSnippetType8Data?
    ) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, checkBoxSnippetTyp8Data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZCheckBoxType7CheckboxToggled(checkBoxSnippetTyp7Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7CheckboxToggled(checkBoxSnippetTyp7Data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZCheckBoxType7Clicked(checkBoxSnippetTyp7Data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType7Clicked(checkBoxSnippetTyp7Data)
    }

    /**
     * Empty player callback; volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Float) {
    }

    /**
     * Empty player callback; the video size is not used.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onVideoThresholdReached(clickAction: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(clickAction)
    }

    /**
     * Both strings may be null.
     */
    override fun onVideoCompleted(data: String?, tag: String?) {
        snippetInteractionProvider.onVideoCompleted(data, tag)
    }

    /**
     * The resource id, the mute state and the position pass through.
     */
    override fun onVideoCarouselPositionChange(
        resourceId: String?,
        isMuted: Boolean,
        videoPosition: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionChange(resourceId, isMuted, videoPosition)
    }

    /**
     * Same arguments as the position-change callback, forwarded to the provider's update method.
     */
    override fun onVideoCarouselPositionUpdate(
        resourceId: String?,
        isMuted: Boolean,
        videoPosition: Long
    ) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(resourceId, isMuted, videoPosition)
    }

    /**
     * The action and the showcase data go together.
     */
    override fun onVideoShowcaseButtonClicked(action: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(action, data)
    }

    /**
     * Forwarded with a nullable action and a nullable string.
     */
    override fun onVideoSnippetType4Clicked(clickAction: ActionItemData?, data: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(clickAction, data)
    }

    /**
     * Forwarded with a nullable action and its string argument, in order.
     */
    override fun onVideoSnippetType4Impression(clickAction: ActionItemData?, s: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(clickAction, s)
    }

    /**
     * The id is non-null.
     */
    override fun onVideoPlaybackEnded(id: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(id)
    }

    /**
     * The provider's Boolean answer is returned unchanged.
     */
    override fun onVideoEnded(id: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(id)
    }

    /**
     * The view is non-null.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    /**
     * The button data may be null.
     */
    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * Named for a type 47 card but takes type 2 data; it is forwarded as it is.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    /**
     * The view is non-null.
     */
    override fun onZV2ImageTextSnippetType74Clicked(view: View, type: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    /**
     * Forwarded with nullable card data.
     */
    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * The view and the tooltip container may both be null.
     */
    override fun onZV2ResType12Impression(view: View?, containerType: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(view, containerType)
    }

    /**
     * The action and the view go together.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    /**
     * The view and the tooltip container may both be null.
     */
    override fun onZV2ResType13BottomItemImpression(view: View?, containerType: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(view, containerType)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    /**
     * Forwarded for each impression.
     */
    override fun onZV2ResType16Impression(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16Impression(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    /**
     * The anchor view and the nudge data are both non-null, as in onNudgeVisible.
     */
    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(type)
    }

    /**
     * The parameter is a nullable string.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(type: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(type)
    }

    /**
     * The snippet data and the button text go together.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        buttonText: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type, buttonText)
    }

    /**
     * The checked state, the snippet data and the button text are passed in order.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        buttonText: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, type, buttonText)
    }

    /**
     * The focus flag goes with the snippet data.
     */
    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        type: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(hasFocus, type)
    }

    /**
     * The enabled flag is forwarded.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled)
    }

    /**
     * Forwarded on cancel.
     */
    override fun onZV3ImageTextSnippetType43KeyboardCancel(type: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(type)
    }

    /**
     * The typed text and the keyboard payload go to the provider unchanged.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        type: V3ImageTextSnippetDataType43?,
        text: String?,
        payload: KeyboardFooterPayload?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(type, text, payload)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType45Clicked(type: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    /**
     * One of two onZV3ImageTextSnippetType57Click overloads; this one takes an action, the other
     * snippet data.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Both parameters are Any?, so their meaning is settled by the provider.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        id: Any?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(data, id)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    /**
     * Forwarded with nullable video snippet data.
     */
    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(type)
    }

    /**
     * The button data and the position may both be null.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(data: ButtonData?, position: Int?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(data, position)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(data)
    }

    /**
     * The rating Int comes first and is not range-checked.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(rating, data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV4ImageTextSnippetType6ButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV4ImageTextSnippetType6Clicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV4ImageTextSnippetType6RightButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(type)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV4ImageTextSnippetType8Clicked(type: ZV4ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(type)
    }

    /**
     * Forwarded for each adapter impression.
     */
    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }

    /**
     * Forwarded with a nullable action.
     */
    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)
    }

    /**
     * The action and the tab id are non-null; the tag may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        tag: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, tag)
    }

    /**
     * Forwarded on item selection.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tag: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, tag)
    }

    /**
     * The listener is non-null and is handed over for the provider to use.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        listener: ModalMapProvider,
    ) {
        snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, listener)
    }

    /**
     * Routes a repository result to the three LiveData fields and the paging state. LOADING and
     * ERROR only post a bare resource to responseLiveData. SUCCESS with a non-null wrapper updates
     * responseData, the cursor and hasMore, curates the results, posts any blocker data and then
     * posts the list, while a SUCCESS whose wrapper is null changes nothing. Example: INITIAL with
     * 3 curated items posts a success of 3, INITIAL with 0 posts an error, and LOAD_MORE with 0
     * sets hasMore false and posts an empty success. It calls setValue, so it must run on the main
     * thread.
     */
    fun processResponse(response: Resource<ReferralScratchCardDataWrapper?>) {
        // The branch is chosen only by the status, so data carried on an ERROR or LOADING resource
        // is never read.
        when (response.status) {
            // Only this branch touches the cursor, hasMore, responseData and blockerData.
            Resource.Status.SUCCESS -> {
                // This is the wrapper; its own data field holds the page.
                val data = response.data
                // The check covers the wrapper only. Its inner data may still be null, and every
                // read below uses ?. for that case.
                if (data != null) {
                    // Inner data is posted first, even when null, so responseData changes before
                    // the list does.
                    responseData.setValue(data.data)
                    // A missing page or a missing value both give null here.
                    val postBackParams = data.data?.postBackParams
                    // The cursor is overwritten unconditionally, so a page without postBackParams
                    // clears it for the next request.
                    _postBackParams = postBackParams

                    // A missing flag and missing inner data both count as no more pages.
                    val hasMore = data.data?.hasMore ?: false
                    // Goes through the override so that any subclass or caller sees one path for
                    // setting hasMore.
                    updateHasMore(hasMore)

                    // The curator gets the raw results, which may be null. The size of the list it
                    // returns decides between success and error below.
                    val items = curator.curate(
                        data.data?.results,
                    )
                    // Only a present value is posted; an absent one leaves the last blocker value
                    // as it was.
                    data.data?.blockerData?.let {
                        // Posted before the list, so observers of blockerData see it before the
                        // new list arrives.
                        blockerData.setValue(it)
                    }

                    // A non-empty list is a success for both request types.
                    if (items.isNotEmpty()) {
                        // Posts this page's items only; nothing here merges them with earlier
                        // pages.
                        responseLiveData.setValue(Resource.success(items))
                    } else if (requestType == RequestType.LOAD_MORE) {
                        // An empty page while loading more ends pagination
                        updateHasMore(false)
                        // The empty list is posted as a success rather than an error, unlike an
                        // empty initial load.
                        responseLiveData.setValue(Resource.success(items))
                    } else {
                        // An initial load that curates to nothing is reported as an error with no
                        // data, even though the request itself succeeded.
                        responseLiveData.setValue(Resource.error())
                    }
                }
            }

            // The failed resource's data is ignored, and the cursor, hasMore and responseData keep
            // their previous values.
            Resource.Status.ERROR -> {
                // A new bare error resource is posted instead of the one received, since the
                // LiveData holds a list type, not the wrapper type.
                responseLiveData.setValue(Resource.error())
            }

            // Reached from hitInitialData's first step; pagination never posts loading.
            Resource.Status.LOADING -> {
                // A fresh loading resource is built because the incoming one is typed for the
                // wrapper, not for the list.
                responseLiveData.setValue(Resource.loading())
            }
        }
    }

    /**
     * The event name and the parameter list go to the provider unchanged.
     */
    override fun pushTrackingEvent(eventName: String, params: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, params)
    }

    /**
     * The checkbox id may be null.
     */
    override fun setCheckboxAnimationComplete(checkboxId: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(checkboxId)
    }

    /**
     * The provider's decision is returned unchanged.
     */
    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(checkboxId)
    }

    /**
     * Forwarded with nullable instruction data.
     */
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    /**
     * The action and the location string go to the provider, which handles what follows once
     * permission is granted.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        locationNeed: String?,
    ) {
        // skip
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(
            data,
            locationNeed
        )
    }

    /**
     * The argument is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType44SnippetClick(b: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(b)
    }

    /**
     * The view is non-null.
     */
    override fun setImageZoomable(view: View) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    /**
     * The annotation mirrors the Java deprecation of this List<Cue> callback; the body is empty,
     * like the CueGroup overload.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(tipIds: List<Cue>) {

    }

    /**
     * The other onRightButtonClicked overload, for non-null type 1 crystal data.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    /**
     * The other onLeftImageClicked overload, for non-null type 2 crystal data.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The item id and the scroll flag may both be null.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, needScroll: Boolean?) {
         snippetInteractionProvider.updateCarousalGalleryCurrentItemId(itemId, needScroll)
    }

    /**
     * Forwarded with nullable action data.
     */
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    /**
     * The parameter list may contain nulls and may itself be null.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, params: List<String?>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, params)
    }

    /**
     * The write half of the flag read by hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown)
    }

    /**
     * The index and the processor id go together.
     */
    override fun updateCurrentSwitcherPosition(currentIndex: Int, processorId: String) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(currentIndex, processorId)
    }

    /**
     * The onItemClicked overload for a non-null multi-scroll item.
     */
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * The video data, the mute state and the total play duration are passed in order.
     */
    override fun trackSoundToggle(
        videoData: BaseVideoData,
        isMuted: Boolean,
        totalPlayDuration: Long,
    ) {
        snippetInteractionProvider.trackSoundToggle(videoData, isMuted, totalPlayDuration)
    }

    /**
     * Takes non-null video data.
     */
    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Five values are passed in the same order; swapping currentPosition and totalDuration would
     * go unnoticed by the compiler since both are Long.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, currentPosition, totalDuration, isMuted, isAutoPlayed)
    }

    /**
     * Same argument order as trackPause, with the same Long ordering risk.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPosition: Long,
        totalDuration: Long,
        isMuted: Boolean,
        isAutoPlayed: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, currentPosition, totalDuration, isMuted, isAutoPlayed)
    }

    /**
     * The lag duration and the resolution string pass through.
     */
    override fun trackVideoLag(data: BaseVideoData, lagDuration: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, lagDuration, resolution)
    }

    /**
     * The onMuteButtonClicked overload that takes only a flag.
     */
    override fun onMuteButtonClicked(isInitial: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isInitial)
    }

    /**
     * The overload for ZV2ResCardVideoData15; the static type of the first argument decides which
     * overload runs.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    /**
     * The overload for ZV2ResCardVideoData14.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    /**
     * The overload for ZV2ResCardVideoData11.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    /**
     * The overload for ZV2ResCardVideoData3.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, isMute)
    }

    /**
     * The argument is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType53SnippetClick(b: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(b)
    }

    /**
     * The promo data is non-null and the action is nullable.
     */
    override fun resolveClickAction(
        promoApplyVRData: PromoApplyData,
        actionItemData: ActionItemData?,
    ) {
        snippetInteractionProvider.resolveClickAction(promoApplyVRData, actionItemData)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    /**
     * The total time is a nullable Double.
     */
    override fun trackAudioSaved(preAudioRecordedData: TrackingData?, totalTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(preAudioRecordedData, totalTime)
    }

    /**
     * The count may be null.
     */
    override fun updateCampaignTabLottieCount(updatedCount: Int?) {
        snippetInteractionProvider.updateCampaignTabLottieCount(updatedCount)
    }

    /**
     * The write half of haveShownSaveTipCheckboxAnimation.
     */
    override fun setShownSaveTipCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(shown)
    }

    /**
     * The list may be null and the position is a Long.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(list, position)
    }

    /**
     * The onBottomButtonClicked overload for nullable V2ImageTextSnippetDataType10.
     */
    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type)
    }

    /**
     * The selection flag is forwarded.
     */
    override fun updateButtonState(selected: Boolean) {
        snippetInteractionProvider.updateButtonState(selected)
    }

    /**
     * Forwarded with nullable tracking data.
     */
    override fun trackAudioDeleted(
        preAudioRecordedData: TrackingData?,
    ) {
        snippetInteractionProvider.trackAudioDeleted(preAudioRecordedData)
    }

    /**
     * The write half of haveShownPureVegFleetCheckboxAnimation.
     */
    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(shown)
    }

    /**
     * The onRightIconClicked overload for instruction data.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * The other handleSoundStateChanged overload, chosen when the second argument is
     * ResTopHeaderData?.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, videoData: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, videoData)
    }

    /**
     * The enabled flag is forwarded.
     */
    override fun updateLeftButtonEnabledState(enabled: Boolean) {
        snippetInteractionProvider.updateLeftButtonEnabledState(enabled)
    }

    /**
     * Takes non-null title data.
     */
    override fun titleButtonClicked(data: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(data)
    }

    /**
     * The onItemClicked overload for nullable V3ImageTextSnippetDataType2.
     */
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    /**
     * The argument is forwarded unchanged.
     */
    override fun v2ImageTextSnippetType56SnippetClick(b: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(b)
    }

    /**
     * The button data may be null.
     */
    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    /**
     * The action may be null.
     */
    override fun toggleCarouselAutoScroll(scrollData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(scrollData)
    }

    /**
     * The onRightIconClicked overload for nullable icon data.
     */
    override fun onRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onRightIconClicked(data)
    }

    /**
     * The fromSnippet flag goes with the icon data.
     */
    override fun trackRightIconClick(data: IconData?, fromSnippet: Boolean) {
        snippetInteractionProvider.trackRightIconClick(data, fromSnippet)
    }

    /**
     * The onButtonClicked overload that also carries timer snippet data.
     */
    override fun onButtonClicked(button: ActionItemData?, data: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(button, data)
    }

    /**
     * The provider's decision is returned unchanged.
     */
    override fun shouldAnimateCampaignTab(item: TabSnippetItemDataType8?): Boolean {
        return snippetInteractionProvider.shouldAnimateCampaignTab(item)
    }

    /**
     * The onBottomButtonClicked overload for section header data.
     */
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    /**
     * The onSnippetClicked overload for non-null type 12 data.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * The onSnippetClicked overload for nullable type 15 data.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type)
    }

    /**
     * The write half of hasShownCheckBoxBottomContainerSizeChangeAnimation.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(shown)
    }

    /**
     * The onBottomButtonClicked overload with a key and a callback; the callback is handed to the
     * provider.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, key: String?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onBottomButtonClicked(data, key, apiCallCallback)
    }

    /**
     * The only writer of _hasMore in this class. processResponse calls it for every successful
     * page and again for an empty load-more page, and because it is an override it can also be
     * called from outside.
     */
    override fun updateHasMore(hasMore: Boolean) {
        this._hasMore = hasMore
    }

    /**
     * Four values are forwarded in order; the second parameter is named onBackClick but holds pill
     * data.
     */
    override fun saveButtonState(selectedOnUi: Boolean, onBackClick: ZTipPillViewData?, selectedFromArgument: Boolean, shouldAnimate: Boolean) {
        snippetInteractionProvider.saveButtonState(selectedOnUi, onBackClick, selectedFromArgument, shouldAnimate)
    }

    /**
     * Forwarded with nullable offer data.
     */
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    /**
     * The onSnippetClicked overload for nullable type 24 data, written on one line.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) { snippetInteractionProvider.onSnippetClicked(type) }

    /**
     * The id, the icon view and the non-null tooltip container are passed in order.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        toolTipId: String?,
        iconView: View?,
        tooltipData: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(
            toolTipId,
            iconView,
            tooltipData
        )
    }

    /**
     * The callback goes to the provider with the tooltip data.
     */
    override fun showToolTip(
        toastTip: String?,
        icon: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        tooltipDisplayedCallback: ZTooltipView.TooltipInteraction?,
    ) {
        snippetInteractionProvider.showToolTip(
            toastTip,
            icon,
            toolTipDataContainer,
            tooltipDisplayedCallback
        )
    }

    /**
     * The showTooltip overload with a non-null anchor view.
     */
    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    /**
     * The showTooltip overload with tooltip action data and a position.
     */
    override fun showTooltip(tooltipData: TooltipActionData, position: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, position, view)
    }

    /**
     * The onMaxQuantityAdded overload for V2ImageTextSnippetDataType69.
     */
    override fun onMaxQuantityAdded(snippetItem: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(snippetItem)
    }

    /**
     * Forwarded with nullable snippet data.
     */
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    /**
     * Takes non-null snippet data.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The provider's answer is returned unchanged.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    /**
     * The onZV3ImageTextSnippetType57Click overload that takes snippet data.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * The onBottomButtonClicked overload with a position, an id and an action.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(position, id, actionData)
    }

    /**
     * The onCheckboxInstructionPillClicked overload for InstructionsV4Data; the callback goes to
     * the provider.
     */
    override fun onCheckboxInstructionPillClicked(
        snippetData: InstructionsV4Data?,
        options: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(snippetData, options, id, callback)
    }

    /**
     * The overload for type 38 data.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(snippetData)
    }

    /**
     * The onMuteButtonClicked overload for type 68 data.
     */
    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(snippetData, isMuted)
    }

    /**
     * The onMuteButtonClicked overload for non-null type 50 data.
     */
    override fun onMuteButtonClicked(snippetData: V3ImageTextSnippetDataType50, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(snippetData, isMuted)
    }

    /**
     * Unlike the empty Int overload above, this overload forwards every player-related argument to
     * the provider, including the player itself, which may be null.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(imageView, playerView, snippetData, player, mediaSource, playbackState)
    }

    /**
     * Builds the view model with the four collaborators it captures. A ViewModelProvider caches
     * what the factory creates for each owner, so the pageType captured at first creation stays
     * for as long as that owner keeps the instance.
     */
    class ViewModelFactory(
        val repo: ReferralScratchCardRepository,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
        val pageType: ReferralScratchCardActivity.PageType,
        val curator: ReferralScratchCardCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * isAssignableFrom is true when the requested class is ReferralScratchCardVM or one of its
         * supertypes, so asking for ViewModel itself also yields this type. Any other class is
         * rejected.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ReferralScratchCardVM::class.java)) {
                // The cast is unchecked at runtime; it holds because the check above has just
                // confirmed that the requested class can hold this instance.
                @Suppress("UNCHECKED_CAST")
                return ReferralScratchCardVM(repo, snippetInteractionProvider, pageType, curator) as T
            }
            // Throws for any unrelated class instead of falling back to the no-argument
            // construction that NewInstanceFactory would otherwise use.
            throw IllegalArgumentException("Unknown Class Name!")
        }
    }
}
