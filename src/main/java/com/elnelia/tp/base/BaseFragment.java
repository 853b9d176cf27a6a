package com.elnelia.tp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Fragment 基类
 */
public class BaseFragment extends Fragment {

    /**
     * Each override only calls the superclass method, so behaviour is the same as Fragment's.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void I() {
        super.I();
    }

    @Override
    public void J() {
        super.J();
    }
}
