/*
 * Reads and caches device identifiers in shared preferences and subscribes the device to push
 * topics. The Android ID comes from system settings on a cache miss and is then stored under
 * "android_id". The advertising ID is only read here, never written. saveJumboAdvId keeps the
 * first value it stores and also sets it as a crash reporter key.
 */
package com.calvizo.consumerappsdk.notification.deviceinfo

import android.provider.Settings
import android.text.TextUtils
import com.calvizo.consumerappsdk.init.ConsumerAppSdkInit
import com.calvizo.monitoring.MonitoringRegistry
import com.calvizo.preferences.PreferencesManager
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

object DeviceInfo {
	private val TOPICS =
		arrayOf("global")
	fun getAdvId(): String {
		return PreferencesManager.getSharedPreferences(PreferencesManager)
			.getString("adv_id", "-NA-")
	}

	fun getAndroidId(): String {
		val pm = PreferencesManager
		var id = PreferencesManager.getSharedPreferences(pm)
			.getString("android_id", "-NA-")
		// "-NA-" counts as a miss, so a cached "-NA-" makes the next call try settings again. Any
		// exception is logged, and the value held so far is returned.
		if (id == "-NA-") {
			try {
				id = Settings.Secure.getString(
					ConsumerAppSdkInit.getCallback().context.contentResolver,
					Settings.Secure.ANDROID_ID
				) ?: "-NA-"
				if (TextUtils.isEmpty(id)) {
					id = "-NA-"
				}
				PreferencesManager.getSharedPreferences(pm)
					.putString("android_id", id)
			} catch (e: Exception) {
				Timber.d(Throwable("DeviceInfo:getAndroidId", e))
			}
		}
		return id
	}

	fun saveJumboAdvId(advId: String) {
		val pm = PreferencesManager
		// Writes only while the stored value is empty, so the first non-empty ID is kept.
		if (PreferencesManager.getSharedPreferences(pm)
				.getString("jumbo_adv_id", "").isEmpty()
		) {
			PreferencesManager.getSharedPreferences(pm)
				.saveString("jumbo_adv_id", advId)
			MonitoringRegistry.getCrashProvider().crashReporter
				.setKey("device_id", advId)
		}
	}

	fun subscribeToGlobalTopic() {
		try {
			for (TOPIC in TOPICS) {
				FirebaseMessaging.getInstance().subscribeToTopic("/topics/" + TOPIC)
			}
		} catch (ignored: Exception) {
		}
	}
}
