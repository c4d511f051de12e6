/*
 * Declares the contract for a wallet-linking view model: it adds one status request,
 * fetchLinkWalletStatus, and one completion stream, finishLD, to PaymentOptionsVM. Every other
 * member it names from that parent is declared again as an abstract override with no body. Control
 * comes in from the UI through the many handler methods, each passing the snippet, button, action
 * or view data it holds. Nearly all of them return Unit, so results go back through the LiveData
 * members, through ApiCallCallback arguments, or through the Boolean lambda given to the type-37
 * toggle handler. The interface keeps no state and sets no call order; storage, threading and
 * sequencing all belong to the implementing class.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import android.content.Intent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.interfaces.ClickTrackingData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.BaseFilterItem
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.MetadataInterfaceData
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
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerViewScrollData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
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


import okhttp3.Request

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentOptionsVM

/**
 * Each member below is marked override yet has no body, so Kotlin treats it as abstract again even
 * where PaymentOptionsVM supplies a default. Any class implementing LinkWalletVM must therefore
 * provide every one of these members itself instead of inheriting them. The override keyword also
 * binds each declaration to a member of exactly the same name and parameter types in
 * PaymentOptionsVM. If a signature changes there and not here, this file stops compiling with an
 * "overrides nothing" error, so names must match the parent character for character.
 */
interface LinkWalletVM : PaymentOptionsVM {
    /**
     * Returns Unit, so a caller learns nothing from the call itself; whatever it obtains can only
     * show up as state or side effects of the implementation, for example through the LiveData
     * members below. It is the only function here without override, so it exists only on
     * LinkWalletVM and cannot be reached through a PaymentOptionsVM reference without a cast.
     */
    fun fetchLinkWalletStatus()

    /**
     * Declared as LiveData, whose setValue and postValue are protected, so code holding this type
     * can only observe it and the implementation alone decides when it emits. Unit carries no
     * information, so an observer reacts to the arrival of an emission and not to its value. If
     * the object behind it is a plain LiveData or MutableLiveData, the last value is kept and
     * replayed to any observer that becomes active later. An observer attached after the emission,
     * for instance one recreated with its screen, still receives it.
     */
    val finishLD: LiveData<Unit>

    /**
     * Re-declared with a nullable element type, so an observer must handle a null emission as well
     * as text and must not pass the value straight into an API that requires a non-null String.
     */
    override val showToastLD: LiveData<String?>
    /**
     * A nullable property, so code that reads it when back navigation happens needs a path for
     * null before it dispatches anything; reading it yields whatever the implementation holds at
     * that moment, with no snapshot taken.
     */
    override val clickActionOnBackpress: ActionItemData?
    override val postParams: String?
    override fun getThrottledClickInterval(): Long?

    override fun fetchPageData(refresh: Boolean)

    /**
     * Shares the refresh Boolean shape of fetchPageData, but nothing in this interface links the
     * two calls, so any gating of one by the other is decided entirely by the implementation and
     * by the order in which callers invoke them.
     */
    override fun blockRefresh(refresh: Boolean)

    /**
     * Takes no input and returns Unit, so it can only work from state the implementation already
     * holds, and its outcome can only be seen through state the implementation publishes
     * afterwards.
     */
    override fun fetchPaymentsBottomSheetResponse()

    /**
     * The signature allows a null actionData, so an implementation must decide what cancelling
     * with no action means before touching any of its fields.
     */
    override fun cancelFetchOptionsData(actionData: ApiCallActionData?)

    /**
     * Takes a single non-null Boolean, so every call states the button's enabled state outright;
     * repeated calls with the same value are allowed by the type, and only the implementation
     * decides whether they do anything.
     */
    override fun changeZInputType4BottomButtonState(enabled: Boolean)

    /**
     * Accepts a null offer, as do the other handlers here that take CrystalOfferSnippetData, so
     * each of them needs its own null check before reading offer fields.
     */
    override fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)

    /**
     * All three arguments may be null independently, so the implementation has to check host
     * before delivering anything back to it and check dropdownData and key before using them.
     */
    override fun fetchOptionsData(host: DropdownSnippetHost?, dropdownData: ZDropdownLayoutData?, key: String?)

    /**
     * The two parameters are independent and both nullable, so a call may carry an action with no
     * tracking data, tracking data with no action, or neither, and each case needs its own
     * handling.
     */
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * The type admits null, and a String can also be empty or blank, so any code that parses the
     * deeplink must rule those out first.
     */
    override fun fireDeeplink(deeplink: String?)

    /**
     * The return type is nullable, so a caller must branch on null before acting on the result;
     * the snippet argument may itself be null, and the signature allows a null result in that case
     * too.
     */
    override fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData?

    override val resolveClickAction: LiveData<ActionItemData?>

    /**
     * Both arguments are nullable and separate, so the tap may come with an action but no snippet
     * or the reverse; implementations should not assume one implies the other.
     */
    override fun handleAccordionSnippetType15RightButtonTap(
        snippetData: AccordionSnippetDataType15?,
        actionItemData: ActionItemData?
    )

    /**
     * Unlike the right-button handler above, this tap receives only the snippet and no action, so
     * any action to run has to come from the snippet data itself.
     */
    override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?)

    /**
     * The parameters have the shape of Android's activity-result callback: an Int request code, an
     * Int result code and an Intent that Android lets be null, for instance when the started
     * activity finishes without setting a result. Implementations must therefore null-check data
     * before reading extras, and compare resultCode against the Activity result constants instead
     * of raw numbers.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * Takes a non-null action. If the implementation is written in Kotlin, its generated parameter
     * check throws a NullPointerException when Java code passes null, before any handling logic
     * runs.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)

    /**
     * This overload and the next share a name. A non-null ActionItemData argument selects this
     * one, while a value typed ActionItemData? cannot bind here at all and must go to the
     * two-parameter version.
     */
    override fun handleClickAction(actionItemData: ActionItemData)

    /**
     * isFromBack is a nullable Boolean, so it has three states. A test written as isFromBack ==
     * true treats null like false, while isFromBack != false treats null like true, so the
     * comparison chosen decides what a missing flag does.
     */
    override fun handleClickAction(actionItemData: ActionItemData?, isFromBack: Boolean?)

    /**
     * Six nullable parameters arrive together, so any subset may be absent and each needs its own
     * null check. The callback is the only channel here through which the implementation can
     * report back to the caller. soundIconView is a live View, which holds its Context, so keeping
     * it after the call keeps that Context alive.
     */
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        callback: ApiCallCallback?,
        trackingSource: ActionCallback?,
        actionDataProvider: ClickTrackingData?,
        soundIconView: View?
    )

    /**
     * Receives only the action, so any dropdown state the implementation needs must come from the
     * action's own data or from state it already holds.
     */
    override fun handleDropdownClick(actionItemData: ActionItemData?)

    /**
     * The form field is non-null here, unlike most handler arguments in this interface, so Kotlin
     * callers must resolve nullability before calling.
     */
    override fun handleFormField(formFieldData: FormFieldData)

    override fun handleImageTextType14V2Clickaction(actionItemData: ActionItemData?)

    /**
     * Shares the non-null FormFieldData parameter with handleFormField above. The two are separate
     * members, so a caller chooses between them by name and the implementation may give them
     * different behaviour.
     */
    override fun handleKeyboardBackPressed(formFieldData: FormFieldData)

    /**
     * rvData is typed as the general UniversalRvData, so an implementation that needs a particular
     * snippet type must check it with is or as? first. A plain as cast on the wrong type throws
     * ClassCastException.
     */
    override fun handleMastHeadClickAction(actionItemData: ActionItemData?, rvData: UniversalRvData?)

    /**
     * Both arguments are nullable and separate, so the click may carry an action without the
     * scratch-card snippet or the reverse.
     */
    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        snippetData: MastHeadScratchCardDataType1?
    )

    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?)

    /**
     * Takes a nullable radio-button item, so a call with nothing selected is allowed by the type
     * and must be handled before reading selection fields.
     */
    override fun handlePreSelectedRadioButtonSnippet7(radioData: ZRadioButton7Data?)

    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?)

    /**
     * Both parameters are nullable, so a scroll can be reported with no tracking source, no
     * direction, or neither.
     */
    override fun handleScrollEventTracking(trackingSource: TrackingSource?, swipeDirection: SwipeDirection?)

    override fun handleSelectionConfig(snippetData: V2ImageTextSnippetType67Data?)

    /**
     * This overload and the next share the name and the leading Boolean. The compiler picks one by
     * the static type of the second argument, so a bare null for data compiles only if one of the
     * two data types extends the other.
     */
    override fun handleSoundStateChanged(
        muted: Boolean,
        data: MastHeadVideoSnippetDataType1?
    )

    /**
     * Second overload of the sound-state handler; because muted comes first in both, a call that
     * swaps the argument order fails to compile instead of silently choosing the wrong overload.
     */
    override fun handleSoundStateChanged(
        muted: Boolean,
        data: ResTopHeaderData?
    )

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?)

    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetDataType77?)

    override fun handleV341PillsClickAction(actionItemData: ActionItemData?)

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?)

    /**
     * percent is an Int here, while the carousel and track methods further down take a Long
     * percent. Moving a value between them needs toInt() or toLong(), and toInt() on a Long above
     * Int.MAX_VALUE wraps silently. watchedDuration is nullable and must be checked separately.
     */
    override fun handleVideoDurationTracking(trackingSource: TrackingSource?, percent: Int, watchedDuration: Long?)

    /**
     * Both arguments are nullable and separate, so the view click may carry an action without the
     * snippet or the snippet without an action.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        actionItemData: ActionItemData?,
        snippetData: ZV2ImageTextSnippetDataType27?
    )

    /**
     * Returns a non-null Boolean. The setter setShownCheckBoxBottomContainerSizeChangeAnimation is
     * declared further down, but nothing in this interface ties the two to one stored value. A
     * caller that expects to read back what it set depends on the implementation keeping them in
     * step.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    /**
     * Follows the same getter pattern as the other shown-animation checks, paired by name with
     * setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation further down. Consistency between
     * the two rests entirely on the implementation.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    /**
     * Takes no argument and returns nothing, so the count it changes lives only in the
     * implementation, and no member declared in this interface returns that count.
     */
    override fun incrementMediaRequestCount()

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    /**
     * isCheckBoxShown is a plain Boolean while snippetData and text are nullable. A caller must
     * always state whether the checkbox is shown, even when it has no snippet or text to pass.
     */
    override fun interactiveSnippetType1ButtonClick(
        snippetData: InteractiveSnippetDataType1?,
        text: String?,
        isCheckBoxShown: Boolean
    )

    /**
     * This head-button call and the tail-button call below take no arguments, so the
     * implementation cannot tell from the call which snippet was touched and must rely on state it
     * already holds.
     */
    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    /**
     * Each of these interactiveSnippetType1 update calls carries one value and returns nothing.
     * The implementation sees them in the exact order callers make them, and nothing in the
     * interface merges or validates a sequence of them.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(text: String)

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(pause: Boolean)

    /**
     * Returns a non-null Boolean for either input value, so callers always get a definite answer.
     * There is no third, undecided result as there is for onCRType1IsMaxItemsCountReached.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(selectedValue: Boolean): Boolean

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(selectedValue: Boolean): Boolean

    /**
     * Typed as Exception rather than Throwable, so Errors such as OutOfMemoryError or
     * StackOverflowError cannot be passed in. A catch block that catches Throwable must narrow it
     * to Exception before calling this.
     */
    override fun logAndPrintException(e: Exception)

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)

    /**
     * isCurrentlyExpanded is a nullable Boolean, so a caller may report an unknown state. Code
     * that writes !isCurrentlyExpanded will not compile until null is resolved, for example with
     * == true.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isCurrentlyExpanded: Boolean?)

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)

    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?)

    override fun onAccordionSnippetType17ButtonClick(buttonData: ButtonData?)

    override fun onAccordionSnippetType17RightIconClick(actionItemData: ActionItemData?)

    /**
     * The snippet is non-null here, unlike most accordion handlers in this interface, so callers
     * holding an AccordionSnippetDataType1? must check it before calling.
     */
    override fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1)

    override fun onActionItem1Clicked(actionItemData: ActionItemData?)

    override fun onActionItem2Clicked(actionItemData: ActionItemData?)

    /**
     * Both parameters are non-null, so the checked state is always given explicitly together with
     * the action it belongs to.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isChecked: Boolean)

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)

    override fun onAddRatingSnippetType2BottomButtonClicked(actionItemData: ActionItemData)

    /**
     * rating is a nullable Int, so an implementation must treat null separately from every number;
     * 0 and null are different values, and arithmetic on rating needs a null check first.
     */
    override fun onAddRattingSnippetType1RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?,
        inputText: String?
    )

    /**
     * Same rating shape as the type-1 handler above but without inputText, so any text entered
     * alongside the rating does not reach this member.
     */
    override fun onAddRattingSnippetType2RatingChanged(
        actionItemData: ActionItemData?,
        rating: Int?
    )

    /**
     * animationId is nullable, so implementations that key per-animation state on it must decide
     * where a null id goes; putting it into a map as a key works in Kotlin but merges every
     * id-less completion into one entry.
     */
    override fun onAnimationComplete(animationId: String?)

    /**
     * Five parameters, four of them nullable, plus the non-null audioMuted flag. The callback is
     * the only channel here for reporting back, so an implementation that never invokes it leaves
     * the caller without an answer.
     */
    override fun onAudioInstructionUpdated(
        audioMuted: Boolean,
        data: InstructionsV4Data?,
        updatedSelectedInstruction: String?,
        deletedInstruction: String?,
        callback: ApiCallCallback?
    )

    override fun onAudioPillCancelled(actionItemData: ActionItemData?)

    /**
     * Receives a nullable LocationAudioData, so a pill click can arrive with no audio data and
     * must be handled before any field is read.
     */
    override fun onAudioPillClick(locationAudioData: LocationAudioData?)

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)

    /**
     * position is a plain Int with no range given in the signature. An implementation that indexes
     * a List with it must bound-check it, since an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    override fun onBillBoardType1Clicked(
        position: Int,
        pageSnippetData: ZViewPagerV2Data?
    )

    /**
     * Shares the parameter list of the click handler above. The two are separate members, so
     * selecting a page and clicking it reach the implementation through different names.
     */
    override fun onBillBoardType1PageSelected(
        position: Int,
        pageSnippetData: ZViewPagerV2Data?
    )

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?)

    /**
     * onBottomButtonClicked has six overloads, from no arguments up to three. Which one runs is
     * fixed at compile time by the count and static types of the arguments, not by the runtime
     * class of the object passed. A value held in a supertype variable may therefore select a
     * different overload than intended, or fail to compile.
     */
    override fun onBottomButtonClicked()

    /**
     * The only single-argument overload with a non-null parameter, so a CrystalSnippetDataType1?
     * value cannot be passed here without a null check, and a bare null never resolves to it.
     */
    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1)

    /**
     * One of the single-argument overloads that accept null. A bare null compiles only if exactly
     * one of the nullable single-argument parameter types is more specific than the others.
     */
    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    /**
     * The only overload that carries an ApiCallCallback, so this is the one form of the
     * bottom-button handler through which the implementation can report a result back to the
     * caller.
     */
    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        selectedText: String?,
        callback: ApiCallCallback?
    )

    /**
     * Takes SectionHeaderVR.Data?, a nested type, so callers holding a header view renderer's data
     * reach this overload directly without conversion.
     */
    override fun onBottomButtonClicked(headerData: SectionHeaderVR.Data?)

    /**
     * actionType is a nullable Int and text and actionItemData are nullable too, so all three may
     * be absent at once; this is the only three-argument overload without a callback.
     */
    override fun onBottomButtonClicked(
        actionType: Int?,
        text: String?,
        actionItemData: ActionItemData?
    )

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    /**
     * This overload and the next share the name; a call with one argument always binds here, and
     * adding a TimerSnippetDataType2? second argument selects the other.
     */
    override fun onButtonClicked(actionItemData: ActionItemData?)

    override fun onButtonClicked(actionItemData: ActionItemData?, snippetData: TimerSnippetDataType2?)

    /**
     * index is a plain Int with no range given. An implementation that records which buttons have
     * played must bound-check it before using it as a list or array index.
     */
    override fun onButtonShimmerAnimationPlayed(index: Int)

    /**
     * This and the following CRType1 handlers all take a nullable
     * ZCatalogueRecommendationSnippetType1, so each must handle a missing snippet on its own.
     */
    override fun onCRType1ButtonClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    /**
     * Returns a nullable Boolean, so a caller gets three outcomes. In Kotlin, if (result) does not
     * compile on Boolean?. result == true treats null like false, while result != false treats it
     * like true, so the comparison a caller picks decides what an unknown answer does.
     */
    override fun onCRType1IsMaxItemsCountReached(): Boolean?

    override fun onCRType1MaxCountReached(snippetData: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperDecrementClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1StepperIncrementClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    /**
     * Reports a failed increment as a separate call from the increment itself, so a stepper
     * interaction can produce either member and the implementation sees them as unrelated events.
     */
    override fun onCRType1StepperIncrementFailedClicked(snippetData: ZCatalogueRecommendationSnippetType1?)

    override fun onCRType1Viewed(snippetData: ZCatalogueRecommendationSnippetType1?)

    override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?)

    override fun onCampaignTabAnimationFinished(snippetData: TabSnippetItemDataType8?)

    /**
     * Three nullable parameters, the last a TrackingSource. Tracking and action can arrive
     * independently, so code that fires tracking must not assume an action is present.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?,
        trackingSource: TrackingSource?
    )

    /**
     * galleryData arrives alongside the action, so the implementation can tell which gallery was
     * closed without a lookup, as long as it checks both for null.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, galleryData: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, rvData: UniversalRvData?)

    /**
     * The gallery item is non-null here, unlike the surrounding carousel handlers, so callers must
     * resolve nullability before calling.
     */
    override fun onCarouselGalleryItemClicked(galleryRvDataItem: ZCarouselGalleryRvDataItem)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?)

    override fun onCarouselTouch()

    /**
     * rating is a non-null Int here, unlike the nullable rating of the add-rating handlers, so
     * callers must always supply a number.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?)

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?)

    override fun onChangePaymentClicked(actionItemData: ActionItemData?)

    /**
     * isChecked is a plain Boolean, so the new state is always stated; compare
     * onPaymentSnippetType1CheckBoxClicked, whose state may be null.
     */
    override fun onCheckBox3Tapped(
        isChecked: Boolean,
        checkBoxData: ImageTextCheckBox3Data?
    )

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * This overload and the next differ only in the type of the first argument. A call with null
     * there resolves only if one of DeliveryInstructionsV2Data and InstructionsV4Data extends the
     * other, so callers pass a typed value.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        selectedInstruction: String?,
        callback: ApiCallCallback?
    )

    /**
     * The InstructionsV4Data form of the pill handler; like the other overload it carries a
     * nullable callback, the only channel for replying to the caller.
     */
    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        selectedInstruction: String?,
        callback: ApiCallCallback?
    )

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)

    override fun onCheckoutClicked(actionItemData: ActionItemData?)

    override fun onClickActionTriggered(actionItemData: ActionItemData?)

    override fun onCollapsibleItemClicked(buttonData: ZCollapsibleButtonRendererData?)

    /**
     * collectionItem is typed Any?, so the compiler checks nothing about it. An implementation
     * must test the runtime type with is or as? and handle both null and unexpected classes,
     * because a plain as cast throws ClassCastException.
     */
    override fun onCollectionsInteracted(collectionItem: Any?, favState: Int)

    override fun onComplete()

    /**
     * Receives a nullable share snippet, so a copy tap with no data must be handled before any
     * text is read from it.
     */
    override fun onCopyTapped(shareData: ZShareSnippetDataType1?)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    override fun onCouponSnippetType1Clicked(couponSnippetType1Data: CouponSnippetType1Data?)

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?)

    /**
     * Mixed nullability: the offer may be null but the action may not, so a caller must always
     * supply an action even when it has no offer to pass.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        offerData: CrystalOfferSnippetData?,
        actionItemData: ActionItemData
    )

    override fun onCrystalOfferSnippetToggleStates(offerData: CrystalOfferSnippetData?)

    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1)

    /**
     * rating is a non-null Int while leftItem and snippetData may be null, so a rating can arrive
     * with neither of the objects it belongs to.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        leftItem: PostOrderReviewActionData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    override fun onCrystalSnippet1RatingViewClicked(
        actionItemData: ActionItemData?,
        snippetData: CrystalSnippetDataType1?,
        rating: Int
    )

    override fun onCrystalSnippet1RightIconClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType11Clicked(data: CrystalSnippetType11Data?)

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * isExpanded is a nullable Boolean, so the snippet's state may be reported as unknown, and a
     * negation like !isExpanded needs null handled first.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(snippetData: CrystalSnippetDataType5?, isExpanded: Boolean?)

    /**
     * The action is non-null here, unlike the other type-5 handlers around it, so callers must
     * resolve nullability before calling.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData)

    override fun onCrystalSnippetType5TitleClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6BottomContainerClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType6Clicked(item: CrystalSnippetDataType6?)

    override fun onCrystalSnippetType6ImpressionActionTriggered(actionItemData: ActionItemData?)

    /**
     * Action and snippet are separate nullable arguments, so the implementation can use the
     * snippet for context only when the caller supplied it.
     */
    override fun onCrystalSnippetType6RightItemClicked(
        actionItemData: ActionItemData?,
        snippetData: CrystalSnippetDataType6?
    )

    override fun onCrystalSnippetType6StoryImageClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)

    /**
     * Like the carousel rating handler, rating comes first and is non-null; the action that
     * follows may be null.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type1RightButton1Clicked(snippetData: CrystalSnippetDataType1?)

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?)

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?)

    /**
     * This method and the next have identical parameter types but different names, so they are
     * separate members, not overloads, and a view picks one by name.
     */
    override fun onCustomCardEditTextFocusChanged(
        isEdittextActive: Boolean,
        pillData: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onCustomCardTipAmountFocusChanged(
        isEditTextActive: Boolean,
        pillData: ZTipPillViewData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onCustomIconViewClicked(actionItemData: ActionItemData?)

    override fun onDetailPageAnimationCompleted()

    /**
     * Both arguments are nullable, so a dropdown item may be reported with no form field, no
     * action, or neither.
     */
    override fun onDropdownItemClicked(
        formFieldData: FormFieldDataType2?,
        actionItemData: ActionItemData?
    )

    override fun onEditButtonClick(actionItemData: ActionItemData?)

    /**
     * horizontalListData is typed as the HorizontalListProvider interface, so the implementation
     * sees only what that interface exposes unless it checks the runtime type.
     */
    override fun onEndContainerClicked(
        actionItemData: ActionItemData?,
        horizontalListData: HorizontalListProvider?
    )

    /**
     * ButtonData is non-null here, unlike most button handlers in this interface, so callers must
     * check it first.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData)

    override fun onErrorStateChanged(isActive: Boolean)

    override fun onExpandCollapseTriggered(offerData: CrystalOfferSnippetData?)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?)

    override fun onExpandableTextClicked(snippetData: ZTextSnippetType6Data?)

    /**
     * Both arguments are nullable, so a failure may arrive with no response, no request, or
     * neither; code that logs request details must check request first. An okhttp3.Request cannot
     * be changed after it is built, so keeping this reference cannot pick up later changes.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?)

    /**
     * favoriteItem is typed Any?, so the same runtime type check applies as for
     * onCollectionsInteracted; position is a plain Int with no range given.
     */
    override fun onFavInteracted(favoriteItem: Any?, position: Int)

    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

    /**
     * value is a nullable Int, so a feedback press without a value is allowed by the type and must
     * be told apart from 0.
     */
    override fun onFeedbackButtonClicked(
        actionItemData: ActionItemData?,
        value: Int?
    )

    override fun onFilterSnippetItemClicked(filterItem: BaseFilterItem?)

    override fun onFilterType1Clicked(snippetData: FilterDataType1?)

    /**
     * Both parameters are nullable, and key is a free String, so the implementation must handle a
     * missing key before using it to tell filters apart.
     */
    override fun onFilterType1RadioBoxClicked(
        filterResponseType1Item: FilterType1RadioItemData?,
        key: String?
    )

    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?)

    /**
     * isSelected is a plain Boolean placed before the nullable snippet, so the new state is always
     * known even when the snippet is not.
     */
    override fun onFilterType7CheckBoxChanged(isSelected: Boolean, snippetData: FilterDataType7?)

    override fun onFirstButtonClicked(snippetData: CrystalSnippetDataType2)

    override fun onFocusChange(hasFocus: Boolean)

    override fun onFooterType3Clicked(actionItemData: ActionItemData?)

    /**
     * cachedPayload is a non-null CharSequence, which may be a mutable type such as an Editable
     * behind a text field. Keeping the reference after the call keeps a view that can still
     * change, while cachedPayload.toString() takes a fixed copy. The View is nullable and must be
     * checked before use.
     */
    override fun onFormActionButtonClicked(
        snippetData: ZFormSnippetDataType1?,
        cachedPayload: CharSequence,
        view: View?
    )

    override fun onFormFieldType2FocusClear(hasFocus: Boolean)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean)

    /**
     * values is a nullable list of non-null actions, so null and an empty list are different
     * inputs. Iterating needs values.orEmpty() or a null check, while the elements themselves need
     * none.
     */
    override fun onFormFieldType2SnippetInteracted(
        formFieldData: FormFieldDataType2?,
        actionItemData: ActionItemData?,
        values: List<ActionItemData>?
    )

    /**
     * Has the same parameter list as onTextboxEditTextFocusChange further down; the two are
     * separate members chosen by name. The view is non-null, and because a View holds its Context,
     * storing it after the call keeps that Context alive as long as the implementation lives.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    )

    /**
     * Receives only the nullable form field data and no action, so anything the interaction should
     * trigger has to be derived from that field.
     */
    override fun onFormFieldType3SnippetInteracted(formFieldData: FormFieldDataType3?)

    override fun onFormSnippetEditTextHasFocus(snippetData: ZFormSnippetDataType1?)

    /**
     * Both parameters are non-null, so a full-screen request always carries the video data and a
     * PlaybackInfo; callers without them cannot make this call.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo)

    override fun onGiftCardsTransactionClicked(itemData: TransactionItemData?)

    override fun onHeaderSnippetType6BottomContainerButtonClicked(headerData: HeaderSnippetDataType6?)

    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerData: HeaderSnippetDataType7?)

    override fun onHeaderSnippetType9BottomContainerClicked(headerData: HeaderSnippetDataType9?)

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(buttonData: ButtonData?)

    /**
     * This and the other header handlers take nullable header data, except onHeaderType4Clicked,
     * which requires a non-null SnippetHeaderType4DataV2.
     */
    override fun onHeaderType2Clicked(snippetData: SnippetHeaderType2Data?)

    override fun onHeaderType2RightButtonClicked(snippetData: SnippetHeaderType2Data?)

    override fun onHeaderType3Clicked(snippetData: SnippetHeaderType3Data?)

    override fun onHeaderType4Clicked(snippetData: SnippetHeaderType4DataV2)

    override fun onHeaderType5ShareButtonClicked(snippetData: HeaderSnippetDataType5?)

    /**
     * This click handler and the impression handler below take the same nullable type, so the
     * implementation tells a click from a view only by which member was called.
     */
    override fun onHorizontalListActionClicked(listActionData: ZHorizontalListActionData?)

    override fun onHorizontalListActionViewed(listActionData: ZHorizontalListActionData?)

    override fun onHorizontalRVBottomTagClicked(actionItemData: ActionItemData?)

    /**
     * id is a nullable String, so an interaction may be reported without an identifier, and any
     * lookup keyed on it must handle null first.
     */
    override fun onHorizontalRVItemInteraction(id: String?, horizontalListData: HorizontalListProvider?)

    /**
     * The list provider is non-null but the view may be null, so an impression can be recorded
     * without a view to measure or anchor to.
     */
    override fun onHorizontalRailImpression(
        horizontalListData: HorizontalListProvider,
        view: View?
    )

    override fun onIconTextViewCliked(actionItemData: ActionItemData?)

    /**
     * Member names are matched exactly by override, so this name and OnImageTextSnippetClicked13
     * below keep their capital O, and callers must use that spelling.
     */
    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?)

    override fun onImageTextSnippet55BottomButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onImageTextSnippet55RightButtonClicked(snippetData: ZV2ImageTextSnippetDataType55?)

    /**
     * The snippet is non-null here, while most image-text handlers take nullable data, so callers
     * must resolve nullability first.
     */
    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13)

    /**
     * The three type-32 V2 handlers here take a non-null V2ImageTextSnippetDataType32, while the
     * onSnippetType32 handlers further down take a nullable ImageTextSnippetDataType32. They are
     * different types, and the two groups are not interchangeable.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType32Image2Clicked(snippetData: V2ImageTextSnippetDataType32)

    override fun onImageTextSnippetDataType33Clicked(snippetData: V2ImageTextSnippetDataType33)

    /**
     * Receives the bottom-container object on its own, not the whole snippet, so only data held by
     * that container is available to the implementation.
     */
    override fun onImageTextSnippetDataType34BottomContainerClicked(snippetData: V2ImageTextSnippetDataType34BottomContainer)

    override fun onImageTextSnippetDataType34Clicked(snippetData: V2ImageTextSnippetDataType34)

    override fun onImageTextSnippetType11Click(snippetData: ImageTextSnippetDataType11?)

    /**
     * The type-33 handlers take a non-null snippet, so a caller holding
     * ImageTextSnippetDataType33? must check it before any of these four calls.
     */
    override fun onImageTextSnippetType33Clicked(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33CrossButtonClicked(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33Impression(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextSnippetType33TopRightButtonClicked(snippetData: ImageTextSnippetDataType33)

    override fun onImageTextType10BottomButtonClick(snippetData: ImageTextSnippetDataType10?)

    override fun onImageTextType14V2Impression(snippetData: V2ImageTextSnippetDataType14?)

    override fun onImageTextType14V2RightActionClick(snippetData: V2ImageTextSnippetDataType14?)

    override fun onImageTextType15V2ActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2BottomActionClick(snippetData: V2ImageTextSnippetDataType15?)

    override fun onImageTextType15V2RightActionClick(snippetData: V2ImageTextSnippetDataType15?)

    /**
     * Non-null, unlike the neighbouring image-text click handlers that take nullable data.
     */
    override fun onImageTextType16Click(snippetData: ImageTextSnippetDataType16)

    override fun onImageTextType17Click(snippetData: ImageTextSnippetDataType17?)

    override fun onImageTextType18Click(snippetData: ImageTextSnippetDataType18?)

    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?)

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?)

    override fun onImageTextType1Click(snippetData: ImageTextSnippetDataType1?)

    override fun onImageTextType1V2Click(snippetData: V2ImageTextSnippetDataType1?)

    override fun onImageTextType21Click(snippetData: ImageTextSnippetDataType21?)

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?)

    override fun onImageTextType22Click(snippetData: ImageTextSnippetDataType22?)

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?)

    override fun onImageTextType23Click(snippetData: ImageTextSnippetDataType23?)

    override fun onImageTextType25Click(snippetData: ImageTextSnippetDataType25?)

    override fun onImageTextType26ItemClicked(snippetData: ImageTextSnippetDataType26?)

    override fun onImageTextType26ItemViewed(snippetData: ImageTextSnippetDataType26?)

    override fun onImageTextType2Click(snippetData: ImageTextSnippetDataType2?)

    override fun onImageTextType2V2Click(snippetData: V2ImageTextSnippetDataType2?)

    override fun onImageTextType30Click(snippetData: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightButtonClick(snippetData: ImageTextSnippetDataType30?)

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?)

    override fun onImageTextType31Click(snippetData: ImageTextSnippetDataType31?)

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?)

    override fun onImageTextType35Click(snippetData: ImageTextSnippetDataType35?)

    override fun onImageTextType3Click(snippetData: ImageTextSnippetDataType3?)

    override fun onImageTextType3V2Click(snippetData: V2ImageTextSnippetDataType3?)

    override fun onImageTextType41Click(snippetData: ImageTextSnippetDataType41?)

    override fun onImageTextType42Click(snippetData: ImageTextSnippetDataType42?)

    /**
     * ButtonData and the snippet are both nullable and separate, so the pressed button may be
     * reported without its snippet.
     */
    override fun onImageTextType43ButtonClick(buttonData: ButtonData?, snippetData: ImageTextSnippetDataType43?)

    override fun onImageTextType43Click(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType43?)

    override fun onImageTextType4Click(snippetData: ImageTextSnippetDataType4?)

    override fun onImageTextType5Click(snippetData: ImageTextSnippetDataType5?)

    /**
     * There are two layers of absence. viewRef may be null, and a non-null WeakReference returns
     * null from get() once the garbage collector has cleared the View. Reading viewRef?.get() once
     * into a local and checking it avoids a second get() returning null after the first succeeded.
     */
    override fun onImageTextType5TopRightIconClick(actionItemData: ActionItemData?, viewRef: WeakReference<View>?)

    override fun onImageTextType6Click(snippetData: ImageTextSnippetDataType6?)

    override fun onImageTextType6V2Click(snippetData: ZV2ImageTextSnippetDataType6?)

    override fun onImageTextType7Click(snippetData: ImageTextSnippetDataType7?)

    override fun onImageTextType7V10ActionClick(snippetData: V2ImageTextSnippetDataType10?)

    override fun onImageTextType7V2Click(snippetData: ZV2ImageTextSnippetDataType7?)

    override fun onImageTextType8Click(snippetData: ImageTextSnippetDataType8?)

    override fun onImageTextType9Click(snippetData: ImageTextSnippetDataType9?)

    override fun onImageTextType9V2Click(snippetData: V2ImageTextSnippetDataType9?)

    override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?)

    /**
     * Receives only the new mute flag, with no snippet or video id, so the implementation cannot
     * tell from the call which player it came from.
     */
    override fun onImageVideoSnippetMuteIconClick(updatedMuteFlag: Boolean)

    override fun onImageVideoSnippetSnippetClick(snippetData: ImageVideoPlayerSnippetData?)

    override fun onInfoRailType10TabChanged(itemData: InfoRailType10ItemData?)

    /**
     * appliedFilters is a read-only Map type, but it may wrap a mutable map that the caller can
     * still change after the call; toMap() gives a stable copy. A missing key returns null from
     * get, which is different from a key mapped to an empty list.
     */
    override fun onInfoRailType16FilterItemClicked(actionItemData: ActionItemData?, appliedFilters: Map<String, List<UniversalRvData>>?)

    /**
     * The map's values are typed Any, so each one needs a runtime type check before use, and the
     * whole map may be null.
     */
    override fun onInfoRailType17ItemClicked(actionItemData: ActionItemData?, appliedFilters: Map<String, Any>?)

    override fun onInfoRailType3Clicked(
        actionItemData: ActionItemData?,
        trackingSource: TrackingSource?
    )

    /**
     * The action is non-null here, while the right-icon handler below takes a nullable one, so the
     * two members need different checks at the call site.
     */
    override fun onInfoRailType4Clicked(actionItemData: ActionItemData)

    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?)

    override fun onInfoRailType5AnimationFinished(snippetData: InfoRailType5Data?)

    override fun onInfoRailType5AnimationStarted(snippetData: InfoRailType5Data?)

    override fun onInfoRailType5ButtonClicked(snippetData: InfoRailType5Data?)

    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?)

    /**
     * key is a nullable String passed alongside the button, so a press may come with no key to
     * tell buttons apart.
     */
    override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, key: String?)

    override fun onInfoRailType9ButtonClick(buttonData: ButtonData?)

    override fun onInfoType7ButtonClicked(buttonData: ButtonData?)

    /**
     * Takes the selected instructions as one nullable String, so any splitting or parsing of that
     * text is the implementation's job and must handle null and empty input.
     */
    override fun onInstructionParamsUpdated(selectedInstructions: String?)

    override fun onInteractiveSnippetType2Clicked(snippetData: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType2RightImageClicked(snippetData: InteractiveSnippetDataType2?)

    override fun onInteractiveSnippetType3Clicked(snippetData: InteractiveSnippetDataType3?)

    override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?)

    override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?)

    override fun onInteractiveSnippetType6ItemClicked(actionItemData: ActionItemData?, snippetData: InteractiveSnippetDataType6?)

    override fun onInteractiveSnippetType6ToggleClicked(actionItemData: ActionItemData?, snippetData: InteractiveSnippetDataType6?)

    /**
     * isChecked is a plain Boolean ahead of two nullable arguments, so the checkbox state is
     * always stated even when action or snippet is missing.
     */
    override fun onInteractiveType7PreferenceCheckBoxClicked(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    )

    /**
     * amount is a non-null Int with no range given, so an implementation must check it against the
     * slider's points itself before indexing or charging anything with it.
     */
    override fun onInteractiveType7SliderPointSelected(
        amount: Int,
        actionItemData: ActionItemData?,
        snippetData: InteractiveSnippetDataType7?
    )

    /**
     * actionData is non-null while the snippet may be null, so a caller must always supply the
     * action it wants triggered.
     */
    override fun onInteractiveType7TriggerClickAction(actionData: ActionItemData, snippetData: InteractiveSnippetDataType7?)

    /**
     * onItemClicked has three one-parameter overloads. The middle one takes a non-null
     * ZMultiScrollViewRvDataItem, so a nullable argument can bind only to the RailItemsData? or
     * V3ImageTextSnippetDataType2? versions. A bare null resolves only if one of those two types
     * extends the other.
     */
    override fun onItemClicked(railItem: RailItemsData?)

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem)

    override fun onItemClicked(snippetData: V3ImageTextSnippetDataType2?)

    /**
     * Both onLeftImageClicked overloads take non-null snippets, so null cannot be passed to
     * either, and the static type of the argument alone picks between them.
     */
    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType1)

    override fun onLeftImageClicked(snippetData: CrystalSnippetDataType2)

    /**
     * The two onMaxQuantityAdded overloads take ActionDataProvider? and
     * V2ImageTextSnippetDataType69?. If the second type implements the first, a value of that type
     * always binds to the more specific second overload, even when held for the first.
     */
    override fun onMaxQuantityAdded(dataHolder: ActionDataProvider?)

    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?)

    /**
     * iconClickTrigger is a nullable String passed next to the action, so an icon click may arrive
     * with no trigger value and must be handled before comparing it.
     */
    override fun onMediaHeaderWithUIConfigIconClicked(actionItemData: ActionItemData?, iconClickTrigger: String?)

    override fun onMediaHeaderWithUIConfigViewed(snippetData: MediaHeaderWithUIConfigData?)

    /**
     * The two onMenuItemDescriptionExpanded overloads differ only in snippet type and both accept
     * null, so a bare null argument compiles only if one type extends the other.
     */
    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType36?)

    override fun onMenuItemDescriptionExpanded(snippetData: ImageTextSnippetDataType38?)

    /**
     * Returns a non-null Boolean and takes no arguments, so the answer depends only on state the
     * implementation holds at the moment of the call.
     */
    override fun onMetadataInterfaceAddStepperActionAllowed(): Boolean

    override fun onMetadataInterfaceStepperDecrementClicked(dataHolder: ActionDataProvider?)

    /**
     * Unlike the decrement and tap handlers around it, this returns a non-null Boolean, so callers
     * of the increment can branch on the result at once, while the others report nothing back.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(dataHolder: ActionDataProvider?): Boolean

    override fun onMetadataInterfaceStepperTapped(dataHolder: ActionDataProvider?)

    /**
     * This viewed callback and the stepper handlers above share the nullable ActionDataProvider
     * parameter, so an implementation can use one code path for the data and branch only on which
     * member was called.
     */
    override fun onMetdataInterfaceItemViewed(dataHolder: ActionDataProvider?)

    override fun onMiddleButtonClicked(snippetData: CrystalSnippetDataType2)

    override fun onMultiImageClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?)

    override fun onMultiLineTextSnippetType10Clicked(snippetData: MultilineTextSnippetDataType10?)

    override fun onMultiLineTextSnippetType11Clicked(snippetData: MultilineTextSnippetDataType11?)

    override fun onMultiLineTextSnippetType12Clicked(snippetData: ZMultilineTextSnippetDataType12?)

    override fun onMultilineButtonClicked(actionItemData: ActionItemData?, snippetData: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippet1Clicked(itemData: MultilineTextSnippetDataType1?)

    override fun onMultilineTextSnippetType3ButtonClicked(snippetData: MultilineTextSnippetDataType3?)

    override fun onMultilineTextSnippetType7Button1Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType7Button2Click(snippetData: MultilineTextSnippetDataType7?)

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?)

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?)

    override fun onMultilineType2SnippetClick(snippetData: MultilineTextSnippetDataType2?)

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?)

    /**
     * onMuteButtonClicked has eight overloads: six pair a nullable snippet or playback type with
     * muted, one takes a non-null V3ImageTextSnippetDataType50, and one takes only muted.
     * Resolution uses static argument types at compile time. A value typed as a shared supertype
     * matches only an overload whose parameter is exactly that type, and a bare null first
     * argument is ambiguous unless one candidate type extends the others.
     */
    override fun onMuteButtonClicked(data: VideoPlaybackData?, muted: Boolean)

    override fun onMuteButtonClicked(snippetData: V2ImageTextSnippetType68Data?, muted: Boolean)

    /**
     * The only mute overload with a non-null snippet, so a bare null never resolves here and a
     * V3ImageTextSnippetDataType50? value needs a check first.
     */
    override fun onMuteButtonClicked(snippetData: V3ImageTextSnippetDataType50, muted: Boolean)

    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData11?, muted: Boolean)

    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData14?, muted: Boolean)

    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData15?, muted: Boolean)

    override fun onMuteButtonClicked(snippetData: ZV2ResCardVideoData3?, muted: Boolean)

    /**
     * Carries only the mute flag, so the implementation cannot tell from the call which video or
     * snippet changed.
     */
    override fun onMuteButtonClicked(muted: Boolean)

    /**
     * Both parameters are non-null, and the View holds its Context, so an implementation that
     * keeps the view after the call keeps that Context alive as well.
     */
    override fun onNudgeVisible(view: View, nudgeInfoData: NudgeInfoData)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?)

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?)

    /**
     * A long press comes through a separate member from the click handlers around it, so the
     * implementation sees press type by name, never by a flag.
     */
    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?)

    override fun onOrderHistoryType2BottomLeftButtonClicked(buttonData: ButtonData?)

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    )

    override fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?)

    /**
     * rating is a non-null Int placed after two nullable arguments, so a rating always arrives
     * even when the snippet or action does not.
     */
    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?,
        rating: Int
    )

    /**
     * key, data and the third argument are all nullable, and the third is typed as a View, so it
     * can be used only through the View API after a null check.
     */
    override fun onOrderHistoryType2RightIconClicked(
        key: String?,
        data: ActionItemData?,
        snippetData: View?
    )

    override fun onOrderHistoryType2SnippetBottomContainerClicked(bottomContainerData: OrderHistorySnippetType2BottomContainer?)

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?)

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        actionItemData: ActionItemData?
    )

    /**
     * Two adjacent Int parameters, so swapping them at a call site compiles without a warning;
     * named arguments keep length and lastCharAdded apart.
     */
    override fun onOtpTextChange(length: Int, lastCharAdded: Int)

    override fun onOverlayAnimationClick(rvData: UniversalRvData?)

    override fun onOverlayLottieAnimationComplete(snippetData: TimerSnippetDataType3?)

    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?)

    /**
     * selectedState is a nullable Boolean, unlike the plain isChecked of onCheckBox3Tapped. A test
     * like selectedState == true makes null behave as unchecked, so the comparison chosen decides
     * what a missing state does.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(
        selectedState: Boolean?,
        checkBox3Data: ImageTextCheckBox3Data?
    )

    /**
     * Container clicks and radio-button clicks for this snippet both pass
     * PaymentSnippetType1Data?, so the implementation tells the two gestures apart only by which
     * member was called.
     */
    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?)

    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?)

    override fun onPaymentSnippetType1RightIconClicked(iconData: ActionItemData?)

    override fun onPaymentSnippetType1SubtitleButtonClicked(buttonData: ButtonData?)

    override fun onPaymentSnippetType1SubtitleRightIconClicked(iconData: ActionItemData?)

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?)

    /**
     * Toggles go through their own member, separate from container clicks, so a tap that both
     * clicks and toggles can reach the implementation as two calls in whatever order the caller
     * makes them.
     */
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?)

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?)

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?)

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?)

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?)

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?)

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?)

    /**
     * Takes PaymentSnippetType1Data, the type the type-1 container and radio handlers receive, so
     * one implementation path can serve items here and type-1 snippets alike.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?)

    /**
     * Same nullable selectedState shape as the type-1 checkbox handler, so the same three-state
     * care applies.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(
        selectedState: Boolean?,
        checkBox3Data: ImageTextCheckBox3Data?
    )

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?)

    override fun onPaymentSnippetType5ContainerRightButtonClicked(buttonData: ButtonData?)

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?)

    /**
     * Like the type-4 item handler, this receives PaymentSnippetType1Data rather than
     * PaymentSnippetType5Data.
     */
    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?)

    override fun onPillClicked(genericPillData: GenericPillData?)

    override fun onPillSnippetType1Clicked(snippetData: PillSnippetType1Data?)

    /**
     * The pill tag is passed separately from the snippet, so the implementation knows which tag
     * was tapped without searching the snippet, provided both are non-null.
     */
    override fun onPillSnippetType2Clicked(
        data: PillSnippetType2Data?,
        pillSnippetType2: PillSnippetType2Tag?
    )

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?)

    /**
     * text is non-null, so a cleared field can only be reported as an empty string, never as null.
     */
    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String)

    /**
     * The view is non-null and comes first, before the nullable snippet; holding it after the call
     * keeps its Context alive.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetDataType3?)

    /**
     * Both arguments are nullable, so an impression may be reported with no view to anchor a
     * tooltip to.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(
        view: View?,
        containerData: ZTooltipDataContainer?
    )

    /**
     * The mute ImageView, the PlayerView and the MediaSource are non-null while the ExoPlayer may
     * be null, so player needs a check before any call into it. ExoPlayer must be used from the
     * thread it was built for, so calls made here must stay on that thread. Keeping any of these
     * objects after the call ties their lifetime to the implementation.
     */
    override fun onPlaybackStateChanged(
        muteButtonIcon: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    )

    /**
     * currentPosition and finalPosition are adjacent Ints, so swapping them compiles; named
     * arguments at the call site keep them apart.
     */
    override fun onPositionSelected(
        currentPosition: Int,
        finalPosition: Int,
        switcherData: ZTvSwitchDataWithEndText
    )

    /**
     * isChecked is a plain Boolean, so the preference state is always given even when action or
     * snippet is absent.
     */
    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType43?
    )

    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?)

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?)

    override fun onProviderCleared()

    /**
     * Among the radio handlers, types 3 and 7 take nullable data while types 4, 5 and 6 take
     * non-null data, so callers must match each member's nullability.
     */
    override fun onRadioButtonSnippet3ButtonClicked(radioData: ZRadioButton3Data?)

    override fun onRadioButtonSnippet3SelectedChanged(radioData: ZRadioButton3Data?)

    override fun onRadioButtonSnippet4SelectedChanged(radioData: ZRadioButton4Data)

    override fun onRadioButtonSnippet5ButtonClicked(radioData: ZRadioButton5Data)

    override fun onRadioButtonSnippet5SelectedChanged(radioData: ZRadioButton5Data)

    override fun onRadioButtonSnippet6SelectedChanged(radioData: ZRadioButton6Data)

    override fun onRadioButtonSnippet7SelectedChanged(radioData: ZRadioButton7Data?)

    /**
     * Takes ZRadioButton9Data?, as does the title handler below, so both receive the same data
     * type.
     */
    override fun onRadioButtonSnippet8SelectedChanged(radioData: ZRadioButton9Data?)

    override fun onRadioButtonSnippet8TitleClicked(radioData: ZRadioButton9Data?)

    /**
     * The action is non-null, so callers must resolve nullability before reporting a rating-info
     * click.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData)

    /**
     * rating is a non-null Int while inputText and the action may be null, so a selection always
     * carries a number even without text.
     */
    override fun onRatingSelected(rating: Int, inputText: String?, actionItemData: ActionItemData?)

    override fun onResTopHeaderSubtitleClicked(snippetData: ResTopHeaderData?)

    override fun onResTopHeaderViewed(snippetData: ResTopHeaderData?)

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?)

    /**
     * Carries a nullable callback, the only way for this member to report to the caller.
     */
    override fun onResendOtpButtonClicked(actionItemData: ActionItemData?, callback: ApiCallCallback?)

    override fun onResetTipButtonClicked(snippetData: TipsSnippetDataType3?)

    /**
     * All three arguments are nullable and separate, so a restaurant click may carry a card with
     * no action, an action with no card, or a tag action alone.
     */
    override fun onRestaurantClick(
        resData: ZResCardBaseData?,
        resActionData: ActionItemData?,
        resTagActionData: ActionItemData?
    )

    override fun onRetryClicked()

    override fun onRightActionClicked(headerData: SectionHeaderVR.Data?)

    /**
     * onRightButtonClicked has two overloads. The other requires a non-null
     * CrystalSnippetDataType1, so a bare null argument always resolves to this ButtonData? form.
     */
    override fun onRightButtonClicked(buttonData: ButtonData?)

    override fun onRightButtonClicked(snippetData: CrystalSnippetDataType1)

    override fun onRightButtonInteracted(buttonData: ButtonData?)

    /**
     * Three onRightIconClicked overloads. This two-argument form always requires a non-null View
     * first. The two one-argument forms both accept null, so onRightIconClicked(null) compiles
     * only if one of IconData and DeliveryInstructionsV2Data extends the other.
     */
    override fun onRightIconClicked(v: View, data: ZTextViewItemRendererData?)

    override fun onRightIconClicked(iconData: IconData?)

    override fun onRightIconClicked(data: DeliveryInstructionsV2Data?)

    override fun onRightItemClicked(actionItemData: ActionItemData?, snippetData: CrystalSnippetDataType1?)

    /**
     * The action is non-null here, so callers must check nullability before reporting a right-text
     * tap.
     */
    override fun onRightTextTapped(actionItemData: ActionItemData)

    /**
     * Both arguments are nullable and separate, so the bottom container click may carry the
     * snippet without an action or the reverse.
     */
    override fun onSavingsSnippetBottomContainerClicked(
        actionItemData: ActionItemData?,
        snippetData: ZSavingSnippetDataType1?
    )

    override fun onScratchCardSnippetType1ButtonClicked(snippetData: ScratchCardSnippetDataType1?)

    override fun onScratchCardSnippetType1Clicked(snippetData: ScratchCardSnippetDataType1?)

    override fun onSearchBarSnippetType1Tapped(actionItemData: ActionItemData?)

    /**
     * The snippet is non-null but the callback may be null, so the implementation can reply only
     * when the caller supplied one.
     */
    override fun onSecondButtonClicked(
        snippetData: CrystalSnippetDataType2,
        callback: ApiCallCallback?
    )

    override fun onShareButtonTapped(shareData: ZShareSnippetDataType1?)

    override fun onSingleImageClicked(actionItemData: ActionItemData?)

    /**
     * The tag's action is non-null, so a tag without an action cannot be reported through this
     * member.
     */
    override fun onSingleTagItemClicked(tagData: ActionItemData)

    override fun onSlotSelectionMade()

    override fun onSnackbarType4SnippetImpression(snippetData: SnackbarSnippetDataType4?)

    override fun onSnippet37BottomButtonClicked(snippetData: ImageTextSnippetDataType37)

    /**
     * onSnippetClicked has four overloads; three accept null and the ImageTextSnippetDataType12
     * form does not. A bare null resolves only if one of ActionItemData,
     * ImageTextSnippetDataType15 and ImageTextSnippetDataType24 is more specific than the other
     * two.
     */
    override fun onSnippetClicked(actionItemData: ActionItemData?)

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType12)

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType15?)

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?)

    /**
     * Dismissal takes the same nullable type as the type-24 click overload but is a separate
     * member, so the implementation tells dismiss from click by name.
     */
    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?)

    override fun onSnippetHeaderClicked(actionItemData: ActionItemData?)

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?)

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?)

    /**
     * The snippet is non-null while the action may be null; the right-button handler below accepts
     * a nullable snippet instead.
     */
    override fun onSnippetType37Clicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType37)

    override fun onSnippetType37RightButtonClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType37?)

    /**
     * Receives only the action, so a timer ending here cannot be tied to its snippet except
     * through data the action carries.
     */
    override fun onSnippetType37TimerEnd(actionItemData: ActionItemData?)

    /**
     * The result comes back through onResponse, not as a return value, so the caller learns the
     * Boolean only when and if the implementation invokes the lambda, which may happen after this
     * method returns. Invoking it zero times leaves the caller with no answer, and invoking it
     * twice delivers two answers, so one invocation per call is needed wherever the caller expects
     * a single reply.
     */
    override fun onSnippetType37ToggleButtonClicked(buttonData: ToggleButtonData?, onResponse: (Boolean) -> Unit)

    override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: ImageTextSnippetDataType48?)

    override fun onSnippetViewClicked(actionItemData: ActionItemData?)

    override fun onStaggeredRvSnippetType1itemClicked(actionItemData: ActionItemData?)

    /**
     * onStart and onStarted below are separate members that both take nothing, so neither
     * overloads the other, and callers must use the exact name the implementation expects.
     */
    override fun onStart()

    override fun onStarted()

    override fun onStepperDecrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    override fun onStepperIncrementIconClicked(snippetData: InteractiveSnippetDataType3?)

    override fun onSubItemButtonClicked(actionItemData: ActionItemData?)

    override fun onSubtitleIconClicked(actionItemData: ActionItemData?)

    /**
     * Even the success path allows a null response, so an implementation must not assume a body is
     * present before reading fields from it.
     */
    override fun onSuccess(response: ApiCallActionResponse?)

    override fun onSuffixButtonClicked(textData: TextData?)

    /**
     * The View is non-null and comes first; as with other handlers that pass views, storing it
     * after the call keeps its Context alive.
     */
    override fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?)

    /**
     * Both arguments are nullable, so a scroll-state change may arrive without the parent tab
     * snippet it belongs to.
     */
    override fun onTab8ScrollStateChanged(parentSnippet: BaseTabSnippet?, scrollData: RecyclerViewScrollData?)

    override fun onTabLayoutScrolled(dx: Int)

    /**
     * tabSnippet is non-null while the item and notifyPosition may be null. null and 0 are
     * different notifyPosition values, so code that uses it as an index must check for null rather
     * than fall back to the first position without meaning to.
     */
    override fun onTabSnippetItemClicked(
        tabSnippet: BaseTabSnippet,
        tabSnippetItem: BaseTabSnippetItem?,
        notifyPosition: Int?
    )

    /**
     * The parent tab snippet is non-null, so an unselect always names its container even when the
     * unselected tab item is missing.
     */
    override fun onTabSnippetItemUnSelected(tabSnippet: BaseTabSnippet, unselectedTab: BaseTabSnippetItem?)

    override fun onTagLayoutType1Clicked(tagData: TagLayoutItemDataType1?)

    override fun onTagLayoutType2Clicked(tagData: ZTagLayoutItemDataType2?)

    override fun onTagLayoutType3ActionClicked(tagData: TagLayoutItemDataType3?)

    override fun onTextButtonSnippetType5Clicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3ButtonClicked(actionItemData: ActionItemData?)

    override fun onTextButtonType3Clicked(actionItemData: ActionItemData?)

    /**
     * updatedText is nullable, so a text change can be reported as null as well as empty, and the
     * two need not mean the same to the implementation.
     */
    override fun onTextChanged(updatedText: String?)

    override fun onTextClicked(v: View, data: ZTextViewItemRendererData?)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onTextParentClicked(v: View, data: ZTextViewItemRendererData?)

    override fun onTextSnippetType10Clicked(snippetData: TextSnippetType10Data)

    override fun onTextSnippetType13Clicked(snippetData: TextSnippetType13Data?)

    override fun onTextSnippetType15BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType15Clicked(snippetData: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButton2Clicked(snippetData: TextSnippetType15Data?)

    override fun onTextSnippetType15RightButtonClicked(snippetData: TextSnippetType15Data?)

    override fun onTextSnippetType15TitleButtonClicked(actionItemData: ActionItemData?)

    /**
     * tooltipData is passed as a plain nullable String next to the action, so the implementation
     * receives tooltip content directly, without reading it from the action.
     */
    override fun onTextSnippetType15TooltipButtonClicked(actionItemData: ActionItemData?, tooltipData: String?)

    override fun onTextSnippetType16Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType17ItemClicked(itemData: TextSnippetType17Item?)

    override fun onTextSnippetType20Clicked(snippetData: TextSnippetType20Data?)

    override fun onTextSnippetType21Clicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType21RightIconClicked(actionItemData: ActionItemData?)

    override fun onTextSnippetType22Clicked(actionItemData: ActionItemData?)

    /**
     * The action is non-null here, unlike the other text-snippet handlers nearby.
     */
    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData)

    override fun onTextSnippetType3Click(snippetData: TextSnippetType3Data?)

    /**
     * The callback is nullable; when it is absent the implementation has no way to reply to the
     * caller.
     */
    override fun onTextSnippetType3RightIconClick(actionItemData: ActionItemData?, callback: ApiCallCallback?)

    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * rating is a non-null Int even though the snippet may be null.
     */
    override fun onTextSnippetType9RatingChanged(snippetData: ZTextSnippetType9Data?, rating: Int)

    /**
     * Shares its parameter list with onFormFieldType2TextboxEditTextFocusChange; both require a
     * non-null View and TextBoxSnippet, and they differ only in the name a caller uses.
     */
    override fun onTextboxEditTextFocusChange(
        view: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    )

    override fun onTicketSnippetType11BottomButtonClicked(snippetData: TicketSnippetType11Data?)

    override fun onTicketSnippetType11Clicked(snippetData: TicketSnippetType11Data?)

    override fun onTicketSnippetType12Clicked(snippetData: TicketSnippetType12Data?)

    override fun onTicketSnippetType12RightTagClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType3Click(snippetData: TicketSnippetType3Data?)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionItemData: ActionItemData?)

    override fun onTicketSnippetType5Clicked(actionItemData: ActionItemData?)

    /**
     * The View is non-null and sits between a nullable tag and nullable icon data, so a caller
     * must always supply the view even when the other two are missing.
     */
    override fun onTicketSnippetType5RightIconClicked(tag: String?, view: View, iconData: IconData?)

    override fun onTicketSnippetType6BottomButtonClicked(snippetData: TicketSnippetType6Data?)

    override fun onTicketSnippetType6Clicked(snippetData: TicketSnippetType6Data?)

    override fun onTicketSnippetType7Click(actionItemData: ActionItemData?)

    override fun onTicketSnippetType8Clicked(snippetData: TicketSnippetType8Data?)

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData)

    /**
     * snippetData and item are separate nullable arguments, so a checkbox click may carry the
     * timeline item without its parent data or the reverse.
     */
    override fun onTimelineType3CheckBoxClicked(snippetData: TimelineData?, item: TimelineDataType3?)

    override fun onTimelineType3Clicked(item: TimelineDataType3?)

    override fun onTimelineType3HeaderLongClicked(item: TimelineDataType3?)

    override fun onTimelineType3InstructionEdit(snippetData: TimelineData?, item: TimelineDataType3?)

    override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)

    override fun onTimelineType3RightIconClicked(snippetData: TimelineData?, item: TimelineDataType3?)

    override fun onTimerFinish(actionItemData: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(actionItemData: ActionItemData?)

    override fun onTimerSnippetType4ButtonClicked(actionItemData: ActionItemData?)

    override fun onTimerSnippetType4TimerCompleted(actionItemData: ActionItemData?)

    override fun onTimerSnippetType5TimerCompleted(actionItemData: ActionItemData?)

    override fun onTimerSnippetType8CountdownEnded(actionItemData: ActionItemData?)

    override fun onTimerType6Clicked(actionItemData: ActionItemData?)

    override fun onTimerType6TagClicked(actionItemData: ActionItemData?)

    override fun onTipsSnippetType1ApplyClicked(pillData: ZTipPillViewData?)

    /**
     * Arguments passed by name through this interface must use the parameter names exactly as
     * declared here. selectedStaet is a non-null Boolean, while updatedActionData may be null.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        selectedStaet: Boolean,
        updatedActionData: ActionItemData?
    )

    /**
     * key is a nullable String next to the pill, so a tip click may come with no key to
     * distinguish it.
     */
    override fun onTipsSnippetType1Click(pillData: ZTipPillViewData?, key: String?)

    override fun onTipsSnippetType1CustomTipClick(actionItemData: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)

    override fun onTipsSnippetType1ToggleKeyboard(isOpen: Boolean)

    override fun onTipsSnippetType2ApplyClicked(pillData: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(pillData: ZTipPillViewData?, associatedValue: String?)

    override fun onTipsSnippetType2ToggleKeyboard(isOpen: Boolean)

    /**
     * Same shape as the type-1 checkbox handler plus a nullable TipsSnippetDataType3, so the
     * implementation can reach the owning snippet when the caller passes it.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        selectedState: Boolean,
        updatedActionData: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    )

    override fun onTipsSnippetType3CustomCardAmountEntered(pillData: ZTipPillViewData?, actionItemData: ActionItemData?)

    /**
     * isEnteredAmount is a plain Boolean, so a custom-card tip click always states whether an
     * amount was typed, even when pillData is null.
     */
    override fun onTipsSnippetType3CustomCardTipClicked(pillData: ZTipPillViewData?, isEnteredAmount: Boolean)

    override fun onTipsSnippetType3SuffixIconClicked(actionItemData: ActionItemData?)

    override fun onTipsSnippetType3TipClicked(pillData: ZTipPillViewData?, isEnteredAmount: Boolean)

    /**
     * The View is non-null and sits in the middle of the parameter list, unlike the type-1 and
     * type-2 keyboard toggles, which take only isOpen.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        isOpen: Boolean,
        view: View,
        tipsDataType3: TipsSnippetDataType3?
    )

    /**
     * key is a non-null String here, unlike the nullable key parameters of most other handlers, so
     * a caller holding a String? must resolve it first; the View may be null.
     */
    override fun onToggleInteracted(buttonData: ToggleButtonData?, key: String, v: View?)

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?)

    /**
     * The left-button handler takes a non-null action while the right-button handler below takes a
     * non-null snippet, so the two sides of the vote receive different data.
     */
    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData)

    override fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData)

    /**
     * Tooltip types 1 and 3 take non-null data; types 2 and 4 accept null, so each member needs
     * its own check at the call site.
     */
    override fun onTooltipSnippetType1Clicked(snippetData: TooltipSnippetType1Data)

    override fun onTooltipSnippetType2Clicked(snippetData: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(snippetData: TooltipSnippetType3Data)

    override fun onTooltipSnippetType4Clicked(snippetData: TooltipSnippetType4Data?)

    override fun onTopRightButtonClicked(buttonData: ButtonData?)

    /**
     * The View is non-null, and text and icon data may be null, so the implementation always has
     * an anchor view to work with.
     */
    override fun onTopRightCircularIconClicked(text: String?, iconView: View, iconData: IconData?)

    override fun onTopRightIconClicked(key: String?, data: ActionItemData?)

    override fun onTopRightImageClicked(imageData: ImageData?)

    /**
     * tabData is non-null while emptyStateData may be null, so a tab selection always names its
     * category even when there is no empty-state content.
     */
    override fun onTransactionTabSelected(
        tabData: TransactionCategoryData,
        emptyStateData: TabsEmptyStateData?
    )

    /**
     * item is typed Any?, so as with onCollectionsInteracted the implementation must check the
     * runtime type before use.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType27ButtonClicked(snippetData: ImageTextSnippetDataType27?)

    override fun onType27ItemClicked(snippetData: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(actionItemData: ActionItemData?)

    override fun onType29ItemClicked(snippetData: ImageTextSnippetDataType29?)

    /**
     * The lower-case ischecked is the declared name, so named-argument calls must use it; it is a
     * plain Boolean after two nullable arguments.
     */
    override fun onType36ItemClicked(actionItemData: ActionItemData?, snippetData: ImageTextSnippetDataType36?, ischecked: Boolean)

    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?)

    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?)

    override fun onType39InfoClicked(snippetData: ImageTextSnippetDataType39?)

    override fun onType39ItemClicked(snippetData: ImageTextSnippetDataType39?)

    override fun onType39RightButtonClicked(data: ImageTextSnippetDataType39?, callback: ApiCallCallback?)

    /**
     * The WeakReference itself is non-null, but get() returns null once the View has been
     * collected, so the referent still needs a check each time it is read.
     */
    override fun onType39ViewImpression(
        textView: WeakReference<View>,
        data: ImageTextSnippetDataType39?
    )

    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40?)

    override fun onType47ItemButtonClicked(actionItemData: ActionItemData?)

    override fun onType6TimerComplete(actionItemData: ActionItemData?)

    override fun onType7SnippetStepperDecrease(snippetData: ZTextSnippetType7Data?)

    override fun onType7SnippetStepperIncrease(snippetData: ZTextSnippetType7Data?)

    override fun onV2ImageTextSnippet55Clicked(snippetData: ZV2ImageTextSnippetDataType55?)

    override fun onV2ImageTextSnippetDataType59Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(snippetData: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(snippetData: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType17ItemClicked(snippetData: V2ImageTextSnippetDataType17?)

    /**
     * shouldRefresh is a plain Boolean, so every caller must decide refresh behaviour explicitly;
     * the same flag appears on the type-23 click handler below and on several V3 handlers.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(snippetData: V2ImageTextSnippetDataType23?, shouldRefresh: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(snippetData: V2ImageTextSnippetDataType23?, shouldRefresh: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(snippetData: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(snippetData: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType30ButtonClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(snippetData: ZV2ImageTextSnippetDataType30?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(snippetData: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(snippetData: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType43Clicked(actionItemData: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(snippetData: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(snippetData: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, callback: ApiCallCallback?)

    override fun onV2ImageTextSnippetType63Clicked(snippetData: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(snippetData: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(actionItemData: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType67Clicked(actionItemData: ActionItemData?)

    /**
     * position is a plain Int with no range given, so it must be checked before indexing into the
     * snippet's pages.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, dataVps2: V2ImageTextSnippetType67Data?)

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
     * Carries no timer id, unlike the tick callback below, so an implementation running several
     * timers cannot tell from this call which one ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * tickTimerId is non-null, so per-timer state can be keyed on it directly; text is nullable
     * and must be checked before display.
     */
    override fun onV2ImageTextSnippetType79TimerTick(tickTimerId: String, millisUntilFinished: Long, text: String?)

    override fun onV2ImageTextSnippetType82ButtonClick(snippetData: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(snippetData: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?)

    override fun onV2Res10HeaderContainerClicked(actionItemData: ActionItemData?)

    /**
     * Same parameter list as onV2Res17TopRightCircularIconClicked further down; the View is
     * non-null in both.
     */
    override fun onV2Res10TopRightCircularIconClicked(tag: String?, iconView: View, iconData: IconData?)

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?)

    override fun onV2Res17TopRightCircularIconClicked(tag: String?, iconView: View, iconData: IconData?)

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?)

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV2TextSnippetType83Interaction(snippetData: V2TextSnippetDataType83?)

    override fun onV2TitleSubtitleSnippetType84Interacted(snippetData: V2TitleSubtitleSnippetDataType84?)

    override fun onV2Type13ItemClicked(snippetData: V2ImageTextSnippetDataType13?)

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, key: String?)

    override fun onV2Type28ItemClicked(snippetData: V2ImageTextSnippetDataType28?)

    override fun onV2Type29ItemClicked(snippetData: V2ImageTextSnippetDataType29?)

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?)

    /**
     * Receives only the playing flag, so the implementation cannot tell from the call which video
     * changed state.
     */
    override fun onV2Type68VideoStateChange(playing: Boolean)

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?)

    override fun onV2Type71SnippetClick(snippetData: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(snippetData: V2ImageTextSnippetDataType72?)

    override fun onV2Type72CheckBoxOrSnippetClicked(snippetData: V2ImageTextSnippetDataType72?)

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(snippetData: V3ImageTextSnippetDataType15?)

    override fun onV3ImageTextSnippetType16ButtonClick(snippetData: V3ImageTextSnippetDataType16?)

    /**
     * shouldRefresh is a plain Boolean passed with a nullable snippet, so a refresh can be
     * requested even when the snippet is missing.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, shouldRefresh: Boolean)

    override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType22Click(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType22StepperDecrease(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrease(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType22StepperIncrementFail(snippetData: V3ImageTextSnippetDataType22?)

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType24Click(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType24RightButtonClick(snippetData: V3ImageTextSnippetDataType24?)

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?)

    /**
     * Unlike the nullable type-21 form, this snippet is non-null, as it is for the type-30 left,
     * right and stepper handlers.
     */
    override fun onV3ImageTextSnippetType30Clicked(snippetData: V3ImageTextSnippetDataType30, shouldRefresh: Boolean)

    override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?)

    override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetData: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30RightButtonClicked(snippetData: V3ImageTextSnippetDataType30)

    override fun onV3ImageTextSnippetType30StepperClicked(snippetData: V3ImageTextSnippetDataType30, shouldRefresh: Boolean)

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32Click(data: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperDecrease(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrease(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType32StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType32?)

    override fun onV3ImageTextSnippetType34BottomButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    /**
     * All three parameters are nullable, so the item, its key and the view may each be absent.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(itemData: V3Type34BottomContainerItemData?, key: String?, view: View?)

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData: V3Type34BottomContainerItemData?, key: String?)

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34Clicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButton2Clicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType34RightIconClicked(snippetData: V3ImageTextSnippetType34Data?)

    /**
     * The switch item is non-null while key may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: SwitchItem, key: String?)

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(snippetData: V3ImageTextSnippetType34Data?)

    override fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType35Clicked(snippetData: V3ImageTextSnippetDataType35?)

    override fun onV3ImageTextSnippetType38Clicked(snippetData: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType38RightIconClicked(snippetData: V3ImageTextSnippetDataType38?)

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType41Click(snippetData: V3ImageTextSnippetDataType41?)

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippetData: ZV3ImageTextSnippetDataType45?)

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType49Clicked(snippetData: V3ImageTextSnippetDataType49?, shouldRefresh: Boolean)

    override fun onV3ImageTextSnippetType49Decremented(snippetData: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType49IncrementFailed(snippetData: V3ImageTextSnippetDataType49?)

    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, snippetData: V3ImageTextSnippetDataType54?)

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType67Click(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, snippetData: V3ImageTextSnippetType6Data?)

    override fun onV3ImageTextSnippetType74Clicked(snippetData: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType74Viewed(snippetData: V3ImageTextSnippetDataType74?)

    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType80Click(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80RightButtonClicked(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperDecrease(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrease(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType80StepperIncrementFail(snippetData: ZV3ImageTextSnippetDataType80?)

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextSnippetType82Clicked(snippetData: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType82RightTagClicked(snippetData: ZV3ImageTextSnippetDataType82?)

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?)

    override fun onV3ImageTextSnippetType8ItemClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26AddIconClick(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onV3ImageTextType26Click(snippetData: V3ImageTextSnippetDataType26?)

    override fun onV3Type47Clicked(actionItemData: ActionItemData?)

    override fun onV3Type50ButtonClicked(actionItemData: ActionItemData?)

    override fun onV3Type50Clicked(data: V3ImageTextSnippetDataType50?)

    override fun onV3Type51ButtonClicked(actionDataHolder: ActionItemData?)

    override fun onV3Type51Clicked(actionItemData: ActionItemData?)

    override fun onV3Type51StepperDecrementClicked(snippetData: ZV3ImageTextSnippetDataType51?)

    /**
     * shouldRefresh follows the nullable snippet, as in the other stepper and click handlers that
     * carry it.
     */
    override fun onV3Type51StepperIncrementClicked(snippetData: ZV3ImageTextSnippetDataType51?, shouldRefresh: Boolean)

    override fun onV3Type51StepperIncrementFailedClicked(snippetData: ZV3ImageTextSnippetDataType51?)

    override fun onV3Type60BottomButtonClicked(actionItemData: ActionItemData?, snippetData: ZV3ImageTextSnippetDataType60?)

    override fun onV3Type60Clicked(actionItemData: ActionItemData?)

    override fun onV3Type71ButtonClick(actionItemData: ActionItemData?)

    /**
     * Same shape as onCollectionsInteracted: collectionItem is Any? and needs a runtime type check
     * before use.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(collectionItem: Any?, favState: Int)

    override fun onV3VideoTextSnippetType45FavInteracted(favoriteItem: Any?, position: Int)

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(snippetData: ZV3VideoTextSnippetDataType45?)

    /**
     * The snippet is non-null here, unlike most V4 handlers around it.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(snippetData: V4ImageTextSnippetDataType17)

    override fun onV4ImageTextSnippetDataType20BottomTagClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetDataType20Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType11Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType14Clicked(snippetData: V4ImageTextSnippetType14Data?)

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15Click(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType15RightTagClick(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType16ButtonClick(data: ButtonData?)

    override fun onV4ImageTextSnippetType16Click(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperDecrease(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperIncrease(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType16StepperIncrementFail(snippetData: V4ImageTextSnippetDataType16?)

    override fun onV4ImageTextSnippetType18ButtonClicked(snippetData: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetType18Clicked(snippetData: V4ImageTextSnippetDataType18?)

    override fun onV4ImageTextSnippetType19ButtonClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType19LeftImageClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType23Clicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType23RightIconClicked(actionItemData: ActionItemData?)

    override fun onV4ImageTextSnippetType4Clicked(snippetData: V4ImageTextSnippetDataType4?)

    override fun onV4ImageTextSnippetType5Clicked(actionItemData: ActionItemData?, key: String?)

    override fun onV4ImageTextSnippetType7Clicked(snippetData: V4ImageTextSnippetDataType7?)

    override fun onV4ImageTextSnippetType9Clicked(snippetData: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperDecrement(snippetData: V4ImageTextSnippetType9Data?)

    override fun onV4ImageTextSnippetType9StepperIncrement(snippetData: V4ImageTextSnippetType9Data?)

    /**
     * This method and the next have identical parameter types but separate names, so the
     * implementation tells a position change from an update only by which member was called.
     */
    override fun onVideoCarouselPositionChange(videoID: String?, isCompleted: Boolean, percent: Long)

    override fun onVideoCarouselPositionUpdate(videoID: String?, isCompleted: Boolean, percent: Long)

    /**
     * Both the id and the URL are nullable, so a completed video may be reported with either or
     * both missing.
     */
    override fun onVideoCompleted(videoID: String?, videoURL: String?)

    /**
     * Returns a non-null Boolean for a non-null URL, while onVideoPlaybackEnded below takes the
     * same String and returns nothing, so only this member lets a caller branch on the result.
     */
    override fun onVideoEnded(videoUrl: String): Boolean

    override fun onVideoPlaybackEnded(videoUrl: String)

    override fun onVideoShowcaseButtonClicked(actionItemData: ActionItemData?, snippetData: ZVideoShowcaseSnippetData?)

    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, key: String?)

    override fun onVideoSnippetType4Impression(actionItemData: ActionItemData?, key: String?)

    /**
     * Receives only the mute flag, with no video identity, so the same limitation applies as for
     * the single-argument onMuteButtonClicked.
     */
    override fun onVideoSoundToggled(mute: Boolean)

    override fun onVideoThresholdReached(actionItemData: ActionItemData?)

    override fun onViewPagerSnippetType6BottomContainerButtonClicked(
        actionItemData: ActionItemData?,
        snippetData: ViewPagerSnippetType6Data?
    )

    override fun onZAccordionSnippetType10ContainerClicked(snippetData: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10ItemClicked(itemData: AccordionSnippetDataType10ExpandedContainerItemData?)

    override fun onZAccordionSnippetType10TitleClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType10Toggled(snippetData: AccordionSnippetDataType10?)

    override fun onZAccordionSnippetType10TooltipClicked(actionItemData: ActionItemData?)

    override fun onZAccordionSnippetType17ContainerClicked(snippetData: AccordionSnippetDataType17?)

    /**
     * java.util.Date is mutable, so storing the passed instance shares it with the caller, and a
     * later setTime on either side changes both; Date(date.time) makes an independent copy.
     * isNewValue and isAnchorDate are adjacent Booleans, so swapping them compiles, and named
     * arguments guard against that.
     */
    override fun onZCalendarSnippetDateChanged(
        date: Date,
        snippetData: CalendarSnippetDataType1?,
        isNewValue: Boolean,
        isAnchorDate: Boolean
    )

    override fun onZCheckBoxType3BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType3SnippetClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType4Clicked(snippetData: CheckBoxSnippetType4Data?)

    override fun onZCheckBoxType5CheckboxToggled(snippetData: CheckBoxSnippetType5Data?)

    override fun onZCheckBoxType5Clicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType5SuffixIconClicked(actionItemData: ActionItemData?)

    override fun onZCheckBoxType6Clicked(snippetData: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType6Toggled(snippetData: CheckBoxSnippetType6Data?)

    override fun onZCheckBoxType7CheckboxToggled(actionItemData: ActionItemData?)

    override fun onZCheckBoxType7Clicked(actionItemData: ActionItemData?)

    /**
     * selectedState is a plain Boolean here, unlike the nullable selectedState of the payment
     * checkbox handlers.
     */
    override fun onZCheckBoxType8CheckboxToggled(selectedState: Boolean, data: CheckboxSnippetType8Data?)

    override fun onZHorizontalSliderProgressValueChanged(snippetData: HorizontalSliderSnippetData?)

    override fun onZImageCollectionSnippetType1ContainerClicked(actionItemData: ActionItemData?)

    override fun onZInfoRailType14BottomContainerClicked(snippetData: InfoRailType14Data?)

    override fun onZInfoRailType14Clicked(snippetData: InfoRailType14Data?)

    override fun onZInfoRailType18Clicked(snippetData: ZInfoRailType18Data?)

    override fun onZInfoRailType18RightButtonClicked(snippetData: ZInfoRailType18Data?)

    override fun onZInputType3TimerEnd(data: ActionItemData?)

    /**
     * hasFocus is a nullable Boolean, unlike the plain hasFocus of onFocusChange and
     * onTextFieldFocusChange, so the type allows an unknown focus state.
     */
    override fun onZInputType5FocusChanged(hasFocus: Boolean?)

    /**
     * All three arguments are nullable, so a text change may arrive with the text, its action and
     * its snippet each missing.
     */
    override fun onZInputType5TextChanged(text: String?, data: ActionItemData?, snippetData: InputTextSnippetType5Data?)

    /**
     * actionItemData and id are non-null and selectedValue may be null.
     * onZViewPagerSnippetType2ButtonTapped further down has the same parameter list under a
     * different name.
     */
    override fun onZPlanWidgetSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, selectedValue: String?)

    override fun onZPlanWidgetSnippetType2ItemSelected(id: String, selectedValue: String?)

    /**
     * selectedPosition is a non-null Int with no range given, so it must be checked against the
     * radio group's options before it is used as an index.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, selectedPosition: Int)

    override fun onZSavingSnippetType2BottomButtonClicked(actionData: ActionItemData?)

    override fun onZSavingSnippetType2RightButtonClicked(actionData: ActionItemData?)

    override fun onZTagLayout5Clicked(tagData: TagLayoutDataType5?)

    override fun onZTagLayout6Clicked(tagData: TagLayoutDataType6?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZTextButtonSnippetType6TitleClicked(actionItemData: ActionItemData?)

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?)

    /**
     * position is a nullable Int, so a pill click may come without a position, and null must be
     * told apart from 0.
     */
    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)

    override fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?)

    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData)

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?)

    override fun onZTicketSnippetType1Clicked(snippetData: TicketSnippetType1Data?)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionItemData: ActionItemData?)

    override fun onZTicketSnippetType2BottomButtonClicked(snippetData: TicketSnippetType2Data?)

    override fun onZV2ImageTextSnippetType18Clicked(snippetData: V2ImageTextSnippetDataType18?)

    /**
     * The View comes second here and is nullable, while the type-20, type-40 and type-74 handlers
     * take a non-null View first, so argument order differs between these otherwise similar
     * members.
     */
    override fun onZV2ImageTextSnippetType19Clicked(snippetData: V2ImageTextSnippetDataType19?, v: View?)

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?, snippetData: V2ImageTextSnippetDataType19?)

    override fun onZV2ImageTextSnippetType20Clicked(v: View, snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(snippetData: V2ImageTextSnippetDataType20?)

    override fun onZV2ImageTextSnippetType22Clicked(snippetData: ZV2ImageTextSnippetDataType22?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(snippetData: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperIncrease(snippetData: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType40ButtonClicked(actionItemData: ActionItemData?, buttonData: ButtonData?)

    /**
     * view is non-null and first; keeping it after the call keeps its Context alive.
     */
    override fun onZV2ImageTextSnippetType40Clicked(view: View, snippetData: V2ImageTextSnippetDataType40?)

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData?)

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45?)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(snippetData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType47ResCardClick(snippetData: V2ImageTextSnippetDataType2?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(snippetData: V2ImageTextSnippetDataType47?)

    override fun onZV2ImageTextSnippetType74Clicked(v: View, snippetData: V2ImageTextSnippetDataType74?)

    override fun onZV2ImageTextType52Click(actionItemData: ActionItemData?)

    override fun onZV2ResCardType18Click(snippetData: ZV2ResCardDataType18?)

    override fun onZV2ResType12AdditionalInfoClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(actionItemData: ActionItemData?)

    /**
     * Both arguments are nullable, so an impression may be reported with no view to anchor a
     * tooltip to.
     */
    override fun onZV2ResType12Impression(view: View?, containerData: ZTooltipDataContainer?)

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemImpression(view: View?, containerData: ZTooltipDataContainer?)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?)

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?)

    /**
     * Same parameter types as onNudgeVisible, both non-null.
     */
    override fun onZV2ResType16NudgeVisible(targetView: View, data: NudgeInfoData)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(snippetData: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(snippetData: ZV3ImageTextSnippetDataType25?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)

    /**
     * This overload and the next both accept null, one with ActionItemData and one with
     * ZV3ImageTextSnippetDataType33, so a bare null compiles only if one type extends the other.
     */
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType37Click(snippetData: V3ImageTextSnippetDataType37)

    override fun onZV3ImageTextSnippetType42Clicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(snippetData: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId: String?)

    /**
     * key is a nullable String next to the snippet.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(snippetData: V3ImageTextSnippetDataType43?, key: String?)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, snippetData: V3ImageTextSnippetDataType43?, key: String?)

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, snippetData: V3ImageTextSnippetDataType43?)

    /**
     * Receives only the Boolean, so the implementation cannot tell from the call which snippet's
     * keyboard fired.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isForFooterContainerClick: Boolean)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(itemData: V3ImageTextSnippetDataType43?)

    /**
     * All three arguments are nullable; action is a free String, so the implementation must handle
     * unknown and null values before acting on it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        itemData: V3ImageTextSnippetDataType43?,
        action: String?,
        footerPayload: KeyboardFooterPayload?
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType45Clicked(snippetData: ZV3ImageTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType46Clicked(snippetData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(itemData: ZV3ImageTextSnippetDataType53?)

    override fun onZV3ImageTextSnippetType57ButtonClick(snippetData: ZV3ImageTextSnippetDataType57?)

    /**
     * Overloaded with the next member on a single nullable argument, so the same null-ambiguity
     * rule applies as for the type-33 click overloads.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57?)

    /**
     * Both parameters are typed Any?, so swapping them at a call site compiles silently, and each
     * needs a runtime type check before use.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(rightIconData: Any?, actionData: Any?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(snippetData: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType58Clicked(snippetData: V3ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(item: ZV3VideoTextSnippetDataType45?)

    /**
     * position is a nullable Int passed with the button data, so null and 0 must be kept distinct.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(data: ButtonData?, position: Int?)

    override fun onZV4ImageTextSnippetType1Click(actionItemData: ActionItemData?)

    /**
     * rating is a non-null Int placed before the nullable action, the reverse of the order in
     * onRatingSelected.
     */
    override fun onZV4ImageTextSnippetType1RatingChanged(rating: Int, actionItemData: ActionItemData?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6Clicked(snippetData: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6RightButtonClicked(rightButton: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType8Clicked(snippet: ZV4ImageTextSnippetDataType8?)

    override fun onZVideoSnippetType4AdapterImpression(snippetData: VideoSnippetDataType4?)

    override fun onZViewPagerSnippetType1ItemClicked(actionData: ActionItemData?)

    /**
     * Same parameter list as onZPlanWidgetSnippetType2ButtonTapped; the two differ only by name.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData, id: String, selectedValue: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String, selectedValue: String?)

    /**
     * tags is a nullable list of non-null Strings. The List<String?> accepted by
     * trackCrystalVideoSnippetType1 cannot be passed here without filterNotNull(), and null tags
     * are different from an empty list.
     */
    override fun pushTrackingEvent(event: String, tags: List<String>?)

    /**
     * Takes the same nullable offer type as the other offer handlers, so a collapse may be
     * reported with no offer.
     */
    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)

    /**
     * isEnabled, newStateSelectedAfterDismiss and isErrorInvolved are Booleans, the last two
     * adjacent, so swapping them compiles without complaint; named arguments keep them apart.
     */
    override fun saveButtonState(isEnabled: Boolean, pillData: ZTipPillViewData?, newStateSelectedAfterDismiss: Boolean, isErrorInvolved: Boolean)

    /**
     * animationId is nullable here and in shouldAnimateCheckboxAnimation below. If those two are
     * to agree, both must treat a null id the same way.
     */
    override fun setCheckboxAnimationComplete(animationId: String?)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    override fun setImageZoomable(view: View)

    /**
     * Paired by name with hasShownCheckBoxBottomContainerSizeChangeAnimation above; the two stay
     * consistent only if the implementation stores what this receives and returns it there.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean)

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean)

    /**
     * Returns a non-null Boolean even when the snippet is null, so the implementation must decide
     * a definite answer for a missing snippet.
     */
    override fun shouldAnimateCampaignTab(snippetData: TabSnippetItemDataType8?): Boolean

    override fun shouldAnimateCheckboxAnimation(animationId: String?): Boolean

    /**
     * showToolTip and showTooltip differ only in the case of one letter, so they are distinct
     * members. Neither overloads the other, and a caller must use the exact name.
     */
    override fun showToolTip(type: String?, tipView: View?, containerData: ZTooltipDataContainer, tooltipInteraction: ZTooltipView.TooltipInteraction?)

    override fun showToolTipOnOrderHistorySnippetType2(type: String?, tipView: View?, containerData: ZTooltipDataContainer)

    /**
     * The two showTooltip overloads differ in arity and types: this one takes a non-null View and
     * container, the other a TooltipActionData, an Int position and a nullable View.
     */
    override fun showTooltip(view: View, containerData: ZTooltipDataContainer)

    override fun showTooltip(tooltipActionData: TooltipActionData, position: Int, view: View?)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    /**
     * titleData is non-null, so callers holding a TitleRvData? must check it first.
     */
    override fun titleButtonClicked(titleData: TitleRvData)

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    override fun trackAudioDeleted(data: TrackingData?)

    /**
     * stateChangeLatency is a nullable Double, so a save can be tracked without a latency; null is
     * different from 0.0.
     */
    override fun trackAudioSaved(data: TrackingData?, stateChangeLatency: Double?)

    /**
     * tags allows null elements as well as a null list, so an implementation that joins them must
     * decide how null entries are written.
     */
    override fun trackCrystalVideoSnippetType1(eventName: String, tags: List<String?>?)

    override fun trackError(playbackInfo: BaseVideoData)

    /**
     * videoId and percent are adjacent Longs and isFullScreen and isMute are adjacent Booleans, so
     * either pair can be swapped at a call site without a compile error; named arguments prevent
     * that.
     */
    override fun trackPause(
        playbackInfo: BaseVideoData,
        videoId: Long,
        percent: Long,
        isFullScreen: Boolean,
        isMute: Boolean
    )

    /**
     * percent and motive are adjacent Longs, and the Boolean pair keeps the isFullScreen then
     * isMute order of trackPause.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        percent: Long,
        motive: Long,
        isFullScreen: Boolean,
        isMute: Boolean
    )

    /**
     * Here isMute comes before percent, the opposite of the percent-first order in trackPause and
     * trackPlay, so code adapted from those calls must reorder its arguments.
     */
    override fun trackSoundToggle(
        playbackInfo: BaseVideoData,
        isMute: Boolean,
        percent: Long
    )

    /**
     * duration is a Long and state a non-null String, so a lag event always carries a state label.
     */
    override fun trackVideoLag(playbackInfo: BaseVideoData, duration: Long, state: String)

    /**
     * items may be null, and contentLength is a non-null Long passed even when items is null.
     */
    override fun trackVideoShowcaseClicked(items: List<TrackingData>?, contentLength: Long)

    /**
     * clickItemUrl is a nullable String next to the action, so the implementation must handle a
     * missing URL before opening anything.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(actionItemData: ActionItemData?, clickItemUrl: String?)

    override fun updateButtonState(buttonEnabled: Boolean)

    /**
     * count is a nullable Int, so null and 0 are different inputs, and arithmetic on it needs a
     * null check first.
     */
    override fun updateCampaignTabLottieCount(count: Int?)

    /**
     * imageClicked is a nullable Boolean, so it has three states, and galleryId may also be null.
     */
    override fun updateCarousalGalleryCurrentItemId(galleryId: String?, imageClicked: Boolean?)

    /**
     * position comes before id, and both are non-null.
     */
    override fun updateCurrentSwitcherPosition(position: Int, id: String)

    override fun updateLeftButtonEnabledState(leftButtonEnabled: Boolean)

    override fun v2ImageTextSnippetType44SnippetClick(snippetData: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(snippetData: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(snippetData: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?)

    override fun v2ImageTextSnippetType58Click(snippetData: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(itemData: V2ImageTextSnippetDataType62?)

    /**
     * The snippet is non-null here, unlike most V2 handlers in this interface.
     */
    override fun v2ImageTextSnippetType68Clicked(snippetData: V2ImageTextSnippetType68Data)

    /**
     * Takes no URL, unlike onVideoEnded and onVideoPlaybackEnded above, so its Boolean answer can
     * depend only on state the implementation already holds.
     */
    override fun videoPlaybackEnded(): Boolean
}
