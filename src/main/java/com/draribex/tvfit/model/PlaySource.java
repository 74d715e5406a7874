/*
 * Holds one source's host, directory and episodes, and turns an episode index into a play path, a
 * thumbnail path or a bare file id. Each method returns null when the index is past the episode
 * list.
 */
package com.draribex.tvfit.model;

import com.draribex.tvfit.helper.StringUtils;

import java.util.ArrayList;

public class PlaySource {
	public String title;
	public String host;
	public String dir;
	public String name;
	public String type;
	public ArrayList<Episode> episodes = new ArrayList<Episode>();
	
	/**
	 * Without a host the path starts at "/". For example, dir "v" and fileId "a.mp4" give
	 * "/v/a.mp4", while host "h" gives "h/v/a.mp4".
	 */
	public String getPlayUrl(int index) {
		if (StringUtils.isEmptyOrNull(host)) {
			if (episodes != null && episodes.size() > index) {
				return "/" + dir + "/" + episodes.get(index).fileId;
			}
		} else {
			if (episodes != null && episodes.size() > index) {
				return host + "/" + dir + "/"
						+ episodes.get(index).fileId;
			}
		}

		return null;
	}

	public String getFileName(int index) {
		if (episodes != null && episodes.size() > index) {
			return episodes.get(index).fileId;
		}
		return null;
	}
	
	/**
	 * Same layout as getPlayUrl, but with "s" before the file id. For example, dir "v" and fileId
	 * "a.mp4" give "/v/sa.mp4".
	 */
	public String getThumbUrl(int index) {
		if (StringUtils.isEmptyOrNull(host)) {
			if (episodes != null && episodes.size() > index) {
				return "/" + dir + "/s" + episodes.get(index).fileId;
			}
		} else {
			if (episodes != null && episodes.size() > index) {
				return host + "/" + dir + "/s"
						+ episodes.get(index).fileId;
			}
		}

		return null;
	}
}
