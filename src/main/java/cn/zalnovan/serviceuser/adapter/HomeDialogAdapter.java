/*
 * Fills each row of a coupon list with the amount, the minimum spend, the title and the validity
 * period from the given list. It sets no click handlers, so the rows are display only.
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
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;

import java.util.List;

/**
 * 首页新人优惠券弹窗里的优惠券列表，只展示不点击。
 */
public class HomeDialogAdapter extends RecyclerView.Adapter<HomeDialogAdapter.ViewHolder> {

    private Context context;
    private List<ServiceCouponBean.DataBean.CouponListBean> list;

    public HomeDialogAdapter(Context context, List<ServiceCouponBean.DataBean.CouponListBean> list) {
        this.context = context;
        // The list is kept by reference and the adapter has no method to change it; new coupons
        // need either a new adapter or a change to this list followed by a notify call.
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_money.setText(list.get(position).getAmount());
        // For example, a low_amount of 100 gives '满100可用', meaning usable on orders of at least
        // 100.
        holder.tv_xian.setText("满" + list.get(position).getLow_amount() + "可用");
        holder.tv_name.setText(list.get(position).getTitle());
        // Start and end are joined by a hyphen, so a start of A and an end of B give '使用时间：A-B'.
        holder.tv_time.setText("使用时间：" + list.get(position).getStart() + "-" + list.get(position).getEnd());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_money;
        private TextView tv_xian;
        private TextView tv_name;
        private TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_xian = itemView.findViewById(R.id.tv_xian);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
