package com.zomato.ui.atomiclib

/**
 * A kind of app theme ([AppThemeType] lists the ones the app knows).
 */
interface ThemeType
