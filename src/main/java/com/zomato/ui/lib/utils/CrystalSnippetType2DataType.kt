/*
 * Gson type token capturing CrystalSnippetDataType2 through its generic superclass.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalSnippetType2DataType : TypeToken<CrystalSnippetDataType2>()
