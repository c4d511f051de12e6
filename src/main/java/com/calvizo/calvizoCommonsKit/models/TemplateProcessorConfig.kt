package com.calvizo.calvizoCommonsKit.models

import com.calvizo.calvizoCommonsKit.base.data.TemplateProcessorDeserializer
import com.calvizo.calvizoCommonsKit.utils.templateProcessor.TemplateProcessor
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

/**
 * A server template and the processor that fills it (for example the product bundle error text or
 * the bundle add-to-cart button). The type names the processor; an unknown type leaves the
 * processor null.
 */
@JsonAdapter(TemplateProcessorDeserializer::class)
data class TemplateProcessorConfig(
    val type: String?,
    val processor: TemplateProcessor?,
) : Serializable
