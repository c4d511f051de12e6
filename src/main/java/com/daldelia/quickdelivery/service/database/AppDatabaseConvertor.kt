/*
 * Empty converter class, marked so that any instance must be handed to Room's builder.
 */
package com.daldelia.quickdelivery.service.database

import androidx.room.ProvidedTypeConverter

@ProvidedTypeConverter
class AppDatabaseConvertor
