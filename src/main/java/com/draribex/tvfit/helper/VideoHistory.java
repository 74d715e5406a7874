/*
 * Keeps watch history in the VIDEO_DETAILS table through VideoDetails' query helpers. History rows
 * are those with FUNCTIONHISTORY = 1, listed newest DATE first.
 */
package com.draribex.tvfit.helper;

import com.draribex.tvfit.database.VideoDetails;

import java.util.List;

public class VideoHistory {

	public static List<VideoDetails> getHistory() {
		return VideoDetails.findWithQuery(VideoDetails.class, "select * from VIDEO_DETAILS where FUNCTIONHISTORY = 1 order by DATE desc");
	}

	public static List<VideoDetails> getHistoryPage(int page, int size) {
		// page is a row offset, not a page number: page 20 with size 10 returns rows 21 to 30.
		return VideoDetails.findWithQuery(VideoDetails.class, "select * from VIDEO_DETAILS where FUNCTIONHISTORY = 1 order by DATE desc limit " + page + "," + size);
	}

	public static void saveHistory(VideoDetails video) {
		String title = video.videoTitle;
		String vtype = video.videoType;
		String advid = video.adVid;
		// An existing row with the same vid is reused, so replaying a video updates its date
		// instead of adding a row. Title, type and ad vid are copied over from the argument.
		List<VideoDetails> videos = VideoDetails.find(VideoDetails.class, "VIDEO_YOU_KU_ID = ?", video.videoYouKuId);
		if (videos != null && videos.size() > 0) {
			video = videos.get(0);
		}
		video.videoTitle = title;
		video.function_history = 1;
		video.date = System.currentTimeMillis();
		video.adVid = advid;
		video.videoType = vtype;
		video.save();
	}

	public static void clearHistory() {
		// Deletes every row in the table, history or not.
		VideoDetails.deleteAll(VideoDetails.class);
	}

}
