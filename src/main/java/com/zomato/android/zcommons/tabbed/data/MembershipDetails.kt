package com.zomato.android.zcommons.tabbed.data

import java.io.Serializable

/**
 * Payload of the "membership_details" part of the home data (the user's membership). The app reads
 * none of its fields, so none are declared.
 */
class MembershipDetails : Serializable
