/*
 * Gson type token exposing MapSnippetType1Data as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.mapViewSnippet.MapSnippetType1Data

class MapSnippetType1Token : TypeToken<MapSnippetType1Data>()
