/*
 * Contract for serializable models holding a navigation type that callers can set or clear.
 */
package com.calvizo.calvizoCommonsKit.models.base

import com.calvizo.calvizoCommonsKit.base.deeplink.NavigationType
import java.io.Serializable

interface INavTypeProvider : Serializable {
    var navType : NavigationType?
}
