/*
 * Shows the user's hourly repair orders page by page. Callers clear the list on a refresh and
 * append each loaded page. onBindViewHolder turns each order's flags into a status label and at
 * most one action button, reading is_hang_up first and then status, with is_receive, work_status
 * and refund_state refining the choice. isWaitConfirm serves both the label and the tap handler,
 * so the row that shows the confirm button is the row whose tap opens the confirm screen.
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
import cn.zalnovan.serviceuser.bean.OrderRepairBean;
import cn.zalnovan.serviceuser.ui.RepairCompleteActivity;
import cn.zalnovan.serviceuser.ui.RepairOrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 计时（维修）订单列表。一行打开订单详情；工程师已结束工作、等待用户确认并付款的订单
 * （status 1 且 work_status 3）打开确认完成页。
 */
public class OrderRepairAdapter extends RecyclerView.Adapter<OrderRepairAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to start the dialer and the order screens.
     */
    private Context context;
    /**
     * Owned by the adapter and empty until the first page arrives, so getItemCount is 0 until
     * then; pages are only appended to it or cleared.
     */
    private List<OrderRepairBean.DataBean> list = new ArrayList<>();

    public OrderRepairAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<OrderRepairBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Call this before loading page one again; otherwise addList would append the fresh first page
     * after the rows already shown.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Work has ended and the order waits for the user's confirmation and payment.
     */
    private boolean isWaitConfirm(OrderRepairBean.DataBean bean) {
        // is_hang_up is checked here as well, so a hung-up order with status 1 and work_status 3
        // does not count as waiting: it shows 待处理, and a tap opens the detail screen.
        return bean.getIs_hang_up() != 1 && bean.getStatus() == 1 && bean.getWork_status() == 3;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent twice.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_repair, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderRepairBean.DataBean bean = list.get(position);
        holder.tv_no.setText("订单号：" + bean.getOrder_no());
        holder.tv_name.setText(bean.getCate_name());
        holder.tv_time.setText("服务时间：" + bean.getAppoint_time());
        holder.tv_money.setText(bean.getPrice_hour() + "元/时");
        // Both buttons are hidden first because holders are recycled; without this a row could
        // keep the call or confirm button of the order it showed before, and only the branches
        // below turn one back on.
        holder.tv_left.setVisibility(View.GONE);
        holder.tv_right.setVisibility(View.GONE);
        // A hung-up order gets its own label and the call button whatever its status is.
        if (bean.getIs_hang_up() == 1) {
            holder.tv_status.setText("待处理");
            holder.tv_left.setVisibility(View.VISIBLE);
            holder.tv_left.setText("联系工程师");
        } else if (bean.getStatus() == 0) {
            // For status 0, is_receive 1 means an engineer has taken the order (已接单); any other
            // value shows 待响应.
            holder.tv_status.setText(bean.getIs_receive() == 1 ? "已接单" : "待响应");
        } else if (bean.getStatus() == 1) {
            // Example: is_hang_up 0, status 1 and work_status 3 give 待确认 with the 确认完成 button; the
            // same order with work_status 2 shows 维修中 and no button.
            if (isWaitConfirm(bean)) {
                holder.tv_status.setText("待确认");
                holder.tv_right.setVisibility(View.VISIBLE);
                holder.tv_right.setText("确认完成");
            } else {
                holder.tv_status.setText("维修中");
            }
        } else if (bean.getStatus() == 2) {
            holder.tv_status.setText("已完成");
        } else if (bean.getStatus() == 3) {
            holder.tv_status.setText("已取消");
        } else if (bean.getStatus() == 4) {
            // Refund states 0 and 1 have their own labels; every other value, such as 2, is shown
            // as 退款成功.
            if (bean.getRefund_state() == 0) {
                holder.tv_status.setText("未退款");
            } else if (bean.getRefund_state() == 1) {
                holder.tv_status.setText("退款中");
            } else {
                holder.tv_status.setText("退款成功");
            }
        } else {
            // Any status outside 0 to 4, for example 5, lands here and is labelled 已挂起.
            holder.tv_status.setText("已挂起");
        }

        // The listener is set even while tv_left is hidden. It captures this bind's bean, and the
        // next bind replaces it, so a recycled row never dials the previous order's engineer.
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + bean.getWorker_phone()));
                context.startActivity(intent);
            }
        });
        // One listener serves both the confirm button and the whole row, so both lead to the same
        // screen for the same order.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The check runs again at tap time on the captured bean, so the screen opened
                // matches the label chosen during binding.
                if (isWaitConfirm(bean)) {
                    intent = new Intent(context, RepairCompleteActivity.class);
                } else {
                    intent = new Intent(context, RepairOrderDetailActivity.class);
                }
                // Both screens read the order number under "orderNo".
                intent.putExtra("orderNo", bean.getOrder_no());
                context.startActivity(intent);
            }
        };
        holder.tv_right.setOnClickListener(open);
        holder.ll_item.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up its views once, when the row is inflated, so binding only sets texts, visibility
     * and listeners.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_no, tv_status, tv_name, tv_time, tv_money, tv_left, tv_right;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_left = itemView.findViewById(R.id.tv_left);
            tv_right = itemView.findViewById(R.id.tv_right);
        }
    }
}
