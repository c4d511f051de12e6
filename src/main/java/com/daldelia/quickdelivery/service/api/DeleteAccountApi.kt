/*
 * Asks the backend to delete a user account through a PATCH with a string-map body; the raw
 * Response lets callers check the status code.
 */
package com.daldelia.quickdelivery.service.api

import com.daldelia.quickdelivery.ui.screens.deleteAccount.models.DeleteAccountResponse
import java.util.HashMap
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

interface DeleteAccountApi {
    @PATCH("v1/user/delete_user")
    suspend fun deleteUserAccount(
        @Body body: HashMap<String, String>,
    ): Response<DeleteAccountResponse>
}
