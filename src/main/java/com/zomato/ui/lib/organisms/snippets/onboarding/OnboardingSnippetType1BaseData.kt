/*
 * Groups the list-item, corner-radius, background, border, click and accessibility contracts that
 * type-1 onboarding snippet data must meet. It redeclares their properties as var so that
 * implementors, such as the OTP snippet data, expose settable values.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.AccessibleItem
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasClickAction
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.CornerRadiusHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvBgColorHolder

/**
 * Any implementor must provide mutable backing for every property below.
 */
interface OnboardingSnippetType1BaseData: UniversalRvData,
CornerRadiusHolder, RvBgColorHolder,BgColorHolder, BorderHolder,
HasClickAction,
AccessibleItem {
    /**
     * Each override here keeps the inherited nullable type, so null stays a valid value for an
     * implementor.
     */
    override var bgColor: ColorData?

    override var border: Border?

    override var bottomRadius: Float?

    // Click action and texts are read-only in the parent interfaces; made mutable here
    override var clickAction: ActionItemData?

    override var subtitleData: TextData?

    override var titleData: TextData?

    override var topRadius: Float?
}
