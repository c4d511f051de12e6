/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.daldelia.quickdelivery.ui.pagetransformer.transformers.common

class TransformersHelper
