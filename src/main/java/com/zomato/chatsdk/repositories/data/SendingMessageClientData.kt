/*
 * Carries a client id and owner name, read by Gson from snake_case keys.
 */
package com.zomato.chatsdk.repositories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields default to null, so either may be omitted.
 */
data class SendingMessageClientData (
    @SerializedName("client_id") @Expose val clientId:Int? = null,
    @SerializedName("owner_name") @Expose val ownerName:String? = null
) : Serializable
