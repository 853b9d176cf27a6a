/*
 * Serves as a fragment base whose lifecycle overrides only call through to the platform, giving
 * subclasses one shared parent.
 */
package com.elnelia.commonbase;

import android.os.Bundle;
import android.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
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
