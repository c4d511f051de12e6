/*
 * Gson type token exposing ChooseOneSnippetType1Data as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data

class ChooseOneSnippetType1Token : TypeToken<ChooseOneSnippetType1Data>()
