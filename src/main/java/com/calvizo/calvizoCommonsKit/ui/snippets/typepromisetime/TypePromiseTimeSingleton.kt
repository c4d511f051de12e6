/*
 * Declares TypePromiseTimeSingleton as an object with no members.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

object TypePromiseTimeSingleton
