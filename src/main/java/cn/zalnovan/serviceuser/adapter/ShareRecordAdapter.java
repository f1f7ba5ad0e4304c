/*
 * Lists share records as item_share_record rows, each showing the avatar, name, phone, creation
 * time and area straight from the bean. setList swaps in a whole new list and redraws. There is no
 * paging or click handling here.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ShareRecordBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShareRecordAdapter extends RecyclerView.Adapter<ShareRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until setList is called.
     */
    private List<ShareRecordBean.DataBean> list = new ArrayList<>();

    public ShareRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object rather than copying it, so a null list would make
     * getItemCount throw.
     */
    public void setList(List<ShareRecordBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_share_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The avatar is center-cropped, showing default_avatar while loading and when loading
        // fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar))
                .load(list.get(position).getHeadimg()).into(holder.iv_avatar);
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_phone.setText(list.get(position).getPhone());
        holder.tv_time.setText(list.get(position).getCreate_at());
        holder.tv_area.setText(list.get(position).getArea());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the avatar and four text views once per inflated row for reuse across binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_avatar;
        private TextView tv_name;
        private TextView tv_phone;
        private TextView tv_time;
        private TextView tv_area;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_area = itemView.findViewById(R.id.tv_area);
        }
    }
}
