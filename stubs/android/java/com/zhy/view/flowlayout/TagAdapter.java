// Stand-in for the flowlayout library's TagAdapter: the tags' data, the view of each tag and the
// positions to show selected when a TagFlowLayout takes this adapter.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> preselected = new TreeSet<>();

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Positions shown selected when the adapter is set on a TagFlowLayout. */
    public void setSelectedList(int... positions) {
        preselected.clear();
        for (int p : positions) {
            preselected.add(p);
        }
    }

    Set<Integer> getPreCheckedList() {
        return preselected;
    }
}
