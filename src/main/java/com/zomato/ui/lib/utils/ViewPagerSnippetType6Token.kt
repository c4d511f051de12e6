/*
 * Gson type token exposing ViewPagerSnippetType6Data as a reflected Type for JSON parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data

class ViewPagerSnippetType6Token : TypeToken<ViewPagerSnippetType6Data>()
