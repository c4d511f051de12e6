/*
 * Two result kinds, internal and external, with no data attached to either.
 */
package com.zomato.android.locationkit.utils

enum class ResultType {
    INTERNAL, EXTERNAL;
}
