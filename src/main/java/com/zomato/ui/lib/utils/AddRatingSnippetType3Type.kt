/*
 * Captures AddRatingSnippetType3Data as a Gson type token, so JSON can deserialize into that
 * class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data

class AddRatingSnippetType3Type : TypeToken<AddRatingSnippetType3Data?>()
