/*
 * Gson TypeToken that captures MastHeadSnippetDataType1 as a runtime Type for deserializing JSON.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1.MastHeadSnippetDataType1

class MastHeadSnippetDataType1TypeToken : TypeToken<MastHeadSnippetDataType1>()
