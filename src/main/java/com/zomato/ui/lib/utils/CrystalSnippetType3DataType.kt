/*
 * Subclass of TypeToken that hands Gson CrystalSnippetDataType3 as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3

class CrystalSnippetType3DataType : TypeToken<CrystalSnippetDataType3>()
