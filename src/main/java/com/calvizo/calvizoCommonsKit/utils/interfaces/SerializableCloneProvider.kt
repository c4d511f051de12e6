/*
 * Declares getClone, whose result callers know only as a Serializable.
 */
package com.calvizo.calvizoCommonsKit.utils.interfaces

import java.io.Serializable

interface SerializableCloneProvider {
    fun getClone(): Serializable
}
