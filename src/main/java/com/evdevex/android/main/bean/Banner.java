package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Banners of one position, in the order they are shown.
 */
public class Banner {
    public List<Model> list;

    /**
     * Non-static inner class, so creating one in code needs an enclosing Banner. A click hands
     * BannerType, DestAddress, Title and AppModel to AppActionManager.KannerAction; ImgUrl is the
     * picture the carousel shows.
     */
    public class Model {
        public int BannerType;
        public String DestAddress;
        public String Title;
        public String AppModel;
        public String ImgUrl;
    }
}
