package app.util;

public final class BooleanResultMapper implements m.a.u.f.d {
    public static final BooleanResultMapper instance = new BooleanResultMapper();

    @Override
    public final Object apply(Object obj) {
        Pair2 pair = (Pair2) obj;
        String apiTag = ApiClient.TAG;
        return LoginHelper.buildRefreshRequest((Boolean) pair.first);
    }
}
