/*
 * Holds an id, a category id and an optional auto-add-to-cart flag read from JSON by Gson, and
 * supplies the id that IdentifiableData requires.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import java.io.Serializable

/**
 * Unlike the sibling payloads, every constructor argument must be passed, though each may be null.
 */
class AutoScrollToSectionData (@Expose
                               @SerializedName("id")
                               override val id: String?,

                               @Expose
                               @SerializedName("category_id")
                               val categoryId:String?,

                               @Expose
                               @SerializedName("auto_add_to_cart")
                               val autoAddToCart:Boolean?
): Serializable, IdentifiableData
