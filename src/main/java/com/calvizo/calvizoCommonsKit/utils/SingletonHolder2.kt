/*
 * Declares a singleton object with no members and no state.
 */
package com.calvizo.calvizoCommonsKit.utils

object SingletonHolder2
