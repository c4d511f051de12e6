/*
 * Declares the contract for a view model behind a filters bottom sheet, extending
 * V2FiltersBottomSheetViewModel. State goes out through LiveData fields such as section rows, key
 * sets, tab maps, scroll targets and one-off update events. User actions come in through handler
 * methods, mostly one or more per snippet type, each handed the tapped item's data. Media3 player
 * listener callbacks get empty default bodies, while every other member is declared without a
 * body, so an implementing class must supply each one. Five members are new at this level and
 * cannot be reached through the parent type.
 */
package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.AudioAttributes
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
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView

import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterfaceData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.VideoPlaybackData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.accordion.type10.AccordionSnippetDataType10ExpandedContainerItemData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type17.AccordionSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calendar.type1.CalendarSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.catalogueRecommendation.type1.ZCatalogueRecommendationSnippetType1
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippetHost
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
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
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
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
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
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference
import java.util.Date
import com.zomato.ui.atomiclib.data.filters.base.FilterShimmerPayload
import com.zomato.android.zcommons.v2_filters.data.V2FilterUpdateSectionItemData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider

/**
 * Extends V2FiltersBottomSheetViewModel, so any object of this type can be passed where the parent
 * is expected. Members marked override but left without a body become abstract again for
 * implementers of this interface, even where the parent gave them a body. Adding an inherited
 * member here without a body therefore forces every implementing class to implement it before the
 * project compiles.
 */
interface V3FiltersBottomSheetViewModel : V2FiltersBottomSheetViewModel {

    /**
     * Media3 player listener callbacks with empty bodies, so an implementing view model compiles
     * without handling any playback event. If an implementer is registered as a listener on a
     * player, each event in this block is dropped unless the class overrides that callback.
     * Putting logic into one of these bodies would apply it to every implementer at once.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { }
    /**
     * The session id arrives as a plain Int and the attributes callback above gets an
     * AudioAttributes object; both are ignored by default.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) { }
    /**
     * Player.Commands is the set of commands the player reports as available; the default body
     * discards it, so nothing here reacts to commands being added or removed.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }
    /**
     * CueGroup form of the subtitle callback. The deprecated List<Cue> form further down is a
     * separate overload and is also empty, so an override that renders cues should handle only one
     * form, to avoid drawing the same cues twice if both are delivered.
     */
    override fun onCues(cue: CueGroup) { }
    /**
     * Device info and device volume come through separate callbacks; the volume one on the next
     * line gets an Int level and a muted flag together.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }
    /**
     * Receives the player itself plus the batch of events, unlike the single-value callbacks
     * around it, so an override could read any current player state in one place; the default does
     * nothing.
     */
    override fun onEvents(player: Player, events: Player.Events) { }
    /**
     * onIsLoadingChanged and the deprecated onLoadingChanged below both take a loading flag. Both
     * are empty, so neither reports loading, and an override of only one leaves the other silent.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) { }
    /**
     * Playing state as a Boolean. It is separate from onPlaybackStateChanged and
     * onPlayWhenReadyChanged, which are also empty, so tracking playback needs an override of
     * whichever callback the implementer relies on.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) { }
    /**
     * Deprecated in the Java listener; repeating the annotation on the override keeps the
     * deprecation warning for callers of this member. The flag it carries is the same kind that
     * onIsLoadingChanged above takes.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) { }
    /**
     * The maximum seek-to-previous position arrives as a Long named in milliseconds and is ignored
     * by default.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) { }
    /**
     * The MediaItem is nullable, so an override must cope with a transition that carries no item;
     * the reason is an Int code from the player.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }
    /**
     * Media metadata and raw Metadata arrive through separate callbacks, and playlist metadata
     * further down uses the same MediaMetadata type as this one.
     */
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }
    override fun onMetadata(metadata: Metadata) { }
    /**
     * playWhenReady comes with an Int reason; the deprecated onPlayerStateChanged below combines
     * this flag with the playback state in one call.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }
    /**
     * Single-Int playback state callback from the player listener, with an empty default. It
     * shares its name with the six-argument onPlaybackStateChanged further down, which is
     * abstract; the two are separate overloads told apart by their parameters.
     */
    override fun onPlaybackStateChanged(playbackState: Int) { }
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }
    /**
     * onPlayerError always carries a PlaybackException, while onPlayerErrorChanged on the next
     * line takes a nullable one, so an override of the second has to handle null.
     */
    override fun onPlayerError(error: PlaybackException) { }
    override fun onPlayerErrorChanged(error: PlaybackException?) { }
    /**
     * Deprecated callback carrying playWhenReady and the playback state together, the two values
     * that onPlayWhenReadyChanged and onPlaybackStateChanged take separately; all three are empty
     * here.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) { }
    /**
     * Deprecated reason-only form of the discontinuity callback; the three-argument overload below
     * also receives the old and new positions.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) { }
    /**
     * Takes no arguments, so an override learns only that a first frame was rendered, not which
     * item or surface.
     */
    override fun onRenderedFirstFrame() { }
    /**
     * Repeat mode arrives as an Int code and shuffle mode on a later line as a Boolean; neither
     * changes anything by default.
     */
    override fun onRepeatModeChanged(repeatMode: Int) { }
    /**
     * Seek back and forward increments arrive as Long values named in milliseconds; both defaults
     * ignore them.
     */
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) { }
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) { }
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }
    /**
     * Skip-silence state is a Boolean, ignored unless an implementer overrides it.
     */
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }
    /**
     * Surface width and height arrive as two Ints; onVideoSizeChanged below gets a VideoSize
     * instead, and each can be handled without the other.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) { }
    /**
     * Timeline changes carry the new Timeline and an Int reason; an empty body means timeline
     * updates have no effect on the sheet.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) { }
    /**
     * Track selection parameters and the Tracks on the next line come through separate callbacks,
     * so reacting to one does not cover the other.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { }
    override fun onTracksChanged(tracks: Tracks) { }
    override fun onVideoSizeChanged(videoSize: VideoSize) { }
    /**
     * Player volume as a Float, distinct from onDeviceVolumeChanged, which gets an Int volume plus
     * a muted flag; overriding one does not cover the other.
     */
    override fun onVolumeChanged(volume: Float) { }

    /**
     * Deprecated List<Cue> form kept beside the CueGroup form near the top of the block; both are
     * no-ops.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) { }

    /**
     * Non-deprecated discontinuity form with the old and new Player.PositionInfo and an Int
     * reason; of the two discontinuity overloads, only this one gives positions.
     */
    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { }

    /**
     * Every member from here to the end is declared without a body, so each is abstract for
     * implementers even if the parent interface gave it one. This member and the next keep their
     * names exactly as written, including the leading capital O.
     */
    override fun OnImageTextSnippet13RightIconClicked(action: ActionItemData?)
    /**
     * Unlike most handlers, the data parameter is non-null, so callers must already hold an
     * ImageTextSnippetDataType13 before calling.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)
    /**
     * Takes only a flag; no field of this interface shows the refresh state it sets, so that
     * effect lives entirely in the implementer.
     */
    override fun blockRefresh(isBlocking: Boolean)
    /**
     * Paired with fetchOptionsData below. Fetch takes the dropdown host, the dropdown item and an
     * optional search text, all nullable, while cancel takes only an ApiCallActionData?, so
     * whatever tracks the pending request is kept by the implementer.
     */
    override fun cancelFetchOptionsData(action: ApiCallActionData?)
    /**
     * Enables or disables the input type 4 bottom button through a single Boolean, with no data
     * naming which snippet it belongs to.
     */
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)
    /**
     * One of several members taking CrystalOfferSnippetData?, along with
     * onCrystalOfferSnippetButtonTapped, onCrystalOfferSnippetToggleStates,
     * onExpandCollapseTriggered and resetOfferPositionsOnCollapse. All of them take the offer as
     * nullable, so null must be tolerated throughout.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)
    override fun fetchOptionsData(dropdownResponseHost: DropdownSnippetHost?, item: ZDropdownLayoutData?, searchText: String?)
    /**
     * Both the action and its tracking data are nullable. fireDeeplink on the next line takes a
     * bare deeplink String?, so a caller holding only a deeplink need not wrap it in an
     * ActionItemData.
     */
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?)
    override fun fireDeeplink(deeplink: String?)
    /**
     * Holds a non-null String, yet getActiveShowMoreSectionIdValue returns String?, so callers of
     * the getter must handle null, for instance before any section has been set. The same getter
     * pattern appears for interactedSectionId below.
     */
    override val activeShowMoreSectionId: MutableLiveData<String>
    override fun getActiveShowMoreSectionIdValue(): String?
    override val appliedKeysLD: MutableLiveData<LinkedHashSet<String>>
    /**
     * Selected and unselected tab sections are posted as BaseTabSectionData?, so observers receive
     * null as a value too. The tab-item handlers further down pass item state and ids as loose
     * values rather than this object.
     */
    override val baseTabSectionSelectedLD: MutableLiveData<BaseTabSectionData?>
    override val baseTabSectionUnSelectedLD: MutableLiveData<BaseTabSectionData?>
    /**
     * defaultKeysLD, appliedKeysLD and initialKeysLD hold the same type, a LinkedHashSet<String>.
     * Duplicates are dropped and iteration follows first insertion, so adding keys "a", "b", "a"
     * yields the order a, b. Changing a set in place does not notify LiveData observers; only
     * setting or posting a new value does.
     */
    override val defaultKeysLD: MutableLiveData<LinkedHashSet<String>>
    /**
     * Maps a String id to its FilterObject.FilterItem. HashMap gives no iteration order, so
     * anything that needs a stable order has to sort, and a second put with the same id replaces
     * the first item.
     */
    override val filterIdToFilterItem: MutableLiveData<HashMap<String, FilterObject.FilterItem>>
    /**
     * The main list of rows for the sheet, as UniversalRvData. The list itself is nullable, so an
     * observer must treat null separately from an empty list. setFilterSectionList takes
     * FilterSection values, so whatever lands here must already be in row form.
     */
    override val filterSectionListLD: MutableLiveData<List<UniversalRvData>?>
    /**
     * headerLD is non-null typed while setupHeader accepts Header?, so an implementation has to
     * decide what a null header means before anything is set here.
     */
    override val headerLD: MutableLiveData<Header>
    /**
     * Same LinkedHashSet<String> type as the default and applied key sets, so keys can be moved
     * between the three without conversion.
     */
    override val initialKeysLD: MutableLiveData<LinkedHashSet<String>>
    /**
     * String? both in the LiveData and in setInteractedSectionId and getInteractedSectionIdValue,
     * so null is a valid stored value here and not only the unset state.
     */
    override val interactedSectionId: MutableLiveData<String?>
    override fun getInteractedSectionIdValue(): String?
    override val moveToScrollPosition: MutableLiveData<Int>
    /**
     * Carries the init model for the show-more view. It is nullable, and
     * setShowMorePageInitialData takes the same ShowMoreV2FiltersInitModel? type, so observers
     * must accept null.
     */
    override val openShowMoreV2FiltersLD: MutableLiveData<ShowMoreV2FiltersInitModel?>
    /**
     * Typed as LiveData rather than MutableLiveData like most fields here, so code holding this
     * interface can observe the overlay but cannot set it through this type.
     */
    override val overlayLD: LiveData<NitroOverlayData>
    /**
     * Values are Any?, so readers have to cast each entry. A key present with a null value differs
     * from a missing key: get returns null in both cases and only containsKey tells them apart.
     */
    override val postFiltersMap: MutableLiveData<HashMap<String, Any?>>
    /**
     * String-to-String map with one value per key; putting a key again replaces its value, and
     * iteration order is not defined.
     */
    override val postKeyToId: MutableLiveData<HashMap<String, String>>
    /**
     * Holds a PreviousState. As with any LiveData, reading value before anything is set gives null
     * even though the type parameter is non-null.
     */
    override val previousStateLD: MutableLiveData<PreviousState>
    /**
     * Returns the action to use for a V2Type72 snippet, or null.
     * triggerClickActionOnPermissionGrantedForV2Type72 near the end takes an action and a snippet
     * reference id, so the two members together let an action be passed along with the id of its
     * snippet.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData?
    override val scrollPosition: MutableLiveData<Int>
    /**
     * Same shape as tabSectionToFilterMapLD but for the show-more view: an outer String key, an
     * inner Int key, then a row list. With a value like {"s": {0: [r1, r2]}}, map["s"]?.get(0)
     * returns [r1, r2], and a missing key at either level gives null.
     */
    override val showMoreTabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>
    /**
     * This field and universalListUpdateEvent both carry UpdateTabItemChildDataProvider, one for
     * the show-more list and one for the main list, so the same update object can be posted to
     * either.
     */
    override val showMoreUniversalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider>
    /**
     * Rows for the show-more view, nullable like filterSectionListLD, so the same
     * null-versus-empty distinction applies.
     */
    override val showMoreV2FiltersListLD: MutableLiveData<List<UniversalRvData>?>
    /**
     * Toast text as String?. It is a SingleLiveEvent rather than a MutableLiveData, so its
     * delivery behaviour is defined by that class, not by plain LiveData.
     */
    override val showToastLD: SingleLiveEvent<String?>
    /**
     * Declared without override, so it is new at this level and unreachable through a
     * V2FiltersBottomSheetViewModel reference. The list is non-null, unlike filterSectionListLD,
     * so an empty panel is posted as an empty list rather than null.
     */
    val sidePanelListLD: MutableLiveData<List<UniversalRvData>>
    /**
     * Also new here and not visible through the parent type. Holds the id of a section to scroll
     * to as String?, so observers receive null as a value and must handle it before scrolling.
     */
    val smoothScrollToSection: MutableLiveData<String?>
    /**
     * Two-level lookup from a String key, then an Int key, to a list of rows; the show-more
     * variant has the same shape. Replacing an inner map or list in place does not notify
     * observers, which only see a new value set or posted on the LiveData.
     */
    override val tabSectionToFilterMapLD: MutableLiveData<HashMap<String, HashMap<Int, List<UniversalRvData>>>>
    /**
     * Maps a String key to a Pair of an Int and an optional HeaderItem list. first holds the Int
     * and second the list, which may be null, so a value such as Pair(2, null) is valid.
     */
    override val tabSelectionMapLD: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>?>>>
    /**
     * Nullable Long, so callers need a fallback interval for when none is given.
     */
    override fun getThrottledClickInterval(): Long?
    override val universalListUpdateEvent: MutableLiveData<UpdateTabItemChildDataProvider>
    /**
     * Carries an UpdateHeaderAndFooterState as one value, so header and footer changes arrive
     * together in a single emission.
     */
    override val updateHeaderAndFooterStateLD: MutableLiveData<UpdateHeaderAndFooterState>
    /**
     * Typed Any?, so an observer must check the runtime type before using the payload.
     * shouldUpdateItem further down pairs a new UniversalRvData with a non-null Any payload and
     * answers with a Boolean.
     */
    override val updateItemEvent: MutableLiveData<Any?>
    /**
     * Carries a non-null V2FilterUpdateSectionItemData per emission, unlike updateShimmerItemEvent
     * on the next line, whose FilterShimmerPayload? may be null.
     */
    override val updateSectionItemsEvent: MutableLiveData<V2FilterUpdateSectionItemData>
    override val updateShimmerItemEvent: MutableLiveData<FilterShimmerPayload?>
    /**
     * The show-more counterpart of updateItemEvent, with the same Any? payload type and the same
     * need for a runtime type check.
     */
    override val updateShowMoreItemEvent: MutableLiveData<Any?>
    /**
     * The init model is non-null typed and arrives as one V2FiltersBottomSheetInitModel value.
     */
    override val v2FiltersInitModelLD: MutableLiveData<V2FiltersBottomSheetInitModel>
    /**
     * Accordion handlers: types 15, 3, 5 and 7 each take their own data class, all nullable, and
     * type 15 also has this right-button handler that receives its data and an ActionItemData?
     * together.
     */
    override fun handleAccordionSnippetType15RightButtonTap(accordionSnippetType15Data: AccordionSnippetDataType15?, action: ActionItemData?)
    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)
    /**
     * handleButtonClickInteraction and handleClickAction on the next line both take a non-null
     * ActionItemData, unlike most handlers here, so callers must resolve the action before
     * calling.
     */
    override fun handleButtonClickInteraction(item: ActionItemData)
    override fun handleClickAction(item: ActionItemData)
    /**
     * The broadest click entry point. Besides the action it accepts the click handler type, API
     * and action callbacks, click tracking data and a View, every one nullable, so an
     * implementation cannot assume any of them is present.
     */
    override fun handleClickActionEvent(item: ActionItemData?, actionType: SnippetClickHandlerData?, apiCallCallBack: ApiCallCallback?, actionCallBack: ActionClickCallback?, data: ClickTrackingData?, postBody: View?)
    /**
     * Dropdown clicks pass only an ActionItemData?, while fetchOptionsData above receives the
     * dropdown host and item themselves.
     */
    override fun handleDropdownClick(action: ActionItemData?)
    /**
     * handleFormField and handleKeyboardBackPressed both take a non-null FormFieldData.
     */
    override fun handleFormField(data: FormFieldData)
    override fun handleImageTextType14V2Clickaction(action: ActionItemData?)
    /**
     * Input-type click and bottom-button handlers take an ApiCallCallback? along with the action;
     * the OTP bottom-button handlers below follow the same pattern.
     */
    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    override fun handleInputTypeClickAction(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    override fun handleKeyboardBackPressed(data: FormFieldData)
    override fun handleMastHeadClickAction(action: ActionItemData?, data: UniversalRvData?)
    override fun handleMastHeadScratchCardClickEvent(action: ActionItemData?, data: MastHeadScratchCardDataType1?)
    override fun handleMultilineTextSnippetType4ClickAction(action: ActionItemData?)
    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    override fun handleOtpTypeBottomButton2ClickAction(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    /**
     * OTP text changes bring seven values: action, callback, pill text, an Int pill position, two
     * state maps and a BaseTrackingData named text. All but the position are nullable; the button
     * map has Any values while the edit-text map has String values.
     */
    override fun handleOtpTypeTextChange(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?, pill: String?, pillPosition: Int, btnStateTypeToStateIdMap: Map<String, Any>?, text: BaseTrackingData?, editTextStateTypeToStateIdMap: Map<String, String>?)
    /**
     * Takes ZRadioButton7Data?, the same type as onRadioButtonSnippet7SelectedChanged further
     * down.
     */
    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)
    override fun handleResCardType3ClickActions(action: ActionItemData?)
    /**
     * Scroll tracking receives a TrackingSource? and a SwipeDirection? from the view pager
     * package; both may be null.
     */
    override fun handleScrollEventTracking(source: TrackingSource?, direction: SwipeDirection?)
    /**
     * Selection config arrives as V2ImageTextSnippetType67Data?, the same type
     * onV2ImageTextSnippetType67PageSelected receives further down.
     */
    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?)
    /**
     * Two overloads share this name, one for MastHeadVideoSnippetDataType1? and one for
     * ResTopHeaderData?. Passing a bare null as the second argument can be ambiguous between them,
     * so callers pass a typed value.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, baseVideoData: MastHeadVideoSnippetDataType1?)
    override fun handleSoundStateChanged(isSoundOn: Boolean, data: ResTopHeaderData?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    /**
     * V2 types 69 and 77 report interactions through one call each with nullable data; type 69
     * also has separate stepper and viewed handlers further down.
     */
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)
    override fun handleV341PillsClickAction(action: ActionItemData?)
    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?)
    /**
     * videoSeconds is a non-null Int while extraData is Long?, so a caller with no extra data
     * passes null.
     */
    override fun handleVideoDurationTracking(source: TrackingSource?, videoSeconds: Int, extraData: Long?)
    override fun handleZV2ImageTextSnippetType27ViewClick(action: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    /**
     * Takes no parameters and answers with a plain Boolean, so whatever it compares is held inside
     * the implementer.
     */
    override fun hasFilterSelectionChanged(): Boolean
    /**
     * Four has-shown queries start here, each with a matching setter taking a Boolean near the end
     * of the interface. The interface gives no storage, so each implementer keeps these flags
     * itself.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    override fun haveShownSaveTipCheckboxAnimation(): Boolean
    /**
     * Takes and returns nothing, so the count it changes lives only inside the implementer and no
     * member here exposes it.
     */
    override fun incrementMediaRequestCount()
    /**
     * Interactive snippet type 1 has eight members here: animation end, a button click with a
     * state id and a direction flag, head and tail radio taps, and four updates for
     * animation-played, button state, fallback and pause. Each update call takes one value, so the
     * implementer holds that snippet's state between calls.
     */
    override fun interactiveSnippetType1AnimationEnd(action: ActionItemData?)
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, stateId: String?, isButtonForward: Boolean)
    override fun interactiveSnippetType1HeadRadioButtonClick()
    override fun interactiveSnippetType1TailRadioButtonClick()
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(hasAnimationPlayed: Boolean)
    override fun interactiveSnippetType1UpdateButtonState(buttonState: String)
    override fun interactiveSnippetType1UpdateFallback(isInFallBackState: Boolean)
    override fun interactiveSnippetType1UpdatePauseState(isPauseState: Boolean)
    /**
     * Queries for radio button snippets 3 and 4; each receives the proposed new selected value and
     * returns a Boolean for it.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelectedNew: Boolean): Boolean
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newSelectedValue: Boolean): Boolean
    /**
     * Takes a non-null Exception and returns nothing, so callers cannot learn what was logged.
     */
    override fun logAndPrintException(e: Exception)
    /**
     * Accordion 8 handlers: three take an ActionItemData? and the expand-collapse one takes a
     * Boolean? isExpand, so a null state has to be handled.
     */
    override fun onAccordion8BottomButtonClicked(item: ActionItemData?)
    override fun onAccordion8ExpandCollapseButtonClicked(isExpand: Boolean?)
    override fun onAccordion8RightButtonClicked(item: ActionItemData?)
    override fun onAccordion8TitleButtonClicked(item: ActionItemData?)
    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?)
    /**
     * Accordion type 17 button clicks pass ButtonData? while its right icon passes
     * ActionItemData?, and its container click further down passes the whole
     * AccordionSnippetDataType17?.
     */
    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)
    override fun onAccordionSnippetType17RightIconClick(action: ActionItemData?)
    /**
     * Takes a non-null AccordionSnippetDataType1, unlike the other accordion handlers, which
     * accept null.
     */
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1)
    override fun onActionItem1Clicked(action: ActionItemData?)
    override fun onActionItem2Clicked(action: ActionItemData?)
    /**
     * The swipe flag sets a swiped action apart from a tap for the same non-null ActionItemData.
     */
    override fun onActionItemClicked(actionItem: ActionItemData, isSwipedAction: Boolean)
    override fun onActionSnippetType3ButtonClick(action: ActionItemData?)
    override fun onAddRatingSnippetType2BottomButtonClicked(actionItem: ActionItemData)
    /**
     * Rating is Int? in both rating-changed handlers, so callers may pass null; the type 1 variant
     * also carries a postBody String?.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionItem: ActionItemData?, rating: Int?, postBody: String?)
    override fun onAddRattingSnippetType2RatingChanged(actionItem: ActionItemData?, rating: Int?)
    /**
     * Takes the section id as String?, the same type interactedSectionId holds.
     */
    override fun onAnimationComplete(sectionId: String?)
    /**
     * onApplyClicked, onClearClicked and onBackButtonClicked take no arguments, so they act only
     * on state the implementer already holds.
     */
    override fun onApplyClicked()
    /**
     * Promo apply takes a non-null PromoApplyData, as do onKnowMoreClicked and resolveClickAction,
     * while onPromoCodeTapped accepts it as nullable.
     */
    override fun onApplyPromoClicked(promoApplyData: PromoApplyData)
    /**
     * Takes the voice-over flag plus InstructionsV4Data?, an event and a tag as String?, and an
     * ApiCallCallback?; the enable flag is the only non-null argument.
     */
    override fun onAudioInstructionUpdated(shouldEnableVoiceOver: Boolean, actionData: InstructionsV4Data?, event: String?, tag: String?, instructionsCallback: ApiCallCallback?)
    override fun onAudioPillCancelled(action: ActionItemData?)
    /**
     * Audio pill taps pass LocationAudioData?, while cancelling passes only an ActionItemData?.
     */
    override fun onAudioPillClick(data: LocationAudioData?)
    override fun onBGActionButtonClicked(action: ActionItemData?)
    override fun onBackButtonClicked()
    /**
     * The main-sheet tab handler takes state, item id, section id and group id, all nullable. The
     * show-more variants near the end take fewer ids, so section and group context is only
     * available here.
     */
    override fun onBaseTabSnippetItemClicked(itemState: String?, itemId: Int?, sectionId: Int?, groupId: Int?)
    override fun onBaseTabSnippetItemUnSelected(itemState: String?, itemId: Int?, sectionId: Int?)
    /**
     * Both billboard handlers give the page position as a non-null Int plus nullable
     * ZViewPagerV2Data.
     */
    override fun onBillBoardType1Clicked(pos: Int, data: ZViewPagerV2Data?)
    override fun onBillBoardType1PageSelected(pos: Int, data: ZViewPagerV2Data?)
    override fun onBottomButtonClickHandled(action: ActionItemData?)
    /**
     * Five onBottomButtonClicked overloads follow, told apart by parameter types:
     * CrystalSnippetDataType1, V2ImageTextSnippetDataType10?, DeliveryInstructionsV2Data? with tag
     * and callback, SectionHeaderVR.Data?, and a three-value form. A bare null as the single
     * argument can be ambiguous between the two nullable one-parameter forms.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, tag: String?, deliveryInstructionsCallback: ApiCallCallback?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)
    override fun onBottomButtonClicked(type: Int?, actionSubmitted: String?, actionItem: ActionItemData?)
    override fun onBottomContainerButtonClicked(action: ActionItemData?)
    override fun onBottomRightButtonClicked(action: ActionItemData?)
    /**
     * Two onButtonClicked overloads: one with only an ActionItemData?, one adding
     * TimerSnippetDataType2?.
     */
    override fun onButtonClicked(buttonData: ActionItemData?)
    override fun onButtonClicked(actionItem: ActionItemData?, data: TimerSnippetDataType2?)
    /**
     * Receives a tab count as Int; no field here exposes it, so any use is internal to the
     * implementer.
     */
    override fun onButtonShimmerAnimationPlayed(tabsCount: Int)
    /**
     * Catalogue recommendation type 1 handlers. onCRType1IsMaxItemsCountReached returns Boolean?,
     * so callers need a rule for null as well as for true and false.
     */
    override fun onCRType1ButtonClicked(data: ZCatalogueRecommendationSnippetType1?)
    override fun onCRType1IsMaxItemsCountReached(): Boolean?
    override fun onCRType1MaxCountReached(data: ZCatalogueRecommendationSnippetType1?)
    /**
     * Decrement, increment and increment-failed are separate calls, so a refused increment arrives
     * as its own event rather than as an increment.
     */
    override fun onCRType1StepperDecrementClicked(data: ZCatalogueRecommendationSnippetType1?)
    override fun onCRType1StepperIncrementClicked(data: ZCatalogueRecommendationSnippetType1?)
    override fun onCRType1StepperIncrementFailedClicked(data: ZCatalogueRecommendationSnippetType1?)
    override fun onCRType1Viewed(data: ZCatalogueRecommendationSnippetType1?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    /**
     * Campaign tab animation spans three members: this completion callback,
     * shouldAnimateCampaignTab, which answers for a nullable tab, and
     * updateCampaignTabLottieCount, which takes a nullable position.
     */
    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?)
    /**
     * Carousel gallery handlers mix ZCarouselGalleryRvData for the whole gallery with
     * ZCarouselGalleryRvDataItem for one item; only onCarouselGalleryItemClicked takes a non-null
     * value.
     */
    override fun onCarouselBottomRightTagClicked(action: ActionItemData?, data: ZCarouselGalleryRvData?, source: TrackingSource?)
    override fun onCarouselCloseIconClicked(action: ActionItemData?, data: ZCarouselGalleryRvData?)
    override fun onCarouselGalleryItemActionButtonClicked(actionItem: ActionItemData?, item: UniversalRvData?)
    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem)
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun onCarouselItemButtonClicked(actionItem: ActionItemData?)
    /**
     * Touch on the carousel carries no data, so the implementer cannot tell which carousel was
     * touched from this call alone.
     */
    override fun onCarouselTouch()
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItem: ActionItemData?)
    /**
     * Cart item snippet type 1 handlers each take one ActionItemData?, one per control: button,
     * snippet, horizontal image, and the two stepper directions.
     */
    override fun onCartItemSnippetType1ButtonClicked(button: ActionItemData?)
    override fun onCartItemSnippetType1Clicked(data: ActionItemData?)
    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?)
    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?)
    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?)
    override fun onChangePaymentClicked(action: ActionItemData?)
    /**
     * The checked state is a non-null Boolean while the checkbox data may be null.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?)
    override fun onCheckboxClick(deliveryInstructionsV2Data: DeliveryInstructionsV2Data?)
    /**
     * Two overloads: one for DeliveryInstructionsV2Data? with a delivery callback, the other for
     * InstructionsV4Data? with an instructions callback; the checkbox data and tag types match.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, imageTextCheckBox3Data: ImageTextCheckBox3Data?, tag: String?, deliveryInstructionsCallback: ApiCallCallback?)
    override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, imageTextCheckBox3Data: ImageTextCheckBox3Data?, tag: String?, instructionsCallback: ApiCallCallback?)
    override fun onCheckboxStateChanged(actionData: ActionItemData?)
    override fun onCheckoutClicked(action: ActionItemData?)
    override fun onClearClicked()
    override fun onClickActionTriggered(action: ActionItemData?)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)
    /**
     * onCollectionsInteracted and onFavInteracted take an untyped Any? and an Int id. The V3 video
     * type 45 variants near the end share that signature, so the implementer must check the
     * runtime type of data.
     */
    override fun onCollectionsInteracted(data: Any?, id: Int)
    override fun onComplete()
    override fun onCopyTapped(data: ZShareSnippetDataType1?)
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?)
    override fun onCrystalHeaderBannerRightIconClicked(action: ActionItemData?)
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(action: ActionItemData?)
    override fun onCrystalHeaderBannerSnippetType1Clicked(action: ActionItemData?)
    /**
     * The action is non-null here while the offer data is nullable, the reverse of most handlers.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, action: ActionItemData)
    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    /**
     * Two rating handlers for crystal snippet 1: the star bar one takes a
     * PostOrderReviewActionData?, the rating view one a plain ActionItemData?. Both receive the
     * rating as a non-null Int.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(providedCrystalSnippet1ActionData: PostOrderReviewActionData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)
    override fun onCrystalSnippet1RatingViewClicked(it: ActionItemData?, crystalSnippetDataType1: CrystalSnippetDataType1?, rating: Int)
    override fun onCrystalSnippet1RightIconClicked(action: ActionItemData?)
    override fun onCrystalSnippetType10ImageClicked(action: ActionItemData?)
    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)
    override fun onCrystalSnippetType5Clicked(action: ActionItemData?)
    /**
     * Expansion is Boolean?, so an implementer must treat null as a third state or map it to one
     * of the other two.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)
    /**
     * Image expansion requires a non-null action, while the neighbouring crystal type 5 handlers
     * accept a nullable one.
     */
    override fun onCrystalSnippetType5ImageExpanded(action: ActionItemData)
    override fun onCrystalSnippetType5TitleClicked(action: ActionItemData?)
    override fun onCrystalSnippetType6BottomButtonClicked(action: ActionItemData?)
    override fun onCrystalSnippetType6BottomContainerClicked(action: ActionItemData?)
    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)
    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItem: ActionItemData?)
    override fun onCrystalSnippetType6RightItemClicked(action: ActionItemData?, data: CrystalSnippetDataType6?)
    override fun onCrystalSnippetType6StoryImageClicked(action: ActionItemData?)
    override fun onCrystalSnippetType9ButtonClicked(action: ActionItemData?)
    override fun onCrystalSnippetType9Clicked(action: ActionItemData?)
    override fun onCrystalSnippetType9RatingClicked(rating: Int, action: ActionItemData?)
    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?)
    override fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?)
    override fun onCrystalSnippetV2Type2RightIconClick(action: ActionItemData?)
    override fun onCrystalVideoSnippetType1Clicked(action: ActionItemData?)
    /**
     * Focus handlers for the custom tip card, one for the edit text and one for the tip amount,
     * each with the focus flag, the tip pill model and TipsSnippetDataType3?.
     */
    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, tipModel: ZTipPillViewData?, data: TipsSnippetDataType3?)
    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, tipModel: ZTipPillViewData?, data: TipsSnippetDataType3?)
    override fun onCustomIconViewClicked(action: ActionItemData?)
    /**
     * The negative button takes fullData as a non-null String, while the positive button takes it
     * as String? together with the selected date and pass-through data.
     */
    override fun onDateRangeNegativeButtonClicked(fullData: String)
    override fun onDateRangePositiveButtonClicked(selectedDate: String, fullData: String?, basePassThruData: String?)
    override fun onDetailPageAnimationCompleted()
    /**
     * Dropdown item clicks carry the form field type 2 data and the chosen action, both nullable.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, item: ActionItemData?)
    override fun onEditButtonClick(action: ActionItemData?)
    /**
     * End container clicks come with the HorizontalListProvider? of the list they belong to.
     */
    override fun onEndContainerClicked(action: ActionItemData?, provider: HorizontalListProvider?)
    /**
     * onErrorButtonClicked takes a non-null ButtonData, onErrorStateChanged a Boolean, and
     * onRetryClicked further down takes nothing.
     */
    override fun onErrorButtonClicked(button: ButtonData)
    override fun onErrorStateChanged(isErrorState: Boolean)
    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)
    override fun onExpandableFormSnippetType1RightButtonClicked(action: ActionItemData?)
    override fun onExpandableTextClicked(item: ZTextSnippetType6Data?)
    override fun onFavInteracted(data: Any?, id: Int)
    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, feedbackState: Int?)
    /**
     * Generic filter item click with a BaseFilterItem?, the base type from the filters package, so
     * any subtype can arrive through this single entry point.
     */
    override fun onFilterSnippetItemClicked(data: BaseFilterItem?)
    /**
     * Filter type 1 has click, radio box and right-button handlers; the radio box one also
     * receives a separate String? id.
     */
    override fun onFilterType1Clicked(data: FilterDataType1?)
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, id: String?)
    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)
    /**
     * Filter type 7 reports the checked state as a non-null Boolean with FilterDataType7?.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?)
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2)
    override fun onFocusChange(hasFocus: Boolean)
    override fun onFooterType3Clicked(action: ActionItemData?)
    /**
     * The typed text arrives as a non-null CharSequence, with the form data and a View? named it.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence, it: View?)
    override fun onFormFieldType2FocusClear(isFocused: Boolean)
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)
    /**
     * Form field type 2 interactions carry the field data, the action and an updated tabs list,
     * all nullable.
     */
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItem: ActionItemData?, updatedTabs: List<ActionItemData>?)
    /**
     * Form field type 2 textbox focus receives the View and TextBoxSnippet as non-null;
     * onTextboxEditTextFocusChange further down has the same three parameters.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(it: View, textBoxSnippet: TextBoxSnippet, hasFocus: Boolean)
    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?)
    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)
    /**
     * Both arguments are non-null, so the caller must have the video data and its PlaybackInfo
     * when going full screen.
     */
    override fun onFullScreenClicked(item: BaseVideoData, playbackInfo: PlaybackInfo)
    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)
    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?)
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?)
    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?)
    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(button: ButtonData?)
    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
    override fun onHeaderType2RightButtonClicked(item: SnippetHeaderType2Data?)
    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)
    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)
    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)
    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)
    override fun onHorizontalRVBottomTagClicked(action: ActionItemData?)
    override fun onHorizontalRVItemInteraction(id: String?, provider: HorizontalListProvider?)
    /**
     * The rail provider is non-null while the item View may be null.
     */
    override fun onHorizontalRailImpression(provider: HorizontalListProvider, itemView: View?)
    override fun onIconTextViewCliked(action: ActionItemData?)
    override fun onImageTextSnippet55BottomButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippet55RightButtonClicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)
    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)
    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer)
    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)
    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?)
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)
    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)
    override fun onImageTextType10BottomButtonClick(data: ImageTextSnippetDataType10?)
    override fun onImageTextType14V2Impression(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType14V2RightActionClick(data: V2ImageTextSnippetDataType14?)
    override fun onImageTextType15V2ActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2BottomActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType15V2RightActionClick(data: V2ImageTextSnippetDataType15?)
    override fun onImageTextType16Click(data: ImageTextSnippetDataType16)
    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)
    override fun onImageTextType18Click(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18Impression(data: ImageTextSnippetDataType18?)
    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)
    override fun onImageTextType1Click(data: ImageTextSnippetDataType1?)
    override fun onImageTextType1V2Click(data: V2ImageTextSnippetDataType1?)
    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)
    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)
    override fun onImageTextType22Click(data: ImageTextSnippetDataType22?)
    override fun onImageTextType22Impression(data: ImageTextSnippetDataType22?)
    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)
    override fun onImageTextType25Click(data: ImageTextSnippetDataType25?)
    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?)
    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?)
    override fun onImageTextType2Click(data: ImageTextSnippetDataType2?)
    override fun onImageTextType2V2Click(data: V2ImageTextSnippetDataType2?)
    override fun onImageTextType30Click(data: ImageTextSnippetDataType30?)
    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)
    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?)
    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)
    override fun onImageTextType33ButtonClick(data: ActionItemData?)
    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)
    override fun onImageTextType3Click(data: ImageTextSnippetDataType3?)
    override fun onImageTextType3V2Click(data: V2ImageTextSnippetDataType3?)
    override fun onImageTextType41Click(data: ImageTextSnippetDataType41?)
    override fun onImageTextType42Click(data: ImageTextSnippetDataType42?)
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, imageTextSnippetDataType43: ImageTextSnippetDataType43?)
    override fun onImageTextType43Click(data: ActionItemData?, imageTextSnippetDataType43: ImageTextSnippetDataType43?)
    override fun onImageTextType4Click(data: ImageTextSnippetDataType4?)
    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)
    /**
     * The top view is passed as WeakReference<View>?. Both the reference and the View it holds can
     * be null, since get returns null once the view is collected, so the implementer must check
     * both before use.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, topView: WeakReference<View>?)
    override fun onImageTextType6Click(data: ImageTextSnippetDataType6?)
    override fun onImageTextType6V2Click(data: ZV2ImageTextSnippetDataType6?)
    override fun onImageTextType7Click(data: ImageTextSnippetDataType7?)
    override fun onImageTextType7V10ActionClick(data: V2ImageTextSnippetDataType10?)
    override fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    override fun onImageTextType8Click(data: ImageTextSnippetDataType8?)
    override fun onImageTextType9Click(data: ImageTextSnippetDataType9?)
    override fun onImageTextType9V2Click(data: V2ImageTextSnippetDataType9?)
    override fun onImageTimerSnippetType1Clicked(action: ActionItemData?)
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)
    override fun onImageVideoSnippetSnippetClick(data: ImageVideoPlayerSnippetData?)
    override fun onInfoRailType10TabChanged(item: InfoRailType10ItemData?)
    /**
     * trackingData is typed Map<String, List<UniversalRvData>>?, a map of row lists, unlike the
     * type 17 handler on the next line, which takes Map<String, Any>?.
     */
    override fun onInfoRailType16FilterItemClicked(action: ActionItemData?, trackingData: Map<String, List<UniversalRvData>>?)
    override fun onInfoRailType17ItemClicked(action: ActionItemData?, trackingData: Map<String, Any>?)
    override fun onInfoRailType3Clicked(action: ActionItemData?, source: TrackingSource?)
    override fun onInfoRailType4Clicked(action: ActionItemData)
    override fun onInfoRailType4RightIconClicked(action: ActionItemData?)
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)
    override fun onInfoRailType8ButtonClick(button: ButtonData?, extraInfo: String?)
    override fun onInfoRailType9ButtonClick(button: ButtonData?)
    override fun onInfoType7ButtonClicked(button: ButtonData?)
    override fun onInstructionParamsUpdated(text: String?)
    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)
    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)
    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)
    override fun onInteractiveSnippetType3DropdownClicked(action: ActionItemData?)
    override fun onInteractiveSnippetType4DropdownClicked(action: ActionItemData?)
    override fun onInteractiveSnippetType6ItemClicked(itemAction: ActionItemData?, data: InteractiveSnippetDataType6?)
    override fun onInteractiveSnippetType6ToggleClicked(toggleOnAction: ActionItemData?, data: InteractiveSnippetDataType6?)
    override fun onInteractiveType7PreferenceCheckBoxClicked(isChecked: Boolean, action: ActionItemData?, data: InteractiveSnippetDataType7?)
    override fun onInteractiveType7SliderPointSelected(position: Int, action: ActionItemData?, data: InteractiveSnippetDataType7?)
    override fun onInteractiveType7TriggerClickAction(actionData: ActionItemData, interactiveSnippetDataType7: InteractiveSnippetDataType7?)
    /**
     * Three onItemClicked overloads: RailItemsData?, non-null ZMultiScrollViewRvDataItem and
     * V3ImageTextSnippetDataType2?. A bare null argument can be ambiguous between the two nullable
     * ones.
     */
    override fun onItemClicked(data: RailItemsData?)
    override fun onItemClicked(data: ZMultiScrollViewRvDataItem)
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?)
    override fun onKnowMoreClicked(promoApplyData: PromoApplyData, promoData: UniversalRvData)
    override fun onLeftImageClicked(data: CrystalSnippetDataType1)
    override fun onLeftImageClicked(data: CrystalSnippetDataType2)
    /**
     * Two overloads, for ActionDataProvider? and V2ImageTextSnippetDataType69?; with a typed
     * argument Kotlin picks the overload by static type.
     */
    override fun onMaxQuantityAdded(data: ActionDataProvider?)
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)
    override fun onMediaHeaderWithUIConfigIconClicked(action: ActionItemData?, postBody: String?)
    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?)
    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?)
    /**
     * Metadata interface stepper: the add-allowed query and the increment handler return Boolean,
     * while decrement, tap and viewed return nothing, so increment is the only step that reports
     * an outcome to its caller.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean
    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?)
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean
    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?)
    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?)
    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2)
    override fun onMultiImageClicked(action: ActionItemData?)
    override fun onMultiLineTextSnippetType10BottomTagClicked(action: ActionItemData?)
    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)
    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?)
    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)
    override fun onMultilineButtonClicked(action: ActionItemData?, data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?)
    override fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextSnippetDataType3?)
    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?)
    override fun onMultilineTextSnippetType9ButtonClicked(button: ButtonData?)
    override fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
    override fun onMultilineType4ButtonClicked(button: ButtonData?)
    /**
     * Eight onMuteButtonClicked overloads: six pair a nullable data type with isMuted, one takes
     * non-null V3ImageTextSnippetDataType50, and one takes isMuted alone. Passing null data can be
     * ambiguous among the six nullable forms.
     */
    override fun onMuteButtonClicked(item: VideoPlaybackData?, isMuted: Boolean)
    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean)
    override fun onMuteButtonClicked(data: V3ImageTextSnippetDataType50, isMuted: Boolean)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean)
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean)
    override fun onMuteButtonClicked(isMuted: Boolean)
    /**
     * onNudgeVisible and onZV2ResType16NudgeVisible share the same parameters, a non-null View and
     * a non-null NudgeInfoData.
     */
    override fun onNudgeVisible(view: View, data: NudgeInfoData)
    override fun onOrderHistoryType1SnippetBottomContainerClicked(action: ActionItemData?)
    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetRightButtonClicked(action: ActionItemData?)
    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?)
    override fun onOrderHistoryType2BottomLeftButtonClicked(button: ButtonData?)
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?)
    override fun onOrderHistoryType2HandleCLickAction(actionItem: ActionItemData?)
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?, rating: Int)
    /**
     * Passes the icon name as String? beside the action and a View?, so handling can branch on the
     * name.
     */
    override fun onOrderHistoryType2RightIconClicked(iconName: String?, action: ActionItemData?, view: View?)
    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?)
    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)
    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, action: ActionItemData?)
    /**
     * Reports the OTP pill position and a button state, both as non-null Ints.
     */
    override fun onOtpTextChange(pillPosition: Int, btnState: Int)
    override fun onOverlayAnimationClick(data: UniversalRvData?)
    override fun onOverlayLottieAnimationComplete(timerSnippetType3Data: TimerSnippetDataType3?)
    override fun onPillClicked(data: GenericPillData?)
    override fun onPillSnippetType1Clicked(pillSnippetType1Data: PillSnippetType1Data?)
    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)
    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String)
    override fun onPlanWidgetSnippetType3Click(postBody: View, it: PlanWidgetSnippetDataType3?)
    override fun onPlanWidgetSnippetType4BottomButtonImpression(postBody: View?, data: ZTooltipDataContainer?)
    /**
     * Six-argument overload of onPlaybackStateChanged carrying an artwork ImageView, a PlayerView,
     * VideoSnippetDataType7?, the current ExoPlayer?, a MediaSource and the Int state. Unlike the
     * one-argument listener form it has no default, so each implementer writes it; the ExoPlayer
     * may be null while the MediaSource may not.
     */
    override fun onPlaybackStateChanged(artworkImage: ImageView, playerView: PlayerView, item: VideoSnippetDataType7?, currentVideo: ExoPlayer?, sourceHandler: MediaSource, playback: Int)
    /**
     * Position changes carry the new and old index and a non-null ZTvSwitchDataWithEndText.
     */
    override fun onPositionSelected(position: Int, oldPosition: Int, data: ZTvSwitchDataWithEndText)
    override fun onPreferenceCheckBoxClick(isChecked: Boolean, action: ActionItemData?, data: V3ImageTextSnippetDataType43?)
    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)
    override fun onProgressSnippetType1RightButtonClicked(button: ButtonData?)
    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?)
    override fun onProviderCleared()
    /**
     * Radio button handlers differ in nullability: snippet 3 and 7 data are nullable, snippet 4, 5
     * and 6 data are non-null, and the two Snippet8 handlers take ZRadioButton9Data?.
     */
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    override fun onRadioButtonSnippet3SelectedChanged(data: ZRadioButton3Data?)
    override fun onRadioButtonSnippet4SelectedChanged(data: ZRadioButton4Data)
    override fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data)
    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data)
    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data)
    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?)
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)
    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)
    override fun onRatingInfoClicked(action: ActionItemData)
    /**
     * Rating arrives as a non-null Int, with an optional tag and action.
     */
    override fun onRatingSelected(rating: Int, tag: String?, actionItem: ActionItemData?)
    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)
    override fun onResTopHeaderViewed(data: ResTopHeaderData?)
    override fun onResV2Type7BottomItemClicked(action: ActionItemData?)
    override fun onResendOtpButtonClicked(actionData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)
    /**
     * Takes the card data, its action and an info rail action separately, all nullable.
     */
    override fun onRestaurantClick(cardData: ZResCardBaseData?, actionData: ActionItemData?, infoRailAction: ActionItemData?)
    override fun onRetryClicked()
    override fun onRiderTipAmountClicked(amountActionData: ActionItemData?, tipModel: ZTipPillViewData?)
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)
    override fun onRightButtonClicked(buttonData: ButtonData?)
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)
    override fun onRightButtonInteracted(data: ButtonData?)
    /**
     * Three onRightIconClicked overloads: a View with ZTextViewItemRendererData?, IconData? alone
     * and DeliveryInstructionsV2Data? alone. A bare null single argument can be ambiguous between
     * the last two.
     */
    override fun onRightIconClicked(postBody: View, it: ZTextViewItemRendererData?)
    override fun onRightIconClicked(data: IconData?)
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)
    override fun onRightItemClicked(action: ActionItemData?, data: CrystalSnippetDataType1?)
    override fun onRightTextTapped(action: ActionItemData)
    override fun onSavingsSnippetBottomContainerClicked(actionItem: ActionItemData?, data: ZSavingSnippetDataType1?)
    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)
    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)
    override fun onSearchBarSnippetType1Tapped(action: ActionItemData?)
    /**
     * Non-null CrystalSnippetDataType2 with an ApiCallCallback?; onFirstButtonClicked and
     * onMiddleButtonClicked for the same type take no callback.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, apiCallCallBack: ApiCallCallback?)
    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)
    /**
     * Show-more tab handlers carry less than the main ones: clicked gets state and item id,
     * unselected only state.
     */
    override fun onShowMoreBaseTabSnippetItemClicked(itemState: String?, itemId: Int?)
    override fun onShowMoreBaseTabSnippetItemUnSelected(itemState: String?)
    override fun onSingleImageClicked(action: ActionItemData?)
    override fun onSingleTagItemClicked(action: ActionItemData)
    override fun onSlotSelectionMade()
    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)
    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)
    /**
     * Four onSnippetClicked overloads: ActionItemData?, non-null ImageTextSnippetDataType12,
     * ImageTextSnippetDataType15? and ImageTextSnippetDataType24?; a bare null can be ambiguous
     * among the three nullable ones. onSnippetDismissed shares the type 24 data.
     */
    override fun onSnippetClicked(data: ActionItemData?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType12)
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)
    override fun onSnippetClicked(data: ImageTextSnippetDataType24?)
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)
    override fun onSnippetHeaderClicked(action: ActionItemData?)
    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?)
    override fun onSnippetType37Clicked(action: ActionItemData?, data: ImageTextSnippetDataType37)
    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, data: ImageTextSnippetDataType37?)
    override fun onSnippetType37TimerEnd(action: ActionItemData?)
    /**
     * The outcome goes back through triggerActionButtonCallback, a (Boolean) -> Unit, not through
     * a return value, so any caller code that needs the result runs only when the implementer
     * invokes the callback.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, triggerActionButtonCallback: (Boolean) -> Unit)
    override fun onSnippetType48Clicked(data: ActionItemData?, imageTextSnippetDataType48: ImageTextSnippetDataType48?)
    override fun onSnippetViewClicked(action: ActionItemData?)
    override fun onStaggeredRvSnippetType1itemClicked(action: ActionItemData?)
    /**
     * onStart here, like onComplete above, takes nothing and returns nothing, so it acts only on
     * state the implementer holds.
     */
    override fun onStart()
    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?)
    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?)
    override fun onSubItemButtonClicked(action: ActionItemData?)
    override fun onSubtitleButtonClicked(action: ActionItemData?)
    override fun onSubtitleIconClicked(action: ActionItemData?)
    override fun onSuffixButtonClicked(data: TextData?)
    override fun onSwitchClicked(postBody: View, it: ActionSnippetType4Data?)
    /**
     * Tab 8 scroll state arrives as RecyclerViewScrollData? together with BaseTabSnippet?.
     */
    override fun onTab8ScrollStateChanged(data: BaseTabSnippet?, scrollState: RecyclerViewScrollData?)
    override fun onTabLayoutScrolled(position: Int)
    /**
     * Tab item click takes a non-null BaseTabSnippet, the item as nullable and an optional Int
     * offset; the unselected counterpart on the next line drops the offset.
     */
    override fun onTabSnippetItemClicked(data: BaseTabSnippet, item: BaseTabSnippetItem?, offset: Int?)
    override fun onTabSnippetItemUnSelected(data: BaseTabSnippet, item: BaseTabSnippetItem?)
    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)
    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)
    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)
    override fun onTextButtonSnippetType5Clicked(action: ActionItemData?)
    override fun onTextButtonType3ButtonClicked(action: ActionItemData?)
    override fun onTextButtonType3Clicked(action: ActionItemData?)
    /**
     * Text changes pass only the String?, with no snippet data, so the implementer cannot tell the
     * source field from this call alone.
     */
    override fun onTextChanged(text: String?)
    override fun onTextClicked(postBody: View, it: ZTextViewItemRendererData?)
    override fun onTextFieldFocusChange(isFocused: Boolean)
    override fun onTextParentClicked(postBody: View, it: ZTextViewItemRendererData?)
    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)
    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)
    override fun onTextSnippetType15TitleButtonClicked(action: ActionItemData?)
    /**
     * The tooltip button click passes fullData as String? beside the action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(action: ActionItemData?, fullData: String?)
    override fun onTextSnippetType16Clicked(action: ActionItemData?)
    override fun onTextSnippetType17ItemClicked(textSnippetType17Item: TextSnippetType17Item?)
    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?)
    override fun onTextSnippetType21Clicked(action: ActionItemData?)
    override fun onTextSnippetType21RightIconClicked(action: ActionItemData?)
    override fun onTextSnippetType22Clicked(action: ActionItemData?)
    override fun onTextSnippetType2Clicked(action: ActionItemData)
    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, apiCallCallback: ApiCallCallback?)
    override fun onTextSnippetType5Clicked(action: ActionItemData?)
    /**
     * Type 9 rating changes pass the snippet data and a non-null Int rating.
     */
    override fun onTextSnippetType9RatingChanged(item: ZTextSnippetType9Data?, rating: Int)
    override fun onTextboxEditTextFocusChange(it: View, textBoxSnippet: TextBoxSnippet, hasFocus: Boolean)
    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?)
    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?)
    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?)
    override fun onTicketSnippetType12RightTagClicked(action: ActionItemData?)
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)
    override fun onTicketSnippetType5BottomContainerButtonClicked(action: ActionItemData?)
    override fun onTicketSnippetType5Clicked(action: ActionItemData?)
    /**
     * Gives the id as String?, a non-null View and IconData?, the same parameter shapes as
     * onTopRightCircularIconClicked and the V2 Res 10 and 17 circular icon handlers.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, data: IconData?)
    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)
    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)
    override fun onTicketSnippetType7Click(action: ActionItemData?)
    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)
    override fun onTicketSnippetType9ButtonClicked(action: ActionItemData)
    override fun onTimelineContainerButtonClicked(button: ButtonData?)
    override fun onTimelineFooterRightIconClicked(action: ActionItemData?)
    /**
     * Timeline type 1 right icon clicks carry the action, the timeline data, a non-null checked
     * flag and an actionSubmitted String?.
     */
    override fun onTimelineType1RightIconClicked(action: ActionItemData?, data: TimelineDataType1?, isChecked: Boolean, actionSubmitted: String?)
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, timeline: TimelineDataType3?)
    override fun onTimelineType3Clicked(data: TimelineDataType3?)
    override fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?)
    override fun onTimelineType3InstructionEdit(data: TimelineData?, timeline: TimelineDataType3?)
    override fun onTimelineType3RightButtonClicked(button: ButtonData?)
    override fun onTimelineType3RightIconClicked(data: TimelineData?, timeline: TimelineDataType3?)
    /**
     * Timer end callbacks each take ActionItemData?: general timer finish, type 4 and type 5
     * completion and type 8 countdown end.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?)
    override fun onTimerSnippetDataType5Clicked(actionData: ActionItemData?)
    override fun onTimerSnippetType4ButtonClicked(actionData: ActionItemData?)
    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?)
    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?)
    override fun onTimerSnippetType8CountdownEnded(actionItemData: ActionItemData?)
    override fun onTimerType6Clicked(action: ActionItemData?)
    override fun onTimerType6TagClicked(action: ActionItemData?)
    /**
     * Takes Boolean?, so null is a third value beside true and false.
     */
    override fun onTipRiderButtonClicked(shouldTip: Boolean?)
    /**
     * Tips snippet handlers carry the selected ZTipPillViewData? and, for clicks, a tipId String?.
     * Keyboard toggles pass only visibility, except type 3, which also passes a View and its data.
     */
    override fun onTipsSnippetType1ApplyClicked(tipModel: ZTipPillViewData?)
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, action: ActionItemData?)
    override fun onTipsSnippetType1Click(tipModel: ZTipPillViewData?, tipId: String?)
    override fun onTipsSnippetType1CustomTipClick(action: ActionItemData?)
    override fun onTipsSnippetType1ResetClick(data: ButtonData?)
    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean)
    override fun onTipsSnippetType2ApplyClicked(tipModel: ZTipPillViewData?)
    override fun onTipsSnippetType2TipClicked(tipModel: ZTipPillViewData?, tipId: String?)
    override fun onTipsSnippetType2ToggleKeyboard(isVisible: Boolean)
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, action: ActionItemData?, data: TipsSnippetDataType3?)
    override fun onTipsSnippetType3CustomCardAmountEntered(amount: ZTipPillViewData?, action: ActionItemData?)
    /**
     * Type 3 tip clicks carry a fromKeyboard flag beside the same tip model used for taps.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(tipModel: ZTipPillViewData?, fromKeyboard: Boolean)
    override fun onTipsSnippetType3SuffixIconClicked(action: ActionItemData?)
    override fun onTipsSnippetType3TipClicked(tipModel: ZTipPillViewData?, fromKeyboard: Boolean)
    override fun onTipsSnippetType3ToggleKeyboard(isVisible: Boolean, postBody: View, data: TipsSnippetDataType3?)
    /**
     * actionId is a non-null String here, while data and view are nullable.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, actionId: String, view: View?)
    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?)
    /**
     * The left button takes a non-null ActionItemData while the right button takes a non-null
     * ToggleVoteSnippetData, so the two sides are handled with different inputs.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(action: ActionItemData)
    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)
    /**
     * Tooltip snippet types 1 and 3 take non-null data, types 2 and 4 nullable.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)
    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)
    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)
    override fun onTopRightButtonClicked(data: ButtonData?)
    override fun onTopRightCircularIconClicked(id: String?, postBody: View, data: IconData?)
    override fun onTopRightIconClicked(id: String?, action: ActionItemData?)
    override fun onTopRightImageClicked(data: ImageData?)
    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyState: TabsEmptyStateData?)
    /**
     * The item type is Any?, so the implementer has to check it at runtime.
     */
    override fun onType14ItemClicked(data: Any?)
    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)
    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)
    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    override fun onType29ButtonClicked(action: ActionItemData?)
    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)
    /**
     * Carries an isRadioButton flag for the type 36 item; the other type 36 handlers take only the
     * data.
     */
    override fun onType36ItemClicked(action: ActionItemData?, data: ImageTextSnippetDataType36?, isRadioButton: Boolean)
    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?)
    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?)
    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?)
    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)
    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)
    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?)
    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)
    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, apiCallCallback: ApiCallCallback?)
    /**
     * The WeakReference itself is non-null, but its get can still return null once the view is
     * collected.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetDataType39?)
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)
    override fun onType47ItemButtonClicked(action: ActionItemData?)
    override fun onType6TimerComplete(action: ActionItemData?)
    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)
    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)
    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)
    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    /**
     * Stepper events for V2 types 10, 16 and 23 arrive as separate per-type calls for increment,
     * decrement and increment failure.
     */
    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    /**
     * V2 type 23 click and button handlers both carry an isRadioButton flag.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isRadioButton: Boolean)
    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isRadioButton: Boolean)
    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    override fun onV2ImageTextSnippetType30ButtonClicked(action: ActionItemData?)
    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)
    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, action: ActionItemData?)
    override fun onV2ImageTextSnippetType37SnippetClicked(action: ActionItemData?)
    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    override fun onV2ImageTextSnippetType43Clicked(action: ActionItemData?)
    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    /**
     * The right button passes ButtonData? with an ApiCallCallback?, so results of any call it
     * starts can be reported back through the callback.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, apiCallCallback: ApiCallCallback?)
    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
    override fun onV2ImageTextSnippetType65ButtonClicked(action: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType65Clicked(action: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    override fun onV2ImageTextSnippetType67Clicked(action: ActionItemData?)
    /**
     * Page position as a non-null Int with V2ImageTextSnippetType67Data?; handleSelectionConfig
     * near the top also takes this type.
     */
    override fun onV2ImageTextSnippetType67PageSelected(pos: Int, data: V2ImageTextSnippetType67Data?)
    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)
    override fun onV2ImageTextSnippetType70Clicked(data: ZV2ImageTextSnippetType70Data?)
    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    /**
     * V2 type 79 handlers cover click, increment failure, left and right buttons, icon and image,
     * stepper steps, and timer end and tick.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightButtonClicked(item: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightIconClicked(item: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79RightImageClicked(item: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperDecrement(item: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    override fun onV2ImageTextSnippetType79TimerEnd()
    /**
     * Ticks pass the time as a String, a Long named TimeDiffMillis and an optional id. The timer
     * end call has no arguments, so it cannot say which id ended.
     */
    override fun onV2ImageTextSnippetType79TimerTick(time: String, TimeDiffMillis: Long, id: String?)
    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)
    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    override fun onV2Res10HeaderContainerClicked(action: ActionItemData?)
    override fun onV2Res10TopRightCircularIconClicked(id: String?, postBody: View, data: IconData?)
    override fun onV2Res15TopLeftImageClicked(action: ActionItemData?)
    override fun onV2Res17TopRightCircularIconClicked(id: String?, postBody: View, data: IconData?)
    override fun onV2ResCardType8Clicked(action: ActionItemData?)
    override fun onV2ResCardType8StoryOpenClicked(action: ActionItemData?)
    override fun onV2ResCardType8TimerComplete(action: ActionItemData?)
    override fun onV2ResCardType8TimerTagClicked(action: ActionItemData?)
    override fun onV2ResCartType8BottomTagClicked(action: ActionItemData?)
    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)
    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    override fun onV2Type13RightButtonClicked(button: ButtonData?, subItemId: String?)
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?)
    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)
    /**
     * Video state arrives only as isPlaying, with no snippet data.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean)
    override fun onV2Type71ButtonClick(it: ActionItemData?)
    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
    override fun onV2Type72RightIconClicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)
    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    /**
     * V3 types 21, 30 and 49 click handlers carry an isCheckClicked flag, named isCheckedClicked
     * on type 49.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isCheckClicked: Boolean)
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?)
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?)
    override fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?)
    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22RightIconClick(action: ActionItemData?)
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)
    override fun onV3ImageTextSnippetType24BottomButtonClick(action: ActionItemData?)
    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    override fun onV3ImageTextSnippetType28Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?)
    override fun onV3ImageTextSnippetType29IconClicked(item: IconData?)
    /**
     * V3 type 30 click, left, right and stepper handlers take non-null data, while its decremented
     * and increment-failed handlers take nullable data.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isCheckClicked: Boolean)
    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)
    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30)
    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30)
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isCheckClicked: Boolean)
    override fun onV3ImageTextSnippetType31Clicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType32ButtonClick(action: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32Click(action: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?)
    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)
    /**
     * Bottom container items come with an itemGroup String?, and the click form also gets a View?.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, itemGroup: String?, postBody: View?)
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, itemGroup: String?)
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)
    /**
     * SwitchItem is non-null and the stateId is optional.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: SwitchItem, stateId: String?)
    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?)
    override fun onV3ImageTextSnippetType35ButtonClicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)
    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)
    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?)
    override fun onV3ImageTextSnippetType40Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)
    override fun onV3ImageTextSnippetType44Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?)
    override fun onV3ImageTextSnippetType48BottomButtonClick(action: ActionItemData?)
    override fun onV3ImageTextSnippetType48Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isCheckedClicked: Boolean)
    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?)
    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?)
    override fun onV3ImageTextSnippetType54ButtonClicked(action: ActionItemData?, data: V3ImageTextSnippetDataType54?)
    override fun onV3ImageTextSnippetType66Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType67Click(action: ActionItemData?)
    override fun onV3ImageTextSnippetType6ButtonClicked(action: ActionItemData?, data: V3ImageTextSnippetType6Data?)
    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)
    override fun onV3ImageTextSnippetType77ButtonClicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType77Clicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType80ButtonClick(button: ButtonData?)
    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?)
    override fun onV3ImageTextSnippetType81ButtonClicked(action: ActionItemData?)
    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?)
    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?)
    override fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)
    override fun onV3ImageTextSnippetType8ItemClicked(action: ActionItemData?)
    override fun onV3ImageTextType26AddIconClick(action: ActionItemData?)
    override fun onV3ImageTextType26BottomButtonClicked(action: ActionItemData?)
    override fun onV3ImageTextType26Click(data: V3ImageTextSnippetDataType26?)
    override fun onV3Type47Clicked(action: ActionItemData?)
    override fun onV3Type50ButtonClicked(action: ActionItemData?)
    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)
    override fun onV3Type51ButtonClicked(action: ActionItemData?)
    override fun onV3Type51Clicked(action: ActionItemData?)
    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?)
    /**
     * Among the V3 type 51 stepper calls, only increment carries isRadioButton.
     */
    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isRadioButton: Boolean)
    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?)
    override fun onV3Type60BottomButtonClicked(action: ActionItemData?, data: ZV3ImageTextSnippetDataType60?)
    override fun onV3Type60Clicked(action: ActionItemData?)
    override fun onV3Type71ButtonClick(it: ActionItemData?)
    /**
     * Three V3 video text type 45 handlers: collection and favourite interactions with Any? data
     * and an Int id, and subtitle 3 expansion with typed data.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(data: Any?, id: Int)
    override fun onV3VideoTextSnippetType45FavInteracted(data: Any?, id: Int)
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?)
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)
    override fun onV4ImageTextSnippetDataType20BottomTagClicked(action: ActionItemData?)
    override fun onV4ImageTextSnippetDataType20Clicked(action: ActionItemData?)
    override fun onV4ImageTextSnippetType11Clicked(action: ActionItemData?)
    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)
    override fun onV4ImageTextSnippetType15BottomButtonClick(action: ActionItemData?)
    override fun onV4ImageTextSnippetType15BottomTagClick(action: ActionItemData?)
    override fun onV4ImageTextSnippetType15Click(action: ActionItemData?)
    override fun onV4ImageTextSnippetType15RightTagClick(action: ActionItemData?)
    override fun onV4ImageTextSnippetType16ButtonClick(button: ButtonData?)
    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?)
    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?)
    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?)
    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?)
    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?)
    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?)
    override fun onV4ImageTextSnippetType19ButtonClicked(buttonData: ActionItemData?)
    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?)
    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?)
    override fun onV4ImageTextSnippetType23Clicked(action: ActionItemData?)
    override fun onV4ImageTextSnippetType23RightIconClicked(action: ActionItemData?)
    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?)
    override fun onV4ImageTextSnippetType5Clicked(action: ActionItemData?, postBody: String?)
    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?)
    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?)
    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)
    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)
    /**
     * Position change and position update share an identical signature, a played id String?,
     * isPlaying and a Long position, so callers pick between them by name alone.
     */
    override fun onVideoCarouselPositionChange(playedId: String?, isPlaying: Boolean, position: Long)
    override fun onVideoCarouselPositionUpdate(playedId: String?, isPlaying: Boolean, position: Long)
    /**
     * Video end reporting is spread across onVideoCompleted with title prefix and suffix,
     * onVideoEnded returning Boolean, onVideoPlaybackEnded returning nothing, and
     * videoPlaybackEnded at the end returning Boolean with no arguments.
     */
    override fun onVideoCompleted(titlePrefix: String?, titleSuffix: String?)
    override fun onVideoEnded(title: String): Boolean
    override fun onVideoPlaybackEnded(title: String)
    override fun onVideoShowcaseButtonClicked(action: ActionItemData?, data: ZVideoShowcaseSnippetData?)
    override fun onVideoSnippetType4Clicked(data: ActionItemData?, videoId: String?)
    override fun onVideoSnippetType4Impression(data: ActionItemData?, videoId: String?)
    override fun onVideoSoundToggled(isOn: Boolean)
    override fun onVideoThresholdReached(actionData: ActionItemData?)
    override fun onViewPagerSnippetType6BottomContainerButtonClicked(action: ActionItemData?, data: ViewPagerSnippetType6Data?)
    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)
    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)
    override fun onZAccordionSnippetType10TitleClicked(action: ActionItemData?)
    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)
    override fun onZAccordionSnippetType10TooltipClicked(action: ActionItemData?)
    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)
    /**
     * The selected Date is non-null; two flags mark range picking and fragment launching, and the
     * calendar data is optional.
     */
    override fun onZCalendarSnippetDateChanged(dateSelected: Date, data: CalendarSnippetDataType1?, isDateRangePicker: Boolean, isFragmentLauncher: Boolean)
    override fun onZCheckBoxType3BottomButtonClicked(action: ActionItemData?)
    override fun onZCheckBoxType3SnippetClicked(action: ActionItemData?)
    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)
    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)
    override fun onZCheckBoxType5Clicked(action: ActionItemData?)
    override fun onZCheckBoxType5SuffixIconClicked(action: ActionItemData?)
    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?)
    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?)
    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?)
    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?)
    /**
     * Checkbox type 8 reports the checked state as a non-null Boolean with nullable data.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?)
    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?)
    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?)
    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)
    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?)
    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?)
    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?)
    override fun onZInputType3TimerEnd(action: ActionItemData?)
    override fun onZInputType5FocusChanged(hasFocus: Boolean?)
    /**
     * Input type 5 reports text, its action and its data, all nullable, while
     * onZInputType5FocusChanged takes a Boolean?.
     */
    override fun onZInputType5TextChanged(text: String?, actionData: ActionItemData?, data: InputTextSnippetType5Data?)
    /**
     * Plan widget type 2: a button tap needs a non-null action and actionSubmitted String, item
     * selection needs only the non-null actionSubmitted, and both take data as String?.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(buttonData: ActionItemData, actionSubmitted: String, data: String?)
    override fun onZPlanWidgetSnippetType2ItemSelected(actionSubmitted: String, data: String?)
    /**
     * Takes a non-null ZRadioButtonData and its Int position.
     */
    override fun onZRadioButtonChecked(item: ZRadioButtonData, position: Int)
    override fun onZSavingSnippetType2BottomButtonClicked(action: ActionItemData?)
    override fun onZSavingSnippetType2RightButtonClicked(action: ActionItemData?)
    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)
    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?)
    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)
    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)
    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?)
    /**
     * The pill position is Int?, so a click without a position is allowed.
     */
    override fun onZTextFieldType6PillClicked(pillPosition: Int?, pillData: TextFieldSnippetType6Data.PillData?)
    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?)
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)
    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)
    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)
    override fun onZTicketSnippetType2BottomButton2Clicked(action: ActionItemData?)
    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)
    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)
    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, postBody: View?)
    override fun onZV2ImageTextSnippetType19ImageClicked(action: ActionItemData?, data: V2ImageTextSnippetDataType19?)
    override fun onZV2ImageTextSnippetType20Clicked(postBody: View, it: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)
    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?)
    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
    override fun onZV2ImageTextSnippetType40ButtonClicked(action: ActionItemData?, extraActionData: ButtonData?)
    override fun onZV2ImageTextSnippetType40Clicked(postBody: View, data: V2ImageTextSnippetDataType40?)
    override fun onZV2ImageTextSnippetType41ButtonClicked(button: ButtonData?)
    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)
    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?)
    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?)
    override fun onZV2ImageTextSnippetType74Clicked(postBody: View, data: V2ImageTextSnippetDataType74?)
    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?)
    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?)
    override fun onZV2ResType12AdditionalInfoClicked(action: ActionItemData?)
    override fun onZV2ResType12BottomContainerClicked(action: ActionItemData?)
    /**
     * Impression handlers for V2 res types 12 and 13 pass a View? and a ZTooltipDataContainer?,
     * the same pair as the plan widget type 4 impression above.
     */
    override fun onZV2ResType12Impression(postBody: View?, data: ZTooltipDataContainer?)
    override fun onZV2ResType12RightButtonClicked(action: ActionItemData?, data: View?)
    override fun onZV2ResType12SubtitleClicked(action: ActionItemData?)
    override fun onZV2ResType12TopContainerClicked(action: ActionItemData?)
    override fun onZV2ResType13BottomItemButtonClicked(action: ActionItemData?)
    override fun onZV2ResType13BottomItemImpression(postBody: View?, data: ZTooltipDataContainer?)
    override fun onZV2ResType13RightButtonClicked(action: ActionItemData?)
    override fun onZV2ResType16FloatingContainerClicked(action: ActionItemData?)
    override fun onZV2ResType16FloatingContainerDismissed(action: ActionItemData?)
    override fun onZV2ResType16Impression(action: ActionItemData?)
    override fun onZV2ResType16InfoContainerClicked(action: ActionItemData?)
    override fun onZV2ResType16LeftTagContainerClicked(action: ActionItemData?)
    override fun onZV2ResType16NudgeVisible(view: View, data: NudgeInfoData)
    override fun onZV2ResType16RightButtonClicked(action: ActionItemData?)
    override fun onZV2ResType16SecondarySubtitleClicked(action: ActionItemData?)
    override fun onZV2ResType16SecondarySubtitleIconClicked(action: ActionItemData?)
    override fun onZV2ResType16SubtitleClicked(action: ActionItemData?)
    override fun onZV2ResType16TitleClicked(action: ActionItemData?)
    override fun onZV2RestaurantCardType10BottomButtonClicked(action: ActionItemData?)
    override fun onZV2RestaurantCardType17BottomButtonClicked(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType10Clicked(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)
    override fun onZV3ImageTextSnippetType13ButtonClick(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType13Click(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)
    override fun onZV3ImageTextSnippetType33ButtonClick(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)
    override fun onZV3ImageTextSnippetType33TopRightIconClick(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)
    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)
    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)
    /**
     * ZV3 type 43 handlers cover animation end, button click, checkbox toggle, focus, keyboard
     * action, cancel, payload button and title click; the payload call passes a
     * KeyboardFooterPayload? with an id.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(actionSubmitted: String?)
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(actionItem: V3ImageTextSnippetDataType43?, pillIndex: String?)
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, actionId: String?)
    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)
    /**
     * Only an isPayload flag reaches this call, so the snippet data has to be already known to the
     * implementer.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isPayload: Boolean)
    override fun onZV3ImageTextSnippetType43KeyboardCancel(postBody: V3ImageTextSnippetDataType43?)
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data: V3ImageTextSnippetDataType43?, id: String?, payload: KeyboardFooterPayload?)
    override fun onZV3ImageTextSnippetType43TitleClicked(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)
    override fun onZV3ImageTextSnippetType46Clicked(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?)
    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?)
    override fun onZV3ImageTextSnippetType57Click(action: ActionItemData?)
    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)
    /**
     * Both parameters are Any?, so the implementer must check their runtime types.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, action: Any?)
    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?)
    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)
    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)
    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)
    override fun onZV3ImageTextSnippetType63BottomButtonClicked(action: ActionItemData?)
    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)
    /**
     * The button click gives the ButtonData? and an optional Int position.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(button: ButtonData?, position: Int?)
    override fun onZV4ImageTextSnippetType1Click(action: ActionItemData?)
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, action: ActionItemData?)
    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)
    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)
    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?)
    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?)
    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)
    override fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?)
    /**
     * View pager type 2: button taps need a non-null action and stateId, selection needs a
     * non-null variantId, and both carry a selectedId String?.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(action: ActionItemData, stateId: String, selectedId: String?)
    override fun onZViewPagerSnippetType2ItemSelected(variantId: String, selectedId: String?)
    /**
     * Takes the API call action as nullable and a non-null ModalMapProvider.
     */
    override fun openSchedulingBottomSheetForV2Filters(actionData: ApiCallActionData?, modalMapAPIData: ModalMapProvider)
    /**
     * eventName is required while trackingData is an optional list of Strings.
     */
    override fun pushTrackingEvent(eventName: String, trackingData: List<String>?)
    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?)
    /**
     * resetShowMore takes nothing, so what it clears is decided inside the implementer.
     */
    override fun resetShowMore()
    override fun resolveClickAction(data: PromoApplyData, action: ActionItemData?)
    /**
     * Saves button state from four inputs: input validity, the tip model, whether to show tips
     * tracking data, and focus.
     */
    override fun saveButtonState(isValidInput: Boolean, tipModel: ZTipPillViewData?, showTipsTrackingData: Boolean, hasFocus: Boolean)
    /**
     * Checkbox animation pairs this completion setter with shouldAnimateCheckboxAnimation, both
     * keyed by a nullable String id.
     */
    override fun setCheckboxAnimationComplete(id: String?)
    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)
    /**
     * Takes FilterSection values, possibly null, while filterSectionListLD holds UniversalRvData
     * rows, so any conversion happens in the implementer.
     */
    override fun setFilterSectionList(filterSectionList: List<FilterSection>?)
    override fun setImageZoomable(view: View)
    /**
     * setInitialData takes nothing, so its input has to be held by the implementer already.
     */
    override fun setInitialData()
    override fun setInteractedSectionId(id: String?)
    /**
     * The position is Int? while scrollPosition holds Int, so an implementation must decide what a
     * null position does before posting.
     */
    override fun setScrollPosition(position: Int?)
    /**
     * New at this level, like setSidePanelData below; takes a non-null section id, unlike the
     * nullable ids used by setInteractedSectionId and smoothScrollToSection.
     */
    fun setSelectedSectionId(sectionId: String)
    /**
     * Show-more page setup: initial data as ShowMoreV2FiltersInitModel?, rows from a single
     * non-null FilterSection.
     */
    override fun setShowMorePageInitialData(initialData: ShowMoreV2FiltersInitModel?)
    override fun setShowMorePageRvData(filterSection: FilterSection)
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(hasShown: Boolean)
    override fun setShownPureVegFleetCheckboxAnimation(hasShown: Boolean)
    override fun setShownSaveTipCheckboxAnimation(hasShown: Boolean)
    /**
     * New at this level; it takes nothing and returns nothing, so any result has to surface
     * through state such as sidePanelListLD.
     */
    fun setSidePanelData()
    /**
     * The sheet's top-right button, taken from the init model.
     */
    val clearButtonActionData: ButtonData?
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(hasShown: Boolean)
    /**
     * Accepts Header?, while headerLD is non-null typed.
     */
    override fun setupHeader(header: Header?)
    /**
     * Returns a Boolean for a nullable campaign tab; shouldAnimateCheckboxAnimation on the next
     * line does the same for a nullable id.
     */
    override fun shouldAnimateCampaignTab(tab: TabSnippetItemDataType8?): Boolean
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean
    /**
     * The payload is a non-null Any, so a caller must have a payload before asking.
     */
    override fun shouldUpdateItem(new: UniversalRvData, payload: Any): Boolean
    /**
     * Four tooltip members take different inputs: showToolTip with id, anchor, data and an
     * interaction callback; the order history variant without a callback; showTooltip with a View
     * and data; and showTooltip with TooltipActionData, an Int limit and a View?. The two
     * spellings differ only in the capital T.
     */
    override fun showToolTip(id: String?, anchorView: View?, data: ZTooltipDataContainer, callback: ZTooltipView.TooltipInteraction?)
    override fun showToolTipOnOrderHistorySnippetType2(id: String?, anchorView: View?, data: ZTooltipDataContainer)
    override fun showTooltip(view: View, data: ZTooltipDataContainer)
    override fun showTooltip(tooltipActionData: TooltipActionData, limit: Int, currentView: View?)
    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)
    /**
     * Takes a non-null TitleRvData, unlike most handlers here.
     */
    override fun titleButtonClicked(data: TitleRvData)
    override fun toggleCarouselAutoScroll(action: ActionItemData?)
    /**
     * Tracking calls: audio deleted and saved take TrackingData?, with saved adding a factor
     * Double?, while the video calls below take non-null BaseVideoData plus tick values.
     */
    override fun trackAudioDeleted(baseTrackingData: TrackingData?)
    override fun trackAudioSaved(baseTrackingData: TrackingData?, factor: Double?)
    override fun trackCrystalVideoSnippetType1(id: String, impressionList: List<String?>?)
    override fun trackError(item: BaseVideoData)
    /**
     * trackPause and trackPlay share a signature: the video, tick and milliSecondsTick as Long,
     * and full-screen and auto-play flags.
     */
    override fun trackPause(item: BaseVideoData, tick: Long, milliSecondsTick: Long, isFullScreen: Boolean, isAutoPlay: Boolean)
    override fun trackPlay(item: BaseVideoData, tick: Long, milliSecondsTick: Long, isFullScreen: Boolean, isAutoPlay: Boolean)
    override fun trackRightIconClick(iconData: IconData?, isOn: Boolean)
    override fun trackSoundToggle(item: BaseVideoData, isSoundOn: Boolean, tick: Long)
    /**
     * Video lag tracking passes the event name as a non-null String.
     */
    override fun trackVideoLag(item: BaseVideoData, tick: Long, eventName: String)
    /**
     * Showcase clicks pass a List<TrackingData>? and a Long position.
     */
    override fun trackVideoShowcaseClicked(data: List<TrackingData>?, pos: Long)
    /**
     * Takes the action and a snippet reference id, both nullable;
     * getRequiredClickActionForV2Type72 near the top is the other V2Type72 member.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionData: ActionItemData?, snippetReferenceId: String?)
    override fun updateButtonState(showForBothAndroidAndIos: Boolean)
    override fun updateCampaignTabLottieCount(position: Int?)
    /**
     * shouldReloadAllItems is Boolean?, so callers may leave it null.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, shouldReloadAllItems: Boolean?)
    /**
     * The switcher position comes as a non-null index and a non-null actionSubmitted String.
     */
    override fun updateCurrentSwitcherPosition(selectedIndex: Int, actionSubmitted: String)
    override fun updateLeftButtonEnabledState(isEnabled: Boolean)
    /**
     * V2 snippet handlers for types 44, 53, 56, 58, 62 and 68; only type 68 takes non-null data,
     * and type 58 also has a ButtonData? button handler.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)
    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)
    override fun v2ImageTextSnippetType58ButtonClick(button: ButtonData?)
    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)
    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)
    /**
     * Returns a Boolean with no arguments, unlike onVideoEnded, which needs a title.
     */
    override fun videoPlaybackEnded(): Boolean
}
