/*
 * Binds the fragment_home_pager layout: a CardView root, exposed both as the root and as cvBanner,
 * holding a SliderView from the autoimageslider library that is reached as sliderBanner. inflate
 * inflates the layout and delegates to bind. bind takes the root as cvBanner without a lookup and
 * finds sliderBanner by id, throwing a NullPointerException with that id's name if it is missing.
 */
package aistudio.aiphotoenhance.aiheadshot.databinding;

import aistudio.aiphotoenhance.aiheadshot.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smarteist.autoimageslider.SliderView;

public final class FragmentHomePagerBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as rootView, since bind fills both from the root view.
     */
    @NonNull
    public final CardView cvBanner;

    @NonNull
    public final SliderView sliderBanner;

    private FragmentHomePagerBinding(@NonNull CardView rootView, @NonNull CardView cvBanner,
            @NonNull SliderView sliderBanner) {
        this.rootView = rootView;
        this.cvBanner = cvBanner;
        this.sliderBanner = sliderBanner;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomePagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the root, not the parent, comes back. addView then
        // attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_home_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomePagerBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView throws
            // ClassCastException before sliderBanner is searched.
            CardView cvBanner = (CardView) rootView;

            id = R.id.sliderBanner;
            SliderView sliderBanner = ViewBindings.findChildViewById(rootView, id);
            if (sliderBanner == null) {
                break missingId;
            }

            return new FragmentHomePagerBinding((CardView) rootView, cvBanner, sliderBanner);
        }
        // Only sliderBanner is looked up, so this path always reports R.id.sliderBanner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
