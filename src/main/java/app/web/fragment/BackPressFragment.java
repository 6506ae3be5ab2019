package app.web.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BackPressFragment extends BaseFragment {
    /**
     * Created with true and forwards every firing to the subclass's initContent.
     */
    public androidx.activity.OnBackPressedCallback backCallback = new androidx.activity.OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            BackPressFragment.this.initContent();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered after super.onAttach, so the base class has already set activity.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    // called when the registered back callback fires
    public abstract void initContent();

    @Override
    public void onDestroy() {
        // The callback is acted on here, after E is set.
        super.onDestroy();
        backCallback.remove();
    }
}
