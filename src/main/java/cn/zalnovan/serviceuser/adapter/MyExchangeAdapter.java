/*
 * Shows the user's points exchanges page by page, with a picture, order number, title, points
 * cost, time and status. addList appends pages and clearList empties the list before a reload. The
 * confirm button is visible only on rows with status 1, and tapping it passes that row's order
 * number to the listener set by the screen. The adapter has no method that changes a row's status,
 * so a row changes only when the screen reloads the list.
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
import cn.zalnovan.serviceuser.bean.MyExchangeBean;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换。已发货（status 1）的订单显示 "确认收货"，点击把订单号交给页面。
 */
public class MyExchangeAdapter extends RecyclerView.Adapter<MyExchangeAdapter.ViewHolder> {

    private Context context;
    private List<MyExchangeBean.DataBean> list = new ArrayList<>();
    /**
     * Called without a null check from the confirm button, so it must be set before the user can
     * tap.
     */
    private OnClickLisener listener;

    public MyExchangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<MyExchangeBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        // addList only appends, so clearing first keeps a reload from duplicating orders.
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyExchangeBean.DataBean bean = list.get(position);
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(bean.getLogo()).into(holder.iv_thumb);
        holder.tv_no.setText("订单号：" + bean.getOrder_no());
        holder.tv_name.setText(bean.getTitle());
        // For example, a price of 200 shows as '200积分'.
        holder.tv_score.setText(bean.getPrice() + "积分");
        holder.tv_time.setText(bean.getCreate_at());
        // 0 awaiting shipment, 1 shipped (the user can confirm receipt), 2 done.
        if (bean.getStatus() == 0) {
            holder.tv_status.setText("待发货");
            holder.tv_confirm.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) {
            holder.tv_status.setText("已发货");
            holder.tv_confirm.setVisibility(View.VISIBLE);
        } else {
            holder.tv_status.setText("已完成");
            holder.tv_confirm.setVisibility(View.GONE);
        }
        // The handler is set on every row, even where the button is GONE; a GONE view receives no
        // taps.
        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean.getOrder_no());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_thumb;
        private TextView tv_no, tv_status, tv_name, tv_score, tv_time, tv_confirm;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_score = itemView.findViewById(R.id.tv_score);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
        }
    }

    /**
     * Receives the order number of the exchange whose receipt is confirmed.
     */
    public interface OnClickLisener {
        void onClick(String no);
    }

    public void setOnClickLisener(OnClickLisener listener) {
        this.listener = listener;
    }
}
