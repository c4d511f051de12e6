/*
 * Gives Gson the ImageTextSnippetDataType1 Type through TypeToken's captured superclass type
 * argument.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1

class ImageTextType1Token : TypeToken<ImageTextSnippetDataType1>()
