package com.zomato.ui.lib.data

import java.io.Serializable

/**
 * What a phone number field currently holds, kept for the form's request: the number as typed and
 * the selected country's ISD code. Both are null until the field is bound.
 */
data class PhoneNumberDataStateInfo(
    var phoneNumber: String? = null,
    var countryIsdCode: Int? = null,
) : Serializable
