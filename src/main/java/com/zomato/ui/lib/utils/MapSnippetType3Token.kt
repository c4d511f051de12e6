/*
 * Gson type token exposing MapSnippetType3Data as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.mapViewSnippet.type3.MapSnippetType3Data

class MapSnippetType3Token : TypeToken<MapSnippetType3Data>()
