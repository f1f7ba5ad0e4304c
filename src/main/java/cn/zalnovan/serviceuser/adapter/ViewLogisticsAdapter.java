/*
 * Draws a logistics timeline of exactly ten rows without reading any data: only text colors, dot
 * drawables and line visibility are set, never text. The row at position 0 gets the first color,
 * the logistics_blue_spot_one dot and both dots visible, while every other row gets the second
 * color, the gray dot and the large dot hidden.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;

/**
 * 查看物流适配器
 */
public class ViewLogisticsAdapter extends RecyclerView.Adapter<ViewLogisticsAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;

    public ViewLogisticsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_logistics, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each branch sets every styled property, so a holder recycled from row 0 into a later
        // row, or the other way, never keeps the other row's look.
        if (position == 0) {
            holder.tv_sx.setTextColor(Color.parseColor("#1592E6"));
            holder.tv_time.setTextColor(Color.parseColor("#1592E6"));
            holder.tv_desc.setTextColor(Color.parseColor("#1592E6"));
            holder.line_view1.setVisibility(View.INVISIBLE);
            holder.v_large.setVisibility(View.VISIBLE);
            holder.v_small.setVisibility(View.VISIBLE);
            holder.v_small.setBackgroundResource(R.drawable.logistics_blue_spot_one);
        } else {
            holder.tv_sx.setTextColor(Color.parseColor("#D6D7DB"));
            holder.tv_time.setTextColor(Color.parseColor("#D6D7DB"));
            holder.tv_desc.setTextColor(Color.parseColor("#D6D7DB"));
            holder.line_view1.setVisibility(View.VISIBLE);
            holder.v_large.setVisibility(View.INVISIBLE);
            holder.v_small.setVisibility(View.VISIBLE);
            holder.v_small.setBackgroundResource(R.drawable.logistics_gray_spot);
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at ten whatever data exists, so the list always shows ten rows and
        // only position 0 is styled differently.
        return 10;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_sx, tv_time, tv_desc;
        private View line_view1, line_view2, v_small, v_large;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_sx = itemView.findViewById(R.id.tv_sx);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            line_view1 = itemView.findViewById(R.id.line_view1);
            line_view2 = itemView.findViewById(R.id.line_view2);
            v_small = itemView.findViewById(R.id.v_small);
            v_large = itemView.findViewById(R.id.v_large);
        }
    }
}
