// Stand-in for ConvenientBanner's page holder creator (obfuscated c.c.a.c.a): gives the page layout and makes a holder for it.
package c.c.a.c;

import android.view.View;

public interface a {
    b b(View itemView);

    int a();
}
