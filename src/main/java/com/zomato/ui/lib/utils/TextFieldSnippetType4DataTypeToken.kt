/*
 * Subclassing TypeToken captures TextFieldSnippetType4Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textfield.type4.TextFieldSnippetType4Data

class TextFieldSnippetType4DataTypeToken : TypeToken<TextFieldSnippetType4Data>()
