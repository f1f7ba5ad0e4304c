/*
 * Binds each address string in the given list to one image cell. Glide loads each image
 * center-cropped and shows default_rect while loading and if the load fails. The adapter reads the
 * caller's list directly, so changes to that list show only after the caller notifies the adapter.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Pictures of a review or of a finished order, one square cell per image address; the caller
 * chooses the grid.
 */
public class CommentImageAdapter extends RecyclerView.Adapter<CommentImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public CommentImageAdapter(Context context, List<String> list) {
        this.context = context;
        // The list is not copied; getItemCount and each bind read the caller's list as it is at
        // that moment.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide.with(context) ties the request to the context's lifecycle, and into(mIv) replaces
        // any earlier request on the same recycled view.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()
                .error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                .load(list.get(position)).into(holder.mIv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv_image);
        }
    }
}
