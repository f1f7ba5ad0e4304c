/*
 * Lists the parts chosen for a service order, one row each with name, unit price and quantity. The
 * rows come from a list handed over once in the constructor, which the adapter itself never
 * changes.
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
import cn.zalnovan.serviceuser.bean.ServiceOrderDetailBean;

import java.util.List;

/**
 * 服务订单详情里的已选配件：名称、单价和数量。
 */
public class ServiceSpecAdapter extends RecyclerView.Adapter<ServiceSpecAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept by reference, not copied, and must not be null, because getItemCount calls size on it.
     */
    private List<ServiceOrderDetailBean.DataBean.Parts_nameBean> list;

    public ServiceSpecAdapter(Context context, List<ServiceOrderDetailBean.DataBean.Parts_nameBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        // The currency sign and the X prefix are added here: a money of "25.00" and a quantity of
        // 2 show as ¥25.00 and X2.
        holder.tv_money.setText("¥" + list.get(position).getMoney());
        holder.tv_num.setText("X" + list.get(position).getParts_spec_num());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_money, tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_num = itemView.findViewById(R.id.tv_num);
        }
    }
}
