package com.calvizo.droidflux.interfaces

/**
 * The store action under the name that part of the code uses; it is [Action] itself.
 */
typealias FluxAction = Action
