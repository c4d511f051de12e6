/*
 * Maps a Gson-parsed text stepper payload onto TextStepperSnippetData, the model the shared
 * stepper snippet renders. transformToCuratedData copies title, subtitle, CTA, form id, rules and
 * background color from its argument and parses the padding string into a padding config. It then
 * sets identification and corner radii on the result, since the constructor call does not pass
 * them.
 */
package com.daldelia.quickdelivery.ui.snippets.data

import com.calvizo.calvizoCommonsKit.base.api.CuratedDataTransformer
import com.calvizo.calvizoCommonsKit.models.base.RuleModel
import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models.CtaData
import com.calvizo.calvizoCommonsKit.ui.snippets.textStepperSnippet.TextStepperSnippetData
import com.calvizo.calvizoCommonsKit.utils.extensions.parsePaddingConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TextStepperSnippetCurator(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("cta_data") var ctaData: CtaData? = null,
    @Expose @SerializedName("padding") var padding: String? = null,
    @Expose @SerializedName("form_id") val formId: String? = null,
    @Expose @SerializedName("rules") val rules: List<RuleModel>? = null,
    @Expose @SerializedName("bottom_radius") var bottomRadius: Float? = null,
    @Expose @SerializedName("top_radius") var topRadius: Float? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName("identity") var identity: IdentificationData? = null
) : UniversalRvData, CuratedDataTransformer {

    /**
     * All values come from the argument rather than the receiver, so if it is not a
     * TextStepperSnippetCurator the cast gives null and the returned data has every field null.
     */
    override fun transformToCuratedData(data: UniversalRvData): UniversalRvData {
        val stepperData = data as? TextStepperSnippetCurator
        return TextStepperSnippetData(
            title = stepperData?.title,
            subtitle = stepperData?.subtitle,
            ctaData = stepperData?.ctaData,
            padding = stepperData?.padding?.parsePaddingConfig(),
            formId = stepperData?.formId,
            rules = stepperData?.rules,
            bgColor = stepperData?.bgColor
        ).apply {
            // The JSON key identity is stored as identificationData on the snippet.
            identificationData = stepperData?.identity
        }.apply {
            // Radii are copied as given, so a missing top_radius or bottom_radius sets the
            // snippet's value to null.
            bottomRadius = stepperData?.bottomRadius
            topRadius = stepperData?.topRadius
        }
    }
}
