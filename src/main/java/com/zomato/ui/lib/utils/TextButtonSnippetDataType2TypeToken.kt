/*
 * Subclassing TypeToken captures TextButtonSnippetDataType2 as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2

class TextButtonSnippetDataType2TypeToken : TypeToken<TextButtonSnippetDataType2>()
