/*
 * Supplies the rows of an indexed city picker built on IndexableAdapter: a title row for each
 * index letter and a content row for each city group. Each content row holds its own nested
 * RecyclerView, whose ChoiceCityItemAdapter lists the cities of that group. A tap on any city in
 * any group is forwarded through this adapter's single OnClickListener as the city's name and id.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.CityBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 城市
 */

public class ChoiceCityAdapter extends IndexableAdapter<CityBean.DataBean> {

    private Context context;
    private LayoutInflater mInflater;
    private OnClickListener listener;

    public ChoiceCityAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_city, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_city, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityBean.DataBean data) {
        ContentVH contentVH = (ContentVH) holder;
        // A new LayoutManager and a new ChoiceCityItemAdapter are created on every bind, because a
        // recycled row may have held a different group. The nested list is rebuilt from
        // data.getList() each time.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        contentVH.rv.setLayoutManager(manager);
        ChoiceCityItemAdapter adapter = new ChoiceCityItemAdapter(context, data.getList());
        contentVH.rv.setAdapter(adapter);
        adapter.setOnClickListener(new ChoiceCityItemAdapter.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                // The outer listener field is read when the tap happens, not at bind time. A
                // listener set after binding still receives clicks, but one must be set before any
                // city is tapped.
                listener.onClick(name, id);
            }
        });
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        RecyclerView rv;

        public ContentVH(View itemView) {
            super(itemView);
            rv = itemView.findViewById(R.id.recyclerView);
        }
    }

    public interface OnClickListener {

        void onClick(String name, String id);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
