/*
 * Base adapter that answers count and item lookups from a replaceable list, while subclasses build
 * the row views.
 */
package com.ixtalor.qingkcloud.general.baseadpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class IPullToRefreshListAdapter<T> extends BaseAdapter {
	protected final Context context;
	protected final LayoutInflater inflater;
	private List<T> list = new ArrayList<T>();

	public IPullToRefreshListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the given list itself rather than a copy, and refreshes attached views. A null list
	 * makes getCount throw.
	 */
	public void setList(List<T> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public T getItem(int position) {
		return list.get(position);
	}
}
