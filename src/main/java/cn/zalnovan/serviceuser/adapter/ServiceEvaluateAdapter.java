/*
 * Lists service reviews; each row shows the reviewer's avatar, name, time, text, a star rating and
 * a three-column grid of the review's images. Rows accumulate through addList and are dropped
 * through clearList. Each bind builds a new grid layout manager and a new CommentImageAdapter for
 * the row's nested RecyclerView.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ServiceEvaluateBean;
import cn.zalnovan.serviceuser.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvaluateAdapter extends RecyclerView.Adapter<ServiceEvaluateAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list; pages are copied into it, so no caller's list object is kept.
     */
    private List<ServiceEvaluateBean.DataBean> list = new ArrayList<>();

    public ServiceEvaluateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page and redraws; null or empty pages change nothing. clearList must run first
     * when reloading from the start, or rows repeat.
     */
    public void addList(List<ServiceEvaluateBean.DataBean> list){
        if (list !=null && list.size()>0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops every review and redraws an empty list.
     */
    public void clearList(){
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_evaluate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The avatar is center-cropped, with default_avatar as both the placeholder and the error
        // image.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()
                .error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(list.get(position).getHeadimg()).into(holder.mAvatar);
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_time.setText(list.get(position).getCreate_time());
        holder.tv_content.setText(list.get(position).getContent());
        // An empty rank shows no stars. A non-numeric rank makes Float.parseFloat throw a
        // NumberFormatException.
        if (!TextUtils.isEmpty(list.get(position).getRank())){
            holder.ratingbar.setStar(Float.parseFloat(list.get(position).getRank()));
        } else {
            holder.ratingbar.setStar(0);
        }
        holder.ratingbar.setClickable(false);
        // A fresh three-column grid and inner adapter are made at every bind, because a recycled
        // holder would otherwise still show the images of its previous review.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        holder.mRv.setLayoutManager(manager);
        CommentImageAdapter adapter = new CommentImageAdapter(context,list.get(position).getImages());
        holder.mRv.setAdapter(adapter);
        // Nested scrolling is turned off so the inner grid does not scroll on its own and the
        // outer list handles scroll gestures.
        holder.mRv.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the avatar, texts, rating bar and inner grid once per inflated row for reuse across
     * binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView mAvatar;
        private TextView  tv_name,tv_time,tv_content;
        private RatingBar ratingbar;
        private RecyclerView mRv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mAvatar = itemView.findViewById(R.id.profile_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            ratingbar = itemView.findViewById(R.id.ratingbar);
            mRv = itemView.findViewById(R.id.recyclerView);
        }
    }
}
