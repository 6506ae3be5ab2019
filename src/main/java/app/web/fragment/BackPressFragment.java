package app.web.fragment;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BackPressFragment extends BaseFragment {
    /**
     * Created with true and forwards every firing to the subclass's onBackPressed.
     */
    public j.a.b backCallback = new j.a.b(true) {
        @Override
        public void a() {
            BackPressFragment.this.onBackPressed();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Registered after super.onAttach, so the base class has already set activity.
        g2().f_3.a(this, backCallback);
    }

    // called when the registered back callback fires
    public abstract void onBackPressed();

    @Override
    public void L1() {
        // The callback is acted on here, after E is set.
        E = true;
        backCallback.b();
    }
}
