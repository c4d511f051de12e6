/*
 * Serializable action payload whose optional button_id names the bottom button to add.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBottomButtonActionData(@SerializedName("button_id") @Expose val buttonId: String? = null) : Serializable
