/*
 * Defines what a form bottom sheet's state holder must provide. Content goes in through
 * loadBottomSheetContent or refreshBottomSheetItems as GenericFormBottomSheetData. Results come
 * back out mainly through read-only LiveData getters, since most other members return Unit. The
 * interface extends seven listener interfaces and re-declares their callbacks as bodiless
 * overrides, which makes them abstract again here, so every implementing class must give each one
 * a body even where a parent supplied a default. Shared mutable state sits in three var properties
 * and in several Boolean read/write pairs whose flags the implementation has to keep between
 * calls.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchTabData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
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
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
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
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetListener
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2Listener
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Listener
import com.zomato.ui.lib.organisms.snippets.textfield.type5.TextFieldType5SnippetInteraction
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
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.ZTooltipView
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference
import java.util.Date

/**
 * GenericFormBottomSheetData, its nested Header and TabSelectedInfo are used without imports, so
 * they resolve from this same package; moving the interface means adding imports for them. The
 * seven supertypes are merged into one type, so any two of them that declare the same name and
 * parameters must agree on the return type, or no class can implement this interface.
 */
interface GenericFormBottomSheetVM : IBaseCommonSnippetInteractionProvider,
    CommonsKitTagSetter,
    TabSnippetListener,
    TimerSnippetType2Listener,
    ZRadioButtonSnippetType7.SnippetInteraction,
    InstructionsV4Listener,
    TextFieldType5SnippetInteraction {

    /**
     * Declared as a var with the concrete HashMap type, so callers can both replace the whole map
     * and change its entries in place. Keys and values are non-null Strings, so a nullable id
     * needs a check before it is put. An interface property holds no state, so the implementing
     * class needs its own backing field.
     */
    var stepperIdsMap: HashMap<String, String>

    /**
     * Nullable and writable by any holder of the interface, so readers must cope with an unset
     * page id and with another caller having changed it since they last read it.
     */
    var pageId: String?

    var selectedTabInfo: TabSelectedInfo?

    fun getCurrentTag(): String

    /**
     * isRefresh is a nullable Boolean, so the body sees three cases: true, false and null. A null
     * refresh flag is only treated like false if the implementation chooses to do so. Compare
     * refreshBottomSheetItems, which takes the same data type with no flag at all.
     */
    fun loadBottomSheetContent(genericFormBottomSheetData: GenericFormBottomSheetData, isRefresh: Boolean?)

    /**
     * Returns Int?, so callers must handle null before using the result as an index. The type
     * gives no range either, so a check against the tab count is still needed before indexing into
     * a list.
     */
    fun getSelectedTabPosition(): Int?

    val getBottomSheetData: GenericFormBottomSheetData?

    fun getOverlayContent(status: Resource.Status): NitroOverlayData

    /**
     * A val whose name starts with get, so Java sees its accessor as
     * getGetBottomSheetAdditionalData(). The ArrayList type lets anyone holding the reference add
     * or remove entries even though the property itself cannot be reassigned through this
     * interface. Null means there is no list at all, which is a different case from an empty list.
     */
    val getBottomSheetAdditionalData: ArrayList<SnippetResponseData>?

    fun getShouldShowHeaderCrossLD() : LiveData<Boolean?>

    /**
     * Emits Boolean?, so observers get three states and must decide how to treat null when showing
     * the overlay cross. The header cross has its own stream in getShouldShowHeaderCrossLD, and a
     * value on one says nothing about the other.
     */
    fun getShouldShowOverlayCrossLD() : LiveData<Boolean?>

    /**
     * Header is a type nested in GenericFormBottomSheetData. Null can be emitted, so the header
     * view must be able to render with no data.
     */
    fun getHeaderDataLD(): LiveData<GenericFormBottomSheetData.Header?>

    /**
     * The payload is a Pair of ZRadioButtonData and Int, the same shape as the arguments of
     * onZRadioButtonChecked(data, position). The pair itself may be null, but once it is present
     * neither of its elements is.
     */
    fun getRadioButtonStateChangeLD(): LiveData<Pair<ZRadioButtonData, Int>?>

    /**
     * Typed ZRadioButton6Data?. This matches the non-null argument of
     * onRadioButtonSnippet6SelectedChanged, except that the stream can also carry null.
     */
    fun getRadioButtonType6StateChangeLD(): LiveData<ZRadioButton6Data?>

    /**
     * Both the snippet data and the key are nullable and arrive separately, so the body cannot
     * assume the key was taken from the data.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        imageTextSnippetDataType: V3ImageTextSnippetDataType43?,
        key: String?
    )

    /**
     * videoDuration is an Int, while outOfViewDuration is a Long? that may be null. Combining the
     * two needs a widening to Long and a null check first. The tracking source may also be null.
     */
    override fun handleVideoDurationTracking(
        itemId: TrackingSource?,
        videoDuration: Int,
        outOfViewDuration: Long?
    )

    /**
     * Both the tracking source and the swipe direction are nullable, so a scroll with an unknown
     * direction still reaches this method and must be tolerated.
     */
    override fun handleScrollEventTracking(itemId: TrackingSource?, direction: SwipeDirection?)

    /**
     * The main row list, typed MutableList<UniversalRvData?>?. Observers can see null for the
     * whole list and null for single rows. LiveData hands observers the same list object that was
     * set, so editing that list after emitting changes what every observer holds.
     */
    fun getPageContent(): LiveData<MutableList<UniversalRvData?>?>

    /**
     * Takes a nullable ActionItemData, so a dropdown with no action still reaches this method.
     */
    override fun handleDropdownClick(actionData: ActionItemData?)

    /**
     * The parameter named coordinate is a non-null View, not a position. The
     * ActionSnippetType4Data next to it may be null.
     */
    override fun onSwitchClicked(
        coordinate: View,
        actionSnippetType4Data: ActionSnippetType4Data?
    )

    /**
     * All three arguments are nullable: the dropdown host, its layout data and a key. The body
     * must handle any of them being missing. Its name pairs with cancelFetchOptionsData, which
     * takes an ApiCallActionData instead of these.
     */
    override fun fetchOptionsData(
        formSnippet: DropdownSnippetHost?,
        zDropdownLayoutData: ZDropdownLayoutData?,
        key: String?
    )

    /**
     * Receives only an ApiCallActionData?, not the host or key that fetchOptionsData received. Any
     * link back to an earlier fetch has to come from that action data or from state the
     * implementation keeps.
     */
    override fun cancelFetchOptionsData(actionItemData: ApiCallActionData?)

    /**
     * modalMapProvider is non-null while the action data may be null, so callers always have to
     * supply a ModalMapProvider.
     */
    override fun openSchedulingBottomSheetForV2Filters(
        actionItemData: ApiCallActionData?, modalMapProvider: ModalMapProvider
    )

    /**
     * Typed as SingleLiveEvent rather than plain LiveData, so callers see that concrete class and
     * its own delivery rules. The payload is a nullable mutable list of nullable rows.
     */
    fun getAddItemsLD(): SingleLiveEvent<MutableList<UniversalRvData?>?>

    /**
     * Takes a plain Boolean. getBottomButtonEnabledLD exposes a LiveData<Boolean> with the same
     * non-null shape.
     */
    fun toggleButtonEnability(shouldEnable: Boolean)

    /**
     * BottomStickySnippetData comes from the generic snippets-list package. The emitted value may
     * be null, so the sticky area must be able to show nothing.
     */
    fun getBottomStickySnippet(): LiveData<BottomStickySnippetData?>

    /**
     * One of two separate vertical bottom-button streams. Each emits ButtonData?, so an observer
     * must handle a null button.
     */
    fun getBottomButtonLD(): LiveData<ButtonData?>

    /**
     * Independent of getBottomButtonLD: observing one gives no value from the other.
     */
    fun getBottomButton2LD(): LiveData<ButtonData?>

    /**
     * Unlike the vertical button streams, this one is typed with non-null ButtonData, so observers
     * need no null branch for emitted values. LiveData.value is still null before the first set,
     * though.
     */
    fun getHorizontalBottomButtonLD(): LiveData<ButtonData>

    /**
     * Has the same non-null element type as getHorizontalBottomButtonLD but is a separate stream.
     */
    fun getHorizontalBottomButton2LD(): LiveData<ButtonData>

    /**
     * Carries GenericBottomSheetData.HorizontalBottomButtons from the bottomsheet data package and
     * may emit null. The two single horizontal button streams cannot emit null.
     */
    fun getHorizontalBottomButtons(): LiveData<GenericBottomSheetData.HorizontalBottomButtons?>

    /**
     * Accepts a nullable String, so a missing deeplink reaches the body and has to be handled
     * there.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * The action and its tracking data are both nullable and independent, so tracking data can
     * arrive without an action and an action without tracking data.
     */
    override fun fireAction(
        actionItemData: ActionItemData?,
        baseTrackingData: BaseTrackingData?
    )

    /**
     * Takes no arguments, so the implementation must already hold whatever interactive type 1
     * snippet state it needs. The head radio button has a matching argument-free method.
     */
    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1HeadRadioButtonClick()

    /**
     * The new button text arrives as a non-null String. No snippet data comes with it, so the body
     * works on state it already holds.
     */
    override fun interactiveSnippetType1UpdateButtonState(text: String)

    /**
     * Only a Boolean is passed, with no snippet reference, so the target snippet must come from
     * the implementation's own state.
     */
    override fun interactiveSnippetType1UpdatePauseState(isPauseState: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean)

    /**
     * This Boolean is named isAnimationPlayed, the same name as in
     * interactiveSnippetType1UpdateAnimationPlayedFlag. Which state a call changes is set by the
     * method chosen, not by the argument name.
     */
    override fun interactiveSnippetType1UpdateFallback(isAnimationPlayed: Boolean)

    /**
     * Emits NitroOverlayData?, the same type that getOverlayContent builds from a Resource.Status.
     * The signatures do not tie the two together.
     */
    fun getOverlayLiveData(): LiveData<NitroOverlayData?>

    /**
     * A second overlay stream typed ErrorType1Data? instead of NitroOverlayData, so the two
     * overlays carry different models.
     */
    fun getCustomOverlayLiveData(): LiveData<ErrorType1Data?>

    /**
     * Carries a single UniversalRvData?, so any snippet type can arrive and the observer has to
     * check its runtime type before binding.
     */
    fun getBottomButtonSnippetLD(): LiveData<UniversalRvData?>

    /**
     * Emits a nullable Pair whose first element is Int? and whose second is a nullable mutable
     * list of nullable rows, so an observer needs null checks at three levels. For example,
     * Pair(2, null) supplies an index but no rows.
     */
    fun getUpdateTabDataLD(): LiveData<Pair<Int?, MutableList<UniversalRvData?>?>?>

    /**
     * Boolean?: null is a third value, separate from true and false, that observers must handle.
     */
    fun getShowLoaderBelowTabSnippetLD(): LiveData<Boolean?>

    /**
     * Only an item id of type String? is passed, so the body has to find the matching snippet by
     * id, and must decide what a null id means.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(itemId: String?)

    /**
     * Both the LiveData and its value are nullable. An implementation may expose no stream at all,
     * so observers need a safe call before calling observe.
     */
    val forceHideKeyboardLD: LiveData<Boolean?>?

    fun getResetBottomSheetNewData(): LiveData<GenericFormBottomSheetData?>

    /**
     * The text arrives as String?, so null and an empty string are two different inputs the body
     * may need to tell apart.
     */
    override fun onTextChanged(text: String?)

    /**
     * item is typed Any?, so the body must check or cast its runtime type before using it.
     */
    override fun onType14ItemClicked(item: Any?)

    /**
     * Here the action is non-null, unlike in most callbacks of this interface, and addToBackStack
     * is a required Boolean.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, addToBackStack: Boolean)

    /**
     * Takes only the enable flag, with no input data.
     */
    override fun changeZInputType4BottomButtonState(enable: Boolean)

    override fun onAudioPillCancelled(actionData: ActionItemData?)

    /**
     * Returns a Boolean the caller reads, so the implementation's answer feeds back into the
     * caller. The id is non-null here, unlike the String? id of onVideoCompleted.
     */
    override fun onVideoEnded(id: String): Boolean

    /**
     * Takes a View, not an ImageView, so the body must check the concrete type before making
     * image-specific calls.
     */
    override fun setImageZoomable(imageView: View)

    /**
     * Receives only the focus flag, with no field or snippet reference.
     */
    override fun updateButtonState(hasFocus: Boolean)

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?)

    /**
     * Takes a single Boolean named isTabRefreshEnable and no tab identifier.
     */
    override fun blockRefresh(isTabRefreshEnable: Boolean)

    /**
     * Returns ActionItemData?, so null is a valid answer and callers must handle having no action
     * to run. The return type matches the axnData parameter of
     * triggerClickActionOnPermissionGrantedForV2Type72, so the result can be passed on as is.
     */
    override fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData?

    override fun triggerClickActionOnPermissionGrantedForV2Type72(axnData: ActionItemData?, permissionResult: String?)

    /**
     * clickActionData is a non-null PromoApplyData, while dynamicResultData is an optional
     * ActionItemData. The same PromoApplyData type is taken by onApplyPromoClicked and
     * onKnowMoreClicked.
     */
    override fun resolveClickAction(
        clickActionData: PromoApplyData,
        dynamicResultData: ActionItemData?
    )

    /**
     * Returns Long?, so an implementation may return null and callers need their own fallback. The
     * signature does not fix the time unit.
     */
    override fun getThrottledClickInterval(): Long?

    val bottomSheetTabLD: LiveData<SearchTabData?>

    /**
     * Each of the four crystal offer callbacks takes only the current CrystalOfferSnippetData?.
     * Any state beyond that one snippet must come from the implementation itself.
     */
    override fun checkCrystalOfferCollisions(currentSnippetData: CrystalOfferSnippetData?)

    override fun resetOfferPositionsOnCollapse(currentSnippetData: CrystalOfferSnippetData?)

    /**
     * Receives no expand or collapse flag, so the body has to read the current state from the
     * snippet data or from its own records.
     */
    override fun onExpandCollapseTriggered(currentSnippetData: CrystalOfferSnippetData?)

    override fun onCrystalOfferSnippetToggleStates(currentSnippetData: CrystalOfferSnippetData?)

    /**
     * Each accordion tap handler takes its own nullable data type, so a null snippet still reaches
     * the body.
     */
    override fun handleAccordionSnippetType3Tap(accordionSnippetDataType3: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(accordionSnippetDataType5: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(accordionSnippetDataType7: AccordionSnippetDataType7?)

    /**
     * The type 15 right-button tap gets both the accordion data and a separate ActionItemData?,
     * while handleAccordionSnippetType15Tap gets only the data.
     */
    override fun handleAccordionSnippetType15RightButtonTap(
        accordionSnippetDataType15: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    )

    override fun handleAccordionSnippetType15Tap(accordionSnippetDataType15: AccordionSnippetDataType15?)

    /**
     * Takes two separate nullable actions, clickAction and nitroActionData, alongside the card
     * data. Any of the three can be null, including both actions at once.
     */
    override fun onRestaurantClick(
        cardData: ZResCardBaseData?,
        clickAction: ActionItemData?,
        nitroActionData: ActionItemData?
    )

    /**
     * name is non-null, but keyValuePairs is a flat nullable List<String>, not a map. Any
     * key/value grouping depends on the order the caller uses.
     */
    override fun pushTrackingEvent(name: String, keyValuePairs: List<String>?)

    /**
     * Takes six nullable arguments, including two different callback types (ApiCallCallback and
     * ActionCallback) and the source View. Any subset of them may be null.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?, actionData: SnippetClickHandlerData?,
        actionCallback: ApiCallCallback?,
        listener: ActionCallback?,
        clickResolverData: ClickTrackingData?,
        view: View?,
    )

    /**
     * Both CheckBoxType3 callbacks take only an ActionItemData?, so which method is called is the
     * only thing that tells the bottom button from the snippet tap.
     */
    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?)

    /**
     * data is non-null and position is an Int. These are the element types of
     * getRadioButtonStateChangeLD's Pair.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?)

    /**
     * updatedData is a List<ActionItemData>? whose elements are non-null. A null list and an empty
     * list are different inputs.
     */
    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        actionData: ActionItemData?,
        updatedData: List<ActionItemData>?,
    )

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?)

    /**
     * The parameter is named actionItemData but its type is ButtonData?.
     */
    override fun onInfoType7ButtonClicked(actionItemData: ButtonData?)

    /**
     * The read half of a flag pair with setShownPureVegFleetCheckboxAnimation. The implementation
     * must store the value between calls for reads to reflect the last write.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun setShownPureVegFleetCheckboxAnimation(hasShownAnimation: Boolean)

    /**
     * Paired with setShownSaveTipCheckboxAnimation. It is a separate flag from the pure-veg one,
     * so setting one leaves the other unchanged.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    override fun setShownSaveTipCheckboxAnimation(hasShownAnimation: Boolean)

    /**
     * Paired with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation. It is another single
     * flag with no item id, so it covers every V3 type 43 snippet together.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(hasShownAnimation: Boolean)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Takes non-null GenericFormBottomSheetData and, unlike loadBottomSheetContent, has no
     * isRefresh flag.
     */
    fun refreshBottomSheetItems(bottomSheetData: GenericFormBottomSheetData)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)

    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData)

    /**
     * The parameter is an Exception, so Error subclasses such as OutOfMemoryError cannot be passed
     * here.
     */
    override fun logAndPrintException(e: Exception)

    /**
     * Read half of a pair with setShownCheckBoxBottomContainerSizeChangeAnimation. The
     * implementation keeps the flag.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(hasShownAnimation: Boolean)

    /**
     * iconData may be null, while shouldExpand is a required Boolean.
     */
    override fun trackRightIconClick(iconData: IconData?, shouldExpand: Boolean)

    /**
     * state is a free-form String and position a Long. The data is non-null.
     */
    override fun trackVideoLag(
        data: BaseVideoData, position: Long, state: String
    )

    /**
     * volume is a Boolean, not a level. position and duration are Longs whose unit the signature
     * does not fix.
     */
    override fun trackPlay(data: BaseVideoData, position: Long, duration: Long, isAutoPlay: Boolean, volume: Boolean)

    /**
     * Unlike trackPlay, this takes no position. It takes two Longs, duration and logTemp, in that
     * order, so swapping them still compiles.
     */
    override fun trackPause(data: BaseVideoData, duration: Long, logTemp: Long, isAutoPlay: Boolean, volume: Boolean)

    override fun trackError(data: BaseVideoData)

    /**
     * customData is a nullable list of nullable Strings, so both the list and its entries need
     * null handling.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, customData: List<String?>?)

    override fun trackSoundToggle(data: BaseVideoData, isSoundOn: Boolean, position: Long)

    /**
     * Has exactly the same parameter list as onCustomCardEditTextFocusChanged, so the types cannot
     * separate the two and callers must pick the right method by name.
     */
    override fun onCustomCardTipAmountFocusChanged(
        isFocused: Boolean,
        result: ZTipPillViewData?,
        tipsSnippetType3Data: TipsSnippetDataType3?
    )

    override fun onCustomCardEditTextFocusChanged(
        isFocused: Boolean,
        result: ZTipPillViewData?,
        tipsSnippetType3Data: TipsSnippetDataType3?
    )

    /**
     * Keyed by a nullable item id. The implementation must decide how a null id is stored, and
     * shouldAnimateCheckboxAnimation must answer consistently for the same id.
     */
    override fun setCheckboxAnimationComplete(itemId: String?)

    /**
     * Returns a plain Boolean, so every id, including null, gets a definite answer.
     */
    override fun shouldAnimateCheckboxAnimation(itemId: String?): Boolean

    override fun onBGActionButtonClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType16ButtonClick(actionData: ButtonData?)

    override fun onInteractiveSnippetType3Clicked(interactiveSnippetDataType3: InteractiveSnippetDataType3?)

    /**
     * A Boolean gate: the caller passes the proposed isSelected value and gets back whether it is
     * allowed. Radio snippet type 4 has its own separate gate.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean

    /**
     * isExpanded is Boolean?, so three states reach the body.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    /**
     * The accordion 8 right, title and bottom button callbacks share the signature
     * (ActionItemData?), so only the method name tells them apart.
     */
    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?)

    /**
     * Click and impression for video type 4 share the signature (ActionItemData?, String?).
     */
    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?, itemId: String?)

    override fun onVideoSnippetType4Impression(actionData: ActionItemData?, itemId: String?)

    /**
     * adapterPosition is an Int and itemId a non-null String. The signature gives no bound for the
     * position.
     */
    override fun updateCurrentSwitcherPosition(adapterPosition: Int, itemId: String)

    /**
     * Carries an ApiCallCallback? that the body can report back through. params and key are
     * optional Strings.
     */
    override fun onAudioInstructionUpdated(
        isAudioTooltipEnabled: Boolean,
        snippetData: InstructionsV4Data?,
        params: String?,
        key: String?,
        callback: ApiCallCallback?
    )

    /**
     * Overloaded with a DeliveryInstructionsV2Data? version. Both first parameters are nullable,
     * so a call with a literal null first argument is ambiguous and needs a cast. The fourth
     * parameter is named actionItemData but is typed ApiCallCallback?.
     */
    override fun onCheckboxInstructionPillClicked(
        instructionsV4Data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        mode: String?,
        actionItemData: ApiCallCallback?,
    )

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?)

    /**
     * Takes the calculations snippet data as nullable.
     */
    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?)

    override fun setExpandCollapseState(snippetData: DeliveryInstructionsV2Data?)

    /**
     * The promo data is non-null here.
     */
    override fun onApplyPromoClicked(promoData: PromoApplyData)

    /**
     * Unlike onApplyPromoClicked and onKnowMoreClicked, the PromoApplyData here is nullable.
     */
    override fun onPromoCodeTapped(promoData: PromoApplyData?)

    /**
     * Both arguments are non-null: the promo and the row it belongs to.
     */
    override fun onKnowMoreClicked(promoData: PromoApplyData, rvData: UniversalRvData)

    /**
     * The parameter named setTemplate is typed ApiCallCallback?.
     */
    override fun onType39RightButtonClicked(
        itemData: ImageTextSnippetDataType39?,
        setTemplate: ApiCallCallback?
    )

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?)

    /**
     * LiveData<ColorData> with a non-null element type. bgColorLD, by contrast, allows null.
     */
    fun getBottomContainerBgColor(): LiveData<ColorData>

    override fun onRiderTipAmountClicked(data: ActionItemData?, pillData: ZTipPillViewData?)

    /**
     * A nullable mutable list of nullable id Strings. Observers must skip null ids before using
     * them as keys.
     */
    fun getCheckBoxType6SelectedIds(): LiveData<MutableList<String?>?>

    override fun updateLeftButtonEnabledState(isEnabled: Boolean)

    /**
     * Both timer type 6 callbacks take an ActionItemData?, even though the parameter is named
     * timerSnippetType6Data.
     */
    override fun onTimerType6Clicked(timerSnippetType6Data: ActionItemData?)

    override fun onTimerType6TagClicked(timerSnippetType6Data: ActionItemData?)

    /**
     * The first parameter, named data, is a View. The plan data comes second and is nullable.
     */
    override fun onPlanWidgetSnippetType3Click(data: View, v3PlanData: PlanWidgetSnippetDataType3?)

    /**
     * The parameter named impressionOfWhichTooltip is a View?. It comes with a nullable tooltip
     * container.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        impressionOfWhichTooltip: View?,
        tooltipData: ZTooltipDataContainer?
    )

    /**
     * Takes a disabled flag, optional pill data and two more Booleans, isAutoSave and
     * shouldTrigger. With several Booleans in one call, swapped arguments still compile, so named
     * arguments help callers.
     */
    override fun saveButtonState(
        isDisabled: Boolean,
        pillData: ZTipPillViewData?,
        isAutoSave: Boolean,
        shouldTrigger: Boolean
    )

    /**
     * shouldSaveOnRefresh is Boolean?, adding a null case.
     */
    override fun onTipRiderButtonClicked(shouldSaveOnRefresh: Boolean?)

    override fun onImageVideoSnippetSnippetClick(item: ImageVideoPlayerSnippetData?)

    /**
     * Only the mute flag is passed, with no snippet reference.
     */
    override fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    /**
     * The parameter named itemType is a View?, not a type code.
     */
    override fun onHorizontalRailImpression(data: HorizontalListProvider, itemType: View?)

    override fun onV2ImageTextSnippetType17ItemClicked(
        item: V2ImageTextSnippetDataType17?
    )

    override fun onImageTextType16Click(item: ImageTextSnippetDataType16)

    /**
     * Returns Unit, unlike onVideoEnded, which has the same non-null id parameter but returns
     * Boolean. The two are different methods and both must be implemented.
     */
    override fun onVideoPlaybackEnded(id: String)

    /**
     * Takes no arguments, so any cleanup acts on state the implementation already holds.
     */
    override fun onProviderCleared()

    override fun onAudioPillClick(audioData: LocationAudioData?)

    /**
     * Overloaded with a ResTopHeaderData? version. A literal null second argument makes the call
     * ambiguous, while a typed variable picks the overload at compile time.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, item: MastHeadVideoSnippetDataType1?)

    override fun onCarouselTouch()

    override fun onAnimationComplete(itemId: String?)

    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?)

    /**
     * The parameter named type is a non-null FormFieldData.
     */
    override fun handleKeyboardBackPressed(type: FormFieldData)

    override fun onFilterSnippetItemClicked(data: BaseFilterItem?)

    /**
     * Both arguments are non-null: the video data and its current PlaybackInfo.
     */
    override fun onFullScreenClicked(data: BaseVideoData, currentItemPlaybackInfo: PlaybackInfo)

    /**
     * One of three onItemClicked overloads; the others take ZMultiScrollViewRvDataItem and
     * RailItemsData?. A literal null argument is ambiguous between this one and the RailItemsData?
     * one.
     */
    override fun onItemClicked(item: V3ImageTextSnippetDataType2?)

    override fun onZV3ImageTextSnippetType37Click(item: V3ImageTextSnippetDataType37)

    /**
     * The first of eight onMuteButtonClicked overloads. This one needs non-null V3 type 50 data,
     * so a nullable value never resolves here.
     */
    override fun onMuteButtonClicked(item: V3ImageTextSnippetDataType50, mute: Boolean)

    /**
     * Overloaded with an ActionItemData? version of the same name. A literal null argument is
     * ambiguous between the two.
     */
    override fun onZV3ImageTextSnippetType33Click(currentSnippetData: ZV3ImageTextSnippetDataType33?)

    /**
     * Page selection and click both carry an Int position and nullable pager data. The signature
     * does not range-check the position.
     */
    override fun onBillBoardType1PageSelected(position: Int, zViewPagerV2Data: ZViewPagerV2Data?)

    override fun onBillBoardType1Clicked(position: Int, zViewPagerV2Data: ZViewPagerV2Data?)

    override fun onFilterType1Clicked(
        data: FilterDataType1?
    )

    /**
     * filterId comes separately from the radio item data and may be null.
     */
    override fun onFilterType1RadioBoxClicked(
        data: FilterType1RadioItemData?,
        filterId: String?
    )

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)

    /**
     * Takes non-null ButtonData.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?)

    /**
     * Receives the bottom container item and an id, both nullable.
     */
    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    )

    /**
     * Gets the parent View as a third argument, which the right-icon variant does not.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?,
        parentView: View?
    )

    /**
     * switchItem is non-null while itemId may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(switchItem: SwitchItem, itemId: String?)

    /**
     * isChecked is a required Boolean. The snippet data may be null.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        data: V3ImageTextSnippetType34Data?
    )

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(
        data: V3ImageTextSnippetType34Data?
    )

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?)

    /**
     * currentSnippetData is non-null while actionData may be null.
     */
    override fun onSnippetType37Clicked(
        actionData: ActionItemData?,
        currentSnippetData: ImageTextSnippetDataType37
    )

    /**
     * isAnalytics is Boolean?, adding a null case to the flag.
     */
    override fun updateCarousalGalleryCurrentItemId(itemId: String?, isAnalytics: Boolean?)

    override fun onV4ImageTextSnippetType19Clicked(data: ActionItemData?)

    /**
     * count is Int?, and null is a separate input from zero.
     */
    override fun updateCampaignTabLottieCount(count: Int?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(data: ActionItemData?)

    override fun onV3Type50Clicked(item: V3ImageTextSnippetDataType50?)

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?)

    override fun onV3Type51Clicked(actionData: ActionItemData?)

    /**
     * Only the increment call carries a showLoader flag. The decrement and increment-failed calls
     * take just the item.
     */
    override fun onV3Type51StepperIncrementClicked(
        item: ZV3ImageTextSnippetDataType51?,
        showLoader: Boolean
    )

    override fun onV3Type51StepperIncrementFailedClicked(item: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type51StepperDecrementClicked(item: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type51ButtonClicked(actionData: ActionItemData?)

    override fun onV3Type60Clicked(actionData: ActionItemData?)

    override fun onV3Type71ButtonClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(currentSnippetData: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType82RightTagClicked(currentSnippetData: ZV3ImageTextSnippetDataType82?)

    /**
     * Gets both the action and the snippet data, each nullable.
     */
    override fun onV3Type60BottomButtonClicked(
        actionData: ActionItemData?,
        currentSnippetData: ZV3ImageTextSnippetDataType60?
    )

    override fun onHorizontalListActionClicked(info: ZHorizontalListActionData?)

    /**
     * The viewed and clicked variants share the signature (ZHorizontalListActionData?).
     */
    override fun onHorizontalListActionViewed(info: ZHorizontalListActionData?)

    override fun onZV2ImageTextType52Click(actionData: ActionItemData?)

    /**
     * The argument is named errorType but is a Boolean, so it carries only two states.
     */
    override fun onErrorStateChanged(errorType: Boolean)

    override fun onMetadataInterfaceStepperTapped(metadataInterfaceStepperData: ActionDataProvider?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?)

    override fun onMetadataInterfaceStepperDecrementClicked(metadataInterfaceStepperData: ActionDataProvider?)

    /**
     * Overloaded with a V2ImageTextSnippetDataType69? version. A literal null argument is
     * ambiguous between them.
     */
    override fun onMaxQuantityAdded(actionData: ActionDataProvider?)

    override fun onMetdataInterfaceItemViewed(metadataInterfaceStepperData: ActionDataProvider?)

    /**
     * Returns Boolean, unlike the decrement and tapped variants, so the caller gets a result back
     * from an increment.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metadataInterfaceStepperData: ActionDataProvider?): Boolean

    /**
     * The snippet data is non-null here.
     */
    override fun onSnippet37BottomButtonClicked(type: ImageTextSnippetDataType37)

    /**
     * Both the item id and the list data may be null.
     */
    override fun onHorizontalRVItemInteraction(itemId: String?, listData: HorizontalListProvider?)

    /**
     * onStatusChange is a required Boolean passed along with the nullable action and data.
     */
    override fun onType36ItemClicked(
        actionData: ActionItemData?,
        itemSnippetData: ImageTextSnippetDataType36?,
        onStatusChange: Boolean
    )

    override fun onType36ItemIncremented(type36Data: ImageTextSnippetDataType36?)

    override fun onType36ItemDecremented(type36Data: ImageTextSnippetDataType36?)

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)

    /**
     * TitleRvData is non-null.
     */
    override fun titleButtonClicked(data: TitleRvData)

    /**
     * item is Any?, so the body must check its runtime type. mainPosition is an Int with no bound
     * given.
     */
    override fun onFavInteracted(item: Any?, mainPosition: Int)

    /**
     * Has the same shape as onFavInteracted, so the types cannot distinguish them and only the
     * method name decides.
     */
    override fun onCollectionsInteracted(item: Any?, mainPosition: Int)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?)

    override fun onOrderHistoryType1SnippetClicked(item: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(bestDataAvailable: ZOrderHistorySnippetType1Data?)

    /**
     * A long-press entry point that takes the item data rather than an action.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType22ButtonClick(actionItemData: ButtonData?)

    /**
     * The first parameter is named it and is an ActionItemData?.
     */
    override fun onSnippetType48Clicked(it: ActionItemData?, data: ImageTextSnippetDataType48?)

    /**
     * Requires a non-null action.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData)

    override fun onV3Type47Clicked(actionData: ActionItemData?)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    override fun onAccordionSnippetType17ButtonClick(actionButtonData: ButtonData?)

    override fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType7Clicked(currentSnippetData: V4ImageTextSnippetDataType7?)

    /**
     * iClickAction is a UniversalRvData?, not an action. The action is the first parameter.
     */
    override fun handleMastHeadClickAction(
        actionData: ActionItemData?,
        iClickAction: UniversalRvData?
    )

    /**
     * duration is a Double?, unlike the Long durations in the video tracking methods.
     */
    override fun trackAudioSaved(custTrackingData: TrackingData?, duration: Double?)

    override fun trackAudioDeleted(custTrackingData: TrackingData?)

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType14Clicked(currentSnippetData: V4ImageTextSnippetType14Data?)

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)

    override fun onZV2ImageTextSnippetType18Clicked(currentSnippetData: V2ImageTextSnippetDataType18?)

    override fun onZV4ImageTextSnippetType8Clicked(currentSnippetData: ZV4ImageTextSnippetDataType8?)

    /**
     * The View comes first and is non-null. The snippet data may be null.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, currentSnippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType74Clicked(
        clickedView: View,
        currentSnippetData: V2ImageTextSnippetDataType74?
    )

    override fun onV2ImageTextSnippetType82Click(currentSnippetData: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82ButtonClick(currentSnippetData: V2ImageTextSnippetDataType82?)

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType16Click(currentSnippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType18Clicked(currentSnippetData: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType18ButtonClicked(currentSnippetData: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetDataType17Clicked(currentSnippetData: V4ImageTextSnippetDataType17)

    override fun onV4ImageTextSnippetType16StepperIncrease(data: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperDecrease(data: V4ImageTextSnippetDataType16?)

    /**
     * nonVisibleDuration arrives as a String?, not a number, so the body must parse it before
     * using it as a value.
     */
    override fun onV4ImageTextSnippetType5Clicked(actionItemData: ActionItemData?, nonVisibleDuration: String?)

    override fun onV4ImageTextSnippetType9Clicked(currentSnippetData: V4ImageTextSnippetType9Data?)

    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)

    /**
     * isSelection is a required Boolean passed with the nullable snippet data.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, isSelection: Boolean)

    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)

    override fun onType38ItemClicked(currentSnippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(currentSnippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(currentSnippetData: ImageTextSnippetDataType38?)

    /**
     * isChecked is required. The action and snippet data are both nullable.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        data: InteractiveSnippetDataType7?
    )

    override fun onSnippetType37RightButtonClicked(
        actionItemData: ActionItemData?,
        currentSnippetData: ImageTextSnippetDataType37?
    )

    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * The action is non-null here, while the snippet data may be null.
     */
    override fun onInteractiveType7TriggerClickAction(
        item: ActionItemData,
        interactiveSnippetDataType7: InteractiveSnippetDataType7?
    )

    /**
     * The parameter named data is an Int that arrives with a nullable action and snippet.
     */
    override fun onInteractiveType7SliderPointSelected(
        data: Int,
        actionItemData: ActionItemData?,
        interactiveSnippetType7Data: InteractiveSnippetDataType7?
    )

    override fun onTextSnippetType20Clicked(textSnippetType20Data: TextSnippetType20Data?)

    override fun onCarouselGalleryViewed(item: ZCarouselGalleryRvData?)

    /**
     * carousalItem is typed UniversalRvData?, wider than the gallery data types used by the other
     * carousel callbacks.
     */
    override fun onCarouselGalleryItemActionButtonClicked(item: ActionItemData?, carousalItem: UniversalRvData?)

    /**
     * The item is non-null.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)

    override fun onCarouselCloseIconClicked(item: ActionItemData?, carousalItem: ZCarouselGalleryRvData?)

    /**
     * The parameter named rv is an ActionItemData?. The source is a nullable TrackingSource.
     */
    override fun onCarouselBottomRightTagClicked(rv: ActionItemData?, currentSnippet: ZCarouselGalleryRvData?, source: TrackingSource?)

    override fun onImageTextSnippet55BottomButtonClicked(currentSnippetData: ZV2ImageTextSnippetDataType55?)

    override fun onImageTextSnippet55RightButtonClicked(currentSnippetData: ZV2ImageTextSnippetDataType55?)

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(actionItemData: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(actionItemData: IconData?)

    override fun onTextSnippetType17ItemClicked(
     data: TextSnippetType17Item?
    )

    override fun onMultilineType2BottomContainerButtonClick(actionItemData: ButtonData?)

    /**
     * The parameter named act is the multiline type 2 snippet data.
     */
    override fun onMultilineType2SnippetClick(act: MultilineTextSnippetDataType2?)

    override fun onV2TitleSubtitleSnippetType84Interacted(v2TitleSubtitleSnippetDataType84: V2TitleSubtitleSnippetDataType84?)

    override fun onV2Type13ItemClicked(actionData: V2ImageTextSnippetDataType13?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)

    /**
     * The name starts with an uppercase O, as does OnImageTextSnippet13RightIconClicked. Kotlin
     * names are case sensitive, so overriding members must match exactly.
     */
    override fun OnImageTextSnippetClicked13(item: ImageTextSnippetDataType13)

    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType3Click(currentSnippetData: TextSnippetType3Data?)

    /**
     * Passes an ApiCallCallback? alongside the action, giving the body a way to report back to the
     * snippet.
     */
    override fun onTextSnippetType3RightIconClick(
        actionData: ActionItemData?,
        apiCallCallback: ApiCallCallback?
    )

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?)

    override fun v2ImageTextSnippetType53SnippetClick(item: V2ImageTextSnippetDataType53?)

    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?)

    override fun onZV2ResCardType18Click(item: ZV2ResCardDataType18?)

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?)

    /**
     * rating is a non-null Int. The signature gives no range for it.
     */
    override fun onTextSnippetType9RatingChanged(bestDataAvailable: ZTextSnippetType9Data?, rating: Int)

    override fun onSnippetType32Clicked(currentSnippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomButtonClicked(currentSnippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(currentSnippetData: ImageTextSnippetDataType32?)

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType43Clicked(item: ActionItemData?)

    override fun onType39ItemClicked(currentSnippetData: ImageTextSnippetDataType39?)

    override fun onCounterSnippetType1ButtonClicked(actionItemData: ButtonData?)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(item: ImageTextSnippetDataType18?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14Clicked(currentSnippetData: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2Impression(currentSnippetData: V2ImageTextSnippetDataType14?)

    /**
     * The body receives onChange, a function to call with the resulting Boolean. Nothing in the
     * signature forces a call, so the caller cannot rely on being called back.
     */
    override fun onSnippetType37ToggleButtonClicked(
        item: ToggleButtonData?,
        onChange: (Boolean) -> Unit
    )

    override fun onV4ImageTextSnippetType23RightIconClicked(clickAction: ActionItemData?)

    override fun onImageTextType15V2ActionClick(item: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(item: V2ImageTextSnippetDataType15?)

    override fun onZV3ImageTextSnippetType53Clicked(
        bestDataAvailable: ZV3ImageTextSnippetDataType53?
    )

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)

    override fun onImageTextType15V2RightActionClick(item: V2ImageTextSnippetDataType15?)

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?)

    /**
     * Both parameters are Any?, despite the name actionItemData, so the body must check types
     * before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(actionItemData: Any?, payload: Any?)

    override fun onPillSnippetType1Clicked(item: PillSnippetType1Data?)

    /**
     * id is non-null, while planId may be null.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, planId: String?)

    /**
     * The action and id are non-null and payload is a String?, the same shape as
     * onZViewPagerSnippetType2ButtonTapped.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionData: ActionItemData, id: String, payload: String?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionData: ActionItemData?, currentSnippetData: ButtonData?)

    override fun onZV2ImageTextSnippetType40Clicked(
        clickedView: View,
        currentSnippetData: V2ImageTextSnippetDataType40?
    )

    override fun onType28ItemClicked(currentSnippetData: ImageTextSnippetDataType28?)

    /**
     * adapterPosition is Int? here, but it is a non-null Int in
     * onZV4ImageTextSnippetType1RatingChanged.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        data: ButtonData?, adapterPosition: Int?
    )

    override fun onZV4ImageTextSnippetType1RatingChanged(
        adapterPositon: Int, currentSnippetData: ActionItemData?
    )

    override fun onZV4ImageTextSnippetType1Click(currentSnippetData: ActionItemData?)

    override fun onImageTextType35Click(item: ImageTextSnippetDataType35?)

    override fun onType29ButtonClicked(progressData: ActionItemData?)

    override fun onZV2ImageTextSnippetType41ButtonClicked(item: ButtonData?)

    override fun onType29ItemClicked(currentSnippetData: ImageTextSnippetDataType29?)

    override fun onV3ImageTextSnippetType22StepperDecrease(currentSnippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrease(item: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(currentSnippetData: V3ImageTextSnippetDataType22?)

    override fun onImageTextType5Click(data: ImageTextSnippetDataType5?)

    /**
     * The View arrives inside a WeakReference that may itself be null. get() can return null once
     * the view has been collected, so the body must check both.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, weakReference: WeakReference<View>?)

    override fun onV3ImageTextSnippetType38Clicked(currentSnippetData: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType38RightIconClicked(currentSnippetData: V3ImageTextSnippetDataType38?)

    override fun onZInputType3TimerEnd(actionData: ActionItemData?)

    override fun onTagLayoutType2Clicked(item: ZTagLayoutItemDataType2?)

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6?)

    override fun onHeaderSnippetType9BottomContainerClicked(headerSnippetDataType9: HeaderSnippetDataType9?)

    override fun onZTagLayout5Clicked(data: TagLayoutDataType5?)

    override fun onCRType1ButtonClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperIncrementClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperDecrementClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperIncrementFailedClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?)

    /**
     * Returns Boolean?, so callers face three answers. Whether null counts as reached or not
     * reached is left to each caller.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean?

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?)

    /**
     * The pill data and the tapped tag are both nullable.
     */
    override fun onPillSnippetType2Clicked(pillSnippetType2Data: PillSnippetType2Data?, pillSnippetType2Tag: PillSnippetType2Tag?)

    override fun onPillSnippetType2InputFieldFocusChange(item: PillSnippetType2Data?)

    /**
     * The text is a non-null String, while the pill data may be null.
     */
    override fun onPillSnippetType2TextChanged(pillSnippetType2Data: PillSnippetType2Data?, text: String)

    /**
     * The non-null overload of onItemClicked, so a null argument never resolves here.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onV4ImageTextSnippetType4Clicked(currentSnippetData: V4ImageTextSnippetDataType4?)

    override fun onPillClicked(genericPillData: GenericPillData?)

    /**
     * The three ZTextViewItemRenderer callbacks share the shape (View,
     * ZTextViewItemRendererData?). The non-null View comes first even though it is named
     * currentSnippetData.
     */
    override fun onRightIconClicked(currentSnippetData: View, data: ZTextViewItemRendererData?)

    override fun onTextClicked(currentSnippetData: View, data: ZTextViewItemRendererData?)

    override fun onTextParentClicked(currentSnippetData: View, data: ZTextViewItemRendererData?)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?)

    /**
     * One of four onSnippetClicked overloads; three of them take a nullable parameter, so a
     * literal null argument is ambiguous.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType15?)

    override fun onTextSnippetType15RightButton2Clicked(data: TextSnippetType15Data?)

    /**
     * toolTipCtaClickAction is a String?, not an ActionItemData, and sits next to the nullable
     * action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(
        actionData: ActionItemData?,
        toolTipCtaClickAction: String?
    )

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType21Clicked(leftTagClickAction: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(rightIconClickAction: ActionItemData?)

    override fun onTextSnippetType22Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?)

    override fun onTextSnippetType5Clicked(data: ActionItemData?)

    override fun onRightTextTapped(actionData: ActionItemData)

    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(item: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(buttonData: ActionItemData?)

    /**
     * translationY is an Int, so fractional offsets cannot be passed.
     */
    override fun onTabLayoutScrolled(translationY: Int)

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?)

    /**
     * The tab snippet and the scroll state are both nullable.
     */
    override fun onTab8ScrollStateChanged(tabSnippet: BaseTabSnippet?, newState: RecyclerViewScrollData?)

    override fun onZV3ImageTextSnippetType45Clicked(currentSnippetData: ZV3ImageTextSnippetDataType45?)

    override fun onZV3VideoTextSnippetType45Clicked(currentSnippetData: ZV3VideoTextSnippetDataType45?)

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?)

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?)

    override fun onZV4ImageTextSnippetType6Clicked(item: ZV4ImageTextSnippetDataType6?)

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(item: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(item: ZV4ImageTextSnippetDataType6?)

    override fun onImageTextType30RightButtonClick(item: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(bestDataAvailable: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30RightButtonClicked(bestDataAvailable: V3ImageTextSnippetDataType30)

    /**
     * Takes the same type as the onSnippetClicked(ImageTextSnippetDataType24?) overload.
     */
    override fun onSnippetDismissed(currentSnippetData: ImageTextSnippetDataType24?)

    override fun onMultilineTextSnippetType3ButtonClicked(actionItemData: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippet1Clicked(actionItemData: MultilineTextSnippetDataType1?)

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?)

    override fun onMultiLineTextSnippetType11Clicked(actionItemData: MultilineTextSnippetDataType11?)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?)

    override fun onHeaderType3Clicked(currentSnippetData: SnippetHeaderType3Data?)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?)

    override fun onV3ImageTextType26BottomButtonClicked(item: ActionItemData?)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?)

    override fun onV3ImageTextType26AddIconClick(actionData: ActionItemData?)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)

    /**
     * The crystal type 2 data is non-null here.
     */
    override fun onMiddleButtonClicked(crystalSnippetData: CrystalSnippetDataType2)

    /**
     * The second-button call adds an ApiCallCallback? that the middle-button call lacks.
     */
    override fun onSecondButtonClicked(crystalSnippetData: CrystalSnippetDataType2, actionCallback: ApiCallCallback?)

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?)

    /**
     * The image is a String?, the action is named click_action and the source View may be null.
     */
    override fun onOrderHistoryType2RightIconClicked(image: String?, click_action: ActionItemData?, srcView: View?)

    /**
     * The snippet data and the click action are both nullable.
     */
    override fun onOrderHistoryType2ButtonClicked(snippetData: OrderHistorySnippetType2Data?, clickAction: ActionItemData?)

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?)

    /**
     * isChecked is required. The filter data may be null.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?)

    override fun onImageTextType43Click(
        axnData: ActionItemData?,
        data: ImageTextSnippetDataType43?
    )

    /**
     * The parameter named actionItemData is a ButtonData?.
     */
    override fun onImageTextType43ButtonClick(actionItemData: ButtonData?, data: ImageTextSnippetDataType43?)

    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?)

    override fun onImageTextSnippetType33Clicked(currentSnippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(currentSnippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(currentSnippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(currentSnippetData: ImageTextSnippetDataType33)

    override fun onImageTextType18OverlayImageClick(data: ImageTextSnippetDataType18?)

    override fun onImageTextType21Click(data: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(data: ImageTextSnippetDataType21?)

    /**
     * Takes no arguments and returns a Boolean gate, so the answer depends only on state the
     * implementation holds.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onZV3ImageTextSnippetType12Clicked(currentSnippetData: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(currentSnippetData: ZV3ImageTextSnippetDataType12?)

    override fun onImageTextType31Click(data: ImageTextSnippetDataType31?)

    /**
     * The V2 type 32 item is non-null in this and the neighbouring V2 type 32 and 33 callbacks.
     */
    override fun onImageTextSnippetDataType32Clicked(item: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(item: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType33Clicked(itemData: V2ImageTextSnippetDataType33)

    /**
     * The bottom container type V2ImageTextSnippetDataType34BottomContainer is non-null.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(item: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType34Clicked(itemData: V2ImageTextSnippetDataType34)

    override fun handleV341PillsClickAction(pillsClickAction: ActionItemData?)

    /**
     * Gets both the snippet and a separate action, each nullable.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(item: ActionItemData?)

    override fun onImageTextType17Click(data: ImageTextSnippetDataType17?)

    override fun onImageTextType23Click(data: ImageTextSnippetDataType23?)

    override fun onMultilineTextSnippetType7Button1Click(actionData: MultilineTextSnippetDataType7?)

    /**
     * ratedAction is an Int? and, despite its name, not an action.
     */
    override fun onAddRattingSnippetType2RatingChanged(snippetData: ActionItemData?, ratedAction: Int?)

    /**
     * rating is Int?, and preFilledButtonText is an optional String.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        rating: Int?,
        preFilledButtonText: String?
    )

    override fun onFeedbackButtonClicked(axnData: ActionItemData?, ratedAction: Int?)

    override fun onSubItemButtonClicked(actionData: ActionItemData?)

    /**
     * Overloaded with the single-argument onButtonClicked(ActionItemData?). The argument count
     * separates them, so no ambiguity arises.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?, snippetData: TimerSnippetDataType2?)

    override fun onVideoSoundToggled(isMuted: Boolean)

    /**
     * filterCategoryIdValueMap maps String keys to lists of rows. The type 17 variant takes
     * Map<String, Any>? instead.
     */
    override fun onInfoRailType16FilterItemClicked(
        clickAction: ActionItemData?,
        filterCategoryIdValueMap: Map<String, List<UniversalRvData>>?
    )

    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?)

    /**
     * The TextBoxSnippet is named formFieldDataType2SnippetData. The types match
     * onFormFieldType2TextboxEditTextFocusChange, but the two are separate methods.
     */
    override fun onTextboxEditTextFocusChange(
        view: View,
        formFieldDataType2SnippetData: TextBoxSnippet,
        hasFocus: Boolean
    )

    override fun onZV2ImageTextSnippetType19Clicked(item: V2ImageTextSnippetDataType19?, view: View?)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)

    override fun onResetTipButtonClicked(tipsSnippetDataType3: TipsSnippetDataType3?)

    override fun onTipsSnippetType1ToggleKeyboard(isKeyboardOpen: Boolean)

    override fun onTipsSnippetType2ToggleKeyboard(isKeyboardOpen: Boolean)

    override fun onTipsSnippetType1ApplyClicked(resultData: ZTipPillViewData?)

    /**
     * parent is an optional String passed with the nullable tip pill data.
     */
    override fun onTipsSnippetType1Click(resultData: ZTipPillViewData?, parent: String?)

    override fun onTipsSnippetType1ResetClick(resetTipButtonTapAction: ButtonData?)

    /**
     * isChecked is required and the action may be null.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        changeTipCheckboxTapAction: ActionItemData?
    )

    override fun onTipsSnippetType1CustomTipClick(changeTipEnterManuallyButtonClickAction: ActionItemData?)

    override fun onTipsSnippetType2TipClicked(resultData: ZTipPillViewData?, parent: String?)

    override fun onTipsSnippetType2ApplyClicked(resultData: ZTipPillViewData?)

    override fun onTipsSnippetType3TipClicked(resultData: ZTipPillViewData?, isFocused: Boolean)

    override fun onTipsSnippetType3CustomCardTipClicked(resultData: ZTipPillViewData?, isFocused: Boolean)

    /**
     * Two nullable inputs: the typed tip data and the tip action.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(
        results: ZTipPillViewData?,
        tipActionData: ActionItemData?
    )

    override fun onTipsSnippetType3SuffixIconClicked(changeTipEnterManuallyButtonClickAction: ActionItemData?)

    /**
     * Adds the tips type 3 data as a third, nullable argument.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        changeTipCheckboxTapAction: ActionItemData?,
        changetipsSnippetDataType3: TipsSnippetDataType3?
    )

    /**
     * The View is non-null, so the body always has one to work with. The tips data may be null.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        isKeyboardOpen: Boolean,
        view: View,
        data: TipsSnippetDataType3?
    )

    override fun onCartItemSnippetType1StepperIncrement(bestDataAvailable: ActionItemData?)

    /**
     * The parameter named v is an ActionItemData?.
     */
    override fun onCartItemSnippetType1StepperDecrement(v: ActionItemData?)

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    /**
     * Radio button type 3 data may be null here.
     */
    override fun onRadioButtonSnippet3SelectedChanged(
        zRadioButton3Data: ZRadioButton3Data?
    )

    override fun onRadioButtonSnippet3ButtonClicked(zRadioButton3Data: ZRadioButton3Data?)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?)

    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?)

    /**
     * Radio button type 5 data is non-null.
     */
    override fun onRadioButtonSnippet5SelectedChanged(data: ZRadioButton5Data)

    override fun onCarouselItemButtonClicked(item: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?)

    /**
     * The parameter is named zRadioButton3Data but its type is ZRadioButton4Data, which is
     * non-null.
     */
    override fun onRadioButtonSnippet4SelectedChanged(zRadioButton3Data: ZRadioButton4Data)

    /**
     * The parameter named trackingData is an ActionItemData?, while the one named actionItemData
     * is MastHeadScratchCardDataType1?.
     */
    override fun handleMastHeadScratchCardClickEvent(
        trackingData: ActionItemData?,
        actionItemData: MastHeadScratchCardDataType1?
    )

    override fun onRadioButtonSnippet5ButtonClicked(zRadioButton5Data: ZRadioButton5Data)

    override fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data)

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?)

    /**
     * The type 8 callbacks take ZRadioButton9Data?.
     */
    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)

    override fun onTopRightButtonClicked(actionItemData: ButtonData?)

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onRightButtonInteracted(actionItemData: ButtonData?)

    /**
     * The form data is non-null.
     */
    override fun handleFormField(formData: FormFieldData)

    /**
     * trackingPayload is a non-null CharSequence. The form data and visible View may be null.
     */
    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        trackingPayload: CharSequence,
        visibleItem: View?
    )

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onIconTextViewCliked(iconData: ActionItemData?)

    override fun onInfoRailType4Clicked(clickAction: ActionItemData)

    override fun onInfoRailType4RightIconClicked(bestDataAvailable: ActionItemData?)

    override fun onDropdownItemClicked(itemData: FormFieldDataType2?, clickAction: ActionItemData?)

    override fun onTimerSnippetType4ButtonClicked(buttonActionData: ActionItemData?)

    override fun onTimerSnippetType4TimerCompleted(bottomButtonRedirectionAction: ActionItemData?)

    /**
     * Overloaded by single nullable parameter with the DeliveryInstructionsV2Data? version, so a
     * literal null argument is ambiguous.
     */
    override fun onRightIconClicked(rightIconClickAction: IconData?)

    override fun handleInputTypeClickAction(actionData: ActionItemData?, actionCallback: ApiCallCallback?)

    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, actionCallback: ApiCallCallback?)

    override fun onEditButtonClick(actionData: ActionItemData?)

    override fun onSnippetViewClicked(actionData: ActionItemData?)

    /**
     * Both position and count are plain Ints.
     */
    override fun onOtpTextChange(position: Int, count: Int)

    /**
     * otpLength is a non-null Int next to a nullable otp, so a body comparing the two must handle
     * a null otp first. payload is Map<String, Any>? and extraParams is Map<String, String>?.
     */
    override fun handleOtpTypeTextChange(actionData: ActionItemData?, callback: ApiCallCallback?, otp: String?, otpLength: Int, payload: Map<String, Any>?, trackingData: BaseTrackingData?, extraParams: Map<String, String>?)

    /**
     * Takes the action and a callback, both nullable.
     */
    override fun onResendOtpButtonClicked(actionData: ActionItemData?, actionCallback: ApiCallCallback?)

    override fun handleOtpTypeBottomButton2ClickAction(actionData: ActionItemData?, actionCallback: ApiCallCallback?)

    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, actionCallback: ApiCallCallback?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    /**
     * The single-argument onButtonClicked overload.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    /**
     * The parameter named it is non-null accordion type 1 data.
     */
    override fun onAccordionSnippetType1ExpandClicked(it: AccordionSnippetDataType1)

    override fun onTextSnippetType2Clicked(actionData: ActionItemData)

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(item: OrderHistorySnippetType2BottomContainer?)

    /**
     * Takes the item and a click action, both nullable.
     */
    override fun onOrderHistoryType2TopRightButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    )

    /**
     * rating is a non-null Int, while the item and action may be null.
     */
    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        ratedAction: ActionItemData?,
        rating: Int
    )

    override fun onOrderHistoryType2HandleCLickAction(clickAction: ActionItemData?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(
        actionData: ButtonData?
    )

    override fun onCrystalSnippet1RightIconClicked(clickAction: ActionItemData?)

    /**
     * ratingValue is a non-null Int.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        resultData: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        ratingValue: Int
    )

    override fun onZTextFieldType6InputFieldFocusChange(textFieldsSnippetType1Data: TextFieldSnippetType6Data?)

    /**
     * position is Int?. PillData is a type nested in TextFieldSnippetType6Data.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)

    override fun onOverlayAnimationClick(it: UniversalRvData?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    /**
     * The rating arrives as an Int named item.
     */
    override fun onRatingSelected(item: Int, key: String?, actionItemData: ActionItemData?)

    override fun onInteractiveSnippetType2Clicked(actionData: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?)

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?)

    /**
     * Item click and toggle click for interactive type 6 share a signature.
     */
    override fun onInteractiveSnippetType6ItemClicked(clickAction: ActionItemData?, data: InteractiveSnippetDataType6?)

    override fun onInteractiveSnippetType6ToggleClicked(clickAction: ActionItemData?, data: InteractiveSnippetDataType6?)

    override fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData?)

    override fun onTicketSnippetType11Clicked(currentSnippetData: TicketSnippetType11Data?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerData: HeaderSnippetDataType7?)

    override fun onV4ImageTextSnippetType23Clicked(currentSnippetData: ActionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(headerData: HeaderSnippetDataType6?)

    override fun onInfoRailType5AnimationFinished(actionData: InfoRailType5Data?)

    override fun onV3ImageTextSnippetType6ButtonClicked(
        actionData: ActionItemData?,
        data: V3ImageTextSnippetType6Data?
    )

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?)

    override fun onMultilineTextSnippetType9ButtonClicked(actionData: ButtonData?)

    override fun onTicketSnippetType11BottomButtonClicked(ticketSnippetType11Data: TicketSnippetType11Data?)

    override fun onStepperIncrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    /**
     * id and mediaUrl are both nullable, unlike the non-null id of onVideoEnded.
     */
    override fun onVideoCompleted(id: String?, mediaUrl: String?)

    override fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?)

    /**
     * The ActionItemData? overload of onSnippetClicked.
     */
    override fun onSnippetClicked(currentSnippetData: ActionItemData?)

    override fun onStepperDecrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    override fun onSingleTagItemClicked(it: ActionItemData)

    override fun onTicketSnippetType12Clicked(currentSnippetData: TicketSnippetType12Data?)

    override fun onV2Type28ItemClicked(currentSnippetData: V2ImageTextSnippetDataType28?)

    override fun onV2Type29ItemClicked(currentSnippetData: V2ImageTextSnippetDataType29?)

    override fun onSnippetHeaderClicked(currentSnippetData: ActionItemData?)

    override fun onType47ItemButtonClicked(actionData: ActionItemData?)

    override fun onType27ItemClicked(currentSnippetData: ImageTextSnippetDataType27?)

    override fun onType27ButtonClicked(currentSnippetData: ImageTextSnippetDataType27?)

    override fun onInfoRailType3Clicked(clickAction: ActionItemData?, sourceType: TrackingSource?)

    /**
     * The only onSnippetClicked overload with a non-null parameter, so a null argument never
     * resolves to it.
     */
    override fun onSnippetClicked(currentSnippetData: ImageTextSnippetDataType12)

    /**
     * Overloaded with a CrystalSnippetDataType2 version. Both are non-null, so the argument type
     * alone picks the overload.
     */
    override fun onLeftImageClicked(crystalSnippetDataType1: CrystalSnippetDataType1)

    /**
     * One of five onBottomButtonClicked overloads. This one needs non-null crystal type 1 data.
     */
    override fun onBottomButtonClicked(crystalSnippetData: CrystalSnippetDataType1)

    /**
     * Overloaded with onRightButtonClicked(ButtonData?). A null argument can only resolve to the
     * ButtonData? version.
     */
    override fun onRightButtonClicked(crystalSnippetData: CrystalSnippetDataType1)

    /**
     * The parameter named crystalSnippetData is an ActionItemData?, and the one named
     * uniqueSourceId is CrystalSnippetDataType1?.
     */
    override fun onRightItemClicked(crystalSnippetData: ActionItemData?, uniqueSourceId: CrystalSnippetDataType1?)

    override fun onFavoriteIconClicked(currentSnippetData: ImageTextSnippetDataType38?)

    /**
     * Overloaded with an ImageTextSnippetDataType36? version. A literal null argument is ambiguous
     * between them.
     */
    override fun onMenuItemDescriptionExpanded(currentSnippetData: ImageTextSnippetDataType38?)

    override fun onMenuItemDescriptionExpanded(currentSnippetData: ImageTextSnippetDataType36?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)

    /**
     * The parameter is named viewModel. A literal null argument is ambiguous between this and the
     * SectionHeaderVR.Data? overload.
     */
    override fun onBottomButtonClicked(viewModel: V2ImageTextSnippetDataType10?)

    /**
     * The parameter named position is a SectionHeaderVR.Data?.
     */
    override fun onBottomButtonClicked(position: SectionHeaderVR.Data?)

    /**
     * The background color may be null, unlike getBottomContainerBgColor.
     */
    val bgColorLD: LiveData<ColorData?>

    /**
     * Non-null Boolean element, matching the shape of toggleButtonEnability's argument.
     */
    fun getBottomButtonEnabledLD(): LiveData<Boolean>

    /**
     * Non-null ActionItemData element. getResolveClickActionWithListener adds a callback.
     */
    fun getResolveClickAction(): LiveData<ActionItemData>

    /**
     * Both elements of the Pair are non-null, so an observer always gets a callback with the
     * action.
     */
    fun getResolveClickActionWithListener(): LiveData<Pair<ActionItemData, ApiCallCallback>>

    /**
     * Carries a View, so the value keeps a reference to that view for as long as the LiveData
     * holds it.
     */
    fun getScrollToFieldLD(): LiveData<View>

    /**
     * handleButtonClickInteraction and handleClickAction both take a non-null ActionItemData.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)

    override fun handleClickAction(actionItemData: ActionItemData)

    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)

    /**
     * Takes no arguments and returns nothing, so any count it changes lives in the implementation.
     */
    override fun incrementMediaRequestCount()

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    /**
     * text is optional, while isSelected is a required Boolean.
     */
    override fun interactiveSnippetType1ButtonClick(data: InteractiveSnippetDataType1?, text: String?, isSelected: Boolean)

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)

    override fun onActionItem2Clicked(actionItemData: ActionItemData?)

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?)

    /**
     * The two three-argument onBottomButtonClicked overloads take only nullable parameters, so
     * three literal nulls make the call ambiguous. Typed arguments pick one.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, params: String?, actionCallback: ApiCallCallback?)

    /**
     * position is Int? and id is String?.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, actionItemData: ActionItemData?)

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    /**
     * position is a non-null Int.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int)

    /**
     * Takes the same type as shouldAnimateCampaignTab.
     */
    override fun onCampaignTabAnimationFinished(data: TabSnippetItemDataType8?)

    /**
     * rating is a non-null Int.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onChangePaymentClicked(actionItemData: ActionItemData?)

    /**
     * isChecked is required. The checkbox data may be null.
     */
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * The DeliveryInstructionsV2Data? overload. Its fourth parameter is named actionCallback.
     */
    override fun onCheckboxInstructionPillClicked(
        deliveryInstructionsV2Data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        mode: String?,
        actionCallback: ApiCallCallback?
    )

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)

    override fun onCheckoutClicked(actionItemData: ActionItemData?)

    override fun onClickActionTriggered(actionItemData: ActionItemData?)

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    /**
     * onComplete and onStart take no arguments.
     */
    override fun onComplete()

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onCouponSnippetType1Clicked(data: CouponSnippetType1Data?)

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?)

    /**
     * The action is non-null. The offer snippet may be null.
     */
    override fun onCrystalOfferSnippetButtonTapped(currentSnippetData: CrystalOfferSnippetData?, actionItemData: ActionItemData)

    override fun onCrystalSnippet1Clicked(crystalSnippetData: CrystalSnippetDataType1)

    /**
     * rating is a non-null Int.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * isExpanded is Boolean?.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)

    /**
     * The action is non-null.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData)

    override fun onCrystalSnippetType5TitleClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomContainerClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6Clicked(data: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6StoryImageClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type1RightButton1Clicked(data: CrystalSnippetDataType1?)

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?)

    override fun onCustomIconViewClicked(actionItemData: ActionItemData?)

    /**
     * The negative button passes only a non-null id.
     */
    override fun onDateRangeNegativeButtonClicked(id: String)

    /**
     * The dates arrive as optional Strings, not parsed dates, so either may be null.
     */
    override fun onDateRangePositiveButtonClicked(id: String, startDate: String?, endDate: String?)

    override fun onDetailPageAnimationCompleted()

    override fun onEndContainerClicked(actionItemData: ActionItemData?, listData: HorizontalListProvider?)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    override fun onFirstButtonClicked(crystalSnippetData: CrystalSnippetDataType2)

    /**
     * Only the focus flag is passed, with no field reference.
     */
    override fun onFocusChange(hasFocus: Boolean)

    override fun onFooterType3Clicked(actionItemData: ActionItemData?)

    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * Same types as onTextboxEditTextFocusChange, in the same order.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, textBoxSnippet: TextBoxSnippet, hasFocus: Boolean)

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?)

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)

    /**
     * Header type 4 data is non-null.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?)

    override fun onImageTextSnippetDataType32ActionButtonClicked(item: V2ImageTextSnippetDataType32)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2RightActionClick(item: V2ImageTextSnippetDataType14?)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?)

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onInfoRailType10TabChanged(data: InfoRailType10ItemData?)

    /**
     * The map values are Any, so the body must check their runtime types. The type 16 callback
     * uses lists of rows instead.
     */
    override fun onInfoRailType17ItemClicked(
        clickAction: ActionItemData?,
        filterCategoryIdValueMap: Map<String, Any>?
    )

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInstructionParamsUpdated(params: String?)

    /**
     * The RailItemsData? overload of onItemClicked.
     */
    override fun onItemClicked(item: RailItemsData?)

    override fun onLeftImageClicked(crystalSnippetDataType2: CrystalSnippetDataType2)

    /**
     * The V2 type 69 overload of onMaxQuantityAdded.
     */
    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?)

    override fun onMediaHeaderWithUIConfigIconClicked(actionItemData: ActionItemData?, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)

    override fun onMultiImageClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, data: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType7Button2Click(actionData: MultilineTextSnippetDataType7?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * A call such as onMuteButtonClicked(videoData, true), with videoData typed
     * VideoPlaybackData?, resolves here at compile time. onMuteButtonClicked(null, true) matches
     * six nullable overloads and does not compile without a cast.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, mute: Boolean)

    override fun onMuteButtonClicked(item: V2ImageTextSnippetType68Data?, mute: Boolean)

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData11?, mute: Boolean)

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData14?, mute: Boolean)

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData15?, mute: Boolean)

    override fun onMuteButtonClicked(item: ZV2ResCardVideoData3?, mute: Boolean)

    /**
     * The only single-argument onMuteButtonClicked, so onMuteButtonClicked(true) resolves here.
     */
    override fun onMuteButtonClicked(mute: Boolean)

    /**
     * Has the same parameter types as onZV2ResType16NudgeVisible, and both need a non-null View.
     */
    override fun onNudgeVisible(view: View, nudgeInfoData: NudgeInfoData)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    /**
     * MediaSource is written fully qualified rather than imported. The player may be null while
     * the source is not. playbackState is a plain Int.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        source: androidx.media3.exoplayer.source.MediaSource,
        playbackState: Int
    )

    /**
     * position and previousPosition are both Ints. The switch data is non-null.
     */
    override fun onPositionSelected(position: Int, previousPosition: Int, data: ZTvSwitchDataWithEndText)

    /**
     * isChecked is required. The action and V3 type 43 data may be null.
     */
    override fun onPreferenceCheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType43?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData)

    /**
     * Takes no arguments.
     */
    override fun onRetryClicked()

    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    /**
     * The DeliveryInstructionsV2Data? overload of onRightIconClicked.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)

    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    /**
     * The ImageTextSnippetDataType24? overload of onSnippetClicked.
     */
    override fun onSnippetClicked(currentSnippetData: ImageTextSnippetDataType24?)

    override fun onStart()

    override fun onSubtitleButtonClicked(actionItemData: ActionItemData?)

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onSuffixButtonClicked(suffixButton: TextData?)

    /**
     * tabSnippet is non-null, while item and position may be null.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet, item: BaseTabSnippetItem?, position: Int?)

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet, item: BaseTabSnippetItem?)

    override fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1?)

    override fun onTagLayoutType3ActionClicked(item: TagLayoutItemDataType3?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * The id, non-null View and icon shape matches onTopRightCircularIconClicked and the V2 res 10
     * and 17 icon callbacks.
     */
    override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?)

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?)

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?)

    override fun onTicketSnippetType7Click(actionItemData: ActionItemData?)

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData)

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)

    /**
     * isExpanded is a non-null Boolean here.
     */
    override fun onTimelineType1RightIconClicked(
        actionItemData: ActionItemData?,
        data: TimelineDataType1?,
        isExpanded: Boolean,
        id: String?
    )

    /**
     * Timeline type 3 callbacks that pass both the timeline item and the snippet take each as
     * nullable.
     */
    override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, data: TimelineDataType3?)

    override fun onTimelineType3Clicked(data: TimelineDataType3?)

    override fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?)

    override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, data: TimelineDataType3?)

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)

    override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, data: TimelineDataType3?)

    override fun onTimerFinish(actionItemData: ActionItemData?)

    override fun onTimerSnippetType8CountdownEnded(actionItemData: ActionItemData?)

    /**
     * id is non-null while data and view may be null.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, id: String, view: View?)

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?)

    /**
     * The left button takes a non-null action, while the right button takes non-null snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    /**
     * Tooltip types 1 and 3 take non-null data, while types 2 and 4 allow null.
     */
    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)

    override fun onTopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)

    override fun onTopRightIconClicked(id: String?, actionItemData: ActionItemData?)

    override fun onTopRightImageClicked(imageData: ImageData?)

    /**
     * The category data is non-null. The empty-state data may be null.
     */
    override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData?)

    override fun onType36ItemIncrementFailed(type36Data: ImageTextSnippetDataType36?)

    override fun onType39InfoClicked(currentSnippetData: ImageTextSnippetDataType39?)

    /**
     * The WeakReference is non-null but its get() can still return null, so the View must be
     * checked before use.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, snippetData: ImageTextSnippetDataType39?)

    override fun onType40ItemClicked(currentSnippetData: ImageTextSnippetDataType40?)

    override fun onType6TimerComplete(actionItemData: ActionItemData?)

    override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippet55Clicked(data: ZV2ImageTextSnippetDataType55?)

    /**
     * isSelected is a required Boolean.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isSelected: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, isSelected: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, actionCallback: ApiCallCallback?)

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, item: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)

    /**
     * position is a non-null Int, with no bound given.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, item: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(item: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType76ButtonClicked(item: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(item: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType79Clicked(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79IncrementFail(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightImageClicked(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(item: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(item: V2ImageTextSnippetType79Data?)

    /**
     * Takes no arguments, while the tick callback passes an id.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * id is non-null, millisUntilFinished is a Long and text may be null.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisUntilFinished: Long, text: String?)

    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?)

    override fun onV2Res10TopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?)

    override fun onV2Res17TopRightCircularIconClicked(id: String?, view: View, iconData: IconData?)

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?)

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?)

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)

    override fun onV2Type68VideoStateChange(isPlaying: Boolean)

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)

    /**
     * The data is non-null here, unlike the other V3 type 30 callbacks.
     */
    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30, isSelected: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?)

    /**
     * isIncrement picks the direction. Both directions share this method.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30, isIncrement: Boolean)

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?)

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, isSelected: Boolean)

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType54?)

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType74Clicked(data: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?)

    override fun onV3VideoTextSnippetType45CollectionInteracted(item: Any?, mainPosition: Int)

    override fun onV3VideoTextSnippetType45FavInteracted(item: Any?, mainPosition: Int)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(data: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)

    /**
     * The position-change and position-update callbacks share the same signature.
     */
    override fun onVideoCarouselPositionChange(id: String?, isPlaying: Boolean, position: Long)

    override fun onVideoCarouselPositionUpdate(id: String?, isPlaying: Boolean, position: Long)

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, data: ZVideoShowcaseSnippetData?)

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    /**
     * Takes a non-null java.util.Date plus two required flags, isSelected and isInitial.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, data: CalendarSnippetDataType1?, isSelected: Boolean, isInitial: Boolean)

    override fun onZCheckBoxType4Clicked(data: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType5CheckboxToggled(data: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType6Clicked(data: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(data: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?)

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?)

    /**
     * isChecked is required and the checkbox data may be null.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, data: CheckboxSnippetType8Data?)

    override fun onZHorizontalSliderProgressValueChanged(data: HorizontalSliderSnippetData?)

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?)

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?)

    override fun onZInfoRailType18Clicked(data: ZInfoRailType18Data?)

    override fun onZInfoRailType18RightButtonClicked(data: ZInfoRailType18Data?)

    override fun onZInputType5FocusChanged(hasFocus: Boolean?)

    /**
     * text, action and input data are all nullable.
     */
    override fun onZInputType5TextChanged(text: String?, actionItemData: ActionItemData?, data: InputTextSnippetType5Data?)

    override fun onZSavingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?, item: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?)

    /**
     * The View and the tooltip data may be null.
     */
    override fun onZV2ResType12Impression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?)

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16NudgeVisible(view: View, nudgeInfoData: NudgeInfoData)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)

    /**
     * id is an optional String passed after the data.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, id: String?)

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)

    /**
     * Only the enabled flag is passed.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEnabled: Boolean)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)

    /**
     * The data, id and KeyboardFooterPayload are all nullable.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        id: String?,
        payload: KeyboardFooterPayload?
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?)

    /**
     * Overloaded with onZV3ImageTextSnippetType57Click(ActionItemData?). A literal null argument
     * is ambiguous between them.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    /**
     * id is non-null and payload is a String?, the same shape as
     * onZPlanWidgetSnippetType2ButtonTapped.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionData: ActionItemData, id: String, payload: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, selectedId: String?)

    /**
     * Takes a non-null String, the same type getCurrentTag returns.
     */
    override fun setCommonsKitTag(tag: String)

    override fun shouldAnimateCampaignTab(data: TabSnippetItemDataType8?): Boolean

    /**
     * showToolTip and showTooltip differ only in letter case, which Kotlin treats as two different
     * methods.
     */
    override fun showToolTip(tooltipText: String?, anchor: View?, tooltipData: ZTooltipDataContainer, tooltipInteraction: ZTooltipView.TooltipInteraction?)

    override fun showToolTipOnOrderHistorySnippetType2(id: String?, view: View?, tooltipData: ZTooltipDataContainer)

    /**
     * One of two showTooltip overloads. This one needs a non-null View.
     */
    override fun showTooltip(view: View, tooltipData: ZTooltipDataContainer)

    /**
     * position is an Int and view may be null.
     */
    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int, view: View?)

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    /**
     * items is a nullable list of TrackingData, and duration is a Long.
     */
    override fun trackVideoShowcaseClicked(items: List<TrackingData>?, duration: Long)

    override fun v2ImageTextSnippetType44SnippetClick(item: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(item: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?)

    override fun v2ImageTextSnippetType68Clicked(item: V2ImageTextSnippetType68Data)

    /**
     * Takes no arguments and returns Boolean. It differs from onVideoEnded(id) and
     * onVideoPlaybackEnded(id), which both take an id.
     */
    override fun videoPlaybackEnded(): Boolean
}
