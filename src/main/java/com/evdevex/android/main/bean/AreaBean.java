package com.evdevex.android.main.bean;

import java.util.List;

/**
 * One province of the bundled city list (asset ChineseCities.json, cached under "area"). A city's
 * area list may be null or empty.
 */
public class AreaBean {
    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
