/*
 * Holds the state of an address tag field: its tag choices, tag text, title, optional and error
 * settings, and whether tags show. It also has a selected tag and scroll and shake flags, which
 * start unset.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.addressTagField

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.TextData

class AddressTagField(
    val list: List<AddressTag>,
    var tagText: String,
    var title: TextData? = TextData(ResourceUtils.getString(R.string.ordersdk_save_tag_for_later_fixed)),
    var isOptional: Boolean = true,
    val identifier: String = "",
    val errorMessage: String? = null,
    var showTags: Boolean = true
) : BaseAddressFieldData(3) {
    var selectedAddressTag: AddressTag? = null
    var shouldScrollToFirst = false
    var shouldShake = false
}
