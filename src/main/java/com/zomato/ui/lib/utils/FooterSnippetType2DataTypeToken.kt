/*
 * Extending TypeToken hands Gson the Type of FooterSnippetType2Data for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data

class FooterSnippetType2DataTypeToken : TypeToken<FooterSnippetType2Data>()
