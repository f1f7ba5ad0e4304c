/*
 * Shows picked image files as square thumbnails, alongside "defaultimage" entries that act as add
 * buttons. Real entries are file paths loaded with Glide. A "defaultimage" entry shows the upload
 * icon and hides its close button. Tapping an add entry calls onAddClick and tapping a close
 * button calls onCloseClick. The adapter removes nothing on its own: entries change only through
 * deleteList, addList or clearList, and each of these rebinds all rows.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChoiceImageAdapter extends RecyclerView.Adapter<ChoiceImageAdapter.ViewHolder> {

    private Context context;
    private List<String> list = new ArrayList<>();
    private ImageOnClickListener imageOnClickListener;
    private int size = 0;

    /**
     * size is the width and height in pixels given to every thumbnail.
     */
    public ChoiceImageAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    public void addList(List<String> datas) {
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes by index, so position must be in 0..size-1 or List.remove throws
     * IndexOutOfBoundsException. The full rebind refreshes the positions captured by every row's
     * click handlers.
     */
    public void deleteList(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Changes the view's existing LayoutParams in place, so every thumbnail becomes size by
        // size pixels. For example, size 240 gives a 240x240 square.
        ViewGroup.LayoutParams params = holder.mIv.getLayoutParams();
        params.width = size;
        params.height = size;

        // "defaultimage" is a marker entry, not a file path. It shows the add icon instead of
        // loading a file, and its close button is hidden.
        if ("defaultimage".equals(list.get(position))) {
            holder.mIv.setImageResource(R.mipmap.icon_upload_add);
            holder.mCloseIv.setVisibility(View.GONE);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(new File(list.get(position)))
                    .into(holder.mIv);
            holder.mCloseIv.setVisibility(View.VISIBLE);
        }

        holder.mIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a real image do nothing; only the marker entry reports onAddClick. The
                // position comes from the last bind.
                if ("defaultimage".equals(list.get(position))) {
                    imageOnClickListener.onAddClick(position);
                }
            }
        });

        holder.mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close taps come only from image entries, because the close button is hidden on
                // the marker entry. The listener receives the position so it can call deleteList
                // with it.
                imageOnClickListener.onCloseClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView mIv;
        private ImageView mCloseIv;

        public ViewHolder(View itemView) {
            super(itemView);
            mIv = itemView.findViewById(R.id.iv_thumb);
            mCloseIv = itemView.findViewById(R.id.iv_close);
        }
    }

    public interface ImageOnClickListener {

        void onAddClick(int position);

        void onCloseClick(int position);
    }

    public void setImageOnClickListener(ImageOnClickListener listener) {
        this.imageOnClickListener = listener;
    }
}
