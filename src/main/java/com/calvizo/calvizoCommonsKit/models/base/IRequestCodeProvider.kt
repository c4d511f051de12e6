/*
 * Contract for serializable models holding a mutable request code, which is null when none is set.
 */
package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

interface IRequestCodeProvider : Serializable {
    var requestCode : Int?
}
