/*
 * Gson TypeToken naming ImageTextSnippetDataType13 as the target type for parsing.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13

class ImageTextType13Token : TypeToken<ImageTextSnippetDataType13>()
