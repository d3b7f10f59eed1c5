/*
 * Holds a private copy of the picked images. Its item count includes an extra add cell at the end,
 * but only while fewer than selectMax images are picked. Binding decides what kind of cell to show
 * from one fact: position == list.size() marks the add cell. Neither setList nor setSelectMax
 * notifies the RecyclerView, so the caller must trigger a refresh after calling them.
 */
package com.lm.suda.utils.moreimg;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.suda.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Picked images as thumbnails (loaded from each LocalMedia's path), followed by an "add" cell while
 * fewer than selectMax are picked. The add cell calls onAddPicClickListener; an image calls the
 * OnItemClickListener with its position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener addListener;
    private final List<LocalMedia> list = new ArrayList<>();
    private OnItemClickListener itemListener;
    /**
     * With the default of 9, a grid holding nine images shows no add cell.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addListener) {
        this.context = context;
        this.addListener = addListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Copies the picked images, so the caller may clear its own list afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.list.clear();
        // The list passed in must not be null, because addAll would throw.
        this.list.addAll(list);
    }

    /** The images the grid shows, for their preview. */
    public List<LocalMedia> getList() {
        // This returns the internal list itself, not a copy, so changing it changes the grid's
        // data without any refresh.
        return list;
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 3 and two images, the count is 3: positions 0 and 1 are
        // images and position 2 is the add cell. With three images, the count stays 3 and there is
        // no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        boolean add = position == list.size();
        holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            // The image is cleared because a recycled holder may still show an earlier thumbnail.
            holder.image.setImageDrawable(null);
            // There is no null check here, so the constructor needs a non-null addListener for the
            // add cell to work.
            holder.itemView.setOnClickListener(v -> addListener.onAddPicClick());
        } else {
            ImageLoaderHelper.getInstance().load(context, list.get(position).getPath(), holder.image);
            holder.itemView.setOnClickListener(v -> {
                if (itemListener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right after items move. It can be RecyclerView.NO_POSITION (-1) while
                    // a layout change is pending.
                    itemListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View add;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img);
            add = view.findViewById(R.id.tv_add);
        }
    }
}
