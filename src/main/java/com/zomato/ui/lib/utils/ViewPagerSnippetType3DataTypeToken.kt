/*
 * Subclassing TypeToken captures ViewPagerSnippetType3Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data

class ViewPagerSnippetType3DataTypeToken : TypeToken<ViewPagerSnippetType3Data>()
