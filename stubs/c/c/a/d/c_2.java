// Stand-in for ConvenientBanner's page change listener (obfuscated c.c.a.d.c): scroll state, scroll and page selection.
package c.c.a.d;

import androidx.recyclerview.widget.RecyclerView;

public interface c_2 {
    void a(RecyclerView recyclerView, int newState);

    void b(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int position);
}
