/*
 * Fragment that inflates the live_info layout and binds nothing in onViewCreated; TAG holds its
 * simple class name.
 */
package app.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.cs.app.R;

public class LiveInfoFragment extends Fragment {
  public static final String TAG = LiveInfoFragment.class.getSimpleName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false keeps the inflater from attaching the view, since the fragment manager adds
    // the returned view to the container.
    return inflater.inflate(R.layout.live_info, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
  }
}
