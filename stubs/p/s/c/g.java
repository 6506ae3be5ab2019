// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under its shrunk name, delegating to it.
package p.s.c;

import kotlin.jvm.internal.Intrinsics;

public final class g {
    public static boolean a(Object a, Object b) { return Intrinsics.areEqual(a, b); }
    public static void b(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void e(Object value, String message) { Intrinsics.checkNotNull(value, message); }
    public static void f(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void k(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }
}
