/*
 * Serializable settings for the address search screen: which sections to show, a title, keyboard
 * focus, an optional location warning, sheet height and dismissal, and layout configs. By default
 * only saved addresses are shown and the sheet can be dismissed.
 */
package com.calvizo.consumerappsdk.ui.screens.address.searchAddress

import com.calvizo.calvizoCommonsKit.ui.spacing.SnippetLayoutConfig
import java.io.Serializable

data class BaseAddressSectionConfig(
    val showRecentSearches: Boolean = false,
    val showCurrentLocation: Boolean = false,
    val showAddNewAddress: Boolean = false,
    val showAddressSuggestions: Boolean = false,
    val showSavedAddress: Boolean = true,
    val title: String? = null,
    val focusKeyboardOnLaunch: Boolean = false,
    val warningType: LocationWarningType? = null,
    val heightFactor: Float? = null,
    val isDismissible: Boolean = true,
    val headerLayoutConfig: SnippetLayoutConfig? = null,
    val searchLayoutConfigData: SnippetLayoutConfig? = null,
    val isFullScreenBottomSheet: Boolean? = null
) : Serializable
