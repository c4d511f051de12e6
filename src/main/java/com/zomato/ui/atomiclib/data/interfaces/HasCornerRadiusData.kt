package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/**
 * A form item of a section (see [SectionItemData]'s section id and post body) with a border colour,
 * a left container and the input type of the form snippet it stands for.
 */
interface HasCornerRadiusData : PostBodyHolder {
    var sectionId: Int?
    override var postBody: String?
    val borderColor: ColorData?
    val leftContainer: Any?
    var formSnippetInputType: String?
}
