package com.zomato.ui.atomiclib.utils

/**
 * Reports an image that could not be loaded (for example a blank url) to an image load listener,
 * with an optional [message] and the [cause] the loader gave.
 */
class ImageLoadingFailedException @JvmOverloads constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
