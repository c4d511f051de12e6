/*
 * Callback for an API call's start, success and failure, where failure also receives the request.
 */
package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

interface ApiCallCallback {
    fun onStarted()
    fun onSuccess(apiCallActionResponse: ApiCallActionResponse?)
    fun onFailure(apiCallActionResponse: ApiCallActionResponse?, request: Request?)
}
