/*
 * Gson type token that keeps SnippetItemListResponse<ImageTextCheckBox3Data> as a full generic
 * type at runtime for parsing.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class ImageTextCheckBox3ListToken : TypeToken<SnippetItemListResponse<ImageTextCheckBox3Data>>()
