/*
 * Captures SnippetItemListResponse<RadioSnippetType9Data> fully parameterized so Gson knows which
 * element class to create.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioSnippetType9Data

class SnippetRadioType9ResponseType : TypeToken<SnippetItemListResponse<RadioSnippetType9Data>>()
