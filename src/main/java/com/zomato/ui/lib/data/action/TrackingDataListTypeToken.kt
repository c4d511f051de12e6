package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.uitracking.TrackingData

//Adding these dummy classes for conversion of generic types
class TrackingDataListTypeToken: TypeToken<List<TrackingData>>()
