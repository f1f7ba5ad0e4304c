/*
 * Defines a header section for the indexed city list through IndexableHeaderAdapter. The
 * superclass receives the index key, the index title and the header entities, and this class
 * inflates the header layout for each entity. The class also holds a callback contract for header
 * actions (close, refresh, text change, address choice) and an address value that setAddress
 * stores before requesting a rebind.
 */
package cn.zalnovan.serviceuser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class ChoiceCityHeaderAdapter extends IndexableHeaderAdapter {

    private Context context;
    private List<CityBean.DataBean> list = new ArrayList<>();
    private OnHeaderListener listener;
    private String address = "";

    private static final int TYPE = 1;

    public ChoiceCityHeaderAdapter(Context context, String index, String indexTitle, List entityList, List<CityBean.DataBean> list) {
        // The index, title and entity list go to the library superclass, which uses them to place
        // this header in the indexed list. The city list is kept only in this class.
        super(context, index, indexTitle, entityList);
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_city_header, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        VH vh = (VH) holder;
    }

    private class VH extends RecyclerView.ViewHolder {

        public VH(View itemView) {
            super(itemView);
        }
    }

    public interface OnHeaderListener {

        void closeOnClick();

        /**
         * The refresh callback receives the refresh ImageView itself, so the listener can act on
         * that view directly.
         */
        void refreshClick(ImageView iv_refresh);

        void etChange(CharSequence s);

        void addressClick(String address);
    }

    public void setOnHeaderListener(OnHeaderListener listener) {
        this.listener = listener;
    }

    public void setAddress(String address) {
        this.address = address;
        // Stores the new address and asks for the header entries to be rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType() {
        return TYPE;//可选，如果有头部复用的需求，则需要复写
    }
}
