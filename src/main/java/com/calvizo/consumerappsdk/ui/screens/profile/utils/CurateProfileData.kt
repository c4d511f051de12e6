/*
 * An empty class whose empty companion object can receive companion extension functions.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.utils

class CurateProfileData {
    companion object
}
