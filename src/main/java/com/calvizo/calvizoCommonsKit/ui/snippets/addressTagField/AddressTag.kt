/*
 * Describes an address tag whose equals and hashCode depend only on its title. Two tags with the
 * same title therefore match in lists and sets, even when their value, default flag or image
 * differ. value starts as the title and can be changed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import com.zomato.ui.atomiclib.data.image.ImageData

open class AddressTag(
    val title: String,
    value: String = title,
    val default: Boolean = false,
    val identifier: String = "",
    val imageData: ImageData? = null
) : BaseAddressFieldData(4) {
    var value: String = value

    override fun equals(other: Any?): Boolean {
        if (other != null && other is AddressTag) {
            return other.title == title
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }
}
