/*
 * Gson-mapped, list-renderable model that groups a preview snippet, a bottom-sheet payload and
 * form data under one id. Every field defaults to null, so a partial JSON object still builds.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ItemSelectionBottomSheetComponentResponse(

    @Expose
    @SerializedName("preview_component")
    val previewComponent: ChatSnippetResponseData? = null,

    @Expose
    @SerializedName("bottomsheet_component")
    val bottomSheetComponent: BottomSheetDataTypeV1? = null,

    @Expose
    @SerializedName("form_data")
    var formData: ChatSnippetResponseData? = null,

    @Expose
    @SerializedName("id")
    override val id: String? = null,

) : UniversalRvData, IdentifiableData
