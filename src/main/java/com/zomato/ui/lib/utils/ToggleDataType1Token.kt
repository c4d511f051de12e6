/*
 * Gson type token that lets ToggleSnippetDataType1 be parsed from JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1

class ToggleDataType1Token : TypeToken<ToggleSnippetDataType1>()
