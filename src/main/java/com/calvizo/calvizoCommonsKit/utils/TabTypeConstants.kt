/*
 * Lists the accepted tab type strings and a default subset containing only grocery.
 */
package com.calvizo.calvizoCommonsKit.utils

object TabTypeConstants {

    val allowedTabTypes = listOf("bottom-sheet", "home_tabs", "grocery")

    val defaultTabTypes = listOf("grocery")

}
