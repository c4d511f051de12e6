/*
 * Subclassing TypeToken captures AddRatingSnippetType1Data as a Type that Gson can deserialize
 * into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data

class AddRatingSnippetType1DataTypeToken : TypeToken<AddRatingSnippetType1Data>()
