/*
 * Bundles an icon, title, tag, click action and rating snippet as one ProfileSection for the
 * profile screen.
 */
package com.calvizo.consumerappsdk.ui.screens.profile.models

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

/**
 * Every field is nullable, so any mix of the five may be absent.
 */
data class ProfileTagSection(val icon: IconData?,
                             val title: TextData?,
                             val tagData: TagData?,
                             val clickAction:ActionItemData?,
                             val ratingSnippetItemData: RatingSnippetItemData?): ProfileSection
