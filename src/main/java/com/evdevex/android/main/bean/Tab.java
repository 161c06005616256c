/*
 * Exposes the ConstantConfig arrays tabs, tabImgs and tabClass, turning an empty array into null.
 */
package com.evdevex.android.main.bean;

import com.evdevex.android.main.data.config.ConstantConfig;

public class Tab {
    public static String[] getTabTexts(){
        // Returns the shared array itself, so a caller that edits it changes ConstantConfig.tabs;
        // callers must check for null, not length zero.
        if (ConstantConfig.tabs.length>0){
            return ConstantConfig.tabs;
        }
        return null;
    }
    public static int[] getTabImgs(){
        if (ConstantConfig.tabImgs.length>0){
            return ConstantConfig.tabImgs;
        }
        return null;
    }
    public static Class[] getFragments(){
        if (ConstantConfig.tabClass.length>0){
            return ConstantConfig.tabClass;
        }
        return null;
    }
}
