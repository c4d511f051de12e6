/*
 * Holds the data for an OTP-entry snippet in the onboarding flow, parsed by Gson from keys such as
 * "otp_snippet_data", "bottom_button" and "should_consume_focus". The fields layoutConfigData,
 * spacingConfiguration and secondaryClickActions carry no Gson annotations. The four spacing
 * getters hand the instance to SpacingConfigurationHolder's calculator, which works out each
 * side's spacing.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data

/**
 * The properties required by the base class and the onboarding interface are constructor vars, so
 * they stay settable after parsing. The OTP-specific fields are vals and are fixed once the object
 * is built.
 */
data class OTPSnippetTypeFieldsData(
    @Expose
    @SerializedName("id")
    override var id: String?=null,
    @Expose
    @SerializedName("otp_snippet_data")
    val otpSnippetData: OtpFieldSnippetType1Data.OtpSnippetData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("should_consume_focus")
    val shouldConsumeFocus: Boolean? = null,
    val layoutConfigData: LayoutConfigData? = null,
    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    override var titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override var subtitleData: TextData?=null,

    override var spacingConfiguration: SpacingConfiguration?=null,

    override var secondaryClickActions: List<ActionItemData>?=null
) : InteractiveBaseSnippetData(),
    RvItemHelper,
    SpacingConfigurationHolder,
    IdentifiableData,
    OnboardingSnippetType1BaseData{
    /**
     * Passing this lets the shared calculator read this object's current spacingConfiguration on
     * every call, so nothing is cached. Reassigning spacingConfiguration changes what the next
     * call returns.
     */
    override fun getLeftSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateLeftSpacing(this)

    override fun getRightSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateRightSpacing(this)

    override fun getTopSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateTopSpacing(this)

    /**
     * This follows the same delegation as the other three sides, so all four edges go through the
     * single calculator.
     */
    override fun getBottomSpacing(): Int = SpacingConfigurationHolder.SpacingCalculator.calculateBottomSpacing(this)


}
