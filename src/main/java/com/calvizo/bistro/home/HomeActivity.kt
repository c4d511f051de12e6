/*
 * Home screen activity that takes all its behavior from BaseHomeActivity.
 */
package com.calvizo.bistro.home

import com.calvizo.consumerappsdk.ui.screens.home.view.BaseHomeActivity

class HomeActivity : BaseHomeActivity()
