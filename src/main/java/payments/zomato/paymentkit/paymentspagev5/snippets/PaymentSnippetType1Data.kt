/*
 * Describes one payment option row as plain data that Gson fills from JSON, with each @Expose and
 * @SerializedName pair binding a property to a snake_case key such as left_image.
 * PaymentSnippetType1Data holds the row's texts, images, buttons, colors and separators, and nests
 * small config types for a radio button, a top container, corner radii and spacing. The corner and
 * spacing configs each carry an expanded_state value and a default_state value, alongside the
 * is_expanded flag on the row. No logic runs here beyond a custom toString, and the few var
 * properties can be changed after parsing.
 */
package payments.zomato.paymentkit.paymentspagev5.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasBgColor
import com.zomato.ui.atomiclib.data.interfaces.HasPayload
import com.zomato.ui.atomiclib.data.interfaces.HasRightImage
import com.zomato.ui.atomiclib.data.interfaces.HasTooltipData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvItemHelper
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

open class PaymentSnippetType1Data(
    @Expose @SerializedName("left_image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override var subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1Data: TextData? = null,
    @Expose @SerializedName("right_icon") val rightIconData: IconData? = null,
    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,
    @Expose @SerializedName("bottom_separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: PaymentSnippetType1BottomContainerData? = null,
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("tag") override val tagData: TagData? = null,
    @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null,
    @Expose @SerializedName("selected_bg_color") val selectedBgColorData: ColorData? = null,
    @Expose @SerializedName("unselected_bg_color") val unSelectedBgColorData: ColorData? = null,
    @Expose @SerializedName("selected_border_color") val selectedBorderColorData: ColorData? = null,
    @Expose @SerializedName("unselected_border_color") val unSelectedBorderColorData: ColorData? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = false,
    @Expose @SerializedName("border_width") val strokeWidth: Float? = null,
    @Expose @SerializedName("subtitle_tag") val subtitleTagData: TagData? = null,
    @Expose @SerializedName("subtitle1_tag") val subtitle1TagData: TagData? = null,
    @Expose @SerializedName("check_box_container") val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("top_separator") val topSeparatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("radio_button") val radioButtonData: RadioButtonData? = null,
    @Expose @SerializedName("top_container") val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("alpha") val alpha: Float? = null,
    @Expose @SerializedName("spacing_config") val spacingConfigData: SpacingConfig? = null,
    @Expose @SerializedName("corner_config") val cornerConfigData: CornerConfig? = null,
    @Expose @SerializedName("should_hide_bottom_separator") val shouldHideBottomSeparator: Boolean? = null,
    @Expose @SerializedName("subtitle_button") val subtitleButtonData: ButtonData? = null,
    var shouldNotApplyTopPadding: Boolean? = null,
    var shouldNotApplyBottomPadding: Boolean? = null
) : BaseSnippetData(), UniversalRvData, IdentifiableData, RvItemHelper, HasPayload,
    HasBgColor, HasRightImage, HasTooltipData {

    // Radio state of the row, where isSelected is a var so the selection can be flipped in place,
    // while id and isDisabled stay fixed after parsing.
    data class RadioButtonData(
        @Expose @SerializedName("id") override val id: String? = null,
        @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
        @Expose @SerializedName("is_disabled") val isDisabled: Boolean? = null
    ) : IdentifiableData, Serializable {
        /**
         * Spells out the data class format explicitly, so id a, selected true and no disabled flag
         * print as RadioButtonData(id=a, isSelected=true, isDisabled=null).
         */
        override fun toString(): String {
            return "RadioButtonData(id=$id, isSelected=$isSelected, isDisabled=$isDisabled)"
        }
    }

    // Holds two corner setups, one read from expanded_state and one from default_state, and either
    // stays null when the JSON omits it.
    data class CornerConfig(
        @Expose @SerializedName("expanded_state") val expandedState: CornerData? = null,
        @Expose @SerializedName("default_state") val defaultState: CornerData? = null
    ): Serializable {
        /**
         * Both radii are nullable vars, matching the properties they override from
         * CornerRadiusHolder, so a holder can adjust them after parsing.
         */
        data class CornerData(
            @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
            @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null
        ) : CornerRadiusHolder
    }

    // Uses the same expanded and default pairing as CornerConfig, but for SnippetPaddingConfigData
    // spacing values.
    data class SpacingConfig(
        @Expose @SerializedName("expanded_state") val expandedState: SnippetPaddingConfigData? = null,
        @Expose @SerializedName("default_state") val defaultState: SnippetPaddingConfigData? = null
    ): Serializable

    // Optional banner above the row with its own title, left image, background color and radii. It
    // inherits tracking fields from BaseTrackingData, and its override properties satisfy
    // HasRightImage and CornerRadiusHolder.
    data class TopContainerData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("top_radius") override var topRadius: Float? = null,
        @Expose @SerializedName("bottom_radius") override var bottomRadius: Float? = null,
    ) : BaseTrackingData(), HasRightImage, CornerRadiusHolder

}
