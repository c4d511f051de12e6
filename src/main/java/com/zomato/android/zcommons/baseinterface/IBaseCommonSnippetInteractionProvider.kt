/*
 * Defines the single callback contract for snippets in this layer. It merges the UI library's base
 * provider, several per-snippet interaction interfaces and media3's Player.Listener into one type,
 * so a screen implements one object and hands it to every snippet it shows. Nearly every member
 * has no body, which in a Kotlin interface makes it abstract for each implementer, even where it
 * re-declares with override a member that a supertype may already define. The player events get
 * empty bodies, so an implementer overrides only the ones it watches. A small group of default
 * methods routes taps into handleClickAction after null checks. The interface holds no state, so
 * each has/set or should/complete pair for animation flags must be backed by fields in the
 * implementing class.
 */
package com.zomato.android.zcommons.baseinterface

import android.view.View
import android.widget.ImageView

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

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionClickCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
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
import com.zomato.ui.lib.organisms.snippets.accordion.type14.AccordionInteractionListener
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
import com.zomato.ui.lib.organisms.snippets.headers.ZHeaderSnippetType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType4V2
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
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionInteraction
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.onboarding.InputTypeActionHandler
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpSnippetInteractionHandler
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2BottomContainer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoApplyData
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoSnippetType3VH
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
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineListener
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
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionsTabLayout
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ImageVideoPlayerSnippet.ImageVideoPlayerSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.viewpager2.SwipeDirection
import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.UILibBaseSnippetInteractionProvider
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

import com.zomato.android.zcommons.filters.interfaces.ModalMapProvider

/**
 * Player.Listener is a Java interface whose methods already have empty default bodies, so the
 * empty overrides below do not change playback behaviour. They make each player callback visible
 * in this interface. They would also settle a clash if another supertype in this list declared the
 * same signature.
 */
interface IBaseCommonSnippetInteractionProvider : UILibBaseSnippetInteractionProvider, ZHeaderSnippetType6.Interaction,
    TimelineListener,
    InstructionInteraction, TransactionsTabLayout.TransactionTabInteraction, ZSnippetHeaderType4V2.HeaderType4Interaction,
    PromoSnippetType3VH.Interaction, AccordionInteractionListener, OtpSnippetInteractionHandler,
    InputTypeActionHandler, Player.Listener {

    /**
     * Empty body, so an implementer that ignores audio attributes writes nothing. An override
     * replaces this no-op completely; a super call reaches only this empty body.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    /**
     * The session id arrives as a plain Int and is dropped here. An implementer that needs the
     * session must override this method and store the id itself, because the interface cannot hold
     * it.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    /**
     * Player.Commands lists what the player currently allows. With this empty body, anything that
     * enables or disables controls from those commands has to override here.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * This is the current subtitle callback, taking a CueGroup. The deprecated List<Cue> overload
     * further down is also a no-op, so cues are ignored unless one of the two is overridden.
     */
    override fun onCues(cueGroup: CueGroup) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    /**
     * Reports the device stream volume as an Int together with a mute flag. This differs from
     * onVolumeChanged below, which carries the player's own Float volume. Both are ignored by
     * default.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * Media3 delivers this after the individual callbacks for the same batch of changes. Because
     * both are empty here, an implementer can react per callback or in this one place, but
     * handling the same change in both would process it twice.
     */
    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Current counterpart of the deprecated onLoadingChanged below. Both are no-ops here, so an
     * implementer tracking buffering should override this one.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Media3 reports true only while playback is actually advancing. With this empty body, the
     * interface itself never pauses or resumes anything on that signal.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * The Deprecated annotation mirrors the Java deprecation of this Player.Listener method.
     * Kotlin warns when a deprecated member is overridden without one, and the same applies to the
     * other annotated overrides below.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * Reports the longest position from which a seek-to-previous still restarts the current item,
     * as a Long in milliseconds. The value is dropped by default.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    /**
     * mediaItem is nullable because a transition can leave no current item. reason is one of
     * Player's MEDIA_ITEM_TRANSITION_REASON constants. Both are ignored here.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    /**
     * reason is a Player PLAY_WHEN_READY_CHANGE_REASON value. Together with onPlaybackStateChanged
     * it decides whether playback runs, and both are empty here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    /**
     * This is the one-argument Player.Listener form, with an empty body. It is a different
     * overload from the six-argument abstract onPlaybackStateChanged near the end, so implementing
     * that one does not cover this. The player calls only this form, passing a single Int state.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}

    /**
     * The suppression reason is an Int constant from Player. It explains why playback is paused
     * although playWhenReady is true, and it is dropped here.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Receives a non-null error for a failure that stops playback. The empty body means failures
     * are dropped by this interface unless an implementer overrides this method or
     * onPlayerErrorChanged.
     */
    override fun onPlayerError(error: PlaybackException) {}

    /**
     * Unlike onPlayerError, the error here is nullable, because media3 also calls this with null
     * when a previous error clears.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * Deprecated combined form of playWhenReady and playback state, superseded by
     * onPlayWhenReadyChanged and onPlaybackStateChanged above. It is annotated for the same reason
     * as onLoadingChanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    /**
     * Deprecated one-argument overload. The three-argument form at the end of the player block
     * also carries the old and new positions, and it is the one to override.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * Empty default, so nothing in this interface reacts to the first rendered video frame.
     */
    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    /**
     * Shuffle, repeat, seek increments and skip-silence settings are all reported as they change.
     * Each is a no-op here, so an implementer showing them must override the relevant callback.
     */
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    /**
     * Reports the rendering surface size in pixels. This is separate from onVideoSizeChanged,
     * which reports the decoded video's size.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    /**
     * reason is a Player TIMELINE_CHANGE_REASON value; both arguments are ignored by default.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * Tracks lists the available and selected tracks. onTrackSelectionParametersChanged above
     * reports the selection rules instead, and both are empty.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    /**
     * The player's own volume as a Float; media3 uses 0 for silent and 1 for full. It is ignored
     * by default.
     */
    override fun onVolumeChanged(volume: Float) {}

    /**
     * Deprecated list form of the cue callback, annotated for the same reason as the other
     * deprecated overrides.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>) {}

    /**
     * Both PositionInfo objects are supplied, so an override can measure a jump without tracking
     * positions itself. For example, an old positionMs of 12000 and a new one of 0 describe a jump
     * back to the start. The default ignores both.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    /**
     * The abstract declarations start here. A declaration without a body obliges every implementer
     * to write it. Re-declaring with override and no body makes the member abstract again for this
     * interface's implementers, even if a supertype gave it a body.
     */
    override fun titleButtonClicked(titleData: TitleRvData)
    /**
     * One of several onBottomButtonClicked overloads. This one and the
     * V2ImageTextSnippetDataType10? one both accept null as their only argument, so
     * onBottomButtonClicked(null) does not compile. A caller holding a null must cast it to the
     * intended type.
     */
    override fun onBottomButtonClicked(snippetHeaderData: SectionHeaderVR.Data?)

    /**
     * Declared first in this interface, without override, and takes a non-null ActionItemData.
     * Callers must deal with a missing action before calling.
     */
    fun onRightTextTapped(actionData: ActionItemData)

    /**
     * Takes no arguments, so any snippet context for this tap has to come from the implementer's
     * own state. The tail radio button callback below has the same shape.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    /**
     * publish is a plain flag forwarded with the snippet and buttonFormId. Nothing in this
     * interface reads it, so its meaning is set entirely by the implementer.
     */
    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        buttonFormId: String?,
        publish: Boolean
    )

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?)

    /**
     * This and the three methods after it push the interactive type-1 snippet's state out to the
     * implementer. The interface holds no fields, so anything that keeps these values lives in the
     * implementing class.
     */
    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean)

    /**
     * buttonState is a free String rather than an enum, so the implementer must match the exact
     * values the snippet sends.
     */
    override fun interactiveSnippetType1UpdateButtonState(buttonState: String)

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(animationPlayed: Boolean)

    /**
     * Returns a nullable Long, so every caller has to decide what a null interval means. An
     * implementer returning null hands that choice back to the caller.
     */
    override fun getThrottledClickInterval(): Long?

    fun handlePreSelectedRadioButtonSnippet7(snippetData: ZRadioButton7Data?)

    /**
     * This is one of the CrystalOfferSnippetData callbacks declared here, along with
     * resetOfferPositionsOnCollapse, onCrystalOfferSnippetToggleStates, onExpandCollapseTriggered
     * and onCrystalOfferSnippetButtonTapped. All of them take a nullable offer, so each
     * implementation must tolerate null.
     */
    fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?)

    /**
     * expand is a nullable Boolean, so an implementer has three cases to handle: true, false and
     * null.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(expand: Boolean?)

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?)

    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    /**
     * This is the one member that the default methods in this interface call. Its parameter is
     * non-null, which is why those defaults unwrap their nullable input with ?.let first. An
     * implementer's version therefore also receives every tap routed through onTimerStart,
     * onTitleButtonClicked, onViewAvailabilityClicked, onRadioButtonSnippet1ButtonClick and
     * onLeftItemClicked.
     */
    override fun handleClickAction(actionData: ActionItemData)

    /**
     * Takes no arguments and returns nothing; the count it names has to be kept by the
     * implementer.
     */
    override fun incrementMediaRequestCount()

    override fun onCustomIconViewClicked(actionData: ActionItemData?)

    /**
     * The card data, the primary action and the secondary action are each nullable on their own. A
     * call may therefore carry a secondary action while the primary one is null.
     */
    override fun onRestaurantClick(
        resData: ZResCardBaseData?,
        clickAction: ActionItemData?,
        secondaryAction: ActionItemData?
    )

    /**
     * onSnippetClicked has overloads taking ActionItemData?, ImageTextSnippetDataType24?,
     * ImageTextSnippetDataType12 and ImageTextSnippetDataType15?. Three of them accept null, so a
     * call with a bare null is ambiguous and must be typed.
     */
    override fun onSnippetClicked(actionData: ActionItemData?)

    /**
     * incrementAllowed travels with the click. The Incremented, Decremented and IncrementFailed
     * callbacks below report the other stepper outcomes for the same type-36 data.
     */
    override fun onType36ItemClicked(
        actionData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        incrementAllowed: Boolean
    )

    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)

    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)

    /**
     * Unlike most neighbours, the snippet data here is non-null, so the caller must have it before
     * calling.
     */
    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13)

    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?)

    /**
     * The three type-32 callbacks all receive the whole snippet rather than an action. The
     * implementer picks which of the snippet's actions to run for a tap on the snippet, on image2
     * or on the action button.
     */
    override fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType33Clicked(snippetData: V2ImageTextSnippetDataType33)

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34)

    /**
     * The bottom container is reported with its own data class, not the parent type-34 snippet, so
     * the implementer does not get the parent from this call.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(snippetData: V2ImageTextSnippetDataType34BottomContainer)

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * Declared first in this interface rather than inherited, so only code holding this type, not
     * the UI library's base provider, can call it.
     */
    fun onResV2Type7BottomItemClicked(actionData: ActionItemData?)

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * Impression-style callback that takes the whole gallery. The item and button callbacks below
     * take a single item or an action instead.
     */
    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemClicked(itemData: ZCarouselGalleryRvDataItem)

    /**
     * rvItemData is the generic UniversalRvData for the item, so an implementer has to type-check
     * it before reading item-specific fields.
     */
    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        rvItemData: UniversalRvData?
    )

    /**
     * The second parameter is named trackingData but is typed ZCarouselGalleryRvData?. It comes
     * with a separate nullable TrackingSource.
     */
    override fun onCarouselBottomRightTagClicked(
        actionData: ActionItemData?,
        trackingData: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    )

    override fun onCarouselCloseIconClicked(
        actionData: ActionItemData?,
        trackingData: ZCarouselGalleryRvData?
    )

    fun onV2Res10HeaderContainerClicked(actionData: ActionItemData?)

    /**
     * The second argument is a non-null View despite its name, and viewTrackingData is a nullable
     * String. The same three-parameter shape recurs in onV2Res17TopRightCircularIconClicked,
     * onTicketSnippetType5RightIconClicked and onTopRightCircularIconClicked.
     */
    fun onV2Res10TopRightCircularIconClicked(
        viewTrackingData: String?,
        clickTrackingData: View,
        iconData: IconData?
    )

    fun onV2Res17TopRightCircularIconClicked(
        viewTrackingData: String?,
        clickTrackingData: View,
        iconData: IconData?
    )

    override fun onV2Type72RightIconClicked(actionData: ActionItemData?)

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?)

    /**
     * Takes the whole nullable type-77 snippet rather than an action, so the implementer derives
     * what to do from the snippet's fields. The type-69 method below has the same shape.
     */
    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?)

    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?)

    /**
     * Takes an ApiCallCallback so the implementer can report a result back to the caller. The
     * callback is nullable, so the implementer must check it before invoking it. The same pattern
     * recurs in several methods below.
     */
    override fun onType39RightButtonClicked(
        snippetData: ImageTextSnippetDataType39?,
        resultCallback: ApiCallCallback?
    )

    /**
     * The view comes wrapped in a WeakReference. The implementer must call get() and handle null,
     * since the view may already have been collected by the time it acts.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, snippetData: ImageTextSnippetDataType39?)

    override fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39?)

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, viewId: String?)

    override fun onV2Res15TopLeftImageClicked(actionData: ActionItemData?)

    /**
     * Both the view and the tooltip container may be null, so an implementer must check both
     * before using the view as an anchor.
     */
    override fun onZV2ResType12Impression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, buttonData: View?)

    override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?)

    /**
     * Unlike the ResType12 impression, the view and NudgeInfoData are both non-null here.
     * onNudgeVisible further down has the same non-null shape.
     */
    override fun onZV2ResType16NudgeVisible(view: View, nudgeInfo: NudgeInfoData)

    override fun onZV2ResType16TitleClicked(actionData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleClicked(actionData: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionData: ActionItemData?)

    override fun onZV2ResType16RightButtonClicked(actionData: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionData: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?)

    override fun onZV2ResType12SubtitleClicked(actionData: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?)

    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?)

    /**
     * The image-text click methods from here on each take their snippet's own data class, nullable
     * except for type 16. The implementer must choose the action from that data and tolerate null.
     */
    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?)

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?)

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?)

    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?)

    /**
     * Declared in this interface rather than inherited, unlike the type-18 click and overlay-click
     * callbacks just above it.
     */
    fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?)

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?)

    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?)

    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?)

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?)

    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?)

    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?)

    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?)

    /**
     * Receives only the new mute state, with no snippet data. Which player to mute has to be known
     * to the implementer.
     */
    fun onImageVideoSnippetMuteIconClick(isMuted: Boolean)

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?)

    override fun onMultiLineTextSnippetType10Clicked(snippetData: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionData: ActionItemData?)

    override fun onMultiLineTextSnippetType11Clicked(snippetData: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(snippetData: ZMultilineTextSnippetDataType12?)

    /**
     * Unlike the other type-37 callbacks, this bottom-button tap takes non-null snippet data and
     * no action.
     */
    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37)

    override fun onSnippetType37Clicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType37)

    override fun onSnippetType37RightButtonClicked(
        actionData: ActionItemData?,
        snippetData: ImageTextSnippetDataType37?
    )

    /**
     * statusChangeCallback is a non-null function that hands the outcome back as a Boolean. If the
     * implementer never invokes it, the toggle receives no result.
     */
    override fun onSnippetType37ToggleButtonClicked(
        snippetData: ToggleButtonData?,
        statusChangeCallback: (Boolean) -> (Unit)
    )

    override fun onSnippetType37TimerEnd(actionData: ActionItemData?)

    override fun onType27ItemClicked(type27Data: ImageTextSnippetDataType27?)

    override fun onType27ButtonClicked(type27Data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(type28Data: ImageTextSnippetDataType28?)

    override fun onType29ItemClicked(type29Data: ImageTextSnippetDataType29?)

    /**
     * The second parameter is named title, but it carries the whole MultilineTextSnippetDataType1.
     */
    override fun onMultilineButtonClicked(actionData: ActionItemData?, title: MultilineTextSnippetDataType1?)

    override fun onType29ButtonClicked(actionData: ActionItemData?)

    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)

    /**
     * Declared here, not inherited. It sits among the type-38 callbacks, which all take the same
     * nullable ImageTextSnippetDataType38.
     */
    fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

    /**
     * Overloaded with a type-36 version further down. Both accept null, so
     * onMenuItemDescriptionExpanded(null) is ambiguous and needs a cast.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)

    /**
     * The click and the impression below receive the same pair of nullable action and video id, so
     * the implementer tells them apart only by which method runs.
     */
    override fun onVideoSnippetType4Clicked(actionData: ActionItemData?, videoId: String?)

    override fun onVideoSnippetType4Impression(actionData: ActionItemData?, videoId: String?)

    fun onImageTextSnippet55RightButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    fun onImageTextSnippet55BottomButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onV2Type13ItemClicked(snippetComponentData: V2ImageTextSnippetDataType13?)

    /**
     * This and onV2Type29ItemClicked below are declared here, while the type-13 one above is
     * inherited, even though all three have the same shape.
     */
    fun onV2Type28ItemClicked(snippetComponentData: V2ImageTextSnippetDataType28?)

    fun onV2Type29ItemClicked(snippetComponentData: V2ImageTextSnippetDataType29?)

    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40?)

    /**
     * The V2 type-23 stepper reports a click with incrementAllowed, and has separate methods for
     * decrement and increment failure. onV2ImageTextSnippetType23ButtonClicked near the end has
     * exactly the same parameters as this click, so the two differ only by name.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        snippetDataType23: V2ImageTextSnippetDataType23?,
        incrementAllowed: Boolean
    )

    override fun onV2ImageTextSnippetType23Decremented(snippetDataType23: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(snippetDataType23: V2ImageTextSnippetDataType23?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineTextSnippetType3ButtonClicked(snippetData: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onInfoType7ButtonClicked(data: ButtonData?)

    /**
     * Only the playing flag is passed, not which type-68 snippet changed. The implementer must
     * track that itself if it needs it.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean)

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)

    override fun onV3Type71ButtonClick(actionData: ActionItemData?)

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?)

    override fun onV2Type71ButtonClick(actionData: ActionItemData?)

    override fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41?)

    // common interfaces for expandable text
    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)

    /**
     * Has the same parameters as onFormFieldType2TextboxEditTextFocusChange further down, but is
     * declared here without override. They are separate methods, and each must be implemented.
     */
    fun onTextboxEditTextFocusChange(view: View, textBox: TextBoxSnippet, isFocused: Boolean)

    /**
     * The StepperIncrease, StepperDecrease and StepperIncrementFail methods that follow cover a
     * stepper's outcomes for V4 type 16. The same triad recurs for V3 type 22, V3 type 32 and ZV3
     * type 80.
     */
    override fun onV4ImageTextSnippetType16ButtonClick(buttonData: ButtonData?)

    override fun onV4ImageTextSnippetType16StepperIncrease(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperDecrease(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16Click(snippetData: V4ImageTextSnippetDataType16?)

    override fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData?)

    override fun onType6TimerComplete(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(snippetData: V4ImageTextSnippetDataType4?)

    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?)

    override fun onImageTextType43Click(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType43?)

    /**
     * Declared first here, under the name as spelled, so callers must use this exact spelling.
     */
    fun onIconTextViewCliked(actionData: ActionItemData?)

    /**
     * rating is nullable, so a feedback tap may arrive without a chosen rating.
     */
    override fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?)

    override fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)

    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV3Type60Clicked(actionData: ActionItemData?)

    override fun onV3Type60BottomButtonClicked(
        actionData: ActionItemData?,
        snippetData: ZV3ImageTextSnippetDataType60?
    )

    override fun onV3Type47Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType7Clicked(snippetData: V4ImageTextSnippetDataType7?)

    override fun onV3Type50Clicked(snippetData: V3ImageTextSnippetDataType50?)

    override fun onV3Type50ButtonClicked(actionData: ActionItemData?)

    override fun onV3Type51Clicked(actionData: ActionItemData?)

    override fun onV3Type51ButtonClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType9Clicked(snippetData: V4ImageTextSnippetType9Data?)

    override fun onTicketSnippetType11BottomButtonClicked(snippetData: TicketSnippetType11Data?)

    override fun onTicketSnippetType12Clicked(snippetData: TicketSnippetType12Data?)

    override fun onTicketSnippetType11Clicked(snippetData: TicketSnippetType11Data?)

    override fun onV4ImageTextSnippetType9StepperDecrement(snippetData: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperIncrement(snippetData: V4ImageTextSnippetType9Data?)

    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType54?
    )

    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?)

    override fun v2ImageTextSnippetType62ButtonClick(snippetData: V2ImageTextSnippetDataType62?)

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?)

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?)

    override fun onV2ImageTextSnippetType43Clicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?)

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?)

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV3ImageTextSnippetType77Clicked(actionData: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(actionData: ActionItemData?)

    override fun onV3ImageTextType26Click(snippetData: V3ImageTextSnippetDataType26?)

    override fun onV3ImageTextType26BottomButtonClicked(actionData: ActionItemData?)

    /**
     * Passes the desired state, not a toggle. The implementer's stored value is whatever the last
     * call sent, regardless of which caller sent it.
     */
    override fun blockRefresh(value: Boolean)

    /**
     * Every argument is nullable, including the url. cancelFetchOptionsData below takes an
     * ApiCallActionData rather than a host, so a cancel names no particular host.
     */
    override fun fetchOptionsData(
        spnrHost: DropdownSnippetHost?,
        spnrItems: ZDropdownLayoutData?,
        url: String?
    )

    override fun cancelFetchOptionsData(openProps: ApiCallActionData?)

    /**
     * Read side of a flag whose writer is the next method. The interface cannot store it, so the
     * implementer must hold the value, and the value lives only as long as that object does.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    fun setShownCheckBoxBottomContainerSizeChangeAnimation(flag: Boolean)

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType17Clicked(snippetData: V4ImageTextSnippetDataType17)

    override fun onHeaderType5ShareButtonClicked(snippetData: HeaderSnippetDataType5?)

    /**
     * Event data comes as a nullable List<String> rather than as a map.
     */
    override fun pushTrackingEvent(name: String, keyValuePairs: List<String>?)

    // This is called to fire an action
    override fun fireAction(actionData: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * Returns a nullable action. The permission-granted companion below also takes a nullable
     * action, so a null result can be passed on without a check.
     */
    override fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData?

    // this is called to trigger the v2type 72 action, after required permissions are granted
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        actionData: ActionItemData?,
        viewId: String?
    )

    // this is called to fire an deeplink
    override fun fireDeeplink(deeplink: String?)

    override fun onTimelineType3Clicked(snippetData: TimelineDataType3?)

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineDataType3?)

    /**
     * The instruction-edit, checkbox and right-icon callbacks pass both the single TimelineData
     * entry and the whole TimelineDataType3. The implementer thus has the entry and the snippet
     * that contains it.
     */
    override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, snippetData: TimelineDataType3?)

    override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, snippetData: TimelineDataType3?)

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)

    override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, snippetData: TimelineDataType3?)

    override fun onV2ImageTextSnippetType17ItemClicked(snippetData: V2ImageTextSnippetDataType17?)

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?)
    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?)
    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?)
    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?)

    /**
     * Type 16 is the one image-text click in this run that takes non-null data.
     */
    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16)

    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?)

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightIconClick(actionData: ActionItemData?)

    override fun onImageTextType30RightButtonClick(snippetData: ImageTextSnippetDataType30?)

    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?)

    /**
     * Read side of the save-tip animation flag. Its setter, setShownSaveTipCheckboxAnimation, is
     * declared much further down, and both must be backed by the same field in the implementer.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(snippetData: V2ImageTextSnippetDataType38?)

    override fun onV4ImageTextSnippetType18ButtonClicked(snippetData: V4ImageTextSnippetDataType18?)

    /**
     * Takes non-null header data, unlike the type-2 and type-3 header callbacks further down.
     */
    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2)

    /**
     * duration is an Int while position is a nullable Long. They need conversion before they can
     * be compared, and position may be absent.
     */
    override fun handleVideoDurationTracking(trackingSource: TrackingSource?, duration: Int, position:Long?)

    /**
     * Dismissal and click of ImageTextSnippetDataType24 take the same argument. The click goes
     * through the onSnippetClicked overload set.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?)

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionData: ActionItemData?)

    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data)

    /**
     * Takes only the View, and the interface offers no method to undo the change.
     */
    fun setImageZoomable(view: View)

    override fun onFilterType1Clicked(filterData: FilterDataType1?)

    /**
     * Setter half of the pure-veg fleet checkbox flag; the getter follows directly. Both need one
     * field in the implementer.
     */
    override fun setShownPureVegFleetCheckboxAnimation(flag: Boolean)

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun onZImageCollectionSnippetType1ContainerClicked(actionData: ActionItemData?)

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?)

    /**
     * Declared here, not inherited, and takes nullable VideoSnippetDataType4, unlike the type-4
     * click and impression above, which take an action and a video id.
     */
    fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)

    /**
     * Flag pair for the ZV3 type-43 bottom checkbox animation, with the setter first. The
     * interface keeps no value between the two calls.
     */
    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(flag: Boolean)

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean

    override fun onZV3ImageTextSnippetType43FocusChanged(isHasFocus: Boolean, snippetData: V3ImageTextSnippetDataType43?)

    /**
     * buttonTag names which keyboard footer button fired, and values carries its
     * KeyboardFooterPayload. Both are nullable, as is the snippet.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        snippetData: V3ImageTextSnippetDataType43?,
        buttonTag: String?,
        values: KeyboardFooterPayload?
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(actionData: ActionItemData?)

    /**
     * itemId is passed alongside the snippet and the new checked state, so the implementer can
     * tell which part of the snippet toggled.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isSelected: Boolean,
        snippetData: V3ImageTextSnippetDataType43?,
        itemId: String?
    )

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        snippetData: V3ImageTextSnippetDataType43?,
        buttonTag: String?
    )

    override fun onZV3ImageTextSnippetType43KeyboardCancel(snippetData: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFocused: Boolean)

    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?)

    override fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrease(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperDecrease(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData:ButtonData?)

    /**
     * This pair is keyed by a nullable id, and the interface does not define how the two relate.
     * An implementer must keep the completed ids itself and decide what a null id means.
     */
    override fun setCheckboxAnimationComplete(id: String?)

    override fun shouldAnimateCheckboxAnimation(id: String?):Boolean

    override fun onV3ImageTextSnippetType40Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType44Click(actionData: ActionItemData?)

    /**
     * The image and video variants of type 45 have separate expansion callbacks. Only this image
     * one is inherited; the video one below is declared here.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippetData: ZV3ImageTextSnippetDataType45?)

    fun onV3VideoTextSnippetType45Subtitle3Expanded(snippetData: ZV3VideoTextSnippetDataType45?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onType47ItemButtonClicked(actionaData: ActionItemData?)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType48Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType66Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType74Clicked(snippetData: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType74Viewed(snippetData: V3ImageTextSnippetDataType74?)

    override fun onV2TitleSubtitleSnippetType84Interacted(snippetData: V2TitleSubtitleSnippetDataType84?)

    override fun onV2TextSnippetType83Interaction(snippetData: V2TextSnippetDataType83?)

    /**
     * subtitle2 is passed as a raw nullable String beside the action, not as TextData.
     */
    override fun onV4ImageTextSnippetType5Clicked(actionData: ActionItemData?, subtitle2: String?)

    override fun onV3ImageTextSnippetType38Clicked(snippetData: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType38RightIconClicked(snippetData: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType35ButtonClicked(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType37Click(snippetData: V3ImageTextSnippetDataType37)

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)

    override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType15RightButtonTap(
        snippetData: AccordionSnippetDataType15?,
        actionData: ActionItemData?
    )

    override fun onTextButtonType3Clicked(actionData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(snippetData: V3ImageTextSnippetDataType41?)

    override fun onV4ImageTextSnippetType19Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType23Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionData: ActionItemData?)

    /**
     * Returns whether newValue may be applied. An implementer that returns false for both true and
     * false leaves no change of selection allowed. The type-4 check below has the same shape.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean

    override fun onRadioButtonSnippet3SelectedChanged(snippetData: ZRadioButton3Data?)

    override fun onRadioButtonSnippet3ButtonClicked(snippetData: ZRadioButton3Data?)

    /**
     * The type-4, type-5 and type-6 radio callbacks take non-null data, unlike type 3, so callers
     * must hold the data before calling.
     */
    override fun onRadioButtonSnippet4SelectedChanged(snippetData: ZRadioButton4Data)

    override fun onRadioButtonSnippet5ButtonClicked(snippetData: ZRadioButton5Data)

    override fun onRadioButtonSnippet5SelectedChanged(snippetData: ZRadioButton5Data)

    override fun onRadioButtonSnippet6SelectedChanged(snippetData: ZRadioButton6Data)

    /**
     * Declared here, not inherited. Like handlePreSelectedRadioButtonSnippet7 near the top, it
     * takes nullable ZRadioButton7Data.
     */
    fun onRadioButtonSnippet7SelectedChanged(snippetData: ZRadioButton7Data?)

    /**
     * The type-8 callbacks here carry ZRadioButton9Data, nullable.
     */
    override fun onRadioButtonSnippet8SelectedChanged(snippetData: ZRadioButton9Data?)

    override fun onRadioButtonSnippet8TitleClicked(snippetData: ZRadioButton9Data?)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterData: FilterDataType7?)

    /**
     * additionalSnippets is a nullable map from a String key to lists of rows. The implementer
     * decides what the keys select.
     */
    override fun onInfoRailType16FilterItemClicked(actionData: ActionItemData?, additionalSnippets: Map<String, List<UniversalRvData>>?)

    override fun onMiddleButtonClicked(snippetData: CrystalSnippetDataType2)

    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType2)

    /**
     * Takes non-null CrystalSnippetDataType1. Among the overloads in this interface, a null
     * argument resolves to the ButtonData? version further down.
     */
    override fun onRightButtonClicked(snippetData: CrystalSnippetDataType1)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    override fun onFirstButtonClicked(snippetData: CrystalSnippetDataType2)

    /**
     * The second button comes with a nullable ApiCallCallback, while the first and middle buttons
     * above do not.
     */
    override fun onSecondButtonClicked(snippetData: CrystalSnippetDataType2, callback: ApiCallCallback?)

    /**
     * customData is a nullable list whose elements may also be null, so a tracking implementation
     * must filter at both levels.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, customData: List<String?>?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    /**
     * Declared here with a TooltipInteraction. showTooltip (two overloads) and
     * showToolTipOnOrderHistorySnippetType2 near the end are distinct methods with different
     * capitalisation. Here anchor is nullable but tooltipData is not.
     */
    fun showToolTip(
        tooltipText: String?,
        anchor: View?,
        tooltipData: ZTooltipDataContainer,
        tooltipInteraction: ZTooltipView.TooltipInteraction?
    )

    override fun onV2ResCardType8Clicked(actionData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(actionData: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(actionData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData?)

    /**
     * direction is the viewpager2 SwipeDirection and may be null, as may the tracking source.
     */
    override fun handleScrollEventTracking(trackingSource: TrackingSource?, direction: SwipeDirection?)

    /**
     * Type-36 overload of onMenuItemDescriptionExpanded. A call must carry a typed value or a cast
     * null to pick between this one and the type-38 one.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)

    override fun onV2ResCartType8BottomTagClicked(actionData: ActionItemData?)

    /**
     * Writer for the flag read by haveShownSaveTipCheckboxAnimation. Both must use the same
     * storage in the implementer.
     */
    override fun setShownSaveTipCheckboxAnimation(flag: Boolean)

    /**
     * Takes the DeliveryInstructionsV2Data but no Boolean. An implementer that needs the new
     * expand state must derive it from that data or from its own records.
     */
    fun setExpandCollapseState(snippetData: DeliveryInstructionsV2Data?)

    override fun handleSelectionConfig(configData: V2ImageTextSnippetType67Data?)

    /**
     * Takes no arguments, so it cannot say which carousel was touched.
     */
    override fun onCarouselTouch()

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?)

    /**
     * actionData is non-null only on this trigger callback. The checkbox and slider variants below
     * take it nullable.
     */
    override fun onInteractiveType7TriggerClickAction(actionData: ActionItemData, snippetData:InteractiveSnippetDataType7?)

    override fun onInteractiveType7PreferenceCheckBoxClicked(isChecked: Boolean, actionData: ActionItemData?, snippetData:InteractiveSnippetDataType7?)

    /**
     * position is the selected slider point as a plain Int; this interface does no range check on
     * it.
     */
    override fun onInteractiveType7SliderPointSelected(position: Int, actionData: ActionItemData?, snippetData:InteractiveSnippetDataType7?)

    override fun onImageTextSnippetType33CrossButtonClicked(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?)

    /**
     * This method and onVideoCarouselPositionUpdate below have identical parameters, so the
     * implementer tells them apart only by which is called. position is a Long in whatever unit
     * the caller uses.
     */
    override fun onVideoCarouselPositionChange(videoId: String?, isPlaying: Boolean, position:Long)

    override fun onVideoCarouselPositionUpdate(videoId: String?, isPlaying: Boolean, position:Long)

    override fun onVideoCompleted(videoId: String?, originContext: String?)

    /**
     * shouldUpdate is a nullable Boolean, so null is a third case alongside true and false.
     */
    override fun updateCarousalGalleryCurrentItemId(newItemId: String?, shouldUpdate: Boolean?)

    override fun toggleCarouselAutoScroll(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionData: ActionItemData?)

    override fun onAudioPillCancelled(actionData: ActionItemData?)

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?)

    override fun onOrderHistoryType1SnippetClicked(snippet: ZOrderHistorySnippetType1Data?)

    /**
     * A long press on the title container is reported separately from the plain snippet click
     * above, with the same nullable snippet.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippet: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetStatusClicked(snippet: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData?)

    /**
     * Declared here, not inherited, while the other order history type-1 callbacks around it are
     * inherited.
     */
    fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData?)

    override fun onOrderHistoryType2ButtonClicked(snippetData:OrderHistorySnippetType2Data?, actionData:ActionItemData?)

    override fun onOrderHistoryType2HandleCLickAction(actionData:ActionItemData?)

    override fun onOrderHistoryType2SnippetClicked(snippetData:OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData:OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetBottomContainerClicked(snippetData:OrderHistorySnippetType2BottomContainer?)

    /**
     * rating is a non-null Int, while the snippet and the item action are nullable.
     */
    override fun onOrderHistoryType2RatingChanged(snippetData:OrderHistorySnippetType2Data?, itemData:ActionItemData?, rating:Int)

    override fun onOrderHistoryType2TopRightButtonClicked(snippetData:OrderHistorySnippetType2Data?, itemData:ActionItemData?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(itemData: ButtonData?)

    /**
     * clickTrackingData is an ActionItemData here, and clickTrackingView is a separate nullable
     * View.
     */
    override fun onOrderHistoryType2RightIconClicked(viewId:String?, clickTrackingData: ActionItemData?, clickTrackingView:View?)

    /**
     * Receives only two Ints, not the text itself, so the implementer cannot read the OTP from
     * this call.
     */
    override fun onOtpTextChange(start: Int, before: Int)

    override fun onAudioPillClick(snippetData: LocationAudioData?)

    override fun onSubtitleButtonClicked(actionData: ActionItemData?)

    override fun onSubtitleIconClicked(actionData: ActionItemData?)

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?)

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?)

    fun onV3ImageTextSnippetType12Subtitle4Expanded(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?)
    /**
     * Has the same signature as onZViewPagerSnippetType2ButtonTapped near the end: a non-null
     * action and type with a nullable id.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(
        actionData: ActionItemData,
        type: String,
        id: String?
    )

    /**
     * Matches onZViewPagerSnippetType2ItemSelected near the end: a non-null id with nullable
     * showText.
     */
    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, showText: String?)

    override fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?)

    override fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?)

    /**
     * railItem is non-null, but the view may be null.
     */
    override fun onHorizontalRailImpression(railItem: HorizontalListProvider, view: View?)

    /**
     * view is typed Any?, so an implementer must cast it before using it as a View.
     * personalization is an Int. onV3VideoTextSnippetType45CollectionInteracted and its Fav
     * counterpart share this shape.
     */
    override fun onCollectionsInteracted(view: Any?, personalization: Int)

    override fun onFavInteracted(view: Any?, personalization: Int)

    override fun onHorizontalRVBottomTagClicked(actionData: ActionItemData?)

    override fun onRightActionClicked(snippetData: SectionHeaderVR.Data?)

    /**
     * type is a free String that the implementer matches on; the data may be null.
     */
    override fun onHorizontalRVItemInteraction(type:String?, data: HorizontalListProvider?)

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?)

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?)

    /**
     * This and onSnippetHeaderClicked below are declared in this interface rather than inherited.
     */
    fun onImageTextSnippetType11Click(snippetData: ImageTextSnippetDataType11?)

    fun onSnippetHeaderClicked(actionData: ActionItemData?)

    override fun onSingleImageClicked(actionData: ActionItemData?)

    /**
     * The type-4 info rail click takes a non-null action, while the right icon callback below
     * takes a nullable one.
     */
    override fun onInfoRailType4Clicked(actionData: ActionItemData)

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?)

    override fun onTextChanged(text: String?)

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData?)

    /**
     * Overloaded with an InstructionsV4Data? version further down that has otherwise identical
     * parameters. A null first argument is therefore ambiguous and must be cast.
     */
    fun onCheckboxInstructionPillClicked(
        snippetData: DeliveryInstructionsV2Data?,
        options: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    )

    /**
     * One of three onRightIconClicked overloads. This one and the IconData? one both take a single
     * nullable argument, so onRightIconClicked(null) is ambiguous.
     */
    fun onRightIconClicked(snippetData: DeliveryInstructionsV2Data?)

    override fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionData: ActionItemData?)

    /**
     * This and updateLeftButtonEnabledState below carry only a Boolean. Which button is meant is
     * fixed by the method called, not by an argument.
     */
    override fun updateButtonState(isEnabled: Boolean)

    override fun updateLeftButtonEnabledState(isEnabled: Boolean)

    override fun onErrorStateChanged(isError: Boolean)

    override fun onEditButtonClick(actionData: ActionItemData?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?)

    /**
     * The res card inside a type-47 snippet is reported with V2ImageTextSnippetDataType2, not with
     * type-47 data.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType8Clicked(snippetData: ZV4ImageTextSnippetDataType8?)

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)

    /**
     * V3 type 21 reports its stepper as a click carrying incrementAllowed, plus separate decrement
     * and increment-failure calls, all with nullable data.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, incrementAllowed: Boolean)

    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)

    /**
     * timestamp is a raw Long passed in by the caller; the interface fixes no unit or clock for
     * it.
     */
    override fun trackVideoShowcaseClicked(positionData: List<TrackingData>?, timestamp: Long)

    override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onZCheckBoxType3BottomButtonClicked(actionData: ActionItemData?)

    override fun onZCheckBoxType3SnippetClicked(actionData: ActionItemData?)

    /**
     * newValue is an Int rather than a Boolean, and radioButtonData is non-null.
     */
    override fun onZRadioButtonChecked(radioButtonData: ZRadioButtonData, newValue: Int)

    override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?)

    override fun onInfoRailType9ButtonClick(data: ButtonData?)

    override fun onZAccordionSnippetType17ContainerClicked(snippetData: AccordionSnippetDataType17?)

    /**
     * The View comes first and is non-null; the type-74 callback below has the same order.
     */
    override fun onZV2ImageTextSnippetType20Clicked(view: View, snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, snippetData: V2ImageTextSnippetDataType74?)

    /**
     * Tooltip types 1 and 3 receive non-null data, and types 2 and 4 nullable data. Types 3 and 4
     * reuse the parameter name snippetStateType2Data.
     */
    override fun onTooltipSnippetType1Clicked(snippetStateType1Data: TooltipSnippetType1Data)

    override fun onTooltipSnippetType2Clicked(snippetStateType2Data: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(snippetStateType2Data: TooltipSnippetType3Data)

    override fun onTooltipSnippetType4Clicked(snippetStateType2Data: TooltipSnippetType4Data?)

    /**
     * index is an Int page position passed alongside the nullable ZViewPagerV2Data.
     */
    override fun onBillBoardType1Clicked(index: Int, snippetData: ZViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(index: Int, snippetData: ZViewPagerV2Data?)

    override fun onShareButtonTapped(data: ZShareSnippetDataType1?)

    override fun onCopyTapped(data: ZShareSnippetDataType1?)

    override fun onZV2ResType16Impression(actionData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerDismissed(actionData: ActionItemData?)

    /**
     * Declared here, not inherited, like the type-12 subtitle4 expansion callback above.
     */
    fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onTextSnippetType13Clicked(snippetData: TextSnippetType13Data?)

    override fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53?)

    override fun onTextSnippetType15RightButtonClicked(snippetData: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(snippetData: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData?)
    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData?)

    override fun onTextSnippetType15Clicked(info: TextSnippetType15Data?)

    /**
     * Declared here, not inherited, while the type-15 text snippet callbacks above are all
     * inherited.
     */
    fun onTextSnippetType16Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType3Click(info: TextSnippetType3Data?)

    /**
     * The right icon tap carries a nullable ApiCallCallback, so an implementer that calls back
     * must check it first.
     */
    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun onVideoShowcaseButtonClicked(actionData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?)

    /**
     * Takes a non-null action, so the button must have one before it calls.
     */
    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData)

    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, callback: ApiCallCallback?)

    /**
     * Overloaded with the ZV3ImageTextSnippetDataType57? version two lines down. A bare null does
     * not resolve between them and needs a cast.
     */
    override fun onZV3ImageTextSnippetType57Click(actionData: ActionItemData?)

    /**
     * Both arguments are Any?, so the implementer must cast the tracking data before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(viewTrackingData: Any?, clickTrackingData: Any?)

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType57ButtonClick(snippetData: ZV3ImageTextSnippetDataType57?)
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)

    /**
     * snippetData is the generic UniversalRvData, so the implementer must type-check it.
     */
    override fun handleMastHeadClickAction(actionData: ActionItemData?, snippetData: UniversalRvData?)

    override fun changeZInputType4BottomButtonState(enabled: Boolean)

    override fun handleV341PillsClickAction(actionData: ActionItemData?)

    override fun onDropdownItemClicked(dropdown: FormFieldDataType2?,parent: ActionItemData?)

    /**
     * The WeakReference may itself be null, and so may the View it holds. The View needs two
     * checks before it can be used.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, weakReference: WeakReference<View>?)
    override fun onPillSnippetType1Clicked(snippetData: PillSnippetType1Data?)

    override fun onPillSnippetType2InputFieldFocusChange(snippetData: PillSnippetType2Data?)

    /**
     * text is non-null even though the snippet data may be null.
     */
    override fun onPillSnippetType2TextChanged(snippetData: PillSnippetType2Data?, text: String)

    override fun onPillSnippetType2Clicked(snippetData: PillSnippetType2Data?, tagData: PillSnippetType2Tag?)

    /**
     * Both the video data and its PlaybackInfo are non-null, so the caller must supply current
     * playback info every time.
     */
    override fun onFullScreenClicked(videoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun trackVideoLag(videoData: BaseVideoData, duration: Long, eventName: String)

    override fun trackError(videoData: BaseVideoData)

    /**
     * muteState is a Long here but a Boolean in trackSoundToggle, and volume is a Long in all
     * three tracking calls. An implementer reporting them together must convert between them.
     */
    override fun trackPlay(videoData: BaseVideoData, muteState: Long, volume: Long, exoReset: Boolean, isPlaying: Boolean)

    /**
     * position is a Long; seekOffset and finished are Booleans.
     */
    override fun trackPause(videoData: BaseVideoData, position: Long, volume: Long, seekOffset: Boolean, finished: Boolean)

    override fun trackSoundToggle(videoData: BaseVideoData, muteState: Boolean, volume: Long)


    /**
     * onStart and onComplete are bare callbacks declared here with no arguments. Every implementer
     * must supply both, even as empty bodies.
     */
    fun onStart()

    fun onComplete()

    override fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, snippetData: MastHeadScratchCardDataType1?)

    override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?)

    override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetType1Data?)

    /**
     * This and onScratchCardSnippetType1Clicked below are declared here, with
     * handleResCardType3ClickActions between them.
     */
    fun onScratchCardSnippetType1ButtonClicked(snippetData: ScratchCardSnippetDataType1?)

    fun handleResCardType3ClickActions(actionData: ActionItemData?)

    fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?)

    override fun onTextSnippetType20Clicked(snippetData: TextSnippetType20Data?)

    /**
     * Resending the OTP carries a nullable ApiCallCallback for the result, like the OTP
     * bottom-button handlers further down.
     */
    override fun onResendOtpButtonClicked(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun onHeaderType2Clicked(snippetData: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(snippetData: SnippetHeaderType2Data?)

    override fun onHeaderType3Clicked(snippetData: SnippetHeaderType3Data?)

    /**
     * The interactive type-3 stepper reports increment and decrement separately. This pair has no
     * failure callback.
     */
    override fun onStepperIncrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    override fun onStepperDecrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    override fun onV4ImageTextSnippetType14Clicked(snippetData: V4ImageTextSnippetType14Data?)

    override fun onZV2ImageTextSnippetType40Clicked(view: View,snippetData: V2ImageTextSnippetDataType40?)

    /**
     * The parameter is named snippetData but is typed ButtonData?.
     */
    override fun onZV2ImageTextSnippetType41ButtonClicked(snippetData: ButtonData?)

    override fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?)

    override fun onV4ImageTextSnippetType18Clicked(snippetData: V4ImageTextSnippetDataType18?)

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)

    override fun onAccordionSnippetType17RightIconClick(actionData: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?)

    override fun onZV2ImageTextType52Click(actionData: ActionItemData?)

    /**
     * The text, the action and the snippet are all nullable.
     */
    override fun onZInputType5TextChanged(text: String?, actionData: ActionItemData?, snippetData: InputTextSnippetType5Data?)

    /**
     * isFocused is a nullable Boolean, so null is a third case.
     */
    override fun onZInputType5FocusChanged(isFocused: Boolean?)

    /**
     * Both position and id are non-null, so the implementer can store positions per id.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String)

    override fun onZInputType3TimerEnd(actionData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(snippetData: TicketSnippetType2Data?)

    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)

    override fun onZAccordionSnippetType10Toggled(snippetData:AccordionSnippetDataType10?)

    override fun onTicketSnippetType5Clicked(actionData: ActionItemData?)

    override fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?)

    override fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?)

    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?)

    override fun onCounterSnippetType1ButtonClicked(actionData: ButtonData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(itemData: TextSnippetType17Item?)

    /**
     * The CR type-1 callbacks are declared in this interface, including the stepper and max-count
     * methods further down.
     */
    fun onCRType1Viewed(snippet: ZCatalogueRecommendationSnippetType1?)

    fun onCRType1ButtonClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    /**
     * This and shouldAnimateCampaignTab below are keyed by nullable tab data. The interface keeps
     * no record between them, so the implementer must.
     */
    override fun onCampaignTabAnimationFinished(snippetData:TabSnippetItemDataType8?)

    override fun shouldAnimateCampaignTab(snippetData: TabSnippetItemDataType8?):Boolean

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?)

    /**
     * count is a nullable Int, so null is a case the implementer must handle.
     */
    override fun updateCampaignTabLottieCount(count: Int?)

    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV3ImageTextSnippetType34Clicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightIconClicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34CheckboxChecked(
        isChecked: Boolean,
        snippetData: V3ImageTextSnippetType34Data?
    )

    /**
     * containerName and the View are passed alongside the item, so one item class can be reported
     * from different containers.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        item: V3Type34BottomContainerItemData?,
        containerName: String?,
        view: View?
    )

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        item: V3Type34BottomContainerItemData?, type: String?
    )

    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItem,containerName: String?)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    /**
     * Declared here. It is the one member in this interface that takes a ModalMapProvider, and
     * that argument must be non-null.
     */
    fun openSchedulingBottomSheetForV2Filters(data: ApiCallActionData?, provider: ModalMapProvider)

    override fun onV2ImageTextSnippetType67Clicked(actionData:ActionItemData?)

    /**
     * position is an Int page index, and the selected type-67 data may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, selection: V2ImageTextSnippetType67Data?)

    /**
     * Declared here, not inherited, among the inherited video callbacks.
     */
    fun onVideoThresholdReached(actionData: ActionItemData?)

    override fun onVideoSoundToggled(isMuted: Boolean)

    /**
     * Returns a Boolean, and view is a String key rather than a View, matching
     * onVideoPlaybackEnded below. videoPlaybackEnded() returns a Boolean with no key at all.
     */
    override fun onVideoEnded(view: String): Boolean

    override fun videoPlaybackEnded(): Boolean

    override fun onVideoPlaybackEnded(view: String)

    /**
     * Snippet callbacks that hosts forward to their delegate provider. The three click-type ones run
     * the tapped action like any other snippet click; the visibility and web view events are only
     * reported, so a host overrides them where it reacts to them.
     */
    fun onTimerStart(clickAction: ActionItemData?) {
        // A null clickAction makes this a no-op; otherwise the action goes straight to
        // handleClickAction. Overriding handleClickAction changes all three of these defaults at
        // once, while overriding one of them detaches only that one.
        clickAction?.let { handleClickAction(it) }
    }

    fun onTitleButtonClicked(clickAction: ActionItemData?) {
        // Same shape as onTimerStart. A title button with a null clickAction does nothing at all,
        // because nothing else runs in this body.
        clickAction?.let { handleClickAction(it) }
    }

    fun onViewAvailabilityClicked(data: ActionItemData?) {
        // The parameter is named data but is the action itself, and null ends the call here as
        // well.
        data?.let { handleClickAction(it) }
    }

    /**
     * Takes only the flag, so an override cannot tell from the arguments which snippet changed
     * visibility.
     */
    fun onVisibilityChanged(isVisible: Boolean) {}

    /**
     * errorType is a nullable String, and the default drops it.
     */
    fun onWebViewError(errorType: String?) {}

    /**
     * extraData is Any?, so an override must check its type before use. interactionType is matched
     * as a plain String.
     */
    fun onWebViewListener(interactionType: String?, extraData: Any?) {}

    /**
     * Radio button, review and tag row callbacks that view models forward to their delegate
     * provider. A button tap runs the button's click action like any other snippet click; the
     * selection, rating, impression and scroll events are only reported, so a host overrides them
     * where it reacts to them.
     */
    fun onRadioButtonSnippet1ButtonClick(data: ButtonData?, position: Int) {
        // Both data and its clickAction must be non-null for anything to happen. position is never
        // read, so two buttons with the same action behave alike whatever their index.
        data?.clickAction?.let { handleClickAction(it) }
    }

    /**
     * The row data is non-null here, while the button may be null; both are ignored by default.
     */
    fun onRadioButtonSnippet3RadioButtonClick(position: Int, button: ButtonData?, data: UniversalRvData) {}

    /**
     * This method and onRadioButtonSnippetType1RadioButtonClick differ only in name. Both are
     * empty, so overriding one leaves the other a no-op.
     */
    fun onRadioButtonSnippet1RadioButtonClick(position: Int) {}

    fun onRadioButtonSnippetType1RadioButtonClick(position: Int) {}

    /**
     * Carries two separate Int positions and non-null row data, and ignores all three by default.
     */
    fun onRadioButtonSnippet4RadioButtonClick(position: Int, data: UniversalRvData, rvItemPosition: Int) {}

    fun onRadioButtonSnippetPrepaidTipsRadioButtonClick(position: Int) {}

    fun ratePostOrderReview(actionUrl: String?) {}

    /**
     * This method and the RatingStarBar one below have identical parameters. The second argument
     * is named position but is a CrystalSnippetDataType1, and type is an Int that the implementer
     * interprets.
     */
    fun ratePostOrderReviewSnippetType1(data: PostOrderReviewActionData?, position: CrystalSnippetDataType1?, type: Int) {}

    fun ratePostOrderReviewRatingStarBar(data: PostOrderReviewActionData?, position: CrystalSnippetDataType1?, type: Int) {}

    /**
     * action is a nullable String, not an ActionItemData, so it cannot be passed to
     * handleClickAction as is.
     */
    fun onImpressionActionTriggered(action: String?) {}

    /**
     * onTagViewScrolledToEnd and onTagViewScrolledToStart take nothing, so an override cannot tell
     * from the call which tag row scrolled.
     */
    fun onTagViewScrolledToEnd() {}

    fun onTagViewScrolledToStart() {}

    /**
     * Filter sheet callbacks: a left item tap runs its click action; the swipe, applied filters
     * display and checkbox events are only reported, so a host overrides them where it reacts.
     */
    fun onLeftItemClicked(clickActionData: ActionItemData, clickView: View?, data: CrystalSnippetDataType1?) {
        // Unlike the other defaults, there is no null check here, because clickActionData is
        // non-null by type. clickView and data are ignored, so the tapped view and snippet never
        // reach handleClickAction.
        handleClickAction(clickActionData)
    }

    /**
     * Two positions and two items are supplied, and nothing reads them in the empty default.
     */
    fun onTvSwipeEmpty(groupPosition: Int, item1: ZTvSwitchDataWithEndText, position: Int, item2: ZTvSwitchDataWithEndText) {}

    fun onAppliedFiltersDisplayChanged(actionItemData: ActionItemData?) {}

    /**
     * adapterPosition is an Int, and the parameter named type carries
     * V3ImageTextSnippetDataType43?. All four are ignored by default.
     */
    fun onITPCheckboxCLick(isChecked: Boolean, adapterPosition: Int, action: ActionItemData?, type: V3ImageTextSnippetDataType43?) {}

    /**
     * The abstract declarations resume here. Unlike the group with defaults just above, this
     * method has no body, so every implementer must write it.
     */
    fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)

    override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?)

    /**
     * ZTextSnippetType7Data has increase and decrease callbacks but no increment-failure one.
     */
    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?)

    override fun onV3ImageTextSnippetType6ButtonClicked(actionData: ActionItemData?, snippetData:V3ImageTextSnippetType6Data?)

    /**
     * Both the previous and the current position are given, for example 0 and 2 when moving from
     * the first item to the third, so the implementer need not remember the old selection.
     */
    override fun onPositionSelected(previousPosition: Int, currentPosition: Int, switchDataWithEndTextData: ZTvSwitchDataWithEndText)

    /**
     * Declared here, not inherited.
     */
    fun onBottomRightButtonClicked(actionData: ActionItemData?)

    override fun onMultiImageClicked(actionData: ActionItemData?)

    override fun onFooterType3Clicked(actionData: ActionItemData?)

    /**
     * Takes an Exception, not a Throwable, so Errors cannot be passed through it.
     */
    override fun logAndPrintException(e: Exception)

    /**
     * ButtonData is non-null, so the error button must have data before it calls.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)
    /**
     * The crystal type-6 callbacks from here to onCrystalSnippetType6BottomContainerClicked are
     * declared in this interface, not inherited. UI-library code typed to its base provider cannot
     * call them.
     */
    fun onCrystalSnippetType6Clicked(snippetData: CrystalSnippetDataType6?)
    fun onCrystalSnippetType6StoryImageClicked(actionData: ActionItemData?)
    fun onCrystalSnippetType6RightItemClicked(
        actionData: ActionItemData?,
        snippetData: CrystalSnippetDataType6?
    )

    fun onCrystalSnippetType6ImpressionActionTriggered(actionData: ActionItemData?)
    fun onCrystalSnippetType6BottomButtonClicked(actionData: ActionItemData?)
    fun onCrystalSnippetType6BottomContainerClicked(actionData: ActionItemData?)

    /**
     * Declared here and takes nullable promo data. The inherited onApplyPromoClicked and
     * onKnowMoreClicked below take non-null data.
     */
    fun onPromoCodeTapped(data: PromoApplyData?)
    /**
     * Both the promo data and the row data are non-null.
     */
    override fun onKnowMoreClicked(promoData: PromoApplyData, rvData: UniversalRvData)

    /**
     * Pairs non-null PromoApplyData with a nullable item action.
     */
    override fun resolveClickAction(data: PromoApplyData, itemData: ActionItemData?)

    fun trackRightIconClick(iconData: IconData?, isGoldProvider: Boolean)

    override fun onApplyPromoClicked(promoData: PromoApplyData)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?)

    override fun onResTopHeaderViewed(data: ResTopHeaderData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(snippetData: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(snippetData: HeaderSnippetDataType7?)

    /**
     * This and the right-button method below are declared here for header type 9, while the type-6
     * and type-7 bottom-container callbacks are inherited.
     */
    fun onHeaderSnippetType9BottomContainerClicked(snippetData: HeaderSnippetDataType9?)

    fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?)

    override fun onTicketSnippetType5RightIconClicked(
        viewTrackingData: String?,
        clickTrackingData: View,
        iconData: IconData?
    )

    /**
     * isSelected is a nullable Boolean, so null is a third case.
     */
    fun onTipRiderButtonClicked(isSelected: Boolean?)

    fun onRiderTipAmountClicked(actionData: ActionItemData?, pillData: ZTipPillViewData?)

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType5TitleClicked(actionData: ActionItemData?)
    /**
     * The image expansion takes a non-null action, while the title click above takes a nullable
     * one.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData)

    /**
     * isExpanded is nullable as well as the snippet data.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(snippetData: CrystalSnippetDataType5?, isExpanded: Boolean?)

    /**
     * This and the type-17 method below are declared here, not inherited.
     */
    fun onZV2RestaurantCardType10BottomButtonClicked(actionData: ActionItemData?)

    fun onZV2RestaurantCardType17BottomButtonClicked(actionData: ActionItemData?)

    /**
     * duration is a nullable Double, unlike the Int and Long durations in the video tracking
     * calls.
     */
    override fun trackAudioSaved(trackingData: TrackingData?,duration: Double?)

    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)

    fun onCrystalOfferSnippetButtonTapped(offerData: CrystalOfferSnippetData?, actionData: ActionItemData)

    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    /**
     * params arrives as a single nullable String whose format is set by the caller.
     */
    override fun onInstructionParamsUpdated(params: String?)

    override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)

    override fun onZHorizontalSliderProgressValueChanged(snippetData:HorizontalSliderSnippetData?)

    /**
     * Typed Any?, so the implementer must check the type before using the data.
     */
    override fun onType14ItemClicked(data: Any?)

    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)

    /**
     * Abstract six-argument overload for VideoSnippetDataType7. It shares its name with the
     * one-argument Player.Listener callback above, but it is a separate method that the player
     * itself never calls. Only the player may be null.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        snippetData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    )
    /**
     * Besides this flag-only form, several onMuteButtonClicked overloads pair a data class with
     * the flag. onMuteButtonClicked(null, true) is ambiguous among the nullable ones.
     */
    override fun onMuteButtonClicked(isMuted: Boolean)
    override fun onGiftCardsTransactionClicked(itemData: TransactionItemData?)
    /**
     * category is non-null, while emptyStateData may be null.
     */
    override fun onTransactionTabSelected(
        category: TransactionCategoryData,
        emptyStateData: TabsEmptyStateData?
    )

    override fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?)

    /**
     * The View is non-null, and the ActionSnippetType4Data may be null.
     */
    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?)

    override fun onDetailPageAnimationCompleted()

    override fun onTicketSnippetType6Clicked(snippetData: TicketSnippetType6Data?)

    override fun onTicketSnippetType6BottomButtonClicked(snippetData: TicketSnippetType6Data?)

    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?)

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?)

    /**
     * Dates are Strings here: the positive button sends a non-null start date with nullable end
     * date and label, and the negative button below sends only a non-null endDate. Unlike
     * onZCalendarSnippetDateChanged, which uses java.util.Date, their format is whatever the
     * caller produces.
     */
    fun onDateRangePositiveButtonClicked (startDate: String, endDate: String?, label: String?)

    fun onDateRangeNegativeButtonClicked(endDate: String)

    override fun onV3ImageTextSnippetType77ButtonClicked(actionData: ActionItemData?)

    /**
     * The parameter named buttonData is an ActionItemData?.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        buttonData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetDataType27?
    )

    /**
     * Declared here, not inherited, like the type-55 right-button and bottom-button methods higher
     * up.
     */
    fun onV2ImageTextSnippet55Clicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?)

    override fun onAnimationComplete(animationId: String?)

    override fun onOverlayLottieAnimationComplete(snippetData: TimerSnippetDataType3?)

    /**
     * Declared here, not inherited.
     */
    fun onSubItemButtonClicked(actionData:ActionItemData?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?)
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?)
    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?)

    /**
     * This click and the button callback below have identical parameters. The first parameter is
     * named buttonData but holds an ActionItemData.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        buttonData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    )

    override fun onV2ImageTextSnippetType65ButtonClicked(
        buttonData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetType65Data?
    )

    /**
     * Takes a non-null action, so callers must have one before calling.
     */
    override fun onRatingInfoClicked(actionData:ActionItemData)

    /**
     * payload is a non-null CharSequence, so an implementer that needs a String must convert it
     * with toString().
     */
    override fun onFormActionButtonClicked(snippetData: ZFormSnippetDataType1?, payload: CharSequence, view: View?)

    override fun onFormSnippetEditTextHasFocus(snippetData: ZFormSnippetDataType1?)
    /**
     * Inherited counterpart of onTextboxEditTextFocusChange with the same parameters; an
     * implementer must supply both.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View, textBox: TextBoxSnippet, isFocused: Boolean)

    override fun handleButtonClickInteraction(actionData: ActionItemData)

    /**
     * Declared here. Every parameter after actionData has a default of null, and Kotlin does not
     * let an override restate defaults. A call such as handleClickActionEvent(action) therefore
     * always sends null for the handler data, callback, click callback, tracking data and view.
     */
    fun handleClickActionEvent(
        actionData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData? = null,
        callback: ApiCallCallback? = null,
        clickCallback: ActionClickCallback? = null,
        clickTrackingData: ClickTrackingData? = null,
        view: View? = null
    )

    override fun handleDropdownClick(actionData: ActionItemData?)

    override fun handleFormField(formFieldData: FormFieldData)

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?)

    override fun handleInputTypeBottomButtonClickAction(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun handleInputTypeClickAction(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun handleKeyboardBackPressed(formFieldData: FormFieldData)

    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, callback: ApiCallCallback?)

    override fun handleOtpTypeBottomButton2ClickAction(actionData: ActionItemData?, callback: ApiCallCallback?)

    /**
     * otpLength is a non-null Int next to a nullable otp String. A check such as otp?.length ==
     * otpLength needs only these arguments, and for "1234" with 6 it is false. payload and
     * extraParams are nullable maps.
     */
    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        callback: ApiCallCallback?,
        otp: String?,
        otpLength: Int,
        payload: Map<String, Any>?,
        trackingData: BaseTrackingData?,
        extraParams: Map<String, String>?
    )

    /**
     * Overloaded with a ResTopHeaderData? version below. Both second parameters accept null, so
     * handleSoundStateChanged(true, null) is ambiguous.
     */
    override fun handleSoundStateChanged(isMuted: Boolean, snippetData: MastHeadVideoSnippetDataType1?)

    override fun handleSoundStateChanged(isMuted: Boolean, headerData: ResTopHeaderData?)

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?)

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?)

    /**
     * The accordion data is non-null here.
     */
    override fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1)

    override fun onActionItem1Clicked(actionData: ActionItemData?)

    override fun onActionItem2Clicked(actionData: ActionItemData?)

    /**
     * The action is non-null and comes with the new isSelected state.
     */
    override fun onActionItemClicked(actionData: ActionItemData, isSelected: Boolean)

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData)

    /**
     * rating is a nullable Int, and type 1 also sends the rating text, which type 2 below does
     * not.
     */
    override fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, ratingText: String?)

    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, rating: Int?)

    /**
     * isAdded is a non-null flag passed with a nullable id, audioUrl and ApiCallCallback. The
     * implementer must check the callback before reporting through it.
     */
    fun onAudioInstructionUpdated(
        isAdded: Boolean,
        snippetData: InstructionsV4Data?,
        id: String?,
        audioUrl: String?,
        callback: ApiCallCallback?
    )

    override fun onBGActionButtonClicked(actionData: ActionItemData?)

    override fun onBottomButtonClickHandled(actionData: ActionItemData?)

    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1)

    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * Declared here rather than inherited, and it carries a callback like the other
     * delivery-instruction methods.
     */
    fun onBottomButtonClicked(snippetData: DeliveryInstructionsV2Data?, id: String?, callback: ApiCallCallback?)

    /**
     * position is a nullable Int, so this overload is picked by its three-argument arity, not by
     * types.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?)

    /**
     * The two onButtonClicked methods differ in arity. A one-argument call always reaches this one
     * rather than the timer version below.
     */
    fun onButtonClicked(actionData: ActionItemData?)

    fun onButtonClicked(actionData: ActionItemData?, snippetData: TimerSnippetDataType2?)

    fun onButtonShimmerAnimationPlayed(count: Int)

    /**
     * Returns Boolean?, so a caller must treat null separately. With a check such as `== true`, a
     * null result counts as not reached.
     */
    fun onCRType1IsMaxItemsCountReached(): Boolean?

    fun onCRType1MaxCountReached(snippetData: ZCatalogueRecommendationSnippetType1?)

    /**
     * The CR type-1 stepper reports decrement, increment and increment failure as three separate
     * methods declared here.
     */
    fun onCRType1StepperDecrementClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    fun onCRType1StepperIncrementClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    fun onCRType1StepperIncrementFailedClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?)

    /**
     * Declared here, while the other cart item type-1 callbacks around it are inherited.
     */
    fun onCartItemSnippetType1Clicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?)

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?)

    override fun onChangePaymentClicked(actionData: ActionItemData?)

    /**
     * Declared here with only the nullable instruction data, unlike the pill callbacks, which
     * carry a callback.
     */
    fun onCheckboxClick(snippetData: DeliveryInstructionsV2Data?)

    /**
     * InstructionsV4Data? overload of onCheckboxInstructionPillClicked. A cast is needed to pass a
     * null first argument.
     */
    fun onCheckboxInstructionPillClicked(
        snippetData: InstructionsV4Data?,
        options: ImageTextCheckBox3Data?,
        id: String?,
        callback: ApiCallCallback?
    )

    /**
     * Declared here, not inherited.
     */
    fun onCheckboxStateChanged(actionData: ActionItemData?)

    override fun onCheckoutClicked(actionData: ActionItemData?)

    override fun onClickActionTriggered(actionData: ActionItemData?)

    override fun onCollapsibleItemClicked(buttonData: ZCollapsibleButtonRendererData?)

    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1)

    /**
     * rating is a non-null Int. The star bar passes PostOrderReviewActionData, while the rating
     * view below passes an ActionItemData.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        reviewData: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    fun onCrystalSnippet1RightIconClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType11Clicked(snippetData: CrystalSnippetType11Data?)

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?)

    /**
     * rating comes first and is non-null, and the action may be null.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?)

    /**
     * Declared here, not inherited.
     */
    fun onCrystalSnippetV2Type1RightButton1Clicked(snippetData: CrystalSnippetDataType1?)

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?)

    /**
     * The focus callbacks for the custom tip card and its amount field share parameters: hasFocus
     * comes first, and both data arguments may be null.
     */
    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        pillData: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onEndContainerClicked(actionData: ActionItemData?, railItem: HorizontalListProvider?)

    override fun onExpandableFormSnippetType1Clicked(snippetData: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?)

    override fun onFilterSnippetItemClicked(filterItem: BaseFilterItem?)

    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, id: String?)

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)

    /**
     * Only the focus flag is passed, so the implementer cannot tell from the call which field
     * changed.
     */
    override fun onFocusChange(hasFocus: Boolean)

    override fun onFormFieldType2FocusClear(clearFocus: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * items is a nullable list of non-null actions, passed alongside the single action.
     */
    override fun onFormFieldType2SnippetInteracted(
        snippetData: FormFieldDataType2?,
        actionData: ActionItemData?,
        items: List<ActionItemData>?
    )

    override fun onFormFieldType3SnippetInteracted(snippetData: FormFieldDataType3?)

    /**
     * Declared here, not inherited, like the type-35 click, the info rail type-10, 17 and 3
     * callbacks and the media header methods below.
     */
    fun onImageTextType10BottomButtonClick(snippetData: ImageTextSnippetDataType10?)

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?)

    override fun onImageTextType33ButtonClick(actionData: ActionItemData?)

    fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?)

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    override fun onImageTimerSnippetType1Clicked(actionData: ActionItemData?)

    fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?)

    /**
     * filterMap is a nullable Map<String, Any>, so values must be cast by the implementer.
     */
    fun onInfoRailType17ItemClicked(actionData: ActionItemData?, filterMap: Map<String, Any>?)

    fun onInfoRailType3Clicked(actionData: ActionItemData?, trackingSource: TrackingSource?)

    /**
     * Animation start and finish are reported as separate calls with the same nullable data. The
     * interface itself does not link one to the other.
     */
    override fun onInfoRailType5AnimationFinished(snippetData: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(snippetData: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(snippetData: V2RestaurantCardDataType4?)

    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, id: String?)

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?)

    override fun onInteractiveSnippetType3DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType4DropdownClicked(actionData: ActionItemData?)

    override fun onInteractiveSnippetType6ItemClicked(actionData: ActionItemData?, snippetData: InteractiveSnippetDataType6?)

    override fun onInteractiveSnippetType6ToggleClicked(actionData: ActionItemData?, snippetData: InteractiveSnippetDataType6?)

    /**
     * onItemClicked has overloads on RailItemsData?, ZMultiScrollViewRvDataItem and
     * V3ImageTextSnippetDataType2?. The first and third accept null, so onItemClicked(null) is
     * ambiguous.
     */
    override fun onItemClicked(itemData: RailItemsData?)

    override fun onItemClicked(itemData: ZMultiScrollViewRvDataItem)

    fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?)

    /**
     * CrystalSnippetDataType1 overload of onLeftImageClicked. The CrystalSnippetDataType2 version
     * is also non-null, so both need real data.
     */
    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType1)

    /**
     * Overloaded with a V2ImageTextSnippetDataType69? version. Both accept null, so a bare null is
     * ambiguous.
     */
    override fun onMaxQuantityAdded(dataProvider: ActionDataProvider?)

    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)

    fun onMediaHeaderWithUIConfigIconClicked(actionData: ActionItemData?, id: String?)

    fun onMediaHeaderWithUIConfigViewed(snippetData: MediaHeaderWithUIConfigData?)

    /**
     * Declared here and returns a Boolean with no arguments, so the implementer decides from its
     * own state.
     */
    fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(dataProvider: ActionDataProvider?)

    /**
     * Returns a Boolean, unlike the decrement and tap callbacks, so the increment path expects an
     * answer from the implementer.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataProvider: ActionDataProvider?): Boolean

    override fun onMetadataInterfaceStepperTapped(dataProvider: ActionDataProvider?)

    override fun onMetdataInterfaceItemViewed(dataProvider: ActionDataProvider?)

    override fun onMultilineTextSnippet1Clicked(snippetData: MultilineTextSnippetDataType1?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    override fun onMuteButtonClicked(videoData: VideoPlaybackData?, isMuted: Boolean)

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, isMuted: Boolean)

    override fun onMuteButtonClicked(snippetData: V3ImageTextSnippetDataType50, isMuted: Boolean)

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData11?, isMuted: Boolean)

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData14?, isMuted: Boolean)

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData15?, isMuted: Boolean)

    /**
     * Declared here, not inherited, unlike the other mute overloads that pair data with the flag.
     */
    fun onMuteButtonClicked(videoData: ZV2ResCardVideoData3?, isMuted: Boolean)

    override fun onNudgeVisible(view: View, nudgeInfo: NudgeInfoData)

    override fun onOverlayAnimationClick(rvData: UniversalRvData?)

    override fun onPillClicked(pillData: GenericPillData?)

    /**
     * The View is non-null, and the plan widget data may be null.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetDataType3?)

    /**
     * Declared here; both the view and the tooltip container are nullable.
     */
    fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    /**
     * Has the parameters of the defaulted onITPCheckboxCLick minus adapterPosition, but no body,
     * so it must be implemented.
     */
    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType43?
    )

    /**
     * Declared here with no arguments, as are onRetryClicked and onSlotSelectionMade below.
     */
    fun onProviderCleared()

    override fun onRatingSelected(rating: Int, id: String?, actionData: ActionItemData?)

    override fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?)

    fun onRetryClicked()

    /**
     * Among the onRightButtonClicked overloads in this interface, a null argument resolves here,
     * because the other one takes a non-null CrystalSnippetDataType1.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?)

    /**
     * This two-argument onRightIconClicked has a non-null View first, so it never competes with
     * the one-argument overloads.
     */
    override fun onRightIconClicked(view: View, rendererData: ZTextViewItemRendererData?)

    override fun onRightIconClicked(iconData: IconData?)

    /**
     * Declared here, not inherited.
     */
    fun onRightItemClicked(actionData: ActionItemData?, snippetData: CrystalSnippetDataType1?)

    override fun onSavingsSnippetBottomContainerClicked(actionData: ActionItemData?, snippetData: ZSavingSnippetDataType1?)

    /**
     * Takes a non-null action.
     */
    override fun onSingleTagItemClicked(actionData: ActionItemData)

    fun onSlotSelectionMade()

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12)

    /**
     * Declared here, not inherited, unlike the other onSnippetClicked overloads.
     */
    fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?)

    override fun onSnippetType48Clicked(actionData: ActionItemData?, snippetData: ImageTextSnippetDataType48?)

    override fun onSnippetViewClicked(actionData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData?)

    override fun onSuffixButtonClicked(suffixButton: TextData?)

    override fun onTab8ScrollStateChanged(tabSnippet: BaseTabSnippet?, scrollData: RecyclerViewScrollData?)

    override fun onTabLayoutScrolled(position: Int)

    /**
     * tabSnippet is non-null, while the item and position may be null. The unselected callback
     * below omits the position.
     */
    override fun onTabSnippetItemClicked(tabSnippet: BaseTabSnippet, tabItem: BaseTabSnippetItem?, position: Int?)

    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet, tabItem: BaseTabSnippetItem?)

    override fun onTagLayoutType1Clicked(tagData: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(tagData: ZTagLayoutItemDataType2?)

    /**
     * Declared here, not inherited, unlike the type-1 and type-2 tag layout callbacks above it.
     */
    fun onTagLayoutType3ActionClicked(tagData: TagLayoutItemDataType3?)

    /**
     * This method and onTextParentClicked below have identical parameters, so they are told apart
     * only by the method called.
     */
    override fun onTextClicked(view: View, rendererData: ZTextViewItemRendererData?)

    override fun onTextParentClicked(view: View, rendererData: ZTextViewItemRendererData?)

    /**
     * Takes non-null TextSnippetType10Data.
     */
    override fun onTextSnippetType10Clicked(snippetData: TextSnippetType10Data)

    override fun onTextSnippetType15TooltipButtonClicked(actionData: ActionItemData?, id: String?)

    override fun onTextSnippetType21Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(actionData: ActionItemData?)

    override fun onTextSnippetType22Clicked(actionData: ActionItemData?)

    /**
     * Takes a non-null action, unlike the other text snippet clicks nearby.
     */
    override fun onTextSnippetType2Clicked(actionData: ActionItemData)

    override fun onTextSnippetType5Clicked(actionData: ActionItemData?)

    override fun onTextSnippetType9RatingChanged(snippetData: ZTextSnippetType9Data?, rating: Int)

    override fun onTicketSnippetType7Click(actionData: ActionItemData?)

    override fun onTicketSnippetType8Clicked(snippetData: TicketSnippetType8Data?)

    /**
     * Takes a non-null action.
     */
    override fun onTicketSnippetType9ButtonClicked(actionData: ActionItemData)

    override fun onTimelineContainerButtonClicked(buttonData: ButtonData?)

    /**
     * Declared here, not inherited.
     */
    fun onTimelineFooterRightIconClicked(actionData: ActionItemData?)

    /**
     * Declared here. isExpanded is a non-null flag passed with the action, the snippet and an id.
     */
    fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        snippetData: TimelineDataType1?,
        isExpanded: Boolean,
        id: String?
    )

    /**
     * Declared here, not inherited, among the inherited timer callbacks.
     */
    fun onTimerFinish(actionData: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(actionData: ActionItemData?)

    override fun onTimerSnippetType4ButtonClicked(actionData: ActionItemData?)

    override fun onTimerSnippetType4TimerCompleted(actionData: ActionItemData?)

    override fun onTimerSnippetType5TimerCompleted(actionData: ActionItemData?)

    override fun onTimerSnippetType8CountdownEnded(actionData: ActionItemData?)

    override fun onTimerType6Clicked(actionData: ActionItemData?)

    override fun onTimerType6TagClicked(actionData: ActionItemData?)

    override fun onTipsSnippetType1ApplyClicked(pillData: ZTipPillViewData?)

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?)

    override fun onTipsSnippetType1Click(pillData: ZTipPillViewData?, id: String?)

    /**
     * Declared here, while the other type-1 tips callbacks are inherited.
     */
    fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType2ApplyClicked(pillData: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(pillData: ZTipPillViewData?, id: String?)

    override fun onTipsSnippetType2ToggleKeyboard(show: Boolean)

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onTipsSnippetType3CustomCardAmountEntered(pillData: ZTipPillViewData?, actionData: ActionItemData?)

    /**
     * The custom card tap and the regular tip tap below both report isSelected with a nullable
     * pill.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(pillData: ZTipPillViewData?, isSelected: Boolean)

    override fun onTipsSnippetType3SuffixIconClicked(actionData: ActionItemData?)

    override fun onTipsSnippetType3TipClicked(pillData: ZTipPillViewData?, isSelected: Boolean)

    /**
     * The View is non-null here, unlike the keyboard toggles of tips types 1 and 2, which take
     * only the flag.
     */
    override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, snippetData: TipsSnippetDataType3?)

    /**
     * state is a free String, and the View may be null.
     */
    override fun onToggleInteracted(buttonData: ToggleButtonData?, state: String, view: View?)

    override fun onToggleSnippetType1Toggled(snippetData: ToggleSnippetDataType1?)

    override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData)

    /**
     * The right button takes non-null snippet data, while the left button above takes a non-null
     * action.
     */
    override fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData)

    /**
     * This and onTopRightCircularIconClicked below are declared here, not inherited.
     */
    fun onTopRightButtonClicked(buttonData: ButtonData?)

    fun onTopRightCircularIconClicked(
        viewTrackingData: String?,
        clickTrackingData: View,
        iconData: IconData?
    )

    override fun onTopRightIconClicked(id: String?, actionData: ActionItemData?)

    override fun onTopRightImageClicked(imageData: ImageData?)

    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?)

    /**
     * Same parameters as onV2ImageTextSnippetType23Clicked, so the two differ only by name.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(
        snippetDataType23: V2ImageTextSnippetDataType23?,
        incrementAllowed: Boolean
    )

    /**
     * The snippet comes before the action here; both may be null.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(
        snippetData: V2ImageTextSnippetDataType37?,
        actionData: ActionItemData?
    )

    override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType69ItemViewed(snippetData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(snippetData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(snippetData: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ZV2ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType76ButtonClicked(snippetData: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(snippetData: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType79Clicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79IncrementFail(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightImageClicked(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(snippetData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(snippetData: V2ImageTextSnippetType79Data?)

    /**
     * Takes no arguments, so the implementer gets no type-79 snippet id with this call.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * timerText is a non-null String and remainingTime a Long passed with a nullable id; the
     * interface fixes no unit for remainingTime.
     */
    override fun onV2ImageTextSnippetType79TimerTick(timerText: String, remainingTime: Long, id: String?)

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?)

    /**
     * The type-30 click takes non-null data, while its decrement and increment-failure callbacks
     * take nullable data. onV3ImageTextSnippetType30StepperClicked folds both directions into one
     * call using isIncrement.
     */
    override fun onV3ImageTextSnippetType30Clicked(snippetData: V3ImageTextSnippetDataType30, incrementAllowed: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetData: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30RightButtonClicked(snippetData: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30StepperClicked(snippetData: V3ImageTextSnippetDataType30, isIncrement: Boolean)

    override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)

    /**
     * V3 type 49 has the same stepper shape as V3 type 21: a click with incrementAllowed plus
     * decrement and increment-failure calls.
     */
    override fun onV3ImageTextSnippetType49Clicked(snippetData: V3ImageTextSnippetDataType49?, incrementAllowed: Boolean)

    override fun onV3ImageTextSnippetType49Decremented(snippetData: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType49IncrementFailed(snippetData: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType67Click(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType80Click(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperDecrease(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrease(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionData: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(snippetData: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType82RightTagClicked(snippetData: ZV3ImageTextSnippetDataType82?)

    override fun onV3Type51StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType51?)

    /**
     * incrementAllowed comes with the increment call itself here, not with a separate click.
     */
    override fun onV3Type51StepperIncrementClicked(snippetData: ZV3ImageTextSnippetDataType51?, incrementAllowed: Boolean)

    override fun onV3Type51StepperIncrementFailedClicked(snippetData: ZV3ImageTextSnippetDataType51?)

    /**
     * This and the Fav method below are declared here and share the Any? view and Int
     * personalization shape of onCollectionsInteracted.
     */
    fun onV3VideoTextSnippetType45CollectionInteracted(view: Any?, personalization: Int)

    fun onV3VideoTextSnippetType45FavInteracted(view: Any?, personalization: Int)

    override fun onV4ImageTextSnippetType11Clicked(actionData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    )

    override fun onZAccordionSnippetType10ContainerClicked(snippetData: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10ItemClicked(itemData: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onZAccordionSnippetType10TitleClicked(actionData: ActionItemData?)

    override fun onZAccordionSnippetType10TooltipClicked(actionData: ActionItemData?)

    /**
     * date is a non-null java.util.Date. isUserAction lets an implementer separate changes the
     * caller marks as user actions from the rest.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date,
        snippetData: CalendarSnippetDataType1?,
        isSelected: Boolean,
        isUserAction: Boolean
    )

    override fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType5CheckboxToggled(snippetData: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionData: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(actionData: ActionItemData?)

    override fun onZCheckBoxType6Clicked(snippetData: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(snippetData: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType7CheckboxToggled(actionData: ActionItemData?)

    override fun onZCheckBoxType7Clicked(actionData: ActionItemData?)

    /**
     * The new checked state comes first, followed by the nullable type-8 data.
     */
    override fun onZCheckBoxType8CheckboxToggled(isChecked: Boolean, snippetData: CheckboxSnippetType8Data?)

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?)

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?)

    /**
     * position is a nullable Int, and the pill is the nested TextFieldSnippetType6Data.PillData
     * type.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)

    /**
     * This and onZTickerSnippetType2Click below are declared here, not inherited.
     */
    fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?)

    fun onZTickerSnippetType2Click(snippetData: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(snippetData: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?)

    /**
     * The View comes last here and is nullable.
     */
    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?, view: View?)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?, snippetData: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionData: ActionItemData?, buttonData: ButtonData?)

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?)

    override fun onZV2ResType13BottomItemImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType16InfoContainerClicked(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionData: ActionItemData?)

    /**
     * Overloaded with the ZV3ImageTextSnippetDataType33? version below. A bare null does not
     * resolve between them.
     */
    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType58Clicked(snippetData: V3ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?)

    /**
     * Declared here, not inherited, unlike the image type-45 click above.
     */
    fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45?)

    /**
     * position is a nullable Int passed with the nullable button data.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(buttonData: ButtonData?, position: Int?)

    override fun onZV4ImageTextSnippetType1Click(actionData: ActionItemData?)

    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, actionData: ActionItemData?)

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?)

    override fun onZViewPagerSnippetType2ButtonTapped(
        actionData: ActionItemData,
        type: String,
        id: String?
    )

    override fun onZViewPagerSnippetType2ItemSelected(id: String, showText: String?)

    /**
     * isEnabled, isSelected and isCustomTip are non-null flags, while the pill may be null.
     */
    override fun saveButtonState(
        isEnabled: Boolean,
        pillData: ZTipPillViewData?,
        isSelected: Boolean,
        isCustomTip: Boolean
    )

    /**
     * Like showToolTip but without a TooltipInteraction: anchor is nullable, while tooltipData is
     * non-null.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipText: String?,
        anchor: View?,
        tooltipData: ZTooltipDataContainer
    )

    /**
     * The two showTooltip overloads differ in arity. This one needs a non-null anchor, while the
     * three-argument one takes a nullable anchor with a position.
     */
    override fun showTooltip(anchor: View, tooltipData: ZTooltipDataContainer)

    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int, anchor: View?)

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)

    /**
     * The lowercase v2 methods here take button or snippet data instead of an action, so the
     * implementer reads the action from that data.
     */
    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?)
}
