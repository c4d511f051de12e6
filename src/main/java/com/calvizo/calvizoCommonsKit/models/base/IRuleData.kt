/*
 * Contract for rule payloads that test any value, null included, and report whether it passes.
 */
package com.calvizo.calvizoCommonsKit.models.base

import java.io.Serializable

interface IRuleData : Serializable {
    fun getValidity(data: Any?): Boolean
}
