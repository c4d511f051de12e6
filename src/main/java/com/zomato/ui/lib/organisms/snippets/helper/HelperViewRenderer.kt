/*
 * Marker interface that adds no members to ViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ViewRenderer

interface HelperViewRenderer : ViewRenderer
