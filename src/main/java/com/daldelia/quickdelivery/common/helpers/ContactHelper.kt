package com.daldelia.quickdelivery.common.helpers

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig
import com.calvizo.calvizoCommonsKit.utils.CommonUtils
import com.calvizo.calvizoCommonsKit.utils.constants.SharePackage
import com.daldelia.quickdelivery.base.init.ContactDetails
import com.daldelia.quickdelivery.base.init.UserDetails

object ContactHelper {
    var userDetails: UserDetails? = null

    fun getContactDetails(): ContactDetails {
        // Without user details the phone field is "," rather than empty.
        return userDetails?.contactDetails ?: ContactDetails(",", "", "")
    }

    /**
     * Resolved on first use and then fixed for the process.
     */
    private val orderFlowHelperLazy = lazy {
        InternationalOrderFlowHelperProvider.orderFlowHelper
    }

    fun getOrderFlowHelper() : InternationalOrderFlowHelper {
        return orderFlowHelperLazy.value
    }

    fun isInternationalFlowEnabled(): Boolean = getOrderFlowHelper().isInternationalOrderFlow()

    /**
     * True only in the international flow, with the login config flag set and a WhatsApp package
     * both resolved and installed.
     */
    fun isWhatsappLoginEnabled(): Boolean {
        if(isInternationalFlowEnabled()){
            val loginConfigResponse = getOrderFlowHelper().getLoginConfigResponse()
            val whatsAppLoginEnabled = loginConfigResponse?.isWhatsappLoginEnabled ?: false
            if(whatsAppLoginEnabled){
                val packageName = SharePackage.resolvePackageName("whatsapp")
                return if(packageName != null){
                    val appContext = CommonsKitConfig.getApplicationContext()
                    CommonUtils.isPackageInstalled(appContext, packageName)
                }else false
            }
        }
        return false
    }
}
