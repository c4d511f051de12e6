package com.daldelia.blinkitanalytics.base.init

import com.daldelia.blinkitanalytics.identification.AnalyticsIdentity
import com.daldelia.blinkitanalytics.identification.model.CartModel2
import com.daldelia.blinkitanalytics.identification.model.UserModel

/**
 * use the class instance to call setUserModel
 */
object UserModelUpdater {
    /**
     * Forwards to the shared AnalyticsIdentity user attributes, so the change applies
     * process-wide.
     */
    fun setUserModel(userModel: UserModel) {
      val userAttributes = AnalyticsIdentity.userAttributes
      userAttributes.setUserModel(userModel)
    }

    /**
     * Puts the current cart's id on the shared frontend cart attributes; a null id clears it.
     */
    fun updateCartId(cartId: String?) {
        val cartAttributes = AnalyticsIdentity.frontendAttributes.cartAttributes
        cartAttributes.setCartModel(CartModel2(cartId))
    }
}
