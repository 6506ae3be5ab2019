/*
 * Robolectric tests of the coupon list and coupon detail against the StandIn server, with Host
 * moving the main looper on. openFilledForm logs in, waits for the list's single row, taps it,
 * starts the detail from the recorded intent and fills in name, address and phone. The first test
 * submits and confirms the form, then expects the exchange request, a finished page and the 兑换成功
 * toast. The second sends memo "rejected" and expects the page to stay open with no toast. The
 * third sets the first coupon's type to "3" and expects the prize detail to open.
 */
package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.jt2.app.activities.CouponDetailActivity;
import com.jd.jt2.app.activities.CouponListActivity;
import com.jd.jt2.app.activities.LotteryPrizeDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.dialog2.DialogUtils;
import app.start.Host;
import app.ui.adapter.CouponAdapter;
import app.util.AppConfig;
import app.vu.CouponDetailFragment;
import app.vu.CouponListFragment;
import app.vu.coupondetail.CouponDetailView;
import cn.com.cs.app.R;
import standin.StandIn;
import standin.StandInServer;

/** Coupons: the list shows the server's coupons, a row opens its detail, and the detail's form exchanges it once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    @BeforeClass
    public static void startStandIn() {
        StandIn.server();
    }

    @After
    public void logOut() {
        // Clears the login after every test, because openFilledForm writes it into the shared
        // cache.
        AppConfig.cache.remove("user_is_login");
        AppConfig.cache.remove("token");
    }

    /** Signs in, opens the first coupon's detail from the list and fills its address form. */
    static CouponDetailActivity openFilledForm() throws Exception {
        Host.install();
        AppConfig.cache.encode("user_is_login", true);
        AppConfig.cache.encode("token", "t1");
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rows = ((CouponListFragment) list.fragment).player.recyclerView;
        Host.await(() -> rows.getHeight() > 0 && rows.getChildCount() > 0 && rows.getChildAt(0).getHeight() > 0);
        assertEquals(1, rows.getChildCount());

        ((CouponAdapter.CouponHolder) rows.findViewHolderForAdapterPosition(0)).submitText.performClick();
        // Robolectric only records the started intent; the detail activity is then built by hand
        // from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponDetailActivity.class.getName(), next.getComponent().getClassName());

        CouponDetailActivity page = Robolectric.buildActivity(CouponDetailActivity.class, next).setup().get();
        // Gives the detail page 100 ms of Host time to receive its coupon before the title is
        // read.
        Host.run(Duration.ofMillis(100));
        CouponDetailView form = ((CouponDetailFragment) page.fragment).webView;
        assertEquals("Coupon one", form.titleView.getText().toString());
        form.nameEdit.setText("Li Lei");
        form.addressEdit.setText("1 Example Road");
        // These values are looked for later in the exchange request body.
        form.phoneEdit.setText("13800138000");
        return page;
    }

    @Test
    public void listOpensTheDetailWhoseFormExchanges() throws Exception {
        CouponDetailActivity page = openFilledForm();
        ((CouponDetailFragment) page.fragment).webView.submitView.performClick();
        // Submitting opens a confirmation dialog; its confirm button is what leads to the exchange
        // request waited for below.
        DialogUtils.currentDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Host.await(() -> StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/couponexchange")));
        StandInServer.Received sent = StandIn.received("/customer/app/couponexchange");
        // The body is checked by substring for the coupon id "c1", the address and the phone; the
        // body is the failure message.
        assertTrue(sent.body, sent.body.contains("c1") && sent.body.contains("1 Example Road") && sent.body.contains("13800138000"));
        // Success must finish the page before the toast is checked.
        Host.await(page::isFinishing);
        assertEquals("兑换成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString());
    }

    /** The stand-in rejects an exchange whose memo is "rejected": the form stays open and no success is shown. */
    @Test
    public void aRejectedExchangeKeepsTheFormOpen() throws Exception {
        CouponDetailActivity page = openFilledForm();
        CouponDetailView form = ((CouponDetailFragment) page.fragment).webView;
        form.memoEdit.setText("rejected");
        form.submitView.performClick();
        DialogUtils.currentDialog.findViewById(R.id.tv_dialog_confirm).performClick();
        Host.await(() -> StandIn.server().received().stream().anyMatch(r -> r.path.equals("/customer/app/couponexchange") && r.body.contains("rejected")));
        // Runs about a second of looper time with real sleeps, so that a late success would have
        // had time to finish the page or show a toast.
        for (int i = 0; i < 20; i++) {
            Host.run(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertFalse(page.isFinishing());
        assertNull(ShadowToast.getLatestToast());
    }

    /** A newcomer coupon opens the prize detail, as the same coupon does from a message. */
    @Test
    public void aNewcomerCouponOpensThePrizeDetail() throws Exception {
        // This test does not log in; Host is installed before the list is built.
        Host.install();
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rows = ((CouponListFragment) list.fragment).player.recyclerView;
        Host.await(() -> rows.getChildCount() > 0);
        CouponAdapter adapter = (CouponAdapter) rows.getAdapter();
        // Changes the adapter's own data and rebinds row 0, so the tap below sees the newcomer
        // type.
        adapter.coupons.get(0).setCouponType("3");
        adapter.notifyItemChanged(0);
        Host.run(Duration.ofMillis(100));

        ((CouponAdapter.CouponHolder) rows.findViewHolderForAdapterPosition(0)).submitText.performClick();
        assertEquals(LotteryPrizeDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
