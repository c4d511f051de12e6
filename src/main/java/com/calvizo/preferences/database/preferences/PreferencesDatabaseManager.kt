package com.calvizo.preferences.database.preferences

import com.calvizo.base.utility.extensions.fromJsonDefault
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreferencesDatabaseManager(private val preferencesDao: PreferencesDao) {

    suspend fun getString(key: String): String? {
        return preferencesDao.getItem(key)?.value
    }

    suspend fun <T> getObject(key: String, runtimeClassName: TypeToken<T>): T? {
        val data = getString(key) ?: return null
        return data.fromJsonDefault(runtimeClassName) { null }
    }

    suspend fun saveItem(key: String, value: String?) {
        preferencesDao.insertItem(PreferencesItem(key = key, value = value))
    }

    suspend fun deleteItem(key: String) {
        preferencesDao.deleteItem(key = key)
    }

    fun removeItem(key: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) = CoroutineScope(dispatcher).launch {
        preferencesDao.deleteItem(key = key)
    }

}
