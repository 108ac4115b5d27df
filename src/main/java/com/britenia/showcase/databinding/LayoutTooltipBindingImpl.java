/*
 * Concrete binding for layout_tooltip that copies one TooltipViewState onto the views. The
 * constructor maps the inflated tree into an 11-slot array, passes the slots to the superclass,
 * clears the binding tags and marks everything dirty. setTooltipViewState and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the same lock. If bit 0x1 or 0x2 is set, it reads every getter of the state once and
 * writes texts, colors, text sizes, visibilities, arrow margins and tints. A null state writes
 * defaults instead of skipping the views.
 */
package com.britenia.showcase.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.britenia.showcase.BR;

public class LayoutTooltipBindingImpl extends LayoutTooltipBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag get fixed slots 7 to 10, after the tagged views in
     * slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.britenia.showcase.R.id.card_content, 7);
        sViewsWithIds.put(com.britenia.showcase.R.id.linearCompat_buttons, 8);
        sViewsWithIds.put(com.britenia.showcase.R.id.button_next, 9);
        sViewsWithIds.put(com.britenia.showcase.R.id.button_last, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // values
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTooltipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: seven tagged views plus the four ids above. The slot order must
        // match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutTooltipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 0 is the root, 1 the top arrow, 2 the inner ConstraintLayout, 3
        // the title, 4 the description, 5 the close icon and 6 the bottom arrow. The 0 passed here
        // is the local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // The tagged views have their tags cleared after mapping, and setRootTag below tags the
        // root with this binding.
        this.imageViewBottomArrow.setTag(null);
        this.imageViewTooltipClose.setTag(null);
        this.imageViewTopArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textViewTooltipDescription.setTag(null);
        this.textViewTooltipTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get defaults or state even if the setter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate everything and 0x1 means the state changed. mDirtyFlags
                // starts with all bits set. Assigning instead of OR-ing still leaves a bit that
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 (BR.tooltipViewState) is accepted. A value of the wrong type throws
        // ClassCastException at the cast. Any other id, such as 0, returns false and changes
        // nothing.
        if (BR.tooltipViewState == variableId) {
            setTooltipViewState((com.britenia.showcase.ui.tooltip.TooltipViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTooltipViewState(@Nullable com.britenia.showcase.ui.tooltip.TooltipViewState TooltipViewState) {
        this.mTooltipViewState = TooltipViewState;
        synchronized(this) {
            // OR keeps any pending 0x2 set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding are notified before the rebind is
        // requested.
        notifyPropertyChanged(BR.tooltipViewState);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter that runs during binding
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all views get values from the same object even if the field
        // is replaced in the meantime.
        com.britenia.showcase.ui.tooltip.TooltipViewState tooltipViewState = mTooltipViewState;
        java.lang.String tooltipViewStateDescriptionText = null;
        // Defaults used when the state is null: null texts and arrow percentage, 0 for colors,
        // text sizes and margins, and visibility 0, which equals View.VISIBLE.
        int tooltipViewStateDescriptionTextColor = 0;
        java.lang.Integer tooltipViewStateArrowPercentage = null;
        int tooltipViewStateTopArrowVisibility = 0;
        int tooltipViewStateBottomArrowVisibility = 0;
        int tooltipViewStateCloseButtonVisibility = 0;
        float tooltipViewStateTitleTextSize = 0;
        int tooltipViewStateTitleTextColor = 0;
        float tooltipViewStateDescriptionTextSize = 0;
        java.lang.String tooltipViewStateTitleText = null;
        int tooltipViewStateCloseButtonColor = 0;
        int tooltipViewStateBackgroundColor = 0;
        int tooltipViewStateArrowMargin = 0;

        // The 0x3 mask covers both flag bits, so any dirtiness rereads every property; nothing is
        // tracked per property.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tooltipViewState != null) {
                    // read tooltipViewState.descriptionText
                    tooltipViewStateDescriptionText = tooltipViewState.getDescriptionText();
                    // read tooltipViewState.descriptionTextColor
                    tooltipViewStateDescriptionTextColor = tooltipViewState.getDescriptionTextColor();
                    // read tooltipViewState.arrowPercentage
                    tooltipViewStateArrowPercentage = tooltipViewState.getArrowPercentage();
                    // read tooltipViewState.topArrowVisibility
                    tooltipViewStateTopArrowVisibility = tooltipViewState.getTopArrowVisibility();
                    // read tooltipViewState.bottomArrowVisibility
                    tooltipViewStateBottomArrowVisibility = tooltipViewState.getBottomArrowVisibility();
                    // read tooltipViewState.closeButtonVisibility
                    tooltipViewStateCloseButtonVisibility = tooltipViewState.getCloseButtonVisibility();
                    // read tooltipViewState.titleTextSize
                    tooltipViewStateTitleTextSize = tooltipViewState.getTitleTextSize();
                    // read tooltipViewState.titleTextColor
                    tooltipViewStateTitleTextColor = tooltipViewState.getTitleTextColor();
                    // read tooltipViewState.descriptionTextSize
                    tooltipViewStateDescriptionTextSize = tooltipViewState.getDescriptionTextSize();
                    // read tooltipViewState.titleText
                    tooltipViewStateTitleText = tooltipViewState.getTitleText();
                    // read tooltipViewState.closeButtonColor
                    tooltipViewStateCloseButtonColor = tooltipViewState.getCloseButtonColor();
                    // read tooltipViewState.backgroundColor
                    tooltipViewStateBackgroundColor = tooltipViewState.getBackgroundColor();
                    // read tooltipViewState.arrowMargin
                    tooltipViewStateArrowMargin = tooltipViewState.getArrowMargin();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.imageViewBottomArrow.setVisibility(tooltipViewStateBottomArrowVisibility);
            // The top and bottom arrows receive the same arrowMargin and arrowPercentage, and the
            // percentage may be null.
            com.britenia.showcase.ui.binding.BindingSetter.layoutMarginStart(this.imageViewBottomArrow, tooltipViewStateArrowMargin, tooltipViewStateArrowPercentage);
            this.imageViewTooltipClose.setVisibility(tooltipViewStateCloseButtonVisibility);
            this.imageViewTopArrow.setVisibility(tooltipViewStateTopArrowVisibility);
            com.britenia.showcase.ui.binding.BindingSetter.layoutMarginStart(this.imageViewTopArrow, tooltipViewStateArrowMargin, tooltipViewStateArrowPercentage);
            // The background color becomes a ColorDrawable on the inner ConstraintLayout and,
            // further below, the tint of both arrows, so all three share one color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, androidx.databinding.adapters.Converters.convertColorToDrawable(tooltipViewStateBackgroundColor));
            // TextViewBindingAdapter.setText skips the call when the new text equals what is
            // already shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTooltipDescription, tooltipViewStateDescriptionText);
            this.textViewTooltipDescription.setTextColor(tooltipViewStateDescriptionTextColor);
            com.britenia.showcase.ui.binding.BindingSetter.setTextSizeInSp(this.textViewTooltipDescription, tooltipViewStateDescriptionTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTooltipTitle, tooltipViewStateTitleText);
            this.textViewTooltipTitle.setTextColor(tooltipViewStateTitleTextColor);
            com.britenia.showcase.ui.binding.BindingSetter.setTextSizeInSp(this.textViewTooltipTitle, tooltipViewStateTitleTextSize);
        }
        // Below API 21 the tint lists are never set, so the arrow and close icons keep whatever
        // tint they already had.
        if (getBuildSdkInt() >= 21) {
            if ((dirtyFlags & 0x3L) != 0) {
                // image tints need API 21

                this.imageViewBottomArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tooltipViewStateBackgroundColor));
                // The close icon uses its own closeButtonColor. With a null state, all three tints
                // come from color 0.
                this.imageViewTooltipClose.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tooltipViewStateCloseButtonColor));
                this.imageViewTopArrow.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tooltipViewStateBackgroundColor));
            }
        }
    }
}
