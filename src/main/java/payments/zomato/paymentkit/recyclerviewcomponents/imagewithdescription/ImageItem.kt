package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import java.io.Serializable

/**
 * A tile with a logo and a name under it, such as a featured bank in the bank grid. The id is the
 * row's identity for DiffUtil; data is the object that a tap on the tile hands back (a ZBank for
 * bank tiles).
 */
data class ImageItem(
    val id: Long,
    val imageUrl: String?,
    val name: String?,
    val data: Any? = null
) : Serializable
