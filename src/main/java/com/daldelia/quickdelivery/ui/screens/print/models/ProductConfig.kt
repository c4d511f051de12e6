/*
 * Describes the product behind a print job as Gson reads it: the price per page as text, page and
 * file counts, file and image URLs, the product id, the print options offered and the default
 * setting.
 */
package com.daldelia.quickdelivery.ui.screens.print.models

import com.calvizo.calvizoCommonsKit.models.base.BaseSnippetisedPageResponse
import com.calvizo.calvizoCommonsKit.ui.snippets.bImagePreviewSnippet.PrintSetting
import com.calvizo.calvizoCommonsKit.ui.snippets.typeUploadFile.PrintConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of this object needs every nested value, such as each PrintConfig and the
 * PrintSetting, to be Serializable too, or writing fails with NotSerializableException.
 */
data class ProductConfig(
    @SerializedName("price_per_page") @Expose val pricePerPage: String?,
    @SerializedName("number_of_pages") @Expose val numberOfPages: Int?,
    @SerializedName("total_number_of_pages") @Expose val totalNumberOfPages: Int?,
    @SerializedName("file_url") @Expose val fileUrl: String?,
    @SerializedName("product_id") @Expose val productId: Int?,
    @SerializedName("number_of_files") @Expose val numberOfFiles: Int?,
    @SerializedName("image_url") @Expose val imageUrl: String?,
    @SerializedName("print_config") @Expose val printConfig: List<PrintConfig>? = null,
    @SerializedName("default_setting") @Expose val defaultSetting: PrintSetting? = null
) : BaseSnippetisedPageResponse(), Serializable {
    /**
     * Builds the same text a generated data-class toString would give.
     */
    override fun toString(): String {
        return "ProductConfig(pricePerPage=$pricePerPage, numberOfPages=$numberOfPages, totalNumberOfPages=$totalNumberOfPages, " +
                "fileUrl=$fileUrl, productId=$productId, numberOfFiles=$numberOfFiles, imageUrl=$imageUrl, printConfig=$printConfig, " +
                "defaultSetting=$defaultSetting)"
    }
}
