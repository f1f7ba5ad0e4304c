/*
 * Runs an asynchronous POI search on every edit of the keyword box, and again whenever a new city
 * comes back from ChoiceCityActivity. The city field is the state shared by the picker result and
 * search. Each search builds its own PoiSearch, whose reply lands in onPoiSearched and replaces
 * the adapter's rows. Tapping a row ends the activity with the chosen place; pressing back returns
 * without RESULT_OK.
 */
package cn.zalnovan.serviceuser.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalnovan.serviceuser.R;
import cn.zalnovan.serviceuser.adapter.ChoiceAddressAdapter;
import cn.zalnovan.serviceuser.base.BaseNoDataActivity;

import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * Address picker: a keyword POI search inside the chosen city (city picked on ChoiceCityActivity,
 * request 1). A tapped row is returned with RESULT_OK as "address" (POI title), "province",
 * "city" and "area" (district).
 */
public class ChoiceAddressActivity extends BaseNoDataActivity implements PoiSearch.OnPoiSearchListener {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;

    private ChoiceAddressAdapter adapter;
    /**
     * Empty until a city is chosen; an empty city searches the whole country.
     */
    private String city = "";

    @Override
    protected int setView() {
        return R.layout.activity_choice_address;
    }

    @Override
    protected void initView() {
        setTitleWithBack("选择地址", 0);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceAddressAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChoiceAddressAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String address, String province, String city, String district) {
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", district);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every keystroke, so typing four letters starts four searches; each
                // reply replaces the list, so the rows shown come from whichever reply arrived
                // last.
                search();
            }
        });
    }

    /**
     * Searches the current keyword in the current city; an empty keyword just empties the list.
     */
    private void search() {
        String keyword = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            adapter.clearList();
            return;
        }
        // The empty second argument sets no category, so only the keyword and the city narrow the
        // search.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", city);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // 1000 is the search service's success code.
        adapter.clearList();
        // The list was already emptied above, so a failed search or a null result leaves no rows
        // rather than the previous ones.
        if (rCode == 1000 && poiResult != null) {
            adapter.addList(poiResult.getPois());
        }
    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // Request code 1 is the only one that onActivityResult handles.
        startActivityForResult(new Intent(this, ChoiceCityActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only a RESULT_OK reply is read, so backing out of the city picker keeps the old
            // city. search() then reruns the current keyword in the new city at once, without
            // waiting for another edit.
            city = data.getStringExtra("city");
            tvCity.setText(city);
            search();
        }
    }
}
