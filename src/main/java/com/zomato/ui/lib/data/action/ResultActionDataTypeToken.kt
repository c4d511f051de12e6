package com.zomato.ui.lib.data.action

import com.google.gson.reflect.TypeToken

//Adding these dummy classes for conversion of generic types
class ResultActionDataTypeToken: TypeToken<ResultActionData>()
