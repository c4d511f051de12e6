/*
 * Subclassing TypeToken captures TextFieldSnippetType3Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3Data

class TextFieldSnippetType3DataTypeToken : TypeToken<TextFieldSnippetType3Data>()
