/*
 * Request body for deleteDocument, carrying the document id as document_id in JSON.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeleteDocumentRequest(
    @Expose
    @SerializedName("document_id")
    val documentId : String?)
