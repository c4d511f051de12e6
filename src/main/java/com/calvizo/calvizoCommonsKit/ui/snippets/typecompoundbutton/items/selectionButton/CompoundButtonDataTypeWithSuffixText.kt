/*
 * Gson model of one selectable option. The annotated constructor properties map JSON keys onto the
 * CompoundButtonDataType contract. spacingConfiguration, isValid and formFieldState carry no key
 * and are filled by code; the last two start as false and "none". The keys "is_selected" and
 * "is_checked" land in two separate properties. Being a data class, it compares and copies only
 * its constructor properties, so the properties declared in the body follow their own rules below.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.selectionButton

import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonDataType
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonPosition
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.base.models.CompoundButtonType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentificationAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder

/**
 * A selectable option (radio button or checkbox) with a title and a suffix text after it, and an
 * optional image; a disabled option shows but does not toggle. Built from a widget's options, so
 * it also takes the spacing the list gives it.
 */
data class CompoundButtonDataTypeWithSuffixText(
    @SerializedName("id") @Expose
    override val id: String? = null,
    @SerializedName("button_type") @Expose
    override var buttonType: CompoundButtonType? = null,
    @SerializedName("is_selected") @Expose
    var is_selected: Boolean? = null,
    @SerializedName("bg_color") @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("click_action") @Expose
    override var clickAction: ActionItemData? = null,
    @SerializedName("identification_data") @Expose
    override var identificationData: IdentificationData? = null,
    @SerializedName("title_data") @Expose
    val titleData: TextData? = null,
    @SerializedName("suffix_data") @Expose
    val suffixData: TextData? = null,
    @SerializedName("is_enabled") @Expose
    val isEnabled: Boolean? = null,
    @SerializedName("image") @Expose
    val image: ImageData? = null,
    @SerializedName("button_position") @Expose
    override val buttonPosition: CompoundButtonPosition? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @SerializedName("form_id") @Expose
    override val formId: String? = null,
    @SerializedName("rules") @Expose
    override val rules: List<RuleModel>? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
) : CompoundButtonDataType(), SpacingConfigurationHolder, IdentificationAware {

    /**
     * Set by the screen that builds the option; true removes the press animation.
     */
    override var shouldRemoveStateListAnimator: Boolean = false

    /**
     * Declared in the body, so two options that differ only here are still equal, and copy()
     * resets it to null. The same holds for shouldRemoveStateListAnimator above and for the two
     * properties below.
     */
    @SerializedName("is_checked") @Expose
    override var isChecked: Boolean? = null
    /**
     * Mapped from "initial_action" and kept apart from "click_action", which fills clickAction.
     */
    @SerializedName("initial_action") @Expose
    override var initialAction: ActionItemData? = null
    /**
     * Read-only in Kotlin and starting at null, so code that builds an option by hand cannot give
     * it secondary actions.
     */
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null
}
