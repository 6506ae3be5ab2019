package app.util;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

/**
 * Every override calls the superclass and casts the result back, so chained calls keep this type.
 * The casts rely on the superclass returning this instance or a copy of this type.
 */
public final class AppRequestOptions extends c.d.a.q.f implements Cloneable {

    @CheckResult
    @NonNull
    public AppRequestOptions applyOptions(@NonNull c.d.a.q.a<?> options) {
        // Same as b, but typed as AppRequestOptions for callers.
        return (AppRequestOptions) super.b(options);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a b(@NonNull c.d.a.q.a options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    @NonNull
    public c.d.a.q.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    @CheckResult
    public Object clone() throws CloneNotSupportedException {
        // Cloning goes through e_4 rather than Object.clone.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    @CheckResult
    public c.d.a.q.a e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a f(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a g(@NonNull c.d.a.m.t.k_2 diskCacheStrategy) {
        return (AppRequestOptions) super.g(diskCacheStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a h(@NonNull c.d.a.m.v.c.m_2 downsampleStrategy) {
        return (AppRequestOptions) super.h(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a i(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.i(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a j(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.j(resourceId);
    }

    @Override
    @NonNull
    public c.d.a.q.a l() {
        // Unlike the other overrides, l sets t directly and returns this without calling super.
        t = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a r(int width, int height) {
        return (AppRequestOptions) super.r(width, height);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final c.d.a.q.a D(@NonNull c.d.a.m.r_2... transformations) {
        return (AppRequestOptions) super.D(transformations);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a E(boolean flag) {
        return (AppRequestOptions) super.E(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a s(@DrawableRes int resourceId) {
        return (AppRequestOptions) super.s(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a t(@NonNull c.d.a.f priority) {
        return (AppRequestOptions) super.t(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a v(@NonNull c.d.a.m.m_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.v(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a w(@NonNull c.d.a.m.k_2 option) {
        return (AppRequestOptions) super.w(option);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a x(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (AppRequestOptions) super.x(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a y(boolean flag) {
        return (AppRequestOptions) super.y(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public c.d.a.q.a z(@NonNull c.d.a.m.r_2 transformation) {
        // z goes through A with true instead of calling super.z.
        return (AppRequestOptions) A(transformation, true);
    }

}
