/*
 * Gson type token; subclassing TypeToken captures CheckBoxSnippetType7Data as a runtime Type.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type7.CheckBoxSnippetType7Data

class CheckBoxSnippetType7DataType : TypeToken<CheckBoxSnippetType7Data>()
