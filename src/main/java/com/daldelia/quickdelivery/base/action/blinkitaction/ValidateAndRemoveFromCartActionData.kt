/*
 * Gson-mapped payload that reads each field from its JSON key, with every field null when absent.
 */
package com.daldelia.quickdelivery.base.action.blinkitaction

import com.calvizo.calvizoCommonsKit.models.interaction.RuleValidationData
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoGenericDialogData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Fields line up with buildDialogActions parameters, but the lists must be copied into mutable
 * types before that call.
 */
data class ValidateAndRemoveFromCartActionData(
    @Expose @SerializedName("validations") val validationList: List<RuleValidationData>? = null,
    @Expose @SerializedName("group_confirmation_message") val multipleFailureConfirmationMessage: String? = null,
    @Expose @SerializedName("success_actions") val successActions: List<ActionItemData>? = null,
    @Expose @SerializedName("confirmation_dialog_template") val calviZoGenericDialogData: CalvizoGenericDialogData? = null
    ) : Serializable
