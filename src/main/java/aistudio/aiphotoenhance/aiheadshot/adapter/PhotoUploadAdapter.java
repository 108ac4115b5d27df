/*
 * Shows uploaded photo URLs as thumbnails loaded with Glide, each with a close button that removes
 * the photo and redraws the list. When the adapter is built with an add-photo view, removing a
 * photo also makes that view visible again. addPhoto appends a URL and redraws. The list is shared
 * with callers, because the constructor, setPhotos and getPhotos all pass the same list object.
 */
package aistudio.aiphotoenhance.aiheadshot.adapter;

import aistudio.aiphotoenhance.aiheadshot.databinding.ItemPhotoUploadBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class PhotoUploadAdapter extends RecyclerView.Adapter<PhotoUploadAdapter.PhotoUploadHolder> {
    private List<String> photos = new ArrayList<>();
    /**
     * Null when the adapter is built from a list; closing a photo then changes only the list.
     */
    private FrameLayout addPhotoView;

    public PhotoUploadAdapter(FrameLayout frameLayout) {
        this.addPhotoView = frameLayout;
    }

    public PhotoUploadAdapter(List<String> photos) {
        this.photos = photos;
    }

    @Override
    public PhotoUploadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ItemPhotoUploadBinding itemBinding =
                ItemPhotoUploadBinding.inflate(layoutInflater, parent, false);
        return new PhotoUploadHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoUploadAdapter.PhotoUploadHolder holder, int position) {
        String url = photos.get(position);
        Glide.with(holder.binding.getRoot().getContext())
                .load(url)
                .into(holder.binding.imgPhotoUploadAvatar);


        holder.binding.imgPhotoUploadClose.setOnClickListener(v -> {
            photos.remove(position);
            notifyDataSetChanged();
            // Freeing a slot makes the add-photo view visible again.
            if (addPhotoView != null) {
                addPhotoView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    /**
     * Replaces the list without notifying, unlike addPhoto and the close button, which both
     * redraw.
     */
    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<String> getPhotos(){
        return this.photos;
    }

    /**
     * Appends to whatever list is held, including one passed in by a caller, then redraws all
     * rows.
     */
    public void addPhoto(String url){
        this.photos.add(url);
        notifyDataSetChanged();
    }

    public class PhotoUploadHolder extends RecyclerView.ViewHolder {
        ItemPhotoUploadBinding binding;

        public PhotoUploadHolder(@NonNull ItemPhotoUploadBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
