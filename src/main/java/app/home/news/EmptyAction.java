/*
 * Stateless singleton implementing b; it declares no members of its own.
 */
package app.home.news;

import m.a.u.f.b;

public final class EmptyAction implements b {
    public static final EmptyAction INSTANCE = new EmptyAction();
}
