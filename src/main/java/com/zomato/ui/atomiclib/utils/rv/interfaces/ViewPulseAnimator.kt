package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Data whose snippet's content area takes its own background gradient and border from
 * [contentConfigData].
 */
interface ViewPulseAnimator {
    var contentConfigData: ContentConfigData?
}
