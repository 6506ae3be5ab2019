/*
 * Handles clicks on a PagerSnapAdapter2 page. Kinds 0 and 1 pass the view holder in extra, with
 * the position, to the adapter's onZanClicked. Kind 2 opens a web page for the item at position.
 * Only kinds 0 and 1 use extra.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.config.ApiUrls;
import app.ui.adapter.PagerSnapAdapter2;

import com.jd.jt2.app.activities.NoActionBarWebContainer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public final
class
WebLinkClickListener
implements View.OnClickListener {

        public WebLinkClickListener ( final   int  kind,  final int position,
        final    Object target,
         final Object extra ) {
            this.kind   = kind;
            this.position = position;
            this.target = target;
            this.extra = extra;
        }

        public final   int kind;
        public final  int position;
        public final   Object target;
        public final Object extra;

        @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0:
                    ((PagerSnapAdapter2) this.target).onZanClicked((PagerSnapAdapter2.PagerSnapViewHolder) this.extra, this.position);
                    return;
                case 1:
                    ((PagerSnapAdapter2) this.target).onZanClicked((PagerSnapAdapter2.PagerSnapViewHolder) this.extra, this.position);
                    return;
                case 2: {
                    PagerSnapAdapter2 adapter = (PagerSnapAdapter2) this.target;
                    // Find the "003" function code, or "" if there is none.
                    Iterator iterator = kotlin.text.StringsKt.split(PagerSnapAdapter2.items.get(this.position).getFuncCode(), new String[]{","}, false, 0).iterator();
                    String funcCode;
                    do {
                        if (!iterator.hasNext()) {
                            funcCode = "";
                            break;
                        }
                        funcCode = (String) iterator.next();
                    } while (!kotlin.text.StringsKt.startsWith(funcCode, "003", false));
                    Context context = adapter.context;
                    Locale locale = Locale.CHINA;
                    // Produces ORG_INFO_URL followed by ?funcCode= and the code, for example
                    // ending in ?funcCode=00301; the code is inserted as is.
                    String url = String.format(locale, "%s?funcCode=%s", Arrays.copyOf(new Object[]{ApiUrls.ORG_INFO_URL, funcCode}, 2));
                    NoActionBarWebContainer.openUrl(context, url);
                    return;
                }
                default:
                    // Other kinds throw NullPointerException.
                    throw null;
            }
        }
    }
