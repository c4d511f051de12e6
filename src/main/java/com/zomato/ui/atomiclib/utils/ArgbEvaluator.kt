package com.zomato.ui.atomiclib.utils

/** The platform's evaluator between two ARGB colours, under the name that the atomic library's callers import. */
typealias ArgbEvaluator = android.animation.ArgbEvaluator
