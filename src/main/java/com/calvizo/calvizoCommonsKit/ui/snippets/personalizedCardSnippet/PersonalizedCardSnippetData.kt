/*
 * Describes, for JSON parsing through Gson, the payload of a card snippet made of two auto-sizing
 * text fields over an optional merged background image, with display settings in Config and
 * character and line limit messages in CounterData. The outer class joins the shared snippet,
 * list-item, background-colour and form-validation contracts, so form code can read its formId,
 * rules and state. The nested types are Serializable and hold only nullable values, so any key
 * missing from the JSON stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.personalizedCardSnippet

import com.calvizo.calvizoCommonsKit.base.HasBgColorHex
import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.snippets.autoSizeEditTextSnippet.AutoSizeEditTextData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * isValid and formFieldState carry no SerializedName or Expose tags, unlike the other fields, and
 * start as false and "none".
 */
data class PersonalizedCardSnippetData(
    @SerializedName("left_edit_text_data") @Expose var leftEditTextData: AutoSizeEditTextData? = null,
    @SerializedName("right_edit_text_data") @Expose var rightEditTextData: AutoSizeEditTextData? = null,
    @SerializedName("merged_bg_image") @Expose var mergedBgImage: ImageData? = null,
    @SerializedName("config") @Expose var config: Config? = null,
    @SerializedName("counter_data") @Expose var counterData: CounterData? = null,
    @SerializedName("bg_color_hex") @Expose override var bgColorHex: String? = null,
    @SerializedName("padding") @Expose val padding: String? = null,
    @SerializedName("template_id") @Expose val templateId: String? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    @SerializedName("form_id") @Expose override val formId: String? = null,
    @SerializedName("rules") @Expose override val rules: List<RuleModel>? = null
) : BaseSnippetData(), UniversalRvData, HasBgColorHex, IFormValidatable {
    /**
     * Returns true in every case, without reading isValid, rules or the text fields.
     */
    override fun getValidity(): Boolean = true

    /**
     * Pairs one LimitData for characters with one for lines, and both may be null.
     */
    data class CounterData(
        @SerializedName("character_limit_data") @Expose val characterLimitData: LimitData? = null,
        @SerializedName("line_limit_data") @Expose val lineLimitData: LimitData? = null,
        @SerializedName("error_text_shake_duration") @Expose val errorTextShakeDuration: Long? = null
    ) : Serializable

    data class LimitData(
        @SerializedName("default_text") @Expose val defaultText: TextData? = null,
        @SerializedName("error_text") @Expose val errorText: TextData? = null,
    ) : Serializable

    data class Config(
        @SerializedName("rotation") @Expose val rotation: Float? = null,
        @SerializedName("scale") @Expose val scale: Float? = null,
        @SerializedName("grey_scale") @Expose val greyScale: Float? = null,
        @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null,
    ) : Serializable
}
