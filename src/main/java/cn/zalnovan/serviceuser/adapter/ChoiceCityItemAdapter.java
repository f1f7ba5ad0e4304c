/*
 * Lists the cities of one group, each row a single text that reports the city's name and id when
 * tapped. ChoiceCityAdapter creates a new instance on every bind and passes it the group's list,
 * which is kept by reference and not changed here.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceCityItemAdapter extends RecyclerView.Adapter<ChoiceCityItemAdapter.ViewHolder> {

    private Context context;
    private OnClickListener listener;
    private List<CityBean.DataBean.ListBean> list = new ArrayList<>();

    public ChoiceCityItemAdapter(Context context, List<CityBean.DataBean.ListBean> datas) {
        this.context = context;
        this.list = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_address.setText(list.get(position).getName());
        // Only the name TextView gets the click handler, not the rest of the row's view.
        holder.tv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text by appending "", so an id of 110100 becomes "110100"
                // and the listener always gets two strings. setOnClickListener must have been
                // called before any tap, since the listener is used without a null check.
                listener.onClick(list.get(position).getName(), list.get(position).getId() + "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_address;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }

    public interface OnClickListener {

        void onClick(String name, String id);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
