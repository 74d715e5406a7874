package com.draribex.tvfit.model;

/**
 * Entry in PlaySource.episodes; fileId builds play and thumbnail paths.
 */
public class Episode {
	public String picName;
	public String title;
	public String id;
	public String quality;
	public String cover;
	public String fileId;
}
