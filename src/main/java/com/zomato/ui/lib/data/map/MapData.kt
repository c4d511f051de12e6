package com.zomato.ui.lib.data.map

/**
 * The map a snippet shows (paths, markers, expand state), as the snippets of this library name it:
 * the same data as the commons kit's map data, which its map views bind.
 */
typealias MapData = com.calvizo.calvizoCommonsKit.base.data.MapData
