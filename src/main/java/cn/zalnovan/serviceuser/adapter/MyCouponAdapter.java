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

/**
 * 我的优惠券。点击一张券把它的 ID 和金额交给页面。
 */
public class MyCouponAdapter extends RecyclerView.Adapter<MyCouponAdapter.ViewHolder> {

    private Context context;
    private List<ServiceCouponBean.DataBean.CouponListBean> list = new ArrayList<>();
    private OnClickListener listener;

    public MyCouponAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ServiceCouponBean.DataBean.CouponListBean> list) {
        this.list.clear();
        this.list.addAll(list);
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
        holder.tv_xian.setText("满" + list.get(position).getLow_amount() + "可用");
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_time.setText("使用时间：" + list.get(position).getStart() + "-" + list.get(position).getEnd());

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Receives the chosen coupon's ID and amount, both as strings.
     */
    public interface OnClickListener {
        void onClick(String couponId, String money);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        listener = onClickListener;
    }
}
