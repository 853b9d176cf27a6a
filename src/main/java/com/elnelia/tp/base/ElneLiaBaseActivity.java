package com.elnelia.tp.base;

import com.elnelia.commonbase.BaseActivity;

/**
 * Activity 基类
 */
public class ElneLiaBaseActivity extends BaseActivity {
}
