/*
 * RecyclerView adapter that lists DataKategori items, each with a name, a description and an image
 * loaded by Glide. Items are appended with setItems and removed only all at once with
 * clearAdapter. A tap on a row passes that row's item to the ItemClickCallback set with
 * setCallback.
 */
package id.caldetor.android.feature.main;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import id.caldetor.android.R;
import id.caldetor.android.models.dataLokasi.DataKategori;

import java.util.ArrayList;
import java.util.List;

public final class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; setItems adds to its end.
     */
    private final List<DataKategori> listProduct = new ArrayList<>();
    /**
     * Read at click time, so a callback set after binding still receives clicks.
     */
    private ItemClickCallback callback;

    public interface ItemClickCallback {
        void onClick(DataKategori value);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView infoTv;
        private final ImageView photoIv;

        public ViewHolder(View view) {
            super(view);

            nameTv = view.findViewById(R.id.tv_name);
            infoTv = view.findViewById(R.id.tv_info);
            photoIv = view.findViewById(R.id.iv_photo);
        }

        /**
         * Fills the row's views and its click listener each time a position is bound, replacing
         * values left by a recycled row.
         */
        @SuppressLint("SetTextI18n")
        public final void bindData(DataKategori data, int position) {
            nameTv.setText(data.getNama());
            infoTv.setText(data.getDeskripsi());
            Glide.with(itemView.getContext())
                    .load(data.getImg())
                    .into(photoIv);

            // The listener captures this bound item, so a click reports the item shown when the
            // row was bound.
            itemView.setOnClickListener((view) -> {
                if (getCallback() != null) {
                    ItemClickCallback mCallback = getCallback();
                    if (mCallback != null) {
                        mCallback.onClick(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return listProduct.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only rows built as this adapter's ViewHolder are bound.
        if (holder instanceof ViewHolder) {
            DataKategori obj = listProduct.get(position);
            ((ViewHolder)holder).bindData(obj, position);
        }
    }

    /**
     * Empties the list and redraws everything with notifyDataSetChanged.
     */
    public final void clearAdapter()  {
        listProduct.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends data after the current items; for example, with 3 items and 2 new ones, positions 3
     * and 4 are announced as inserted. A null list changes nothing.
     */
    public final void setItems(@Nullable List<DataKategori> data) {
        int startPosition = getItemCount();
        if (data != null) {
            listProduct.addAll(data);

            notifyItemRangeInserted(startPosition, data.size());
            notifyItemChanged(startPosition, data.size());
        }
    }

    @Nullable
    public final ItemClickCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable ItemClickCallback callback) {
        this.callback = callback;
    }

}
