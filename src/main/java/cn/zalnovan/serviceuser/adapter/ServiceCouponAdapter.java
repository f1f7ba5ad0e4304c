/*
 * Lists coupons as item_my_coupon rows showing the amount, minimum spend, title and validity
 * period. When a coupon is tapped, its ID and amount go to the listener set through
 * setOnClickListener, both as strings. setList replaces the whole list at once.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ServiceCouponBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceCouponAdapter extends RecyclerView.Adapter<ServiceCouponAdapter.ViewHolder> {

    private Context context;
    /**
     * Must be set before any row is tapped, since the row click calls it without a null check.
     */
    private OnClickListener listener;
    private List<ServiceCouponBean.DataBean.CouponListBean> list = new ArrayList<>();

    public ServiceCouponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object rather than copying it; a null list would make getItemCount
     * throw.
     */
    public void setList(List<ServiceCouponBean.DataBean.CouponListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_money.setText(list.get(position).getAmount());
        // Builds the minimum-spend text around low_amount, so a low_amount of "100" shows as
        // 满100可用.
        holder.tv_xian.setText("满" + list.get(position).getLow_amount() + "可用");
        holder.tv_name.setText(list.get(position).getTitle());
        // Joins the start and end values with a hyphen after the 使用时间： label, as the bean gives
        // them.
        holder.tv_time.setText("使用时间：" + list.get(position).getStart() + "-" + list.get(position).getEnd());

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ID is turned into text by string concatenation, so both callback values are
                // strings.
                listener.onClick(list.get(position).getID() + "", list.get(position).getAmount());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_money;
        private TextView tv_xian;
        private TextView tv_name;
        private TextView tv_go;
        private TextView tv_time;
        private LinearLayout ll_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_xian = itemView.findViewById(R.id.tv_xian);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_go = itemView.findViewById(R.id.tv_go);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface OnClickListener {
        void onClick(String id, String money);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }
}
