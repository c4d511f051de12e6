/*
 * Gson type token keeping the full generic type SnippetItemListResponse<TextSnippetType10Data>,
 * which a class literal alone would erase.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data

class SnippetItemListTextSnippetType10TypeToken : TypeToken<SnippetItemListResponse<TextSnippetType10Data>>()
