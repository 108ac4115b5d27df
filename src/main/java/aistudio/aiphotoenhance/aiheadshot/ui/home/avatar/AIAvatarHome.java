/*
 * Drives the AI avatar tab of the home screen by working directly on a HomeActivity's view
 * binding. initListAiAvatar highlights the avatar item in the bottom bar and shows the avatar
 * frame in place of the home and history content. On its first call with categories loaded, it
 * builds a horizontal category strip and a two-column style grid from the shared CATEGORIES and
 * STYLES lists. Tapping a category refills the grid with the matching styles. Tapping a style
 * opens the premium screen when a usage limit is reached, and otherwise opens LibraryActivity with
 * that style.
 */
package aistudio.aiphotoenhance.aiheadshot.ui.home.avatar;

import static aistudio.aiphotoenhance.aiheadshot.utils.Constants.AB_CARTOON_LIMIT_USE;
import static aistudio.aiphotoenhance.aiheadshot.utils.Constants.CATEGORIES;
import static aistudio.aiphotoenhance.aiheadshot.utils.Constants.STYLES;
import static aistudio.aiphotoenhance.aiheadshot.utils.Constants.isCheckCountryLimit;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.adapter.CartoonAI2Adapter;
import aistudio.aiphotoenhance.aiheadshot.adapter.TabCategoryAdapter;
import aistudio.aiphotoenhance.aiheadshot.data.SharePreferenceRepositoryImpl;
import aistudio.aiphotoenhance.aiheadshot.databinding.ActivityHomeBinding;
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemClickTitleListener;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.model.Premium;
import aistudio.aiphotoenhance.aiheadshot.ui.home.HomeActivity;
import aistudio.aiphotoenhance.aiheadshot.ui.library.LibraryActivity;
import aistudio.aiphotoenhance.aiheadshot.utils.ItemClickSupport;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AIAvatarHome {

    private final HomeActivity homeActivity;
    private final ActivityHomeBinding binding;

    /**
     * Both adapters stay null until the first initCategory run, and their being non-null is what
     * stops a repeat visit to the tab from rebuilding the lists and listeners.
     */
    private TabCategoryAdapter tabCategoryAdapter;
    private CartoonAI2Adapter cartoonAIAdapter;

    public AIAvatarHome(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
        this.binding = homeActivity.getBinding();
    }

    public void initListAiAvatar() {
        // Tinting home and history gray and the avatar item with the primary color marks the
        // avatar tab as the active one.
        binding.llBottom.imgMenuHome.setColorFilter(ContextCompat.getColor(homeActivity, R.color.text_gray), PorterDuff.Mode.MULTIPLY);
        binding.llBottom.imgMenuHistory.setColorFilter(ContextCompat.getColor(homeActivity, R.color.text_gray), PorterDuff.Mode.MULTIPLY);

        binding.llBottom.tvMenuHome.setTextColor(homeActivity.getColor(R.color.text_gray));
        binding.llBottom.tvMenuHistory.setTextColor(homeActivity.getColor(R.color.text_gray));

        binding.llBottom.imgMenuAIAvatar.setColorFilter(ContextCompat.getColor(homeActivity, R.color.text_primary), PorterDuff.Mode.MULTIPLY);
        binding.llBottom.tvMenuAIAvatar.setTextColor(homeActivity.getColor(R.color.text_primary));

        // Only the avatar frame stays visible; the home scroll view and the history frame are
        // GONE, so they take no layout space.
        binding.flAIAvatar.setVisibility(View.VISIBLE);
        binding.svHome.setVisibility(View.GONE);
        binding.flHistory.setVisibility(View.GONE);
        binding.tvResultHeader.setText(homeActivity.getString(R.string.ai_avatar));

        // initCategory reads CATEGORIES.get(0), so it is skipped while the list is empty; a later
        // call can still build the lists once categories exist.
        if (!CATEGORIES.isEmpty()) {
            initCategory();
        }
    }

    private void initCategory() {
        // Runs once per instance, and later calls keep the existing adapters and the selected tab.
        if(tabCategoryAdapter == null) {
            // The strip starts on the first category, holding only styles whose category string
            // equals it exactly.
            ArrayList<CartoonAI> itemCartList = new ArrayList<>();
            for (CartoonAI item : STYLES) {
                if (item.getCategory().equals(CATEGORIES.get(0).getCategory())) {
                    itemCartList.add(item);
                }
            }

            tabCategoryAdapter = new TabCategoryAdapter(itemCartList, CATEGORIES, CATEGORIES.get(0).getCategory());
            tabCategoryAdapter.onItemClickTitleListener(new OnItemClickTitleListener() {
                @Override
                public void onItemTitleClick(ArrayList<CartoonAI> listItem, CategoriesAI itemTabTitle, int position) {
                    // The whole strip is redrawn so the old tab loses its highlight.
                    tabCategoryAdapter.setIndexSelected(position);
                    tabCategoryAdapter.notifyDataSetChanged();

                    if (listItem != null) {
                        // The adapter's list is emptied and refilled in place, so any holder of
                        // that same list sees the new contents.
                        listItem.clear();

                        for (int i = 0; i < STYLES.size(); i++) {
                            // A style matches when its category or name contains the tab's, so a
                            // tab category "Anime" also picks up a style whose category is "Anime
                            // Girl".
                            if (STYLES.get(i).getCategory().contains(itemTabTitle.getCategory())
                                    || STYLES.get(i).getName().contains(itemTabTitle.getName())
                                    || itemTabTitle.getCategory().equals(STYLES.get(i).getCategory())
                                    || itemTabTitle.getName().equals(STYLES.get(i).getName())
                            ) {
                                listItem.add(STYLES.get(i));
                            }
                        }
                    }

                    Log.d("LOC_DP_POS", "listItem = listItem " + listItem);

                    // cartoonAIAdapter is created by initCartoonAIAdapter at the end of
                    // initCategory, so it exists before any tab can be tapped.
                    cartoonAIAdapter.setPhotos(listItem);
                }
            });

            binding.rvCategories.setAdapter(tabCategoryAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(homeActivity, RecyclerView.HORIZONTAL, false);
            binding.rvCategories.setLayoutManager(layoutManager);
            tabCategoryAdapter.notifyDataSetChanged();

            initCartoonAIAdapter();
        }
    }

    private void initCartoonAIAdapter() {
        if (cartoonAIAdapter == null) {
            // The grid builds its own list with the same first-category filter, so it starts in
            // step with the strip without sharing the strip's list.
            ArrayList<CartoonAI> itemCartList = new ArrayList<>();
            for (CartoonAI item : STYLES) {
                if (item.getCategory().equals(CATEGORIES.get(0).getCategory())) {
                    itemCartList.add(item);
                }
            }
            cartoonAIAdapter = new CartoonAI2Adapter(homeActivity, itemCartList);
            binding.rvAiAvatar.setAdapter(cartoonAIAdapter);

            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(homeActivity, 2);
            binding.rvAiAvatar.setLayoutManager(mLayoutManager);

            cartoonAIAdapter.notifyDataSetChanged();

            ItemClickSupport.addTo(binding.rvAiAvatar).setOnItemClickListener((recyclerView, position, v) -> {
                // A single counter stored under "_ALL_STYLE" counts today's uses across every
                // style.
                int limitDailyOneStyle = SharePreferenceRepositoryImpl.getSharedPreferences().getCountUseCartoonStyleOnDay("_ALL_STYLE");
                Premium premium = SharePreferenceRepositoryImpl.getSharedPreferences().getPremium();
                // For a non-premium user with AB_CARTOON_LIMIT_USE of 3, a count of 3 gives 3 >= 3
                // and opens premium, while a count of 2 lets the tap through; a limit of 0 turns
                // that check off, and isCheckCountryLimit can still send the user to premium.
                if ((premium == null && AB_CARTOON_LIMIT_USE > 0 && limitDailyOneStyle >= AB_CARTOON_LIMIT_USE) || isCheckCountryLimit(premium, limitDailyOneStyle)) {
                    homeActivity.goPremium(null);
                    return;
                }

                // The tapped style is the one the grid shows at that position.
                if (position >= 0 && position < cartoonAIAdapter.getItemCount()) {
                    onSelectStyle(cartoonAIAdapter.getItem(position));
                }
            });
        }
    }

    private void onSelectStyle(CartoonAI item) {
        item.getStyle();

        // The chosen style and the feature tag "aiavatar" reach LibraryActivity as intent extras.
        Intent intent = new Intent(homeActivity, LibraryActivity.class);
        intent.putExtra("style", item);
        intent.putExtra("feature", "aiavatar");
        homeActivity.startActivity(intent);
        homeActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_nothing);
    }

}
