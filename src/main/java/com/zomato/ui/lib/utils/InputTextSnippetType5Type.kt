/*
 * Captures InputTextSnippetType5Data as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.inputtext.type5.InputTextSnippetType5Data

class InputTextSnippetType5Type : TypeToken<InputTextSnippetType5Data?>()
