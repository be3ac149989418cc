/*
 * Immutable news article record with its detail page address, title and icon, all set once in the
 * constructor and only read afterwards.
 */
package com.ixtalor.qingkcloud.bean;

public class NewsBlogBean {
	private final String detailsUrl, newsTitle, icon;

	public NewsBlogBean(String detailsUrl, String newsTitle, String icon) {
		this.detailsUrl = detailsUrl;
		this.newsTitle = newsTitle;
		this.icon = icon;
	}

	public String getDetailsUrl() {
		return detailsUrl;
	}

	public String getNewsTitle() {
		return newsTitle;
	}

	public String getIcon() {
		return icon;
	}
}
