package com.zomato.android.zcommons.utils.ui

import android.view.View
import com.zomato.android.zcommons.baseinterface.IBaseCommonSnippetInteractionProvider
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.KeyboardFooterPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.utils.NudgeInfoData

/**
 * Open wrapper that forwards snippet callbacks to one shared handler. The by-clause requires the
 * delegate to implement IBaseCommonSnippetInteractionProvider, and any interface member not
 * written out below is forwarded by that clause. Each method written out here also forwards to the
 * same delegate, unchanged, with its arguments in the same order. No argument is checked, so nulls
 * reach the delegate as they are. The delegate is private, so a subclass cannot reach it. A
 * subclass that overrides one of these methods replaces the forwarding entirely unless it calls
 * super.
 */
open class CommonsSnippetInteractionProvider(private val delegate: BaseCommonsSnippetInteraction) :
    IBaseCommonSnippetInteractionProvider by delegate {




    /**
     * Position is passed as the caller gives it. It is not range-checked against any list here.
     */
    override fun onZRadioButtonChecked(data: ZRadioButtonData, position: Int) {
        delegate.onZRadioButtonChecked(data, position)
    }

    override fun onZSavingSnippetType2BottomButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2BottomButtonClicked(data)
    }

    override fun onZSavingSnippetType2RightButtonClicked(data: ActionItemData?) {
        delegate.onZSavingSnippetType2RightButtonClicked(data)
    }

    override fun onZTagLayout5Clicked(type: TagLayoutDataType5?) {
        delegate.onZTagLayout5Clicked(type)
    }

    override fun onZTagLayout6Clicked(type: TagLayoutDataType6?) {
        delegate.onZTagLayout6Clicked(type)
    }

    override fun onZTextButtonSnippetType6LeftButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6LeftButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6RightButtonClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6RightButtonClicked(data)
    }

    override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) {
        delegate.onZTextButtonSnippetType6TitleClicked(data)
    }

    override fun onZTextFieldType6InputFieldFocusChange(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6InputFieldFocusChange(data)
    }

    /**
     * Both the pill position and the pill data may be null, and they are forwarded independently.
     * A null position does not stop the data from being passed on.
     */
    override fun onZTextFieldType6PillClicked(
        position: Int?,
        data: TextFieldSnippetType6Data.PillData?
    ) {
        delegate.onZTextFieldType6PillClicked(position, data)
    }

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        delegate.onZTextFieldType6RightIconClicked(data)
    }

    /**
     * The action is non-null here, whereas most ActionItemData callbacks in this class accept
     * null.
     */
    override fun onZTextSnippetType6ButtonClicked(actionItemData: ActionItemData) {
        delegate.onZTextSnippetType6ButtonClicked(actionItemData)
    }

    override fun onZTickerSnippetType2Click(data: ZTickerSnippetType2Data?) {
        delegate.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        delegate.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        delegate.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        delegate.onZTicketSnippetType2BottomButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        delegate.onZV2ImageTextSnippetType18Clicked(type)
    }

    /**
     * The parameter order here is data, then view. Type20, Type40 and Type74 put the view first.
     * Keep each order as declared when calling or overriding, because the two arguments have
     * different types and a swap will not compile.
     */
    override fun onZV2ImageTextSnippetType19Clicked(
        type: V2ImageTextSnippetDataType19?,
        view: View?
    ) {
        delegate.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(
        data: ActionItemData?,
        type: V2ImageTextSnippetDataType19?
    ) {
        delegate.onZV2ImageTextSnippetType19ImageClicked(data, type)
    }

    /**
     * The view is non-null here, unlike in the Type19 callback, so callers must always supply one.
     */
    override fun onZV2ImageTextSnippetType20Clicked(
        view: View,
        type: V2ImageTextSnippetDataType20?
    ) {
        delegate.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        delegate.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    override fun onZV2ImageTextSnippetType22Clicked(type: ZV2ImageTextSnippetDataType22?) {
        delegate.onZV2ImageTextSnippetType22Clicked(type)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        delegate.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    /**
     * The parameter called cartData is a plain ActionItemData. It is forwarded together with the
     * button data as a pair, and either may be null.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(
        cartData: ActionItemData?,
        buttonData: ButtonData?
    ) {
        delegate.onZV2ImageTextSnippetType40ButtonClicked(cartData, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(
        view: View,
        type: V2ImageTextSnippetDataType40?
    ) {
        delegate.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        delegate.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(type: V2ImageTextSnippetDataType45?) {
        delegate.onZV2ImageTextSnippetType45Clicked(type)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47BottomButtonClick(type)
    }

    /**
     * This callback belongs to the Type47 family, but its argument is the Type2 snippet data, not
     * the Type47 data. The same object is passed through.
     */
    override fun onZV2ImageTextSnippetType47ResCardClick(type: V2ImageTextSnippetDataType2?) {
        delegate.onZV2ImageTextSnippetType47ResCardClick(type)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(type: V2ImageTextSnippetDataType47?) {
        delegate.onZV2ImageTextSnippetType47TopContainerClick(type)
    }

    override fun onZV2ImageTextSnippetType74Clicked(
        view: View,
        type: V2ImageTextSnippetDataType74?
    ) {
        delegate.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        delegate.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        delegate.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        delegate.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * Impression callbacks carry the view and the tooltip container, both nullable. Nothing here
     * checks whether the view is attached before forwarding.
     */
    override fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType12Impression(view, data)
    }

    /**
     * The parent view is forwarded as a second argument alongside the action. Type13's
     * right-button callback takes only the action.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, parentView: View?) {
        delegate.onZV2ResType12RightButtonClicked(data, parentView)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?) {
        delegate.onZV2ResType13BottomItemImpression(view, data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        delegate.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerClicked(actionItemData)
    }

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16FloatingContainerDismissed(actionItemData)
    }

    override fun onZV2ResType16Impression(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16Impression(actionItemData)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        delegate.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16LeftTagContainerClicked(actionItemData)
    }

    /**
     * Both arguments are non-null. This is one of the few callbacks here that cannot be called
     * with missing data.
     */
    override fun onZV2ResType16NudgeVisible(
        anchorView: View,
        nudgeInfoData: NudgeInfoData,
    ) {
        delegate.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16RightButtonClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16SecondarySubtitleClicked(actionItemData)
    }

    override fun onZV2ResType16SecondarySubtitleIconClicked(actionItemData: ActionItemData?) {
        delegate.onZV2ResType16SecondarySubtitleIconClicked(actionItemData)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        delegate.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        delegate.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(type: ZV3ImageTextSnippetDataType25?) {
        delegate.onZV3ImageTextSnippetType25Clicked(type)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(type: ZV3ImageTextSnippetDataType33?) {
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(type)
    }

    /**
     * The data is non-null, unlike most neighbouring callbacks, so a null snippet cannot reach the
     * delegate through this path.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        delegate.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        delegate.onZV3ImageTextSnippetType42TagClicked(type)
    }

    /**
     * Only the snippet id is forwarded here, and it may be null. The receiver gets no snippet data
     * with it.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetId: String?) {
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(snippetId)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(data, snippetId)
    }

    /**
     * The toggled flag comes first, followed by the data and the snippet id. All three are
     * forwarded in that order.
     */
    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        toggled: Boolean,
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?
    ) {
        delegate.onZV3ImageTextSnippetType43CheckboxToggled(toggled, data, snippetId)
    }

    /**
     * The focus flag is forwarded with the data. The flag is a plain Boolean, so it is never null.
     */
    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)
    }

    /**
     * Only a Boolean is passed, which tells the first button apart from the other. No snippet data
     * or id comes with it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButton1: Boolean) {
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButton1)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    /**
     * The payload is forwarded as the last argument, after the data and the snippet id. Any of the
     * three may be null.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        snippetId: String?,
        payload: KeyboardFooterPayload?
    ) {
        delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
            data,
            snippetId,
            payload
        )
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        delegate.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        delegate.onZV3ImageTextSnippetType53Clicked(type)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType57Click(data)
    }

    /**
     * Both arguments are untyped Any?, so no type is enforced at this layer. The receiver must
     * check the types itself before using them.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, context: Any?) {
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(data, context)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57?) {
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        delegate.onZV3ImageTextSnippetType58Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        delegate.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(
        type: V3ImageTextSnippetDataType59?
    ) {
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        delegate.onZV3VideoTextSnippetType45Clicked(type)
    }

    /**
     * The second argument is a nullable Int named type. It is forwarded as given, without
     * validation.
     */
    override fun onZV4ImageTextSnippetType1ButtonClick(
        buttonData: ButtonData?,
        type: Int?
    ) {
        delegate.onZV4ImageTextSnippetType1ButtonClick(buttonData, type)
    }

    override fun onZV4ImageTextSnippetType1Click(data: ActionItemData?) {
        delegate.onZV4ImageTextSnippetType1Click(data)
    }

}
