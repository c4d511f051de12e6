/*
 * Gson type token exposing CrystalSnippetDataType1 as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

class CrystalSnippetType1Token : TypeToken<CrystalSnippetDataType1>()
