/*
 * Lets Gson obtain the StepperData type from this subclass's generic superclass.
 */
package com.calvizo.calvizoCommonsKit.ui.base.productcardv2.models

import com.calvizo.calvizoCommonsKit.ui.customviews.stepper.models.StepperData
import com.google.gson.reflect.TypeToken

class StepperDataTypeToken: TypeToken<StepperData?>()
