/*
 * Gson-mapped masthead data that adds only the top image, read from the "top_image" key, to the
 * shared masthead fields.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.masthead.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.MastHeadBaseData

data class MastHeadSnippetDataType1(
    @Expose
    @SerializedName("top_image")
    override val topImageData: ImageData? = null,
) : MastHeadBaseData()
