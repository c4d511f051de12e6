/*
 * Captures TextButtonSnippetType6Data as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Data

class TextButtonSnippetType6Type : TypeToken<TextButtonSnippetType6Data?>()
