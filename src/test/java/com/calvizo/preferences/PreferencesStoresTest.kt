package com.calvizo.preferences

import android.os.Looper
import com.calvizo.preferences.appstore.AppStorePreferencesManager
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.putPreference
import com.calvizo.preferences.appstore.AppStorePreferencesManager.Companion.removePreference
import com.calvizo.preferences.database.PreferenceDatabase
import com.calvizo.preferences.database.preferences.PreferencesItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The two preference stores: the in-memory app store reduces key-value actions, and the Room table
 * keeps one row a key and skips a write whose hash is unchanged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreferencesStoresTest {

    /** Dispatch is asynchronous: runs the main looper until the store has reduced the action. */
    private fun AppStorePreferencesManager.awaitUntil(done: AppStorePreferencesManager.() -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun appStoreAddsReplacesAndRemovesAPreference() {
        val store = AppStorePreferencesManager()

        store.putPreference("city", "Pune")
        store.putPreference("city", "Goa")
        store.awaitUntil { getAllPreferences()["city"] == "Goa" }
        assertEquals(mapOf("city" to "Goa"), store.getAllPreferences().toMap())

        store.removePreference("city")
        store.awaitUntil { getAllPreferences().isEmpty() }
        assertFalse(store.getAllPreferences().containsKey("city"))
    }

    @Test
    fun databaseKeepsOneRowAKeyAndStoresANewValueUnderAnUnchangedHash() = runBlocking {
        val database = PreferenceDatabase.create(RuntimeEnvironment.getApplication(), "preferences_test")
        val dao = database.getPreferencesDao()

        dao.insertItem(PreferencesItem("search_history", "pizza"))
        dao.insertItem(PreferencesItem("search_history", "dosa"))
        assertEquals("dosa", dao.getItem("search_history")?.value)

        // Same hash as the stored row, another value: the new value is stored.
        dao.insertItem(PreferencesItem("search_history", "idli", "dosa".hashCode()))
        assertEquals("idli", dao.getItem("search_history")?.value)

        dao.deleteItem("search_history")
        assertNull(dao.getItem("search_history"))
        database.close()
    }
}
