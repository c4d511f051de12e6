/*
 * Keeps the signed-in user's details in one process-wide object and answers contact and
 * login-option questions from them. Contact details come from the stored user, with a placeholder
 * when none is set. One international order-flow helper is created on first use and shared by both
 * accessors. WhatsApp login is offered only when the international flow is on, the login config
 * enables it and the resolved WhatsApp package is installed.
 */
package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.constants.SharePackage
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.UserDetails

object ContactHelper {
    /**
     * Renames the generated setter, whose JVM signature would otherwise clash with the explicit
     * setUserDetails below.
     */
    @set:JvmName("assignUserDetails")
    var userDetails: UserDetails? = null

    /** The setter form that the login and logout flows call; null clears the stored details. */
    fun setUserDetails(details: UserDetails?) {
        userDetails = details
    }

    fun getContactDetails(): ContactDetails {
        // With no user, or a user without contact details, a new placeholder is built on each
        // call, so callers never receive null.
        return userDetails?.contactDetails ?: ContactDetails(",", "", "")
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still share a single
     * instance.
     */
    private val orderFlowHelperLazy = lazy {
        InternationalOrderFlowHelper()
    }

    fun getOrderFlowHelper() : InternationalOrderFlowHelper {
        return orderFlowHelperLazy.value
    }

    /** The same helper as [getOrderFlowHelper], under the property name the login screen uses. */
    val internationalOrderFlowHelper: InternationalOrderFlowHelper
        @JvmName("internationalOrderFlowHelperValue") get() = orderFlowHelperLazy.value

    fun isInternationalFlowEnabled(): Boolean = getOrderFlowHelper().isInternationalOrderFlow()

    fun isWhatsappLoginEnabled(): Boolean {
        if(isInternationalFlowEnabled()){
            val loginConfigResponse = InternationalOrderFlowHelper.getLoginConfigResponse()
            // A missing login config counts as disabled.
            val whatsAppLoginEnabled = loginConfigResponse?.isWhatsappLoginEnabled ?: false
            if(whatsAppLoginEnabled){
                val packageName = SharePackage.resolvePackageName("whatsapp")
                // If no WhatsApp package name resolves, the option is off without checking
                // installed apps.
                return if(packageName != null){
                    val appContext = CommonsKitConfig.getApplicationContext()
                    CommonUtils.isPackageInstalled(appContext, packageName)
                }else false
            }
        }
        return false
    }
}
