package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.KeyboardActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.ToolTipActionData
import com.calvizo.calvizoCommonsKit.base.data.CalvizoUiHelpers
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.actions.FormStoreActions
import com.calvizo.calvizoCommonsKit.base.globalStore.formData.models.FormElement
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.ui.InteractiveActionUtils
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.BImagePreviewSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.grid.GridContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.containers.snippets.horizontal.BHorizontalContainerData
import com.calvizo.calvizoCommonsKit.ui.snippets.crystalVerticalTextImageSnippet.CrystalVerticalTextImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.fabSnippet.FabSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.giftWrappingSnippet.GiftWrappingSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupImageV2Snippet.GroupImageV2SnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.groupimagesnippet.GroupImageSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.horizontalProductSnippet.HorizontalProductSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageColorTextVariantSnippet.ImageColorTextVariantSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCard.ImageAspirationCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeAspirationImageCardV2.ImageAspirationCardType2Data
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.ImageTextSnippetDataTypeFooter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextDataTypeHeader
import com.calvizo.calvizoCommonsKit.utils.getDefaultPreferencesManager
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderType4Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

open class CalvizoSnippetInteractionProvider : BaseCalvizoSnippetInteractionProvider {

    /**
     * A tap on a disabled compound button still runs its click action. That action can then
     * explain why the button is disabled.
     */
    override fun onDisabledCompoundButtonClicked(data: CompoundButtonDataType?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, actionItemData: ActionItemData?) {}

    override fun onEditButtonClick(data: ActionItemData?) {}

    override fun onEditButtonClicked(data: BImagePreviewSnippetData?) {
        handleClickActionEvent(data?.editButton?.clickAction)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onExpandButtonClicked(data: CrystalVerticalTextImageSnippetData?, playbackInfo: PlaybackInfo?, isPlaying: Boolean) {
        // The playback position and playing flag are written into each action before it is
        // dispatched. This lets the target screen continue the video from the current point. A
        // null data or a null expandIcon skips all actions, but the interaction is still tracked
        // below.
        data?.expandIcon?.apply {
            clickAction?.let {
                InteractiveActionUtils.applyPlaybackState(it, playbackInfo, isPlaying)
            }
            handleClickActionEvent(clickAction)
            // Secondary actions get the same playback state as the primary one, so every follow-up
            // action sees a consistent position.
            secondaryClickActions?.onEach {
                InteractiveActionUtils.applyPlaybackState(it, playbackInfo, isPlaying)
            }
            handleClickActionEvents(secondaryClickActions)
        }
        AnalyticsHelper.trackSnippetInteraction(data, "EXPAND")
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {}

    override fun onFabSnippetClicked(data: FabSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?) {}

    override fun onFeedbackButtonClicked(data: ActionItemData?, position: Int?) {}

    /**
     * Focus changes are turned into a keyboard action: gaining focus maps to "OPEN" and losing it
     * maps to "CLOSE". They then go through the normal action pipeline instead of touching the
     * keyboard directly.
     */
    override fun onFocusChange(focus: Boolean) {
        val action = if (focus) "OPEN" else "CLOSE"
        handleClickActionEvent(ActionItemData(actionData = KeyboardActionData(action)))
    }

    override fun onFooterButtonClicked(data: CrystalSnippetDataType6?) {}

    override fun onFooterClicked(data: ImageTextSnippetDataTypeFooter?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onFormActionButtonClicked(
        data: ZFormSnippetDataType1?,
        userText: CharSequence,
        imagePickerView: View?
    ) {
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        action: ActionItemData?,
        onComplete: List<ActionItemData?>?
    ) {
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        view: View,
        textBoxSnippet: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    override fun onFormFieldUpdated(
        formFieldValidator: IFormValidatable?,
        value: Any?,
        forceDisable: Boolean?
    ) {
        // Without a validator there is nothing to validate or identify, so the update is dropped
        // and no store action is dispatched.
        formFieldValidator ?: return
        val newValidity = formFieldValidator.validity
        // Validity is recomputed on every update, but the cached isValid flag and the "none" field
        // state are rewritten only when it actually flips. This keeps repeated keystrokes that
        // leave validity unchanged from resetting the field state.
        val isStateChanged = if (formFieldValidator.isValid != newValidity) {
            formFieldValidator.isValid = newValidity
            formFieldValidator.formFieldState = "none"
            true
        } else {
            false
        }

        // Disabling is asked for only on a validity transition. A null forceDisable counts as
        // true, so a change from valid to invalid (or back) with forceDisable null gives true,
        // while the same change with forceDisable false gives false. With no transition the result
        // is always false, whatever forceDisable is.
        val shouldDisabled = isStateChanged && (forceDisable ?: true)

        // The element id comes from identification data. A validator that is not an
        // IdentificationDataHolder, or has no id, gets a null id and is never written to the form
        // store.
        val formElementId =
            (formFieldValidator as? IdentificationDataHolder)?.identificationData?.id
        val formId = formFieldValidator.formId

        // Both ids are needed to address the element within its form, so an update missing either
        // one is silently skipped. The local isValid change above still stands in that case.
        if (formElementId != null && formId != null) {
            getDefaultPreferencesManager().dispatch(
                FormStoreActions.UpdateFormElement(
                    formId,
                    FormElement(
                        formFieldValidator.rules != null,
                        formFieldValidator.isValid,
                        shouldDisabled,
                        value
                    ),
                    true,
                    formElementId
                )
            )
        }
    }

    override fun onFormSnippetEditTextHasFocus(data: ZFormSnippetDataType1?) {
    }

    override fun onFullScreenClicked(currentData: BaseVideoData, seekTime: PlaybackInfo) {

    }

    override fun onGameSnippetType1AssetClicked(data: ActionItemData?, anchorView: View?) {
        val actionData = data?.actionData
        // Only tooltip actions need the tapped view, so they can anchor to it. The anchor is set
        // on the existing action object, and the outer item is then copied with that same action.
        // Every other action type is passed through unchanged, including a null item.
        if (actionData is ToolTipActionData) {
            actionData.anchorView = anchorView
            handleClickActionEvent(data.copy(actionData = actionData))
        } else {
            handleClickActionEvent(data)
        }
    }

    override fun onGameSnippetType2AssetClicked(data: ActionItemData?, anchorView: View?) {
        val actionData = data?.actionData
        // Same anchoring rule as the type 1 asset click: only a ToolTipActionData receives the
        // anchor view before dispatch.
        if (actionData is ToolTipActionData) {
            actionData.anchorView = anchorView
            handleClickActionEvent(data.copy(actionData = actionData))
        } else {
            handleClickActionEvent(data)
        }
    }

    override fun onGiftWrappingSnippetClick(data: GiftWrappingSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGridBottomBgClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.bottomBgClickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    /**
     * The primary action is dispatched before the secondary actions, and tracking comes last. The
     * same order is used by the other container and card handlers here.
     */
    override fun onGridContainerViewClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onGridTopBgClicked(data: GridContainerData?) {
        handleClickActionEvent(data?.topBgClickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    /**
     * Unlike the grid and fab handlers, tracking here is recorded before the actions are
     * dispatched.
     */
    override fun onGroupImageSnippetClick(data: GroupImageSnippetData?) {
        AnalyticsHelper.trackSnippetInteraction(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onGroupImageV2SnippetClick(data: GroupImageV2SnippetData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onHeaderClicked(data: ImageTextDataTypeHeader?) {
        // The "HEADER" tag groups header taps in analytics. The right-icon handlers reuse it, so
        // those taps are reported under the same name.
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    /**
     * The click action is passed in separately, while secondary actions are read from the icon's
     * own data. The two can come from different sources.
     */
    override fun onHeaderRightIcon2Clicked(data: ImageTextDataTypeHeader?, clickAction: ActionItemData?) {
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(clickAction)
        handleSecondaryClickActions(data?.rightIcon2Data)
    }

    override fun onHeaderRightIconClicked(
        data: ImageTextDataTypeHeader?,
        clickAction: ActionItemData?
    ) {
        AnalyticsHelper.trackSnippetInteraction(data, "HEADER")
        handleClickActionEvent(clickAction)
        handleSecondaryClickActions(data?.rightIconData)
    }

    override fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleClickActionEvent(data?.bottomContainer?.rightButton?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetDataType9?) {}

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {}

    override fun onHeaderTittleSuffixClicked(data: ImageTextDataTypeHeader?) {
        handleClickActionEvent(data?.clickableTitleSuffix?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {

    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {

    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {

    }

    override fun onHeaderType4Clicked(data: SectionHeaderType4Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType4RightButtonClicked(data: SectionHeaderType4Data?) {
        execute { activity ->

        }
    }

    override fun onHeaderType5ShareButtonClicked(data: HeaderSnippetDataType5?) {

    }

    override fun onHideFooter(msg: String?) {
    }

    override fun onHorizontalContainerBgClicked(data: BHorizontalContainerData?) {
        handleClickActionEvent(data?.bgImage?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onHorizontalContainerSnapPositionChange(
        oldPosition: Int,
        currentPosition: Int,
        data: BHorizontalContainerData?
    ) {

    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalProductSnippetClicked(data: HorizontalProductSnippetData?) {
        handleClickActionEvent(data?.clickAction)
        AnalyticsHelper.trackSnippetInteraction(data)
    }

    override fun onHorizontalRVBottomTagClicked(item: ActionItemData?) {
    }

    override fun onHorizontalRVItemInteraction(
        type: String?,
        currentData: HorizontalListProvider?
    ) {

    }

    override fun onHorizontalRailImpression(data: HorizontalListProvider, targetView: View?) {}

    override fun onImageAspirationCardType2Clicked(data: ImageAspirationCardType2Data?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageInfoCardClicked(data: ImageAspirationCardData?) {
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageInfoTopRightIconClicked(data: ImageUnboundedCardData?) {
        // Null data or a null selected flag counts as not selected. The event name is chosen from
        // the current flag, so the state should already reflect the tap when this is called.
        val isSelected = data?.topRightSelectableIconData?.isSelected == true
        if (isSelected) {
            AnalyticsHelper.trackWidgetClick(data, "BOOKMARK_ICON", null)
        } else {
            AnalyticsHelper.trackWidgetClick(data, "UNMARK_ICON", null)
        }
        // Tracking above always runs, but without an activity the network check and the action
        // dispatch are skipped.
        val activity = getActivity2() ?: return
        // With no network, only a toast is shown and no click actions fire, so the bookmark state
        // is not pushed while offline.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            CalvizoUiHelpers.showToast(R.string.emptycases_no_internet, 0, "getString(...)")
        } else {
            data?.topRightSelectableIconData?.run {
                // The icon whose action runs is picked from the same isSelected flag: the selected
                // icon when true, otherwise the unselected one. A null flag falls back to the
                // unselected icon.
                val icon = if (this.isSelected == true) {
                    selectedIcon
                } else {
                    unselectedIcon
                }
                handleClickActionEvent(icon?.clickAction)
                handleSecondaryClickActions(icon)
            }
        }
    }

    /**
     * Every status action in the list is dispatched. A null or empty list dispatches nothing.
     */
    override fun onImageLoadingStatusChange(status: List<ActionItemData>?) {
        handleClickActionEvents(status)
    }

    override fun onImageTextColorVariantSnippetClicked(data: ImageColorTextVariantSnippetData?) {
        AnalyticsHelper.trackSnippetInteraction(data)
        handleClickActionEvent(data?.clickAction)
        handleSecondaryClickActions(data)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.button?.clickAction)
    }

    override fun onImageTextSnippetDataType32Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: V2ImageTextSnippetDataType32) {
        handleClickActionEvent(data.imageData2?.clickAction)
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {}

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {
        handleClickActionEvent(data.clickAction)
    }

}
