/*
 * Shows a paged list of accessory parts, each with an image, title, subtitle, price line and spec
 * button. addList appends pages. clearList empties the list and also drops the chosen-row marks.
 * setSelectPos adds a position to those marks, and a marked row binds with an orange button
 * reading '已选'. Taps on the row or on its spec button go to the single OnItemClickListener, which
 * is called without a null check and so must be set before the user can tap.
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
import cn.zalnovan.serviceuser.bean.AccessoryListBean;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 配件列表。"选规格" 交给页面打开规格弹窗；已加入购物车的配件行标为 "已选"。
 */
public class ChooseAccessoryAdapter extends RecyclerView.Adapter<ChooseAccessoryAdapter.ViewHolder> {

    private Context context;
    private List<AccessoryListBean.DataBean> list = new ArrayList<>();
    /**
     * Positions of the rows whose part is in the cart.
     */
    private Set<Integer> selectPos = new HashSet<>();
    /**
     * Shared by both click handlers in onBindViewHolder.
     */
    private OnItemClickListener listener;

    public ChooseAccessoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<AccessoryListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        // Marks are row positions, so they must be cleared along with the rows; otherwise the
        // first page of a reload would show the old marks.
        selectPos.clear();
        notifyDataSetChanged();
    }

    /**
     * Marks the row at the given position as chosen.
     */
    public void setSelectPos(int position) {
        // Adding a position twice has no extra effect because the marks are a set; the whole list
        // is rebound, not only the changed row.
        selectPos.add(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_choose_accessory, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccessoryListBean.DataBean bean = list.get(position);
        // Image is center-cropped, and default_rect is shown while it loads and if it fails.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(bean.getImage()).into(holder.iv_thumb);
        holder.tv_name.setText(bean.getTitle());
        holder.tv_desc.setText(bean.getSubhead());
        // The row shows the first spec's price; the spec dialog shows each spec's own price.
        if (bean.getSpec_info().size() > 0) {
            // For example, a first price of 50 and a unit of 个 give '¥50/个'. An empty spec list
            // leaves the price blank instead of reaching get(0).
            holder.tv_money.setText("¥" + bean.getSpec_info().get(0).getPrice() + "/" + bean.getUnit());
        } else {
            holder.tv_money.setText("");
        }
        // Marks are checked by position, not by part id, so they follow the row index.
        if (selectPos.contains(position)) {
            holder.tv_spec.setText("已选");
            holder.tv_spec.setBackgroundResource(R.drawable.bg_button_orange);
        } else {
            holder.tv_spec.setText("选规格");
            holder.tv_spec.setBackgroundResource(R.drawable.bg_button);
        }
        holder.tv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position and bean are captured at bind time; every list change calls
                // notifyDataSetChanged, which rebinds the rows with current values.
                listener.onSpecClick(position, bean);
            }
        });
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The part id is handed over as a String, built by concatenating it with an empty
                // string.
                listener.onClick(position, bean.getID() + "", bean.getTitle(), bean.getUnit());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private RoundImageView iv_thumb;
        private TextView tv_name, tv_desc, tv_money, tv_spec;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            tv_money = itemView.findViewById(R.id.tv_money);
            tv_spec = itemView.findViewById(R.id.tv_spec);
        }
    }

    /**
     * onClick: a tap on the row (position, part id, title, unit). onSpecClick: the spec button.
     */
    public interface OnItemClickListener {
        void onClick(int pos, String id, String title, String unit);

        void onSpecClick(int pos, AccessoryListBean.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
