/*
 * Plain holder for a video's title, picture name, ids and links.
 */
package com.draribex.tvfit.model;

public class BaseVideo {
    public String title;
    public String picName;

    public String youkuId;
    public String apiUrl;
    public String albumPos;
    public String realLink;
}
