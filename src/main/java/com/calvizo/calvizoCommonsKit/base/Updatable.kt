/*
 * Contract for an object that is updated with an integer position.
 */
package com.calvizo.calvizoCommonsKit.base

interface Updatable {
    fun update(position: Int)
}
