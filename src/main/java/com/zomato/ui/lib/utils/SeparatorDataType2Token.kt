/*
 * Gson type token that lets SeparatorSnippetDataType2 be parsed from JSON payloads.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.separatorSnippet.SeparatorSnippetDataType2

class SeparatorDataType2Token : TypeToken<SeparatorSnippetDataType2>()
