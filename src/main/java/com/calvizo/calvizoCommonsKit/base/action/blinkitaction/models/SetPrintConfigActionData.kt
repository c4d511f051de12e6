/*
 * Wraps the PrintConfig list read from the print_config_list key. The list stays null when the key
 * is absent.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetPrintConfigActionData(
    @SerializedName("print_config_list")
    @Expose
    val printConfigList: List<PrintConfig>? = null): Serializable
