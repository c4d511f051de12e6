package com.zomato.android.zcommons.dateRangePicker.network.models

import java.io.Serializable

/**
 * Response of EventsByDateService.getNumberOfEventsByDate (userdetails.json/{user_id}). No code of
 * the app reads a field of it, so it declares none; Gson skips the keys of the body.
 */
class EventsByDateModel : Serializable
