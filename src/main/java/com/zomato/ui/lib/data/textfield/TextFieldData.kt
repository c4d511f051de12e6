/*
 * Describes one form text field as a list item that is filled from JSON through Gson and then read
 * and updated by the UI. Properties with @SerializedName map to JSON keys, and "placeholder" also
 * accepts the key "help_text". The other properties carry no declared key and hold state such as
 * validity, focus, colours and counter styling. The class also provides tracking, spacing, corner
 * radius and form field roles through its supertypes. retainSourceValue lets the incoming source
 * value replace the current value.
 */
package com.zomato.ui.lib.data.textfield

import android.text.SpannableStringBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.ItemSpacing
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import java.io.Serializable

open class TextFieldData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("is_inactive") @Expose val isInactive: Boolean? = null,
    @SerializedName(value = "placeholder", alternate = ["help_text"])
    @Expose var placeholder: TextData? = null,
    @SerializedName("help_text_padding") @Expose val helpTextPadding: ItemSpacing? = null,
    @Transient var decoratedPlaceholderText: CharSequence? = null,
    @SerializedName("min_lines") @Expose val minLines: Int? = null,
    @SerializedName("max_lines") @Expose val maxLines: Int? = null,
    @SerializedName("validation_regex") @Expose val validationRegex: String? = null,
    @SerializedName("error_text") @Expose val errorText: TextData? = null,
    @SerializedName("value") @Expose var text: TextData? = null,
    @SerializedName("source_value") @Expose val sourceValue: TextData? = null,
    @SerializedName("max_text_length") @Expose var maxTextLength: Int? = null,
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("is_read_only") @Expose var isReadOnly: Boolean? = false,
    @SerializedName("format") @Expose val format: String? = null,
    var shouldBeFocusedAtStart: Boolean = false,
    @SerializedName("should_exceed_char_limit_allowed") @Expose
    var shouldExceedCharLimitAllowed: Boolean? = true,
    @SerializedName("input_type") @Expose val inputType: String? = null,
    @SerializedName("is_optional") @Expose val isOptional: Boolean? = true,
    @SerializedName("is_mandatory") @Expose val isMandatory: Boolean? = false,
    var reverseCounterStyle: Boolean = false,
    override val spacingConfiguration: SpacingConfiguration? = null,
    var isValid: Boolean? = true,
    @SerializedName("icon") @Expose var iconData: IconData? = null,
    @SerializedName("assistive_text") @Expose val assistiveText: TextData? = null,
    @SerializedName("prefix_text") @Expose val prefixText: TextData? = null,
    @SerializedName("should_consume_focus") @Expose var shouldConsumeFocus: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("click_action_request_focus") @Expose
    val clickActionRequestFocus: ActionItemData? = null,
    @SerializedName("force_dirty") @Expose val shouldForceDirty: Boolean? = null,
    var isValueChanged: Boolean = false,
    var isHidden: Boolean? = null,
    var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("right_icon") @Expose var rightIconData: IconData? = null,
    @SerializedName("ime_action") @Expose val imeAction: String? = null,
    @SerializedName("min_value") @Expose val minValue: Int? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("max_value") @Expose val maxValue: Int? = null,
    @SerializedName("text_size") @Expose val textSize: Float? = null,
    @SerializedName("should_hide_subtitle") @Expose val shouldHideSubtitle: Boolean? = null,
    @SerializedName("is_editable") @Expose val isEditable: Boolean? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    @SerializedName("show_error_state_on_regex_fail") @Expose
    val showErrorStateOnRegexFail: Boolean? = false,
    var borderColor: ColorData? = null,
    var counterTextColor: ColorData? = null,
    var counterFont: TextSizeData? = null,
    var focusedBoxStrokeColor: ColorData? = null,
    @SerializedName("disable_movement_method") @Expose var disableMovementMethod: Boolean? = null,
    @SerializedName("text_color") @Expose var textColorData: ColorData? = null,
    @SerializedName("should_show_shake_animation") @Expose
    val shouldShowShakeAnimation: Boolean? = true,
    @SerializedName("should_use_default_error") @Expose
    var shouldUseDefaultErrorView: Boolean? = false,
    @SerializedName("cursor_position") @Expose val cursorPosition: Int? = null,
    @SerializedName("max_value_limit_data") @Expose val maxValueLimitData: LimitData? = null,
    @SerializedName("min_value_limit_data") @Expose val minValueLimitData: LimitData? = null,
    @SerializedName("initial_error_text") @Expose val initialErrorText: TextData? = null,
    @SerializedName("should_show_end_icon") @Expose val shouldShowEndIcon: Boolean? = null,
    @SerializedName("error_placeholder_text") @Expose
    val errorPlaceHolderText: TextData? = null,
    var rightButtonLayoutConfigData: LayoutConfigData? = null,
    /** Whether the field shows its character count. */
    var showCharCountOnUi: Boolean = false,
    /** Whether the text has reached [maxTextLength]. */
    var isLengthFull: Boolean = false
) : BaseTrackingData(), UniversalRvData, FormFieldData, SpacingConfigurationHolder, CornerRadiusHolder {
    // Declared in the body rather than the constructor, so these radii have no JSON key, start as
    // null and are set from code through CornerRadiusHolder.
    override var bottomRadius: Float? = null
    override var topRadius: Float? = null

    // Pairs a numeric limit with the error text to show when it is crossed. It is used for both
    // maxValueLimitData and minValueLimitData, and each may arrive without an amount or without a
    // text.
    data class LimitData(
        @SerializedName("amount") @Expose val amount: Int? = null,
        @SerializedName("error_text") @Expose val errorText: TextData? = null
    ) : Serializable

    // Copies a non-blank source value into the current value, creating it if absent.
    fun retainSourceValue() {
        // The safe-call chain makes a null sourceValue, a null string or a blank string such as "
        // " count as blank. In each of those cases the method does nothing and the current text is
        // kept unchanged.
        if (!sourceValue?.text.isNullOrBlank()) {
            // Two branches keep whatever TextData already exists. An existing value is edited in
            // place, while a missing one is created.
            if (text != null)
                // Only the string of the existing TextData is replaced, so its other properties
                // stay as they were. SpannableStringBuilder(...).toString() turns the source
                // characters into a plain String. For example, a source of "42" sets text.text to
                // "42".
                text?.text =
                    SpannableStringBuilder(sourceValue?.text?: "").toString()
            else
                text = (TextData(SpannableStringBuilder(sourceValue?.text?: "").toString()))
        }
    }
}
