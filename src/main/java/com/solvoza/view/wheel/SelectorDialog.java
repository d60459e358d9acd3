/*
 * A dialog built on ExSweetAlertDialog that fills the screen width and the height below the status
 * bar, showing one WheelView per configured column with widths set by the column weights.
 * Construction sets up the window, wires the cancel, confirm and space views, then creates the
 * wheels; callers fill the columns through setWheel. Each wheel change goes to the listener
 * together with the dialog, so the listener can refill other columns, and the new index is stored
 * in selectPosition, which confirm hands over. WheelConfig, made by its Builder, fixes the column
 * count, title and weights.
 */
package com.solvoza.view.wheel;

import android.content.Context;
import android.widget.LinearLayout;

import com.solvoza.base.R;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.solvoza.view.wheel.adapter.ArrayWheelAdapter;
import com.solvoza.view.wheel.hh.OnWheelChangedListener;
import com.solvoza.view.wheel.hh.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectorDialog extends ExSweetAlertDialog{


    private final WheelConfig mWheelConfig;
    private final SelectorListener mListener;
    private List<WheelView> mWheelViews;
    /**
     * Entries start at 0 and change only through the wheel change listeners.
     */
    private int[] selectPosition;//每列选中的下标

    public SelectorDialog(Context context, WheelConfig wheelConfig, SelectorListener listener) {
        super(context, R.layout.dialog_selector);
        mWheelConfig = wheelConfig;
        mListener = listener;
        // The array is sized before initWheel because the wheel listeners index into it.
        selectPosition=new int[wheelConfig.getColumns()];
        initDialog();
        initWheel();
    }

    /**
     * column must be below the configured column count; defSelect is the item shown first.
     */
    public void setWheel(int column, List<String> data, int defSelect) {
        WheelView wheelView = mWheelViews.get(column);
        final String[] items = data.toArray(new String[data.size()]);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), items);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(defSelect);
    }

    public void setWheel(int column, List<String> data) {
        WheelView wheelView = mWheelViews.get(column);
        // If the current index is at or past the last index of the new data, it is clamped to the
        // last item, or to 0 for an empty list, before the adapter is swapped. For example, index
        // 5 with 3 items moves to 2.
        if(wheelView.getCurrentItem()>=data.size()-1){
            int index=Math.max(data.size() - 1,0);
           wheelView.setCurrentItem(index);
        }
        final String[] items = data.toArray(new String[data.size()]);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(getContext(), items);
        wheelView.setViewAdapter(adapter);
    }

    private void initDialog() {
        setCancelable1(true);
        setCanceledOnTouchOutside1(true);
        setAnimIn(R.anim.dialog_selecter_in);
        setAnimOut(R.anim.dialog_selecter_out);
        setWidth(DisplayUtil.getScreenW(getContext()));
        // The height leaves out the status bar, e.g. 1920 minus 60 gives 1820 px.
        setHeight(DisplayUtil.getScreenH(getContext()) - DisplayUtil.getStatusHeight(getContext()));

        setText(R.id.dialog_title, mWheelConfig.getTitle());


        // The cancel button, the confirm button and the space view each close the dialog with its
        // animation before notifying the listener.
        setListener(R.id.dialog_cancel_button, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                if (mListener != null) {//取消事件
                    mListener.onCancel();
                }
            }
        });
        setListener(R.id.dialog_confirm_button, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                if (mListener != null) {//确定事件
                    // The array itself is passed, so the receiver gets the same storage the wheels
                    // write into.
                    mListener.onConfirm(selectPosition);
                }
            }
        });
        // A tap on the space view is reported as a cancel, just like the cancel button.
        setListener(R.id.space, new OnSweetClickListener() {
            @Override
            public void onClick(ExSweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                if (mListener != null) {//取消事件
                    mListener.onCancel();
                }
            }
        });
    }

    private void initWheel() {

        LinearLayout container = (LinearLayout)getViewById(R.id.wheel_container);
        mWheelViews = new ArrayList<>();

        for (int i = 0; i < mWheelConfig.getColumns(); i++) {
            WheelView view = new WheelView(getContext());
            // A width of 0 combined with a weight lets LinearLayout split the width by weights;
            // weights {1,2} give one third and two thirds.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, mWheelConfig.getWeights()[i]);
            view.setLayoutParams(params);
            container.addView(view);
            mWheelViews.add(view);

            // A final local copy lets each anonymous listener keep its own column index.
            final int currentColumn=i;
            view.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    if (mListener != null) {
                        // The listener runs before selectPosition is updated, so during onSelected
                        // the array still holds this column's previous index.
                        mListener.onSelected(currentColumn, newValue, SelectorDialog.this);
                    }
                    selectPosition[currentColumn]=newValue;
                }
            });
        }
    }


    /**
     * Mirrors the two setWheel overloads.
     */
    public interface ISelectorDialog {
        //初始化选中条目
        void setWheel(int column, List<String> data, int defSelect);

        //初始化不选中条目
        void setWheel(int column, List<String> data);
    }

    public interface SelectorListener {

        //更改事件(column列,position条目,dialog SelectorDialog对象，为了方便调用setWheel)
        void onSelected(int column, int position, SelectorDialog dialog);
        //取消事件
        void onCancel();

        /**确定事件(int[] 长度为column，存放每列点击结果的下标)**/
        void onConfirm(int[] selectPosition);
    }

    /**
     * Holds the column count, title and per-column weights; the constructor is private, so
     * instances come only from Builder.
     */
    public static class WheelConfig {

        private final int mColumns;
        private final String mTitle;
        private int[] mWeights;

        private WheelConfig(int columns, String title, int[] weights) {
            mColumns = columns;
            mTitle = title;
            mWeights = weights;
        }

        public int getColumns() {
            return mColumns;
        }

        public String getTitle() {
            return mTitle;
        }

        public int[] getWeights() {
            return mWeights;
        }


        public static class Builder {
            private int mColumns;

            private String mTitle;
            private int[] mWeights;

            public Builder(int columns, String title) {
                mColumns = columns;
                mTitle = title;
            }

            public WheelConfig build() {
                // Without explicit weights every column gets weight 1, so the columns share the
                // width equally.
                if (mWeights == null) {
                    mWeights = new int[mColumns];
                    for (int i = 0; i < mWeights.length; i++) {
                        mWeights[i] = 1;
                    }
                }
                return new WheelConfig(mColumns, mTitle, mWeights);
            }

            public WheelConfig.Builder setWeights(int[] weights) {
                mWeights = weights;
                // Rejects a weights array whose length differs from the column count, which keeps
                // the weight lookup in initWheel in range; a null array throws
                // NullPointerException one line earlier.
                if (mWeights.length != mColumns){
                    throw new Error("weights 长度必须是 columns");
                }
                return this;
            }
        }
    }
}
