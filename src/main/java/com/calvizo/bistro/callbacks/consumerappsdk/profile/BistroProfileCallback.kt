package com.calvizo.bistro.callbacks.consumerappsdk.profile

import com.calvizo.bistro.R

/**
 * What the profile page asks of this host app: the logo shown in the page footer above the
 * version text.
 */
class BistroProfileCallback {

    /** The app's own logo. */
    fun getProfileFooterLogo(): Int = R.drawable.app_logo_notification_large
}
