/*
 * Implements a quantity stepper: an add control, a count or label in the middle, and a remove
 * control. Presses are reported through StepperInterface, and the view never changes its own count
 * in response. Every constructor ends by building the VERSION_2 layout, where the count, type,
 * size, state, max, title and enabled-color setters forward to a ZStepperV2 child, and that
 * child's clicks come back through ZStepperV2Listener. Under VERSION_1 the class inflates its own
 * layout and keeps count, type, size, state and per-state colors in fields, and refresh redraws
 * everything from a two-bit state flag. Each method branches on stepperVersion, so that field must
 * match the built layout.
 */
package com.zomato.ui.atomiclib.molecules;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.TransitionManager;

import androidx.core.content.ContextCompat;
import com.zomato.sushilib.utils.theme.ThemeUtils;
import com.zomato.ui.atomiclib.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.utils.AccessibilityUtils;
import com.zomato.ui.atomiclib.utils.ViewUtils2;

public class ZStepper extends FrameLayout {

    /**
     * Zero count, also used as the zero size and margin; getCurrentState treats any count above it
     * as non-zero.
     */
    public static final int DEFAULT_VALUE = 0;

    public TextView addButton;
    public TextSwitcher titleSwitcher;
    public TextView removeButton;
    public ViewGroup rootView;

    /**
     * Only VERSION_1 activate and deactivate write this. Under VERSION_2 it keeps its initial 0,
     * which equals ACTIVE_STATE.
     */
    public int activeState;

    /**
     * VERSION_1 count. It changes only through setCount and deactivate; the click listeners just
     * notify the interface.
     */
    public int count;
    /**
     * Upper bound checked by addListener. With the default Integer.MAX_VALUE, the max-count
     * callback is effectively never fired.
     */
    public int maxCount = Integer.MAX_VALUE;
    /**
     * Compared against DISABLED_TYPE (0), where the stepper acts as a single added/not-added
     * toggle. The default 1 equals REMOVE_TYPE, giving a normal counter.
     */
    public int countType = 1;
    /**
     * Field initializers run after the FrameLayout super constructor, so getContext() is already
     * available here. These four shared Animation objects are reused by setTextSwitcherAnimation.
     */
    public final Animation slideInBottomAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
    public final Animation slideOutTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    public final Animation slideInTopAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    public final Animation slideOutBottomAnimation = AnimationUtils.loadAnimation(getContext(),  R.anim.slide_out_bottom);

    /**
     * When true, setTitleText animates count changes through the TextSwitcher instead of swapping
     * the text in place.
     */
    public boolean animateCountChanges = false;
    public int stepperVersion = 2;

    /**
     * Corner value for the VERSION_1 ripple background, read once in each constructor.
     */
    public final float microSpacing;

    /**
     * Colors come in disabled/enabled/non-zero triples; setColorAndBackground picks one of each
     * group from the state flag. The setters only store them.
     */
    public int disabledTextColor;
    public int enabledTextColor;
    public int nonZeroTextColor;

    public int disabledTextBgColor;
    public int enabledTextBgColor;
    public int nonZeroTextBgColor;

    public int disabledNegativeButtonColor;
    public int enabledNegativeButtonColor;
    public int nonZeroNegativeButtonColor;

    public int disabledPositiveButtonColor;
    public int enabledPositiveButtonColor;
    public int nonZeroPositiveButtonColor;

    public int disabledStrokeColor;
    public int enabledStrokeColor;
    public int nonZeroStrokeColor;

    public int disabledBgColor;
    public int enabledBgColor;
    public int nonZeroBgColor;

    /**
     * When true, refresh starts an AndroidX delayed transition on this view.
     */
    public boolean transitionEnabled;

    public StepperInterface stepperInterface;

    /**
     * When false, refresh returns immediately. This lets callers batch VERSION_1 changes and
     * redraw once through setShouldUpdateView(true).
     */
    public boolean shouldUpdateView;

    /**
     * Size type, 1 to 5, matching the SIZE constants below. It comes from the stepper_type
     * attribute and is passed to ZStepperV2 in VERSION_2.
     */
    public int stepperType = 1;

    private static final int STEPPER_SIZE_TYPE_DEFAULT = 1;
    private static final int SIZE_TYPE_SMALL = 2;
    private static final int SIZE_TYPE_MINI = 3;
    private static final int SIZE_TYPE_NORMAL = 4;
    private static final int SIZE_TYPE_LARGE = 5;

    /**
     * Child that does all drawing under VERSION_2. It is null under VERSION_1, so VERSION_2
     * branches must not run then.
     */
    public ZStepperV2 versionedView;

    /**
     * Attached to the remove button, or to the root in toggle mode; it only notifies the
     * interface.
     */
    public final OnClickListener removeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // with countType DISABLED_TYPE and count 0 the stepper is not counting,
            // hence, do nothing in case of a click
            if (countType != DISABLED_TYPE || count != 0) {
                if (stepperInterface != null) {
                    stepperInterface.onRemoveClick();
                }

            }
        }
    };

    /**
     * Fires the max-count callback instead of add when count has reached maxCount. For example,
     * with count 3 and maxCount 3 the interface gets onMaxCountReached and not onAddClick.
     */
    public final OnClickListener addListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            if (count >= maxCount) {
                if (stepperInterface != null) {
                    stepperInterface.onMaxCountReached();
                }

            } else if (stepperInterface != null) {
                stepperInterface.onAddClick();
            }
        }
    };

    /**
     * Used on the root while inactive. It skips the maxCount check, so an inactive stepper always
     * reports add.
     */
    public final OnClickListener singleAddListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (stepperInterface != null) {
                stepperInterface.onAddClick();
            }
        }
    };

    /**
     * Under VERSION_1 the new count is shown at once through refresh, unless shouldUpdateView is
     * false.
     */
    public void setCount(int count) {
        if (stepperVersion == VERSION_2) {
            versionedView.setCount(count);
        } else if (stepperVersion == VERSION_1) {
            this.count = count;
            refresh();
        }
    }

    /**
     * Set this before setMaxCount under VERSION_1, because setMaxCount reads countType at call
     * time.
     */
    public void setCountType(int countType) {
        if (stepperVersion == VERSION_2) {
            versionedView.setStepperType(countType);
        } else if (stepperVersion == VERSION_1) {
            this.countType = countType;
            refresh();
        }
    }

    /**
     * Under VERSION_1, refresh calls updateStepperSize, which applies the new width, height and
     * text size.
     */
    public void setZStepperSizeType(int sizeType) {

        if (stepperVersion == VERSION_2) {
            versionedView.setStepperSize(sizeType);
        } else if (stepperVersion == VERSION_1) {
            this.stepperType = sizeType;
            refresh();
        }
    }

    /**
     * Any value other than ACTIVE_STATE (0) deactivates. Under VERSION_1 that also resets the
     * count to 0.
     */
    public void setActiveState(int activeState) {
        if (activeState == ACTIVE_STATE) {
            activate();
        } else {
            deactivate();
        }
    }

    public void setTransitionEnabled(boolean transitionEnabled) {
        this.transitionEnabled = transitionEnabled;
    }

    /**
     * The accessibility actions get the interface passed in, not the field. Each call registers an
     * add action and a remove action labelled from string resources.
     */
    public void setStepperInterface(StepperInterface stepperInterface) {
        this.stepperInterface = stepperInterface;
        // Registers the add action, labelled with the accessibility_stepper_add string.
        AccessibilityUtils.INSTANCE.addAccessibilityAction(this, getResources().getString(R.string.accessibility_stepper_add),
                new StepperAccessibilityAction(stepperInterface, 0));
        // Registers the remove action, labelled with the accessibility_stepper_remove string.
        AccessibilityUtils.INSTANCE.addAccessibilityAction(this, getResources().getString(R.string.accessibility_stepper_remove),
                new StepperAccessibilityAction(stepperInterface, 1));
    }

    /**
     * Only VERSION_2 has a settable title; under VERSION_1 the label comes from string resources
     * in setTitleText.
     */
    public void setStepperTitle(CharSequence title) {
        if (stepperVersion == VERSION_2) {
            versionedView.setStepperDefaultTitle(title);
        }
    }

    public int getActiveState() {
        return activeState;
    }

    /**
     * Reads the child's count under VERSION_2, because the count field is not updated there.
     */
    public int getCount() {
        if (stepperVersion == VERSION_2) {
            return versionedView.getCount();
        } else {
            return count;
        }
    }

    /**
     * Passing true under VERSION_1 immediately redraws with any values stored while updates were
     * off.
     */
    public void setShouldUpdateView(boolean shouldUpdateView) {
        if (stepperVersion == VERSION_2) {
            versionedView.setShouldUpdateView(shouldUpdateView);
        } else if (stepperVersion == VERSION_1) {
            this.shouldUpdateView = shouldUpdateView;
            if (shouldUpdateView){
                refresh();
            }
        }
    }

    /**
     * Under VERSION_1 toggle mode (countType 0) the max is forced to 1, so the argument is
     * ignored. For example, setMaxCount(5) stores 1, and a second add press then reports
     * onMaxCountReached. This does not refresh.
     */
    public void setMaxCount(int maxCount) {
        if (stepperVersion == VERSION_2) {
            versionedView.setMaxCount(maxCount);
        } else if (stepperVersion == VERSION_1) {
            if (countType == DISABLED_TYPE) {
                this.maxCount = 1;
            } else {
                this.maxCount = maxCount;
            }
        }
    }

    /**
     * The argument is not read; this only redraws with the color fields already stored.
     */
    public void setColorType(int color) {
        refresh();
    }

    /**
     * Like the other color setters below, this stores without refreshing, so the color shows on
     * the next refresh call.
     */
    public void setDisabledBgColor(int disabledBgColor) {
        this.disabledBgColor = disabledBgColor;
    }

    public void setEnabledBgColor(int enabledBgColor) {
        this.enabledBgColor = enabledBgColor;
    }

    public void setNonZeroBgColor(int nonZeroBgColor) {
        this.nonZeroBgColor = nonZeroBgColor;
    }

    /**
     *
     * @param textColor, color of text
     */
    public void setDisabledTextColor(int textColor) {
        disabledTextColor = textColor;
    }

    /**
     *
     * @param textColor, color of text
     */
    public void setEnabledTextColor(int textColor) {
        enabledTextColor = textColor;
    }

    /**
     *
     * @param textColor, color of text
     */
    public void setNonZeroTextColor(int textColor) {
        nonZeroTextColor = textColor;
    }

    /**
     *
     * @param backgroundColor, color of text's background
     */
    public void setEnabledTextBgColor(int backgroundColor) {
        enabledTextBgColor = backgroundColor;
    }

    /**
     *
     * @param backgroundColor, color of text's background
     */
    public void setDisabledTextBgColor(int backgroundColor) {
        disabledTextBgColor = backgroundColor;
    }

    /**
     *
     * @param backgroundColor, color of text's background
     */
    public void setNonZeroTextBgColor(int backgroundColor) {
        nonZeroTextBgColor = backgroundColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setDisabledNegativeButtonColor(int buttonTextColor) {
        disabledNegativeButtonColor = buttonTextColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setEnabledNegativeButtonColor(int buttonTextColor) {
        enabledNegativeButtonColor = buttonTextColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setNonZeroNegativeButtonColor(int buttonTextColor) {
        nonZeroNegativeButtonColor = buttonTextColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setDisabledPositiveButtonColor(int buttonTextColor) {
        disabledPositiveButtonColor = buttonTextColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setEnabledPositiveButtonColor(int buttonTextColor) {
        enabledPositiveButtonColor = buttonTextColor;
    }

    /**
     *
     * @param buttonTextColor, color of button text like + -
     */
    public void setNonZeroPositiveButtonColor(int buttonTextColor) {
        nonZeroPositiveButtonColor = buttonTextColor;
    }

    /**
     *
     * @param strokeColor, color of stroke
     */
    public void setDisabledStrokeColor(int strokeColor) {
        disabledStrokeColor = strokeColor;
    }

    /**
     *
     * @param strokeColor, color of stroke
     */
    public void setEnabledStrokeColor(int strokeColor) {
        enabledStrokeColor = strokeColor;
    }

    /**
     *
     * @param strokeColor, color of stroke
     */
    public void setNonZeroStrokeColor(int strokeColor) {
        nonZeroStrokeColor = strokeColor;
    }

    /**
     * countType values. Only DISABLED_TYPE is compared anywhere; every other value behaves as a
     * counter.
     */
    private static final int REMOVE_TYPE = 1;
    private static final int DISABLED_TYPE = 0;

    /**
     * activeState values; 0 is also the field's default.
     */
    private static final int ACTIVE_STATE = 0;
    private static final int INACTIVE_STATE = 1;

    /**
     * stepperVersion values. The stepper_version attribute defaults to VERSION_1, but the
     * constructors then set VERSION_2.
     */
    private static final int VERSION_1 = 1;
    private static final int VERSION_2 = 2;


    /**
     * Callbacks for user intent. The owner decides the new count and pushes it back with setCount.
     */
    public interface StepperInterface {

        void onMaxCountReached();

        void onAddClick();

        void onRemoveClick();
    }

    /**
     * Forwards the VERSION_2 view's clicks to the stepper's own interface.
     */
    static final class ZStepperV2Listener implements ZStepperV2.StepperInterface {
        /**
         * The outer stepper is kept instead of its interface. Each callback reads
         * stepper.stepperInterface at call time, so a later setStepperInterface applies without
         * re-registering.
         */
        private final ZStepper stepper;

        ZStepperV2Listener(ZStepper stepper) {
            this.stepper = stepper;
        }

        @Override
        public void onAddClicked() {
            // A null interface drops the event without error, the same as the VERSION_1 listeners.
            if (stepper.stepperInterface != null) {
                stepper.stepperInterface.onAddClick();
            }
        }

        @Override
        public void onRemoveClicked() {
            if (stepper.stepperInterface != null) {
                stepper.stepperInterface.onRemoveClick();
            }
        }

        @Override
        public void onMaxCountReached() {
            if (stepper.stepperInterface != null) {
                stepper.stepperInterface.onMaxCountReached();
            }
        }

        @Override
        public void onCountChanged() {
            // StepperInterface has no count callback; in VERSION_2 the count is read from
            // versionedView, so there is nothing to forward.
        }
    }

    /**
     * All four constructors repeat the same default colors. Text and strokes fall back to theme
     * attributes or grey, and add/remove buttons take the accent color. They then build VERSION_2.
     */
    public ZStepper(@NonNull Context context) {

        super(context);

        microSpacing = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

        disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());
        nonZeroTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ThemeUtils.getColorFromAttr(R.attr.themeColor100, getContext());

        disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledBgColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());
        nonZeroBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());

        // Delayed transitions are on unless a caller turns them off.
        transitionEnabled = true;

        shouldUpdateView = true;

        // The field has to be set before setUpVersionedStepperView, because updateStepperSize
        // inside it branches on the field, not on the argument.
        stepperVersion = VERSION_2;
        setUpVersionedStepperView(VERSION_2);
    }

    /**
     * Inflated from XML. readAttributes picks up stepper_type, which VERSION_2 still uses through
     * updateStepperSize. The version it reads is overwritten on the next lines.
     */
    public ZStepper(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        microSpacing = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

        disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());
        nonZeroTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ThemeUtils.getColorFromAttr(R.attr.themeColor100, getContext());

        disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledBgColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());
        nonZeroBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());

        transitionEnabled = true;

        shouldUpdateView = true;

        // Must run after the color defaults and before the version is set, so that stepperType is
        // known when the child is sized.
        readAttributes(context, attrs);
        stepperVersion = VERSION_2;
        setUpVersionedStepperView(VERSION_2);
    }

    /**
     * Same setup as the two-argument constructor, with a default style attribute passed to
     * FrameLayout.
     */
    public ZStepper(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        microSpacing = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

        disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());
        nonZeroTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ThemeUtils.getColorFromAttr(R.attr.themeColor100, getContext());

        disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledBgColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());
        nonZeroBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());

        transitionEnabled = true;

        shouldUpdateView = true;

        readAttributes(context, attrs);
        stepperVersion = VERSION_2;
        setUpVersionedStepperView(VERSION_2);
    }

    /**
     * Same setup again, also passing a default style resource to FrameLayout.
     */
    public ZStepper(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        microSpacing = context.getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);

        disabledTextColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());
        nonZeroTextColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        enabledTextBgColor = ContextCompat.getColor(getContext(), R.color.color_transparent);
        nonZeroTextBgColor = ThemeUtils.getColorFromAttr(R.attr.themeColor100, getContext());

        disabledNegativeButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroNegativeButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledPositiveButtonColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());
        nonZeroPositiveButtonColor = ViewUtils2.INSTANCE.getAccentColor(getContext());

        disabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        enabledStrokeColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_300);
        nonZeroStrokeColor = ThemeUtils.getColorFromAttr(R.attr.color_text_default, getContext());

        disabledBgColor = ContextCompat.getColor(getContext(), R.color.sushi_grey_100);
        enabledBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());
        nonZeroBgColor = ThemeUtils.getColorFromAttr(android.R.attr.colorBackground, getContext());

        transitionEnabled = true;

        shouldUpdateView = true;

        readAttributes(context, attrs);
        stepperVersion = VERSION_2;
        setUpVersionedStepperView(VERSION_2);
    }

    /**
     * Packs the VERSION_1 state into two bits: bit 0 is set when count > 0, and bit 1 when active.
     * For example, active with count 2 gives 1 | 2 = 3; inactive with count 0 gives 0. Only 0 to 3
     * can come out.
     */
    private int getCurrentState() {
        int flag = 0;
        if (count > DEFAULT_VALUE) {
            flag = 1;
        }

        if (activeState == ACTIVE_STATE) {
            flag |= 2;
        }
        return flag;
    }

    /**
     * The TextSwitcher's currently shown child, cast to ZTextView, so the layout's switcher
     * children must be ZTextViews. It can be null when the switcher has no child, which
     * setColorAndBackground checks.
     */
    private ZTextView getTitleTextView() {
        return (ZTextView) titleSwitcher.getCurrentView();
    }

    private void setChildViewVisibility(int flag) {

        // True for flags 1 and 3, that is, whenever count > 0, whatever the active state.
        boolean isCountGreaterThanThreshold = (flag == 3 || flag == 1);
        boolean isMultipleState = (countType == DISABLED_TYPE);
        boolean isMiniButton = (stepperType == SIZE_TYPE_MINI);

        // Counter mode shows add at every count unless the size is mini, where add is hidden.
        // Toggle mode shows add only at count 0. For example, countType 0 with count 1 gives GONE.
        addButton.setVisibility((!isMiniButton && !isMultipleState) || (isMultipleState && !isCountGreaterThanThreshold) ? VISIBLE : GONE);
        // Checking the four cases shows this reduces to: remove is visible exactly when count > 0,
        // in both counter and toggle mode.
        removeButton.setVisibility(!((!isCountGreaterThanThreshold || isMultipleState) && (!isMultipleState || !isCountGreaterThanThreshold)) ? VISIBLE : GONE);
    }

    /*
     * In the active state either the add and remove buttons get their own listeners,
     * or the whole stepper acts as a single button.
     * In the inactive state any click on the stepper is an add.
     */
    private void setClickListeners(int flag) {

        // In the active branch the flag is 2 (count 0) or 3 (count > 0). The root takes
        // addListener at 2 so a tap on the empty stepper adds.
        if (activeState == ACTIVE_STATE) {

            if (countType == DISABLED_TYPE || stepperType == SIZE_TYPE_SMALL) {

                // Toggle mode or small size: the root is the only target, adding at count 0 and
                // removing otherwise. The inner buttons are disabled so they do not capture taps.
                rootView.setOnClickListener((flag == 2) ? addListener : removeListener);
                addButton.setOnClickListener(null);
                removeButton.setOnClickListener(null);
                rootView.setContentDescription(getResources().getString(R.string.accessibility_more_actions));
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                setStepperButtonClickState(false);

            } else {
                // With a non-zero count the root has no listener, so only the separate add and
                // remove buttons react.
                rootView.setOnClickListener((flag == 2) ? addListener : null);
                addButton.setOnClickListener(addListener);
                removeButton.setOnClickListener(removeListener);

                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                // Spoken text is the current quantity string for count, followed by the
                // more-actions string.
                rootView.setContentDescription(getResources().getString(R.string.accessibility_current_quantity, count) + getResources().getString(R.string.accessibility_more_actions));
                setStepperButtonClickState(true);
            }
        } else { // inactive state
            // Every tap while inactive goes to singleAddListener, whatever the count.
            rootView.setOnClickListener(singleAddListener);
            addButton.setOnClickListener(null);
            removeButton.setOnClickListener(null);
            rootView.setContentDescription(null);
            setStepperButtonClickState(false);
        }
    }

    /**
     * Chooses one color from each disabled/enabled/non-zero group using the state flag. Inactive
     * states 0 and 1 both use the disabled set.
     */
    private void setColorAndBackground(int flag) {

        int strokeColor;
        int textColor;
        int positiveButtonColor;
        int negativeButtonTextColor;
        int bgColor;
        int titleBgColor;

        switch (flag) {

            case 3:
                textColor = nonZeroTextColor;
                // In toggle mode an active, non-zero stepper still greys the add color and uses
                // the disabled title background.
                positiveButtonColor = (countType == DISABLED_TYPE) ? disabledPositiveButtonColor : nonZeroPositiveButtonColor;
                negativeButtonTextColor = nonZeroNegativeButtonColor;
                bgColor = nonZeroBgColor;
                strokeColor = nonZeroStrokeColor;
                titleBgColor = (countType == DISABLED_TYPE) ? disabledTextBgColor : nonZeroTextBgColor;

                break;
            case 2:
                textColor = enabledTextColor;
                positiveButtonColor = enabledPositiveButtonColor;
                negativeButtonTextColor = enabledNegativeButtonColor;
                bgColor = enabledBgColor;
                strokeColor = enabledStrokeColor;
                titleBgColor = enabledTextBgColor;

                break;
            case 1:
                textColor = disabledTextColor;
                positiveButtonColor = disabledPositiveButtonColor;
                negativeButtonTextColor = disabledNegativeButtonColor;
                bgColor = disabledBgColor;
                strokeColor = disabledStrokeColor;
                titleBgColor = disabledTextBgColor;

                break;
            case 0:
                textColor = disabledTextColor;
                positiveButtonColor = disabledPositiveButtonColor;
                negativeButtonTextColor = disabledNegativeButtonColor;
                bgColor = disabledBgColor;
                strokeColor = disabledStrokeColor;
                titleBgColor = disabledTextBgColor;

                break;
            // getCurrentState yields only 0 to 3, so this throws only if a caller passes some
            // other flag.
            default:
                throw new IllegalStateException("ZStepper: state not handled: " + flag);
        }

        final int strokeWidth = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);

            // All eight radius entries are microSpacing, so every corner is rounded the same. The
            // ripple uses the stepper_feedback color, and the stroke width comes from resources.
            ViewUtils2.INSTANCE.setRippleBackground(rootView, bgColor, new float[]{microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing, microSpacing}, strokeColor, ContextCompat.getColor(getContext(), R.color.stepper_feedback), strokeWidth);


        removeButton.setTextColor(negativeButtonTextColor);
        // The title color and switcher background are applied only when the switcher has a current
        // child.
        if (getTitleTextView() != null) {
            getTitleTextView().setTextColor(textColor);
            titleSwitcher.setBackgroundColor(titleBgColor);
        }
        addButton.setTextColor(positiveButtonColor);
    }

    /**
     * Sets both enabled and clickable together, so disabled buttons neither react nor show a
     * pressed state.
     */
    private void setStepperButtonClickState(boolean shouldEnable) {
        addButton.setEnabled(shouldEnable);
        removeButton.setEnabled(shouldEnable);
        addButton.setClickable(shouldEnable);
        removeButton.setClickable(shouldEnable);
    }

    /**
     * slideUp brings the new text in from the bottom and pushes the old text out at the top; false
     * does the reverse.
     */
    private void setTextSwitcherAnimation(boolean slideUp) {

        // The 120 ms duration is set on the shared Animation objects on each call, overriding
        // whatever the anim resources declare.
        slideInBottomAnimation.setDuration(120);
        slideInTopAnimation.setDuration(120);
        slideOutTopAnimation.setDuration(120);
        slideOutBottomAnimation.setDuration(120);

        titleSwitcher.setInAnimation(slideUp ? slideInBottomAnimation : slideInTopAnimation);
        titleSwitcher.setOutAnimation(slideUp ? slideOutTopAnimation : slideOutBottomAnimation);
    }

    /**
     * The view's layout params must be LinearLayout.LayoutParams, that is, its parent must be a
     * LinearLayout; otherwise the cast throws ClassCastException.
     */
    public static void setLayoutWeight(float weight, View view) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weight;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Sets the middle text and the weights, gravities and end margin of the VERSION_1 row.
     * setCurrentText swaps text without animation, while setText runs the switcher's in/out
     * animations.
     */
    private void setTitleText(int flag) {
        LinearLayout.LayoutParams titleGravity = (LinearLayout.LayoutParams) titleSwitcher.getLayoutParams();

        int stroke = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_stroke_width);
        int margin = 0;
        switch (flag) {
            // Count 0, active or not: show the add label. The add button gets weight 0.9 and the
            // title 1.1, so they meet near the middle.
            case 0:
            case 2:
                titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_add));
                setLayoutWeight(0.9f, addButton);
                setLayoutWeight(1.1f, titleSwitcher);
                getTitleTextView().setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                addButton.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;

            default:

                // Toggle mode with a non-zero count shows the added label beside the remove
                // button, with weights 0.78 and 1.22.
                if (countType == DISABLED_TYPE) {
                    setLayoutWeight(0.78f, removeButton);
                    setLayoutWeight(1.22f, titleSwitcher);
                    getTitleTextView().setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    removeButton.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    titleSwitcher.setCurrentText(getContext().getResources().getString(R.string.stepper_added));
                    // Four stroke widths of end margin on the title in toggle mode; every other
                    // case keeps 0.
                    margin = stroke * 4;
                } else {
                    setLayoutWeight(1f, addButton);
                    setLayoutWeight(1f, titleSwitcher);
                    getTitleTextView().setGravity(Gravity.CENTER);
                    addButton.setGravity(Gravity.CENTER);

                    String previousCountText = "";
                    // The previous text is read before it is replaced, so the animation direction
                    // can compare the old number with the new count.
                    String textViewText = getTitleTextView() != null && getTitleTextView().getText() != null ? getTitleTextView().getText().toString() : previousCountText;
                    boolean isDigitsOnly = TextUtils.isDigitsOnly(textViewText);

                    // a count of 1 replacing a text label is shown without animation
                    if ((count > 1 || isDigitsOnly) && animateCountChanges) {
                        // The direction comes from the old value. For example, old "2" with count
                        // 3 slides up, and old "3" with count 2 slides down. A non-digit old label
                        // with count 2 skips parseInt by short-circuit and slides down.
                        setTextSwitcherAnimation(isDigitsOnly && Integer.parseInt(textViewText) < count);
                        titleSwitcher.setText(String.valueOf(count));
                    } else {
                        // Used when animation is off, and for a count of 1 replacing a non-numeric
                        // label.
                        titleSwitcher.setCurrentText(String.valueOf(count));
                    }

                }
                break;
        }

        // Top and bottom margins equal the stroke width so the title stays inside the border. The
        // end margin is the toggle-mode value or 0.
        titleGravity.setMargins(DEFAULT_VALUE, stroke, margin, stroke);
        titleSwitcher.setLayoutParams(titleGravity);
    }

    /**
     * Both values fall back to defaults when the attribute is absent: size type 1 and VERSION_1.
     * The TypedArray is recycled after reading.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.ZStepper
        );
        stepperType = attributes.getInt(R.styleable.ZStepper_stepper_type, STEPPER_SIZE_TYPE_DEFAULT);
        // The constructors overwrite this value with VERSION_2 right after this method returns.
        stepperVersion = attributes.getInt(R.styleable.ZStepper_stepper_version,VERSION_1);
        attributes.recycle();
    }

    /**
     * Builds the child views for the given version after clearing any existing children, so
     * switching versions does not stack layouts. The stepperVersion field has to already hold the
     * same version.
     */
    private void setUpVersionedStepperView(int currentVersion){

        removeAllViews();

        switch (currentVersion){
            case VERSION_1:
                // With attachToRoot true, inflate returns this view itself, so the lookups search
                // the stepper's own children.
                View view = LayoutInflater.from(getContext()).inflate(R.layout.stepper_layout, this, true);
                rootView = view.findViewById(R.id.ll_rootview);
                addButton = view.findViewById(R.id.button_add);
                titleSwitcher = view.findViewById(R.id.text_view_title);
                removeButton = view.findViewById(R.id.button_remove);
                addButton.setOnClickListener(addListener);
                removeButton.setOnClickListener(removeListener);
                // For VERSION_1, the size is applied once here and again inside refresh. refresh
                // also replaces the listeners set just above, according to the state.
                updateStepperSize();
                refresh();
                break;
            case VERSION_2:
                // The VERSION_2 child is wired to forward its clicks before it is added and sized.
                versionedView = new ZStepperV2(getContext());
                versionedView.setStepperInterface(new ZStepperV2Listener(this));
                addView(versionedView);
                updateStepperSize();
                break;
            default:
                break;
        }
    }

    /**
     * VERSION_1 maps stepperType to width, height and text-size resources. Only the large size
     * also enlarges the button text, and mini uses the normal text size.
     */
    public final void updateStepperSize() {
        if(stepperVersion == VERSION_1){
            int width = DEFAULT_VALUE;
            int height = DEFAULT_VALUE;
            switch (stepperType) {
                case STEPPER_SIZE_TYPE_DEFAULT:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;

                case SIZE_TYPE_SMALL:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_small);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_small);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.small_stepper_text_size));
                    break;

                case SIZE_TYPE_MINI:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_mini);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_mini);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;

                case SIZE_TYPE_NORMAL:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_medium);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_medium);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.normal_stepper_text_size));
                    break;

                case SIZE_TYPE_LARGE:
                    width = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_width_large);
                    height = getContext().getResources().getDimensionPixelOffset(R.dimen.stepper_height_large);
                    getTitleTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_text_size));
                    addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    removeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.large_stepper_buttons_text_size));
                    break;

                // A stepperType outside 1 to 5 leaves width and height at 0 and keeps the current
                // text sizes.
                default:
            }
            // LayoutParams here is FrameLayout.LayoutParams, inherited from the superclass, which
            // matches rootView being a child of this FrameLayout.
            LayoutParams dim = new LayoutParams(width, height);

            rootView.setLayoutParams(dim);
            rootView.requestLayout();
        } else if(stepperVersion == VERSION_2){
            versionedView.setStepperSize(stepperType);
        }
    }


    /**
     * Redraws the VERSION_1 views from the fields. It relies on the views from
     * setUpVersionedStepperView(VERSION_1) being present.
     */
    public final void refresh() {

        if (!shouldUpdateView) {
            return;
        }

        // The flag is computed once, so visibility, listeners, title and colors all describe the
        // same state even if fields change during the call.
        int flag = getCurrentState();

        setChildViewVisibility(flag);

        updateStepperSize();

        setClickListeners(flag);

        setTitleText(flag);

        // A null transition makes TransitionManager use its default transition for this view's
        // pending changes.
        if (transitionEnabled) {
            TransitionManager.beginDelayedTransition(this, null);
        }

        setColorAndBackground(flag);
    }

    /**
     * Under VERSION_1 only the state changes; the count is kept, so a stepper can come back active
     * showing its old count.
     */
    public final void activate() {
        if(stepperVersion == VERSION_2){
            versionedView.updateActiveState(null,true);
        } else if (stepperVersion == VERSION_1) {
            activeState = ACTIVE_STATE;
            refresh();
        }
    }

    /**
     * Under VERSION_1 deactivation also clears the count to 0, so the next refresh shows the add
     * label (flag 0).
     */
    public final void deactivate() {
        if(stepperVersion == VERSION_2){
            versionedView.updateActiveState(null,false);
        } else if (stepperVersion == VERSION_1) {
            activeState = INACTIVE_STATE;
            // After this the flag is 0: the add label shows and every tap goes to
            // singleAddListener.
            count = DEFAULT_VALUE;
            refresh();
        }
    }

    /**
     * One buttonColor is used for both add and remove. Under VERSION_2 it is passed twice into
     * ColorConfig2 together with optionalColor.
     */
    public final void setEnabledColorConfig(int textColor, int buttonColor, Integer optionalColor,
                                      int strokeColor, int bgColor) {
        if(stepperVersion == VERSION_2){
            // This replaces the child's enabled and non-zero color config in one call.
            versionedView.setEnabledNonZeroColorConfig(new ZStepperV2.ColorConfig2(textColor,buttonColor,buttonColor,strokeColor,bgColor,optionalColor));
        } else if (stepperVersion == VERSION_1) {
            // Under VERSION_1 only the enabled-state fields change; the non-zero and disabled
            // colors keep their values.
            enabledBgColor = bgColor;
            enabledTextColor = textColor;
            enabledStrokeColor = strokeColor;
            enabledNegativeButtonColor = buttonColor;
            enabledPositiveButtonColor = buttonColor;
            refresh();
        }

    }
}
