/*
 * Pairs a nullable selected pill id with identification data that can be reassigned after
 * construction.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.zomato.ui.atomiclib.data.IdentificationData
import java.io.Serializable

data class HorizontalPillRailUpdaterData(
    val selectedPillId: String?,
    var identificationData: IdentificationData? = null
) : Serializable
