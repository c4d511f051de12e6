/*
 * Captures AddRatingSnippetType2Data as a Gson type token, so JSON can deserialize into that
 * class.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType2.AddRatingSnippetType2Data

class AddRatingSnippetType2Type : TypeToken<AddRatingSnippetType2Data?>()
