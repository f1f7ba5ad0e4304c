/*
 * Shows map POI search results as a selectable address list. Results are appended with addList and
 * removed with clearList. setIndex marks one row as highlighted and rebinds every row, so the
 * previously highlighted row loses its colours. Tapping a row does not select it by itself. It
 * only reports the row's position, title, province, city and district to the registered listener,
 * which may then call setIndex.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class ChoiceAddressAdapter extends RecyclerView.Adapter<ChoiceAddressAdapter.ViewHolder> {

    private Context context;
    /**
     * Position of the highlighted row. -1 matches no position, so nothing is highlighted until
     * setIndex is called.
     */
    private int index = -1;
    private List<PoiItem> list = new ArrayList<>();
    private OnItemClickListener listener;

    public ChoiceAddressAdapter(Context context) {
        this.context = context;
    }

    public void addList(List<PoiItem> datas) {
        if (datas != null && datas.size() > 0) {
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choice_address, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_address.setText(list.get(position).getAdName() + "," + list.get(position).getSnippet());

        // Both branches set the background, both text colours and the icon visibility because
        // holders are recycled. A holder that was highlighted must be fully reset when it is
        // reused for another position.
        if (index == position) {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#1592E6"));
            holder.tv_address.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            holder.iv_dh.setVisibility(View.VISIBLE);
        } else {
            holder.ll_bg.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_address.setTextColor(Color.parseColor("#474040"));
            holder.tv_title.setTextColor(Color.parseColor("#474040"));
            holder.iv_dh.setVisibility(View.GONE);
        }
        // The listener is called without a null check, so setOnItemClickListener must be called
        // before a row can be tapped. The captured position comes from the last bind; it stays
        // current because every list change uses notifyDataSetChanged, which rebinds all rows.
        holder.ll_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position, list.get(position).getTitle(), list.get(position).getProvinceName(), list.get(position).getCityName(), list.get(position).getAdName());
            }
        });

        // The divider is hidden only on the last row, so dividers appear only between rows. With 3
        // results, rows 0 and 1 show a divider and row 2 does not.
        if (position == list.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_bg;
        private ImageView iv_dh;
        private TextView tv_address, tv_title;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_bg = itemView.findViewById(R.id.ll_bg);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_dh = itemView.findViewById(R.id.iv_dh);
            view = itemView.findViewById(R.id.view);
        }
    }

    public interface OnItemClickListener {

        /**
         * address receives the POI title, not the "district,snippet" text shown in the row.
         */
        void onClick(int position, String address, String province, String city, String district);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any int is accepted. A value outside 0..size-1 matches no row, so it clears the highlight.
     */
    public void setIndex(int position) {
        index = position;
        notifyDataSetChanged();
    }
}
