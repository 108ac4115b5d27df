/*
 * Binds the fragment_image_picker layout, rooted in a LinearLayoutCompat, to sixteen typed child
 * views: containers, image and frame views, a toolbar, a ProgressBar and several TextViewApp
 * labels. The inflate overloads inflate the layout and hand its root to bind, and bind can also
 * wrap a tree the caller already inflated. bind resolves the sixteen ids one after another in
 * alphabetical field order and stops at the first one that is absent. It then throws a
 * NullPointerException naming that id, so a binding exists only when every view was found.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.ui.widget.TextViewApp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImagePickerBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; unlike the sixteen public fields it is not found by id but is
     * the view that bind was given.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView btnCamera;

    @NonNull
    public final FrameLayout btnProcessMultiple;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout flMultiple;

    /**
     * Declared as a FrameLayout, so bind requires the view with this id to be a FrameLayout.
     */
    @NonNull
    public final FrameLayout imgBack;

    @NonNull
    public final ImageView imgLibraryExpand;

    @NonNull
    public final ImageView imgMultiplePro;

    @NonNull
    public final LinearLayout llLibraryHeaderTitle;

    @NonNull
    public final LinearLayout llMultiple;

    /**
     * A plain ProgressBar; the layout view with id loading must be of that class for bind to
     * succeed.
     */
    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final FrameLayout statusBar;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextViewApp tvLibraryHeader;

    @NonNull
    public final TextViewApp tvMultiple;

    @NonNull
    public final TextViewApp tvMultipleImport;

    @NonNull
    public final TextViewApp tvMultiplePro;

    /**
     * Private constructor reached only from bind, which passes the root first and then the sixteen
     * views in lookup order. It stores them without checks and relies on bind to have rejected
     * nulls.
     */
    private FragmentImagePickerBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView btnCamera, @NonNull FrameLayout btnProcessMultiple,
            @NonNull FrameLayout container, @NonNull FrameLayout flMultiple,
            @NonNull FrameLayout imgBack, @NonNull ImageView imgLibraryExpand,
            @NonNull ImageView imgMultiplePro, @NonNull LinearLayout llLibraryHeaderTitle,
            @NonNull LinearLayout llMultiple, @NonNull ProgressBar loading,
            @NonNull FrameLayout statusBar, @NonNull LinearLayout toolbar,
            @NonNull TextViewApp tvLibraryHeader, @NonNull TextViewApp tvMultiple,
            @NonNull TextViewApp tvMultipleImport, @NonNull TextViewApp tvMultiplePro) {
        this.rootView = rootView;
        this.btnCamera = btnCamera;
        this.btnProcessMultiple = btnProcessMultiple;
        this.container = container;
        this.flMultiple = flMultiple;
        this.imgBack = imgBack;
        this.imgLibraryExpand = imgLibraryExpand;
        this.imgMultiplePro = imgMultiplePro;
        this.llLibraryHeaderTitle = llLibraryHeaderTitle;
        this.llMultiple = llMultiple;
        this.loading = loading;
        this.statusBar = statusBar;
        this.toolbar = toolbar;
        this.tvLibraryHeader = tvLibraryHeader;
        this.tvMultiple = tvMultiple;
        this.tvMultipleImport = tvMultipleImport;
        this.tvMultiplePro = tvMultiplePro;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed regardless of attachToParent so that inflate returns the layout root.
        // When attachToParent is true the root is added to parent afterwards, and a null parent
        // then throws from the addView call.
        View root = inflater.inflate(R.layout.fragment_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagePickerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The label lets any failed lookup jump straight to the error lines below; the return
        // inside the block means those lines never run after a full match.
        missingId: {
            id = R.id.btnCamera;
            // The view type is taken from the declared variable, so a view with this id but of a
            // different class throws ClassCastException at the assignment rather than reaching the
            // missing-id path.
            ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnProcessMultiple;
            FrameLayout btnProcessMultiple = ViewBindings.findChildViewById(rootView, id);
            if (btnProcessMultiple == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flMultiple;
            FrameLayout flMultiple = ViewBindings.findChildViewById(rootView, id);
            if (flMultiple == null) {
                break missingId;
            }

            id = R.id.imgBack;
            // imgBack is looked up as a FrameLayout; a view of another class under this id fails
            // with ClassCastException.
            FrameLayout imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgLibraryExpand;
            ImageView imgLibraryExpand = ViewBindings.findChildViewById(rootView, id);
            if (imgLibraryExpand == null) {
                break missingId;
            }

            id = R.id.imgMultiplePro;
            ImageView imgMultiplePro = ViewBindings.findChildViewById(rootView, id);
            if (imgMultiplePro == null) {
                break missingId;
            }

            id = R.id.llLibraryHeaderTitle;
            LinearLayout llLibraryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (llLibraryHeaderTitle == null) {
                break missingId;
            }

            id = R.id.llMultiple;
            LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
            if (llMultiple == null) {
                break missingId;
            }

            id = R.id.loading;
            // Example of the ordering: if both loading and toolbar were missing, id would hold
            // R.id.loading when the break fires, and only that name would appear in the error.
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.statusBar;
            FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvLibraryHeader;
            TextViewApp tvLibraryHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvLibraryHeader == null) {
                break missingId;
            }

            id = R.id.tvMultiple;
            TextViewApp tvMultiple = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiple == null) {
                break missingId;
            }

            id = R.id.tvMultipleImport;
            TextViewApp tvMultipleImport = ViewBindings.findChildViewById(rootView, id);
            if (tvMultipleImport == null) {
                break missingId;
            }

            id = R.id.tvMultiplePro;
            TextViewApp tvMultiplePro = ViewBindings.findChildViewById(rootView, id);
            if (tvMultiplePro == null) {
                break missingId;
            }

            // Reached only after all sixteen checks passed; the cast throws ClassCastException if
            // the root is not a LinearLayoutCompat.
            return new FragmentImagePickerBinding((LinearLayoutCompat) rootView, btnCamera,
                    btnProcessMultiple, container, flMultiple, imgBack, imgLibraryExpand,
                    imgMultiplePro, llLibraryHeaderTitle, llMultiple, loading, statusBar, toolbar,
                    tvLibraryHeader, tvMultiple, tvMultipleImport, tvMultiplePro);
        }
        // getResourceName converts the numeric id left by the last assignment into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
