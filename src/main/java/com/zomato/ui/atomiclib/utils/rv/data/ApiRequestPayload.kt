/*
 * Payload with one flag telling whether an API request is still in progress.
 */
package com.zomato.ui.atomiclib.utils.rv.data

data class ApiRequestPayload(val isRequestOngoing: Boolean)
