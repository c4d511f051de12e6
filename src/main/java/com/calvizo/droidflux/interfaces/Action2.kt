package com.calvizo.droidflux.interfaces

/**
 * The store action under the name that part of the code uses; it is [Action] itself, so such
 * actions dispatch through every store and reach every modifier like any other action.
 */
typealias Action2 = Action
