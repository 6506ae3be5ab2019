/*
 * Holds the result for one runtime permission: its name, whether it was granted, and whether a
 * rationale should be shown. equals and hashCode use all three fields, so two results for the same
 * name with different flags are not equal.
 */
package app.permission;

import app.net.StringHelper;

public class Permission {

    public final String  name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public Permission(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || Permission.class != o.getClass()) return false;

        Permission that = (Permission) o;
        if (granted != that.granted) return false;
        if (shouldShowRationale != that.shouldShowRationale) return false;
        // The name is compared last and dereferenced directly, so a null name throws
        // NullPointerException here and in hashCode.
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        // Each boolean adds 1 or 0 after the usual multiply-by-31 step.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = StringHelper.startBuilder("Permission{name='");
        StringHelper.appendCharBetween(builder, name, '\'', ", granted=");
        builder.append(granted);
        // The printed label for the rationale flag is the longer
        // shouldShowRequestPermissionRationale, not the field name.
        builder.append(", shouldShowRequestPermissionRationale=");
        builder.append(shouldShowRationale);
        builder.append('}');
        return builder.toString();
    }
}
