/*
 * Builds app debug events and queues them for sending. createBuilder prefills device and
 * app-version metadata when a Jumbo config exists, callers then set the event name and details,
 * and build hands the finished event to Jumbo.worker. toJson later turns an event into its Jumbo
 * JSON. It nests the snippet info, the app metadata and the string metadata, and adds the config's
 * app type at the top level. Instances can only come from the Builder, since the constructor is
 * private.
 */
package com.library.zomato.jumbo2.tables

import android.os.Build
import com.calvizo.consumerappsdk.ui.screens.login.view.LoginTaskRunnable
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderDelegate
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import org.json.JSONObject
import java.util.Locale

/**
 * The constructor is private, so events are only made through Builder.build.
 */
data class AppDebugEventsTracking private constructor(
        val eventName: EventName2,
        val snippetInfo: SnippetInfo?,
        val appMetaData: AppMetaData?,
        val metaData: Map<String, String>?

) {

    /**
     * By default only the event name is set, to EventNameDefaults; everything else stays null
     * until a caller sets it.
     */
    data class Builder(

            var eventName: EventName2 = EventName2.EventNameDefaults,
            var snippetInfo: SnippetInfo? = null,
            var appMetaData: AppMetaData? = null,
            var metaData: Map<String, String>? = null) {
        /**
         * Returns nothing: the event is created and handed to Jumbo.worker to run, so each call
         * queues one more event and the builder can be reused afterwards.
         */
        fun build() {
            val appDebugEventTracking = AppDebugEventsTracking(eventName, snippetInfo, appMetaData, metaData)
            Jumbo.worker.execute(LoginTaskRunnable(appDebugEventTracking, 16))
        }

        /**
         * Has the same effect as setEventName but returns Unit, so it cannot be chained.
         */
        fun eventName(eventName: EventName2) {
            this.eventName = eventName
        }

        fun setEventName(eventName: EventName2): Builder = apply { this.eventName = eventName }

        /** The event's details, sent as its metadata. */
        fun setEventDetail(detail: Map<String, String>): Builder = apply { this.metaData = detail }
    }

    companion object {

        /**
         * Without a Jumbo config the builder has no app metadata, and toJson then writes no
         * app_meta_data block.
         */
        fun createBuilder(): Builder {
            val builder = Builder()
            if (Jumbo.config != null) {
                val appMetaDataBuilder = AppMetaData.Builder()
                appMetaDataBuilder.osVersion = Build.VERSION.SDK_INT.toString()
                // Manufacturer and model are joined by two spaces; for example, "M" and "X1" give
                // "M  X1".
                appMetaDataBuilder.deviceModel = Build.MANUFACTURER + "  " + Build.MODEL

                appMetaDataBuilder.appVersion = Jumbo.config.getAppVersion()

                builder.appMetaData = appMetaDataBuilder.build()
            }
            return builder
        }

        @JvmStatic
        fun toJson(appDebugEvents: AppDebugEventsTracking): JSONObject {
            val `object` = JSONObject()
            JumboHelper.putIfNotEmpty("event_name", appDebugEvents.eventName.getEventName(), `object`)
            appDebugEvents.snippetInfo?.let {
                val snippetInfoJson = it.toJson()
                `object`.put("snippet_info",snippetInfoJson)
            }
            appDebugEvents.appMetaData?.let {
                val appMetaDataJsonObject = JSONObject()
                appMetaDataJsonObject.put("os_version",it.osVersion)
                appMetaDataJsonObject.put("device_model",it.deviceModel)
                appMetaDataJsonObject.put("app_version",it.appVersion)
                appMetaDataJsonObject.put("app_type",it.appType)
                `object`.put("app_meta_data",appMetaDataJsonObject)
            }
            appDebugEvents.metaData?.let {
                // The string map is copied into a nested metadata object with one key per entry,
                // and an empty map gives an empty object.
                `object`.put("metadata",JSONObject(it))
            }
            // The app type is added only when a Jumbo config is set. The app
            // type is uppercased with Locale.ROOT, so the result does not depend on the device
            // locale.
            Jumbo.config?.let { `object`.put("app_type", it.getAppType().uppercase(Locale.ROOT)) }
            return `object`
        }
    }


    interface EventName2 {

        fun getEventName(): String

        companion object {
            val EventNameDefaults = CancelOrderDelegate(8)
        }
    }

    /**
     * Its toJson writes the same three keys that its Gson names declare, and a null field leaves
     * its key out.
     */
    data class SnippetInfo(
        @field:com.google.gson.annotations.Expose
        @field:com.google.gson.annotations.SerializedName(value = "snippet_name")
        private val snippetName: String?,
        @field:com.google.gson.annotations.Expose
        @field:com.google.gson.annotations.SerializedName(value = "page_name")
        private val screenPageName: String?,
        @field:com.google.gson.annotations.Expose
        @field:com.google.gson.annotations.SerializedName(value = "subpage_name")
        private val screenSubPageName: String?

    ) {
        fun toJson(): JSONObject {
            val object_ = JSONObject().apply {
                put("snippet_name", snippetName)
                put("page_name", screenPageName)
                put("subpage_name", screenSubPageName)
            }
            return object_
        }

        companion object
    }
}
