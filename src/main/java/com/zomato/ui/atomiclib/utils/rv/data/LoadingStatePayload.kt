/*
 * Payload telling a bound item whether to show its loader; the flag is mutable.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

data class LoadingStatePayload(
    var shouldShowLoader: Boolean
) : Serializable
