/*
 * Holds plain current and total counts without Gson annotations, both nullable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import java.io.Serializable

data class UpdateProgressBarData(
    val totalCount: Int? = null,
    val currentCount: Int? = null,
) : Serializable
