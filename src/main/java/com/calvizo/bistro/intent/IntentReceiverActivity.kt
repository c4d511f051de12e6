/*
 * Intent receiver activity that adds nothing of its own and takes all behavior from
 * BaseIntentReceiverActivity.
 */
package com.calvizo.bistro.intent

import com.calvizo.consumerappsdk.ui.screens.intent.BaseIntentReceiverActivity

class IntentReceiverActivity : BaseIntentReceiverActivity()
