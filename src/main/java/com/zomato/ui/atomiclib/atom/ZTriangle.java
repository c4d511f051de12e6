/*
 * Custom view that paints a triangle filling its bounds: a filled shape plus a border stroked
 * along the two sides that meet at the tip. Direction and fill color come from XML attributes or
 * setters; border color comes only from its setter. The two Paints are built once in initPaints
 * from the color fields, and each setter updates both the field and its paint before invalidating.
 * onDraw recomputes the three corner points from the current width, height and direction on every
 * pass.
 */
package com.zomato.ui.atomiclib.atom;

import com.zomato.sushilib.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

/*
* Draws a filled triangle with a border, pointing in one of these directions:
*   0: North
*   1: East
*   2: South
*   3: West
*
* */
public class ZTriangle extends View {

    //Paints
    public Paint fillPaint;
    /**
     * Created by initPaints, which both constructors call before any setter can reach these
     * paints.
     */
    public Paint strokePaint;

    //Enums
    public enum Direction {

        NORTH(0),
        EAST(1),
        SOUTH(2),
        WEST(3);

        /**
         * The number the triangle_type attribute uses for this direction, 0 through 3.
         */
        private int maping;

        Direction(int type) {
            maping = type;
        }

        public static int getMapping(Direction direction) {
            return direction.maping;
        }

    }

    //Direction
    public Direction direction = Direction.SOUTH;

    //Colors
    public int color = getContext().getResources().getColor(R.color.sushi_black);
    /**
     * Zero is a fully transparent ARGB color, so no border shows until setBorderColor is called.
     * The color field above calls getContext() in its initializer, which works because field
     * initializers run after the View constructor has stored the context.
     */
    public int borderColor = 0;

    /**
     * Paints copy the color values, so later changes must go through the setters, which update the
     * paints too. The stroke width is the sushi_spacing_pico dimension, truncated to whole pixels.
     */
    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(borderColor);
        strokePaint.setStrokeWidth(getContext().getResources().getDimensionPixelOffset(com.zomato.ui.atomiclib.R.dimen.sushi_spacing_pico));
    }

    //Constructors
    public ZTriangle(Context context) {
        super(context);
        initPaints();
    }

    public ZTriangle(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        //Load the attributes
        TypedArray attributeArray = context.obtainStyledAttributes(attributeSet,
                com.zomato.ui.atomiclib.R.styleable.ZTriangle);

        // The defaults fall back to the field values, SOUTH's mapping 2 and the current color, so
        // a missing attribute keeps both.
        int type = attributeArray.getInt(com.zomato.ui.atomiclib.R.styleable.ZTriangle_triangle_type, Direction.getMapping(direction));
        color = attributeArray.getColor(com.zomato.ui.atomiclib.R.styleable.ZTriangle_triangle_color, color);

        switch (type) {

            case 0:
                direction = Direction.NORTH;
                break;
            case 1:
                direction = Direction.EAST;
                break;
            case 2:
                direction = Direction.SOUTH;
                break;
            case 3:
                direction = Direction.WEST;
                break;
            // Values outside 0 to 3, say 7, leave direction at SOUTH.
            default:
                break;

        }

        //Recycle the typed array
        attributeArray.recycle();

        //Init paints
        initPaints();

    }

    //Draw Shape
    @Override
    public final void onDraw(Canvas canvas) {

        //Fill
        Direction fillDirection = this.direction;
        // Fill corners for a 40 by 20 view are as follows. NORTH is (0,20), (40,20), tip (20,0).
        // SOUTH is (0,0), (40,0), tip (20,20), its y taken from width / 2. EAST has tip (40,10)
        // with (0,0) and (0,20). WEST has tip (0,10) with (40,0) and (40,20). Integer division
        // floors odd sizes.
        Point fillStart = new Point(0, 0);
        int width = getWidth();
        int height = getHeight();
        Point fillSecond;
        Point fillApex;
        if (fillDirection.equals(Direction.NORTH)) {
            fillStart.y += height;
            fillSecond = new Point(fillStart.x + width, fillStart.y);
            fillApex = new Point(width / 2 + fillStart.x, 0);
        } else if (fillDirection.equals(Direction.SOUTH)) {
            fillSecond = new Point(fillStart.x + width, fillStart.y);
            fillApex = new Point(fillStart.x + width / 2, fillStart.y + width / 2);
        } else if (fillDirection.equals(Direction.EAST)) {
            fillStart.x = width;
            fillStart.y = height / 2;
            fillSecond = new Point(0, 0);
            fillApex = new Point(0, height);
        } else if (fillDirection.equals(Direction.WEST)) {
            fillStart.x = 0;
            fillStart.y = height / 2;
            fillSecond = new Point(width, 0);
            fillApex = new Point(width, height);
        } else {
            fillSecond = null;
            fillApex = null;
        }

        Path fillPath = new Path();
        fillPath.moveTo(
                fillStart.x,
                fillStart.y
        );
        fillPath.lineTo(
                fillSecond.x,
                fillSecond.y
        );
        fillPath.lineTo(
                fillApex.x,
                fillApex.y
        );
        // A filled path is closed implicitly, so three points make the whole triangle.
        canvas.drawPath(fillPath, fillPaint);

        //Border
        Direction strokeDirection = this.direction;
        Point strokeStart = new Point(0, 0);
        int strokeWidth = getWidth();
        int strokeHeight = getHeight();
        Point strokeSecond;
        Point strokeApex = null;
        if (strokeDirection.equals(Direction.NORTH)) {
            strokeStart.y += strokeHeight;
            strokeSecond = new Point(strokeStart.x + strokeWidth, strokeStart.y);
            strokeApex = new Point(strokeWidth / 2 + strokeStart.x, 0);
        } else if (strokeDirection.equals(Direction.SOUTH)) {
            strokeSecond = new Point(strokeStart.x + strokeWidth, strokeStart.y);
            strokeApex = new Point(strokeStart.x + strokeWidth / 2, strokeStart.y + strokeWidth / 2);
        } else if (strokeDirection.equals(Direction.EAST)) {
            strokeStart.x = 0;
            strokeStart.y = 0;
            strokeSecond = new Point(0, strokeHeight);
            strokeApex = new Point(strokeWidth, strokeHeight / 2);
        } else if (strokeDirection.equals(Direction.WEST)) {
            strokeStart.x = strokeWidth;
            strokeStart.y = 0;
            strokeSecond = new Point(strokeWidth, strokeHeight);
            strokeApex = new Point(0, strokeHeight / 2);
        } else {
            strokeSecond = null;
        }

        // The stroke runs from start to tip to second corner without closing, so only the two
        // sides meeting at the tip get a border. For a 40 by 20 NORTH view that is (0,20) to
        // (20,0) to (40,20), which leaves the base unstroked.
        Path strokePath = new Path();
        strokePath.moveTo(
                strokeStart.x,
                strokeStart.y
        );
        strokePath.lineTo(
                strokeApex.x,
                strokeApex.y
        );
        strokePath.lineTo(
                strokeSecond.x,
                strokeSecond.y
        );
        canvas.drawPath(strokePath, strokePaint);

    }

    //Accessors
    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        // Both the field and the paint are updated, so a later initPaints call rebuilds the stroke
        // with the same color.
        strokePaint.setColor(borderColor);
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }

    public void setDirection(Direction direction) {
        // No paint depends on direction, since onDraw reads it fresh on each pass.
        this.direction = direction;
        invalidate();
    }

}
