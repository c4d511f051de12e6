package com.daldelia.blinkitanalytics.identification.attributes

import com.daldelia.blinkitanalytics.identification.model.UserModel

class UserAttributesImpl : BaseAnalyticsAttributes() {

    private val label = "User Properties"
    /** The name this group of attributes goes under in an event's extras. */
    val key: String
        get() = label
    /**
     * Starts as UserModel(null).
     */
    var userDetails = UserModel(null)

    /** Replaces the user's details and tells the registered callbacks that the attributes changed. */
    fun setUserModel(userModel: UserModel) {
        userDetails = userModel
        onEvent()
    }
}
