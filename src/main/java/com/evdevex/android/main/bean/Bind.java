package com.evdevex.android.main.bean;

/**
 * Data of a verification-code answer. The callers read only the envelope's message, so no field is
 * kept here.
 */
public class Bind {
}
