package com.daldelia.quickdelivery.ui.screens.print.viewmodels

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.base.productcard.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.ToggleData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeHeaderV4.HeaderType4Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeOOSRecommendations.models.OOSTabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingSource
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference
import kotlin.jvm.functions.Function1

/*
 * Forwards the snippet interaction callbacks, one call per callback,
 * to the wrapped provider.
 */
class CalvizoPrintPreviewPageViewModel(
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
)  : UploadFilesVM() , BaseCalvizoSnippetInteractionProvider{

	/**
	 * The callback is handed over as is, and this class never invokes it. Whether and when it
	 * receives a Boolean is up to the wrapped provider, so code here must not call it a second
	 * time.
	 */
	override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: Function1<in Boolean, Unit>) { 
    	snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

	override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

	/**
	 * The list and each of its elements may be null. Both are passed on as received, with no
	 * filtering.
	 */
	override fun onStepperAtcClick(trackingSource: TrackingSource?, list: List<ActionItemData?>?) { 
    	snippetInteractionProvider.onStepperAtcClick(trackingSource, list)
    }

	/**
	 * The failure is forwarded separately from the success call. No state in this class changes on
	 * either.
	 */
	override fun onStepperAtcClickFailure(trackingSource: TrackingSource?, list: List<ActionItemData?>?) { 
    	snippetInteractionProvider.onStepperAtcClickFailure(trackingSource, list)
    }

	override fun onStepperCustomButtonClick(trackingSource: TrackingSource?, list: List<ActionItemData?>?) { 
    	snippetInteractionProvider.onStepperCustomButtonClick(trackingSource, list)
    }

	override fun onStepperRfcClick(trackingSource: TrackingSource?, list: List<ActionItemData?>?) { 
    	snippetInteractionProvider.onStepperRfcClick(trackingSource, list)
    }

	override fun onSubTitleSuffixClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) { 
    	snippetInteractionProvider.onSubTitleSuffixClicked(keywords)
    }

	override fun onSubtitleClicked(data: VerticalTextImageSnippetData?) { 
    	snippetInteractionProvider.onSubtitleClicked(data)
    }

	override fun onSubtitleSuffixClicked(data: HeaderType4Data?) { 
    	snippetInteractionProvider.onSubtitleSuffixClicked(data)
    }

	override fun onSuffixButtonClicked(data: TextData?) { 
    	snippetInteractionProvider.onSuffixButtonClicked(data)
    }

	/**
	 * The view is non-null and goes straight to the provider. This class keeps no reference to it.
	 */
	override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) { 
    	snippetInteractionProvider.onSwitchClicked(view, data)
    }

	/**
	 * The position is forwarded without validation, including negative values.
	 */
	override fun onTabLayoutScrolled(position: Int) { 
    	snippetInteractionProvider.onTabLayoutScrolled(position)
    }

	/**
	 * The data is declared non-null, so Kotlin rejects a null from a Java caller before the call
	 * is forwarded. The two indices are passed on as received, with no range check.
	 */
	override fun onTabSelected(index: Int, subIndex: Int, data: OOSTabSnippetData) { 
    	snippetInteractionProvider.onTabSelected(index, subIndex, data)
    }

	/**
	 * The nullable value and the interaction type string are passed through unchanged. Their
	 * meaning and their allowed values are settled only by the provider.
	 */
	override fun onTabSelectedUpdated(index: Int, value: Int?, data: TabSnippetType3Data, interactionType: String) { 
    	snippetInteractionProvider.onTabSelectedUpdated(index, value, data, interactionType)
    }

	/**
	 * The selected item may be null while the tab snippet is not. Both are forwarded as received.
	 */
	override fun onTabSnippetItemClicked(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?, value: Int?) { 
    	snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, item, value)
    }

	/**
	 * Unselection is a separate call from selection. Both reach the provider without any merging.
	 */
	override fun onTabSnippetItemUnSelected(baseTabSnippetData: BaseTabSnippet, item: BaseTabSnippetItem?) { 
    	snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, item)
    }

	override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) { 
    	snippetInteractionProvider.onTagLayoutType1Clicked(type)
    }

	override fun onTagLayoutType2Clicked(type: ZTagLayoutItemDataType2?) { 
    	snippetInteractionProvider.onTagLayoutType2Clicked(type)
    }

	override fun onTagLayoutType3ActionClicked(type: TagLayoutItemDataType3?) { 
    	snippetInteractionProvider.onTagLayoutType3ActionClicked(type)
    }

	override fun onTextButtonType3ButtonClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

	override fun onTextButtonType3Clicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

	override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) { 
    	snippetInteractionProvider.onTextClicked(view, data)
    }

	override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) { 
    	snippetInteractionProvider.onTextParentClicked(view, data)
    }

	override fun onTextRightIcons2SnippetItemClicked(data: TextRightIconsSnippetData?) { 
    	snippetInteractionProvider.onTextRightIcons2SnippetItemClicked(data)
    }

	override fun onTextRightIconsSnippetItemClicked(data: TextRightIconsSnippetData?) { 
    	snippetInteractionProvider.onTextRightIconsSnippetItemClicked(data)
    }

	/**
	 * This parameter is non-null while most in this class are nullable. Keep the declared
	 * nullability identical to the interface's, or the override no longer matches.
	 */
	override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) { 
    	snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

	override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) { 
    	snippetInteractionProvider.onTextSnippetType13Clicked(data)
    }

	override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) { 
    	snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

	override fun onTextSnippetType3Click(data: TextSnippetType3Data?) { 
    	snippetInteractionProvider.onTextSnippetType3Click(data)
    }

	/**
	 * The callback goes to the provider untouched, and a null callback is forwarded as null. Any
	 * reply to the API call comes only from the provider.
	 */
	override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) { 
    	snippetInteractionProvider.onTextSnippetType3RightIconClick(data, callback)
    }

	override fun onTextSnippetType5Clicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

	/**
	 * The rating is forwarded as received, with no bounds check.
	 */
	override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) { 
    	snippetInteractionProvider.onTextSnippetType9RatingChanged(data, rating)
    }

	override fun onTextSnippetTypeButtonAndIconClicked(icon: TextSnippetDataTypeButtonAndIcon?) { 
    	snippetInteractionProvider.onTextSnippetTypeButtonAndIconClicked(icon)
    }

	/**
	 * The action list is non-null but may be empty. An empty list is forwarded like any other.
	 */
	override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) { 
    	snippetInteractionProvider.onTextStepperSnippetDecrement(data, actions)
    }

	override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, actions: List<ActionItemData>) { 
    	snippetInteractionProvider.onTextStepperSnippetIncrement(data, actions)
    }

	/**
	 * A failed increment is reported to the provider on its own path rather than folded into the
	 * increment call, so the two stay distinguishable.
	 */
	override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, actions: List<ActionItemData>) { 
    	snippetInteractionProvider.onTextStepperSnippetIncrementFail(data, actions)
    }

	override fun onTicketClick(data: TicketCardData?) { 
    	snippetInteractionProvider.onTicketClick(data)
    }

	override fun onTimelineContainerButtonClicked(data: ButtonData?) { 
    	snippetInteractionProvider.onTimelineContainerButtonClicked(data)
    }

	override fun onTimelineFooterRightIconClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onTimelineFooterRightIconClicked(data)
    }

	/**
	 * All four arguments keep their order. Reordering the Boolean or String here would compile
	 * only when the types line up, so keep the order matched to the interface.
	 */
	override fun onTimelineType1RightIconClicked(data: ActionItemData?, type: TimelineDataType1?, flag: Boolean, text: String?) { 
    	snippetInteractionProvider.onTimelineType1RightIconClicked(data, type, flag, text)
    }

	override fun onTimerFinish(data: ActionItemData?) { 
    	snippetInteractionProvider.onTimerFinish(data)
    }

	/**
	 * The flag is nullable, so null, true and false are three distinct inputs, and all of them are
	 * forwarded.
	 */
	override fun onTipRiderButtonClicked(flag: Boolean?) { 
    	snippetInteractionProvider.onTipRiderButtonClicked(flag)
    }

	override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) { 
    	snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

	/**
	 * The checked state is passed before the data, in the interface's order.
	 */
	override fun onTipsSnippetType1CheckBoxClick(flag: Boolean, data: ActionItemData?) { 
    	snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(flag, data)
    }

	override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?) { 
    	snippetInteractionProvider.onTipsSnippetType1Click(data, text)
    }

	override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) { 
    	snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

	override fun onTipsSnippetType1ResetClick(data: ButtonData?) { 
    	snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

	override fun onTipsSnippetType1ToggleKeyboard(flag: Boolean) { 
    	snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(flag)
    }

	/**
	 * The toggle data and the snippet data are both nullable and are forwarded unchanged.
	 */
	override fun onToggleButtonClicked(data: ToggleData?, type: CrystalSnippetDataType6?) { 
    	snippetInteractionProvider.onToggleButtonClicked(data, type)
    }

	/**
	 * The source id is non-null, while the view may be null. Both are forwarded unchanged.
	 */
	override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) { 
    	snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

	override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) { 
    	snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

	/**
	 * This callback takes snippet data, while the left-button callback takes an action item. Keep
	 * each matched to its own interface method.
	 */
	override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) { 
    	snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

	/**
	 * The tooltip config may be null and is passed through as received.
	 */
	override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) { 
    	snippetInteractionProvider.onTooltipDismiss(data)
    }

	override fun onTooltipItemClick(items: TooltipItems?) { 
    	snippetInteractionProvider.onTooltipItemClick(items)
    }

	override fun onTooltipRightButtonClick(data: ToolTipGameData) { 
    	snippetInteractionProvider.onTooltipRightButtonClick(data)
    }

	override fun onTopImageClick(data: VerticalTextImageSnippetData?) { 
    	snippetInteractionProvider.onTopImageClick(data)
    }

	/**
	 * The shared view provider is passed along, so any shared-element transition is driven by the
	 * wrapped provider, not by this class.
	 */
	override fun onTopMediaClicked(data: CrystalVerticalTextImageSnippetData?, sharedViewProvider: SharedViewProvider?) { 
    	snippetInteractionProvider.onTopMediaClicked(data, sharedViewProvider)
    }

	override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) { 
    	snippetInteractionProvider.onTopRightIconClicked(data)
    }

	override fun onTrailingBlockClicked(data: ActionItemData) { 
    	snippetInteractionProvider.onTrailingBlockClicked(data)
    }

	/**
	 * A null list and an empty list are both passed on, and the provider can tell them apart.
	 */
	override fun onTransitionProgressChange(list: List<ActionItemData>?) { 
    	snippetInteractionProvider.onTransitionProgressChange(list)
    }

	/**
	 * The item is typed Any and forwarded without a cast. Any type check belongs to the provider.
	 */
	override fun onType14ItemClicked(item: Any?) { 
    	snippetInteractionProvider.onType14ItemClicked(item)
    }

	override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) { 
    	snippetInteractionProvider.onType28ItemClicked(type)
    }

	override fun onType29ButtonClicked(data: ActionItemData?) { 
    	snippetInteractionProvider.onType29ButtonClicked(data)
    }

	override fun onType29ItemClicked(type: ImageTextSnippetDataType29?) { 
    	snippetInteractionProvider.onType29ItemClicked(type)
    }

	override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, flag: Boolean) { 
    	snippetInteractionProvider.onType36ItemClicked(data, type, flag)
    }

	override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemDecremented(type)
    }

	/**
	 * The failed-increment path is kept separate from the increment path, matching the type 38 and
	 * stepper callbacks.
	 */
	override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemIncrementFailed(type)
    }

	override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) { 
    	snippetInteractionProvider.onType36ItemIncremented(type)
    }

	override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemClicked(type)
    }

	override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemDecremented(type)
    }

	override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) { 
    	snippetInteractionProvider.onType38ItemIncrementFailed(type)
    }

	override fun onType39InfoClicked(type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39InfoClicked(type)
    }

	override fun onType39ItemClicked(type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39ItemClicked(type)
    }

	/**
	 * Like the type 3 right icon, the callback is forwarded without being wrapped. This view model
	 * is never told whether the call succeeded.
	 */
	override fun onType39RightButtonClicked(type: ImageTextSnippetDataType39?, callback: ApiCallCallback?) { 
    	snippetInteractionProvider.onType39RightButtonClicked(type, callback)
    }

	/**
	 * The weak reference is passed on without being dereferenced. This class never holds the view,
	 * and a cleared reference reaches the provider unchanged.
	 */
	override fun onType39ViewImpression(viewRef: WeakReference<View?>, type: ImageTextSnippetDataType39?) { 
    	snippetInteractionProvider.onType39ViewImpression(viewRef, type)
    }

	override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) { 
    	snippetInteractionProvider.onType40ItemClicked(type)
    }

	/**
	 * Decrease and increase stay on separate callbacks. No count is tracked here.
	 */
	override fun onType7SnippetStepperDecrease(data: ZTextSnippetType7Data?) { 
    	snippetInteractionProvider.onType7SnippetStepperDecrease(data)
    }

	override fun onType7SnippetStepperIncrease(data: ZTextSnippetType7Data?) { 
    	snippetInteractionProvider.onType7SnippetStepperIncrease(data)
    }

	override fun onTypeBaseProductCardCarouselPageSelected(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardCarouselPageSelected(data)
    }

	override fun onTypeBaseProductCardCustomButtonClicked(item: BaseProductCardData) { 
    	snippetInteractionProvider.onTypeBaseProductCardCustomButtonClicked(item)
    }

	/**
	 * Adding a disabled product is reported on its own callback. This class does not block it.
	 */
	override fun onTypeBaseProductCardDisabledProductAdded(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardDisabledProductAdded(data)
    }

	override fun onTypeBaseProductCardItemClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardItemClicked(data)
    }

	override fun onTypeBaseProductCardMyListClick(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardMyListClick(data)
    }

	override fun onTypeBaseProductCardNotifyMeClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardNotifyMeClicked(data)
    }

	/**
	 * The data and the action list are both nullable and are forwarded as received. No cart state
	 * is kept here.
	 */
	override fun onTypeBaseProductCardProductAdded(data: BaseProductCardData?, list: List<ActionItemData>?) { 
    	snippetInteractionProvider.onTypeBaseProductCardProductAdded(data, list)
    }

	/**
	 * Removal mirrors addition: the same argument shapes, forwarded unchanged.
	 */
	override fun onTypeBaseProductCardProductRemoved(data: BaseProductCardData?, list: List<ActionItemData>?) { 
    	snippetInteractionProvider.onTypeBaseProductCardProductRemoved(data, list)
    }

	override fun onTypeBaseProductCardPromoOfferTextClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardPromoOfferTextClicked(data)
    }

	override fun onTypeBaseProductCardTopRightIconClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardTopRightIconClicked(data)
    }

	override fun onTypeBaseProductCardTopRightSelectableIconClicked(data: BaseProductCardData?) { 
    	snippetInteractionProvider.onTypeBaseProductCardTopRightSelectableIconClicked(data)
    }

}
