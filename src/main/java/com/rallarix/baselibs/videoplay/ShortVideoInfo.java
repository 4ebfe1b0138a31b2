/*
 * A serializable bean holding a short video's text, cover and video URL strings, each with a plain
 * getter and setter and no checks on the values.
 */
package com.rallarix.baselibs.videoplay;

import java.io.Serializable;

public class ShortVideoInfo implements Serializable {

	/**
	 * Fixed stream version for Java serialization; changing it makes instances serialized earlier
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String textContent;
	private String videoCover;
	private String videoUrl;
	public String getTextContent() {
		return textContent;
	}
	public String getVideoCover() {
		return videoCover;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
	public void setVideoCover(String videoCover) {
		this.videoCover = videoCover;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
	
}
