/*
 * Captures HorizontalSliderSnippetData as a Gson type token for deserializing JSON into it.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.horizontalSliderSnippet.HorizontalSliderSnippetData

class HorizontalSliderSnippetType : TypeToken<HorizontalSliderSnippetData?>()
