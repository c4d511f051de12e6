/*
 * Extending TypeToken hands Gson the Type of GameSnippetType1Data for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.GameSnippetType1Data

class GameSnippetType1DataTypeToken : TypeToken<GameSnippetType1Data>()
