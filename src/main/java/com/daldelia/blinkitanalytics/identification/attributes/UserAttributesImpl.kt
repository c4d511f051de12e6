package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.UserModel

class UserAttributesImpl : BaseAnalyticsAttributes() {

    private val label = "User Properties"
    /**
     * Starts as UserModel(null).
     */
    var userDetails = UserModel(null)

}
