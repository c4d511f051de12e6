/*
 * Contract for objects that take the commons-kit tag from their host fragment.
 */
package com.zomato.android.zcommons.baseinterface

interface CommonsKitTagSetter {
    fun setCommonsKitTag(tag: String)
}
