package com.zomato.ui.atomiclib.data.gradientconfig

/**
 * The shape-specific part of a gradient config (linear or radial), chosen by the gradient type.
 */
interface GradientConfigData
