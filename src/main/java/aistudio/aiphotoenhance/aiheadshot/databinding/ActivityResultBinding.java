/*
 * Gives typed access to eighteen views of the activity_result layout, including a custom
 * ImageBeforeAfterSlider, through public final fields on one object. Instances come only from
 * bind, which the inflate overloads call after inflating the layout. bind checks the views in
 * declaration order and passes them to the private constructor only once all are found. Any absent
 * id instead raises an exception naming that id, so every field of a returned binding is non-null
 * and belongs to the tree under getRoot.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.view.ImageBeforeAfterSlider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResultBinding implements ViewBinding {
    /**
     * Private root of the inflated layout, returned by getRoot as a ConstraintLayout, so callers
     * need no cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout btnBrighten;

    @NonNull
    public final LinearLayout btnDehaze;

    @NonNull
    public final LinearLayout btnDescratch;

    @NonNull
    public final LinearLayout btnEnhance;

    @NonNull
    public final LinearLayout btnHeadshot;

    /**
     * Typed as AppCompatImageView, a narrower type than the ImageView fields, so the view under
     * this id must be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatImageView btnSave;

    @NonNull
    public final TextView btnVersion1;

    @NonNull
    public final TextView btnVersion3;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final FrameLayout flVersions;

    /**
     * Typed as the custom slider class, so the view under ibasPreview in activity_result must be
     * an ImageBeforeAfterSlider or a subclass; any other class makes bind throw
     * ClassCastException.
     */
    @NonNull
    public final ImageBeforeAfterSlider ibasPreview;

    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final ImageView imgRegen;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final TextView tvItemAiToolName;

    @NonNull
    public final TextView tvResultHeader;

    @NonNull
    public final TextView tvWatchAdVersion;

    /**
     * Reachable only from bind, which passes nothing null; all eighteen views plus the root are
     * stored as given.
     */
    private ActivityResultBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout btnBrighten, @NonNull final LinearLayout btnDehaze,
            @NonNull final LinearLayout btnDescratch, @NonNull final LinearLayout btnEnhance,
            @NonNull final LinearLayout btnHeadshot, @NonNull final AppCompatImageView btnSave,
            @NonNull final TextView btnVersion1, @NonNull final TextView btnVersion3,
            @NonNull final FrameLayout flPreview, @NonNull final FrameLayout flVersions,
            @NonNull final ImageBeforeAfterSlider ibasPreview, @NonNull final FrameLayout imgBack,
            @NonNull final ImageView imgRegen, @NonNull final LinearLayout linearLayout,
            @NonNull final FrameLayout statusBar, @NonNull final TextView tvItemAiToolName,
            @NonNull final TextView tvResultHeader, @NonNull final TextView tvWatchAdVersion) {
        this.rootView = rootView;
        this.btnBrighten = btnBrighten;
        this.btnDehaze = btnDehaze;
        this.btnDescratch = btnDescratch;
        this.btnEnhance = btnEnhance;
        this.btnHeadshot = btnHeadshot;
        this.btnSave = btnSave;
        this.btnVersion1 = btnVersion1;
        this.btnVersion3 = btnVersion3;
        this.flPreview = flPreview;
        this.flVersions = flVersions;
        this.ibasPreview = ibasPreview;
        this.imgBack = imgBack;
        this.imgRegen = imgRegen;
        this.linearLayout = linearLayout;
        this.statusBar = statusBar;
        this.tvItemAiToolName = tvItemAiToolName;
        this.tvResultHeader = tvResultHeader;
        this.tvWatchAdVersion = tvWatchAdVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_width and layout_height get no parent to
     * turn into layout params, and nothing is attached.
     */
    @NonNull
    public static ActivityResultBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates detached so the returned view is this layout's root; the parent, when
        // given, is used only to create layout params for it.
        final View root = inflater.inflate(R.layout.activity_result, parent, false);
        // Adding is done separately after inflation, so a true flag requires a non-null parent, or
        // addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Because id is assigned before every search, breaking out leaves it on the view that
        // failed. For example, if flVersions is missing, the nine lookups from btnBrighten through
        // flPreview succeed, id becomes R.id.flVersions, and the lookups for ibasPreview onward
        // are skipped.
        missingId: {
            id = R.id.btnBrighten;
            // The lookup returns whatever view carries the id, and assigning it to this typed
            // local casts it; a mismatched class throws ClassCastException here rather than
            // reaching the missing-view path.
            final LinearLayout btnBrighten = ViewBindings.findChildViewById(rootView, id);
            if (btnBrighten == null) break missingId;

            id = R.id.btnDehaze;
            final LinearLayout btnDehaze = ViewBindings.findChildViewById(rootView, id);
            if (btnDehaze == null) break missingId;

            id = R.id.btnDescratch;
            final LinearLayout btnDescratch = ViewBindings.findChildViewById(rootView, id);
            if (btnDescratch == null) break missingId;

            id = R.id.btnEnhance;
            final LinearLayout btnEnhance = ViewBindings.findChildViewById(rootView, id);
            if (btnEnhance == null) break missingId;

            id = R.id.btnHeadshot;
            final LinearLayout btnHeadshot = ViewBindings.findChildViewById(rootView, id);
            if (btnHeadshot == null) break missingId;

            id = R.id.btnSave;
            final AppCompatImageView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) break missingId;

            id = R.id.btnVersion1;
            final TextView btnVersion1 = ViewBindings.findChildViewById(rootView, id);
            if (btnVersion1 == null) break missingId;

            id = R.id.btnVersion3;
            final TextView btnVersion3 = ViewBindings.findChildViewById(rootView, id);
            if (btnVersion3 == null) break missingId;

            id = R.id.flPreview;
            final FrameLayout flPreview = ViewBindings.findChildViewById(rootView, id);
            if (flPreview == null) break missingId;

            id = R.id.flVersions;
            final FrameLayout flVersions = ViewBindings.findChildViewById(rootView, id);
            if (flVersions == null) break missingId;

            id = R.id.ibasPreview;
            final ImageBeforeAfterSlider ibasPreview = ViewBindings.findChildViewById(rootView, id);
            if (ibasPreview == null) break missingId;

            id = R.id.imgBack;
            final FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) break missingId;

            id = R.id.imgRegen;
            final ImageView imgRegen = ViewBindings.findChildViewById(rootView, id);
            if (imgRegen == null) break missingId;

            // R.id.linearLayout and R.id.statusBar are the same id values looked up in
            // activity_preview, but each search runs only under the rootView passed to this bind.
            id = R.id.linearLayout;
            final LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) break missingId;

            id = R.id.statusBar;
            final FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) break missingId;

            id = R.id.tvItemAiToolName;
            final TextView tvItemAiToolName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemAiToolName == null) break missingId;

            id = R.id.tvResultHeader;
            final TextView tvResultHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvResultHeader == null) break missingId;

            id = R.id.tvWatchAdVersion;
            final TextView tvWatchAdVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAdVersion == null) break missingId;

            // Reached only with all eighteen views in hand; casting the root assumes
            // activity_result's top element is a ConstraintLayout, and any other root class throws
            // ClassCastException.
            return new ActivityResultBinding((ConstraintLayout) rootView, btnBrighten, btnDehaze, btnDescratch, btnEnhance, btnHeadshot, btnSave, btnVersion1, btnVersion3, flPreview, flVersions, ibasPreview, imgBack, imgRegen, linearLayout, statusBar, tvItemAiToolName, tvResultHeader, tvWatchAdVersion);
        }
        // Turns the failing id into its full resource name, so the example above would report
        // id/flVersions after the package prefix.
        final String missingId = rootView.getResources().getResourceName(id);
        // Nothing is built or returned on this path; views found before the missing one are
        // discarded, and callers see a NullPointerException carrying the name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
