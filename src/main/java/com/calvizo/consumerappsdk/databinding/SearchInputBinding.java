/*
 * Holds a search field's views under a LinearLayout root: an inner ConstraintLayout, a hint text,
 * an icon-font search icon, an EditText for input, and clear and submit texts. The class stores
 * references only; any hint, clearing or submit behaviour is wired by code that reads these
 * fields.
 */
package com.calvizo.consumerappsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class SearchInputBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout inputContainer;

    @NonNull
    public final ZTextView hintText;

    @NonNull
    public final ZIconFontTextView searchIcon;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ZTextView clearText;

    @NonNull
    public final ZTextView submitText;

    /**
     * Only inputField is a plain EditText; the three text-view parameters share one type, so the
     * compiler cannot catch them being passed in the wrong order.
     */
    public SearchInputBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout inputContainer, @NonNull ZTextView hintText,
            @NonNull ZIconFontTextView searchIcon, @NonNull EditText inputField,
            @NonNull ZTextView clearText, @NonNull ZTextView submitText) {
        this.rootView = rootView;
        this.inputContainer = inputContainer;
        this.hintText = hintText;
        this.searchIcon = searchIcon;
        this.inputField = inputField;
        this.clearText = clearText;
        this.submitText = submitText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
