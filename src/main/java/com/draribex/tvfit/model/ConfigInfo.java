/*
 * Plain holder for the config response, with public fields and no logic. Only percent has an
 * initial value, an empty list; every other field stays null until something assigns it, so
 * readers must handle null strings.
 */
package com.draribex.tvfit.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The app configuration as the config request returns it.
 */
public class ConfigInfo {
    public String hash;
    public String state;
    public String qq;
    public String qidongBg;
    public String jianfeiBg;
    public String erweima;
    public String recommendSwitch;
    public String vUrl;
    public String goodSwitch;
    public String closeImg;
    public String startImgType;
    public String appSwitch;
    public String tvjsSwitch;
    public String wkinput;
    public String downSwitch;
    public String stopPic;
    public String adSwitch;
    public String wkongtv;
    public String adcodePic;
    public String adPlayerSwitch;
    public String adInfoSwitch;
    public String sdkToggle;
    public String quitConfirmMode;
    public String wukongRemoteUrl;
    public String promptText;
    public List<String> percent = new ArrayList<String>();
}
