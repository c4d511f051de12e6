/*
 * The TypeToken superclass carries CrystalSnippetType10Data, so Gson can read JSON into that
 * class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10Data

class CrystalSnippetType10DataTypeToken: TypeToken<CrystalSnippetType10Data>()
