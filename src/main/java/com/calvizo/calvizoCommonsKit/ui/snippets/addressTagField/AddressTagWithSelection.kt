/*
 * Pairs one tag with the currently selected tag. The type defaults to ITEM_TAG_ITEM, and
 * subclasses pass their own type.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

open class AddressTagWithSelection(
    val addressTag: AddressTag,
    val selectedAddressTag: AddressTag?,
    type: Int = BaseAddressFieldData.ITEM_TAG_ITEM
) : BaseAddressFieldData(type)
