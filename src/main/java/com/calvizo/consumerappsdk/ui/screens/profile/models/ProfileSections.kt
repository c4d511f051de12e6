/*
 * Pairs a type string with a nullable ProfileSection as snippet data.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.zomato.ui.atomiclib.snippets.BaseSnippetData

data class ProfileSections(
    val type:String?=null,
    val data:ProfileSection?= null
): BaseSnippetData()
