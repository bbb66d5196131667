/*
 * Puts one click listener on every child view a RecyclerView attaches and turns each click into a
 * call to the registered OnItemClickListener with that child's adapter position. The support
 * object is stored in the view's tag, so addTo hands back the same instance on later calls and the
 * listener is never installed twice.
 */
package com.pelnotra.equaliser.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelnotra.equaliser.R;

/**
 * Turns a tap on a RecyclerView cell into onItemClicked with the cell's adapter position. Each
 * RecyclerView has one support object, kept in its tag.
 */
public class ItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView parent, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                RecyclerView.ViewHolder holder = mRecyclerView.getChildViewHolder(v);
                // The position can be RecyclerView.NO_POSITION when the item's adapter position is
                // not known, so listeners must check for it.
                mOnItemClickListener.onItemClicked(mRecyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Set on every attach, so new and recycled cells alike get the listener; nothing
                // is removed on detach.
                view.setOnClickListener(mOnClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
