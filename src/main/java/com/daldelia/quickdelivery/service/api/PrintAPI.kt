/*
 * Declares the print-related calls: landing and preview pages, upload data for file metadata, a
 * raw PUT of file bytes to a caller-given URL, upload validation, and a print-config patch.
 */
package com.daldelia.quickdelivery.service.api

import com.calvizo.calvizoCommonsKit.base.api.interfaces.FetchApiService
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePreviewSnippetData
import com.daldelia.quickdelivery.base.action.blinkitaction.UpdatePrintConfigDataRequest
import com.daldelia.quickdelivery.ui.screens.print.models.FileMetaRequest
import com.daldelia.quickdelivery.ui.screens.print.models.FileValidateResponse
import com.daldelia.quickdelivery.ui.screens.print.models.PrintActivityResponse
import com.daldelia.quickdelivery.ui.screens.print.models.UploadDataResponse
import java.util.HashMap
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface PrintAPI : FetchApiService {

    @POST("v1/print/print_preview")
    suspend fun loadPreviewPage(@Body body: Any?, @QueryMap params: Map<String, String>?): PrintActivityResponse

    @GET("v1/print/landing_page")
    suspend fun loadLandingPage(): PrintActivityResponse

    @POST("v3/printing/upload/data")
    suspend fun getUploadData(@Body requestJson: FileMetaRequest?): UploadDataResponse

    @POST("v4/printing/upload/validate")
    suspend fun validateUpload(@Body params: HashMap<String, Any>?): FileValidateResponse

    @PUT
    suspend fun uploadDataToS3(
        @Header("Connection") connection: String,
        @Header("Content-Type") contentType: String,
        @Url s3url: String?,
        @Body requestBody: RequestBody,
    ): ResponseBody

    /**
     * Sends the changed print settings as a PATCH and parses the reply as preview snippet data.
     */
    @PATCH("v1/printing/update-print-config")
    suspend fun updatePrintConfigData(@Body updatePrintConfigRequest: UpdatePrintConfigDataRequest?): UpdatePreviewSnippetData
}
