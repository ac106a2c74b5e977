/*
 * Gathers the generated R.id values of the fortune screen's views as constants, each named after
 * the id it copies.
 */
package com.melneria;

/**
 * The views of XzysActivity's layout.
 */
public final class ViewIds {
    /**
     * Each constant copies a generated id. A view removed or renamed in the layout therefore stops
     * this class from compiling until the matching line is changed.
     */
    public static final int xzysBanner = R.id.xzysBanner;
    public static final int start1Layout = R.id.start1Layout;
    public static final int start2Layout = R.id.start2Layout;
    public static final int start3Layout = R.id.start3Layout;
    public static final int percentText1 = R.id.percentText1;
    public static final int percentText2 = R.id.percentText2;
    public static final int shouhuxinText = R.id.shouhuxinText;
    public static final int nameText = R.id.nameText;
    public static final int timeText = R.id.timeText;
    public static final int xinyunhmText = R.id.xinyunhmText;
    public static final int colorText = R.id.colorText;
    public static final int ztysText = R.id.ztysText;
    public static final int aqysText = R.id.aqysText;
    public static final int jkysText = R.id.jkysText;
    public static final int cfysText = R.id.cfysText;
    public static final int syysText = R.id.syysText;
    public static final int starIcon = R.id.starIcon;
    public static final int dpText = R.id.dpText;
}
