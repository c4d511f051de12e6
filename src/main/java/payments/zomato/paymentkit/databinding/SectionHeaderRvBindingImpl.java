/*
 * Drives the section header row's visibility, image, margin and text from dirty bits: bit 256 is a
 * full pass and bits 1 to 128 stand for observable fields reported on slot 0. Each view write is
 * guarded by a mask of 256, 1 and its own bit, so a field change redoes only its own view. Every
 * guarded write passes fixed values: the icon, title and separator are set GONE whenever their
 * mask is hit, the image and texts are set with null, and the bottom margin is set to 0.
 */
package payments.zomato.paymentkit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZSeparator;
import com.zomato.ui.atomiclib.atom.ZTextView;

import payments.zomato.paymentkit.ui.ViewExtensionsKtKt;
import payments.zomato.paymentkit.ui.mvvm.viewmodel.SectionHeaderRvVM;

public class SectionHeaderRvBindingImpl extends SectionHeaderRvBinding {
    /**
     * Starts at -1 with every bit set; the constructor replaces it with 256.
     */
    public long dirtyFlags = -1;

    public SectionHeaderRvBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots with no id map, so every view is found by its layout tag.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private SectionHeaderRvBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0 is the container, 1 the icon, 2 the subtitle, 3 the title and 4 the separator.
        super(dataBindingComponent, view, (ZRoundedImageView) bindings[1], (LinearLayout) bindings[0], (ZTextView) bindings[3],
                (ZSeparator) bindings[4], (ZTextView) bindings[2]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        this.separator.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 256 lies in every mask below, so the first pass applies all seven view writes.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        long updatedDirty;
        int titleVisibility;
        int separatorVisibility;
        int iconVisibility;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((511 & dirty) != 0) {
            // 261 is 256 + 4 + 1, so a full pass, field 0 or field 11 hides the icon; 321 (256 +
            // 64 + 1) does the same for the title and 385 (256 + 128 + 1) for the separator.
            if ((261 & dirty) != 0) {
                updatedDirty = dirty | 512;
                iconVisibility = View.GONE;
            } else {
                updatedDirty = dirty;
                iconVisibility = View.VISIBLE;
            }
            if ((321 & updatedDirty) != 0) {
                updatedDirty |= 8192;
                titleVisibility = View.GONE;
            } else {
                titleVisibility = View.VISIBLE;
            }
            if ((385 & updatedDirty) != 0) {
                updatedDirty |= 2048;
                separatorVisibility = View.GONE;
            } else {
                separatorVisibility = View.VISIBLE;
            }
            dirty = updatedDirty;
        } else {
            // Reached only with no bit in 511 set, so no write below runs.
            separatorVisibility = View.VISIBLE;
            iconVisibility = View.VISIBLE;
            titleVisibility = View.VISIBLE;
        }
        if ((dirty & 261) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirty & 265) != 0) {
            // 265 is 256 + 8 + 1, so field 6 reloads the image, here always with null.
            ViewExtensionsKtKt.loadImage(this.icon, null);
        }
        if ((259 & dirty) != 0) {
            // 259 is 256 + 2 + 1, so field 3 resets the container's bottom margin to 0.
            ViewExtensionsKtKt.setBottomMargin(0, this.container);
        }
        if ((dirty & 321) != 0) {
            this.title.setVisibility(titleVisibility);
        }
        if ((289 & dirty) != 0) {
            // 289 is 256 + 32 + 1, so field 14 rewrites the title; 273 below, 256 + 16 + 1, does
            // the same for field 16 and the subtitle.
            ViewExtensionsKtKt.setTextWithColor(this.title, null, null);
        }
        if ((385 & dirty) != 0) {
            this.separator.setVisibility(separatorVisibility);
        }
        if ((dirty & 273) != 0) {
            ViewExtensionsKtKt.setTextWithColor(this.subtitle, null, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled. Field ids map to bits as 0 to 1, 3 to 2, 11 to 4, 6 to 8, 16 to
        // 16, 14 to 32, 15 to 64 and 12 to 128, and any other id returns false and marks nothing.
        // For example, field 11 sets bit 4, which hits only mask 261, so the next pass rewrites
        // just the icon's visibility.
        if (localFieldId != 0) {
            return false;
        }
        SectionHeaderRvVM sectionHeaderRvVM = (SectionHeaderRvVM) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 3) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 11) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 16) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 14) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId != 12) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 256 alone, which every mask includes.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so no id is set here.
        return false;
    }
}
