package com.zomato.android.zcommons.genericHeaderFragmentComponents.data

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * What a generic header page is opened with (under "api_action_data"): the API call that loads
 * its content; null loads the default page.
 */
data class GenericFragmentConfig(
    val apiCallActionData: ApiCallActionData? = null
) : Serializable
