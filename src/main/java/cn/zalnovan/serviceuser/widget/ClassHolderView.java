/*
 * Fills two fixed row containers with inflated category cells each time the banner shows a page.
 * The first four items go to the upper row, the next four to the lower row, and any further items
 * are ignored. Each cell's click listener captures its own category.
 */
package cn.zalnovan.serviceuser.widget;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.bean.HomeBean;
import cn.zalnovan.serviceuser.ui.MoreCategoryActivity;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * One page of home categories (layout item_home_class): up to 8, four to a row, each an icon over
 * its title. Tapping one opens MoreCategoryActivity with the category's "id".
 */
public class ClassHolderView extends Holder<List<HomeBean.DataBean.CateBean>> {

    /**
     * Cells per row; with two rows a page holds at most 8.
     */
    private static final int COLUMNS = 4;

    private LinearLayout llRow1;
    private LinearLayout llRow2;
    private Context context;

    /**
     * The context serves for inflating, for Glide and for starting the category screen.
     */
    public ClassHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // Rows are looked up once; updateUI refills them.
        llRow1 = itemView.findViewById(R.id.ll_row1);
        llRow2 = itemView.findViewById(R.id.ll_row2);
    }

    @Override
    public void updateUI(List<HomeBean.DataBean.CateBean> data) {
        // Holders are reused for other pages, so old cells are cleared first, or they would pile
        // up next to the new ones.
        llRow1.removeAllViews();
        llRow2.removeAllViews();
        // With 6 items, i = 0..3 go to row 1 and i = 4..5 to row 2; with 10 items, i stops at 7.
        for (int i = 0; i < data.size() && i < COLUMNS * 2; i++) {
            final HomeBean.DataBean.CateBean cate = data.get(i);
            LinearLayout row = i < COLUMNS ? llRow1 : llRow2;
            // Inflated against the row for its layout params but not attached; the cell is added
            // once it is filled.
            View item = LayoutInflater.from(context).inflate(R.layout.item_home_class_cate, row, false);
            TextView tvTitle = item.findViewById(R.id.tv_title);
            ImageView ivIcon = item.findViewById(R.id.iv_icon);
            tvTitle.setText(cate.getTitle());
            // Icons are centre-cropped, with default_rect shown while loading and when the load
            // fails.
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().centerCrop()
                    .error(R.mipmap.default_rect).placeholder(R.mipmap.default_rect))
                    .load(cate.getImage()).into(ivIcon);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MoreCategoryActivity.class);
                    intent.putExtra("id", cate.getID());
                    context.startActivity(intent);
                }
            });
            row.addView(item);
        }
        // 4 items leave row 2 hidden; 5 or more show it.
        llRow2.setVisibility(data.size() > COLUMNS ? View.VISIBLE : View.GONE);
    }
}
