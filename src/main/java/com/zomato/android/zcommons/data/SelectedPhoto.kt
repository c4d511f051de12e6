package com.zomato.android.zcommons.data

import java.io.Serializable

/**
 * A photo that the user picked, as the stories' [com.zomato.android.zcommons.zStories.SelectedPhotoListTypeToken]
 * parses lists of it; no code reads its fields.
 */
class SelectedPhoto : Serializable
