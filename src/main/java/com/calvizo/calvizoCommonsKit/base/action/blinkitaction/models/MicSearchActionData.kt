/*
 * Serializable marker whose type property always returns "mic_search".
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

class MicSearchActionData: Serializable {
    val type: String
        get() = "mic_search"
}
