/*
 * Captures ViewPagerSnippetType4Data as a Gson TypeToken, so its type can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type4.ViewPagerSnippetType4Data

class ViewPagerSnippetType4TypeToken : TypeToken<ViewPagerSnippetType4Data>()
