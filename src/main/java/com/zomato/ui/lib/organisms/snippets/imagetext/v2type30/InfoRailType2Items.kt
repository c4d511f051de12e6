/*
 * Groups a nullable list of InfoRailType2 entries under one shared nullable background colour as a
 * single list item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type30

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InfoRailType2Items(
    val bgColor: ColorData?,
    val data: List<InfoRailType2>?
) : BaseSnippetData(), UniversalRvData
