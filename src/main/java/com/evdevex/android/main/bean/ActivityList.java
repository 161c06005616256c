package com.evdevex.android.main.bean;

import java.util.List;

/**
 * One page of activities. list stays null until the response fills it.
 */
public class ActivityList {
    public List<AssociationInfo> list;
}
