package mobile.invest.app.module.core.constants;

/**
 * Who published a piece of content: a user (2) or the service's own account (1).
 */
public enum ContentUserType {
    SEIVIE(1),
    USER(2);

    public final int value;

    ContentUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
