/*
 * Inflates the agreement dialog layout with the app's theme inside a plain Application and checks
 * that the agree and refuse views exist. This proves the compiled resources and their ids load
 * under Robolectric.
 */
package cn.com.cs.app;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app's compiled resources load: the splash screen's agreement dialog inflates with its buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgreementLayoutTest {
    @Test
    public void agreementDialogInflatesWithItsButtons() {
        // The Config gives a plain Application with no app theme, so AppTheme is applied through a
        // ContextThemeWrapper before the layout's styled views are inflated.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View dialog = LayoutInflater.from(themed).inflate(R.layout.home_agreement_dialog, null);
        TextView agree = dialog.findViewById(R.id.tv_agree);
        assertNotNull(agree);
        assertNotNull(dialog.findViewById(R.id.tv_refuse));
    }
}
