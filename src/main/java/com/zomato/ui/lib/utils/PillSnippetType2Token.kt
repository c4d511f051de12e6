/*
 * Gson type token exposing PillSnippetType2Data as a reflected Type for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data

class PillSnippetType2Token : TypeToken<PillSnippetType2Data>()
