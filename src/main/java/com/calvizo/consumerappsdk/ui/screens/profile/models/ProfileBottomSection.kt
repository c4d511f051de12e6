/*
 * Wraps a list of bottom-section items as one ProfileSection.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

data class ProfileBottomSection(val items: List<ProfileBottomSectionItem>): ProfileSection
