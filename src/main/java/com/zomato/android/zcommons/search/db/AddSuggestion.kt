package com.zomato.android.zcommons.search.db

import com.zomato.commons.helpers.CommonUtils

/**
 * This method would add a new suggestion to the database. If a matching search already exists,
 * only its timestamp would be updated.
 */
suspend fun RecentSearchesDao.addSuggestion(
    title: String,
    deeplink: String,
    cityId: Int,
    userId: Int,
    prefixIconCode: String,
    trackingTableName: String,
    trackingPayload: String
): Int {
    // Matching is by city, user and title together, so the same title in another city or for
    // another user is stored separately.
    val results = getSearchesByTitle(cityId, userId, title)
    val timestamp = System.currentTimeMillis()
    var rowsAffected = 0
    if (results.isNotEmpty()) {
        // Only the first match is touched; if duplicates exist, the others keep their old
        // timestamps.
        val result = CommonUtils.getOrNull(0, results)
        if (result != null) {
            // Only the timestamp changes; the stored deeplink, icon and tracking fields stay as
            // first inserted.
            rowsAffected = updateTimestamp(
                cityId = result.CITYID,
                userId = result.USERID,
                title = result.TITLE,
                timestamp = timestamp
            )
        }
    } else {
        val recentSearches = RecentSearches(
            TITLE = title,
            DEEPLINK = deeplink,
            CITYID = cityId,
            USERID = userId,
            TIMESTAMP = timestamp,
            PREFIX_ICON_CODE = prefixIconCode,
            TRACKING_TABLE_NAME = trackingTableName,
            TRACKING_PAYLOAD = trackingPayload
        )
        // The insert result is not counted, so a new entry alone returns 0.
        insert(recentSearches)
    }
    // The limit is per city and user pair, counted after the insert or update.
    val searchCount = countSearches(cityId, userId)

    /**
     * Deletes the oldest entries once more than this many searches are stored.
     */
    val MAX_SEARCHES_AT_A_TIME = 10
    // With 11 rows stored this trims back; the return value then reports the delete count instead
    // of the update count.
    if (searchCount > MAX_SEARCHES_AT_A_TIME) {
        rowsAffected = deleteOldest(cityId, userId)
    }
    return rowsAffected
}
