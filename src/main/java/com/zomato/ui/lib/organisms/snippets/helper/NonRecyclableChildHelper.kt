package com.zomato.ui.lib.organisms.snippets.helper

/**
 * Marks a carousel page that is not recycled by the pager and so is attached and detached by the
 * carousel itself: such a page is also a [HelperViewRenderer], and the carousel calls its
 * onAttachToWindow / onDetachFromWindow as the selected page changes and when it leaves the window.
 */
interface NonRecyclableChildHelper
