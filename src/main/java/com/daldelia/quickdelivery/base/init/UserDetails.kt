package com.daldelia.quickdelivery.base.init

import java.io.Serializable

/**
 * Groups contact details, a user name and a nullable international-login flag.
 */
data class UserDetails(
    val contactDetails: ContactDetails,
    val userName: String,
    val isInternationalLogin: Boolean?
) : Serializable
