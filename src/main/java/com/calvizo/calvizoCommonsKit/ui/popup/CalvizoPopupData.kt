/*
 * Describes a popup dialog as a JSON-mapped model. Gson fills each field from the snake_case key
 * in its @SerializedName, and @Expose marks the field for Gson setups that only read exposed
 * fields. The outer popup holds its content (image, heading, description, body), its layout and
 * dismiss settings, its tracking and a PopupButtonListHolder, which in turn holds the PopupButton
 * entries. Every class here is Serializable, so a parsed popup can be carried whole wherever Java
 * serialization is used, and that requires each nested field type to be serializable too.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.data.WidgetTrackingMeta
import com.calvizo.calvizoCommonsKit.models.LayoutConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.IdentificationDataHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Almost every field is nullable with a null default, so an absent key and an explicit null look
 * the same to callers, which must pick their own fallback. showButtonSeparator is the exception:
 * it is a plain Boolean that defaults to false. Because this is a data class, equality and copy()
 * cover all constructor fields, including extraParams, a mutable HashMap read from the key
 * "extra_param" (singular in JSON, plural in Kotlin).
 */
data class CalvizoPopupData(
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("image_layout_config")
    @Expose
    val imageLayoutConfig: LayoutConfig? = null,

    @SerializedName("heading")
    @Expose
    val heading: TextData? = null,

    @SerializedName("description")
    @Expose
    val description: TextData? = null,

    @SerializedName("body")
    @Expose
    val body: TextData? = null,

    @SerializedName("buttons")
    @Expose
    val buttons: PopupButtonListHolder? = null,

    @SerializedName("cancelable")
    @Expose
    val cancelable: Boolean? = null,

    @SerializedName("show_close_icon")
    @Expose
    val showCloseIcon: Boolean? = null,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("rating")
    @Expose
    val rating: Int? = null,

    @SerializedName("auto_dismiss")
    @Expose
    val autoDismiss: PromoDialogData.PopupDismiss? = null,

    @SerializedName("container_layout_config")
    @Expose
    val containerLayoutConfig: LayoutConfig? = null,
    @SerializedName("extra_param")
    @Expose
    val extraParams: HashMap<String, Any>? = null,

    @SerializedName("tracking")
    @Expose
    val tracking: WidgetTrackingMeta? = null,

    @SerializedName("should_show_full_width")
    @Expose
    val shouldShowFullWidth: Boolean? = null,
    @SerializedName("show_button_separator")
    @Expose
    val showButtonSeparator: Boolean = false,

    @SerializedName("buttons_container_layout_config")
    @Expose
    val buttonsContainerLayoutConfig: LayoutConfig? = null,

    /** When true, the popup closes after a button's action has run. */
    @SerializedName("dismiss_on_button_click")
    @Expose
    val dismissOnButtonClick: Boolean? = null,

    /** When true, the buttons sit side by side, whatever orientation the button list names. */
    @SerializedName("buttons_horizontal")
    @Expose
    val buttonsHorizontal: Boolean? = null,

    /** Marks a popup built for the newer popup design. */
    @SerializedName("new_design")
    @Expose
    val newDesign: Boolean? = null,

    /** Marks a popup that is drawn without its shadow. */
    @SerializedName("stop_shadow")
    @Expose
    val stopShadow: Boolean? = null,

): Serializable {

    // The action is read from either "action" or "click_action", and if both keys appear Gson
    // keeps the one it reads last. type defaults to "text" when a button is built in Kotlin
    // without it. layoutConfig and identificationData are var, so they can be set after parsing.
    // The last two fields meet SecondaryActionsProvider and IdentificationDataHolder by overriding
    // their properties.
    data class PopupButton(
        @SerializedName(value = "action", alternate = ["click_action"])
        @Expose
        val action: CalvizoGenericActionData? = null,
        @SerializedName("text")
        @Expose
        val text: String? = null,
        @SerializedName("type")
        @Expose
        val type: String? = "text",
        @SerializedName("color")
        @Expose
        val color: ColorData? = null,
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("layout_config")
        @Expose
        var layoutConfig: LayoutConfig? = null,
        @SerializedName("secondary_click_actions")
        @Expose
        override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("identification_data")
        @Expose
        override var identificationData: IdentificationData? = null

    ): Serializable, SecondaryActionsProvider , IdentificationDataHolder

    // The button entries come from the JSON key "objects", not "buttons". orientation and type are
    // free strings and gravity is a raw Int, all kept as given with no check here, so their
    // meaning rests with the code that reads them.
    data class PopupButtonListHolder(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("orientation")
        @Expose
        val orientation: String? = null,
        @SerializedName("gravity")
        @Expose
        val gravity: Int? = null,
        @SerializedName("objects")
        @Expose
        val buttons: List<PopupButton>? = null,
        /** The most buttons the popup shows; the rest of the list is left out. */
        @SerializedName("max_buttons")
        @Expose
        val maxButtons: Int? = null,
    ): Serializable

}
