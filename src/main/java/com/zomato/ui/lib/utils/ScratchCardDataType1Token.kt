/*
 * Gson type token that lets ScratchCardSnippetDataType1 be parsed from JSON payloads.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1

class ScratchCardDataType1Token : TypeToken<ScratchCardSnippetDataType1>()
