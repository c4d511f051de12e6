package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks card data whose image is a carousel.
 */
interface ResCardCarouselProvider
