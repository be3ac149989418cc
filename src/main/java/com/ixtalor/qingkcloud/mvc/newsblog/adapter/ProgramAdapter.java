/*
 * Shows each ProgramTypeBean as a single image sized to fit a grid of numClomns columns. getView
 * reuses row views through a BaseListViewHolder stored in the view's tag. On every call it sets
 * the image width and height from the screen width, then loads the flag image with Picasso, or
 * shows a default drawable when there is no URL.
 */
package com.ixtalor.qingkcloud.mvc.newsblog.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixtalor.qingkcloud.R;
import com.ixtalor.qingkcloud.bean.BaseListViewHolder;
import com.ixtalor.qingkcloud.bean.ProgramTypeBean;
import com.ixtalor.qingkcloud.general.baseadpater.IPullToRefreshListAdapter;
import com.ixtalor.qingkcloud.helper.CommonUtils;
import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

/**
 * 节目类型适配器
 */
public class ProgramAdapter extends IPullToRefreshListAdapter<ProgramTypeBean> {

	/**
	 * 设置两列
	 */
	private int numClomns=2 ;
	/**
	 * 设置栏目图片数据栏目数目
	 * @param numClomns 栏目数目
	 */
	public void setNumClomns(int numClomns) {
		// Must be positive, because getView divides the row width by this value.
		this.numClomns = numClomns;
	}


	public ProgramAdapter(Context context) {
		super(context);
	}


	@Override
	public long getItemId(int position) {
		// Each row's id is its position, so ids tell rows apart.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseListViewHolder holder;
		if (convertView == null) {
			holder = new BaseListViewHolder();
			convertView = inflater.inflate(R.layout.website_layout, null);
			holder.imgView = convertView.findViewById(R.id.website_imgView);
			convertView.setTag(holder);
			// Auto-scaling runs only when a view is inflated, so reused views are not scaled
			// again.
			AutoUtils.autoSize(convertView);
		} else {
			holder = (BaseListViewHolder) convertView.getTag();
		}
		//根据列数设置view的宽度和高度：
		//宽 = (屏幕宽度 - 边距（50px）)/列数
		ViewGroup.LayoutParams layoutParams = holder.imgView.getLayoutParams();
		//图片来源
		String  imgUrl = this.getItem(position).getFlagImg();
		// Example: on a 1080-wide screen with a 1px factor of 1 and two columns, width = (1080 -
		// 50) / 2 = 515.
		layoutParams.width=(int )((CommonUtils.getScreenWidth(context)-AutoUtils.getPercentWidth1px()*50)/numClomns);
		// Keeps a 330:236 aspect ratio with integer math: 515 * 236 / 330 = 368 after truncation.
		layoutParams.height = layoutParams.width*236/330;
		holder.imgView.setLayoutParams(layoutParams);
		//设置图片源：
		if(!CommonUtils.isEmpty(imgUrl)){
            // Images are decoded at the view's computed size in RGB_565, and the same default
            // image is used while loading and on error.
            Picasso.with(context)
                    .load(imgUrl)
                    .resize(layoutParams.width, layoutParams.height)
                    .placeholder(R.mipmap.singlepicdefault)
                    .error(R.mipmap.singlepicdefault)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.imgView);
        }else{
            // A missing URL uses twopicdefault, which is not the drawable used for load failures.
            holder.imgView.setImageResource(R.mipmap.twopicdefault);
        }
        return convertView;
	}
	
}
