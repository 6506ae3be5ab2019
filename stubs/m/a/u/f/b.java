// Stands in for a shrunk RxJava 3 functions type whose members nothing calls (app/home/news/EmptyAction).
package m.a.u.f;

public interface b {
}
