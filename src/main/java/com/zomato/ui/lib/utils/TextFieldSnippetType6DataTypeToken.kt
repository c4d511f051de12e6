/*
 * Subclassing TypeToken captures TextFieldSnippetType6Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data

class TextFieldSnippetType6DataTypeToken:TypeToken<TextFieldSnippetType6Data>()
