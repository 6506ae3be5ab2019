// Stand-in for the video player SDK's licensed product types.
package media.sdk.core.license.type;

public enum ProductType {
    PLAYER("player"),
    LIVE("live");

    private final String type;

    ProductType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
