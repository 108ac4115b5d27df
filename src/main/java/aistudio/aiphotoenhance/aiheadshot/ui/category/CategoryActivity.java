/*
 * Lists cartoon styles passed in by the caller in a two-column grid, under a horizontal row of
 * category tabs that refilters the grid from Constants.STYLES. Tapping a style either sends the
 * user to the premium screen or opens LibraryActivity with that style. On every resume, premium
 * status and today's count of style uses are read from shared preferences and pushed into the
 * current grid adapter, and the premium field set there drives the click checks. Analytics events
 * are logged on entry and when the user leaves through the back button.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.category;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI2Adapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.TabCategoryAdapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityCategoryBinding;
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemClickTitleListener;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.BaseActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.logging.Logger;

public class CategoryActivity extends BaseActivity {

    private ActivityCategoryBinding binding;
    /**
     * Null when the user has no premium; onResume refreshes it from shared preferences.
     */
    private Premium premium;
    private FirebaseAnalytics firebaseAnalytics;
    Logger logger = Logger.getLogger(CategoryActivity.class.getName());
    private CartoonAI2Adapter cartoonAIAdapter;
    private CartoonAI cartoonAISelected = null;
    private boolean initialLayoutComplete;
    /**
     * Category of the last tapped tab; it starts empty.
     */
    String cateTest;
    private Integer imageWidth = 0;
    private Integer imageHeight = 0;
    private String imageUri = null;
    /**
     * Style list from the intent, which the grid shows until a tab is tapped.
     */
    ArrayList<CartoonAI> cartoonAIList;
    private ArrayList<CartoonAI> categories = null;

    private String categoriesContent = null;
    TabCategoryAdapter tabCategoryAdapter;
    private String name_style = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("Category_visit", new Bundle());

        logger.info("cartoonAISelected:" + cartoonAISelected);
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cateTest = "";
         // The extras have to be read before initListStyle and the tab adapter are built, because
         // both use cartoonAIList.
         imageUri = getIntent().getStringExtra("image_uri");
         cartoonAIList = getIntent().getParcelableArrayListExtra("cartoonAIList");
         categoriesContent = getIntent().getStringExtra("categories");
         name_style = getIntent().getStringExtra("name_style");

        Log.d("LOC_DP_TEST","cartoonAIList = " +cartoonAIList);
        Log.d("LOC_DP_TEST","categoriesContent = " +categoriesContent);
        binding.btnPremium.setOnClickListener(v -> goPremium(null));
        initListStyle();
        binding.imgBack.setOnClickListener(view -> {
            firebaseAnalytics.logEvent("Category_Exit", new Bundle());
            finish();
        });

        binding.tvHeader.setText(name_style);
        // The tab adapter gets the style list, the category list from Constants.CATEGORIES and the
        // raw categories string from the intent.
        tabCategoryAdapter = new TabCategoryAdapter( cartoonAIList, Constants.CATEGORIES, categoriesContent);
        tabCategoryAdapter.onItemClickTitleListener(new OnItemClickTitleListener() {
            @Override
            public void onItemTitleClick(ArrayList<CartoonAI> cartoonAIList, CategoriesAI categoriesAI, int position) {
                tabCategoryAdapter.setIndexSelected(position);
                tabCategoryAdapter.notifyDataSetChanged();
                cateTest = categoriesAI.getCategory();
                binding.tvHeader.setText(categoriesAI.getName());

                cartoonAIList.clear();
                for (int i = 0; i < Constants.STYLES.size(); i++) {
                    // A style is kept when its category contains the tab's category or its name
                    // contains the tab's name; for example, a tab with category anime keeps a
                    // style whose category is anime_soft.
                    if ((Constants.STYLES.get(i).getCategory().contains(categoriesAI.getCategory())) || (Constants.STYLES.get(i).getName().contains(categoriesAI.getName()))
                        ||( categoriesAI.getCategory().equals(Constants.STYLES.get(i).getCategory()))||( categoriesAI.getName().equals(Constants.STYLES.get(i).getName())))
                    {
                        cartoonAIList.add(Constants.STYLES.get(i));

                    }
                }

                Log.d("LOC_DP_POS","listItem = listItem " + cartoonAIList);
                // A new adapter replaces the field, so the next onResume pushes premium and the
                // count into this one rather than the first.
                cartoonAIAdapter = new CartoonAI2Adapter(CategoryActivity.this, cartoonAIList);
                binding.rvCartoonStyle.setAdapter(cartoonAIAdapter);
                binding.rvCartoonStyle.setLayoutManager(new GridLayoutManager(CategoryActivity.this, 2));
                cartoonAIAdapter.notifyDataSetChanged();
                // Unlike the first grid listener, this one checks the style's own premium flag
                // under Constants.CARTOON_STYLE_PREMIUM instead of the daily use count.
                ItemClickSupport.addTo(binding.rvCartoonStyle).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        if (Constants.CARTOON_STYLE_PREMIUM && premium == null && cartoonAIList.get(position).isPremium()) {
                            goPremium(null);
                        } else {
                            onSelectStyle(cartoonAIList.get(position));
                        }
                    }
                });

            }
        });
        binding.rvCategories.setAdapter(tabCategoryAdapter);

        LinearLayoutManager linearLayoutManagerTabCategory = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.rvCategories.setLayoutManager(linearLayoutManagerTabCategory);

        tabCategoryAdapter.notifyDataSetChanged();
    }

    private void initListStyle() {

        cartoonAIAdapter = new CartoonAI2Adapter(this, cartoonAIList);
        binding.rvCartoonStyle.setAdapter(cartoonAIAdapter);
        binding.rvCartoonStyle.setLayoutManager(new GridLayoutManager(this, 2));
        cartoonAIAdapter.notifyDataSetChanged();

        ItemClickSupport.addTo(binding.rvCartoonStyle).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // Today's total across all styles is stored under the _ALL_STYLE key. With
                // AB_CARTOON_LIMIT_USE at 3 and no premium, a count of 3 leads to the premium
                // screen and a count of 2 opens the style; a limit of 0 turns this check off and
                // leaves only the country check.
                Integer count_cartoon = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
                if ((Constants.AB_CARTOON_LIMIT_USE > 0 && premium == null && count_cartoon >= Constants.AB_CARTOON_LIMIT_USE) || Constants.isCheckCountryLimit(premium, count_cartoon)) {
                    goPremium(null);
                } else {
                    // A position outside the list is ignored.
                    if (position >= 0 && position < cartoonAIList.size()) {
                        onSelectStyle(cartoonAIList.get(position));
                    }

                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so a purchase made on the premium screen hides the button
        // and reaches the adapter on return.
        premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
        if (premium != null) {
            binding.btnPremium.setVisibility(View.GONE);
            if (cartoonAIAdapter != null) {
                cartoonAIAdapter.setPremium(premium);
            }
        } else {
            binding.btnPremium.setVisibility(View.VISIBLE);
            // Only non-premium users have the daily count passed to the adapter.
            Integer count_cartoon = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
            if (cartoonAIAdapter != null) {
                cartoonAIAdapter.setNumUseOnDay(count_cartoon);
            }
        }
    }

    /**
     * LibraryActivity receives the style and the fixed feature "aiavatar".
     */
    private void onSelectStyle(CartoonAI ai) {
        Intent intent = new Intent(this, LibraryActivity.class);
        intent.putExtra("style", ai);
        intent.putExtra("feature", "aiavatar");
        startActivity(intent);
        // The new screen slides in from the right; this activity stays open, so back returns to
        // the grid.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
