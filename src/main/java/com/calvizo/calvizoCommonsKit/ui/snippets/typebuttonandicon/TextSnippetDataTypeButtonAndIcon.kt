/*
 * Holds the JSON-decoded content of a list snippet: title and subtitle, a right-side icon and
 * button, an optional border, layout config and floating label. Its overridden properties let list
 * code reach click actions, span config, background color and identification through the
 * interfaces it implements, and the var ones can be changed after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigOwner

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and a JSON
 * object missing a key leaves that property null.
 */
data class TextSnippetDataTypeButtonAndIcon(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions :List<ActionItemData>? = null,
    @SerializedName("span_layout_config") @Expose override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("identification_data") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("layout_config_data") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("border") @Expose val snippetBorder: Border? = null,
    @SerializedName("floating_label_data") @Expose val floatingLabelData: FloatingLabelData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetInteractionListener ,
    BgColorHolder, SpanLayoutConfigOwner {

    /**
     * Returns the span from SpanLayoutConfigOwner's default implementation; the super<> qualifier
     * makes that interface's version the one used among the several supertypes.
     */
    override fun getItemSpan(position: Int): Int {
        return super<SpanLayoutConfigOwner>.getItemSpan(position)
    }
}
