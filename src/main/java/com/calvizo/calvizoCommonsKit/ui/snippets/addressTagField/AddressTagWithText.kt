/*
 * A tag item that also carries the shared AddressField. It uses type ITEM_TAG_ITEM_WITH_TEXT to
 * tell it apart from plain selection items.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import com.calvizo.calvizoCommonsKit.ui.snippets.addressTextField.AddressField

class AddressTagWithText(
    addressTag: AddressTag,
    selectedAddressTag: AddressTag?,
    val addressField: AddressField
) : AddressTagWithSelection(addressTag, selectedAddressTag, BaseAddressFieldData.ITEM_TAG_ITEM_WITH_TEXT)
