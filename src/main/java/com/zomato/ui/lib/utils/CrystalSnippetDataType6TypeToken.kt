/*
 * The TypeToken superclass carries CrystalSnippetDataType6, so Gson can read JSON into that class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6

class CrystalSnippetDataType6TypeToken : TypeToken<CrystalSnippetDataType6>()
