package app.home.channel;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.column.HomeColumnFragment;

/**
 * Home tab of channel 004024: the channel's column list, for the code passed as "funCode".
 */
public class ChannelListFragment extends HomeColumnFragment {
    public static final String TAG = ChannelListFragment.class.getSimpleName();

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle extras) {
        Bundle args = getArguments();
        if (args != null) args.putString("funcCode", args.getString("funCode"));
        super.onViewCreated(v, extras);
    }
}
