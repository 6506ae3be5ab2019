package app.risk.device;

public class InstanceHolder {

    public static volatile InstanceHolder instance;
}
