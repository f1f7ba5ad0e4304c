/*
 * Shows notices page by page, each with a title and creation time. addList appends pages and
 * clearList empties the list. Tapping a row starts WebViewActivity with the extras index 2 and the
 * notice's id.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.NoticeListBean;
import cn.zalnovan.serviceuser.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告列表。点击一条打开公告详情（WebViewActivity index 2）。
 */
public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private Context context;
    /**
     * Filled only through addList and emptied only through clearList.
     */
    private List<NoticeListBean.DataBean> list = new ArrayList<>();

    public NoticeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends one page. A null or empty page is ignored.
     */
    public void addList(List<NoticeListBean.DataBean> list) {
        if (list != null && list.size() > 0) {
            // Appends without checking ids, so loading the same page twice shows it twice; call
            // clearList first on a refresh.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearList() {
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position).getTitle());
        // The creation time is shown exactly as received; no date formatting is done here.
        holder.tv_time.setText(list.get(position).getCreate_at());
        // The notice is looked up when the row is tapped, at the position captured at bind time.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same extras as the home marquee: index 2 is the notice page, id an int.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("index", 2);
                intent.putExtra("id", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_name, tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
    }
}
