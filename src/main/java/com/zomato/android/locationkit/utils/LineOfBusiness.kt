/*
 * Two business lines, each holding a string value equal to its name.
 */
package com.zomato.android.locationkit.utils

enum class LineOfBusiness(val value : String)
{
    O2("O2"),
    CALVIZO("CALVIZO")
}
