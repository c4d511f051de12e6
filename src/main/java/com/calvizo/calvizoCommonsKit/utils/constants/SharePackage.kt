/*
 * An annotation for share-target keys, whose companion maps a key to an app package name read from
 * string resources.
 */
package com.calvizo.calvizoCommonsKit.utils.constants

import com.calvizo.calvizoCommonsKit.R
import com.zomato.commons.helpers.ResourceUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * SOURCE retention drops the annotation after compilation, so reflection cannot see it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION, AnnotationTarget.FIELD)
annotation class SharePackage {

    companion object {
        /**
         * Matching is exact and case-sensitive, so null, "WhatsApp" or any unknown key returns
         * null.
         */
        fun resolvePackageName(sharePackage: String?): String? {
            return when (sharePackage) {
                "whatsapp" -> ResourceUtils.getString(R.string.package_name_whatsapp)
                "facebook" -> ResourceUtils.getString(R.string.package_name_facebook_app)
                "slack" -> ResourceUtils.getString(R.string.package_name_slack)
                "instagram" -> ResourceUtils.getString(R.string.package_name_instagram)
                "twitter" -> ResourceUtils.getString(R.string.package_name_twitter)
                else -> null
            }
        }
    }
}
