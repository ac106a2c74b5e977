/*
 * Builds the twelve sign cards from two parallel arrays. Each name is paired with its date range
 * and with an asset path made from its index.
 */
package com.melneria.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A sign's card in the cover flow: its date range, its name and its bundled text file.
 */
public class HomeModel {
    private static final String[] TITLES = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /**
     * Same order as TITLES, because getDatas reads both arrays with one index.
     */
    private static final String[] DATES = {"3.21-4.19", "4.20-5.20", "5.21-6.21", "6.22-7.22", "7.23-8.22",
            "8.23-9.22", "9.23-10.23", "10.24-11.22", "11.23-12.21", "12.22-1.19", "1.20-2.18", "2.19-3.20"};

    private final String date;
    private final String title;
    private final String filePath;

    public HomeModel(String date, String title, String filePath) {
        this.date = date;
        this.title = title;
        this.filePath = filePath;
    }

    /** The 12 signs in order, from Aries. */
    public static List<HomeModel> getDatas() {
        // Builds a new list on every call, so a caller that changes it does not affect other
        // callers.
        List<HomeModel> list = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            // The path comes from the index, so the first sign's file is "signs/0.txt" and the
            // last is "signs/11.txt".
            list.add(new HomeModel(DATES[i], TITLES[i], "signs/" + i + ".txt"));
        }
        return list;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }
}
