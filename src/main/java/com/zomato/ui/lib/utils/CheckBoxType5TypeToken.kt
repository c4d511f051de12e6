/*
 * Captures CheckBoxSnippetType5Data as a Gson TypeToken, so it can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data

class CheckBoxType5TypeToken : TypeToken<CheckBoxSnippetType5Data>()
