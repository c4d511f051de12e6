package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.organisms.snippets.imagetext.type5.VideoSnippet4VideoVM

/**
 * ViewModel adapter for [VideoSnippet4VideoVM].
 */
class Video4ViewModelAdapter : VideoSnippet4VideoVM()
