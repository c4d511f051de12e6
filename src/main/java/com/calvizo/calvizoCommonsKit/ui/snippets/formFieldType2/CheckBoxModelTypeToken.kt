/*
 * Gives Gson the full generic type for reading a nullable CheckBoxModel through its
 * reflection-based parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.formFieldType2

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class CheckBoxModelTypeToken : TypeToken<CheckBoxModel?>() {}
