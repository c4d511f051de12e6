package com.calvizo.calvizoCommonsKit.ui.interaction

import android.view.View
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.AnalyticsHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextTagSnippet.ImageTextTagSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.imageWithOverlappingText.ImageWithOverlappingTextSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.offerCarouselItemSnippet.OfferCarouselItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUnboundedImageInfoCards.ImageUnboundedCardData
import com.daldelia.blinkitanalytics.SafeAnalytics
import com.zomato.commons.helpers.CommonUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type3.V2ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import java.lang.ref.WeakReference

/**
 * Routes snippet callbacks to click-action handling, secondary actions, analytics or helper
 * screens. Navigation that needs an activity is delegated to calvizoInteractionProviderHelper
 * inside execute.
 */
class CalvizoSnippetInteractionProvider(
    private val calvizoInteractionProviderHelper: CalvizoInteractionProviderHelper
) : BaseCalvizoSnippetInteractionProvider {
    override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) {

    }

    override fun onInfoRailType9ButtonClick(actionItemData: ButtonData?) {
    }

    /**
     * Order is primary click action, then secondary actions, then analytics. Every tracked field
     * is read null-safely, so a null snippet still logs an event with null values and the fixed
     * "INFO_STRIP" entry source.
     */
    override fun onInformationStripOfferClick(actionItemData: OfferCarouselItemSnippetData?) {
        handleClickActionEvent(actionItemData?.clickAction)
        handleSecondaryClickActions(actionItemData)

        // The second map carries entry-source data separately from the event payload. The snippet
        // id appears in both maps.
        SafeAnalytics.logEventWithEntrySource(
            hashMapOf(
                "event_name" to AnalyticsEvent.OfferCardClicked.event,
                "state" to actionItemData?.state,
                "title" to actionItemData?.title?.text,
                "subtitle" to actionItemData?.subtitle?.text,
                "id" to actionItemData?.identificationData?.id,
            ),
            hashMapOf(
                "entry_source_name" to "INFO_STRIP",
                "event_source_identifier" to actionItemData?.identificationData?.id,
            )
        )
    }

    /**
     * Actions come from the right icon, but the logged title, subtitle, state and id come from the
     * whole strip item. The event is OfferCardDismissed rather than OfferCardClicked.
     */
    override fun onInformationStripRightIconClicked(actionItemData: OfferCarouselItemSnippetData?) {
        handleClickActionEvent(actionItemData?.rightIcon?.clickAction)
        // Secondary actions are taken from the right icon, not the strip item, matching the
        // primary action above.
        handleSecondaryClickActions(actionItemData?.rightIcon)

        SafeAnalytics.logEventWithEntrySource(
            hashMapOf(
                "event_name" to AnalyticsEvent.OfferCardDismissed.event,
                "state" to actionItemData?.state,
                "title" to actionItemData?.title?.text,
                "subtitle" to actionItemData?.subtitle?.text,
                "id" to actionItemData?.identificationData?.id,
            ),
            hashMapOf(
                "entry_source_name" to "INFO_STRIP",
                "event_source_identifier" to actionItemData?.identificationData?.id,
            )
        )
    }

    override fun onInfoRailType5ButtonClicked(actionItemData: InfoRailType5Data?) {
        // Only the button's action is handled; the rest of the rail data is ignored.
        val buttonData = actionItemData?.buttonData
        handleClickActionEvent(buttonData?.clickAction)
    }

    override fun onInfoRailType4Clicked(actionItemData: ActionItemData) {
        // The parameter is non-null here, unlike most callbacks, so the action item is passed
        // straight through.
        handleClickActionEvent(actionItemData)
    }

    override fun onImageTextType1Click(actionItemData: ImageTextSnippetDataType1?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType1V2Click(actionItemData: V2ImageTextSnippetDataType1?) {
        handleClickActionEvent(actionItemData?.clickAction)
        handleSecondaryClickActions(actionItemData)
    }

    override fun onImageTextType2Click(actionItemData: ImageTextSnippetDataType2?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType2V2Click(actionItemData: V2ImageTextSnippetDataType2?) {
        // This type keeps its action in actionitemData rather than clickAction.
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextType3Click(actionItemData: ImageTextSnippetDataType3?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType3V2Click(actionItemData: V2ImageTextSnippetDataType3?) {
        // Same field as the type 2 V2 handler: actionitemData, not clickAction.
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextType4Click(actionItemData: ImageTextSnippetDataType4?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType5TopRightIconClick(
        actionItemData: ActionItemData?,
        vRef: WeakReference<View?>?
    ) {
    }

    override fun onImageTextType5Click(actionItemData: ImageTextSnippetDataType5?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType6Click(actionItemData: ImageTextSnippetDataType6?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType6V2Click(actionItemData: ZV2ImageTextSnippetDataType6?) {
        // The helper needs an activity, so the call runs inside execute with the activity it
        // supplies.
        execute { activity ->
            calvizoInteractionProviderHelper.openV2OosCartPage(activity, actionItemData)
        }
    }

    override fun onImageTextType7Click(actionItemData: ImageTextSnippetDataType7?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType7V2Click(actionItemData: ZV2ImageTextSnippetDataType7?) {
        // Argument order here is data first, then activity, unlike openV2OosCartPage.
        execute { activity ->
            calvizoInteractionProviderHelper.openOOSRescheduleSheet(actionItemData, activity)
        }
    }

    override fun onImageTextType7V10ActionClick(actionItemData: V2ImageTextSnippetDataType10?) {
        // The right button's action wins over the snippet's own click action; the snippet action
        // is used only when there is no right button or it has no click action. The analytics
        // check below reads this resolved action, so both paths share one source of truth.
        val clickAction =
            actionItemData?.rightButton?.clickAction ?: actionItemData?.clickAction
        handleClickActionEvent(clickAction)

        // Tracking fires only when the resolved action type is "oos_modify_cart", and it is
        // labelled "CLOSE_BUTTON". The same type reached through the snippet's fallback action is
        // tracked the same way.
        if (clickAction?.actionType == "oos_modify_cart") {
            AnalyticsHelper.trackSnippetClicked(actionItemData, "CLOSE_BUTTON")
        }
    }

    override fun onImageTextType8Click(actionItemData: ImageTextSnippetDataType8?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType9Click(actionItemData: ImageTextSnippetDataType9?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType10BottomButtonClick(
        actionItemData: ImageTextSnippetDataType10?
    ) {
        // Bottom-button handling is delegated to the helper together with the activity from
        // execute.
        execute { activity ->
            calvizoInteractionProviderHelper.bottomButtonClickImageTextType10(
                actionItemData, activity
            )
        }
    }

    override fun onImageTextType9V2Click(actionItemData: V2ImageTextSnippetDataType9?) {
        // Only the bottom button's action is used; a click action on the snippet itself is not
        // read.
        handleClickActionEvent(actionItemData?.bottomButton?.clickAction)
    }

    override fun onImageTextType30Click(actionItemData: ImageTextSnippetDataType30?) {
        // The whole snippet is passed to the helper, which opens the hygiene AR screen with the
        // activity from execute.
        execute { activity ->
            calvizoInteractionProviderHelper.openHygieneArScreen(
                actionItemData,
                activity
            )
        }
    }

    override fun onImageTextType30RightIconClick(actionItemData: ActionItemData?) {
    }

    override fun onImageTextType30RightButtonClick(actionItemData: ImageTextSnippetDataType30?) {
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
    }

    override fun onImageTextType31Click(actionItemData: ImageTextSnippetDataType31?) {
        // Reads actionitemData, the same field name used by the V2 type 2 and 3 snippets.
        handleClickActionEvent(actionItemData?.actionitemData)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
    }

    override fun onImageTextType33ButtonClick(actionItemData: ActionItemData?) {
    }

    override fun onImageTextType35Click(actionItemData: ImageTextSnippetDataType35?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType41Click(actionItemData: ImageTextSnippetDataType41?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType42Click(actionItemData: ImageTextSnippetDataType42?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType43ButtonClick(
        buttonData: ButtonData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        // A button without any action of its own falls back to the snippet's click action
        if (buttonData?.clickAction == null && CommonUtils.isEmpty(buttonData?.secondaryClickActions)) {
            // The button's own data is dropped here. onImageTextType43Click reads only
            // snippetData, so passing null for the action item changes nothing.
            onImageTextType43Click(null, snippetData)
        } else {
            // Either of the two can be present on its own. A button with only secondary actions
            // still reaches this branch, and handleClickActionEvent then receives null.
            handleClickActionEvent(buttonData?.clickAction)
            handleSecondaryClickActions(buttonData)
        }
    }

    override fun onImageTextType43Click(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType43?
    ) {
        // actionItemData is never read, so callers may pass null, as the button fallback above
        // does.
        handleClickActionEvent(snippetData?.clickAction)
    }

    override fun onImageWithOverlappingTextButtonClicked(
        imageWithOverlappingTextSnippetData: ImageWithOverlappingTextSnippetData?
    ) {
        // Primary then secondary actions come from the button only; the snippet's own click action
        // is not used.
        handleClickActionEvent(imageWithOverlappingTextSnippetData?.button?.clickAction)
        handleSecondaryClickActions(imageWithOverlappingTextSnippetData?.button)
        // The whole snippet is tracked after its button actions have been dispatched.
        AnalyticsHelper.trackSnippetClicked(imageWithOverlappingTextSnippetData)
    }

    override fun onImageTextTagSnippetClicked(actionItemData: ImageTextTagSnippetData?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageUnboundedCardClicked(actionItemData: ImageUnboundedCardData?) {
        handleClickActionEvent(actionItemData?.clickAction)
        // Secondary actions are read from the card data itself, not from a nested button.
        handleSecondaryClickActions(actionItemData)
    }

    override fun onImageTextType14V2RightActionClick(actionItemData: V2ImageTextSnippetDataType14?) {
        // Only the right button's click action is handled; a null button results in a null action.
        handleClickActionEvent(actionItemData?.button?.clickAction)
    }

    override fun onImageTextType14V2Impression(actionItemData: V2ImageTextSnippetDataType14?) {
    }

    override fun onImageTextType15V2ActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType15V2BottomActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
        // The bottom button is the only action source for this callback.
        handleClickActionEvent(actionItemData?.bottomButton?.clickAction)
    }

    override fun onImageTextType15V2RightActionClick(actionItemData: V2ImageTextSnippetDataType15?) {
    }

    override fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {
        // Non-null parameter, so no safe call is needed before reading clickAction.
        handleClickActionEvent(dataType16.clickAction)
    }

    override fun onImageTextType17Click(actionItemData: ImageTextSnippetDataType17?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType18Click(actionItemData: ImageTextSnippetDataType18?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType18Impression(snippetData: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType18OverlayImageClick(snippetData: ImageTextSnippetDataType18?) {
    }

    override fun onImageTextType21Click(actionItemData: ImageTextSnippetDataType21?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType21Impression(snippetData: ImageTextSnippetDataType21?) {
    }

    override fun onImageTextType22Click(actionItemData: ImageTextSnippetDataType22?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType22Impression(snippetData: ImageTextSnippetDataType22?) {
    }

    override fun onImageTextType23Click(actionItemData: ImageTextSnippetDataType23?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType25Click(actionItemData: ImageTextSnippetDataType25?) {
        handleClickActionEvent(actionItemData?.clickAction)
    }

    override fun onImageTextType26ItemViewed(data: ImageTextSnippetDataType26?) {
    }

    override fun onImageTextType26ItemClicked(data: ImageTextSnippetDataType26?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onIncrementClicked(
        quantity: Int?, maxAddable: Int?, addText: String?,
        setting: PrintSetting?, sectionType: String,
        picType: Border?, position: PrintMeta?, packedScreen: Int?
    ) {
    }
}
