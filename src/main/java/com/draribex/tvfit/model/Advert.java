/*
 * Plain holder for an advert's image, title and url.
 */
package com.draribex.tvfit.model;

public class Advert {
    public String image;
    public String title;
    public String url;
}
