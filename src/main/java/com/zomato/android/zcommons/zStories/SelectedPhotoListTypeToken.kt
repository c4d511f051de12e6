/*
 * Captures the generic type ArrayList of SelectedPhoto as a Gson TypeToken.
 */
package com.zomato.android.zcommons.zStories

import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.data.SelectedPhoto

class SelectedPhotoListTypeToken : TypeToken<ArrayList<SelectedPhoto>>() {}
