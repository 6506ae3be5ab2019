/*
 * Handles clicks on a PagerSnapAdapter3 page. kind picks the action: switching views with
 * toggleFullscreenViews, opening LoginActivity and pausing the player, flipping the lock state, or
 * opening an institution detail page. For kinds 0 to 5, adapter is a PagerSnapAdapter3 and item is
 * its PagerSnapHolder; for kind 6, item is a PagerSnapBean.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.ui.adapter.PagerSnapAdapter3;
import app.ui.adapter.PagerSnapAdapter3.PagerSnapHolder;
import app.util2.AppUtils;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.app.activities.InstitutionalDetailActivity;
import com.jd.jt2.app.activities.LoginActivity;
import com.jd.jt2.app.bean.PagerSnapBean;

import kotlin.jvm.internal.Intrinsics;

public final
class
RouteClickListener
implements View.OnClickListener {

        public RouteClickListener ( final   int kind,  final Object adapter,  final Object item ) {
            this. kind   = kind;
            this.adapter = adapter;
            this.item = item;
        }

        public final  int kind;
        public final Object adapter;
        public final Object item;

        @Override
        public final void onClick(View view) {
            switch ( this.kind ) {
            // Kind 0 always passes false, whatever the current visibility.
            case   0  :  PagerSnapAdapter3.toggleFullscreenViews((PagerSnapAdapter3) this.adapter, (PagerSnapHolder) this.item, false);
                return;
            case   1  :  {
                PagerSnapAdapter3 adapter = ( PagerSnapAdapter3 )  this . adapter ;
                PagerSnapHolder holder = (PagerSnapHolder) this.item;
                // adapter.context must be an Activity here; the holder's player is paused after
                // the login screen is started.
                AppUtils.startActivity(( Activity )  adapter . context ,  LoginActivity.class);
                holder.player.pause();
                return;
            }
            case 2: {
                        PagerSnapAdapter3 adapter = ( PagerSnapAdapter3 )   this .adapter;
                        PagerSnapHolder holder = (PagerSnapHolder) this.item;
                        AppUtils.startActivity(( Activity)  adapter.context, LoginActivity.class);
                        holder.player.pause();
                        return;
            }
            case 3: {
                // Toggle the lock state kept in the tag (0 = unlocked, 1 = locked).
                PagerSnapHolder holder = (PagerSnapHolder) this.item;
                Integer unlockedTag = 0;
                // Only when the check against 0 passes does the tag become 1; otherwise it goes
                // back to 0. The tip ends hidden either way.
                if (Intrinsics.areEqual(holder.lockLayout.getTag(), unlockedTag)) {
                    holder.lockIcon.setImageResource(R.mipmap.video_clock);
                    holder.lockTip.setVisibility(View.GONE);
                    holder.lockLayout.setTag(Integer.valueOf(1));
                } else {
                    holder.lockIcon.setImageResource(R.mipmap.video_unclock);
                    holder.lockLayout.setTag(unlockedTag);
                    holder.lockTip.setVisibility(View.GONE);
                }
                return;
            }
            case 4:
                // Current visibility picks the argument: INVISIBLE gives true, while VISIBLE or
                // GONE give false.
                if (((PagerSnapHolder) this.item).detailLayout.getVisibility() == View.INVISIBLE)
                    PagerSnapAdapter3.toggleFullscreenViews((PagerSnapAdapter3) this.adapter, (PagerSnapHolder) this.item, true);
                else PagerSnapAdapter3.toggleFullscreenViews((PagerSnapAdapter3) this.adapter, (PagerSnapHolder) this.item, false);
                return;
            case 5:
                if (((PagerSnapHolder) this.item).detailLayout.getVisibility() == View.INVISIBLE)
                    PagerSnapAdapter3.toggleFullscreenViews((PagerSnapAdapter3) this.adapter, (PagerSnapHolder) this.item, true);
                else PagerSnapAdapter3.toggleFullscreenViews((PagerSnapAdapter3) this.adapter, (PagerSnapHolder) this.item, false);
                return;
            case 6:
                // The detail page is launched with the item's org code only when
                // AppApplication.getActivity(2) is not already an InstitutionalDetailActivity; the
                // top activity is finished in both cases.
                if (!(AppApplication.getActivity(2) instanceof InstitutionalDetailActivity))
                    InstitutionalDetailActivity.launchDetail(((PagerSnapAdapter3) this.adapter).context, ((PagerSnapBean) this.item).getOrgCode());
                AppApplication.getTopActivity().finish();
                return;
            default:
                // Kinds outside 0 to 6 throw NullPointerException.
                throw null;
            }
        }
    }
