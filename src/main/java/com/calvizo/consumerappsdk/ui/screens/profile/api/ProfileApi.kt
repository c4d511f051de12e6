/*
 * Declares ProfileApi as an interface that has no members.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.api

interface ProfileApi
