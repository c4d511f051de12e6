/*
 * Holds the model for a text-plus-stepper form field that is read from JSON through Gson keys:
 * texts, the stepper CTA, padding, background colour, form id and rules. isValid and
 * formFieldState have no @SerializedName or @Expose and start as false and "none". Validity comes
 * from the stepper count alone.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet

import com.calvizo.calvizoCommonsKit.models.base.IFormValidatable
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.utils.extensions.intOrZero
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextStepperSnippetData(

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("cta_data")
    @Expose
    var ctaData: CtaData? = null,

    @SerializedName("padding")
    @Expose
    var padding: LayoutConfigData? = null,
    override var isValid: Boolean = false,
    override var formFieldState: String = "none",
    @SerializedName("form_id")
    @Expose
    override val formId: String? = null,
    @SerializedName("rules")
    @Expose
    override val rules: List<RuleModel>? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
): BaseSnippetData(), UniversalRvData, IFormValidatable, BgColorHolder {

    /**
     * The count chain is null-safe and goes through intOrZero before the comparison. A count of 2
     * gives true, and a count of 0 gives false.
     */
    override fun getValidity(): Boolean = ctaData?.stepperData?.count.intOrZero() > 0

}
