/*
 * Plain holder with a single public image view field.
 */
package com.ixtalor.qingkcloud.bean;

import android.widget.ImageView;

public class BaseListViewHolder {
	public ImageView imgView;
}
