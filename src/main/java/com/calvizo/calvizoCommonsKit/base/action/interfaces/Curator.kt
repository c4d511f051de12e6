/*
 * Defines a generic contract that builds a value of type T from a SharedElementProvider.
 */
package com.calvizo.calvizoCommonsKit.base.action.interfaces

import com.calvizo.calvizoCommonsKit.base.SharedElementProvider

interface Curator<T> {
    fun curate(provider: SharedElementProvider): T
}
