/*
 * Groups listing items under an optional title as one ProfileSection.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.zomato.ui.atomiclib.data.text.TextData

data class ProfileListingSectionData(val title: TextData?, val items: List<ProfileListingItem>): ProfileSection
