/*
 * Gson TypeToken that captures MastHeadVideoSnippetDataType1 as a runtime Type for deserializing
 * JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1

class MastHeadVideoSnippetDataType1TypeToken : TypeToken<MastHeadVideoSnippetDataType1>()
