/*
 * The TypeToken superclass carries CrystalSnippetDataType2, so Gson can read JSON into that class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetDataType2TypeToken : TypeToken<CrystalSnippetDataType2>()
