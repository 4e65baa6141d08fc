/*
 * Ids used with setVariable; data, id 1, carries the view model.
 */
package com.example.module_hp_tou_xiang;

/**
 * The binding variables of this module's layouts, as the data-binding compiler numbers them.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
