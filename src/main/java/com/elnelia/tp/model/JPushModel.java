package com.elnelia.tp.model;

/**
 * JPush推送数据Model
 */
public class JPushModel {

}
