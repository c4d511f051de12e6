/*
 * Gson TypeToken that keeps CrystalSnippetDataType2 available for deserialization.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.type2.CrystalSnippetDataType2
import com.google.gson.reflect.TypeToken

class CrystalType2Token : TypeToken<CrystalSnippetDataType2>()
