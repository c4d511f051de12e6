/*
 * Captures CrystalSnippetType11Data as a Gson type token for JSON deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type11.CrystalSnippetType11Data

class CrystalSnippetType11Type : TypeToken<CrystalSnippetType11Data?>()
