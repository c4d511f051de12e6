/*
 * Builds one shadow or face shape of a tilt button from a TiltShadowGeometry, with kind choosing
 * which. Each invoke reads the geometry's current fields and returns a new Quad, or a ShadowSides
 * for any kind other than 0 to 2, so callers must cast the result to the type their kind yields.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.neopop.tiltButton;

import android.graphics.PointF;

import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.Quad;
import com.calvizo.calvizoCommonsKit.ui.customviews.neopop.common.ShadowSides;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class TiltButtonShapeFactory implements Function0<Object> {
    public final int kind;
    public final TiltShadowGeometry source;

    public TiltButtonShapeFactory(TiltShadowGeometry tiltShadowGeometry, int kind) {
        this.kind = kind;
        this.source = tiltShadowGeometry;
    }

    @Override
    public final Object invoke() {
        TiltShadowGeometry tiltShadowGeometry = this.source;
        switch (this.kind) {
            case 0: {
                Quad frontFace = tiltShadowGeometry.frontFace;
                // This is a band left of the front face, as wide as 55% of the elevation cut to a
                // whole number: elevation 20 gives 11, and elevation 15 gives 8 (8.25 truncated).
                float offset = (int) (tiltShadowGeometry.elevation * 0.55d);
                return new Quad(new PointF(frontFace.topLeft.x - offset, frontFace.topRight.y), frontFace.topLeft, frontFace.bottomLeft, new PointF(frontFace.bottomLeft.x - offset, frontFace.bottomRight.y));
            }
            case 1: {
                // The side-face shadow is shifted left by 12% of the elevation, with its inner
                // edge a further 24% out; elevation 25 gives offset 3 and slant 6, so the inner
                // points sit 9 left of the side face.
                float offset = (int) (tiltShadowGeometry.elevation * 0.12d);
                float slant = (int) (tiltShadowGeometry.elevation * 0.24d);
                PointF outerTop = new PointF(tiltShadowGeometry.getSideFace().topLeft.x - offset, tiltShadowGeometry.getSideFace().topLeft.y);
                PointF innerTop = new PointF(tiltShadowGeometry.getSideFace().topLeft.x - slant - offset, tiltShadowGeometry.getSideFace().topRight.y);
                PointF outerBottom = new PointF(tiltShadowGeometry.getSideFace().bottomLeft.x - offset, tiltShadowGeometry.getSideFace().bottomLeft.y);
                PointF innerBottom = new PointF(tiltShadowGeometry.getSideFace().bottomLeft.x - slant - offset, tiltShadowGeometry.getSideFace().bottomRight.y);
                return new Quad(innerTop, outerTop, outerBottom, innerBottom);
            }
            case 2:
                // This is a strip from thickness plus depth down to the full height, its top edge
                // inset by slantWidth from each of the back face's bottom corners, so it widens
                // downward.
                return new Quad(new PointF(tiltShadowGeometry.backFace.bottomLeft.x + tiltShadowGeometry.slantWidth, tiltShadowGeometry.thickness + tiltShadowGeometry.depth), new PointF(tiltShadowGeometry.backFace.bottomRight.x - tiltShadowGeometry.slantWidth, tiltShadowGeometry.thickness + tiltShadowGeometry.depth), new PointF(tiltShadowGeometry.backFace.bottomRight.x, tiltShadowGeometry.size.getHeight()), new PointF(tiltShadowGeometry.backFace.bottomLeft.x, tiltShadowGeometry.size.getHeight()));
            default:
                // The front face corners are passed in the order top-left, bottom-left,
                // bottom-right, top-right, together with the corner size.
                return new ShadowSides(CollectionsKt.arrayListOf(new PointF[]{tiltShadowGeometry.frontFace.topLeft, tiltShadowGeometry.frontFace.bottomLeft, tiltShadowGeometry.frontFace.bottomRight, tiltShadowGeometry.frontFace.topRight}), tiltShadowGeometry.cornerSize);
        }
    }
}
