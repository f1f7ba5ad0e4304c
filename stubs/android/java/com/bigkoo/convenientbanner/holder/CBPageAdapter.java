// Part of the banner library stand-in: the ViewPager adapter of ConvenientBanner. Each page is the
// creator's layout, given to a new holder (initView once, then updateUI with the page's item); a tap
// on the page reports its position.
package com.bigkoo.convenientbanner.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class CBPageAdapter<T> extends PagerAdapter {

    private final CBViewHolderCreator creator;
    private final List<T> datas;
    private final OnItemClickListener clickListener;

    public CBPageAdapter(CBViewHolderCreator creator, List<T> datas, OnItemClickListener clickListener) {
        this.creator = creator;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(creator.getLayoutId(), container, false);
        Holder<T> holder = creator.createHolder(view);
        holder.initView(view);
        holder.updateUI(datas.get(position));
        view.setOnClickListener(v -> clickListener.onItemClick(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
