/*
 * Shows one banner image in an auto-cycling image slider. createInstance stores the image's
 * drawable resource id in the fragment arguments. onViewCreated reads that id back, wraps the
 * drawable in a slider adapter, and starts the slider with a worm-style page indicator.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.home.slide;

import aistudio.aiphotoenhance.aiheadshot.adapter.SliderBannerHomeAdapter;
import aistudio.aiphotoenhance.aiheadshot.databinding.FragmentHomePagerBinding;
import aistudio.aiphotoenhance.aiheadshot.model.SlideHome;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class FragmentHomePager extends Fragment {
    private FragmentHomePagerBinding binding;
    private SlideHome slideHome;
    private static final String ARG_ICON = "icon";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field so onViewCreated can reach the slider view.
        binding = FragmentHomePagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SliderBannerHomeAdapter sliderAdapter = new SliderBannerHomeAdapter(requireContext());
        // The icon is put in the arguments only by createInstance. It is used as a drawable resource id.
        Drawable mDrawable = getActivity().getDrawable(getArguments().getInt(ARG_ICON));
        sliderAdapter.addItem(mDrawable);

        binding.sliderBanner.setSliderAdapter(sliderAdapter);
        // Auto-cycling is both enabled and started here, right after the adapter is attached.
        binding.sliderBanner.setAutoCycle(true);
        binding.sliderBanner.startAutoCycle();

        binding.sliderBanner.setIndicatorAnimation(IndicatorAnimationType.WORM);

    }

    /**
     * Use this instead of the constructor, because onViewCreated reads the icon from the arguments.
     */
    public static FragmentHomePager createInstance(SlideHome slideHome) {
        FragmentHomePager pager = new FragmentHomePager();
        // slideHome is held only in this field, and unlike the arguments it is not restored when
        // the system recreates the fragment.
        pager.slideHome = slideHome;
        Bundle args = new Bundle();
        // Only the icon id goes into the arguments, which is the single value onViewCreated reads.
        args.putInt(ARG_ICON, slideHome.icon);
        pager.setArguments(args);
        return pager;
    }

}
