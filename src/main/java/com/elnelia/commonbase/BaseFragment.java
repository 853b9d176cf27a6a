package com.elnelia.commonbase;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Each override only calls super and adds no behavior of its own.
 */
public class BaseFragment extends Fragment {
    @Override
    public void a(Bundle bundle) {
        super.a(bundle);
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
