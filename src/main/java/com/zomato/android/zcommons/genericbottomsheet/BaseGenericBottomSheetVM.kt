/*
 * Declares, without any bodies, the contract a view model behind a generic bottom sheet has to
 * meet. It has two parts. The first is a set of observable streams, each typed with a piece of
 * GenericBottomSheetData: header, page content and payloads, bottom buttons and texts, overlay,
 * snackbar, height ratio, config and scroll target. The second is a very long list of snippet
 * callbacks, most of them re-declared from IBaseCommonSnippetInteractionProvider and
 * CommonsKitTagSetter. The interface holds no state and enforces no call order. Whatever links
 * loadBottomSheetContent, the update methods and the streams lives in the implementing class,
 * which owns every value these members read or write.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView

import com.zomato.android.zcommons.baseinterface.CommonsKitTagSetter
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type4.ZRadioButton4Data
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.ZRadioButton6Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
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
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.lang.ref.WeakReference
import java.util.Date

import kotlin.Pair

/**
 * Every member below is abstract. The ones marked override re-declare a member of one of the two
 * supertypes without a body. Kotlin allows this, and any default body a supertype may give is
 * hidden from implementers of this interface, so they must write their own. Members without
 * override are new to this contract. Kotlin rejects a same-signature declaration that lacks
 * override, so none of them can silently collide with a supertype member.
 */
interface BaseGenericBottomSheetVM :
    IBaseCommonSnippetInteractionProvider,
    CommonsKitTagSetter {

    /**
     * The name starts with an upper-case letter, and Kotlin names are case-sensitive, so an
     * implementation must match this spelling exactly to count as the override.
     */
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?)

    /**
     * Unlike the icon callback above, this one takes non-null snippet data, so callers have to
     * resolve a null snippet before calling.
     */
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13)

    /**
     * The Boolean is the whole input. Whether refresh is currently blocked is kept by the
     * implementer, and this member only sets it from outside.
     */
    override fun blockRefresh(blockRefresh: Boolean)

    /**
     * This is the counterpart of fetchOptionsData further down. Both carry nullable request data,
     * so an implementation should expect to be asked to cancel when no request description is
     * present.
     */
    override fun cancelFetchOptionsData(navigationDeeplink: ApiCallActionData?)

    /**
     * The only input is the visibility flag. Which button and which snippet are affected is
     * decided by the implementer.
     */
    override fun changeZInputType4BottomButtonState(isVisible: Boolean)

    /**
     * This member is new to this interface and returns a Boolean to the caller. The toggle data
     * may be null while the String must not be, so implementations need a result for the
     * null-toggle case.
     */
    fun checkAndUpdateBookmarkState(toggleButtonData: ToggleButtonData?, data: String): Boolean

    /**
     * The offer data is nullable, so the collision check must cope with being handed nothing.
     */
    override fun checkCrystalOfferCollisions(data: CrystalOfferSnippetData?)

    /**
     * All three inputs are nullable, including the host the options would be delivered to. An
     * implementation cannot assume there is a place to put fetched options.
     */
    override fun fetchOptionsData(host: DropdownSnippetHost?, dropdownData: ZDropdownLayoutData?, id: String?)

    /**
     * Both the action and its tracking data may be null. This is one of the widest entry points
     * for running an action from outside a specific snippet.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * The deeplink arrives as a nullable String with no parsing done in the type, so null and
     * blank values reach the implementation unchanged.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * This returns Boolean? rather than Boolean, so callers see three states: true, false and
     * null. The declaration that follows, bottomButton2LD, is read-only LiveData of nullable
     * ButtonData, so observers must also handle a null button.
     */
    fun getBottomButton2Exists(): Boolean?

    val bottomButton2LD: LiveData<ButtonData?>

    /**
     * This is the same shape as the second-button pair just above: a three-state Boolean? query
     * followed by the read-only bottomButtonLD stream of nullable ButtonData.
     */
    fun getBottomButtonExists(): Boolean?

    val bottomButtonLD: LiveData<ButtonData?>

    /**
     * A read-only stream of the sheet's nested config type. A null value is allowed, so observers
     * need a fallback configuration.
     */
    val bottomSheetConfigLD: LiveData<GenericBottomSheetData.BottomSheetConfigData?>

    /**
     * Two read-only streams share the type LiveData<ZTextData?>, this one and bottomTextLD1 below.
     * Nothing in the types tells them apart, so an observer bound to the wrong one compiles
     * without complaint.
     */
    val bottomTextLD: LiveData<ZTextData?>

    /**
     * This is the second ZTextData stream, distinct from bottomTextLD only by name.
     */
    val bottomTextLD1: LiveData<ZTextData?>

    /**
     * The ratio is a nullable Double, and nothing in the type limits its range. An observer
     * applying it as a fraction of screen height has to do its own checks, for example ignoring
     * null or values outside 0 to 1.
     */
    val bottomsheetHeightRatioLD: LiveData<Double?>

    /**
     * This is a non-null String, and setCommonsKitTag further down takes a non-null String as
     * well. Nothing here ties the two together, though, so reading this value after setting a tag
     * depends on the implementer.
     */
    val currentTag: String

    /**
     * The element type is Void?. Void has no instances, so the only value this stream can ever
     * carry is null, and observers react to the emission itself rather than to any payload.
     */
    val fixRvMargin: LiveData<Void?>

    /**
     * This is a property even though its name reads like a function. Kotlin callers read it
     * without parentheses, and on the JVM its getter is named getGetBottomSheetData. It may be
     * null. The property after it, handleBookmarkAction, is LiveData<Any?>, so observers get an
     * untyped value and must check its type before using it.
     */
    val getBottomSheetData: GenericBottomSheetData?

    val handleBookmarkAction: LiveData<Any?>

    /**
     * Unlike most streams here, this one is exposed as MutableLiveData, so anyone holding the
     * interface can set or post a new header. It is not limited to the implementing class.
     */
    val headerDataLD: MutableLiveData<GenericBottomSheetData.Header?>

    /**
     * This is read-only, and a null value is allowed, so observers need a layout for when there
     * are no horizontal buttons.
     */
    val horizontalBottomButtons: LiveData<GenericBottomSheetData.HorizontalBottomButtons?>

    /**
     * This is the only query here that maps a Resource.Status to a value. Its non-null return
     * means an implementation has to produce some NitroOverlayData for every status it is given.
     */
    fun getOverlayContent(status: Resource.Status): NitroOverlayData

    /**
     * The overlay stream itself holds nullable data, while getOverlayContent always returns a
     * non-null value. An observer must therefore still handle null here.
     */
    val overlayLiveData: LiveData<NitroOverlayData?>

    /**
     * Both the list and its elements are nullable, so an adapter fed from this stream must deal
     * with a null list and with null entries inside a non-null one.
     */
    val pageContent: LiveData<List<UniversalRvData?>?>

    /**
     * Like headerDataLD, this stream is mutable through the interface, so code outside the
     * implementation can change the page overlay.
     */
    val pageOverlayDataLD: MutableLiveData<GenericBottomSheetData.PageOverlayData?>

    /**
     * This is a separate stream of RecyclerView payloads, next to pageContent. Partial updates can
     * travel here without replacing the whole list.
     */
    val pageRvPayload: LiveData<RvPayload?>

    /**
     * This returns a nullable action, so callers must handle the case where the snippet needs no
     * click action. The read-only scrollToLd that follows is typed as SingleLiveEvent rather than
     * plain LiveData, unlike the other streams.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData?

    val scrollToLd: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?>

    /**
     * The snackbar data is nullable, so observers must treat null as "show nothing".
     */
    val snackBarDataLD: LiveData<GenericBottomSheetData.SnackBarData?>

    /**
     * A null return is allowed, meaning no interval is given. The units of the Long are not fixed
     * by this declaration.
     */
    override fun getThrottledClickInterval(): Long?

    val voteApiHelperData: Pair<ActionItemData?, String?>

    /**
     * This is the first of a run of accordion handlers. Most take nullable snippet data, and this
     * one also takes a separate nullable action for the right button. An implementation must cope
     * with a button tap that carries no action.
     */
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?, actionData: ActionItemData?)

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?)

    /**
     * This one takes a non-null action, unlike most neighbours. A caller holding a nullable action
     * has to check for null before reaching this entry point.
     */
    override fun handleButtonClickInteraction(itemData: ActionItemData)

    /**
     * This is also non-null, and distinct from handleClickActionEvent below, which accepts a
     * nullable action plus five more context values.
     */
    override fun handleClickAction(actionData: ActionItemData)

    /**
     * All six parameters are nullable, including the View. An implementation cannot rely on any of
     * them, not even the action, so a click that carries only tracking data still reaches it.
     */
    override fun handleClickActionEvent(clickAction: ActionItemData?, clickActionData: SnippetClickHandlerData?, transientApiData: ApiCallCallback?, trackingCallback: ActionCallback?, trackingData: ClickTrackingData?, view: View?)

    override fun handleDropdownClick(itemData: ActionItemData?)

    /**
     * The form field is required, and the other form-related entry points further down carry
     * nullable data instead.
     */
    override fun handleFormField(item: FormFieldData)

    override fun handleImageTextType14V2Clickaction(itemData: ActionItemData?)

    /**
     * The transient callback is nullable, so an implementation that starts an API call must work
     * when there is no one to notify of its outcome.
     */
    override fun handleInputTypeBottomButtonClickAction(actionItemData: ActionItemData?, transientApiData: ApiCallCallback?)

    /**
     * This has the same shape as the bottom-button variant above, kept as a separate member so
     * that the two sources can be told apart.
     */
    override fun handleInputTypeClickAction(actionItemData: ActionItemData?, transientApiData: ApiCallCallback?)

    /**
     * The form field data is non-null, so the implementation always knows which field lost the
     * keyboard.
     */
    override fun handleKeyboardBackPressed(formFieldData: FormFieldData)

    override fun handleMastHeadClickAction(actionItemData: ActionItemData?, data: UniversalRvData?)

    override fun handleMastHeadScratchCardClickEvent(actionItemData: ActionItemData?, scratchCardData: MastHeadScratchCardDataType1?)

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?)

    /**
     * The two OTP button handlers share one signature, and the name is the only thing separating
     * button 1 from button 2.
     */
    override fun handleOtpTypeBottomButton1ClickAction(actionItemData: ActionItemData?, transientApiData: ApiCallCallback?)

    override fun handleOtpTypeBottomButton2ClickAction(actionItemData: ActionItemData?, transientApiData: ApiCallCallback?)

    /**
     * The OTP arrives as String? together with a non-null Int length. With a length of 6, for
     * example, an implementation can compare the String's length against it before acting. Payload
     * values are typed Any and must be cast, while extraParams are plain Strings.
     */
    override fun handleOtpTypeTextChange(actionData: ActionItemData?, callback: ApiCallCallback?, otp: String?, otpLength: Int, payload: Map<String, Any>?, trackingData: BaseTrackingData?, extraParams: Map<String, String>?)

    /**
     * This is called with a pre-selected radio button's data, which may be null.
     */
    override fun handlePreSelectedRadioButtonSnippet7(data: ZRadioButton7Data?)

    override fun handleResCardType3ClickActions(actionData: ActionItemData?)

    /**
     * Both the tracking source and the swipe direction may be null, so direction-dependent logic
     * needs a default.
     */
    override fun handleScrollEventTracking(trackingSource: TrackingSource?, swipeDirection: SwipeDirection?)

    override fun handleSelectionConfig(item: V2ImageTextSnippetType67Data?)

    /**
     * This handler has an overload just below, and the two differ only in the item's type. A call
     * that passes a bare null as itemData matches both nullable overloads, and unless one type is
     * a subtype of the other Kotlin rejects it as ambiguous. Callers can pass a typed variable
     * instead.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, itemData: MastHeadVideoSnippetDataType1?)

    /**
     * This is the second handleSoundStateChanged overload, picked when the static type of itemData
     * is ResTopHeaderData.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, itemData: ResTopHeaderData?)

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)

    override fun handleV2ImageTextSnippetType69Interaction(item: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetDataType77?)

    override fun handleV341PillsClickAction(actionData: ActionItemData?)

    override fun handleV4Type2SnippetClick(itemData: ActionItemData?)

    /**
     * The duration is an Int while the position is a nullable Long. Comparing them needs a
     * conversion and a null check on the position.
     */
    override fun handleVideoDurationTracking(trackingSource: TrackingSource?, videoDuration: Int, videoPosition: Long?)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, snippet: ZV2ImageTextSnippetDataType27?)

    /**
     * This is the first of four "has shown" or "have shown" queries. Each is paired with a setter
     * further down (setShownCheckBoxBottomContainerSizeChangeAnimation and its siblings). They are
     * plain functions rather than var properties, so keeping each getter consistent with its
     * setter is the implementer's job.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    /**
     * This query is paired with setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean

    /**
     * This query is paired with setShownPureVegFleetCheckboxAnimation.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    /**
     * This query is paired with setShownSaveTipCheckboxAnimation.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    /**
     * This takes no argument and returns nothing, so the counter it changes is state held entirely
     * by the implementer.
     */
    override fun incrementMediaRequestCount()

    /**
     * This begins a group of interactiveSnippetType1 members. Several of them push single flags
     * into the implementer (button state, animation played, fallback, paused), and together they
     * form state the implementation must track for that snippet.
     */
    override fun interactiveSnippetType1AnimationEnd(buttonData: ActionItemData?)

    /**
     * This carries the snippet, a nullable status String and a required selection flag, so the
     * selected state is always known even when the status is missing.
     */
    override fun interactiveSnippetType1ButtonClick(itemData: InteractiveSnippetDataType1?, status: String?, isSelected: Boolean)

    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean)

    /**
     * The state arrives as a String, not a Boolean, so the implementer decides how to read its
     * contents.
     */
    override fun interactiveSnippetType1UpdateButtonState(enableButton: String)

    override fun interactiveSnippetType1UpdateFallback(isFallbackListen: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

    /**
     * This is new to this interface and returns a plain Boolean, so callers always get a definite
     * answer about the bottom button loader.
     */
    fun isBottomButtonLoaderEnabled(): Boolean

    /**
     * This returns a Boolean verdict for a proposed checked state, so the implementer can refuse a
     * new selection for radio button snippet 3.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isChecked: Boolean): Boolean

    /**
     * This is the same veto shape for radio button snippet 4.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isChecked: Boolean): Boolean

    /**
     * This is new to this interface. The page data is nullable, so an implementation must handle a
     * load request with no content.
     */
    fun loadBottomSheetContent(pageData: GenericBottomSheetData?)

    /**
     * The exception is required, and the name promises both logging and printing, which the
     * implementer provides.
     */
    override fun logAndPrintException(exception: Exception)

    /**
     * This begins the accordion 8 handlers. Three pass a nullable action, and the expand/collapse
     * one passes a Boolean? that can be true, false or null.
     */
    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8ExpandCollapseButtonClicked(expandCollapsed: Boolean?)

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?)

    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?)

    /**
     * This passes ButtonData rather than an action, so the implementation reads the action out of
     * the button itself.
     */
    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)

    override fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?)

    /**
     * The accordion data is non-null here, unlike the other accordion handlers.
     */
    override fun onAccordionSnippetType1ExpandClicked(itemData: AccordionSnippetDataType1)

    override fun onActionItem1Clicked(item: ActionItemData?)

    override fun onActionItem2Clicked(item: ActionItemData?)

    /**
     * The second parameter is a Boolean despite its name, and the item data is required.
     */
    override fun onActionItemClicked(itemData: ActionItemData, sourceView: Boolean)

    override fun onActionSnippetType3ButtonClick(action: ActionItemData?)

    override fun onAddRatingSnippetType2BottomButtonClicked(item: ActionItemData)

    /**
     * The rating is Int?, so a rating change may arrive with no rating. The status is a separate
     * nullable String.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, rating: Int?, status: String?)

    override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, rating: Int?)

    /**
     * This is keyed by a nullable id, so an implementation that looks up the finished animation by
     * id must handle null.
     */
    override fun onAnimationComplete(id: String?)

    override fun onApplyPromoClicked(promoData: PromoApplyData)

    /**
     * This carries a required recording flag together with nullable item data, event name, text
     * and callback. The start or stop signal is always present even when the other details are
     * not.
     */
    override fun onAudioInstructionUpdated(recordingStarted: Boolean, itemData: InstructionsV4Data?, eventName: String?, text: String?, callback: ApiCallCallback?)

    override fun onAudioPillCancelled(item: ActionItemData?)

    override fun onAudioPillClick(audioData: LocationAudioData?)

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)

    /**
     * The click and page-selected handlers for billboard type 1 share one shape: a required Int
     * position and nullable pager data.
     */
    override fun onBillBoardType1Clicked(position: Int, viewPagerData: ZViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(position: Int, viewPagerData: ZViewPagerV2Data?)

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?)

    /**
     * This is the first of five onBottomButtonClicked overloads, chosen at compile time by
     * argument types: a required CrystalSnippetDataType1, a nullable V2 type 10, delivery
     * instructions with an event name and callback, a section header, and a position with text and
     * action. Overloads with a single nullable parameter can clash on a bare null argument.
     */
    override fun onBottomButtonClicked(item: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(item: V2ImageTextSnippetDataType10?)

    /**
     * This is the only onBottomButtonClicked overload that also gets an event name and a callback
     * for an API result.
     */
    override fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, eventName: String?, callback: ApiCallCallback?)

    override fun onBottomButtonClicked(data: SectionHeaderVR.Data?)

    /**
     * Every argument of this overload is nullable, including the position.
     */
    override fun onBottomButtonClicked(position: Int?, text: String?, data: ActionItemData?)

    override fun onBottomContainerButtonClicked(itemData: ActionItemData?)

    override fun onBottomRightButtonClicked(itemData: ActionItemData?)

    /**
     * There are two onButtonClicked overloads, one taking only an action and one that adds timer
     * snippet data.
     */
    override fun onButtonClicked(actionItem: ActionItemData?)

    override fun onButtonClicked(actionItemData: ActionItemData?, data: TimerSnippetDataType2?)

    /**
     * This is reported by Int position only, so the implementer keeps any record of which
     * positions have already played.
     */
    override fun onButtonShimmerAnimationPlayed(position: Int)

    override fun onCRType1ButtonClicked(item: ZCatalogueRecommendationSnippetType1?)

    /**
     * This returns Boolean?, so a caller asking whether the maximum is reached can get null. The
     * next member, onCRType1MaxCountReached, is the notification sent when the limit is hit.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean?

    override fun onCRType1MaxCountReached(item: ZCatalogueRecommendationSnippetType1?)

    /**
     * This begins the catalogue-recommendation stepper callbacks. Decrement, increment and failed
     * increment are separate members, so an implementation can tell a refused increment apart from
     * a normal one.
     */
    override fun onCRType1StepperDecrementClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperIncrementClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperIncrementFailedClicked(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1Viewed(item: ZCatalogueRecommendationSnippetType1?)

    override fun onCalculationItemClick(item: ZCalculationsSnippetDataType1?)

    override fun onCampaignTabAnimationFinished(item: TabSnippetItemDataType8?)

    /**
     * This begins the carousel callbacks. Most pass nullable actions or gallery data, and this one
     * also passes a nullable tracking source.
     */
    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, snippetData: ZCarouselGalleryRvData?, source: TrackingSource?)

    override fun onCarouselCloseIconClicked(buttonData: ActionItemData?, itemData: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, itemData: UniversalRvData?)

    /**
     * The gallery item is non-null here, so item clicks always identify their item.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?)

    /**
     * This takes no arguments. Any state about which carousel was touched lives outside this call.
     */
    override fun onCarouselTouch()

    /**
     * The rating is a required Int, unlike the nullable ratings of the add-rating callbacks.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?)

    /**
     * This begins five cart item type 1 callbacks. Each passes only a nullable action, so telling
     * them apart depends on which member is called.
     */
    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?)

    override fun onChangePaymentClicked(actionItemData: ActionItemData?)

    /**
     * The tapped flag is required and the checkbox data is nullable.
     */
    override fun onCheckBox3Tapped(tapped: Boolean, item: ImageTextCheckBox3Data?)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * There are two overloads that differ only in their first parameter type, delivery
     * instructions V2 or instructions V4. A bare null as the first argument matches both, and
     * Kotlin reports an ambiguity unless one type is a subtype of the other.
     */
    override fun onCheckboxInstructionPillClicked(item: DeliveryInstructionsV2Data?, checkBox: ImageTextCheckBox3Data?, eventName: String?, callback: ApiCallCallback?)

    override fun onCheckboxInstructionPillClicked(item: InstructionsV4Data?, checkBox: ImageTextCheckBox3Data?, eventName: String?, callback: ApiCallCallback?)

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)

    override fun onCheckoutClicked(actionItemData: ActionItemData?)

    override fun onClickActionTriggered(item: ActionItemData?)

    override fun onCollapsibleItemClicked(itemData: ZCollapsibleButtonRendererData?)

    /**
     * The item is typed Any?, so the implementation must check its runtime type before use. The
     * position is a required Int.
     */
    override fun onCollectionsInteracted(item: Any?, position: Int)

    /**
     * This takes no arguments and returns nothing, so what it completes is decided by the
     * implementer's own state.
     */
    override fun onComplete()

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetType1Data?)

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1Clicked(itemData: ActionItemData?)

    /**
     * The offer may be null, but the action is required, so a tap always carries something to run.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, actionItemData: ActionItemData)

    override fun onCrystalOfferSnippetToggleStates(unSelectedOffer: CrystalOfferSnippetData?)

    override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1)

    /**
     * The rating bar handler gets review action data, the snippet and a required Int position, so
     * it knows where in the list the tap happened.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(reviewActionData: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, position: Int)

    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?, position: Int)

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType10ImageClicked(actionItem: ActionItemData?)

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * isExpanded is Boolean?, so an implementation must choose what a null expand state means.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(crystalSnippetDataType: CrystalSnippetDataType5?, isExpanded: Boolean?)

    /**
     * The action is required here, unlike most crystal type 5 callbacks.
     */
    override fun onCrystalSnippetType5ImageExpanded(data: ActionItemData)

    override fun onCrystalSnippetType5TitleClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomButtonClicked(itemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomContainerClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6Clicked(itemData: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6RightItemClicked(actionItemData: ActionItemData?, item: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6StoryImageClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type1RightButton1Clicked(item: CrystalSnippetDataType1?)

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?)

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?)

    /**
     * These two focus handlers for the tips custom card have the same shape: a required focus flag
     * plus nullable pill and snippet data.
     */
    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, snippetData: TipsSnippetDataType3?)

    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, item: ZTipPillViewData?, snippetData: TipsSnippetDataType3?)

    override fun onCustomIconViewClicked(data: ActionItemData?)

    /**
     * This is keyed by a required String id. The positive button handler below adds start and end
     * as nullable Strings, so date parsing, and handling a missing end, belong to the implementer.
     */
    override fun onDateRangeNegativeButtonClicked(id: String)

    override fun onDateRangePositiveButtonClicked(id: String, start: String?, end: String?)

    override fun onDetailPageAnimationCompleted()

    override fun onDropdownItemClicked(itemData: FormFieldDataType2?, actionItemData: ActionItemData?)

    override fun onEditButtonClick(itemData: ActionItemData?)

    override fun onEndContainerClicked(itemData: ActionItemData?, data: HorizontalListProvider?)

    /**
     * The button data is required for error-button clicks.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)

    /**
     * The single flag says whether the error state is now shown or hidden.
     */
    override fun onErrorStateChanged(show: Boolean)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?)

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)

    /**
     * This has the same untyped shape as onCollectionsInteracted: an Any? item plus a required
     * position.
     */
    override fun onFavInteracted(item: Any?, position: Int)

    override fun onFavoriteIconClicked(itemData: ImageTextSnippetDataType38?)

    /**
     * The rating is nullable, so feedback may be submitted without one.
     */
    override fun onFeedbackButtonClicked(completeFeedback: ActionItemData?, rating: Int?)

    override fun onFilterSnippetItemClicked(item: BaseFilterItem?)

    override fun onFilterType1Clicked(data: FilterDataType1?)

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, status: String?)

    override fun onFilterType1RightButtonClicked(itemData: ActionItemData?)

    /**
     * The checked state is required, while the filter data may be null.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, item: FilterDataType7?)

    override fun onFirstButtonClicked(item: CrystalSnippetDataType2)

    override fun onFocusChange(hasFocus: Boolean)

    override fun onFooterType3Clicked(data: ActionItemData?)

    /**
     * The entered text is a required CharSequence, which can be a String or styled text. The View
     * may be null.
     */
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1?, text: CharSequence, view: View?)

    override fun onFormFieldType2FocusClear(isFocused: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * The list itself may be null, but its elements are non-null ActionItemData, so an
     * implementation iterating a non-null list needs no per-item null check.
     */
    override fun onFormFieldType2SnippetInteracted(snippetData: FormFieldDataType2?, actionData: ActionItemData?, items: List<ActionItemData>?)

    /**
     * All three inputs are required, so the implementation always has the View, the text box and
     * its focus state.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, textbox: TextBoxSnippet, isFocused: Boolean)

    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?)

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?)

    /**
     * Both the video data and its playback info are required, so entering full screen always
     * carries a position to resume from.
     */
    override fun onFullScreenClicked(itemData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onGiftCardsTransactionClicked(transactionItemData: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(itemData: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(itemData: HeaderSnippetDataType7?)

    override fun onHeaderSnippetType9BottomContainerClicked(item: HeaderSnippetDataType9?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(item: ButtonData?)

    override fun onHeaderType2Clicked(item: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(item: SnippetHeaderType2Data?)

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(item: SnippetHeaderType4DataV2)

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?)

    override fun onHorizontalListActionClicked(dataItem: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onHorizontalRVBottomTagClicked(itemData: ActionItemData?)

    override fun onHorizontalRVItemInteraction(id: String?, item: HorizontalListProvider?)

    /**
     * The rail data is required but the View may be null, so an impression can be reported without
     * a view.
     */
    override fun onHorizontalRailImpression(data: HorizontalListProvider, view: View?)

    override fun onIconTextViewCliked(actionItemData: ActionItemData?)

    override fun onImageTextSnippet55BottomButtonClicked(itemData: ZV2ImageTextSnippetDataType55?)

    override fun onImageTextSnippet55RightButtonClicked(itemData: ZV2ImageTextSnippetDataType55?)

    /**
     * This begins many image-text snippet callbacks named by snippet version and type. Several
     * pass non-null data, as these type 32 ones do, while others pass nullable data. Callers must
     * match each member's nullability exactly.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType34Clicked(data: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetType11Click(item: ImageTextSnippetDataType11?)

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33)

    override fun onImageTextType10BottomButtonClick(item: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2Impression(snippet: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(snippet: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(snippet: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(snippet: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(snippet: V2ImageTextSnippetDataType15?)

    override fun onImageTextType16Click(item: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(item: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(item: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(snippet: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(snippet: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(item: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(item: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(item: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(snippet: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(item: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(item: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(item: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(item: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(item: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(item: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(item: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(item: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(item: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?)

    override fun onImageTextType31Click(item: ImageTextSnippetDataType31?)

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?)

    override fun onImageTextType35Click(data: ImageTextSnippetDataType35?)

    override fun onImageTextType3Click(item: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(item: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(item: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(item: ImageTextSnippetDataType42?)

    /**
     * The button and the snippet are passed separately, both nullable, so the implementation does
     * not have to look the snippet up from the button.
     */
    override fun onImageTextType43ButtonClick(data: ButtonData?, snippetDataType43: ImageTextSnippetDataType43?)

    override fun onImageTextType43Click(data: ActionItemData?, snippetDataType43: ImageTextSnippetDataType43?)

    override fun onImageTextType4Click(item: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(item: ImageTextSnippetDataType5?)

    /**
     * The View is held in a WeakReference that may itself be null. Even when it is present, its
     * get() returns null once the view has been collected, so an implementation must check both
     * before using it.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, weakReference: WeakReference<View>?)

    override fun onImageTextType6Click(item: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(item: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(item: ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(item: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(item: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(item: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(item: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(item: V2ImageTextSnippetDataType9?)

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onImageVideoSnippetMuteIconClick(isMute: Boolean)

    override fun onImageVideoSnippetSnippetClick(videoData: ImageVideoPlayerSnippetData?)

    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?)

    /**
     * Extra snippets come as a nullable map from String keys to non-null lists of rows. An
     * implementation needs a rule for a null map and for keys it does not recognise.
     */
    override fun onInfoRailType16FilterItemClicked(actionData: ActionItemData?, additionalSnippets: Map<String, List<UniversalRvData>>?)

    /**
     * The filter map's values are typed Any, so each one must be cast before use.
     */
    override fun onInfoRailType17ItemClicked(actionData: ActionItemData?, filterMap: Map<String, Any>?)

    override fun onInfoRailType3Clicked(data: ActionItemData?, trackingSource: TrackingSource?)

    override fun onInfoRailType4Clicked(itemData: ActionItemData)

    override fun onInfoRailType4RightIconClicked(itemData: ActionItemData?)

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    /**
     * The button and the rail id are both nullable, so an implementation cannot assume it knows
     * which rail fired.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, infoRailId: String?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInfoType7ButtonClicked(button: ButtonData?)

    override fun onInstructionParamsUpdated(params: String?)

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?)

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?)

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?)

    override fun onInteractiveSnippetType6ItemClicked(actionItemData: ActionItemData?, data: InteractiveSnippetDataType6?)

    override fun onInteractiveSnippetType6ToggleClicked(actionItemData: ActionItemData?, interactiveData: InteractiveSnippetDataType6?)

    /**
     * The preference checkbox and slider handlers for interactive type 7 both pass a required
     * value, a checked flag or an Int position, alongside nullable action and snippet data.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(isChecked: Boolean, actionItemData: ActionItemData?, dataType7: InteractiveSnippetDataType7?)

    override fun onInteractiveType7SliderPointSelected(position: Int, actionItemData: ActionItemData?, dataType7: InteractiveSnippetDataType7?)

    /**
     * The action is required here, while the snippet data stays nullable.
     */
    override fun onInteractiveType7TriggerClickAction(actionItemData: ActionItemData, item: InteractiveSnippetDataType7?)

    /**
     * This is the first of three onItemClicked overloads, for rail items, multi-scroll items and
     * V3 type 2 data. The multi-scroll overload alone takes a non-null item, so a bare null
     * argument can match only the other two, and those two can clash with each other.
     */
    override fun onItemClicked(item: RailItemsData?)

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(item: V3ImageTextSnippetDataType2?)

    /**
     * Both the promo and the row data are required.
     */
    override fun onKnowMoreClicked(promoData: PromoApplyData, rvData: UniversalRvData)

    /**
     * The two onLeftImageClicked overloads take required crystal data of two different types, so
     * the compiler picks one from the argument's static type.
     */
    override fun onLeftImageClicked(item: CrystalSnippetDataType1)

    override fun onLeftImageClicked(item: CrystalSnippetDataType2)

    /**
     * There are two onMaxQuantityAdded overloads, one taking the general ActionDataProvider and
     * one taking V2 type 69 data. Which one runs is fixed at compile time from the argument's
     * static type, not from its runtime class.
     */
    override fun onMaxQuantityAdded(interactiveData: ActionDataProvider?)

    override fun onMaxQuantityAdded(interactiveData: V2ImageTextSnippetDataType69?)

    override fun onMediaHeaderWithUIConfigIconClicked(actionItemData: ActionItemData?, id: String?)

    override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?)

    /**
     * The two onMenuItemDescriptionExpanded overloads differ only in the snippet type, 36 or 38,
     * and a bare null argument matches both.
     */
    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?)

    /**
     * This returns a Boolean that acts as a gate on adding. Of the stepper members here, only
     * increment returns a Boolean, while decrement and tap return nothing.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(data: ActionDataProvider?)

    /**
     * Increment reports back a Boolean, so its caller can tell whether the increment was accepted.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(data: ActionDataProvider?): Boolean

    override fun onMetadataInterfaceStepperTapped(data: ActionDataProvider?)

    override fun onMetdataInterfaceItemViewed(data: ActionDataProvider?)

    override fun onMiddleButtonClicked(item: CrystalSnippetDataType2)

    override fun onMultiImageClicked(item: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(item: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(item: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType11Clicked(item: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(itemData: ZMultilineTextSnippetDataType12?)

    /**
     * The action and the snippet are passed separately and both may be null.
     */
    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, item: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippet1Clicked(item: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType3ButtonClicked(item: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(item: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(item: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(item: ButtonData?)

    override fun onMultilineType2SnippetClick(item: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(item: ButtonData?)

    /**
     * This is the first of eight onMuteButtonClicked overloads. One takes only the flag, six take
     * a nullable item type, and one takes a required V3 type 50 item. A bare null item matches
     * several nullable overloads and is ambiguous unless their types are related, so callers
     * should pass a typed reference.
     */
    override fun onMuteButtonClicked(itemData: VideoPlaybackData?, isMuted: Boolean)

    override fun onMuteButtonClicked(itemData: V2ImageTextSnippetType68Data?, isMuted: Boolean)

    /**
     * This is the only onMuteButtonClicked overload with a non-null item, so it is never selected
     * for a nullable argument.
     */
    override fun onMuteButtonClicked(itemData: V3ImageTextSnippetDataType50, isMuted: Boolean)

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData11?, isMuted: Boolean)

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData14?, isMuted: Boolean)

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData15?, isMuted: Boolean)

    override fun onMuteButtonClicked(itemData: ZV2ResCardVideoData3?, isMuted: Boolean)

    /**
     * This overload has no item at all, only the mute flag.
     */
    override fun onMuteButtonClicked(isMuted: Boolean)

    /**
     * The View and the nudge data are both required. onZV2ResType16NudgeVisible further down has
     * the same shape.
     */
    override fun onNudgeVisible(view: View, nudgeData: NudgeInfoData)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(itemData: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(itemData: ZOrderHistorySnippetType1Data?)

    /**
     * This is the only long-press callback for order history type 1, and its data is nullable.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(itemData: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(button: ButtonData?)

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, actionItem: ActionItemData?)

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?)

    /**
     * The rating is a required Int, while the order data and action are nullable.
     */
    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?, rating: Int)

    /**
     * The action comes both as a nullable String and as nullable action data, alongside an
     * optional View.
     */
    override fun onOrderHistoryType2RightIconClicked(action: String?, apiCallData: ActionItemData?, view: View?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(data: OrderHistorySnippetType2BottomContainer?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionData: ActionItemData?)

    /**
     * Two required Ints are passed with no other context. With count 4 and length 6, for example,
     * an implementation can tell that two characters are still missing.
     */
    override fun onOtpTextChange(count: Int, length: Int)

    override fun onOverlayAnimationClick(itemData: UniversalRvData?)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?)

    override fun onPillClicked(data: GenericPillData?)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?)

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)

    /**
     * The text is a required String, so an empty input arrives as an empty String rather than
     * null.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String)

    /**
     * The View is required here, unlike the nullable View of the type 4 impression callback below.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, item: PlanWidgetSnippetDataType3?)

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?)

    /**
     * The image view, player view and media source are required, while the player and the item
     * data are nullable. The state is a raw Int, so its meaning comes from the player library
     * rather than from a type here.
     */
    override fun onPlaybackStateChanged(imageView: ImageView, playerView: PlayerView, itemData: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, playbackState: Int)

    /**
     * Two separate positions are passed with the required switch data, and the names say which is
     * the spinner's.
     */
    override fun onPositionSelected(position: Int, spinnerPosition: Int, data: ZTvSwitchDataWithEndText)

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType43?)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onPromoCodeTapped(promoApplyData: PromoApplyData?)

    /**
     * This takes no arguments, so whatever is cleared is state the implementer holds.
     */
    override fun onProviderCleared()

    /**
     * This begins the radio button selection callbacks. Nullability changes by type: types 4, 5
     * and 6 require their data, while types 3, 7 and 9 accept null.
     */
    override fun onRadioButtonSnippet3ButtonClicked(button: ZRadioButton3Data?)

    override fun onRadioButtonSnippet3SelectedChanged(snippetData: ZRadioButton3Data?)

    override fun onRadioButtonSnippet4SelectedChanged(snippetData: ZRadioButton4Data)

    override fun onRadioButtonSnippet5ButtonClicked(button: ZRadioButton5Data)

    override fun onRadioButtonSnippet5SelectedChanged(item: ZRadioButton5Data)

    override fun onRadioButtonSnippet6SelectedChanged(item: ZRadioButton6Data)

    override fun onRadioButtonSnippet7SelectedChanged(data: ZRadioButton7Data?)

    override fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    override fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)

    override fun onRatingInfoClicked(actionItemData: ActionItemData)

    /**
     * The rating is a required Int, while the click action String and the API data may be null.
     */
    override fun onRatingSelected(ratingSelected: Int, clickAction: String?, apiCallData: ActionItemData?)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)

    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, transientApiData: ApiCallCallback?)

    override fun onResetTipButtonClicked(snippet: TipsSnippetDataType3?)

    /**
     * The favourite action and the restaurant click action are passed separately, so the
     * implementation chooses between them without digging into the card data.
     */
    override fun onRestaurantClick(itemData: ZResCardBaseData?, favAction: ActionItemData?, restaurantClickAction: ActionItemData?)

    /**
     * This takes no arguments, so what is retried depends on the implementer's last request state.
     */
    override fun onRetryClicked()

    override fun onRiderTipAmountClicked(itemData: ActionItemData?, pillItemData: ZTipPillViewData?)

    /**
     * This begins the right-side click overloads. onRightButtonClicked has two forms, a nullable
     * ButtonData and a required crystal type 1 item, and onRightIconClicked has three.
     */
    override fun onRightActionClicked(data: SectionHeaderVR.Data?)

    override fun onRightButtonClicked(actionItemData: ButtonData?)

    override fun onRightButtonClicked(item: CrystalSnippetDataType1)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    /**
     * This onRightIconClicked overload alone takes a View as its first argument, so it is selected
     * by arity as well as type.
     */
    override fun onRightIconClicked(view: View, currentData: ZTextViewItemRendererData?)

    override fun onRightIconClicked(iconData: IconData?)

    override fun onRightIconClicked(itemData: DeliveryInstructionsV2Data?)

    override fun onRightItemClicked(actionItemData: ActionItemData?, item: CrystalSnippetDataType1?)

    override fun onRightTextTapped(actionItemData: ActionItemData)

    override fun onSavingsSnippetBottomContainerClicked(itemData: ActionItemData?, item: ZSavingSnippetDataType1?)

    override fun onScratchCardSnippetType1ButtonClicked(buttonData: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(itemData: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)

    /**
     * The crystal item is required, while the API callback may be null.
     */
    override fun onSecondButtonClicked(item: CrystalSnippetDataType2, apiCallData: ApiCallCallback?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onSingleImageClicked(item: ActionItemData?)

    override fun onSingleTagItemClicked(actionItemData: ActionItemData)

    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?)

    override fun onSnippet37BottomButtonClicked(itemData: ImageTextSnippetDataType37)

    /**
     * This is the first of four onSnippetClicked overloads, for an action, image-text type 12
     * (required), type 15 and type 24. A bare null matches the three nullable ones, so such calls
     * must be typed.
     */
    override fun onSnippetClicked(item: ActionItemData?)

    override fun onSnippetClicked(item: ImageTextSnippetDataType12)

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?)

    /**
     * This dismissal shares its data type with the type 24 onSnippetClicked overload above.
     */
    override fun onSnippetDismissed(data: ImageTextSnippetDataType24?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(itemData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(itemData: ImageTextSnippetDataType32?)

    override fun onSnippetType32Clicked(itemData: ImageTextSnippetDataType32?)

    override fun onSnippetType37Clicked(action: ActionItemData?, itemData: ImageTextSnippetDataType37)

    override fun onSnippetType37RightButtonClicked(action: ActionItemData?, itemData: ImageTextSnippetDataType37?)

    override fun onSnippetType37TimerEnd(itemData: ActionItemData?)

    /**
     * The result goes back through a (Boolean) -> Unit callback rather than a return value, so an
     * implementation may answer later, for example after a network call, and must call it on every
     * path or the snippet never hears back.
     */
    override fun onSnippetType37ToggleButtonClicked(itemData: ToggleButtonData?, callback: (Boolean) -> Unit)

    override fun onSnippetType48Clicked(action: ActionItemData?, itemData: ImageTextSnippetDataType48?)

    override fun onSnippetViewClicked(itemData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    /**
     * This takes no arguments and, like onComplete, depends on state held by the implementer.
     */
    override fun onStart()

    override fun onStepperDecrementIconClicked(dataType3: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(dataType3: InteractiveSnippetDataType3?)

    override fun onSubItemButtonClicked(itemData: ActionItemData?)

    override fun onSubtitleButtonClicked(actionItemData: ActionItemData?)

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onSuffixButtonClicked(suffixButton: TextData?)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)

    /**
     * The tab snippet and the scroll data are both nullable.
     */
    override fun onTab8ScrollStateChanged(tabSnippet: BaseTabSnippet?, data: RecyclerViewScrollData?)

    /**
     * Only an Int offset is passed, with no tab identity.
     */
    override fun onTabLayoutScrolled(pageOffset: Int)

    /**
     * The tab is required, while the item and position may be null.
     */
    override fun onTabSnippetItemClicked(tab: BaseTabSnippet, data: BaseTabSnippetItem?, position: Int?)

    /**
     * The tab is required here as well, and the unselected item is nullable.
     */
    override fun onTabSnippetItemUnSelected(zTabSnippet: BaseTabSnippet, tabSnippetItem: BaseTabSnippetItem?)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItem: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    /**
     * The text is nullable, so an implementation must tell null apart from an empty String if that
     * difference matters.
     */
    override fun onTextChanged(text: String?)

    override fun onTextClicked(clickedView: View, currentData: ZTextViewItemRendererData?)

    override fun onTextFieldFocusChange(isFocused: Boolean)

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?)

    override fun onTextSnippetType10Clicked(item: TextSnippetType10Data)

    override fun onTextSnippetType13Clicked(item: TextSnippetType13Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType15Clicked(item: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(item: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(item: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

    /**
     * The tooltip type arrives as a nullable String next to the action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData?, type: String?)

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(itemData: TextSnippetType17Item?)

    override fun onTextSnippetType20Clicked(itemData: TextSnippetType20Data?)

    override fun onTextSnippetType21Clicked(data: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?)

    override fun onTextSnippetType22Clicked(actionItem: ActionItemData?)

    override fun onTextSnippetType2Clicked(data: ActionItemData)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?)

    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData?, transientApiData: ApiCallCallback?)

    override fun onTextSnippetType5Clicked(actionItem: ActionItemData?)

    /**
     * The rating is a required Int.
     */
    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int)

    override fun onTextboxEditTextFocusChange(view: View, textbox: TextBoxSnippet, isFocused: Boolean)

    override fun onTicketSnippetType11BottomButtonClicked(item: TicketSnippetType11Data?)

    override fun onTicketSnippetType11Clicked(item: TicketSnippetType11Data?)

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?)

    override fun onTicketSnippetType12RightTagClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * The clicked View is required, so the implementation can anchor UI to it. The text and icon
     * are nullable.
     */
    override fun onTicketSnippetType5RightIconClicked(text: String?, clickedView: View, iconData: IconData?)

    override fun onTicketSnippetType6BottomButtonClicked(itemData: TicketSnippetType6Data?)

    override fun onTicketSnippetType6Clicked(itemData: TicketSnippetType6Data?)

    override fun onTicketSnippetType7Click(item: ActionItemData?)

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?)

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData)

    override fun onTimelineContainerButtonClicked(item: ButtonData?)

    override fun onTimelineFooterRightIconClicked(actionItemData: ActionItemData?)

    /**
     * The selection flag is required, while the action, data and id may be null.
     */
    override fun onTimelineType1RightIconClicked(actionItemData: ActionItemData?, data: TimelineDataType1?, isSelected: Boolean, id: String?)

    override fun onTimelineType3CheckBoxClicked(itemData: TimelineData?, data: TimelineDataType3?)

    override fun onTimelineType3Clicked(data: TimelineDataType3?)

    override fun onTimelineType3HeaderLongClicked(data: TimelineDataType3?)

    override fun onTimelineType3InstructionEdit(itemData: TimelineData?, data: TimelineDataType3?)

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)

    override fun onTimelineType3RightIconClicked(itemData: TimelineData?, data: TimelineDataType3?)

    /**
     * This begins the timer callbacks, most of which pass only a nullable action for the timer
     * that finished or was tapped.
     */
    override fun onTimerFinish(actionItemData: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(actionItemData: ActionItemData?)

    override fun onTimerSnippetType4ButtonClicked(actionItemData: ActionItemData?)

    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?)

    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?)

    override fun onTimerSnippetType8CountdownEnded(actionItemData: ActionItemData?)

    override fun onTimerType6Clicked(actionItemData: ActionItemData?)

    override fun onTimerType6TagClicked(actionItemData: ActionItemData?)

    /**
     * isChecked is Boolean?, so a tip-rider toggle can arrive with no state.
     */
    override fun onTipRiderButtonClicked(isChecked: Boolean?)

    /**
     * This begins the tips snippet callbacks for types 1 to 3. Several pass a pill, a selection
     * flag or a status, and some toggle the keyboard, so an implementation tracks which tip is
     * chosen across many calls.
     */
    override fun onTipsSnippetType1ApplyClicked(itemData: ZTipPillViewData?)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?)

    override fun onTipsSnippetType1Click(item: ZTipPillViewData?, status: String?)

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(keyboardVisible: Boolean)

    override fun onTipsSnippetType2ApplyClicked(itemData: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(item: ZTipPillViewData?, status: String?)

    override fun onTipsSnippetType2ToggleKeyboard(keyboardVisible: Boolean)

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?)

    override fun onTipsSnippetType3CustomCardAmountEntered(item: ZTipPillViewData?, actionItemData: ActionItemData?)

    /**
     * The custom card and regular tip handlers for type 3 both pass a required selection flag with
     * a nullable pill.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(item: ZTipPillViewData?, isSelected: Boolean)

    override fun onTipsSnippetType3SuffixIconClicked(actionItemData: ActionItemData?)

    override fun onTipsSnippetType3TipClicked(pillItem: ZTipPillViewData?, isSelected: Boolean)

    /**
     * The View is required, so the implementation has an anchor when the keyboard is shown or
     * hidden.
     */
    override fun onTipsSnippetType3ToggleKeyboard(keyboardVisible: Boolean, view: View, snippetData: TipsSnippetDataType3?)

    /**
     * The toggle id is required and the View is optional.
     */
    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, id: String, view: View?)

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?)

    /**
     * The left button passes only a required action, while the right button passes the whole
     * required snippet data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(item: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data)

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data)

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)

    override fun onTopRightButtonClicked(button: ButtonData?)

    override fun onTopRightCircularIconClicked(text: String?, clickedView: View, data: IconData?)

    override fun onTopRightIconClicked(id: String?, actionItemData: ActionItemData?)

    /**
     * The image data may be null.
     */
    override fun onTopRightImageClicked(imageData: ImageData?)

    /**
     * The tab data is required, while the empty-state data for that tab may be null.
     */
    override fun onTransactionTabSelected(tabItemData: TransactionCategoryData, emptyStateByTabData: TabsEmptyStateData?)

    /**
     * The argument is typed Any?, so the implementation must check its runtime type.
     */
    override fun onType14ItemClicked(type: Any?)

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?)

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(item: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(actionItemData: ActionItemData?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    /**
     * isViewPager tells the implementation whether the click came from a pager, alongside nullable
     * action and snippet data.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, interactiveData: ImageTextSnippetDataType36?, isViewPager: Boolean)

    override fun onType36ItemDecremented(interactiveData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(interactiveData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(interactiveData: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(interactiveData: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(interactiveData: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(item: ImageTextSnippetDataType39?)

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?)

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, transientApiData: ApiCallCallback?)

    /**
     * The WeakReference itself is required, but its get() can still return null after the view has
     * been collected.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, snippetData: ImageTextSnippetDataType39?)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onType47ItemButtonClicked(buttonData: ActionItemData?)

    override fun onType6TimerComplete(data: ActionItemData?)

    override fun onType7SnippetStepperDecrease(item: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(item: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippet55Clicked(item: ZV2ImageTextSnippetDataType55?)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(itemData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(itemData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetDataType16: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?)

    /**
     * The button and the snippet click handlers for V2 type 23 both carry a required shouldGoNext
     * flag.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, shouldGoNext: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, shouldGoNext: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType30ButtonClicked(action: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(data: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(snippetData: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(itemData: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(item: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(item: ButtonData?, transientApiData: ApiCallCallback?)

    override fun onV2ImageTextSnippetType63Clicked(item: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(item: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType67Clicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(interactiveData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(interactiveData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(snippet: ZV2ImageTextSnippetType70Data?)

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

    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * The timer id is required, the remaining time is a Long, and the display text is nullable.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String, millisUntilFinished: Long, text: String?)

    override fun onV2ImageTextSnippetType82ButtonClick(snippet: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(snippet: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(item: V2ImageTextSnippetDataType10?)

    override fun onV2Res10HeaderContainerClicked(data: ActionItemData?)

    /**
     * The V2 res 10 and V2 res 17 circular icon handlers share one shape: nullable text, a
     * required View and nullable icon data.
     */
    override fun onV2Res10TopRightCircularIconClicked(text: String?, clickedView: View, data: IconData?)

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?)

    override fun onV2Res17TopRightCircularIconClicked(text: String?, clickedView: View, data: IconData?)

    override fun onV2ResCardType8Clicked(actionData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(actionData: ActionItemData?)

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    /**
     * This parameter is typed ButtonData even though its name suggests an action.
     */
    override fun onV2Type13RightButtonClicked(actionItemData: ButtonData?, id: String?)

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)

    override fun onV2Type68VideoStateChange(isMuted: Boolean)

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(actionData: V2ImageTextSnippetDataType72?)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72RightIconClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    /**
     * A shouldGoNext flag accompanies nullable V3 type 21 data.
     */
    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, shouldGoNext: Boolean)

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType24BottomButtonClick(data: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType28Click(itemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(button: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    /**
     * The item is required here and shouldGoNext is a required flag. The stepper handler below
     * shares the same signature.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, shouldGoNext: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, shouldGoNext: Boolean)

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(itemData: V3ImageTextSnippetType34Data?)

    /**
     * The id and View are passed separately from the item, and all three are nullable.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(itemData: V3Type34BottomContainerItemData?, id: String?, view: View?)

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData: V3Type34BottomContainerItemData?, id: String?)

    override fun onV3ImageTextSnippetType34CheckboxChecked(checked: Boolean, itemData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34Clicked(itemData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(itemData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButtonClicked(itemData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightIconClicked(itemData: V3ImageTextSnippetType34Data?)

    /**
     * The switch item is required and the snippet id may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem, id: String?)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(itemData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType38RightIconClicked(data: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?)

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType49Clicked(item: V3ImageTextSnippetDataType49?, shouldGoNext: Boolean)

    override fun onV3ImageTextSnippetType49Decremented(item: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType49IncrementFailed(item: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType54?)

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?)

    override fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetType6Data?)

    override fun onV3ImageTextSnippetType74Clicked(item: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType74Viewed(item: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType77ButtonClicked(snippetData: ActionItemData?)

    override fun onV3ImageTextSnippetType77Clicked(snippetData: ActionItemData?)

    override fun onV3ImageTextSnippetType80ButtonClick(itemData: ButtonData?)

    override fun onV3ImageTextSnippetType80Click(snippet: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(itemData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperDecrease(snippet: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrease(snippet: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(snippet: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(snippet: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType82RightTagClicked(snippet: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(button: ButtonData?)

    override fun onV3ImageTextSnippetType8ItemClicked(itemData: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?)

    override fun onV3Type47Clicked(item: ActionItemData?)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type50Clicked(item: V3ImageTextSnippetDataType50?)

    override fun onV3Type51ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?)

    override fun onV3Type51StepperDecrementClicked(item: ZV3ImageTextSnippetDataType51?)

    /**
     * The increment callback alone carries shouldGoNext, unlike decrement and failed increment.
     */
    override fun onV3Type51StepperIncrementClicked(item: ZV3ImageTextSnippetDataType51?, shouldGoNext: Boolean)

    override fun onV3Type51StepperIncrementFailedClicked(item: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type60BottomButtonClicked(button: ActionItemData?, snippet: ZV3ImageTextSnippetDataType60?)

    override fun onV3Type60Clicked(data: ActionItemData?)

    override fun onV3Type71ButtonClick(buttonData: ActionItemData?)

    /**
     * Both V3 video type 45 interactions pass an untyped Any? item and a required Int position.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(item: Any?, position: Int)

    override fun onV3VideoTextSnippetType45FavInteracted(item: Any?, position: Int)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(data: ZV3VideoTextSnippetDataType45?)

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?)

    override fun onV4ImageTextSnippetType14Clicked(data: V4ImageTextSnippetType14Data?)

    override fun onV4ImageTextSnippetType15BottomButtonClick(item: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(item: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(item: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(item: ActionItemData?)

    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?)

    override fun onV4ImageTextSnippetType16Click(itemData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperDecrease(snippet: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperIncrease(snippet: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(snippet: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType18ButtonClicked(data: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetType18Clicked(data: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType23Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(data: V4ImageTextSnippetDataType4?)

    override fun onV4ImageTextSnippetType5Clicked(actionItem: ActionItemData?, actionItemId: String?)

    override fun onV4ImageTextSnippetType7Clicked(data: V4ImageTextSnippetDataType7?)

    override fun onV4ImageTextSnippetType9Clicked(data: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperDecrement(data: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperIncrement(data: V4ImageTextSnippetType9Data?)

    /**
     * The change and update handlers for the video carousel share one shape. The position is a
     * Long, and the playing flag is required.
     */
    override fun onVideoCarouselPositionChange(id: String?, isPlaying: Boolean, position: Long)

    override fun onVideoCarouselPositionUpdate(id: String?, isPlaying: Boolean, position: Long)

    /**
     * Four separate end-of-video members exist, with different shapes: this one takes a nullable
     * id and URL, onVideoEnded and onVideoPlaybackEnded require a String id, and
     * videoPlaybackEnded takes nothing. The two that return Boolean must always produce a value.
     */
    override fun onVideoCompleted(id: String?, url: String?)

    /**
     * This returns a Boolean for the finished video, so the implementer has to answer for every id
     * it is asked about.
     */
    override fun onVideoEnded(id: String): Boolean

    override fun onVideoPlaybackEnded(id: String)

    override fun onVideoShowcaseButtonClicked(actionItem: ActionItemData?, videoShowcaseData: ZVideoShowcaseSnippetData?)

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, id: String?)

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, id: String?)

    override fun onVideoSoundToggled(isMuted: Boolean)

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(actionItemData: ActionItemData?, data: ViewPagerSnippetType6Data?)

    override fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onZAccordionSnippetType10TitleClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10TooltipClicked(data: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(data: AccordionSnippetDataType17?)

    /**
     * The date is a java.util.Date, which is mutable. The flags say whether it is the start date
     * and whether a user made the change.
     */
    override fun onZCalendarSnippetDateChanged(date: Date, data: CalendarSnippetDataType1?, isStartDate: Boolean, isUserAction: Boolean)

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?)

    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?)

    override fun onZCheckBoxType4Clicked(snippet: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType5CheckboxToggled(snippetData: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionData: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(actionData: ActionItemData?)

    override fun onZCheckBoxType6Clicked(snippet: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(snippet: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType7CheckboxToggled(actionData: ActionItemData?)

    override fun onZCheckBoxType7Clicked(actionData: ActionItemData?)

    /**
     * The checked flag is required, while the snippet data may be null.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, snippetData: CheckboxSnippetType8Data?)

    override fun onZHorizontalSliderProgressValueChanged(snippetData: HorizontalSliderSnippetData?)

    override fun onZImageCollectionSnippetType1ContainerClicked(itemData: ActionItemData?)

    override fun onZInfoRailType14BottomContainerClicked(data: InfoRailType14Data?)

    override fun onZInfoRailType14Clicked(data: InfoRailType14Data?)

    override fun onZInfoRailType18Clicked(item: ZInfoRailType18Data?)

    override fun onZInfoRailType18RightButtonClicked(item: ZInfoRailType18Data?)

    override fun onZInputType3TimerEnd(actionItem: ActionItemData?)

    override fun onZInputType5FocusChanged(hasFocus: Boolean?)

    override fun onZInputType5TextChanged(inputString: String?, actionItem: ActionItemData?, snippetData: InputTextSnippetType5Data?)

    /**
     * This shares its shape with onZViewPagerSnippetType2ButtonTapped further down: a required
     * action and id plus a nullable snippet id.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, snippetId: String?)

    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, snippetId: String?)

    /**
     * Both the radio data and its Int position are required.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int)

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)

    override fun onZTagLayout5Clicked(itemData: TagLayoutDataType5?)

    override fun onZTagLayout6Clicked(itemData: TagLayoutDataType6?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(itemData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(itemData: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(itemData: ActionItemData?)

    override fun onZTextFieldType6InputFieldFocusChange(item: TextFieldSnippetType6Data?)

    /**
     * Both the position and the pill are nullable.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, item: TextFieldSnippetType6Data.PillData?)

    override fun onZTextFieldType6RightIconClicked(item: TextFieldSnippetType6Data?)

    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData)

    override fun onZTickerSnippetType2Click(item: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(item: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19?, view: View?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?, data: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22Clicked(item: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippet: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippet: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(action: ActionItemData?, itemData: ButtonData?)

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?)

    override fun onZV2ImageTextSnippetType41ButtonClicked(itemData: ButtonData?)

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(itemData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(itemData: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(itemData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?)

    override fun onZV2ImageTextType52Click(actionData: ActionItemData?)

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?)

    override fun onZV2ResType12AdditionalInfoClicked(actionItem: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(actionItem: ActionItemData?)

    /**
     * The impression passes an optional View together with optional tooltip data, so a tooltip can
     * be requested with no anchor.
     */
    override fun onZV2ResType12Impression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType12RightButtonClicked(actionItem: ActionItemData?, view: View?)

    override fun onZV2ResType12SubtitleClicked(actionItem: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionItem: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionItem: ActionItemData?)

    override fun onZV2ResType13BottomItemImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType13RightButtonClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16FloatingContainerDismissed(actionItem: ActionItemData?)

    override fun onZV2ResType16Impression(actionItem: ActionItemData?)

    override fun onZV2ResType16InfoContainerClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionItem: ActionItemData?)

    /**
     * This has the same shape as onNudgeVisible, but it is a separate member for V2 res type 16
     * cards.
     */
    override fun onZV2ResType16NudgeVisible(view: View, nudgeData: NudgeInfoData)

    override fun onZV2ResType16RightButtonClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionItem: ActionItemData?)

    override fun onZV2ResType16TitleClicked(actionItem: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItem: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(snippetData: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType13ButtonClick(itemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, type: String?)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, type: String?)

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)

    /**
     * The single flag says whether the tag was shown when the keyboard action button was tapped.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(tagShown: Boolean)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)

    /**
     * The snippet, the type String and the keyboard footer payload are all nullable.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(clickedData: V3ImageTextSnippetDataType43?, type: String?, footerItem: KeyboardFooterPayload?)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(snippet: ZV3ImageTextSnippetDataType53?)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?)

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)

    /**
     * Both arguments are typed Any?, so the implementation must check the runtime type of each.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(actionItem: Any?, snippetId: Any?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(item: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(item: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(itemData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)

    /**
     * The button and the Int flag are both nullable.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(item: ButtonData?, flag: Int?)

    override fun onZV4ImageTextSnippetType1Click(item: ActionItemData?)

    /**
     * The rating is a required Int.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, itemData: ActionItemData?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType8Clicked(data: ZV4ImageTextSnippetDataType8?)

    override fun onZVideoSnippetType4AdapterImpression(videoData: VideoSnippetDataType4?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    /**
     * This has the same shape as onZPlanWidgetSnippetType2ButtonTapped, but it is a separate
     * member for view pager type 2.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, snippetId: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, snippetId: String?)

    /**
     * The modal map provider is required, while the API data may be null.
     */
    override fun openSchedulingBottomSheetForV2Filters(postApiData: ApiCallActionData?, modalMap: ModalMapProvider)

    /**
     * The pairs arrive as a flat nullable List<String> rather than a map, so nothing in the type
     * keeps keys and values matched or the list length even.
     */
    override fun pushTrackingEvent(name: String, keyValuePairs: List<String>?)

    /**
     * This is new to this interface and requires the replacement action.
     */
    fun replaceBottomButtonClickAction(actionData: ActionItemData)

    override fun resetOfferPositionsOnCollapse(unSelectedOffer: CrystalOfferSnippetData?)

    override fun resolveClickAction(data: PromoApplyData, itemData: ActionItemData?)

    /**
     * Four inputs are passed: the selection state, the pill, and whether it is a custom or edited
     * value. Only the pill is nullable.
     */
    override fun saveButtonState(isSelected: Boolean, item: ZTipPillViewData?, isCustom: Boolean, isEdited: Boolean)

    /**
     * This marks one id's checkbox animation as done. shouldAnimateCheckboxAnimation further down
     * answers for the same kind of nullable id, and keeping them consistent is up to the
     * implementer.
     */
    override fun setCheckboxAnimationComplete(id: String?)

    /**
     * This takes the tag that currentTag, declared near the top, exposes as a non-null String.
     */
    override fun setCommonsKitTag(tag: String)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    /**
     * The View is required.
     */
    override fun setImageZoomable(currentImageView: View)

    /**
     * This setter is paired with hasShownCheckBoxBottomContainerSizeChangeAnimation near the top.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shownCheckBoxBottomContainerSizeChangeAnimation: Boolean)

    /**
     * This setter is paired with haveShownPureVegFleetCheckboxAnimation.
     */
    override fun setShownPureVegFleetCheckboxAnimation(shownPureVegFleetCheckboxAnimation: Boolean)

    /**
     * This setter is paired with haveShownSaveTipCheckboxAnimation.
     */
    override fun setShownSaveTipCheckboxAnimation(shownSaveTipCheckboxAnimation: Boolean)

    /**
     * This is the setter for voteApiHelperData, which is declared without a setter near the top as
     * Pair<ActionItemData?, String?>. Kotlin's Pair is covariant, so the non-null Pair taken here
     * fits that nullable type, but it is passed through this function rather than through property
     * assignment.
     */
    fun setVoteApiHelperData(value: Pair<ActionItemData, String>)

    /**
     * This setter is paired with hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(zV3ImageTextSnippetType43ShownBottomCheckboxAnimation: Boolean)

    /**
     * This returns a definite Boolean for a nullable tab item. It relates to
     * onCampaignTabAnimationFinished and updateCampaignTabLottieCount, whose shared state lives
     * with the implementer.
     */
    override fun shouldAnimateCampaignTab(item: TabSnippetItemDataType8?): Boolean

    /**
     * This returns a definite Boolean even when the id is null, so the implementer must choose the
     * null answer.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean

    /**
     * Four tooltip members are spelled differently and Kotlin names are case-sensitive:
     * showToolTip, showToolTipOnOrderHistorySnippetType2 and two showTooltip overloads. Here the
     * tooltip data is required, while the id, View and listener may be null.
     */
    override fun showToolTip(id: String?, view: View?, data: ZTooltipDataContainer, listener: ZTooltipView.TooltipInteraction?)

    override fun showToolTipOnOrderHistorySnippetType2(id: String?, view: View?, data: ZTooltipDataContainer)

    /**
     * The two showTooltip overloads differ in argument types. This one needs a View and a
     * container, and the next one takes action data, a position and an optional View.
     */
    override fun showTooltip(view: View, data: ZTooltipDataContainer)

    override fun showTooltip(data: TooltipActionData, position: Int, view: View?)

    /**
     * The country-code action data may be null.
     */
    override fun startCountryCodeSelection(item: SelectCountryCodeActionData?)

    override fun titleButtonClicked(data: TitleRvData)

    /**
     * The carousel item's action may be null.
     */
    override fun toggleCarouselAutoScroll(carouselItem: ActionItemData?)

    override fun trackAudioDeleted(item: TrackingData?)

    /**
     * The saved length is a nullable Double in seconds, as its name states.
     */
    override fun trackAudioSaved(item: TrackingData?, seconds: Double?)

    /**
     * Custom data is a nullable list whose elements may also be null.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, customData: List<String?>?)

    /**
     * This is new to this interface and takes no arguments, so the tracked details come from the
     * implementer's state.
     */
    fun trackDismissEvent()

    /**
     * This begins the video tracking members. Each takes required BaseVideoData and, depending on
     * the event, Long positions and durations plus autoplay and mute flags.
     */
    override fun trackError(itemData: BaseVideoData)

    override fun trackPause(itemData: BaseVideoData, currentPosition: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean)

    override fun trackPlay(itemData: BaseVideoData, currentPosition: Long, duration: Long, isAutoPlay: Boolean, isMuted: Boolean)

    override fun trackRightIconClick(itemData: IconData?, itemSelected: Boolean)

    override fun trackSoundToggle(itemData: BaseVideoData, isMuted: Boolean, currentPosition: Long)

    /**
     * The lag duration is a Long and the URL is required.
     */
    override fun trackVideoLag(itemData: BaseVideoData, lagDuration: Long, url: String)

    /**
     * The tracking list may be null, and the position is a Long.
     */
    override fun trackVideoShowcaseClicked(list: List<TrackingData>?, position: Long)

    /**
     * The method arrives as a nullable String next to the nullable action.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionItemData: ActionItemData?, method: String?)

    /**
     * This is new to this interface. Text, position and tag are all required, so the call says
     * which button and which tag it addresses.
     */
    fun updateBottomButtonText(text: String, position: Int, tag: String)

    override fun updateButtonState(isEnabled: Boolean)

    /**
     * The count is nullable, so a null update must be handled.
     */
    override fun updateCampaignTabLottieCount(count: Int?)

    /**
     * triggerAutoScroll is Boolean?, so an implementation must choose a default for null.
     */
    override fun updateCarousalGalleryCurrentItemId(currentId: String?, triggerAutoScroll: Boolean?)

    /**
     * The position is an Int and the filter id a required String.
     */
    override fun updateCurrentSwitcherPosition(position: Int, filterId: String)

    override fun updateLeftButtonEnabledState(isEnabled: Boolean)

    /**
     * This is new to this interface. The snippet is required, while the response data may be null,
     * so an update may carry no server response.
     */
    fun updateUiSnippet(snippetData: UniversalRvData, snippetResponseData: SnippetResponseData?)

    /**
     * This begins the lower-case v2 image-text click members, most taking nullable snippet or
     * button data.
     */
    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(item: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(item: ButtonData?)

    override fun v2ImageTextSnippetType58Click(item: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(item: V2ImageTextSnippetDataType62?)

    /**
     * The snippet data is required here, unlike its neighbours.
     */
    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data)

    /**
     * This takes no argument and must return a Boolean. It differs from onVideoPlaybackEnded,
     * which takes an id and returns nothing.
     */
    override fun videoPlaybackEnded(): Boolean
}
