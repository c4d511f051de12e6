/*
 * Checks each cart validation's rule block with RuleEngine and turns the result into click
 * actions. Failed validations are removed from the caller's list. Their actions are added after
 * the success actions, and their state text becomes the dialog message. With no failures the
 * success actions come back directly. Otherwise a single open_dialog action is returned, built
 * from the given template or a built-in popup, whose confirming button carries the combined
 * actions and whose extraParams hold the failed ids under campaign_id.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoPopupData
import com.daldelia.quickdelivery.R
import com.daldelia.quickdelivery.common.ruleEvaluator.base.RuleEngine
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

object CartValidationDialogBuilder {
    /**
     * Removes the failed validations from [validationList]. Returns [successActions] when nothing failed,
     * otherwise a single action opening a confirmation dialog whose primary button runs the success actions
     * together with the actions of the failed validations.
     */
    @JvmStatic
    fun buildDialogActions(
        validationList: MutableList<RuleValidationData>,
        successActions: ArrayList<ActionItemData>,
        multipleFailureConfirmationMessage: String?,
        dialogData: CalvizoGenericDialogData?
    ): List<ActionItemData> {
        // Starts non-null, so a single failure whose state is null still reaches the dialog
        // branch. Each failure that has a state overwrites it, so the last such failure's text is
        // used.
        var dialogMessage: String? = ""
        val primaryDialogActions = ArrayList<ActionItemData>()
        // Success actions are listed first, and failure actions are appended after them in
        // validation order.
        primaryDialogActions.addAll(successActions)
        val failedValidationList = ArrayList<RuleValidationData>()
        validationList.forEach { ruleValidationData ->
            val matchesRuleBlock = RuleEngine.matchesRule(ruleValidationData.ruleBlock)
            if (!matchesRuleBlock) {
                ruleValidationData.actions?.let { primaryDialogActions.addAll(it) }
                ruleValidationData.state?.let { dialogMessage = it }
            }
            // Failures are only collected here, because removing from validationList while forEach
            // iterates over it would break the iteration.
            if(!matchesRuleBlock) {
                failedValidationList.add(ruleValidationData)
            }
        }
        // Changes the caller's list in place: afterwards validationList holds only the validations
        // whose rules matched.
        failedValidationList.forEach { ruleValidationData ->
            validationList.remove(ruleValidationData)
        }
        // Example: one failure with state "Remove item?" keeps that text. Two failures replace it
        // with multipleFailureConfirmationMessage, and if that is null the let below is skipped
        // and an empty list is returned.
        when(failedValidationList.size) {
            0 -> return successActions
            1 -> {
                // Keep dialog message as is
            }
            else -> {
                dialogMessage = multipleFailureConfirmationMessage
            }
        }
        // A missing id becomes an empty entry, so positions still match the failures. joinToString
        // uses its default ", " separator, so ids a and b give "a, b".
        val failedCampaignIdList = failedValidationList.map { ruleValidationData ->
            ruleValidationData.identificationData?.id ?: ""
        }
        val formattedCampaignIds = hashMapOf<String, Any>("campaign_id" to failedCampaignIdList.joinToString { it })
        // Without a template, a fallback popup is built with a heading, the message and cancelable
        // set to false. Its yes button carries primaryDialogActions and its no button has no
        // actions.
        dialogMessage?.let { dialogMessage ->
            return listOf(
                    ActionItemData(
                        actionType = "open_dialog",
                        actionData = dialogData?.let { calvizoGenericDialogData ->
                            if (calvizoGenericDialogData.extras is CalvizoPopupData) {
                                // Only the popup's description, buttons and extraParams are
                                // replaced; all other fields come from the template.
                                calvizoGenericDialogData.copy(
                                        extras = calvizoGenericDialogData.extras?.let{ popupData ->
                                            popupData.copy(
                                                    description = TextData(dialogMessage),
                                                    buttons = popupData.buttons?.let { buttons ->
                                                        buttons.copy(
                                                                buttons = buttons.buttons?.map { button ->
                                                                    if(button.identificationData?.id == "primary") {
                                                                        // Only a button whose identificationData id is
                                                                        // "primary" gets the combined actions, replacing its
                                                                        // previous secondaryClickActions. A template with no
                                                                        // such button yields a dialog that runs none of
                                                                        // them.
                                                                        button.copy(
                                                                                secondaryClickActions = primaryDialogActions
                                                                        )
                                                                    }else {
                                                                        button
                                                                    }

                                                                }
                                                        )
                                                    },
                                                    extraParams = formattedCampaignIds
                                            )
                                        }
                                )
                            } else {
                                // Templates whose extras are not CalvizoPopupData are passed on
                                // unchanged, with no message or failure actions added.
                                calvizoGenericDialogData
                            }
                        } ?: CalvizoGenericDialogData(extras = CalvizoPopupData(
                            heading = TextData(text = ResourceUtils.getString(R.string.are_you_sure)),
                            description = TextData(text = dialogMessage),
                            buttons = CalvizoPopupData.PopupButtonListHolder(
                                buttons = listOf(
                                    CalvizoPopupData.PopupButton(
                                            text = ResourceUtils.getString(R.string.yes),
                                            type = "outline",
                                            bgColor = ColorData("red", "600"),
                                            color = ColorData("red", "600"),
                                            layoutConfig = LayoutConfig(
                                                    buttonLayoutStyle = 4,
                                                    resizeType = 4
                                            ),
                                            secondaryClickActions = primaryDialogActions
                                    ),
                                    CalvizoPopupData.PopupButton(
                                            text = ResourceUtils.getString(R.string.no),
                                            bgColor = ColorData("green", "700"),
                                            color = ColorData("green", "500"),
                                            type = "outline",
                                            layoutConfig = LayoutConfig(
                                                    buttonLayoutStyle = 4,
                                                    resizeType = 4
                                            )
                                    )
                                )
                            ),
                            cancelable = false,
                            extraParams = formattedCampaignIds
                        ))
                    )
            )
        }
        // Reached only when several validations fail and no group message was supplied.
        return emptyList()
    }
}
