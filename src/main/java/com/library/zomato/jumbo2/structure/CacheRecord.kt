package com.library.zomato.jumbo2.structure

/**
 * One row read back from the event cache: the row's [id] (the key it is deleted by once sent) and
 * its [data], or null when the stored row could not be read back into an event.
 */
class CacheRecord<T>(
    @JvmField val id: String?,
    @JvmField val data: T?
)
