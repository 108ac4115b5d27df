/*
 * Binds the activity_camera layout, which holds a PreviewView, capture, flash and camera-switch
 * controls, a back FrameLayout and header views. Both inflate overloads funnel into bind, which
 * checks eight required children in order and throws on the first absent one. The root is cast to
 * ConstraintLayout only after all eight are found. The binding only stores view references and
 * does no camera work itself.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCameraBinding implements ViewBinding
{
    /**
     * bind casts the btnCapture lookup to CardView, so the layout must declare this control as a
     * CardView.
     */
    public final CardView btnCapture;
    public final ImageView btnFlash;
    public final ImageView btnSwitchCamera;
    public final FrameLayout imgBack;
    public final LinearLayout llLibraryHeader;
    public final LinearLayout llLibraryHeaderTitle;
    private final ConstraintLayout rootView;
    /**
     * A CameraX PreviewView. The binding only stores it; nothing here connects it to a camera.
     */
    public final PreviewView scanView;
    public final FrameLayout statusBar;
    
    private ActivityCameraBinding(final ConstraintLayout rootView, final CardView btnCapture, final ImageView btnFlash, final ImageView btnSwitchCamera, final FrameLayout imgBack, final LinearLayout llLibraryHeader, final LinearLayout llLibraryHeaderTitle, final PreviewView scanView, final FrameLayout statusBar) {
        this.rootView = rootView;
        this.btnCapture = btnCapture;
        this.btnFlash = btnFlash;
        this.btnSwitchCamera = btnSwitchCamera;
        this.imgBack = imgBack;
        this.llLibraryHeader = llLibraryHeader;
        this.llLibraryHeaderTitle = llLibraryHeaderTitle;
        this.scanView = scanView;
        this.statusBar = statusBar;
    }
    
    /**
     * Each lookup runs only if the previous one returned non-null, in the same order the
     * constructor takes its arguments. The first missing child therefore decides the exception
     * message.
     */
    public static ActivityCameraBinding bind(final View view) {
        int id = R.id.btnCapture;
        final CardView cardView = (CardView)ViewBindings.findChildViewById(view, id);
        if (cardView != null) {
            id = R.id.btnFlash;
            final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.btnSwitchCamera;
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.imgBack;
                    final FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
                    if (frameLayout != null) {
                        id = R.id.llLibraryHeader;
                        final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (linearLayout != null) {
                            id = R.id.llLibraryHeaderTitle;
                            final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (linearLayout2 != null) {
                                id = R.id.scanView;
                                final PreviewView previewView = (PreviewView)ViewBindings.findChildViewById(view, id);
                                if (previewView != null) {
                                    id = R.id.statusBar;
                                    final FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
                                    if (frameLayout2 != null) {
                                        // The root cast comes last. A root that is not a
                                        // ConstraintLayout fails here with ClassCastException even
                                        // when every child was found.
                                        return new ActivityCameraBinding((ConstraintLayout)view, cardView, imageView, imageView2, frameLayout, linearLayout, linearLayout2, previewView, frameLayout2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with btnCapture, btnFlash and btnSwitchCamera present but imgBack missing, id
        // equals R.id.imgBack, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    public static ActivityCameraBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    public static ActivityCameraBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Passing false and calling addView afterwards keeps bind working on the inflated root.
        // With attach set to true, LayoutInflater would return viewGroup instead.
        final View inflate = layoutInflater.inflate(R.layout.activity_camera, viewGroup, false);
        // An attachToParent of true with a null viewGroup reaches addView on null.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
