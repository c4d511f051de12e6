/*
 * Loads one page of the money bottom sheet and turns it into LiveData streams for the fragment.
 * fetchPageData merges optional override fields into initModel, builds query parameters, launches
 * the request on the IO dispatcher and, on a success status, hands the page to handleResult on the
 * main thread. Failures end in the same no-content overlay, reached through either the non-success
 * branch or exceptionHandler. overlayData is one shared mutable object: horizontalOffset is set to
 * 2 when a full load starts, to 1 on failure and to 0 on success. onStarted, onSuccess and
 * onFailure drive the bottom-button loader and the page touch lock. Most other overrides forward
 * unchanged to the snippet interaction provider, and the media player callbacks are empty.
 */
package com.zomato.walletkit.wallet.moneyBottomsheet

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.daldelia.quickdelivery.base.init.AnalyticsTrackingProvider
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.NativeActionData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.init.UiLibInit
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.ImageTextSnippetDataType48
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetDataType50
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type8.ZV4ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type4.V4ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type7.V4ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10ItemData
import com.zomato.ui.lib.organisms.snippets.inforail.type14.InfoRailType14Data
import com.zomato.ui.lib.organisms.snippets.inforail.type18.ZInfoRailType18Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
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
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetItemDataType8
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import com.zomato.walletkit.R
import com.zomato.walletkit.WalletKitUtils
import com.zomato.walletkit.GiftCardListUtils
import com.zomato.walletkit.wallet.commons.utils.ZWalletUtil
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.lang.ref.WeakReference
import java.util.Date
import java.util.HashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * View model behind ZMoneyBottomSheet. It fetches the sheet's page through fetcher, publishes its
 * snippets, containers and loaders, and hands every snippet callback to the snippet interaction
 * provider it was built with.
 */
class ZMoneyBottomSheetLandingVMImpl(
    private val serviceType: String,
    private var initModel: MoneySelectionBottomSheetData?,
    private val fetcher: PageDataFetcher,
    private val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider,
) :
    ZMoneyBottomSheetVM,
    ViewModel(),
    IBaseCommonSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Holds the last page accepted by handleResult. onBottomButtonClicked reads the bottom
     * button's click action from it, so before the first successful load that click resolves to
     * null.
     */
    var currentPageData: ZMoneyBottomSheetPageData? = null

    /**
     * Holds the fetch now in flight. fetchPageData cancels it while it is still active, so only
     * the most recent request can go on to publish a page.
     */
    private var fetchPageJob: Job? = null

    /**
     * Always carries the same overlayData instance. Observers therefore see that object's fields
     * as they stand when the value is delivered, not as they were when it was posted.
     */
    override val overlayLD = MutableLiveData<NitroOverlayData>()

    /**
     * Set from the page's top container on each successful load; it can be null when the page has
     * none.
     */
    override val topContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.TopContainer?>()

    /**
     * Set from the page's bottom container on each successful load. The bottom button's click
     * action is read from the same container in currentPageData.
     */
    override val bottomContainerLD = MutableLiveData<ZMoneyBottomSheetPageData.BottomContainer?>()

    /**
     * Set to true only when a paginating fetch starts. Success, failure, exceptionHandler,
     * onFailure and onSuccess all set it back to false.
     */
    override val showRefreshProgress = MutableLiveData<Boolean?>()

    /**
     * Receives a string from two places. One is the postbackParams of a page-load native action of
     * type "balance_updated"; the other is a non-empty successData from onSuccess.
     */
    override val onMoneySelectionSuccess = MutableLiveData<String?>()

    /**
     * Turned on in onStarted and off again in onSuccess and onFailure; the fetch paths never touch
     * it.
     */
    override val showBottomButtonLoader = MutableLiveData<Boolean?>()

    /**
     * Mirrors currentPageData as LiveData. The fragment's onDismiss reads its value.
     */
    override val bottomSheetData = MutableLiveData<ZMoneyBottomSheetPageData?>()

    val overlayData =
        NitroOverlayData().apply {
            // Fixed at construction; no path in this class changes verticalOffset afterwards.
            verticalOffset = 1
            // Starts at 2, the same value fetchPageData sets for a full load, before any fetch has
            // run.
            horizontalOffset = 2
            // Whatever invokes legacyData starts a full, non-paginating reload with no override
            // data, so initModel is reused as it stands; after a success its postBody has already
            // been cleared.
            legacyData = { fetchPageData(false, null) }
        }

    // Runs on the thread where the failure happened, so values are posted.
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
        showRefreshProgress.postValue(false)
        // Runs when an exception escapes the IO launch, and on whatever thread threw it. It
        // applies the same reset as the non-success branch: loaders off, page touch restored, and
        // the overlay switched to the no-content state. A CancellationException from
        // fetchPageJob.cancel() is not passed to a CoroutineExceptionHandler, so a cancelled fetch
        // leaves the overlay as the newer fetch set it.
        disableTouchOnPage.postValue(false)
        // Setting horizontalOffset before noContentViewData and before the post means the overlay
        // is delivered with both fields already changed.
        overlayData.horizontalOffset = 1
        overlayData.noContentViewData = ZWalletUtil.createNoContentData()
        overlayLD.postValue(overlayData)
    }

    override val actionItemDataLD = SingleLiveEvent<ActionItemData?>()

    /**
     * Starts a page load. isPaginating chooses the loader, either the full overlay or the refresh
     * progress. postBodyData lets callers change the request before it is sent. The network call
     * runs on IO, and only a success response reaches handleResult.
     */
    override fun fetchPageData(
        isPaginating: Boolean,
        postBodyData: MoneySelectionBottomSheetData?,
    ) {

        // Only non-null fields of postBodyData overwrite initModel, and only when initModel
        // exists. For example, data that has just showFullLoader = true leaves the stored postBody
        // and postbackParams as they were. With a null initModel, the overrides are dropped
        // entirely.
        postBodyData?.let { data ->
            data.postBody?.let { initModel?.postBody = it }
            data.postbackParams?.let { initModel?.postbackParams = it }
            data.showFullLoader?.let { initModel?.showFullLoader = it }
        }

        // A full load shows the overlay in its loading state, while a paginating load leaves the
        // overlay alone and shows the smaller refresh progress instead.
        if(!isPaginating) {
            overlayData.horizontalOffset = 2
            overlayLD.postValue(overlayData)
        } else {
            showRefreshProgress.postValue(true)
        }
        // The previous fetch is cancelled before the new one is launched, so two in-flight
        // requests never race to publish their pages.
        if (fetchPageJob?.isActive == true) fetchPageJob?.cancel()

        // viewModelScope cancels this job when the view model is cleared. exceptionHandler in the
        // context catches failures from the request and from the code below.
        fetchPageJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {

            val queryParams: HashMap<String, Any> = HashMap()
            // postbackParams travels under the key "postback_params".
            initModel?.postbackParams?.let { queryParams.put("postback_params", it) }
            initModel?.postBody?.let {
                // The post body is flattened through WalletKitUtils with the service type. Because
                // putAll runs after the postback put, a body key named "postback_params" would
                // replace that entry.
                val bodyParams = WalletKitUtils.mapToHashMap(it, serviceType)
                queryParams.putAll(bodyParams)
            }

            // The query map is handed to the fetcher as built; when initModel is null or has
            // neither field, the map is empty.
            val response = fetcher.fetchPage(queryParams)

            // A page is accepted only when the response has a body and that body's status equals
            // SUCCESS. A response with a null body and a body with any other status both take the
            // failure branch.
            val data = response.body()?.takeIf { it.status == SUCCESS }
            if (data != null) {
                // handleResult switches to the main thread itself, so it can set LiveData values
                // directly.
                handleResult(data)
            } else {
                // This branch still runs on IO, so every update here is posted rather than set.
                showRefreshProgress.postValue(false)
                disableTouchOnPage.postValue(false)
                overlayData.horizontalOffset = 1
                overlayData.noContentViewData = ZWalletUtil.createNoContentData()
                overlayLD.postValue(overlayData)
            }
        }
    }

    /**
     * Hands the page's results to GiftCardListUtils with an identity mapper, so each result item
     * is placed in the list as is.
     */
    private fun curatePageSnippetData(data: ZMoneyBottomSheetPageData?) =
        GiftCardListUtils.toRvDataList(data?.results, mapper = { it })

    /**
     * Only a native action of type "balance_updated" is handled; a null action or any other type
     * does nothing. The value is set directly, so this must run on the main thread, which is true
     * for its one caller, handleResult.
     */
    private fun handleNativeAction(data: NativeActionData?) {
        if (data != null && data.type == "balance_updated") {
            onMoneySelectionSuccess.value = data.postbackParams
        }
    }

    /**
     * Publishes a successful page. It runs on the main dispatcher with the same exception handler,
     * so an exception while publishing ends in the no-content overlay just like a network failure.
     */
    private suspend fun handleResult(data: ZMoneyBottomSheetPageData) {
        withContext(Dispatchers.Main + exceptionHandler) {
            // currentPageData is stored first so that a bottom-button click handled in response to
            // the updates below already reads the new page.
            currentPageData = data
            bottomSheetData.value = data
            showRefreshProgress.value = false
            // the overlay's loader goes, and the page's containers and snippets show
            overlayData.horizontalOffset = 0
            overlayLD.value = overlayData
            // The top and bottom containers are pushed before the list, so the header and button
            // are already updated when the snippet list changes.
            topContainerLD.value = data.topContainer
            bottomContainerLD.value = data.bottomContainer
            rvItemsLD.value = curatePageSnippetData(data)
            // A "balance_updated" native action on the page may fire onMoneySelectionSuccess right
            // after the page is shown.
            handleNativeAction(data.pageLoadNativeActionData)
            // the post body is sent once
            initModel?.postBody = null
            // Passing the page data here implies the page type is itself a BaseTrackingData; its
            // isTracked flag keeps the impression from being sent twice for the same object.
            trackImpression(data)
        }
    }

    /**
     * Sends one impression per tracking object. isTracked is set even when no communicator is
     * registered, so an impression skipped for that reason is not retried later.
     */
    private fun trackImpression(trackingData: BaseTrackingData?) {
        if (trackingData != null && !trackingData.isTracked) {
            if (UiLibInit.communicator != null) {
                AnalyticsTrackingProvider().dispatchTrackingData(trackingData)
            }
            trackingData.isTracked = true
        }
    }

    /**
     * Click actions raised by snippets go straight to the injected provider with all six arguments
     * unchanged. Nothing here touches this view model's LiveData.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlers: SnippetClickHandlerData?,
        apiCallCallback: ApiCallCallback?,
        actionCallback: ActionClickCallback?,
        ztvh: ClickTrackingData?,
        layoutView: View?,
    ) {
        snippetInteractionProvider.handleClickActionEvent(
            actionItemData,
            clickHandlers,
            apiCallCallback,
            actionCallback,
            ztvh,
            layoutView
        )
    }

    companion object {
        /**
         * Compared with the status field of a response body in fetchPageData.
         */
        const val SUCCESS = "success"
        const val SOURCE = "source"
    }




    /**
     * Replaced as a whole on each successful load with the list built by curatePageSnippetData.
     */
    override val rvItemsLD: MutableLiveData<List<UniversalRvData>> = MutableLiveData()

    /**
     * Written by the bottom button and by the three type-5 checkbox callbacks. The fragment
     * observes it to act on the action.
     */
    override val resolveClickActionLD: MutableLiveData<ActionItemData?> = MutableLiveData()

    /**
     * Set to true in onStarted. Every end path, including success, failure, exceptionHandler,
     * onFailure and onSuccess, sets it back to false.
     */
    override val disableTouchOnPage: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sets the value directly, so it must be called on the main thread. With no page yet, no
     * bottom container or no button, it emits null.
     */
    override fun onBottomButtonClicked() {
        resolveClickActionLD.value = currentPageData?.bottomContainer?.buttonData?.clickAction
    }

    /**
     * Player callback with no handling in this view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    /**
     * Builds ZMoneyBottomSheetLandingVMImpl from the four values the fragment collects. modelClass
     * is ignored, so the unchecked cast only holds when the requested class is this view model,
     * which is how the fragment calls it.
     */
    class LandingVMFactory(
        val serviceType: String,
        val moneySelectionData: MoneySelectionBottomSheetData?,
        val fetcher: PageDataFetcher,
        val snippetInteractionProvider: IBaseCommonSnippetInteractionProvider
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ZMoneyBottomSheetLandingVMImpl(
                serviceType, moneySelectionData, fetcher, snippetInteractionProvider
            ) as T
        }
    }


    /**
     * From here down, most callbacks pass their arguments to snippetInteractionProvider unchanged.
     * That is the same object the class-level delegation targets, so these overrides behave as the
     * delegated defaults would.
     */
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onFavoriteIconClicked(data)
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onCues(cueGroup: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Error buttons raised by snippets are handled by the provider; this view model's own retry
     * path is overlayData.legacyData.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        snippetInteractionProvider.onErrorButtonClicked(buttonData)
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onEditButtonClick(data)
    }

    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    /**
     * Focus changes from a custom tip card are handed on with both the pill and the tips snippet
     * data.
     */
    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardTipAmountFocusChanged(hasFocus, data, type)
    }

    // A failed API call action releases the page and hides all loaders
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        // Values are posted here, unlike onStarted and onSuccess, so this callback may be invoked
        // from a background thread.
        disableTouchOnPage.postValue(false)
        showRefreshProgress.postValue(false)
        showBottomButtonLoader.postValue(false)
    }

    override fun onFavInteracted(item: Any?, position: Int) {
        snippetInteractionProvider.onFavInteracted(item, position)
    }

    override fun onFeedbackButtonClicked(data: ActionItemData?, value: Int?) {
        snippetInteractionProvider.onFeedbackButtonClicked(data, value)
    }

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?) {
        snippetInteractionProvider.onFilterSnippetItemClicked(item)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        snippetInteractionProvider.onFilterType1Clicked(type)
    }

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        snippetInteractionProvider.onFilterType7CheckBoxChanged(isChecked, type)
    }

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onFilterType1RightButtonClicked(data)
    }

    /**
     * Takes non-null CrystalSnippetDataType2, so the snippet must supply its data before this can
     * be called.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onFirstButtonClicked(data)
    }

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, selectedValue: String?) {
        snippetInteractionProvider.onFilterType1RadioBoxClicked(data, selectedValue)
    }

    override fun onCrystalSnippetV2Type1RightButton1Clicked(type: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onCrystalSnippetV2Type1RightButton1Clicked(type)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9ButtonClicked(data)
    }

    override fun onCrystalSnippetType9RatingClicked(rating: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9RatingClicked(rating, data)
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType9Clicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
        snippetInteractionProvider.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?, isExpanded: Boolean?) {
        snippetInteractionProvider.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)
    }

    override fun onCrystalSnippetType5TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5TitleClicked(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    /**
     * The rating is passed along with both the action data and the snippet data.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, rating)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, rating: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, rating)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    override fun onCrystalSnippet1RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippet1RightIconClicked(data)
    }

    override fun onCrystalSnippetType6Clicked(type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6Clicked(type)
    }

    override fun onCrystalSnippetType6RightItemClicked(data: ActionItemData?, type: CrystalSnippetDataType6?) {
        snippetInteractionProvider.onCrystalSnippetType6RightItemClicked(data, type)
    }

    override fun onCrystalSnippetType6BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomContainerClicked(data)
    }

    override fun onCrystalSnippetType6ImpressionActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6ImpressionActionTriggered(data)
    }

    override fun onCrystalSnippetType6StoryImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6StoryImageClicked(data)
    }

    override fun onCrystalSnippetType6BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType6BottomButtonClicked(data)
    }

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalVideoSnippetType1Clicked(data)
    }

    /**
     * Gift-card transaction rows are handed on as TransactionItemData; this view model does not
     * touch its page state here.
     */
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        snippetInteractionProvider.onGiftCardsTransactionClicked(data)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(type: HeaderSnippetDataType9?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerClicked(type)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onHeaderSnippetType9BottomContainerRightButtonClicked(data)
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onFooterType3Clicked(data)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        snippetInteractionProvider.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        snippetInteractionProvider.onHeaderType3Clicked(data)
    }

    override fun onHeaderType4Clicked(v: SnippetHeaderType4DataV2) {
        snippetInteractionProvider.onHeaderType4Clicked(v)
    }

    /**
     * The provider also receives the horizontal list that raised the event, so it can look at that
     * rail's state.
     */
    override fun onEndContainerClicked(data: ActionItemData?, horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onEndContainerClicked(data, horizontalListProvider)
    }

    override fun onErrorStateChanged(hasError: Boolean) {
        snippetInteractionProvider.onErrorStateChanged(hasError)
    }

    override fun onDetailPageAnimationCompleted() {
        snippetInteractionProvider.onDetailPageAnimationCompleted()
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        snippetInteractionProvider.onHeaderSnippetType7BottomContainerButtonClicked(type)
    }

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onExpandCollapseTriggered(data)
    }

    override fun onImageTextSnippet55BottomButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55BottomButtonClicked(type)
    }

    override fun onImageTextSnippet55RightButtonClicked(type: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onImageTextSnippet55RightButtonClicked(type)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        snippetInteractionProvider.onHeaderSnippetType6BottomContainerButtonClicked(type)
    }

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?) {
        snippetInteractionProvider.onCrystalSnippetType11Clicked(data)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        snippetInteractionProvider.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onExpandableFormSnippetType1RightButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFocusChange(hasFocus)
    }

    /**
     * The typed input text is passed as a non-null CharSequence together with the optional source
     * view.
     */
    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, view: View?) {
        snippetInteractionProvider.onFormActionButtonClicked(type, inputFieldText, view)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        snippetInteractionProvider.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
        snippetInteractionProvider.onFormSnippetEditTextHasFocus(type)
    }

    override fun onDateRangeNegativeButtonClicked(id: String) {
        snippetInteractionProvider.onDateRangeNegativeButtonClicked(id)
    }

    /**
     * Start and end dates arrive as nullable strings and are passed on without being parsed or
     * checked.
     */
    override fun onDateRangePositiveButtonClicked(id: String, startDate: String?, endDate: String?) {
        snippetInteractionProvider.onDateRangePositiveButtonClicked(id, startDate, endDate)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        snippetInteractionProvider.onExpandableTextClicked(data)
    }

    /**
     * Passes both the root view and the text box view, so the provider can act on the layout that
     * gained or lost focus.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, data: ZTipPillViewData?, type: TipsSnippetDataType3?) {
        snippetInteractionProvider.onCustomCardEditTextFocusChanged(hasFocus, data, type)
    }

    override fun onHeaderType5ShareButtonClicked(type: HeaderSnippetDataType5?) {
        snippetInteractionProvider.onHeaderType5ShareButtonClicked(type)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCustomIconViewClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCustomIconViewClicked(data)
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionClicked(data)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
        snippetInteractionProvider.onHorizontalListActionViewed(data)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)
    }

    /**
     * The rail's data is non-null, while the view is optional.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListProvider, view: View?) {
        snippetInteractionProvider.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onHorizontalRVItemInteraction(key: String?, horizontalListProvider: HorizontalListProvider?) {
        snippetInteractionProvider.onHorizontalRVItemInteraction(key, horizontalListProvider)
    }

    override fun onIconTextViewCliked(data: ActionItemData?) {
        snippetInteractionProvider.onIconTextViewCliked(data)
    }

    /**
     * The playback position travels with the video data, so the provider can resume full-screen
     * from the same point.
     */
    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
        snippetInteractionProvider.onFullScreenClicked(data, playbackInfo)
    }

    override fun onHorizontalRVBottomTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onHorizontalRVBottomTagClicked(data)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
        snippetInteractionProvider.onDropdownItemClicked(type, data)
    }

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) {
        snippetInteractionProvider.onFormFieldType2FocusClear(hasFocus)
    }

    /**
     * The full list of options is passed along with the chosen item.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData>?
    ) {
        snippetInteractionProvider.onFormFieldType2SnippetInteracted(type, data, list)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        snippetInteractionProvider.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33) {
        snippetInteractionProvider.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer) {
        snippetInteractionProvider.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34) {
        snippetInteractionProvider.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {
        snippetInteractionProvider.onImageTextSnippetType11Click(type)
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

    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onImageTextType10BottomButtonClick(data)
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

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onImageTextType18OverlayImageClick(data)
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

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemClicked(data)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onImageTextType26ItemViewed(data)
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

    override fun onImageTextType30RightIconClick(type: ActionItemData?) {
        snippetInteractionProvider.onImageTextType30RightIconClick(type)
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

    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43ButtonClick(buttonData, type)
    }

    override fun onImageTextType43Click(actionItemData: ActionItemData?, type: ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onImageTextType43Click(actionItemData, type)
    }

    override fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onImageTextType4Click(type)
    }

    override fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {
        snippetInteractionProvider.onImageTextType5Click(type)
    }

    /**
     * The view is wrapped in a WeakReference, and that reference is passed on as is, so the
     * provider does not hold the view strongly through this call.
     */
    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        view: WeakReference<View>?
    ) {
        snippetInteractionProvider.onImageTextType5TopRightIconClick(actionItemData, view)
    }

    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onImageTextType6Click(data)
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

    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?) {
        snippetInteractionProvider.onImageTextType8Click(data)
    }

    override fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9Click(type)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        snippetInteractionProvider.onImageTextType9V2Click(type)
    }

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onImageTimerSnippetType1Clicked(actionData)
    }

    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean) {
        snippetInteractionProvider.onImageVideoSnippetMuteIconClick(isMuted)
    }

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?) {
        snippetInteractionProvider.onImageVideoSnippetSnippetClick(snippetData)
    }

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?) {
        snippetInteractionProvider.onInfoRailType10TabChanged(data)
    }

    /**
     * The filter map, from key to row list, is passed by reference, so any change the provider
     * makes to it is visible to the caller.
     */
    override fun onInfoRailType16FilterItemClicked(
        data: ActionItemData?,
        map: Map<String, List<UniversalRvData>>?
    ) {
        snippetInteractionProvider.onInfoRailType16FilterItemClicked(data, map)
    }

    override fun onInfoRailType17ItemClicked(
        data: ActionItemData?,
        map: Map<String, Any>?
    ) {
        snippetInteractionProvider.onInfoRailType17ItemClicked(data, map)
    }

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?) {
        snippetInteractionProvider.onInfoRailType3Clicked(data, trackingSource)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onInfoRailType4Clicked(actionItemData)
    }

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onInfoRailType4RightIconClicked(actionItemData)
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

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, flag: String?) {
        snippetInteractionProvider.onInfoRailType8ButtonClick(buttonData, flag)
    }

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoRailType9ButtonClick(buttonData)
    }

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onInfoType7ButtonClicked(buttonData)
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

    override fun onInteractiveSnippetType6ItemClicked(
        actionData: ActionItemData?,
        interactiveSnippetDataType6: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ItemClicked(
            actionData,
            interactiveSnippetDataType6
        )
    }

    override fun onInteractiveSnippetType6ToggleClicked(
        actionData: ActionItemData?,
        interactiveSnippetDataType6: InteractiveSnippetDataType6?
    ) {
        snippetInteractionProvider.onInteractiveSnippetType6ToggleClicked(
            actionData,
            interactiveSnippetDataType6
        )
    }

    override fun onItemClicked(item: RailItemsData?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onMetadataInterfaceStepperTapped(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperTapped(actionItem)
    }

    /**
     * Returns the provider's Boolean unchanged, so the provider alone decides whether the
     * increment goes through.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(actionItem: ActionDataProvider?): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceStepperIncrementClicked(actionItem)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetadataInterfaceStepperDecrementClicked(actionItem)
    }

    /**
     * Returns the provider's answer on whether an add-stepper action may proceed; this view model
     * applies no checks of its own.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean {
        return snippetInteractionProvider.onMetadataInterfaceAddStepperActionAllowed()
    }

    override fun onMetdataInterfaceItemViewed(actionItem: ActionDataProvider?) {
        snippetInteractionProvider.onMetdataInterfaceItemViewed(actionItem)
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?) {
        snippetInteractionProvider.onPromoCodeTapped(promoApplyData)
    }

    /**
     * Takes both the promo and the list item that raised it, neither nullable.
     */
    override fun onKnowMoreClicked(
        data: PromoApplyData,
        item: UniversalRvData,
    ) {
        snippetInteractionProvider.onKnowMoreClicked(data, item)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(resTopHeaderData)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10BottomTagClicked(actionData)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(data)
    }

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(actionData)
    }

    override fun onPillSnippetType1Clicked(pillSnippetType1Data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(pillSnippetType1Data)
    }

    /**
     * Both the tab index and the position within that tab are passed on together with the switch
     * data.
     */
    override fun onPositionSelected(
        tabIndex: Int,
        positionIndex: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        snippetInteractionProvider.onPositionSelected(tabIndex, positionIndex, data)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(progressSnippetType1Data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(progressSnippetType1Data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {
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

    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data?,
        clickedId: PillSnippetType2Tag?,
    ) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, clickedId)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    /**
     * The current text is non-null, while the pill data may be null.
     */
    override fun onPillSnippetType2TextChanged(
        data: PillSnippetType2Data?,
        text: String,
    ) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        snippetInteractionProvider.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        snippetInteractionProvider.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType4ButtonClicked(buttonData)
    }

    override fun onOrderHistoryType2SnippetClicked(orderData: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(orderData)
    }

    override fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType2HandleCLickAction(data)
    }

    /**
     * The star rating travels as a plain Int; no range check happens here.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
        rating: Int,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RatingChanged(data, item, rating)
    }

    override fun onOrderHistoryType2ButtonClicked(
        data: OrderHistorySnippetType2Data?,
        item: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2ButtonClicked(data, item)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        orderData: OrderHistorySnippetType2Data?,
        data: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(orderData, data)
    }

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetBottomContainerClicked(data)
    }

    /**
     * The icon name and the calling view let the provider tell which icon was tapped and where it
     * is on screen.
     */
    override fun onOrderHistoryType2RightIconClicked(
        iconName: String?,
        data: ActionItemData?,
        caller: View?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2RightIconClicked(iconName, data, caller)
    }

    override fun onOrderHistoryType2BottomLeftButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onOrderHistoryType2BottomLeftButtonClicked(data)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetRightButtonClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetBottomContainerClicked(actionData)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        snippetInteractionProvider.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    /**
     * A non-null anchor view and non-null nudge data are both required.
     */
    override fun onNudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        snippetInteractionProvider.onNudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        target: View?,
        data: ZTooltipDataContainer?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(target, data)
    }

    override fun onPlanWidgetSnippetType3Click(
        view: View,
        data: PlanWidgetSnippetDataType3?,
    ) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onOtpTextChange(
        position: Int,
        currentLength: Int,
    ) {
        snippetInteractionProvider.onOtpTextChange(position, currentLength)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    /**
     * The ApiCallCallback is handed on rather than consumed here, so the provider reports the
     * resend result to whoever supplied it.
     */
    override fun onResendOtpButtonClicked(
        actionData: ActionItemData?,
        apiCallCallback: ApiCallCallback?,
    ) {
        snippetInteractionProvider.onResendOtpButtonClicked(actionData, apiCallCallback)
    }

    override fun onInteractiveType7TriggerClickAction(
        clickAction: ActionItemData,
        clickedSnippetData: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7TriggerClickAction(clickAction, clickedSnippetData)
    }

    /**
     * The selected slider index is passed along with the point's action.
     */
    override fun onInteractiveType7SliderPointSelected(
        index: Int,
        actionItem: ActionItemData?,
        data: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7SliderPointSelected(index, actionItem, data)
    }

    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItem: ActionItemData?,
        clickedSnippetData: InteractiveSnippetDataType7?,
    ) {
        snippetInteractionProvider.onInteractiveType7PreferenceCheckBoxClicked(isChecked, actionItem, clickedSnippetData)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(item: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(item)
    }

    override fun onRadioButtonSnippet8TitleClicked(item: ZRadioButton9Data?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(item)
    }

    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    /**
     * The star rating and the optional review text go to the provider together.
     */
    override fun onRatingSelected(
        starRating: Int,
        reviewText: String?,
        orderActionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onRatingSelected(starRating, reviewText, orderActionData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(
        actionItemData: ActionItemData?,
        iconName: String?,
    ) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigIconClicked(actionItemData, iconName)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData: MediaHeaderWithUIConfigData?) {
        snippetInteractionProvider.onMediaHeaderWithUIConfigViewed(mediaHeaderWithUIConfigData)
    }

    override fun onMultilineTextSnippetType7Button1Click(typeData: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button1Click(typeData)
    }

    override fun onMultilineTextSnippetType7Button2Click(typeData: MultilineTextSnippetDataType7?) {
        snippetInteractionProvider.onMultilineTextSnippetType7Button2Click(typeData)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(typeData: MultilineTextSnippetDataType3?) {
        snippetInteractionProvider.onMultilineTextSnippetType3ButtonClicked(typeData)
    }

    override fun onMuteButtonClicked(
        videoPlaybackData: VideoPlaybackData?,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.onMuteButtonClicked(videoPlaybackData, isMuted)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    override fun onMultiImageClicked(buttonData: ActionItemData?) {
        snippetInteractionProvider.onMultiImageClicked(buttonData)
    }

    override fun onMultilineButtonClicked(
        actionItem: ActionItemData?,
        clickedSnippetData: MultilineTextSnippetDataType1?,
    ) {
        snippetInteractionProvider.onMultilineButtonClicked(actionItem, clickedSnippetData)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        snippetInteractionProvider.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onMultilineType2BottomContainerButtonClick(buttonData)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onMiddleButtonClicked(data)
    }

    override fun onOverlayAnimationClick(item: UniversalRvData?) {
        snippetInteractionProvider.onOverlayAnimationClick(item)
    }

    override fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?) {
        snippetInteractionProvider.onMultilineTextSnippet1Clicked(snippetData)
    }

    override fun onMultilineType2SnippetClick(typeData: MultilineTextSnippetDataType2?) {
        snippetInteractionProvider.onMultilineType2SnippetClick(typeData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItem: ActionItemData?,
        clickedSnippetData: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionItem, clickedSnippetData)
    }

    /**
     * Clearing is passed on to the provider; this method does not reset any of this view model's
     * own LiveData.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    // Player Events
    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
        // Not Handled here
    }

    /**
     * The provider is told when a stepper reaches its maximum quantity.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onMetadata(metadata: Metadata) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onRenderedFirstFrame() {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        // Not Handled here
    }

    /**
     * Player errors get no handling here; they do not reach exceptionHandler or the overlay.
     */
    override fun onPlayerError(error: PlaybackException) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        // Not Handled here
    }

    /**
     * Player callback with no handling in this view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        // Not Handled here
    }

    override fun onType27ItemClicked(clickAction: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ItemClicked(clickAction)
    }

    override fun onType27ButtonClicked(clickAction: ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onType27ButtonClicked(clickAction)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        snippetInteractionProvider.onType6TimerComplete(data)
    }

    override fun onTimerType6Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6Clicked(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    override fun onType47ItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onType47ItemButtonClicked(data)
    }

    override fun onType29ItemClicked(clickAction: ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onType29ItemClicked(clickAction)
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onType29ButtonClicked(clickAction)
    }

    override fun onType38ItemClicked(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemClicked(clickAction)
    }

    /**
     * isButtonClicked lets the provider tell a button tap from a tap on the item body.
     */
    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        clickAction: ImageTextSnippetDataType36?,
        isButtonClicked: Boolean
    ) {
        snippetInteractionProvider.onType36ItemClicked(actionItemData, clickAction, isButtonClicked)
    }

    override fun onType36ItemIncremented(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncremented(clickAction)
    }

    override fun onType36ItemDecremented(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemDecremented(clickAction)
    }

    override fun onType36ItemIncrementFailed(clickAction: ImageTextSnippetDataType36?) {
        snippetInteractionProvider.onType36ItemIncrementFailed(clickAction)
    }

    override fun onType38ItemDecremented(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemDecremented(clickAction)
    }

    override fun onType38ItemIncrementFailed(clickAction: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onType38ItemIncrementFailed(clickAction)
    }

    override fun onType39InfoClicked(clickAction: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39InfoClicked(clickAction)
    }

    override fun onType40ItemClicked(clickAction: ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onType40ItemClicked(clickAction)
    }

    override fun onTimerSnippetType4ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(clickAction)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerSnippetType8CountdownEnded(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType8CountdownEnded(data)
    }

    override fun onType39ItemClicked(clickAction: ImageTextSnippetDataType39?) {
        snippetInteractionProvider.onType39ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippet55Clicked(clickAction: ZV2ImageTextSnippetDataType55?) {
        snippetInteractionProvider.onV2ImageTextSnippet55Clicked(clickAction)
    }

    /**
     * The ApiCallCallback is passed through to the provider untouched.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onType39RightButtonClicked(data, callback)
    }

    /**
     * The impression view is a WeakReference, passed on as is.
     */
    override fun onType39ViewImpression(
        view: WeakReference<View>,
        clickAction: ImageTextSnippetDataType39?
    ) {
        snippetInteractionProvider.onType39ViewImpression(view, clickAction)
    }

    override fun onType28ItemClicked(clickAction: ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onType28ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) {
        snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        snippetInteractionProvider.onV2ImageTextSnippetType17ItemClicked(data)
    }

    /**
     * The anchor view is non-null, so the provider can position UI against it.
     */
    override fun onTicketSnippetType5RightIconClicked(type: String?, view: View, iconData: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(type, view, iconData)
    }

    override fun onTicketSnippetType6Clicked(actionItemData: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(actionItemData)
    }

    override fun onTicketSnippetType6BottomButtonClicked(actionItemData: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(actionItemData)
    }

    override fun onTicketSnippetType7Click(action: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(action)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, type: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, type)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1ApplyClicked(action: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(action)
    }

    override fun onTipsSnippetType1ResetClick(action: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(action)
    }

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(show)
    }

    override fun onToggleSnippetType1Toggled(toggleSnippetData: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(toggleSnippetData)
    }

    override fun onTopRightImageClicked(data: ImageData?) {
        snippetInteractionProvider.onTopRightImageClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, type: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, type)
    }

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(show)
    }

    override fun onTipsSnippetType2ApplyClicked(action: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(action)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    /**
     * Both the show flag and the view whose keyboard should change are passed on.
     */
    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(show, view, data)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isEnterAmount: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isEnterAmount)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isEnterAmount: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isEnterAmount)
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, cardData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, cardData)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, action: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, action)
    }

    override fun onTipRiderButtonClicked(isSelected: Boolean?) {
        snippetInteractionProvider.onTipRiderButtonClicked(isSelected)
    }

    override fun onTopRightButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(buttonData)
    }

    /**
     * The frequent-checkout id and anchor view are passed with the icon data.
     */
    override fun onTopRightCircularIconClicked(frequentCheckoutId: String?, anchorView: View, data: IconData?) {
        snippetInteractionProvider.onTopRightCircularIconClicked(frequentCheckoutId, anchorView, data)
    }

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTimelineFooterRightIconClicked(actionItemData)
    }

    override fun onTimelineType3Clicked(actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3Clicked(actionData)
    }

    override fun onTimelineType3HeaderLongClicked(actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(actionData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, actionData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, actionData)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, dataObject: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, dataObject)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, cardData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, cardData)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, cardData: TimelineDataType3?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, cardData)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onTimelineContainerButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTimelineContainerButtonClicked(actionItemData)
    }

    override fun onTimelineType3RightButtonClicked(actionItemData: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(actionItemData)
    }

    /**
     * Passes the checked state and id along with the timeline data.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isChecked: Boolean,
        id: String?
    ) {
        snippetInteractionProvider.onTimelineType1RightIconClicked(actionItemData, data, isChecked, id)
    }

    /**
     * The click payload is typed Any?, so the provider must check its type itself.
     */
    override fun onType14ItemClicked(clickAction: Any?) {
        snippetInteractionProvider.onType14ItemClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(clickAction: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14SubtitleTailButtonClicked(clickAction)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightIconClicked(id: String?, actionItemData: ActionItemData?) {
        snippetInteractionProvider.onTopRightIconClicked(id, actionItemData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(clickAction: V2ImageTextSnippetDataType14?) {
        snippetInteractionProvider.onV2ImageTextSnippetType14Clicked(clickAction)

    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onTracksChanged(tracks: Tracks) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    /**
     * isTextClick separates a tap on the text from a tap elsewhere on the snippet.
     */
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isTextClick: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Clicked(data, isTextClick)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isTextClick: Boolean) {
        snippetInteractionProvider.onV2ImageTextSnippetType23ButtonClicked(data, isTextClick)
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, type: TabsEmptyStateData?) {
        snippetInteractionProvider.onTransactionTabSelected(tabData, type)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        snippetInteractionProvider.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2Type72RightIconClicked(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2Type72RightIconClicked(clickTypeData)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        snippetInteractionProvider.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        snippetInteractionProvider.onV2Type71SnippetClick(data)
    }

    override fun onV2Type71ButtonClick(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2Type71ButtonClick(clickTypeData)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        snippetInteractionProvider.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        snippetInteractionProvider.onV2Type68BottomRightIconClicked(data)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        snippetInteractionProvider.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        snippetInteractionProvider.onV2TextSnippetType83Interaction(data)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        snippetInteractionProvider.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        snippetInteractionProvider.onV2Type29ItemClicked(data)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        snippetInteractionProvider.onV2Type28ItemClicked(data)
    }

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res10HeaderContainerClicked(data)
    }

    /**
     * The provider gets the anchor view, so any popup it shows can sit next to the icon.
     */
    override fun onV2Res10TopRightCircularIconClicked(data: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res10TopRightCircularIconClicked(data,anchorView,iconData)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV2Res17TopRightCircularIconClicked(data: String?, anchorView: View, iconData: IconData?) {
        snippetInteractionProvider.onV2Res17TopRightCircularIconClicked(data,anchorView,iconData)
    }

    override fun onV3ImageTextSnippetType22Click(clickTypeData: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22Click(clickTypeData)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickTypeData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29BottomButtonClicked(clickTypeData)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37RightButtonClicked(data, clickTypeData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType37SnippetClicked(clickTypeData)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType43Clicked(clickTypeData)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * The ApiCallCallback is passed through to the provider untouched.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, callback: ApiCallCallback?) {
        snippetInteractionProvider.onV2ImageTextSnippetType60RightButtonClicked(buttonData, callback)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(clickTypeData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65ButtonClicked(clickTypeData, data)
    }

    override fun onV2ImageTextSnippetType65Clicked(clickTypeData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType65Clicked(clickTypeData, data)
    }

    override fun onV2ImageTextSnippetType67Clicked(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67Clicked(clickTypeData)
    }

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onV2ImageTextSnippetType69StepperIncrease(data)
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

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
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
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerEnd()
    }

    /**
     * Each timer tick carries the id, the time value and optional display text, and is passed on
     * unchanged.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, timeText: String?) {
        snippetInteractionProvider.onV2ImageTextSnippetType79TimerTick(id, time, timeText)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV2ResCardType8Clicked(data)
    }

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

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        snippetInteractionProvider.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, text: String?) {
        snippetInteractionProvider.onV2Type13RightButtonClicked(buttonData, text)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, state: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Clicked(data, state)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        snippetInteractionProvider.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        snippetInteractionProvider.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24BottomButtonClick(clickTypeData)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(clickTypeData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType28Click(clickTypeData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(data: IconData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType29IconClicked(data)
    }

    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, state: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Clicked(item, state)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        snippetInteractionProvider.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        snippetInteractionProvider.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16Click(data)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16ButtonClick(buttonData)
    }

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperDecrease(data)
    }

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?) {
        snippetInteractionProvider.onV4ImageTextSnippetType16StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemClicked(actionData)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType8ItemButtonClicked(buttonData)
    }

    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?) {
        snippetInteractionProvider.onV3ImageTextType26Click(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26BottomButtonClicked(actionData)
    }

    override fun onV3ImageTextType26AddIconClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextType26AddIconClick(actionData)
    }

    /**
     * Both the action data and the snippet data are passed, so the provider can read fields from
     * either.
     */
    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?,
                                        data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32Click(actionData, data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?,
                                              data: ZV3ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onV3ImageTextSnippetType32ButtonClick(actionData, data)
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

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV3Type60Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type60Clicked(actionData)
    }

    override fun onV3Type60BottomButtonClicked(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType60?) {
        snippetInteractionProvider.onV3Type60BottomButtonClicked(actionData, data)
    }

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?) {
        snippetInteractionProvider.onV3Type50Clicked(data)
    }

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type50ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType77Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType77ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetType15Click(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15Click(data)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomTagClick(data)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15BottomButtonClick(data)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType15RightTagClick(data)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3Type71ButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type71ButtonClick(actionData)
    }

    override fun onV3Type51Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type51Clicked(actionData)
    }

    override fun onV3Type51ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type51ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType20Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20Clicked(actionData)
    }

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetDataType20BottomTagClicked(actionData)
    }

    override fun onV4ImageTextSnippetType11Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType11Clicked(actionData)
    }

    /**
     * isLongPress lets the provider handle a held increment differently from a tap.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isLongPress: Boolean) {
        snippetInteractionProvider.onV3Type51StepperIncrementClicked(data, isLongPress)
    }

    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        snippetInteractionProvider.onV3Type51StepperIncrementFailedClicked(data)
    }

    override fun onV3Type47Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3Type47Clicked(actionData)
    }

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18Clicked(data)
    }

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onV4ImageTextSnippetType18ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Clicked(data)
    }

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType48Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48Click(actionData)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType48BottomButtonClick(actionData)
    }

    override fun onV4ImageTextSnippetType19Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19Clicked(actionData)
    }

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19LeftImageClicked(actionData)
    }

    override fun onV4ImageTextSnippetType19ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType19ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onV3VideoTextSnippetType45Subtitle3Expanded(data)
    }

    /**
     * The source view is typed Any?, so the provider must check its type itself.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(srcView: Any?, favInteracted: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45FavInteracted(srcView, favInteracted)
    }

    override fun onV3VideoTextSnippetType45CollectionInteracted(srcView: Any?, interacted: Int) {
        snippetInteractionProvider.onV3VideoTextSnippetType45CollectionInteracted(srcView, interacted)
    }

    override fun onV3ImageTextSnippetType66Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType66Click(actionData)
    }

    override fun onV3ImageTextSnippetType67Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType67Click(actionData)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType81ButtonClicked(actionData)
    }

    override fun onV4ImageTextSnippetType23Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23Clicked(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, data: V3ImageTextSnippetType6Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType6ButtonClicked(actionData, data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The key name and view are passed along with the container item.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, keyName: String?, view: View?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerItemClicked(data, keyName, view)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, actionData: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34CheckboxChecked(isChecked, actionData)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(actionData: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34TooltipButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, keyName: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, keyName)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(type: SwitchItem, keyName: String?) {
        snippetInteractionProvider.onV3ImageTextSnippetType34SwitchItemClicked(type, keyName)
    }

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType14Clicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType35ButtonClicked(actionData)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onV3ImageTextSnippetType38RightIconClicked(data)
    }

    /**
     * shouldBlockStepper is passed through, so the provider decides what a blocked stepper means.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30,
        shouldBlockStepper: Boolean
    ) {
        snippetInteractionProvider.onV3ImageTextSnippetType30StepperClicked(data, shouldBlockStepper)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType31Clicked(actionData)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        snippetInteractionProvider.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(actionData: ActionItemData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType44Click(actionData)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(actionData: ActionItemData?, extraData: V3ImageTextSnippetDataType54?) {
        snippetInteractionProvider.onV3ImageTextSnippetType54ButtonClicked(actionData, extraData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        snippetInteractionProvider.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isLongPress: Boolean) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Clicked(data, isLongPress)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        snippetInteractionProvider.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        snippetInteractionProvider.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV4ImageTextSnippetType23RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onV4ImageTextSnippetType23RightIconClicked(data)
    }

    override fun onV4ImageTextSnippetType4Clicked(type: V4ImageTextSnippetDataType4?) {
        snippetInteractionProvider.onV4ImageTextSnippetType4Clicked(type)
    }

    override fun onV4ImageTextSnippetType5Clicked(data: ActionItemData?, text: String?) {
        snippetInteractionProvider.onV4ImageTextSnippetType5Clicked(data, text)
    }

    override fun onV4ImageTextSnippetType7Clicked(type: V4ImageTextSnippetDataType7?) {
        snippetInteractionProvider.onV4ImageTextSnippetType7Clicked(type)
    }

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9Clicked(data)
    }

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperDecrement(data)
    }

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?) {
        snippetInteractionProvider.onV4ImageTextSnippetType9StepperIncrement(data)
    }

    /**
     * The video id, playing state and position are passed on unchanged.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionChange(videoId, isPlaying, position)
    }

    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, position: Long) {
        snippetInteractionProvider.onVideoCarouselPositionUpdate(videoId, isPlaying, position)
    }

    override fun onVideoCompleted(videoId: String?, videoUrl: String?) {
        snippetInteractionProvider.onVideoCompleted(videoId, videoUrl)
    }

    /**
     * Returns the provider's Boolean for the ended URL unchanged.
     */
    override fun onVideoEnded(url: String): Boolean {
        return snippetInteractionProvider.onVideoEnded(url)
    }

    override fun onVideoPlaybackEnded(url: String) {
        snippetInteractionProvider.onVideoPlaybackEnded(url)
    }

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?) {
        snippetInteractionProvider.onVideoShowcaseButtonClicked(actionItemData, data)
    }

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, videoUrl: String?) {
        snippetInteractionProvider.onVideoSnippetType4Clicked(actionItemData, videoUrl)
    }

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, videoUrl: String?) {
        snippetInteractionProvider.onVideoSnippetType4Impression(actionItemData, videoUrl)
    }

    override fun onVideoSoundToggled(isSoundOn: Boolean) {
        snippetInteractionProvider.onVideoSoundToggled(isSoundOn)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
        snippetInteractionProvider.onVideoThresholdReached(data)
    }

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(buttonData: ActionItemData?, data: ViewPagerSnippetType6Data?) {
        snippetInteractionProvider.onViewPagerSnippetType6BottomContainerButtonClicked(buttonData, data)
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

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?) {
        snippetInteractionProvider.onZAccordionSnippetType10Toggled(data)
    }

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZAccordionSnippetType10TooltipClicked(data)
    }

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?) {
        snippetInteractionProvider.onZAccordionSnippetType17ContainerClicked(data)
    }

    /**
     * The selected date is non-null; isStart and isEnd mark which end of a range changed.
     */
    override fun onZCalendarSnippetDateChanged(selectedDate: Date, data: CalendarSnippetDataType1?, isStart: Boolean, isEnd: Boolean) {
        snippetInteractionProvider.onZCalendarSnippetDateChanged(selectedDate, data, isStart, isEnd)
    }

    override fun onZCheckBoxType3BottomButtonClicked(item: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3BottomButtonClicked(item)
    }

    override fun onZCheckBoxType3SnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZCheckBoxType3SnippetClicked(data)
    }

    override fun onZCheckBoxType4Clicked(item: CheckBoxSnippetType4Data?) {
        snippetInteractionProvider.onZCheckBoxType4Clicked(item)
    }

    /**
     * Handled here rather than by the provider: the click action from the checkbox's top container
     * is posted to resolveClickActionLD. Null data or a missing container posts null.
     */
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?) {
        resolveClickActionLD.postValue(data?.topContainerData?.clickAction)
    }

    /**
     * Posted, not set, so it is safe to call off the main thread. If several posts happen before
     * the main thread runs, observers see only the last one.
     */
    override fun onZCheckBoxType5Clicked(data: ActionItemData?) {
        resolveClickActionLD.postValue(data)
    }

    /**
     * The suffix icon's action takes the same resolveClickActionLD route as the checkbox click.
     */
    override fun onZCheckBoxType5SuffixIconClicked(data: ActionItemData?) {
        resolveClickActionLD.postValue(data)
    }

    /**
     * Type-6 checkboxes go back to the provider, unlike type 5 above.
     */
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

    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?) {
        snippetInteractionProvider.onZCheckBoxType8CheckboxToggled(isChecked, data)
    }

    override fun onZHorizontalSliderProgressValueChanged(item: HorizontalSliderSnippetData?) {
        snippetInteractionProvider.onZHorizontalSliderProgressValueChanged(item)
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

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18Clicked(data)
    }

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?) {
        snippetInteractionProvider.onZInfoRailType18RightButtonClicked(data)
    }

    override fun onZInputType3TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onZInputType3TimerEnd(data)
    }

    override fun onZInputType5FocusChanged(hasFocus: Boolean?) {
        snippetInteractionProvider.onZInputType5FocusChanged(hasFocus)
    }

    /**
     * The tag, the item action and the input snippet data are forwarded together.
     */
    override fun onZInputType5TextChanged(tag: String?, itemData: ActionItemData?, data: InputTextSnippetType5Data?) {
        snippetInteractionProvider.onZInputType5TextChanged(tag, itemData, data)
    }

    /**
     * Takes a non-null action and tab id; the item id is optional.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ButtonTapped(data, tabId, itemId)
    }

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, itemId: String?) {
        snippetInteractionProvider.onZPlanWidgetSnippetType2ItemSelected(tabId, itemId)
    }

    /**
     * The index of the checked radio button is passed with its data.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, index: Int) {
        snippetInteractionProvider.onZRadioButtonChecked(data, index)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(item: TagLayoutDataType5?) {
        snippetInteractionProvider.onZTagLayout5Clicked(item)
    }

    override fun onZTagLayout6Clicked(item: TagLayoutDataType6?) {
        snippetInteractionProvider.onZTagLayout6Clicked(item)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * The pill index and pill data are both nullable and are passed on as received.
     */
    override fun onZTextFieldType6PillClicked(index: Int?, data: TextFieldSnippetType6Data.PillData?) {
        snippetInteractionProvider.onZTextFieldType6PillClicked(index, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        snippetInteractionProvider.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(item: ZTickerSnippetType2Data?) {
        snippetInteractionProvider.onZTickerSnippetType2Click(item)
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

    override fun onZV2ImageTextSnippetType18Clicked(item: V2ImageTextSnippetDataType18?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType18Clicked(item)
    }

    /**
     * The tapped view is passed along, so the provider can position UI against it.
     */
    override fun onZV2ImageTextSnippetType19Clicked(itemData: V2ImageTextSnippetDataType19?, view: View?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19Clicked(itemData, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(imageData: ActionItemData?, itemData: V2ImageTextSnippetDataType19?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType19ImageClicked(imageData, itemData)
    }

    /**
     * The tapped view is non-null here.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, itemData: V2ImageTextSnippetDataType20?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType20Clicked(view, itemData)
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
     * The second argument is ButtonData despite its imageData name, and it is passed on as such.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, imageData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, imageData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(itemData: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(itemData)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(itemData: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(itemData)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(itemData: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(itemData)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(data)
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onVolumeChanged(volume: Float) {}

    /**
     * Player callback with no handling in this view model.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    /**
     * From here on, several overrides use expression bodies, so each returns whatever the matching
     * provider method returns.
     */
    override fun onZV2ResCardType18Click(zV2ResCardDataType18: ZV2ResCardDataType18?) =
        snippetInteractionProvider.onZV2ResCardType18Click(zV2ResCardDataType18)

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(actionItemData)

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(actionItemData)

    /**
     * The view and tooltip container are both optional.
     */
    override fun onZV2ResType12Impression(
        view: View?,
        tooltipDataContainer: ZTooltipDataContainer?
    ) = snippetInteractionProvider.onZV2ResType12Impression(view, tooltipDataContainer)

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, v: View?) =
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(actionItemData, v)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(actionItemData)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(actionItemData)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(actionItemData)

    override fun onZV2ResType13BottomItemImpression(
        v: View?,
        tooltipDataContainer: ZTooltipDataContainer?
    ) = snippetInteractionProvider.onZV2ResType13BottomItemImpression(v, tooltipDataContainer)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(actionItemData)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(actionItemData)

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16Impression(actionItemData)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(actionItemData)

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)

    /**
     * The view and nudge data are both non-null.
     */
    override fun onZV2ResType16NudgeVisible(v: View, nudge: NudgeInfoData) =
        snippetInteractionProvider.onZV2ResType16NudgeVisible(v, nudge)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(actionItemData)

    override fun onZV2ResType16SecondarySubtitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleClicked(data)

    override fun onZV2ResType16SecondarySubtitleIconClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SecondarySubtitleIconClicked(data)

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV2ResType16TitleClicked(actionItemData)

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(data)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(data)

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(data)

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(data)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(data)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) =
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(data)

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(type)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(pageId: String?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(pageId)

    /**
     * The snippet key lets the provider tell which type-43 snippet raised the event.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        type: V3ImageTextSnippetDataType43?,
        snippetKey: String?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(type, snippetKey)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        type: V3ImageTextSnippetDataType43?,
        snippetKey: String?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked,
        type,
        snippetKey
    )

    override fun onZV3ImageTextSnippetType43FocusChanged(
        isFocused: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(isFocused, data)

    /**
     * The flag tells the provider whether to retrieve contact details after the keyboard action.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        shouldRetrieveContactDetails: Boolean
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(
        shouldRetrieveContactDetails
    )

    override fun onZV3ImageTextSnippetType43KeyboardCancel(
        vrItem: V3ImageTextSnippetDataType43?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(vrItem)

    /**
     * The action text and footer payload from the keyboard are passed along with the snippet data.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        vrItem: V3ImageTextSnippetDataType43?,
        actionText: String?,
        footerPayload: KeyboardFooterPayload?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        vrItem,
        actionText,
        footerPayload
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(data)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(data)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(data)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(data)

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)

    /**
     * Both arguments are typed Any?, so the provider must check their types itself.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        additionalData: Any?
    ) = snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(
        data,
        additionalData
    )

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(data)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(data)

    /**
     * The button id is a nullable Int, passed on as received.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        id: Int?
    ) = snippetInteractionProvider.onZV4ImageTextSnippetType1ButtonClick(buttonData, id)

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType1Click(actionItemData)

    override fun onZV4ImageTextSnippetType1RatingChanged(
        rating: Int,
        actionItemData: ActionItemData?
    ) = snippetInteractionProvider.onZV4ImageTextSnippetType1RatingChanged(
        rating,
        actionItemData
    )

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(data)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(data)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType6RightButtonClicked(data)

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?) =
        snippetInteractionProvider.onZV4ImageTextSnippetType8Clicked(data)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) =
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(data)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(data)

    /**
     * Takes a non-null action and id; the key value is optional.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        id: String,
        keyValue: String?
    ) = snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, id, keyValue)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, keyValue: String?) =
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(id, keyValue)

    /**
     * The filter callback is passed on, so results from the scheduling sheet go back to it rather
     * than to this view model.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        data: ApiCallActionData?,
        filterCallback: ModalMapProvider
    ) = snippetInteractionProvider.openSchedulingBottomSheetForV2Filters(data, filterCallback)

    /**
     * The event type is non-null; the tracking list may be null.
     */
    override fun pushTrackingEvent(eventType: String, trackingDataList: List<String>?) =
        snippetInteractionProvider.pushTrackingEvent(eventType, trackingDataList)

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) =
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)

    override fun resolveClickAction(
        promoApplyData: PromoApplyData,
        data: ActionItemData?
    ) = snippetInteractionProvider.resolveClickAction(promoApplyData, data)

    /**
     * All four flags are passed in their original order.
     */
    override fun saveButtonState(
        isChecked: Boolean,
        zTipTagListData: ZTipPillViewData?,
        callBackType: Boolean,
        isRecyclerViewInflate: Boolean
    ) = snippetInteractionProvider.saveButtonState(
        isChecked,
        zTipTagListData,
        callBackType,
        isRecyclerViewInflate
    )

    override fun setCheckboxAnimationComplete(key: String?) =
        snippetInteractionProvider.setCheckboxAnimationComplete(key)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) =
        snippetInteractionProvider.setExpandCollapseState(data)

    /**
     * The view is passed to the provider, which decides how to make the image zoomable.
     */
    override fun setImageZoomable(view: View) = snippetInteractionProvider.setImageZoomable(view)

    /**
     * The shown-animation flags are stored by the provider, not by this view model.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) =
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(value)

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(value)

    override fun setShownSaveTipCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(value)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) =
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value)

    /**
     * Returns the provider's decision on animating the campaign tab.
     */
    override fun shouldAnimateCampaignTab(data: TabSnippetItemDataType8?): Boolean =
        snippetInteractionProvider.shouldAnimateCampaignTab(data)

    /**
     * The return type is inferred from the provider call, so the caller gets the provider's answer
     * as is.
     */
    override fun shouldAnimateCheckboxAnimation(key: String?) =
        snippetInteractionProvider.shouldAnimateCheckboxAnimation(key)

    /**
     * The tooltip interaction callback is nullable and is passed through to the provider.
     */
    override fun showToolTip(
        pageId: String?,
        tipsContainer: View?,
        tooltipDataContainer: ZTooltipDataContainer,
        onTooltipEvent: ZTooltipView.TooltipInteraction?
    ) = snippetInteractionProvider.showToolTip(
            pageId,
            tipsContainer,
            tooltipDataContainer,
            onTooltipEvent
    )

    /**
     * Same as showToolTip, but with no interaction callback.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        pageId: String?,
        tipsContainer: View?,
        tooltipDataContainer: ZTooltipDataContainer
    ) = snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(
            pageId,
            tipsContainer,
            tooltipDataContainer
    )

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onResetTipButtonClicked(tipsData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(tipsData)
    }

    /**
     * Both the click action and the hover action are forwarded with the card data.
     */
    override fun onRestaurantClick(resData: ZResCardBaseData?, clickAction: ActionItemData?, hoverAction: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(resData, clickAction, hoverAction)
    }

    /**
     * This goes to the provider; the overlay's own retry goes through overlayData.legacyData
     * instead.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onRiderTipAmountClicked(clickAction: ActionItemData?, tipPill: ZTipPillViewData?) {
        snippetInteractionProvider.onRiderTipAmountClicked(clickAction, tipPill)
    }

    override fun onRightActionClicked(data: SectionHeaderVR.Data?) {
        snippetInteractionProvider.onRightActionClicked(data)
    }

    override fun onRightButtonClicked(button: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(button)
    }

    override fun onRightButtonInteracted(button: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(button)
    }

    /**
     * The parent view is passed, so the provider knows where the tapped icon sits.
     */
    override fun onRightIconClicked(parent: View, text: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onRightIconClicked(parent, text)
    }

    override fun onRightItemClicked(clickAction: ActionItemData?, data: CrystalSnippetDataType1?) {
        snippetInteractionProvider.onRightItemClicked(clickAction, data)
    }

    override fun onRightTextTapped(clickAction: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(clickAction)
    }

    override fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, type: ZSavingSnippetDataType1?) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, type)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(clickAction)
    }

    /**
     * The ApiCallCallback is passed through to the provider untouched.
     */
    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        apiCallCallback: ApiCallCallback?
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, apiCallCallback)
    }

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onSingleImageClicked(item: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(item)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(data)
    }

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(clickAction)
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

    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(action, data)
    }

    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(action, data)
    }

    override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(clickAction)
    }

    /**
     * The callback is handed on, so the provider decides if and when it runs and with which
     * Boolean.
     */
    override fun onSnippetType37ToggleButtonClicked(toggleData: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(toggleData, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, type48: ImageTextSnippetDataType48?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, type48)
    }

    override fun onSnippetViewClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetViewClicked(clickAction)
    }

    override fun onStaggeredRvSnippetType1itemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(clickAction)
    }

    /**
     * A provider start hook is passed on; this view model keeps no started state of its own.
     */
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

    override fun onSubtitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleButtonClicked(clickAction)
    }

    override fun onSubtitleIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(clickAction)
    }

    override fun onSuffixButtonClicked(suffixButton: TextData?) {
        snippetInteractionProvider.onSuffixButtonClicked(suffixButton);
    }

    override fun onSwitchClicked(view: View, clickAction: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, clickAction)
    }

    override fun onTab8ScrollStateChanged(data: BaseTabSnippet?, scrollState: RecyclerViewScrollData?) {
        snippetInteractionProvider.onTab8ScrollStateChanged(data, scrollState)
    }

    override fun onTabLayoutScrolled(offset: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(offset)
    }

    /**
     * The position is nullable and is passed on as received.
     */
    override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, clickData: BaseTabSnippetItem?, position: Int?) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, clickData, position)
    }

    override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, clickData: BaseTabSnippetItem?) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, clickData)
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

    override fun onTextButtonType3ButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(clickAction)
    }

    override fun onTextButtonType3Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(clickAction)
    }

    /**
     * Text changes are passed on without being stored here.
     */
    override fun onTextChanged(text: String?) {
        snippetInteractionProvider.onTextChanged(text)
    }

    override fun onTextClicked(parent: View, text: ZTextViewItemRendererData?) {
        snippetInteractionProvider.onTextClicked(parent, text)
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

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButton2Clicked(data)
    }

    override fun onTextSnippetType15BottomButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(clickAction)
    }

    override fun onTextSnippetType15TitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(clickAction)
    }

    /**
     * The tooltip text travels with the click action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(clickAction: ActionItemData?, tooltipText: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(clickAction, tooltipText)
    }

    override fun onTextSnippetType16Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(clickAction)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(clickAction)
    }

    override fun onTextSnippetType21RightIconClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(clickAction)
    }

    override fun onTextSnippetType22Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(clickAction)
    }

    override fun onTextSnippetType2Clicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(clickAction)
    }

    override fun onTextSnippetType3Click(clickAction: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(clickAction)
    }

    /**
     * The ApiCallCallback is passed through to the provider untouched.
     */
    override fun onTextSnippetType3RightIconClick(clickAction: ActionItemData?, apiCallCallback: ApiCallCallback?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(clickAction, apiCallCallback)
    }

    override fun onTextSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(clickAction)
    }

    /**
     * The current rating is passed on as a plain Int with no range check.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, currentRating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(item, currentRating)
    }

    /**
     * The root view and text box view are passed with the focus flag.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, textHasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, textHasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(clickAction: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(clickAction)
    }

    override fun onTicketSnippetType11Clicked(clickAction: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(clickAction)
    }

    override fun onTicketSnippetType12Clicked(clickAction: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(clickAction)
    }

    override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(clickAction)
    }

    override fun onTicketSnippetType3Click(clickAction: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(clickAction)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(clickAction)
    }

    override fun onTicketSnippetType5Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(clickAction)
    }

    override fun onTimerStart(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTimerStart(clickAction)
    }

    override fun onTitleButtonClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onTitleButtonClicked(clickAction)
    }

    override fun onViewAvailabilityClicked(data: ActionItemData?) {
        snippetInteractionProvider.onViewAvailabilityClicked(data)
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        snippetInteractionProvider.onVisibilityChanged(isVisible)
    }

    override fun onWebViewError(errorType: String?) {
        snippetInteractionProvider.onWebViewError(errorType)
    }

    /**
     * The extra data is typed Any?, so the provider must check its type itself.
     */
    override fun onWebViewListener(interactionType: String?, extraData: Any?) {
        snippetInteractionProvider.onWebViewListener(interactionType, extraData)
    }

    /**
     * An API action has started: the page is locked and the bottom button shows its loader. Values
     * are set directly, so this must be called on the main thread.
     */
    override fun onStarted() {
        disableTouchOnPage.value = true
        showBottomButtonLoader.value = true
    }

    /**
     * Clears the touch lock and both loaders, then reports the selection. It sets values directly,
     * so it must run on the main thread; the success post that follows is posted, though.
     */
    override fun onSuccess(successData: ApiCallActionResponse?) {
        showBottomButtonLoader.value = false
        disableTouchOnPage.value = false
        showRefreshProgress.value = false
        // Only a non-empty successData is reported. For example, null or "" clears the loaders but
        // leaves onMoneySelectionSuccess unchanged.
        if (!successData?.successData.isNullOrEmpty()) {
            onMoneySelectionSuccess.postValue(successData?.successData)
        }
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * The slot-selection event is passed on with no arguments.
     */
    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    /**
     * Player callback with no handling in this view model.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }
}
