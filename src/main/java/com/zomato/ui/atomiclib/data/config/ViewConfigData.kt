/*
 * Holds margins with no JSON mapping. Each margin defaults to 0f but still accepts null.
 */
package com.zomato.ui.atomiclib.data.config

data class ViewConfigData(
    val topMargin: Float?=0f,
    val bottomMargin: Float?=0f,
    val startMargin: Float?=0f,
    val endMargin: Float?=0f
)
