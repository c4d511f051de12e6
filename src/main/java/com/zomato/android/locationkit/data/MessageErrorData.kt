package com.zomato.android.locationkit.data

import java.io.Serializable

/**
 * The "error" object of a [MessageData]. No code of the app reads a field of it, so it declares
 * none; Gson skips the keys of the object.
 */
class MessageErrorData : Serializable
