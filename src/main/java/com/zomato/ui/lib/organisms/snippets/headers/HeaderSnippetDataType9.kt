/*
 * Holds the data for a header snippet with title, subtitle, background image, colour or gradient,
 * a bottom container, a bottom separator and click actions. Gson fills each annotated field from
 * the JSON key named in its @SerializedName. The supertypes let the same object act as a list
 * item, a background-colour holder and a clickable, serializable snippet.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HeaderSnippetDataType9(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,
    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?
) : InteractiveBaseSnippetData(), UniversalRvData, Serializable, BgColorHolder, HasClickAction
