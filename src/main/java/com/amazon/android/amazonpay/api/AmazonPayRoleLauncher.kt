/*
 * Launches payment-metadata, auth and browsing flows by loading role classes whose names come from
 * the host app's string resources. Each public method derives an id, runs initSdk, builds the
 * resolved class by reflection and calls it through its role interface. A missing resource becomes
 * an AmazonPayError. A shutdown hook drains the small thread pool.
 */
package com.amazon.android.amazonpay.api

import android.app.Activity
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKAuthRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKBrowsingRole
import com.amazon.android.apay.commonlibrary.interfaces.internal.SDKPaymentMetadataRole
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionMetadataRequest
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayTransactionRequest
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AmazonPayRoleLauncher {
    /**
     * Two threads serve only the lifecycle task submitted from getPaymentMetadata.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(2)
    init {
        val task = Runnable {
            executor.apply {
                shutdown()
                // Gives queued tasks up to 5 seconds to finish before shutdownNow interrupts
                // whatever is still running.
                awaitTermination(5, TimeUnit.SECONDS)
                shutdownNow()
            }
        }
        val shutdownThread = Thread(task)
        // Makes sure the executor is shut down when the app process exits.
        Runtime.getRuntime().addShutdownHook(shutdownThread)
    }
    /**
     * Holds the first non-empty id passed to initSdk; once it is set, no later call initialises
     * again.
     */
    private var merchantId = ""

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun getPaymentMetadata(
        amazonPayTransactionMetadataRequest: AmazonPayTransactionMetadataRequest,
        activity: Activity
    ): String {
        val merchantId = (amazonPayTransactionMetadataRequest.data?.get("MERCHANT_ID") ?: "").toString()
        initSdk(activity, merchantId)
        // Runs in the background, so fetchPaymentMetadata below does not wait for it.
        executor.submit { SdkUtils.handleAppLifeCycle(activity) }
        return Class.forName(
            activity.resolveStringResource("ApaySDKPaymentMetadataRole", "common")
        ).newInstance().run {
            (this as SDKPaymentMetadataRole).fetchPaymentMetadata(amazonPayTransactionMetadataRequest, activity)
        }
    }

    /**
     * getIdentifier returns 0 when the app package has no string of that name, which becomes an
     * AmazonPayError such as "Apay SDK dependency -auth lib not found".
     */
    private fun Activity.resolveStringResource(resourceName: String, libName: String): String {
        return this.resources.getIdentifier(resourceName, "string", this.packageName).takeIf {
            it != 0
        }.run {
            this?.let { this@resolveStringResource.getString(it) } ?: throw AmazonPayError(
                "SDK_ERROR", "Apay SDK dependency -$libName lib not found"
            )
        }
    }

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun startAuth2(
        activity: Activity,
        clientId: String,
        codeChallenge: String
    ) {
        // A blank clientId falls back to the package name only for initialisation; the original
        // clientId still goes to startAuth.
        val id = clientId.takeIf { it.isNotBlank() } ?: (activity.packageName ?: "UNKNOWN")
        initSdk(activity, id)
        Class.forName(activity.resolveStringResource("ApaySDKAuthRole", "auth")).newInstance().run {
            (this as SDKAuthRole).startAuth(null, clientId, codeChallenge, activity, 14)
        }
    }

    @JvmStatic
    @Throws(AmazonPayError::class)
    fun startBrowsing2(
        amazonPayTransactionRequest: AmazonPayTransactionRequest,
        activity: Activity,
        checkoutType: Int
    ) {
        // Tries MERCHANT_ID, then the package name, then UNKNOWN, so initSdk gets a non-empty id
        // here, unlike getPaymentMetadata, where a missing id gives an empty string and skips
        // init.
        val merchantId = (amazonPayTransactionRequest.data?.get("MERCHANT_ID") ?: activity.packageName ?: "UNKNOWN").toString()
        initSdk(activity, merchantId)
        Class.forName(activity.resolveStringResource("ApaySDKBrowsingRole", "common"))
            .newInstance()
            .run {
                (this as SDKBrowsingRole).startBrowsing(
                    amazonPayTransactionRequest,
                    activity,
                    checkoutType
                )
            }
    }

    /**
     * Example: a first call with M1 initialises and stores M1; a later call with M2 is ignored.
     */
    private fun initSdk(activity: Activity, merchantId: String?) {
        if (this.merchantId.isBlank() && !merchantId.isNullOrEmpty()) {
            InstrumentUtil.initWithReset(activity, merchantId)
            this.merchantId = merchantId
        }
    }
}
