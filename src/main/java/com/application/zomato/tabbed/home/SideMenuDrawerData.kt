/*
 * Holds one optional ApiCallActionData that Gson fills from the "api_call_on_tap" JSON key. The
 * class is Serializable.
 */
package com.application.zomato.tabbed.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

data class SideMenuDrawerData(@SerializedName("api_call_on_tap") @Expose val apiData : ApiCallActionData? = null): Serializable
