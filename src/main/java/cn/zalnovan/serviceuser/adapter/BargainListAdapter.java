/*
 * Binds bargain-record entries to rows that each show an avatar, a name and a cut amount. Callers
 * replace the whole backing list with setList, append to it with addList, or empty it with
 * clearList. Each of these triggers a full rebind through notifyDataSetChanged. The list starts as
 * an empty ArrayList, so addList and clearList work before setList is ever called.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.BargainListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价记录
 */

public class BargainListAdapter extends RecyclerView.Adapter<BargainListAdapter.ViewHolder> {

    private Context context;
    private List<BargainListBean.DataBean> list = new ArrayList<>();

    public BargainListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later addList or clearList calls modify that same
     * list. Passing null makes the next getItemCount call throw.
     */
    public void setList(List<BargainListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<BargainListBean.DataBean> datas) {
        // Null or empty input is ignored, and no refresh is requested for it.
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bargain_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Glide loads the avatar URL into the circular view with centerCrop. The default avatar is
        // shown while the image loads and stays if the load fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                .centerCrop()
                .error(R.mipmap.default_avatar)
                .placeholder(R.mipmap.default_avatar)).load(list.get(position).getHeadimg()).into(holder.iv_avatar);
        holder.tv_name.setText(list.get(position).getName());
        // The amount is placed between fixed prefix and suffix text. For example, an amount of 5
        // shows the prefix, then "5", then the suffix.
        holder.tv_money.setText("砍掉" + list.get(position).getAmount() + "元");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView iv_avatar;
        private TextView tv_name, tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
