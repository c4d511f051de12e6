package com.zomato.android.zcommons.data

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.data.page.SearchPageThemeSwitchUpdateData

/**
 * The type of the payload of a "search" page (PageDataJsonDeserializer): the search page data that
 * BaseActivity carries across a theme switch.
 */
class SearchTypeToken : TypeToken<SearchPageThemeSwitchUpdateData>()
