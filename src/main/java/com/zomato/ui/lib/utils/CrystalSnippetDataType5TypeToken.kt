/*
 * The TypeToken superclass carries CrystalSnippetDataType5, so Gson can read JSON into that class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5

class CrystalSnippetDataType5TypeToken : TypeToken<CrystalSnippetDataType5>()
