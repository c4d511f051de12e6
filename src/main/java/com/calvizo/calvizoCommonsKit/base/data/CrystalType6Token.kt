/*
 * Gives Gson the CrystalSnippetDataType6 Type through TypeToken's captured superclass type
 * argument.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetDataType6
import com.google.gson.reflect.TypeToken

class CrystalType6Token : TypeToken<CrystalSnippetDataType6>()
