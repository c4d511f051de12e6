/*
 * Subclassing TypeToken records CheckboxSnippetType8Data as a Type for Gson deserialization.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type8.CheckboxSnippetType8Data

class CheckboxSnippetType8DataTypeToken : TypeToken<CheckboxSnippetType8Data>()
