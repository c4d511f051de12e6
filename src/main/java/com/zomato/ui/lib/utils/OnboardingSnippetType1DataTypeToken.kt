/*
 * Subclassing TypeToken captures OnboardingSnippetType1Data as a Type for Gson to parse into.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.onboarding.OnboardingSnippetType1Data

class OnboardingSnippetType1DataTypeToken: TypeToken<OnboardingSnippetType1Data>()
