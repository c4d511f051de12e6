/*
 * Extending TypeToken hands Gson the Type of StickySnippetType1Data for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.StickySnippetType1Data

class StickySnippetType1DataTypeToken : TypeToken<StickySnippetType1Data>()
