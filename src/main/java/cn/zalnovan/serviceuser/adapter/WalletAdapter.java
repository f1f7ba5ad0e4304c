/*
 * Shows balance or points records page by page. Callers clear the list before reloading and append
 * each loaded page with addList. Each row shows the record's title, time and amount exactly as
 * they arrive, with no formatting added here.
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
import cn.zalnovan.serviceuser.bean.WalletBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细（及积分记录）：说明、时间和变动金额（如 "+10.00"）。
 */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {

    private Context context;
    /**
     * Empty until the first page arrives; getItemCount reads its size, so no rows appear until
     * then.
     */
    private List<WalletBean.DataBean> list = new ArrayList<>();

    public WalletAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<WalletBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Without this call, a reload would append the new first page after the rows already shown.
     */
    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        holder.tv_time.setText(list.get(position).getCreate_at());
        // The amount string is used unchanged, so any sign or decimal places, as in +10.00, must
        // already be in the data.
        holder.tv_money.setText(list.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per inflated row; binding then only sets the three texts.
         */
        private TextView tv_name, tv_time, tv_money;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_money = itemView.findViewById(R.id.tv_money);
        }
    }
}
