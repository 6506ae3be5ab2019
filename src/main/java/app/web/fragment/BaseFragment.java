package app.web.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fills activity on attach and again in B1, so it holds the latest b1() result.
 */
public class BaseFragment extends Fragment {
    public Activity activity;

    @Override
    public void B1(@Nullable Bundle savedInstanceState) {
        E = true;
        // Refreshed here as well as on attach.
        activity = b1();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = b1();
    }

    @Override
    public void L1() {
        E = true;
    }
}
