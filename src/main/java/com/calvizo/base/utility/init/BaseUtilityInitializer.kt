package com.calvizo.base.utility.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.calvizo.base.utility.stack.activity.ActivityStack

/**
 * Startup initializer of the base utilities: registers [ActivityStack] with the Application, so
 * the stack sees every activity from the first one on. Libraries that read the stack depend on it.
 */
class BaseUtilityInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val application = context.applicationContext as Application
        // Unregistering first keeps a second run from registering the stack twice.
        application.unregisterActivityLifecycleCallbacks(ActivityStack)
        application.registerActivityLifecycleCallbacks(ActivityStack)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
