/*
 * Shows advert cells with an image and a title. setList replaces all of them at once. Each bind
 * loads the image with Glide, center-cropped, with default_rect as the placeholder and error
 * image. Tapping a cell opens ServiceRecommendDetailActivity with that advert's id.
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
import cn.zalnovan.serviceuser.bean.HomeBean;
import cn.zalnovan.serviceuser.ui.ServiceRecommendDetailActivity;
import cn.zalnovan.serviceuser.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页优惠推荐（广告）适配器，两列网格。点击打开广告详情。
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private Context context;
    /**
     * The adapter's own list, filled from the argument of setList, so later changes to the
     * caller's list do not appear here.
     */
    private List<HomeBean.DataBean.AdvertBean> list = new ArrayList<>();

    public HomeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the shown adverts; the home page reloads them on every resume and refresh.
     */
    public void setList(List<HomeBean.DataBean.AdvertBean> list) {
        // Clearing before adding makes each call a full replacement, so repeated loads do not
        // duplicate adverts; a null argument throws NullPointerException at addAll.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop().error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect)).load(list.get(position).getImage()).into(holder.iv_thumb);
        holder.tv_name.setText(list.get(position).getTitle());
        // position is captured at bind time, but the advert is looked up inside the click, in the
        // list as it is when tapped.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The advert detail screen reads the id as an int.
                Intent intent = new Intent(context, ServiceRecommendDetailActivity.class);
                intent.putExtra("id", list.get(position).getID());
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
        private RoundImageView iv_thumb;
        private TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            iv_thumb = itemView.findViewById(R.id.iv_thumb);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
