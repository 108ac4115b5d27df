/*
 * Shows photos as a three-column grid of square cells. An entry whose thumbUri is "camera" becomes
 * a camera tile. Other entries show an image loaded from thumbUri with Picasso, or a thumbnail
 * bitmap the entry already holds. When the adapter is built with from equal to "library", each
 * cell also shows an overlay with the photo's selection number. Cell size is recomputed from the
 * screen width on every bind.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemPhotoLibraryBinding;
import aistudio.aiphotoenhance.aiheadshot.model.PhotoLibrary;
import aistudio.aiphotoenhance.aiheadshot.utils.Constants;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PhotoLibraryAdapter extends RecyclerView.Adapter<PhotoLibraryAdapter.PhotoLibraryHolder> {
    private List<PhotoLibrary> photos = new ArrayList<>();
    /**
     * Caller tag; only the value "library" turns on the selection overlay.
     */
    private String from = "";

    public PhotoLibraryAdapter() {
    }

    public PhotoLibraryAdapter(Context context, List<PhotoLibrary> photos, String from) {
        this.photos = photos;
        this.from = from;
    }

    @Override
    public PhotoLibraryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemPhotoLibraryBinding itemBinding =
                ItemPhotoLibraryBinding.inflate(layoutInflater, parent, false);
        return new PhotoLibraryHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoLibraryHolder holder, int position) {
        PhotoLibrary photoLibrary = photos.get(position);
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = holder.binding.getRoot().getLayoutParams();
        // Three cells share the screen width less 24 dp. If 24 dp is 72 px on a 1080-pixel screen,
        // each side is (1080 - 72) / 3 = 336, and height is set equal to width to keep cells
        // square.
        layoutParams.width = (displayMetrics.widthPixels - Constants.dpToPixel(24)) / 3;
        layoutParams.height = layoutParams.width;
        holder.binding.getRoot().requestLayout();

        if (photoLibrary.getThumbUri() != null) {
            // The literal "camera" marks the camera tile, which hides the photo layout instead of
            // loading an image.
            if (photoLibrary.getThumbUri().equals("camera")) {
                holder.binding.llIconCamera.setVisibility(View.VISIBLE);
                holder.binding.rlItemPhotoLibrary.setVisibility(View.GONE);
            } else {
                holder.binding.llIconCamera.setVisibility(View.GONE);
                holder.binding.rlItemPhotoLibrary.setVisibility(View.VISIBLE);
                try {
                    Picasso.get()
                            .load(photos.get(position).getThumbUri())
                            .into(holder.binding.imgItemPhotoLibrary);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (photoLibrary.getThumb() != null){
            holder.binding.llIconCamera.setVisibility(View.GONE);
            holder.binding.rlItemPhotoLibrary.setVisibility(View.VISIBLE);
            holder.binding.imgItemPhotoLibrary.setImageBitmap(photoLibrary.getThumb());
        }

        if (from.equals("library")) {
            // A selection number above 0 shows both the overlay and the number; 0 or below hides
            // both. Outside "library" mode neither view is touched.
            if (photoLibrary.getSelectNumber() > 0) {
                holder.binding.flOverlay.setVisibility(View.VISIBLE);
                holder.binding.tvSelectNumber.setVisibility(View.VISIBLE);
                holder.binding.tvSelectNumber.setText("" + photoLibrary.getSelectNumber());
            } else {
                holder.binding.flOverlay.setVisibility(View.GONE);
                holder.binding.tvSelectNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public class PhotoLibraryHolder extends RecyclerView.ViewHolder {
        ItemPhotoLibraryBinding binding;

        public PhotoLibraryHolder(@NonNull ItemPhotoLibraryBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Replaces the list without notifying, so the grid changes only after the caller notifies.
     */
    public void setPhotos(List<PhotoLibrary> photos) {
        this.photos = photos;
    }
}
