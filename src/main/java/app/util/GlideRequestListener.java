package app.util;

import androidx.annotation.Nullable;

public final class GlideRequestListener implements c.d.a.q.e {

    @Override
    public boolean d(@Nullable final c.d.a.m.t.r_2 exception, final Object model, final c.d.a.q.j.k_2 target, final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean g(final Object resource, final Object model, final c.d.a.q.j.k_2 target, final c.d.a.m.a dataSource, final boolean isFirstResource) {
        // The cast is unchecked, so a resource of another type throws ClassCastException. Both
        // callbacks always return false.
        c.d.a.m.v.g.c_2 drawable = (c.d.a.m.v.g.c_2) resource;
        if (drawable != null) {
            drawable.g = 1;
        }
        return false;
    }

}
