/*
 * Plain holder for one episode; fileId is what PlaySource uses to build paths.
 */
package com.draribex.tvfit.model;

public class Episode {
	public String fitnessIndex;
	public String pos;
	public String name;
	public String playCount;
	public String layout;
	public String fileId;
}
