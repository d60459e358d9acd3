/*
 * Mutation and query operations over a list of items, addressed by position or by the item itself,
 * including bulk add, replace, remove and retain. Every mutator returns void, so callers learn
 * outcomes only through contains and containsAll.
 */
package com.solvoza.adapter.internal;

import java.util.List;

public interface CRUD<T> {

    void add(T mData);

    void add(int position, T item);

    void addAll(List<T> mDataList);

    void addAll(int position, List<T> mDataList);

    void replaceAll(List<T> mDataList);

    void setAll(List<T> mDataList);

    /**
     * Use {@link #set(T, T)} instead
     *
     * @param position position
     * @param newData newData
     */
    @Deprecated
    void insert(int position, T newData);

    void set(T oldData, T newData);

    void set(int position, T item);

    void remove(int position);

    void remove(T item);

    void removeAll(List<T> list);

    boolean contains(T item);

    boolean containsAll(List<T> items);

    void clear();

    void retainAll(List<T> items);


}
