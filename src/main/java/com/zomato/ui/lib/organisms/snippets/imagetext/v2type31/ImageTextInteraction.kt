/*
 * Declares an empty listener interface that the type-39 snippet stores.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type31

interface ImageTextInteraction
