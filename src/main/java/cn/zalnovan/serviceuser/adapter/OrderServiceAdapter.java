/*
 * Shows the user's service orders as a scrolling list, one item_order_service row per order,
 * filled from a list that grows page by page through addList and empties through clearList.
 * onBindViewHolder fills in the image, title, spec, price and unit. It then picks the status label
 * and which of three buttons show, using is_hang_up, status, work_status and refund_state. Tapping
 * the row or the left button opens ServiceOrderDetailActivity with the order number, or dials the
 * worker when the order is hung up. The extra-payment button opens PayPriceDifferenceActivity.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.OrderServiceBean;
import cn.zalnovan.serviceuser.ui.PayPriceDifferenceActivity;
import cn.zalnovan.serviceuser.ui.ServiceOrderDetailActivity;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class OrderServiceAdapter extends RecyclerView.Adapter<OrderServiceAdapter.ViewHolder> {

    /**
     * Used to inflate rows, to load images with Glide and to start every screen the row buttons
     * open.
     */
    private Context context;
    /**
     * Holds every row loaded so far; pages are copied into it element by element, so no caller's
     * list object is kept.
     */
    private List<OrderServiceBean.DataBean> list = new ArrayList<>();

    public OrderServiceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page and redraws; a null or empty page is ignored and causes no redraw. Call
     * clearList first when reloading from the first page, or rows repeat.
     */
    public void addList(List<OrderServiceBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops every row and redraws an empty list.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loads the order image center-cropped, showing default_rect while loading and when
        // loading fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(list.get(position).getImage()).into(holder.iv_thumb);
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_spec.setText(list.get(position).getSpec_name());
        // Price and unit are shown as the bean gives them, with no formatting here.
        holder.tv_money.setText(list.get(position).getPrice_serve_single());
        holder.tv_danwei.setText(list.get(position).getUnit());
        // A hung-up order is checked before status, so is_hang_up == 1 wins over any status value.
        // Each branch sets the visibility of all three buttons, because a recycled holder keeps
        // whatever its previous row left.
        if (list.get(position).getIs_hang_up() == 1) {
            holder.tv_status.setText("待处理");
            holder.tv_bu.setVisibility(View.GONE);
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_left.setText("联系工程师");
            holder.tv_right.setText("重新发起");
        } else if (list.get(position).getStatus() == 0) {
            holder.tv_status.setText("待付款");
            holder.tv_bu.setVisibility(View.GONE);
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_right.setVisibility(View.VISIBLE);
            holder.tv_left.setText("取消订单");
            holder.tv_right.setText("去支付");
        } else if (list.get(position).getStatus() == 1) {
            // In status 1, work_status picks the stage: 0 not taken, 1 taken, 2 started. Any other
            // value falls to the last branch, which shows only the confirm button.
            if (list.get(position).getWork_status() == 0) {
                holder.tv_status.setText("未接单");
                holder.tv_bu.setVisibility(View.GONE);
                holder.tv_left.setVisibility(View.VISIBLE);
                holder.tv_right.setVisibility(View.GONE);
                holder.tv_left.setText("申请退款");
            } else if (list.get(position).getWork_status() == 1) {
                holder.tv_status.setText("已接单");
                // The extra-payment button shows only when a spread exists and is unpaid:
                // price_spread "15.00" with is_pay_price_spread 0 shows it, while "0.00" or a paid
                // flag hides it. The match is on exact text, so only "0.00" counts as no spread.
                if (!"0.00".equals(list.get(position).getPrice_spread()) && list.get(position).getIs_pay_price_spread() == 0) {
                    holder.tv_bu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_bu.setVisibility(View.GONE);
                }
                holder.tv_left.setVisibility(View.VISIBLE);
                holder.tv_right.setVisibility(View.GONE);
                holder.tv_left.setText("申请退款");
            } else if (list.get(position).getWork_status() == 2) {
                holder.tv_status.setText("开始工作");
                // Uses the same spread rule as the taken stage.
                if (!"0.00".equals(list.get(position).getPrice_spread()) && list.get(position).getIs_pay_price_spread() == 0) {
                    holder.tv_bu.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_bu.setVisibility(View.GONE);
                }
                holder.tv_left.setVisibility(View.GONE);
                holder.tv_right.setVisibility(View.GONE);
            } else {
                holder.tv_status.setText("完成");
                holder.tv_bu.setVisibility(View.GONE);
                holder.tv_left.setVisibility(View.GONE);
                holder.tv_right.setVisibility(View.VISIBLE);
                holder.tv_right.setText("确认完成");
            }
        } else if (list.get(position).getStatus() == 2) {
            holder.tv_status.setText("已完成");
            holder.tv_bu.setVisibility(View.GONE);
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_right.setVisibility(View.GONE);
            holder.tv_left.setText("删除订单");
            holder.tv_right.setText("开取发票");
        } else if (list.get(position).getStatus() == 3) {
            holder.tv_status.setText("已取消");
            holder.tv_bu.setVisibility(View.GONE);
            holder.tv_left.setVisibility(View.GONE);
            // A cancelled order can be deleted only once refund_state is 2.
            if (list.get(position).getRefund_state() == 2) {
                holder.tv_right.setVisibility(View.VISIBLE);
            } else {
                holder.tv_right.setVisibility(View.GONE);
            }
            holder.tv_right.setText("删除订单");
        } else if (list.get(position).getStatus() == 4) {
            // Status 4 labels the refund: 0 not refunded, 1 refunding, and any other value counts
            // as refunded. As with status 3, the delete button shows only at refund_state 2.
            if (list.get(position).getRefund_state() == 0) {
                holder.tv_status.setText("未退款");
            } else if (list.get(position).getRefund_state() == 1) {
                holder.tv_status.setText("退款中");
            } else {
                holder.tv_status.setText("退款成功");
            }
            holder.tv_bu.setVisibility(View.GONE);
            holder.tv_left.setVisibility(View.GONE);
            if (list.get(position).getRefund_state() == 2) {
                holder.tv_right.setVisibility(View.VISIBLE);
            } else {
                holder.tv_right.setVisibility(View.GONE);
            }
            holder.tv_right.setText("删除订单");
        }

        // For a hung-up order the left button opens the dialer with a tel: URI, which needs no
        // call permission. In every other state, whatever its label, it opens the order detail
        // screen. The handler uses the position captured when the row was bound.
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getIs_hang_up() == 1) {
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL);
                    Uri dataPhone = Uri.parse("tel:" + list.get(position).getWorker_phone());
                    intentPhone.setData(dataPhone);
                    context.startActivity(intentPhone);
                } else {
                    Intent i = new Intent(context, ServiceOrderDetailActivity.class);
                    i.putExtra("orderNo", list.get(position).getOrder_no());
                    context.startActivity(i);
                }
            }
        });

        // Tapping anywhere on the row opens the detail screen, passing the order number under the
        // key orderNo.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ServiceOrderDetailActivity.class);
                i.putExtra("orderNo", list.get(position).getOrder_no());
                context.startActivity(i);
            }
        });

        // Passes the order number, spread time and spread amount to the payment screen. The order
        // number goes under the key order_no here, while the detail screen is given orderNo.
        holder.tv_bu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayPriceDifferenceActivity.class);
                intent.putExtra("order_no", list.get(position).getOrder_no());
                intent.putExtra("spread_time", list.get(position).getSpread_time());
                intent.putExtra("price_spread", list.get(position).getPrice_spread());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once per inflated row, so binding does not search the view tree
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private RoundImageView iv_thumb;
        private TextView tv_name;
        private TextView tv_status;
        private TextView tv_money;
        private TextView tv_spec;
        private TextView tv_left;
        private TextView tv_right;
        private TextView tv_danwei;
        private TextView tv_bu;
        private LinearLayout ll_spec;
        private LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
            tv_danwei = itemView.findViewById(R.id.tv_danwei);
            tv_bu = itemView.findViewById(R.id.tv_bu);
            ll_spec = itemView.findViewById(R.id.ll_spec);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
