/*
 * Empty ReviewManager delegate, supplied when the crystal page requests an in-app review.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.calvizo.calvizoCommonsKit.utils.inappreview.ReviewManager

class ShowInAppReviewDelegate : ReviewManager.ReviewDelegate
