/*
 * Contract for objects that expose a ViewModel able to receive the commons-kit tag.
 */
package com.zomato.android.zcommons.baseinterface

interface ViewModelHolder {
    fun getViewModel(): CommonsKitTagSetter?
}
