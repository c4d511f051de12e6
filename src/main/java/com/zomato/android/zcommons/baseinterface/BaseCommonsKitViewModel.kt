/*
 * ViewModel base that stores the commons-kit tag pushed in through CommonsKitTagSetter and uses it
 * to pick a Gson from BaseGsonParser.
 */
package com.zomato.android.zcommons.baseinterface

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zomato.android.zcommons.init.TagRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.AdapterFactoryTypes

abstract class BaseCommonsKitViewModel : ViewModel(), CommonsKitTagSetter {

    var COMMONS_KIT_TAG: String = ""

    open val currentTag: String
        get() = COMMONS_KIT_TAG

    override fun setCommonsKitTag(tag: String) {
        COMMONS_KIT_TAG = tag
    }

    /**
     * The tag is looked up on each access, so the result follows the current tag. Before
     * setCommonsKitTag is called, the tag is empty.
     */
    val gson: Gson
        get() {
            val commonKitTag = TagRegistry.getTagString(currentTag)
            return BaseGsonParser.getGson(AdapterFactoryTypes.APP, commonKitTag)
        }

}
