/*
 * Shows the cities grouped by index letter and loads them through ChoiceCityPresenter, which
 * answers through getCitySuccess. initView builds the layout, adapter, header and click handler
 * before it asks for data. The same list object goes to the header adapter and is refilled in
 * place on each reply. A tap hands the chosen name back to the caller and closes the screen.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChoiceCityAdapter;
import cn.zalnovan.serviceuser.adapter.ChoiceCityHeaderAdapter;
import cn.zalnovan.serviceuser.base.BaseActivity;
import cn.zalnovan.serviceuser.bean.CityBean;
import cn.zalnovan.serviceuser.mvp.presenter.ChoiceCityPresenter;
import cn.zalnovan.serviceuser.mvp.view.ChoiceCityView;
import cn.zalnovan.serviceuser.utils.PinyinComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * City chooser: the cities grouped by index letter. A tapped city is returned with RESULT_OK as
 * "city" (its name).
 */
public class ChoiceCityActivity extends BaseActivity<ChoiceCityPresenter> implements ChoiceCityView {
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;

    private ChoiceCityAdapter adapter;
    /**
     * Never reassigned, only cleared and refilled, because this same object was given to the
     * header adapter in initView.
     */
    private List<CityBean.DataBean> list = new ArrayList<>();

    @Override
    protected ChoiceCityPresenter initPresenter() {
        return new ChoiceCityPresenter(this);
    }

    @Override
    protected int setView() {
        return R.layout.activity_choice_city;
    }

    @Override
    protected void initView() {
        setTitleWithBack("选择城市", 0);
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceCityAdapter(this);
        indexableLayout.setAdapter(adapter);
        // One header row above the letter groups.
        List<String> header = new ArrayList<>();
        header.add("");
        indexableLayout.addHeaderAdapter(new ChoiceCityHeaderAdapter(this, "↑", null, header, list));
        adapter.setOnClickListener(new ChoiceCityAdapter.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                Intent intent = new Intent();
                // The id given to onClick is not used. The caller gets only the city name.
                intent.putExtra("city", name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Requested last, once the adapter and listener exist, so the reply has somewhere to go.
        presenter.getCity();
    }

    @Override
    public void getCitySuccess(CityBean mData) {
        // Clearing first means a repeated reply replaces the cities instead of appending
        // duplicates.
        list.clear();
        list.addAll(mData.getData());
        // "@" first, "#" last, the letters between them in order.
        Collections.sort(list, new PinyinComparators());
        // The adapter gets the list only after sorting, so the groups appear in comparator order.
        adapter.setDatas(list);
    }
}
