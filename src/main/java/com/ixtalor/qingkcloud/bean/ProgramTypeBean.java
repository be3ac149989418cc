/*
 * Immutable holder of one program type's flag image address.
 */
package com.ixtalor.qingkcloud.bean;

public class ProgramTypeBean {
	private final String flagImg;

	public ProgramTypeBean(String flagImg) {
		this.flagImg = flagImg;
	}

	public String getFlagImg() {
		return flagImg;
	}
}
