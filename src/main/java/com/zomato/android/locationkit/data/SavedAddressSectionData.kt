package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * One entry of a "saved_addresses" section of a [LocationSectionData], which parses the section's
 * payload as a list of these. No code of the app reads a field of an entry, so it declares none.
 */
class SavedAddressSectionData : Serializable
