package com.zomato.ui.lib.data.button

import java.io.Serializable

/**
 * The "bookmark_config" of a bookmark toggle button. The library reads no field of it; Gson keeps
 * it so the button data round-trips to the page that handles bookmarks.
 */
class BookmarkConfig : Serializable
