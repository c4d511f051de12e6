/*
 * Gson type token exposing ViewPagerSnippetType2Data as a reflected Type for JSON parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class ViewPagerSnippetType2Token : TypeToken<ViewPagerSnippetType2Data>()
