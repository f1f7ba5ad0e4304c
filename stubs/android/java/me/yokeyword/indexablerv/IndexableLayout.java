// Stand-in for the indexable list library's layout: a RecyclerView (its only child) showing first
// the rows of the header adapters, then the IndexableAdapter's entities grouped by the first letter
// of getFieldIndexBy() (A to Z, anything else under "#" at the end), each group after a title row
// with its letter. Within a group entities keep the order of the list given to setDatas.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    private static final int TYPE_TITLE = Integer.MIN_VALUE;
    private static final int TYPE_CONTENT = Integer.MIN_VALUE + 1;

    private final RecyclerView recyclerView;
    private IndexableAdapter<?> adapter;
    private final List<IndexableHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Row> rows = new ArrayList<>();
    private final RowAdapter rowAdapter = new RowAdapter();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only FrameLayout, so the library's index bar attributes are ignored. With
     * the RecyclerView as the only child, no group title stays pinned at the top while scrolling,
     * unlike the library's layout, which keeps the current letter's title stuck above the list.
     */
    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public void addHeaderAdapter(IndexableHeaderAdapter<?> header) {
        headers.add(header);
        header.layout = this;
        rebuild();
    }

    private static class Row {
        final int type;
        final String title;
        final Object entity;
        final IndexableHeaderAdapter<?> header;

        Row(int type, String title, Object entity, IndexableHeaderAdapter<?> header) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.header = header;
        }
    }

    void rebuild() {
        rows.clear();
        for (IndexableHeaderAdapter<?> header : headers) {
            if (header.indexTitle != null) {
                rows.add(new Row(TYPE_TITLE, header.indexTitle, null, null));
            }
            for (int i = 0; i < header.datas.size(); i++) {
                rows.add(new Row(header.getItemViewType(), null, header.datas.get(i), header));
            }
        }
        if (adapter != null) {
            Map<String, List<Integer>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : a.equals("#") ? 1 : b.equals("#") ? -1 : a.compareTo(b));
            for (int i = 0; i < adapter.datas.size(); i++) {
                String field = adapter.datas.get(i).getFieldIndexBy();
                char c = field == null || field.isEmpty() ? '#' : Character.toUpperCase(field.charAt(0));
                String key = c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
                List<Integer> group = groups.get(key);
                if (group == null) {
                    group = new ArrayList<>();
                    groups.put(key, group);
                }
                group.add(i);
            }
            for (Map.Entry<String, List<Integer>> group : groups.entrySet()) {
                rows.add(new Row(TYPE_TITLE, group.getKey(), null, null));
                for (int i : group.getValue()) {
                    rows.add(new Row(TYPE_CONTENT, null, adapter.datas.get(i), null));
                }
            }
        }
        rowAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headers) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            if (row.type == TYPE_TITLE) {
                adapter.onBindTitleViewHolder(holder, row.title);
            } else if (row.type == TYPE_CONTENT) {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) row.entity);
            } else {
                ((IndexableHeaderAdapter) row.header).onBindContentViewHolder(holder, row.entity);
            }
        }
    }
}
