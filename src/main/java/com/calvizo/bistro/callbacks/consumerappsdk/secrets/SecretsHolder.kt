package com.calvizo.bistro.callbacks.consumerappsdk.secrets

import android.content.Context

/**
 * Holds only the context; it declares no members of its own.
 */
class SecretsHolder(val context: Context)
