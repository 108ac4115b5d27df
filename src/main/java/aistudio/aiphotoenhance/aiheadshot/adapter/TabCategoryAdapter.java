/*
 * Renders a horizontal strip of category tabs and spaces them with wider outer margins. The tab
 * whose category string matches the stored selection is bolded and its underline view is shown. A
 * tap reports to the registered listener, stores the tapped category as the new selection, and
 * rebinds every row so the highlight moves. The listener must be set through
 * onItemClickTitleListener before any tab is tapped. setIndexSelected tracks a separate pair of
 * indices that binding never reads.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemCategoryTabBinding;
import aistudio.aiphotoenhance.aiheadshot.homenew.interfacehome.OnItemClickTitleListener;
import aistudio.aiphotoenhance.aiheadshot.model.CartoonAI;
import aistudio.aiphotoenhance.aiheadshot.model.CategoriesAI;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal tab strip of categories. A tab is highlighted when its category string equals
 * namestyle, so one tab at most is highlighted.
 */
public class TabCategoryAdapter extends RecyclerView.Adapter<TabCategoryAdapter.TabCategoryHolder> {
    /**
     * Replaced wholesale by the constructor or setCategories, and can become null through
     * setCategories, which getItemCount tolerates.
     */
    private List<CategoriesAI> categories = new ArrayList<>();
    private ArrayList<CartoonAI> cartoonAIList = new ArrayList<>();
    public OnItemClickTitleListener onItemClickTitleListener;
    /**
     * Category string of the highlighted tab, compared during binding with each row's getCategory.
     */
    private String namestyle = "";
    /**
     * Previous and current indices used only by setIndexSelected, starting at -1 and 0.
     */
    public int indexUnSelect = -1;
    public int indexSelected = 0;

    public TabCategoryAdapter() {
    }

    public TabCategoryAdapter(ArrayList<CartoonAI> CartoonAIList, ArrayList<CategoriesAI> list, String stringName) {
        this.cartoonAIList = CartoonAIList;
        categories = list;
        namestyle = stringName;
    }


    @NonNull
    @Override
    public TabCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCategoryTabBinding binding = ItemCategoryTabBinding.inflate(layoutInflater, parent, false);
        return new TabCategoryHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull TabCategoryHolder holder, @SuppressLint("RecyclerView") int position) {
        // The list passed to the click listener is the one the constructor received.
        CategoriesAI category = categories.get(position);
        holder.binding.tvCategoryName.setText(category.getName());

        Typeface unselectedTypeface = holder.binding.tvCategoryName.getTypeface();
        Typeface.create(unselectedTypeface, Typeface.NORMAL);

        // Every non-matching row is reset to normal weight with its underline GONE, because
        // recycled holders keep the styling of the row they showed before.
        if (category.getCategory().equals(namestyle)) {
            Typeface selectedTypeface = Typeface.create(unselectedTypeface, Typeface.BOLD);
            holder.binding.tvCategoryName.setTypeface(selectedTypeface);
            holder.binding.viewSelect.setVisibility(View.VISIBLE);
        } else {
            Typeface unselededTypeface = Typeface.create(unselectedTypeface, Typeface.NORMAL);
            holder.binding.tvCategoryName.setTypeface(unselededTypeface);
            holder.binding.viewSelect.setVisibility(View.GONE);
        }
        // margin start end
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.binding.getRoot().getLayoutParams();
        // With three tabs, position 0 gets 16dp start and 8dp end, position 1 gets 8dp on both
        // sides, and position 2 gets 8dp start and 16dp end; vertical margins are 0.
        int elementMarginHorizontal = Constants.dpToPixel(8);
        int elementMarginVertical = Constants.dpToPixel(0);
        // The first tab gets 16dp start and the last 16dp end, with 8dp elsewhere. With one item,
        // position 0 is both, so it gets 16dp start and 16dp end.
        if (position == 0 || position == categories.size() - 1) {
            int startMargin = (position == 0) ? Constants.dpToPixel(16) : elementMarginHorizontal;
            int endMargin = (position == categories.size() - 1) ? Constants.dpToPixel(16) : elementMarginHorizontal;
            layoutParams.setMargins(startMargin, elementMarginVertical, endMargin, elementMarginVertical);
        } else {
            layoutParams.setMargins(elementMarginHorizontal, elementMarginVertical, elementMarginHorizontal, elementMarginVertical); // Đặt margin cho các phần tử khác
        }

        // The margins were written into the existing params object, so a layout pass is requested
        // to apply them.
        holder.binding.getRoot().requestLayout();

        holder.binding.tvCategoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickTitleListener.onItemTitleClick(cartoonAIList, category, position);
                // The position passed to the listener is the one captured when this row was bound;
                // the full rebind below refreshes it for every row.
                Typeface selectedTypeface = Typeface.create(holder.binding.tvCategoryName.getTypeface(), Typeface.NORMAL);
                holder.binding.tvCategoryName.setTypeface(selectedTypeface);
                // Storing the new selection and then calling notifyDataSetChanged rebinds all
                // rows, so the old tab loses its bold and underline and the tapped one gains them.
                namestyle = category.getCategory();
                notifyDataSetChanged();
                Log.d("LOC_DP_STYLE", "namestyle " + namestyle);

            }
        });
    }

    @Override
    public int getItemCount() {
        if (categories != null) {
            return categories.size();
        }
        return 0;
    }

    /**
     * This does not itself notify the adapter, so the new list only appears once a refresh is
     * triggered.
     */
    public void setCategories(ArrayList<CategoriesAI> categoriesAIList) {
        categories = categoriesAIList;
    }

    public void onItemClickTitleListener(OnItemClickTitleListener onItemClickTitleListener) {
        this.onItemClickTitleListener = onItemClickTitleListener;
    }

    public static class TabCategoryHolder extends RecyclerView.ViewHolder {

        ItemCategoryTabBinding binding;

        public TabCategoryHolder(ItemCategoryTabBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    /**
     * For example, a first call with 3 sets indexUnSelect to 0 and indexSelected to 3, and asks
     * rows 0 and 3 to rebind.
     */
    public void setIndexSelected(int index) {
        indexUnSelect = indexSelected;
        indexSelected = index;
        notifyItemChanged(indexUnSelect);
        notifyItemChanged(indexSelected);
    }
}
