/*
 * Shows a list of languages as rows with a flag, a name and a radio icon, and copies each row's
 * selected state from its Language item on bind. While binding, the adapter also remembers the row
 * view of the selected item, so callers can reach it through getRbImageDefaultSelected. The
 * adapter itself never changes which item is selected; callers change the items and notify it.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.R;
import aistudio.aiphotoenhance.aiheadshot.databinding.ItemLanguageBinding;
import aistudio.aiphotoenhance.aiheadshot.model.Language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {
    private List<Language> languages = new ArrayList<>();
    private LinearLayout rbImageDefaultSelected;
    /**
     * Used only to load the radio drawables on bind.
     */
    private Context context;

    public LanguageAdapter() {
    }

    public LanguageAdapter(Context context, List<Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemLanguageBinding itemBinding =
                ItemLanguageBinding.inflate(layoutInflater, parent, false);
        return new LanguageHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
        Language data = languages.get(position);

        // This holds the last bound row whose item is selected. It is null until such a row has
        // been bound, or after that row has been rebound to an unselected item.
        if (data.isSelected()) {
            rbImageDefaultSelected = holder.binding.llItemLanguage;
            holder.binding.llItemLanguage.setSelected(true);
        } else {
            holder.binding.llItemLanguage.setSelected(false);
            // Compared by identity, so only the row that was recorded is cleared. A different row
            // binding an unselected item leaves the record alone.
            if (rbImageDefaultSelected == holder.binding.llItemLanguage) {
                rbImageDefaultSelected = null;
            }
        }

        holder.binding.llItemLanguage.setVisibility(View.VISIBLE);
        holder.binding.imgLanguageFlag.setImageDrawable(data.getIcon());
        holder.binding.tvItemLanguageName.setText(data.getName());
        // The radio icon is picked from the item's selection on every bind, so a recycled row
        // never keeps the icon of its previous item.
        holder.binding.rbItemLanguage.setImageDrawable(context.getDrawable(data.isSelected() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class LanguageHolder extends RecyclerView.ViewHolder {
        ItemLanguageBinding binding;

        public LanguageHolder(@NonNull ItemLanguageBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Returns null if no selected item has been bound yet, or if its row now shows an unselected item.
     */
    public LinearLayout getRbImageDefaultSelected() {
        return this.rbImageDefaultSelected;
    }
}
