package com.zomato.android.zcommons.search.data

import java.io.Serializable

/**
 * A header icon of [AutoSuggestionStateProviderData] (a right icon or the back button); no code
 * reads its fields.
 */
class NavigationIconData : Serializable
