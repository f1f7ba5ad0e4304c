/*
 * Shows a paged list of services with an image, title, subtitle, price and unit. addList appends
 * pages and clearList removes all rows at once. Tapping a row opens ServiceDetailActivity with the
 * service id as the String extra 'id'.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ServiceListBean;
import cn.zalnovan.serviceuser.ui.ServiceDetailActivity;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类下的服务列表。点击一行打开服务详情。
 */
public class MoreCategoryAdapter extends RecyclerView.Adapter<MoreCategoryAdapter.ViewHolder> {

    private Context context;
    private List<ServiceListBean.DataBean> list = new ArrayList<>();

    public MoreCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<ServiceListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            // The whole list is rebound after each page, not only the new rows.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        // Call this before loading the first page again, so a refresh does not append to the old
        // rows.
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_more_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Image is center-cropped, and default_rect is shown while it loads and if it fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(list.get(position).getImage()).into(holder.iv_thumb);
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_desc.setText(list.get(position).getSubhead());
        // Price and unit are set as given in separate views, with no currency sign added here,
        // unlike the accessory rows, which build '¥price/unit'.
        holder.tv_money.setText(list.get(position).getPrice());
        holder.tv_danwei.setText(list.get(position).getUnit());
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position comes from the bind; the rebind after each list change keeps it in step
                // with the list.
                Intent intent = new Intent(context, ServiceDetailActivity.class);
                // ServiceDetailActivity reads the id with getStringExtra.
                intent.putExtra("id", list.get(position).getID() + "");
                context.startActivity(intent);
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
        private TextView tv_name, tv_desc, tv_money, tv_danwei;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_danwei = itemView.findViewById(R.id.tv_danwei);
        }
    }
}
