/*
 * Applies one float value to a view as a deferred Runnable. The type code decides both how the
 * target is cast and what is changed: 0 sets a divider width in a labeled progress view, 1 scales
 * an image, and 2 sets a scratch card's scratched fraction and fires its listener callbacks. Any
 * other code sets an overlay image width and the matching start spacing of a horizontal list. All
 * three fields are fixed in the constructor and read only in run, so the task can be posted and
 * run later with the same inputs. A target whose class does not match the type code throws a
 * ClassCastException in run.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews.labeledProgressBar;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zomato.ui.lib.R;
import com.zomato.ui.lib.atom.ZScratchViewV2;
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData;
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalOverlayViewHolder;

public final class ProgressUpdateTask implements Runnable {
    public final int type;
    public final Object target;
    public final float value;

    public ProgressUpdateTask(Object target, float value, int type) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        final float value = this.value;
        Object target = this.target;
        // Any type other than 0, 1 or 2 falls to the overlay branch, so type 3 and type 99 behave
        // the same.
        switch (this.type) {
            case 0:
                LabeledProgressView progressView = (LabeledProgressView) target;
                // The divider takes the fraction value of the container width, e.g. width 400 and value
                // 0.25 give 100 px; the cast truncates toward zero.
                int width = (int) (progressView.getBinding().container.getWidth() * value);
                View view = progressView.getBinding().middleSeparator;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = width;
                view.setLayoutParams(layoutParams);
                progressView.getBinding().middleSeparator.requestLayout();
                return;
            case 1:
                ImageView imageView = (ImageView) target;
                // setScale overwrites whatever the matrix held, so an earlier scale or translation
                // is dropped rather than compounded.
                Matrix matrix = imageView.getMatrix();
                // Scales by value about the view centre, e.g. a 200x100 view pivots at (100, 50).
                matrix.setScale(value, value, ((ImageView) target).getWidth() / 2.0f, ((ImageView) target).getHeight() / 2.0f);
                // The image matrix set next is drawn only when the scale type is MATRIX.
                imageView.setScaleType(ImageView.ScaleType.MATRIX);
                imageView.setImageMatrix(matrix);
                return;
            case 2:
                ZScratchViewV2 zScratchViewV2 = (ZScratchViewV2) target;
                int i = ZScratchViewV2.CLASS_INIT;
                float previousFraction = zScratchViewV2.scratchedFraction;
                // Once the stored fraction has reached 0.9, further values are ignored, so this
                // task reports completion at most once; stored 0.95 followed by value 0.3 changes
                // nothing.
                if (!(previousFraction >= 0.9d)) {
                    zScratchViewV2.scratchedFraction = value;
                    // Progress is reported only when the value differs from the stored one, so
                    // repeating 0.5 fires no callback.
                    if (previousFraction != value) {
                        ZScratchViewV2.OnScratchListener scratchListener = ((ZScratchViewV2) target).scratchListener;
                        if (scratchListener != null) {
                            scratchListener.onProgressChanged(value);
                        }
                    }
                    // The threshold test uses the newly stored value: previous 0.5 and value 0.92
                    // give onProgressChanged(0.92) and then onScratchCompleted.
                    if (((ZScratchViewV2) target).scratchedFraction >= 0.9d) {
                        ZScratchViewV2.OnScratchListener scratchListener2 = ((ZScratchViewV2) target).scratchListener;
                        if (scratchListener2 != null) {
                            scratchListener2.onScratchCompleted((ZScratchViewV2) target);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                HorizontalOverlayViewHolder viewHolder = (HorizontalOverlayViewHolder) target;
                // The overlay width is set from its own measured height times value, so value 0.5 on a 120
                // px tall view gives 60 px.
                int measuredHeight = (int) (viewHolder.getOverlayImage().getMeasuredHeight() * value);
                View overlayImage = viewHolder.getOverlayImage();
                ViewGroup.LayoutParams overlayParams = overlayImage.getLayoutParams();
                overlayParams.width = measuredHeight;
                overlayImage.setLayoutParams(overlayParams);
                // The start spacing is the base spacing plus the new overlay width; if the spacing
                // resolves to 16 px, a 60 px overlay gives 76.
                int dimensionPixelSize = viewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base) + measuredHeight;
                HorizontalOverlayRvData horizontalOverlayRvData = viewHolder.getOverlayData();
                // If the stored margin already equals the new spacing, the method returns before
                // touching the decoration or adapter, so repeated values do not rebind the first
                // item. Null overlay data skips this check and always rebinds.
                if (horizontalOverlayRvData != null) {
                    Integer marginStart = horizontalOverlayRvData.getMarginStart();
                    if (marginStart != null && marginStart.intValue() == dimensionPixelSize) {
                        return;
                    }
                }
                HorizontalOverlayRvData horizontalOverlayRvData2 = viewHolder.getOverlayData();
                if (horizontalOverlayRvData2 != null) {
                    horizontalOverlayRvData2.setMarginStart(Integer.valueOf(dimensionPixelSize));
                }
                // The first item's start offset is the spacing the content keeps from the overlay.
                viewHolder.getContentSpacingDecoration().setOffset(dimensionPixelSize);
                // Notifying item 0 makes the list lay it out again with the new offset.
                viewHolder.getAdapter().notifyItemChanged(0);
                return;
        }
    }
}
