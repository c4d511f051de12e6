/*
 * Merges the product-card listener and the timer snippet Interaction into one type, so a single
 * object can handle both.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.baseFoodAspirationalSnippet

import com.calvizo.calvizoCommonsKit.ui.base.productcardv2.interactions.ProductCardV2Listener
import com.calvizo.calvizoCommonsKit.ui.snippets.bTextTimerSnippetType1.BTextTimerSnippetType1VH

interface BaseFoodAspirationalInteractions: ProductCardV2Listener, BTextTimerSnippetType1VH.Interaction
