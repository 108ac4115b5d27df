package aistudio.aiphotoenhance.aiheadshot.ui.view;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI2Adapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.TabCategoryAdapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.BottomSheetChooseStyleBinding;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.headshot.HeadshotPreviewActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

/**
 * Sheet with the category tabs over the styles of the chosen category. Picking a style opens
 * HeadshotPreviewActivity on the given image with that style.
 */
public class BottomSheetChooseStyle extends BottomSheetDialog {
    private final Activity activity;
    private final String imageUri;
    private final Integer imageWidth, imageHeight;
    private final BottomSheetChooseStyleBinding binding;
    private final ArrayList<CartoonAI> styles = new ArrayList<>();
    private final CartoonAI2Adapter styleAdapter;
    private final Premium premium;

    public BottomSheetChooseStyle(Context context, Activity activity, String imageUri, Integer imageWidth, Integer imageHeight) {
        super(context, R.style.SheetDialog);
        this.activity = activity;
        this.imageUri = imageUri;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        binding = BottomSheetChooseStyleBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();

        styleAdapter = new CartoonAI2Adapter(context, styles);
        styleAdapter.setPremium(premium);
        binding.rvCartoonStyle.setLayoutManager(new GridLayoutManager(context, 2));
        binding.rvCartoonStyle.setAdapter(styleAdapter);
        ItemClickSupport.addTo(binding.rvCartoonStyle).setOnItemClickListener((recyclerView, position, v) -> {
            if (position >= 0 && position < styles.size()) {
                onSelectStyle(styles.get(position));
            }
        });

        String first = Constants.CATEGORIES.isEmpty() ? "" : Constants.CATEGORIES.get(0).getCategory();
        TabCategoryAdapter tabAdapter = new TabCategoryAdapter(new ArrayList<>(), Constants.CATEGORIES, first);
        tabAdapter.onItemClickTitleListener((list, category, position) -> showCategory(category));
        binding.rvCategories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategories.setAdapter(tabAdapter);
        showCategory(Constants.CATEGORIES.isEmpty() ? null : Constants.CATEGORIES.get(0));
    }

    /**
     * Same match as CategoryActivity; a null category (no categories loaded) lists every style.
     */
    private void showCategory(CategoriesAI category) {
        styles.clear();
        for (CartoonAI style : Constants.STYLES) {
            if (category == null || style.getCategory().contains(category.getCategory()) || style.getName().contains(category.getName())) {
                styles.add(style);
            }
        }
        if (category != null) {
            binding.tvHeader.setText(category.getName());
        }
        styleAdapter.notifyDataSetChanged();
    }

    private void onSelectStyle(CartoonAI style) {
        if (Constants.CARTOON_STYLE_PREMIUM && premium == null && style.isPremium() && activity instanceof BaseActivity) {
            ((BaseActivity) activity).goPremium(null);
            return;
        }
        Intent intent = new Intent(activity, HeadshotPreviewActivity.class);
        intent.putExtra("image_before", imageUri);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);
        intent.putExtra("style", style);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
        dismiss();
    }
}
