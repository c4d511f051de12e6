package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose image area may play a video in place of the image.
 */
interface VideoViewVMInteraction
