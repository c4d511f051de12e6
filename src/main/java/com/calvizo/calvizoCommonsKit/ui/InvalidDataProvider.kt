/*
 * Supplies a list of messages that describe invalid data.
 */
package com.calvizo.calvizoCommonsKit.ui

interface InvalidDataProvider {
    fun getInvalidDataMessages(): List<String>
}
