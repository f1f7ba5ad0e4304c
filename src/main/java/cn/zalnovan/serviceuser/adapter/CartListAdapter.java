/*
 * Shows a fixed list of cart specs, one row per entry, with title, unit price, quantity and a
 * computed line total. The list is given once in the constructor and kept by reference. The
 * adapter has no methods to change it, so a caller that edits the list must notify the adapter
 * itself.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.base.SpecBean;
import cn.zalnovan.serviceuser.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.ViewHolder> {

    private Context context;
    private List<SpecBean> list = new ArrayList<>();

    public CartListAdapter(Context context, List<SpecBean> datas) {
        this.context = context;
        this.list = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_price.setText(list.get(position).getMoney());
        // The quantity is shown with a leading "X", so a quantity of 3 shows "X3".
        holder.tv_num.setText("X" + list.get(position).getParts_spec_num());
        // The line total is the quantity times the money string parsed as a double, turned into
        // text and passed through TextUtil.changTVsize. For example, quantity 3 and money "12.5"
        // give 37.5, which becomes "37.5". A money string that is not a number makes parseDouble
        // throw NumberFormatException during binding.
        holder.tv_sum.setText(TextUtil.changTVsize(list.get(position).getParts_spec_num() * Double.parseDouble(list.get(position).getMoney()) + ""));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_price, tv_num, tv_sum;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_sum = itemView.findViewById(R.id.tv_sum);
        }
    }
}
