/*
 * Gson type token that captures CrystalSnippetDataType4 as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.type4.CrystalSnippetDataType4

class CrystalSnippetType4DataType : TypeToken<CrystalSnippetDataType4>()
