/*
 * Holds the data for an upload-progress popup as Gson-mapped fields: an image, title and subtitle
 * text, buttons, a progress bar and layout options. The outer class and its three nested wrappers
 * implement Serializable, and each nested wrapper matches one nested JSON object.
 */
package com.calvizo.calvizoCommonsKit.ui.popup

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable
import java.util.HashMap

/**
 * Every property is nullable, so any key missing from the JSON leaves its field null and readers
 * must check for it. The trailing "= null" defaults only apply when the object is built in Kotlin
 * code.
 */
data class UploadProgressDialogData(

    @SerializedName("image")
    @Expose
    val image: UploadProgessImageObject?,

    @SerializedName("title")
    @Expose
    val title: UploadProgessTextObject?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: UploadProgessTextObject?,

    @SerializedName("button")
    @Expose
    val buttons: List<ButtonData>?,

    @SerializedName("progress_bar")
    @Expose
    val progressBar: UploadProgressBar?,

    @SerializedName("is_blocker")
    @Expose
    val isBlocker: Boolean?,

    @SerializedName("drawable_resource")
    @Expose
    val drawableResource: Int?,

    @SerializedName("extra_param")
    @Expose
    val extraParams : HashMap<String, Any>?,

    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null,

    @SerializedName("layout_config")
    @Expose
    val layoutConfig: LayoutConfigData? = null,

    @SerializedName("button_separator_type")
    @Expose
    val buttonSeparatorType: Int? = null,

    ) : Serializable {

    /**
     * Wraps the JSON object {"img_url": ...}.
     */
    data class UploadProgessImageObject(
        @SerializedName("img_url")
        @Expose
        val imgUrl: String?) : Serializable

    /**
     * Both the title and subtitle use this shape. When the JSON has no "text_align" key, textAlign
     * is null.
     */
    data class UploadProgessTextObject(
        @SerializedName("text")
        @Expose
        val text: String?,

        @SerializedName("text_align")
        @Expose
        val textAlign: String? = null) : Serializable

    /**
     * Carries the raw "progress" integer. This class does not check or limit its range.
     */
    data class UploadProgressBar(
        @SerializedName("progress")
        @Expose
        val progress: Int?) : Serializable
}
