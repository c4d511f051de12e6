package com.calvizo.calvizoCommonsKit.utils.extensions

import com.calvizo.calvizoCommonsKit.init.CommonsKitConfig

/**
 * The drawable resource of the app that this name names (as the server sends an icon's resource
 * name), or null when the app has no drawable of that name.
 */
val String.toggleIconRes: Int?
    get() {
        val context = CommonsKitConfig.getApplicationContext()
        return context.resources.getIdentifier(this, "drawable", context.packageName).takeIf { it != 0 }
    }
