// Stand-in for the indexable list library's header adapter: rows shown above the letter groups of an
// IndexableLayout, one per item of its list, after a title row when indexTitle is not null (the
// title row is made by the layout's IndexableAdapter). The side letter bar is not drawn, so index is
// not used. Rows of one header adapter share the view type getItemViewType().
package me.yokeyword.indexablerv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableHeaderAdapter<T> {

    private static int nextViewType = 1_000_000;

    final String indexTitle;
    final List<T> datas;
    private final int defaultViewType = nextViewType++;
    IndexableLayout layout;

    public IndexableHeaderAdapter(Context context, String index, String indexTitle, List<T> datas) {
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public int getItemViewType() {
        return defaultViewType;
    }

    /** Shows the header rows again. */
    public void notifyDataSetChanged() {
        if (layout != null) {
            layout.rebuild();
        }
    }
}
