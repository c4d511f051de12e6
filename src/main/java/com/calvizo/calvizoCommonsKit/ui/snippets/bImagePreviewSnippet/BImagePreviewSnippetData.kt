/*
 * Holds the parsed data for an image preview item in a list, filled from JSON by Gson. The JSON
 * keys are snake_case and are mapped to camelCase properties through @SerializedName. Every
 * property is nullable and defaults to null, so a key that is missing from the JSON leaves its
 * property null. The supertypes add click-action, border, background-colour and list-item roles to
 * the same object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class BImagePreviewSnippetData(
    @SerializedName("image")
    @Expose
    var image: ImageData? = null,
    @SerializedName("image_title")
    @Expose
    var imageTitle: TextData? = null,
    @SerializedName("show_loader")
    @Expose
    var showLoader: Boolean? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    val layoutConfig: LayoutConfigData? = null,
    @SerializedName("border")
    @Expose
    override var border: Border? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("edit_button")
    @Expose
    val editButton: ButtonData? = null,
    @SerializedName("bottom_container_data")
    @Expose
    var bottomContainerData: BottomContainerData? = null,
    @SerializedName("options")
    @Expose
    var options: List<ConfigOptions>? = null,
    @SerializedName("print_id")
    @Expose
    val printId: Int? = null,
    @SerializedName("print_type")
    @Expose
    val printType: Int? = null,
    @SerializedName("image_frame_elevation")
    @Expose
    val imageFrameElevation: Int? = null,
    @SerializedName("aspect_ratio")
    @Expose
    val aspectRatio: Float? = null,
    @SerializedName("visibility")
    @Expose
    val visibility: Int? = null,
    @SerializedName("ui_config")
    @Expose
    val uiConfig: UIConfig? = null,
    @SerializedName("print_meta")
    @Expose
    val printMeta: PrintMeta? = null,
    @SerializedName("file_page_count")
    @Expose
    var filePageCount: Int? = null,
    var cardHeight: Int? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), Serializable, UniversalRvData, BgColorHolder
