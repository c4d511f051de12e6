package com.zomato.android.zcommons.filters.interfaces

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * A [ModalMapProvider] that is handed the api call data chosen in the modal it was passed to (the
 * scheduling sheet of the filters), so the filter sheet that opened it runs that call.
 */
fun interface ApiCallModalMapProvider : ModalMapProvider {
    fun onApiCallData(actionData: ApiCallActionData?)
}

/**
 * Builds a [ModalMapProvider] whose api call data goes to [onApiCallData].
 */
fun ModalMapProvider(onApiCallData: (ApiCallActionData?) -> Unit): ModalMapProvider =
    ApiCallModalMapProvider { actionData -> onApiCallData(actionData) }
