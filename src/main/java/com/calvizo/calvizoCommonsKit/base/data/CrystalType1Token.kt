/*
 * Gson TypeToken that keeps CrystalSnippetDataType1 available for deserialization.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.type1.CrystalSnippetDataType1
import com.google.gson.reflect.TypeToken

class CrystalType1Token : TypeToken<CrystalSnippetDataType1>()
