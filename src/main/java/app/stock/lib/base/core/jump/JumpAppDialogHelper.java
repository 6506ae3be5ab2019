package app.stock.lib.base.core.jump;

import app.network.http.lib.ui.manager.ContextManager;
import app.util2.MessageHelper;

/**
 * The dialog shown instead of the success toast after a follow when AppConfig.jumpAppEnabled is
 * set. It opens on the screen last attached to ContextManager.
 */
public class JumpAppDialogHelper {
    public static final JumpAppDialogHelper dialog = new JumpAppDialogHelper();

    public void show() {
        MessageHelper.showDialog(ContextManager.getInstance().getContext(), "关注成功");
    }
}
