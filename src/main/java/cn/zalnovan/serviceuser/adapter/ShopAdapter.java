/*
 * Shows points-shop items in a RecyclerView, each row with a thumbnail, title and price in points.
 * Items come in through addList, which appends to the held list, and clearList empties it; both
 * refresh the whole list. Tapping a row checks for a saved login token at that moment and opens
 * either the item's detail screen or the login screen.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ShopListBean;
import cn.zalnovan.serviceuser.ui.IntegralShopDetailActivity;
import cn.zalnovan.serviceuser.ui.LoginCenterActivity;
import cn.zalnovan.serviceuser.utils.SPUtils;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城适配器
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private Context context;
    private List<ShopListBean.DataBean> list = new ArrayList<>();

    public ShopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the items already held, so a caller that wants to replace the contents calls
     * clearList first; a null or empty list is ignored and causes no refresh.
     */
    public void addList(List<ShopListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder shows while the logo loads, and the same image replaces it if loading
        // fails; centerCrop fills the rounded image view.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(list.get(position).getLogo()).into(holder.iv_thumb);
        holder.tv_name.setText(list.get(position).getTitle());
        // The price is joined with the points suffix, so a price of 200 shows as 200积分.
        holder.tv_score.setText(list.get(position).getPrice() + "积分");
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read on each click, so a user who logs in after the row was bound
                // reaches the detail screen on the next tap.
                if (!TextUtils.isEmpty((String) SPUtils.getParam(context, "token", ""))) {
                    Intent intent = new Intent(context, IntegralShopDetailActivity.class);
                    // The ID is passed as a String extra under "id", so ID 15 is sent as "15".
                    intent.putExtra("id", list.get(position).getID() + "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginCenterActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private RoundImageView iv_thumb;
        private TextView tv_name, tv_score, tv_exchange;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_exchange = itemView.findViewById(R.id.tv_exchange);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
