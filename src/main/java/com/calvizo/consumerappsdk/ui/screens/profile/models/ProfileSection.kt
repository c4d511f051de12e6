/*
 * Empty marker interface that ProfileBottomSection, ProfileListingSectionData and
 * ProfileTagSection implement.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

interface ProfileSection
