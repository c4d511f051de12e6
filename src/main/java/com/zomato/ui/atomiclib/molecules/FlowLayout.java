package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.atomiclib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Places children in lines and wraps when the next child no longer fits. onMeasure and onLayout
 * each do their own wrapping. Only onMeasure reads orientation, so the two passes can break lines
 * differently.
 */
public class FlowLayout extends ViewGroup {

    // All the lines that has been laid out
    public final ArrayList<List<View>> lines = new ArrayList<>();
    // The height of each line
    public final ArrayList<Integer> lineHeights = new ArrayList<>();
    // The offset start x-coordinate of each line, this will be adjusted by gravity setting
    public final ArrayList<Integer> lineOffsets = new ArrayList<>();
    /**
     * Fallback used when a child's spacing is -1. onMeasure and onLayout both prefer the child's
     * own spacing when it is set.
     */
    public int horizontalSpacing = 0;
    public int verticalSpacing = 0;
    /**
     * 0 means lines run horizontally. Any other value swaps the main and cross axes in onMeasure
     * and in the debug markers.
     */
    public int orientation = 0;
    public boolean debugDraw = false;
    public int gravity = Gravity.START | Gravity.TOP;

    /**
     * -1 means unlimited. Children past the last allowed line are not measured and get empty bounds.
     */
    public int maxLines = -1;

    public FlowLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FlowLayout(Context context, AttributeSet attr) {
        super(context, attr);
        readAttributes(context, attr);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public static Paint createPaint(int color) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStrokeWidth(2);
        return paint;
    }

    /**
     * This method draws those colored vertical and horizontal lines with arrows if debugging is
     * enabled
     */
    public final void drawDebugMarkers(Canvas canvas, View child) {
        // 1. Returns if debugging is not enabled
        if (!debugDraw) return;

        // 2. Initialize paint objects
        final Paint yellow = createPaint(Color.YELLOW);
        // New Paint objects are created on every drawChild call while debugDraw is on.
        final Paint green = createPaint(Color.GREEN);
        final Paint red = createPaint(Color.RED);

        // 3. Draw the horizontal spacing after the child as a horizontal line with an arrow.
        // A yellow line represents an explicit horizontal spacing value defined on the
        // child element's LayoutParams. And a green line represents a default horizontal spacing
        // defined on the layout
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // A per-child spacing above 0 wins. The unset value -1 and a value of 0 both fall back to
        // the layout default.
        if (lp.horizontalSpacing > 0) {
            float startX = child.getRight();
            float startY = child.getTop() + child.getHeight() / 2f;
            float stopX = startX + lp.horizontalSpacing;
            canvas.drawLine(startX, startY, stopX, startY, yellow);
            canvas.drawLine(stopX - 4f, startY - 4f, stopX, startY, yellow); // Arrow head
            canvas.drawLine(stopX - 4f, startY + 4f, stopX, startY, yellow);
        } else if (horizontalSpacing > 0) {
            float startX = child.getRight();
            float startY = child.getTop() + child.getHeight() / 2f;
            float stopX = startX + horizontalSpacing;
            canvas.drawLine(startX, startY, stopX, startY, green);
            canvas.drawLine(stopX - 4f, startY - 4f, stopX, startY, green); // Arrow head
            canvas.drawLine(stopX - 4f, startY + 4f, stopX, startY, green);
        }

        // 4. Draw the vertical spacing below the child as a vertical line with an arrow.
        // A yellow line represents an explicit vertical spacing value defined on the
        // child element's LayoutParams. And a green line represents a default vertical spacing
        // defined on the layout
        if (lp.verticalSpacing > 0) {
            float startX = child.getLeft() + child.getWidth() / 2f;
            float startY = child.getBottom();
            float stopY = startY + lp.verticalSpacing;
            canvas.drawLine(startX, startY, startX, stopY, yellow);
            canvas.drawLine(startX - 4f, stopY - 4f, startX, stopY, yellow); // Arrow head
            canvas.drawLine(startX + 4f, stopY - 4f, startX, stopY, yellow);
        } else if (verticalSpacing > 0) {
            float startX = child.getLeft() + child.getWidth() / 2f;
            float startY = child.getBottom();
            float stopY = startY + verticalSpacing;
            canvas.drawLine(startX, startY, startX, stopY, green);
            canvas.drawLine(startX - 4f, stopY - 4f, startX, stopY, green); // Arrow head
            canvas.drawLine(startX + 4f, stopY - 4f, startX, stopY, green);
        }

        // 5. Draw a marker before an element whose newLine property is true, it marks the
        // start of a new line (row or column).
        if (lp.newLine) {
            // A 12px red tick at the child's leading edge. It is vertical for orientation 0 and
            // horizontal across the top otherwise.
            float startX, startY, stopX, stopY;
            if (orientation == 0) {
                startX = child.getLeft();
                startY = child.getTop() + child.getHeight() / 2f;
                stopX = startX;
                stopY = startY + 6f;
                startY = startY - 6f;
            } else {
                startX = child.getLeft() + child.getWidth() / 2f;
                startY = child.getTop();
                stopX = startX + 6f;
                stopY = startY;
                startX = startX - 6f;
            }
            canvas.drawLine(startX, startY, stopX, stopY, red);
        }
    }

    public final void readAttributes(Context context, AttributeSet attr) {
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.FlowLayout);
        try {
            horizontalSpacing
                    = a.getDimensionPixelSize(R.styleable.FlowLayout_horizontalSpacing, 0);
            verticalSpacing
                    = a.getDimensionPixelSize(R.styleable.FlowLayout_verticalSpacing, 0);
            orientation
                    = a.getInteger(R.styleable.FlowLayout_orientation, 0);
            debugDraw = a.getBoolean(R.styleable.FlowLayout_debugDraw, false);
            maxLines = a.getInteger(R.styleable.FlowLayout_maxLines, -1);
        } finally {
            // Recycled in finally so the TypedArray is returned even if a read throws.
            a.recycle();
        }
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any other params type is converted through generateLayoutParams(ViewGroup.LayoutParams).
        return p instanceof LayoutParams;
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Exceptions and errors from drawing a child are printed and then rethrown.
        try {
            boolean more = super.drawChild(canvas, child, drawingTime);

            // Drawn after the child so the markers appear on top.
            drawDebugMarkers(canvas, child); // Draw the debug markers over the child

            return more;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } catch (Error err) {
            err.printStackTrace();
            throw err;
        }
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    public int getGravity() {
        return gravity;
    }

    // Position the children during the layout pass
    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount(); // The number of given child

        // 1. Clear data structure from previous layout pass
        lines.clear();
        lineHeights.clear();
        lineOffsets.clear();

        final int width = getWidth() - getPaddingStart() - getPaddingEnd();
        final int height = getHeight();

        int verticalPadding = getPaddingTop(); // Account for padding
        int lineHeight = 0; // Height of the current line
        int lineWidth = 0; // Width of the children on the current line
        int spacing = 0;
        // Starts at 1 because the first line exists before any wrap.
        int lineCount = 1;

        List<View> lineViews = new ArrayList<>(); // The children on this line
        List<Integer> lineWidths = new ArrayList<>(); // The width of each line
        int lineStep = 0; // Height of the current line plus the spacing below it
        float horizontalGravityFactor;
        // Masking drops the relative bit, so START resolves like LEFT and END like RIGHT
        // regardless of layout direction.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
                horizontalGravityFactor = 0;
                break;
            case Gravity.CENTER_HORIZONTAL:
                horizontalGravityFactor = .5f;
                break;
            case Gravity.RIGHT:
                horizontalGravityFactor = 1;
                break;
            default:
                horizontalGravityFactor = 0;
        }

        // 2. Distribute the visible views into lines from left to right
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue; // Ignore view that're GONE

            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // The dimension needed for this child view
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Margins count toward the space a child takes on its line.
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int hs = (lp.horizontalSpacing == -1) ? horizontalSpacing : lp.horizontalSpacing;
            int vs = (lp.verticalSpacing == -1) ? verticalSpacing : lp.verticalSpacing;


            // spacing is the sum of the spacings of the children already on the line. With width
            // 300, spacing 8 and children 100 wide, the third child gives 200 + 100 + 16 = 316, so
            // it wraps.
            if (lp.newLine || lineWidth + childWidth + spacing > width) {
                // When next lineWidth exceeds the parent's fixed width, so layout on next line
                lineCount++;
                // Before the break, every later child, visible or not, gets empty bounds.
                if (maxLines != -1 && lineCount > maxLines) {
                    // If the next line exceeds the assigned max lines, ignore the remaining
                    // views
                    for (int k = i; k < count; k++) {
                        getChildAt(k).layout(0, 0, 0, 0);
                    }
                    break;
                }
                lineHeights.add(lineHeight);
                lineWidths.add(lineWidth);
                lines.add(lineViews);
                // lineWidth excludes spacing. With width 300, lineWidth 200 and centre gravity,
                // the offset is 50 plus paddingStart.
                lineOffsets.add(getPaddingStart()
                        + (int) ((width - lineWidth) * horizontalGravityFactor));

                // Accumulates top padding plus line heights and the spacing below each line.
                verticalPadding += lineStep;

                lineViews = new ArrayList<>();
                lineWidth = 0;
                spacing = 0;
                lineHeight = 0;
                lineStep = 0;
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineStep = Math.max(lineStep, childHeight + vs);
            spacing += hs;
            lineViews.add(child);
        }
        // Add the final list of views on a line
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        // The final line is always recorded, so with no visible children there is one empty line.
        lines.add(lineViews);
        lineOffsets.add(getPaddingStart()
                + (int) ((width - lineWidth) * horizontalGravityFactor));
        verticalPadding += lineHeight;

        // All lines move together by the leftover height. With height 500, a total of 300 and
        // centre gravity, the offset is 100.
        float verticalGravityFactor;
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.TOP:
                verticalGravityFactor = 0;
                break;
            case Gravity.CENTER_VERTICAL:
                verticalGravityFactor = .5f;
                break;
            case Gravity.BOTTOM:
                verticalGravityFactor = 1;
                break;
            default:
                verticalGravityFactor = 0;
                break;
        }
        // The vertical offset of all lines according to the vertical gravity
        int verticalGravityOffset =
                (int) ((height - getPaddingBottom() - verticalPadding) * verticalGravityFactor);

        int x, y;
        int numLines = lines.size();

        // 3. Position every child view
        y = getPaddingTop();
        for (int i = 0; i < numLines; i++) {
            lineHeight = lineHeights.get(i);
            lineViews = lines.get(i);
            x = lineOffsets.get(i);
            lineWidth = lineWidths.get(i);
            lineStep = 0;

            final int lineViewCount = lineViews.size();
            for (int j = 0; j < lineViewCount; j++) {
                View child = lineViews.get(j);
                if (child.getVisibility() == View.GONE) continue; // Ignore view that're GONE

                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int hs = (lp.horizontalSpacing == -1) ? horizontalSpacing : lp.horizontalSpacing;
                int vs = (lp.verticalSpacing == -1) ? verticalSpacing : lp.verticalSpacing;
                lineStep = Math.max(lineStep,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + vs);
                // The child is re-measured to exactly the line height minus its vertical margins.
                // lineWidth holds the width of this line.
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    int childWidthSpec;
                    if (lp.width == LayoutParams.MATCH_PARENT) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.EXACTLY);
                    } else if (lp.width >= 0) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                    } else {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(lineWidth, MeasureSpec.AT_MOST);
                    }
                    child.measure(
                            childWidthSpec,
                            MeasureSpec.makeMeasureSpec(lineHeight - lp.topMargin - lp.bottomMargin,
                                    MeasureSpec.EXACTLY)
                    );
                }
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();

                // The vertical offset within the same line for this child view
                int childVerticalSpace = 0;

                // Apply vertical gravity if the child view's gravity property has been set
                if (Gravity.isVertical(lp.gravity)) {
                    switch (lp.gravity) {
                        case Gravity.CENTER:
                        case Gravity.CENTER_VERTICAL:
                            // With line height 60, a child of 40 and no margins, the child sits 10
                            // down.
                            childVerticalSpace =
                                    (lineHeight - measuredHeight - lp.topMargin - lp.bottomMargin)
                                            / 2;
                            break;
                        case Gravity.BOTTOM:
                            childVerticalSpace =
                                    (lineHeight - measuredHeight - lp.topMargin - lp.bottomMargin);
                            break;
                        case Gravity.TOP:
                        default:
                            childVerticalSpace = 0;
                            break;
                    }
                }

                int dx = lp.leftMargin;
                int dy = lp.topMargin;

                // Position the child
                child.layout(x + dx, y + dy + childVerticalSpace + verticalGravityOffset,
                        x + measuredWidth + dx, y + measuredHeight + dy + childVerticalSpace
                                + verticalGravityOffset);

                // Advances by the child's own spacing, or the layout's when it is unset.
                x += measuredWidth + lp.leftMargin + lp.rightMargin + hs;
            }
            y += lineStep;
        }
    }

    // Measure the entire view (self)
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Available space excludes padding, and children are measured against the full specs.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingEnd() - getPaddingStart();
        int heightSize =
                MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // For vertical flow, lines wrap against the available height instead of the width.
        if (orientation != 0) {
            // Swap
            widthSize = heightSize;
            widthMode = heightMode;
        }

        int lineCrossSize = 0;
        int lineMainSize = 0;
        int lineCrossOffset = 0;
        // The cross size of the current line without spacing
        int lineChildCrossSize = 0;

        // The final calculated dimension of this view.
        int mainSize = 0;
        int crossSize = 0;
        int lineCount = 1;

        int count = getChildCount(); // The number of children given

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue; // Ignore Gone view
            }

            LayoutParams lp = (LayoutParams) child.getLayoutParams();

            int childWidthMeasureSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingStart() + getPaddingEnd(),
                    lp.width);
            int childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(),
                    lp.height);
            child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

            // The horizontal spacing to use
            int hs = (lp.horizontalSpacing == -1) ? horizontalSpacing
                    : lp.horizontalSpacing;
            // The vertical spacing to use
            int vs = (lp.verticalSpacing == -1) ? verticalSpacing
                    : lp.verticalSpacing;

            int childCrossSize;
            int childMainSize;

            if (orientation == 0) {
                childMainSize = child.getMeasuredWidth();
                childCrossSize = child.getMeasuredHeight();
            } else {
                // Swap width and height, and the spacings along with them
                childMainSize = child.getMeasuredHeight();
                childCrossSize = child.getMeasuredWidth();
                // Spacings swap along with the axes.
                int swap = hs;
                hs = vs;
                vs = swap;
            }

            // Where this child ends along the main axis of the current line
            int childMainEnd = lineMainSize + childMainSize;
            // lineMainSize includes trailing spacing, but childMainEnd does not, so the wrap test
            // ignores spacing after the last child. With widthSize 300, hs 8 and two 140 children,
            // the second ends at 288 and fits.
            lineMainSize = childMainEnd + hs;

            // UNSPECIFIED never wraps by size, only through newLine. newLine on the first visible
            // child still increments lineCount and uses up one of maxLines.
            if (lp.newLine || (widthMode != MeasureSpec.UNSPECIFIED && childMainEnd > widthSize)) {
                // When next lineWidth exceeds the parent's fixed width, so layout on next line. To
                // force a new line, an element with newLine property must set to true

                if (maxLines != -1 && lineCount + 1 > maxLines) {
                    // If the next line exceeds the assigned max lines, ignore the remaining
                    // views
                    break;
                }

                // Place and reset the calculated dimension
                lineCount++;
                // Sums earlier lines' cross sizes including their vertical spacing.
                lineCrossOffset += lineCrossSize;
                lineCrossSize = childCrossSize + vs;
                lineMainSize = childMainSize + hs;
                lineChildCrossSize = childCrossSize;
                childMainEnd = childMainSize;
            }

            lineCrossSize = Math.max(lineCrossSize, childCrossSize + vs);
            lineChildCrossSize = Math.max(lineChildCrossSize, childCrossSize);

            if (orientation == 0) {
                getPaddingStart();
                getPaddingTop();
            } else {
                getPaddingStart();
                getPaddingTop();
            }

            mainSize = Math.max(mainSize, childMainEnd);
            // The last line adds its child size without spacing. Two lines of 40 with vs 8 give 48
            // + 40 = 88.
            crossSize = lineCrossOffset + lineChildCrossSize;
        }

        if (orientation == 0) {
            // Padding removed earlier is added back on the matching axis.
            mainSize += getPaddingStart() + getPaddingEnd();
            crossSize += getPaddingBottom() + getPaddingTop();
        } else {
            mainSize += getPaddingBottom() + getPaddingTop();
            crossSize += getPaddingStart() + getPaddingEnd();
        }

        if (orientation == 0) {
            // resolveSize returns the spec size for EXACTLY, clamps to it for AT_MOST, and uses
            // the computed size for UNSPECIFIED.
            setMeasuredDimension(
                    resolveSize(mainSize, widthMeasureSpec),
                    resolveSize(crossSize, heightMeasureSpec));
        } else {
            setMeasuredDimension(
                    resolveSize(crossSize, widthMeasureSpec),
                    resolveSize(mainSize, heightMeasureSpec));
        }

    }

    /**
     * Sets the gravity used to position the lines of child views.
     *
     * @see Gravity
     */
    public void setGravity(int gravity) {
        // Any axis left unset is defaulted. CENTER_HORIZONTAL becomes CENTER_HORIZONTAL|TOP. When
        // the value is unchanged, no layout is requested.
        if (this.gravity != gravity) {
            // apply START | TOP gravity by default
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * @param horizontalSpacing the horizontal spacing to use
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // A layout is requested so the new value applies on the next measure and layout pass.
        this.horizontalSpacing = horizontalSpacing;
        requestLayout();
    }

    /**
     * Sets a maximum number of lines to display.
     *
     * @param maxLines A maxLines value of -1 means we can display unlimited lines.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    /**
     * @param verticalSpacing the vertical spacing to use
     */
    public void setVerticalSpacing(int verticalSpacing) {
        // A layout is requested so the new value applies on the next measure and layout pass.
        this.verticalSpacing = verticalSpacing;
        requestLayout();
    }

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * onMeasure, onLayout and the debug markers read this.
         */
        public boolean newLine = false; // Forces this child to start a new line

        /**
         * The vertical gravity of this child within its line. Defaults to -1.
         */
        public int gravity = -1;
        /**
         * -1 means use the layout's spacing. No XML attribute sets gravity, so it stays -1 unless
         * assigned in code.
         */
        public int horizontalSpacing = -1;
        public int verticalSpacing = -1;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);

            TypedArray a
                    = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout_LayoutParams);
            try {
                // An absent attribute gives -1, which means inherit the layout's value.
                horizontalSpacing = a.getDimensionPixelSize(
                        R.styleable.FlowLayout_LayoutParams_layout_horizontalSpacing, -1);
                verticalSpacing = a.getDimensionPixelSize(
                        R.styleable.FlowLayout_LayoutParams_layout_verticalSpacing, -1);
                newLine = a.getBoolean(
                        R.styleable.FlowLayout_LayoutParams_layout_newLine, false);
            } finally {
                a.recycle();
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams lp) {
            // Only width and height carry over. The flow fields keep their defaults, and margins
            // start at zero.
            super(lp);
        }
    }
}
