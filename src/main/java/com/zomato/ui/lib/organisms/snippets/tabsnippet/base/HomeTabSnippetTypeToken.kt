/*
 * Gives Gson the runtime Type of HomeTabSnippetData through a TypeToken subclass.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.tab.HomeTabSnippetData

class HomeTabSnippetTypeToken : TypeToken<HomeTabSnippetData>()
