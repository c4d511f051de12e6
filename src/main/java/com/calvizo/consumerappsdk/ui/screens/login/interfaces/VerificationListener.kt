/*
 * Callback that receives a non-null Verification response together with a source string.
 */
package com.calvizo.consumerappsdk.ui.screens.login.interfaces

import com.calvizo.consumerappsdk.ui.screens.login.models.Verification

interface VerificationListener {
    fun onSuccessResponse(response: Verification, source: String)
}
