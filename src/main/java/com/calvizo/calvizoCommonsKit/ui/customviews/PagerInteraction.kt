package com.calvizo.calvizoCommonsKit.ui.customviews

/**
 * The listener type of a pager host; a host's own listener (a carousel's CarouselListener) extends
 * it with its page callbacks.
 */
interface PagerInteraction
