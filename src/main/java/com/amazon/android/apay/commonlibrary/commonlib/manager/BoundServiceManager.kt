/*
 * Binds the caller's context to an installed service answering the prefetch action, provided its
 * package passes PackageVerifier's check, so that DeviceDetailsServiceConnection can receive
 * device details. createBoundServiceConnection validates the context and then calls
 * bindMshopService, which resolves the service, sets the shared isMshopInstalled flag and binds.
 * PaymentMetaDataManager.getDeviceDetails reads that flag, so binding has to happen before
 * metadata is requested if device details are to be awaited.
 */
package com.amazon.android.apay.commonlibrary.commonlib.manager

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.amazon.android.apay.commonlibrary.commonlib.service.DeviceDetailsServiceConnection
import com.amazon.android.apay.commonlibrary.commonlib.utils.InstrumentUtil
import com.amazon.android.apay.commonlibrary.commonlib.utils.PackageVerifier
import com.amazon.android.apay.commonlibrary.interfaces.model.AmazonPayError

/**
 * This class is responsible for creating the bound service connection object by binding to the
 * MShop Prefetch service in MShop.
 */
internal class BoundServiceManager {

    companion object {
        // Variable to track whether or not MShop Prefetch service is installed
        // If MShop is not installed, device details are never bound, so getDeviceDetails
        // returns right away instead of waiting.
        @JvmStatic
        var isMshopInstalled: Boolean = false
    }

    fun createBoundServiceConnection(context: Context) {

        if (context == null) {
            throw AmazonPayError(
                "Initialisation Error",
                "[App Initialization Error] context can not be null"
            )
        }

        // Accepts an Activity or the application context itself, so a Service context, which
        // differs from its applicationContext, is rejected. This error is thrown outside the try
        // block and reaches the caller.
        if (!(context is Activity || context.equals(context.applicationContext))) {
            throw AmazonPayError(
                "Initialisation Error",
                "[App Initialization Error]Context object should be either an Activity or the ApplicationContext"
            )
        }
        try {
            bindMshopService(context)
        } catch (exception: Exception) {
            exception.message
            // Binding failures, including getPackageInfo exceptions, are recorded with code "420"
            // and not rethrown.
            InstrumentUtil.addMetricEvent("boundServiceConnectionException", "BoundService", context, "420", exception.stackTraceToString())
        }
    }

    /**
     * This method will bind with the prefetch service
     */
    private fun bindMshopService(context: Context) {
        val serviceName = "com.amazon.mShop.kuber.service.PREFETCH_SERVICE"
        // Only this intent carries the WALLET extra; the query below uses a plain intent, so the
        // extra plays no part in matching.
        val phonePackagingInfo = Intent(serviceName)
        phonePackagingInfo.putExtra(
            "PREFETCH_SERVICE_USECASE",
            "WALLET"
        )
        val packageManager = context.applicationContext.packageManager
        val installedReceivers = packageManager.queryIntentServices(Intent(serviceName), 0)
        // Picks the first resolved service in query order whose package info isTrustedPackage
        // accepts, requesting signing certificates on API 28+ and legacy signatures below that.
        val info = installedReceivers?.firstOrNull { resolveInfo ->
            val getInfo = context.packageManager.getPackageInfo(
                resolveInfo.serviceInfo.applicationInfo.packageName,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES
            )
            PackageVerifier.isTrustedPackage(getInfo)
        }
        val serviceInfo = if (info != null) {
            info.serviceInfo
        } else {
            null
        }

        // With no match nothing is bound and isMshopInstalled stays false, so getDeviceDetails
        // returns "{}" without waiting.
        if (serviceInfo != null) {
            // Service to bind to is installed
            isMshopInstalled = true
            phonePackagingInfo.component = ComponentName(
                serviceInfo.applicationInfo.packageName,
                serviceInfo.name
            )
            // On API 34+ BIND_ALLOW_ACTIVITY_STARTS takes the place of BIND_IMPORTANT. Both
            // branches keep BIND_AUTO_CREATE and create a new DeviceDetailsServiceConnection on
            // each call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.bindService(
                    phonePackagingInfo,
                    DeviceDetailsServiceConnection(context),
                    Context.BIND_AUTO_CREATE or Context.BIND_NOT_FOREGROUND or Context.BIND_ALLOW_ACTIVITY_STARTS
                )
            } else {
                context.bindService(
                    phonePackagingInfo,
                    DeviceDetailsServiceConnection(context),
                    Context.BIND_AUTO_CREATE or Context.BIND_NOT_FOREGROUND or Context.BIND_IMPORTANT
                )
            }
        }
    }
}
