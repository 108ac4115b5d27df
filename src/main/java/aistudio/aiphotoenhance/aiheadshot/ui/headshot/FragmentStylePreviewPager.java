package aistudio.aiphotoenhance.aiheadshot.ui.headshot;

import aistudio.aiphotoenhance.aiheadshot.databinding.FragmentStylePreviewBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Shows one style's icon as a banner. Build it through createInstance so the style is set.
 */
public class FragmentStylePreviewPager extends Fragment {

    private FragmentStylePreviewBinding binding;
    private CartoonAI cartoonAI;
    private static final String ARG_STYLE = "style";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentStylePreviewBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        cartoonAI = getArguments().getParcelable(ARG_STYLE);

        // The style comes from the arguments, which survive the fragment's recreation. Without a
        // style the banner stays empty. Glide.with(this) ties the load to this
        // fragment's lifecycle, and DiskCacheStrategy.ALL keeps both the source and the resized
        // image on disk.
        if (cartoonAI != null)
            Glide.with(FragmentStylePreviewPager.this).load(cartoonAI.getIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.banner);
    }

    /**
     * The style is kept in the arguments bundle, so a fragment the system recreates still has it.
     */
    public static FragmentStylePreviewPager createInstance(CartoonAI cartoonAI) {
        FragmentStylePreviewPager p = new FragmentStylePreviewPager();
        Bundle args = new Bundle();
        args.putParcelable(ARG_STYLE, cartoonAI);
        p.setArguments(args);
        return p;
    }
}
