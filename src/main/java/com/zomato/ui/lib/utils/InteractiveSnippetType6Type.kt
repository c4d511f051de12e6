/*
 * Captures InteractiveSnippetDataType6 as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6.InteractiveSnippetDataType6

class InteractiveSnippetType6Type : TypeToken<InteractiveSnippetDataType6?>()
