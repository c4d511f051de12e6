/*
 * Gives Gson the full generic type of a snippet item list response holding type 5 image text
 * snippet data.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.calvizo.calvizoCommonsKit.ui.snippets.bImageTextSnippetType5.BImageTextSnippetType5Data
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the generic type arguments at runtime, which erasure would otherwise
 * drop.
 */
class BImageTextSnippetType5ListToken : TypeToken<SnippetItemListResponse<BImageTextSnippetType5Data>>()
