package com.zomato.android.zcommons.data.apiaction

import com.zomato.ui.atomiclib.data.action.ApiActionData
import java.io.Serializable

/**
 * Base of the API-backed configs of the commons (such as PollDataConfig): an [ApiActionData]
 * (id, url, post params and body) that the config's own fields extend.
 */
open class ApiActionDataWithState : ApiActionData(), Serializable
