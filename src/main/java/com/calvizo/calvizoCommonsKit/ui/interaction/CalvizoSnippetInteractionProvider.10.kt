package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ShowTooltipActionData
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.ClientCustomAttributes
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.models.TooltipItems
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.SharedViewProvider
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.promoTicketSnippet.TicketCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.tabItemSnippetType1.TabItemSnippetType1Data
import com.calvizo.calvizoCommonsKit.ui.snippets.tabSnippetType3.TabSnippetType3Data
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTextRightIcons.TextRightIconsSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTooltip.models.ToolTipGameData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeVerticalTextImageSnippet.VerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TextSnippetDataTypeButtonAndIcon
import com.calvizo.calvizoCommonsKit.utils.getMediaClickAction
import com.calvizo.calvizoCommonsKit.utils.getMediaSecondaryClickActions
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

open class CalvizoSnippetInteractionProvider
    : BaseCalvizoSnippetInteractionProvider {

    override fun onTextRightIcons2SnippetItemClicked(text : TextRightIconsSnippetData?) {
        // Favourite-state analytics carry the client's FAVOURITES custom attributes. When the
        // callback returns null, an empty HashMap stands in for the state entry.
        val map = CommonsKitConfig.calvizoCommonsKitCallback.getCustomAttributes(listOf(ClientCustomAttributes.FAVOURITES))
        // The state string is computed with true for the event, before the click action below is
        // dispatched.
        val favouriteStageString = text?.rightSelectableIconData?.getFavouriteStateForEvent(true)
        val tempMap = map ?: HashMap()
        tempMap.put ("favourite_icon_state", favouriteStageString)
        AnalyticsHelper.trackWidgetClick (text, "PRODUCT_FAVORITE_ICON", map)

        text?.rightSelectableIconData?.let {
            // The icon whose action runs is chosen from the current selection. A selected icon
            // runs selectedIcon's action, while null or false runs unselectedIcon's action.
            val data = if (it.isSelected == true) it.selectedIcon else it.unselectedIcon
            handleClickActionEvent(data?.clickAction)
        }
    }

    override fun onTextRightIconsSnippetItemClicked (text : TextRightIconsSnippetData?) {
        val actionData = text?.rightIconData?.clickAction
        AnalyticsHelper.trackWidgetEvent (text, "SHARE")
        handleClickActionEvent (actionData)
    }

    override fun onTextSnippetType5Clicked(data : ActionItemData?) {}

    override fun onTextSnippetType9RatingChanged(data: ZTextSnippetType9Data?, rating: Int) {
        // The rating API call runs inside execute, and nothing is sent when ratingChangeApi is
        // null. The rating value itself is not forwarded here.
        execute {
            data?.ratingChangeApi?.let { CalvizoKitManager.calvizoCallback.makeAPICall(data.ratingChangeApi, it) }
        }
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {

    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        handleClickActionEvent(data.actionItemData)
    }

    override fun onTextSnippetTypeButtonAndIconClicked(data: TextSnippetDataTypeButtonAndIcon?) {}

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, callback: ApiCallCallback?) {
        handleClickActionEvent(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTextStepperSnippetIncrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {
        // Increment, failed increment and decrement all attach CART custom attributes, and differ
        // only in the event name.
        val map = CommonsKitConfig.calvizoCommonsKitCallback.getCustomAttributes(listOf(ClientCustomAttributes.CART))
        AnalyticsHelper.trackWidgetClick (data, "ADD_TO_CART", map)
        // Click actions are dispatched only while an activity is attached. The analytics event
        // above is tracked either way.
        activity?.let {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTextStepperSnippetIncrementFail(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {

        val map = CommonsKitConfig.calvizoCommonsKitCallback.getCustomAttributes(listOf(ClientCustomAttributes.CART))
        // A failed increment is still tracked, under a separate event name, and its click actions
        // still run.
        AnalyticsHelper.trackWidgetClick (data, "DISABLED_ADD_TO_CART", map)

        activity?.let {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTextStepperSnippetDecrement(data: TextStepperSnippetData?, clickActions: List<ActionItemData?>) {

        val map = CommonsKitConfig.calvizoCommonsKitCallback.getCustomAttributes(listOf(ClientCustomAttributes.CART))
        AnalyticsHelper.trackWidgetClick (data, "REMOVE_FROM_CART", map)

        activity?.let {
            handleClickActionEvents(clickActions)
        }
    }

    override fun onTicketClick(data: TicketCardData?) {
        data?.clickAction?.let { handleClickActionEvent(it) }
    }

    override fun onTabSelectedUpdated(
        index: Int,
        zTabItemIndex: Int?,
        baseTabSnippetData: TabSnippetType3Data,
        type: String
    ) {
        (baseTabSnippetData.itemList?.getOrNull(index) as? TabItemSnippetType1Data)?.let {
            handleClickActionEvents(it.updatedClickActions)
        }
    }

    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        position: Int?
    ) {

    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?
    ) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(actionItemData: ActionItemData) {
        handleClickActionEvent(actionItemData)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        handleClickActionEvent(data.rightButton?.clickAction)
    }

    override fun onToggleButtonClicked(index: Int?, zTabItemIndex: Int?, type: String?, printSetting: PrintSetting?, interactionType: String, borderConfig: Border?, printMeta: PrintMeta?) {
    }

    override fun onTipRiderButtonClicked(clicked: Boolean?) {
    }


    override fun onTrailingBlockClicked(data: ActionItemData) {
        handleClickActionEvent(data)
    }

    override fun onTextClicked(view: View, data: ZTextViewItemRendererData?) {
    }

    override fun onTextParentClicked(view: View, data: ZTextViewItemRendererData?) {
        handleClickActionEvent(data?.clickActionData)
    }

    override fun onType14ItemClicked(data: Any?) {
        // data arrives untyped, so anything other than ImageTextSnippetDataType14 results in a
        // null action being passed on.
        handleClickActionEvent((data as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
    }

    override fun onType29ButtonClicked(clickAction: ActionItemData?) {
    }

    override fun onType36ItemClicked(
        clickAction: ActionItemData?,
        data: ImageTextSnippetDataType36?,
        isAdd: Boolean
    ) {
        // The action runs only when its actionData is an ActionData. A null clickAction or other
        // payload types are ignored, and isAdd does not affect the outcome.
        if (clickAction?.actionData is ActionData) {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        // The increment action comes from the bottom container's stepper. It follows the same
        // ActionData check as the item click.
        val clickAction = data?.bottomContainer?.stepperData?.clickAction
        if (clickAction?.actionData is ActionData) {
            handleClickActionEvent(clickAction)
        }
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
    }

    override fun onType39InfoClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onType39ItemClicked(data: ImageTextSnippetDataType39?) {
    }

    override fun onTopMediaClicked(
        data: CrystalVerticalTextImageSnippetData?,
        sharedViewProvider: SharedViewProvider?
    ) {
        // Each step of the top-media click is null-guarded, so a null data or topMedia only skips
        // that step and the later steps still run.
        val mediaClickAction = data?.topMedia?.let { topMedia -> getMediaClickAction(topMedia) }
        mediaClickAction?.let {
            if (data != null) {
                // The shared-element transition is attached to the primary click action before it
                // is dispatched below, so it runs with that transition in place. It needs non-null
                // data as the postback parameter provider.
                InteractiveActionUtils.applySharedElementTransition(mediaClickAction, data, activity, sharedViewProvider)
            }
        }
        // The primary action goes first and the secondary actions follow, so any handler that
        // depends on the primary navigation sees it already started.
        handleClickActionEvent(mediaClickAction)
        val mediaSecondaryClickActions = data?.topMedia?.let { topMedia -> getMediaSecondaryClickActions(topMedia) }
        // Secondary actions are routed through applyTransitions only when both data and the action
        // list exist. Otherwise null is passed on, and the dispatch below receives nothing to run.
        val transitionedClickActions = if (data != null && mediaSecondaryClickActions != null) {
            InteractiveActionUtils.applyTransitions(actions = mediaSecondaryClickActions, postbackParameterProvider = data, sharedViewProvider = sharedViewProvider, activity = activity)
        } else {
            null
        }
        handleClickActionEvents(transitionedClickActions)
        // The analytics event fires after all click actions are dispatched, even when every action
        // was null.
        AnalyticsHelper.trackWidgetEvent (data, "TOP_MEDIA")
    }

    override fun onTopImageClick(data: VerticalTextImageSnippetData?) {
        val actionData = data?.topImage?.clickAction
        handleClickActionEvent(actionData)
        AnalyticsHelper.trackWidgetEvent (data, "BANNER")
    }

    override fun onTopRightIconClicked(data: VerticalTextImageSnippetData?) {
        val clickAction = data?.topRightIconData?.clickAction
        handleClickActionEvent(clickAction)
        // The primary icon action runs before the icon's secondary actions, and tracking comes
        // last.
        handleSecondaryClickActions(data?.topRightIconData)
        AnalyticsHelper.trackWidgetEvent (data, "TOP_RIGHT_ICON")
    }

    override fun onTagLayoutType3ActionClicked(type3: TagLayoutItemDataType3?) {
        handleClickActionEvent(type3?.rightButton?.clickAction)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onTimelineContainerButtonClicked(data: ButtonData?) {
    }

    override fun onTimerFinish(actionData: ActionItemData?) {
    }

    override fun onTimelineFooterRightIconClicked(actionData: ActionItemData?) {
        handleClickActionEvent(actionData)
    }

    override fun onTimelineType1RightIconClicked(
        actionData: ActionItemData?,
        snippetData: TimelineDataType1?,
        isSelected: Boolean,
        selectedValue: String?
    ) {
    }

    // Every action reported by a transition progress change is dispatched, in list order.
    override fun onTransitionProgressChange(actions: List<ActionItemData?>?) {
        handleClickActionEvents(actions)
    }

    override fun onToggleInteracted(data: ToggleButtonData?, type: String, view: View?) {
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onTooltipDismiss(data: ShowTooltipActionData.TooltipConfigData?) {
        // Dismissing a tooltip runs its configured dismissActions. With no config there is nothing
        // to run.
        handleClickActionEvents(data?.dismissActions)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        execute {
            // The tag-click API call is made only inside execute, and only when onTagClickApi is
            // present.
            data?.onTagClickApi?.let {
                CalvizoKitManager.calvizoCallback.makeAPICall(data.onTagClickApi, data.onTagClickApi)
            }
        }
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean) {
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        // The reset action is performed with the activity supplied by execute, not through
        // handleClickActionEvent.
        execute { fragmentActivity ->
            data?.clickAction?.let {
                InteractiveActionUtils.performAction(action = data.clickAction, activity = fragmentActivity)
            }
        }
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, snippetTitle: String?) {
        execute { fragmentActivity ->
            data?.let {
                data.clickAction?.let {
                    // Postback params are appended to the click action before it is performed, so
                    // the performed action carries the snippet name for this pill view.
                    InteractiveActionUtils.appendPostBackParams(data.clickAction,mapOf(Constants.SNIPPET_NAME to Constants.SNIPPET_NAME_ZTIP_PILL_VIEW) )
                    InteractiveActionUtils.performAction(
                        action = data.clickAction,
                        activity = fragmentActivity
                    )
                }
            }
        }
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        // A checkbox click performs the given action whatever the value of isChecked.
        execute { fragmentActivity ->
            data?.let {
                InteractiveActionUtils.performAction(
                    action = data,
                    activity = fragmentActivity
                )
            }
        }
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        execute { fragmentActivity ->
            data?.let {
                InteractiveActionUtils.performAction(
                    action = data,
                    activity = fragmentActivity
                )
            }
        }
    }

    override fun onTooltipItemClick(item: TooltipItems?) {
        // The item's primary action runs first, then its secondary actions.
        handleClickActionEvent(item?.clickAction)
        handleSecondaryClickActions(item)
    }

    override fun onTooltipRightButtonClick(item: ToolTipGameData) {
        handleClickActionEvent(item.rightButton?.clickAction)
        // For the tooltip game, tracking follows the right-button action and uses the item alone,
        // with no event name.
        AnalyticsHelper.trackWidgetEvent (item)
    }
}
