/*
 * Contract for serializable models carrying a mutable integer flag that, unlike the request code,
 * cannot be null.
 */
package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

interface IntentDataProvider : Serializable {
    var flag : Int
}
