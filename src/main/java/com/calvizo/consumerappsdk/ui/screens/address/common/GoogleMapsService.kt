package com.calvizo.consumerappsdk.ui.screens.address.common

import com.google.android.libraries.places.api.model.AutocompleteSessionToken

/**
 * Holds one Places autocomplete session token, created when the service is built and replaceable
 * by callers (null ends the session).
 */
class GoogleMapsService {
    var sessionToken: AutocompleteSessionToken? = AutocompleteSessionToken.newInstance()
}
