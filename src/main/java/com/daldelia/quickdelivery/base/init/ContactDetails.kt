/*
 * Holds a phone number, its country code and an email, serializable.
 */
package com.daldelia.quickdelivery.base.init

import java.io.Serializable

data class ContactDetails(val contactNumber: String, val countryCode: String, val email: String) : Serializable {

    companion object
}
