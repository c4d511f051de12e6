package com.zomato.ui.lib.organisms.snippets.rescards

/**
 * Marks res card data whose active or inactive look is chosen by the SDK screen that shows it: for
 * such data ResCardBinder leaves the card's saturation and alpha as that screen set them.
 */
interface SdkStateSelector
