/*
 * Gson type token that lets ViewPagerSnippetType1Data be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class ViewPagerType1Token : TypeToken<ViewPagerSnippetType1Data>()
