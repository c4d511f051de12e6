/*
 * Holds a print job's configuration as parsed by Gson. Each property is bound to a snake_case JSON
 * key through @SerializedName and marked @Expose, so it is still read when Gson is set to skip
 * fields without that annotation. It nests PrintItem, PrintSetting, PrintMeta and
 * PhotoPrintConfig.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile

import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintMeta
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null. Java
 * serialization of an instance also needs each nested object type to be Serializable.
 */
data class PrintConfig(
    @SerializedName("print_id")
    @Expose
    var printId: String? = null,
    @SerializedName("secret_key")
    @Expose
    val secretKey: String? = null,
    @SerializedName("password")
    @Expose
    var password: String? = null,
    @SerializedName("is_encrypted")
    @Expose
    val isEncrypted: Boolean? = null,
    @SerializedName("photo_print_config")
    @Expose
    val photoPrintConfig: PhotoPrintConfig? = null,
    @SerializedName("product_id")
    @Expose
    val productId: Int? = null,
    @SerializedName("proceed_with_edit")
    @Expose
    val proceedWithEdit: Boolean? = null,

    @SerializedName("ai_enhancement_enabled")
    @Expose
    val aiEnhancementEnabled: Boolean? = null,
    @SerializedName("setting")
    @Expose
    var printSetting: PrintSetting? = null,
    @SerializedName("print_item")
    @Expose
    val printItem: PrintItem? = null,
    @SerializedName("print_meta")
    @Expose
    var printMeta: PrintMeta? = null
) : Serializable
