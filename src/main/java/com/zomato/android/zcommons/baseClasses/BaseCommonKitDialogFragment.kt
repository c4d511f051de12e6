package com.zomato.android.zcommons.baseClasses

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/*
* To open the dialog fragment, keys with tag name 'KeyCommonsTag' has to be passed using the bundle
*/
open class BaseCommonKitDialogFragment: DialogFragment() {
    companion object {
        const val KEY_COMMONS_TAG = "KeyCommonsTag"
    }

    protected var commonsTag = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing KEY_COMMONS_TAG argument makes creation throw, so every caller must put this
        // key in the arguments bundle.
        commonsTag = arguments?.getString(KEY_COMMONS_TAG) ?:  throw Exception("tag not registered")
    }
}
