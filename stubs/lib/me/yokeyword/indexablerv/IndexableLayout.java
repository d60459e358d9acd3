// Stand-in for indexablerv's IndexableLayout (me.yokeyword.indexablerv): a RecyclerView that lists an
// IndexableAdapter's items grouped under the first letter of their pinyin (A-Z, then # for the rest), footer
// sections after them, and a bar of the letters on the right that scrolls to a group when tapped. Pinyin comes
// from the platform's ICU transliterator, city names read as cities (厦门 xiamen, 长沙 changsha, like the library's
// city dictionary); where that is missing, the text itself stands in for its pinyin.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.icu.text.Transliterator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {

    /** Items of a group keep their given order. */
    public static final int MODE_FAST = 0;
    /** Items of a group are sorted by their whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Same as MODE_FAST here. */
    public static final int MODE_NONE = 2;

    private static final String INDEX_OTHER = "#";
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private static Transliterator sToPinyin;

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final RowAdapter mRowAdapter = new RowAdapter();
    private final List<SimpleFooterAdapter<?>> mFooterAdapters = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mRowAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        if (mAdapter != null) {
            mAdapter.setOnDataChanged(null);
        }
        mAdapter = adapter;
        adapter.setOnDataChanged(this::rebuild);
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    public <T extends IndexableEntity> void addFooterAdapter(SimpleFooterAdapter<T> adapter) {
        mFooterAdapters.add(adapter);
        rebuild();
    }

    public <T extends IndexableEntity> void removeFooterAdapter(SimpleFooterAdapter<T> adapter) {
        mFooterAdapters.remove(adapter);
        rebuild();
    }

    /** Lower-case pinyin without spaces; the text itself where no transliterator is available. */
    static String pinyinOf(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (sToPinyin == null) {
                sToPinyin = Transliterator.createFromRules("city-pinyin",
                        "厦门 > xia' 'men; 长 } [沙春治] > chang' '; ::Han-Latin; ::Latin-ASCII;", Transliterator.FORWARD);
            }
            return sToPinyin.transliterate(text).replace(" ", "").toLowerCase(Locale.ROOT);
        } catch (RuntimeException | LinkageError e) {
            return text.toLowerCase(Locale.ROOT);
        }
    }

    private static String indexOf(String pinyin) {
        char first = pinyin.isEmpty() ? ' ' : Character.toUpperCase(pinyin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : INDEX_OTHER;
    }

    private static final class Row {
        final int type;
        final String title;
        final Object entity;
        final int originalPosition;

        Row(int type, String title, Object entity, int originalPosition) {
            this.type = type;
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private static final class Item {
        final IndexableEntity entity;
        final String pinyin;
        final int originalPosition;

        Item(IndexableEntity entity, String pinyin, int originalPosition) {
            this.entity = entity;
            this.pinyin = pinyin;
            this.originalPosition = originalPosition;
        }
    }

    private void rebuild() {
        List<Row> rows = new ArrayList<>();
        mIndexBar.removeAllViews();
        if (mAdapter != null) {
            // Letters A-Z in order, # last.
            TreeMap<String, List<Item>> groups = new TreeMap<>((a, b) ->
                    a.equals(b) ? 0 : INDEX_OTHER.equals(a) ? 1 : INDEX_OTHER.equals(b) ? -1 : a.compareTo(b));
            List<? extends IndexableEntity> items = mAdapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                IndexableEntity entity = items.get(i);
                String pinyin = pinyinOf(entity.getFieldIndexBy());
                entity.setFieldPinyinIndexBy(pinyin);
                String index = indexOf(pinyin);
                if (!groups.containsKey(index)) {
                    groups.put(index, new ArrayList<>());
                }
                groups.get(index).add(new Item(entity, pinyin, i));
            }
            for (String index : groups.keySet()) {
                List<Item> group = groups.get(index);
                if (mCompareMode == MODE_ALL_LETTERS) {
                    Collections.sort(group, (a, b) -> a.pinyin.compareTo(b.pinyin));
                }
                addIndexLetter(index, rows.size());
                rows.add(new Row(TYPE_TITLE, index, null, -1));
                for (Item item : group) {
                    rows.add(new Row(TYPE_CONTENT, null, item.entity, item.originalPosition));
                }
            }
            for (SimpleFooterAdapter<?> footer : mFooterAdapters) {
                if (footer.mIndex != null) {
                    addIndexLetter(footer.mIndex, rows.size());
                }
                if (footer.mIndexTitle != null) {
                    rows.add(new Row(TYPE_TITLE, footer.mIndexTitle, null, -1));
                }
                for (int i = 0; i < footer.mDatas.size(); i++) {
                    rows.add(new Row(TYPE_CONTENT, null, footer.mDatas.get(i), i));
                }
            }
        }
        mRowAdapter.setRows(rows);
    }

    private void addIndexLetter(String letter, int rowPosition) {
        TextView view = new TextView(getContext());
        view.setText(letter);
        view.setTextColor(Color.GRAY);
        view.setTextSize(12);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(v -> {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(rowPosition, 0);
            } else {
                mRecyclerView.scrollToPosition(rowPosition);
            }
        });
        mIndexBar.addView(view);
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Row> mRows = new ArrayList<>();

        void setRows(List<Row> rows) {
            mRows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).type;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? mAdapter.onCreateTitleViewHolder(parent) : mAdapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = mRows.get(position);
            if (row.type == TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.title);
                holder.itemView.setOnClickListener(null);
            } else {
                mAdapter.bindContent(holder, row.entity);
                holder.itemView.setOnClickListener(v ->
                        mAdapter.notifyContentClick(v, row.originalPosition, holder.getAdapterPosition(), row.entity));
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
