/*
 * Base fragment over android.app.Fragment whose onCreate, onResume and onPause overrides only
 * forward each call to the superclass.
 */
package com.elnelia.tp.base;

import android.os.Bundle;
import android.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
