package app.risk.callback;

public interface ResultCallback {
    public abstract void onResult(String str);
}
