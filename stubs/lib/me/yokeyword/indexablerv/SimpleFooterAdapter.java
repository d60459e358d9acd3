// Stand-in for indexablerv's SimpleFooterAdapter (me.yokeyword.indexablerv): a section of extra items shown after
// all index groups, drawn with the main adapter's title and content rows; its clicks go to the main adapter's
// content click listener.
package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

public class SimpleFooterAdapter<T extends IndexableEntity> {

    final IndexableAdapter<T> mAdapter;
    /** The letter shown for this section in the index bar; null shows none. */
    final String mIndex;
    /** The section's title row; null shows none. */
    final String mIndexTitle;
    final List<T> mDatas;

    public SimpleFooterAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        mAdapter = adapter;
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = new ArrayList<>(datas);
    }
}
