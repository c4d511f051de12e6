/*
 * Wraps one nullable Int read from use_latest_cart, which is null when absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CashlessData(@SerializedName("use_latest_cart") @Expose val useLatestZPayCart: Int? = null) : Serializable
