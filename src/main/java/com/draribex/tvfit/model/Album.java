/*
 * Groups play sources under one base URL.
 */
package com.draribex.tvfit.model;

import java.util.ArrayList;

public class Album {
	public String baseUrl;
	public String mode;
	public ArrayList<PlaySource> sources = new ArrayList<PlaySource>();
	public ArrayList items = new ArrayList();

	/**
	 * Mode "1" returns the bare episode file id. Any other mode, null included, prefixes baseUrl
	 * and "/" to the source's path. An index past the list returns null.
	 */
	public String getPlayUrl(int index, int ep_num) {
		if (!"1".equals(mode)) {
			if(sources != null && sources.size() > index)
				return baseUrl + "/"
					+ sources.get(index).getPlayUrl(ep_num);
		} else {
			if(sources != null && sources.size() > index)
				return sources.get(index).getFileName(ep_num);
		}
		return null;
	}
}
