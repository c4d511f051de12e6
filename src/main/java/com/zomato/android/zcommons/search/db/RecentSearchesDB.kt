/*
 * Abstract Room database that RecentSearchesDB_Impl implements for the RECENTSEARCHES schema.
 */
package com.zomato.android.zcommons.search.db

import androidx.room.RoomDatabase

abstract class RecentSearchesDB : RoomDatabase() {
    companion object
}
