/*
 * Adds a template processor config, read from "template_processor_config", to the shared toast
 * action data.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.models.TemplateProcessorConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.ToastActionData

/**
 * As a data class, its generated equals and hashCode cover only templateConfig and not the fields
 * inherited from ToastActionData.
 */
data class ShowToastActionData(

    @SerializedName("template_processor_config")
    @Expose
    val templateConfig: TemplateProcessorConfig? = null

) : ToastActionData()
