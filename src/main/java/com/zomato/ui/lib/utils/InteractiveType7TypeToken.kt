/*
 * Captures InteractiveSnippetDataType7 as a Gson TypeToken, so its type can be read at runtime.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7.InteractiveSnippetDataType7

class InteractiveType7TypeToken : TypeToken<InteractiveSnippetDataType7>()
