/*
 * Serializable holder pairing a filter type with a value.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.utils

import java.io.Serializable

data class FilterIdentifier(
    val type: String? = null,
    val value: String? = null,
) : Serializable
