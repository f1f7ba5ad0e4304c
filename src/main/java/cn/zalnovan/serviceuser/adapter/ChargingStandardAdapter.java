/*
 * Lists the pricing entries of a service; each row shows an entry's name and its price followed by
 * a unit string. The list and the unit are fixed at construction, and nothing in the class changes
 * them afterwards.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

public class ChargingStandardAdapter extends RecyclerView.Adapter<ChargingStandardAdapter.ViewHolder> {

    private Context context;
    private List<ServiceBean.DataBean.SpecInfoBean> list = new ArrayList<>();
    /**
     * Suffix appended to every price. For example, a price of 80 with a suffix of "/hour" shows
     * "80/hour".
     */
    private String danwei = "";

    public ChargingStandardAdapter(Context context, List<ServiceBean.DataBean.SpecInfoBean> datas, String danwei) {
        this.context = context;
        this.list = datas;
        this.danwei = danwei;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_charging_standard, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getName());
        // String concatenation means a null suffix would print as the text "null" after the price.
        holder.tv_money.setText(list.get(position).getPrice() + danwei);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_money;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
