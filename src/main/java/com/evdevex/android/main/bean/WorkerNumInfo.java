package com.evdevex.android.main.bean;

/**
 * One count per group, each 0 until set; there is no total field.
 */
public class WorkerNumInfo {
    public int educator;//教育工作者
    public int farmer;//一线农民工
    public int soldier;//退役军人
    public int noJob;//失业人员
}
