/*
 * Keeps one process-wide referral value that any code can read, set or clear; it starts as null.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.utils

import com.calvizo.calvizoCommonsKit.base.data.ReferralData

object ReferralDataHolder {
    var referralData: ReferralData? = null
}
