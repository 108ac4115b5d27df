/*
 * Lists photo categories with a name, a photo count and a cover image loaded with Picasso from a
 * photo's thumbUri. A category named "All photos" is handled specially: its count is one less than
 * its list size, and its cover prefers the second entry. The list is swapped through
 * setCategories, which does not notify, so the caller must trigger the redraw.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemPhotoCategoryBinding;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoCategory;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoryAdapter extends RecyclerView.Adapter<PhotoCategoryAdapter.PhotoCategoryHolder> {
    private List<PhotoCategory> categories = new ArrayList<>();

    public PhotoCategoryAdapter() {
    }

    public PhotoCategoryAdapter(List<PhotoCategory> categories) {
        this.categories = categories;
    }

    @Override
    public PhotoCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemPhotoCategoryBinding itemBinding =
                ItemPhotoCategoryBinding.inflate(layoutInflater, parent, false);
        return new PhotoCategoryHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoCategoryAdapter.PhotoCategoryHolder holder, int position) {
        PhotoCategory photoCategory = categories.get(position);
        Log.i("onBindViewHolder", "category : " + photoCategory.getName());
        for (PhotoLibrary photoLibrary : photoCategory.getPhotos()) {
            Log.i("onBindViewHolder", "category photo thumb : " + photoLibrary.getThumb());
        }
        // The count shown is the list size, except for "All photos", which shows one fewer: a list
        // of 11 entries displays 10.
        int photoNumber = photoCategory.getPhotos().size();
        if (photoCategory.getName().equals("All photos")) {
            photoNumber = photoCategory.getPhotos().size() - 1;
        }

        holder.binding.tvCategoryNumber.setText(photoNumber + "");

        holder.binding.tvCategoryName.setText(photoCategory.getName());
        // A cover is loaded only when the first entry has a thumbUri. Otherwise the image view is
        // left empty.
        Picasso.get().cancelRequest(holder.binding.imgCategoryAvatar);
        // Together with the cancel above, clearing the drawable stops a recycled row from showing
        // an earlier category's cover, or from having a late load finish into it.
        holder.binding.imgCategoryAvatar.setImageDrawable(null);
        if (photoCategory.getPhotos().size() > 0
                && photoCategory.getPhotos().get(0).getThumbUri() != null) {
            try {
                // For "All photos" the cover comes from the second entry when it has a thumbUri,
                // otherwise from the first. Calling get(1) on a one-entry list throws, and the
                // catch below then leaves the view empty.
                if (photoCategory.getName().equals("All photos")) {
                    if (photoCategory.getPhotos().get(1).getThumbUri() != null) {
                        Picasso.get()
                                .load(photoCategory.getPhotos().get(1).getThumbUri())
                                .into(holder.binding.imgCategoryAvatar);
                    } else {
                        Picasso.get()
                                .load(photoCategory.getPhotos().get(0).getThumbUri())
                                .into(holder.binding.imgCategoryAvatar);
                    }

                } else {
                    Picasso.get()
                            .load(photoCategory.getPhotos().get(0).getThumbUri())
                            .into(holder.binding.imgCategoryAvatar);
                }
            } catch (Exception e) {

            }
            // Center crop is applied only when a load was attempted; rows without a cover keep
            // whatever scale type they already had.
            holder.binding.imgCategoryAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, which setCategories can store, counts as empty.
        if (categories != null) {
            return categories.size();
        } else {
            return 0;
        }
    }


    public class PhotoCategoryHolder extends RecyclerView.ViewHolder {
        ItemPhotoCategoryBinding binding;

        public PhotoCategoryHolder(@NonNull ItemPhotoCategoryBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Replaces the list without notifying; the caller must call a notify method to redraw.
     */
    public void setCategories(List<PhotoCategory> list) {
        this.categories = list;
    }
}
