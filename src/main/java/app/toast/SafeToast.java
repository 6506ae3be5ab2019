/*
 * Shows toasts through one shared Toast that is created on the first call and reused afterwards;
 * later calls only replace its text. showToast measures density and screen height once into static
 * fields. On older API levels, or when certain device checks match, it uses findField and setField
 * to swap the toast's internal handler for a HandlerProxy that prints dispatch errors instead of
 * rethrowing them. When StockUtils2.isEmui() is false it also replaces the toast view with the
 * layout from createView. displayText is the entry point that routes requests onto the main
 * looper, either directly or through ShowToastTask.
 */
package app.toast;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.prefs.StockUtils2;

import com.jd.jrapp.library.common.ui.R;

import java.lang.reflect.Field;

public class SafeToast extends Toast{
    /**
     * Main-looper handler used by displayText, created lazily on its first call.
     */
    public static Handler handler;
    /**
     * Text view of the most recent layout built by createView; later messages are written into it
     * so the shown toast updates in place.
     */
    public static TextView messageView;
    /**
     * The single toast shared by every call; once set it is never cleared, so the duration passed
     * on later calls is ignored.
     */
    public static Toast currentToast = null;
    /**
     * Display density rounded to a whole number, so 2.75 becomes 3; 0 means it has not been
     * measured yet.
     */
    public static int density = 0;
    /**
     * Screen height in pixels, 0 until showToast first measures it.
     */
    public static int screenHeight = 0;
    /**
     * Pixel margin around the message bubble, set together with density.
     */
    public static int margin;

    protected SafeToast() {
        super(null);
    }
    /**
     * Walks from the object's runtime class up through its superclasses, stopping before Object,
     * and returns the first declared field with that name, private ones included. If no class
     * declares it, a RuntimeException is thrown, and a null object fails at getClass.
     */
    public static Field findField(Object object, String fieldName) {
        Class clazz = object.getClass();
        Field field;
        while (clazz != Object.class) {
            try {
                field = clazz.getDeclaredField(fieldName);
                return field;
            } catch (Exception e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new RuntimeException("getDeclaredField exception, object = " + object + ", fieldName = " + fieldName);
    }


    /**
     * Builds a transparent outer layout that holds an inner layout wrapping the message bubble,
     * and stores the text view in messageView. Sizes come from the statics, so showToast must set
     * density, margin and screenHeight first: with density 3 the padding is 60 by 30 pixels, and
     * on a 1920-pixel screen the bottom margin is 192.
     */
    public static View createView(Context context, String msg){
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(msg);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        // At most three lines; longer text ends in an ellipsis.
        messageView.setMaxLines(3);
        messageView.setEllipsize(TextUtils.TruncateAt.END);
        messageView.setBackgroundResource(R.drawable.shape_both_ends_rrect_508cee);
        messageView.setPadding(density*20,density*10,density*20,density*10);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin,margin,margin,margin);
        LinearLayout layout = new LinearLayout(context);
        layout.addView(messageView,params);

        LinearLayout.LayoutParams _params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        _params.bottomMargin = (int) (screenHeight*0.1f);
        LinearLayout _layout = new LinearLayout(context);
        _layout.setBackgroundColor(Color.TRANSPARENT);
        _layout.addView(layout,_params);
        return _layout;
    }

    /**
     * Sets a possibly private field located by findField; any failure, including a missing field,
     * is rethrown as a checked Exception carrying the original as its cause.
     */
    public static void setField(Object object, String fieldName, Object fieldValue) throws Exception {
        try {
            Field field = findField(object, fieldName);
            field.setAccessible(true);
            field.set(object, fieldValue);
        } catch (Exception e) {
            throw new Exception("setFieldValue exception, object = " + object + ", fieldName = " + fieldName, e);
        }
    }

    /**
     * Does not switch threads and uses the static fields without locking, so it expects to run on
     * the main thread, as displayText arranges.
     */
    public static void showToast(Context context, String msg, int duration) {
        Context applicationContext = context.getApplicationContext();


        // Runs only while density is 0. The inner assignment sets density first, then margin is
        // density times 6.5, truncated: a display density of 2.75 gives 3 and a margin of 19. A
        // density below 0.5 rounds to 0, so this runs again on the next call.
        if (density == 0)
            margin = (int)((density = (int)(applicationContext.getResources().getDisplayMetrics().density * 1.0f + 0.5f))*6.5f);

        // Any failure while reading the display metrics falls back to a height of 1920 pixels.
        if (screenHeight ==0){
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                display.getMetrics(dm);
                screenHeight = dm.heightPixels;
            }catch (Throwable t){
                screenHeight = 1920;
            }
        }

        // Only the first call creates the toast; later calls take the else branch and just swap
        // the text.
        if (currentToast == null) {
            currentToast = Toast.makeText(applicationContext, msg, duration);
            if (currentToast != null) {
                boolean isQiku360Toast = ((StockUtils2.isRom("QIKU") || StockUtils2.isRom("360"))&&Build.VERSION.SDK_INT==27) ? true:false;
                boolean isEMUI = (StockUtils2.isEmui() && (Build.VERSION.SDK_INT==Build.VERSION_CODES.O_MR1||Build.VERSION.SDK_INT==Build.VERSION_CODES.P)) ? true : false;
                boolean isOnePlus = (Build.MANUFACTURER.toUpperCase().contains("ONEPLUS") && (Build.VERSION.SDK_INT==Build.VERSION_CODES.O_MR1||Build.VERSION.SDK_INT==Build.VERSION_CODES.P)) ? true : false;
                boolean isViVo = (StockUtils2.isRom("VIVO") && (Build.VERSION.SDK_INT==Build.VERSION_CODES.O_MR1||Build.VERSION.SDK_INT==Build.VERSION_CODES.P)) ? true : false;
                // Handler wrapping applies below API 26, or on API 27 or 28 when a StockUtils2 ROM
                // check or the manufacturer-name check matches; the first of those checks tests
                // API 27 only.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || isQiku360Toast || isEMUI || isOnePlus || isViVo) {
                    // If reading the private mTN object fails, mTN stays null and the handler is
                    // left alone.
                    Object mTN = null;
                    try {
                        Field tnField = findField(currentToast, "mTN");
                        tnField.setAccessible(true);
                        mTN = tnField.get(currentToast);
                    } catch (Exception e) {
                    }

                    if (mTN != null) {
                        try {
                            Object mHandlerObj = null;
                            try {
                                Field mHandlerField = findField(mTN, "mHandler");
                                mHandlerField.setAccessible(true);
                                mHandlerObj = mHandlerField.get(mTN);
                            } catch (Exception e) {
                            }
                            // The existing handler is wrapped rather than replaced, so its
                            // messages still reach their original code while anything thrown
                            // during dispatch is printed instead of propagating.
                            Handler mHandler = (Handler) mHandlerObj;
                            if (mHandler != null) {
                                setField(mTN, "mHandler", new HandlerProxy(mHandler));
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Unlike findField, getDeclaredField here looks only at the exact runtime class, so a
            // field declared on a superclass raises an exception. That exception is printed, and
            // the default toast view stays in place.
            if (!StockUtils2.isEmui()) {
                try {
                    Field tnField = currentToast.getClass().getDeclaredField("mTN");
                    tnField.setAccessible(true);
                    Object mObj = tnField.get(currentToast);
                    Field mParamsField = mObj.getClass().getDeclaredField("mParams");
                    mParamsField.setAccessible(true);
                    WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mParamsField.get(mObj);
                    mParams.windowAnimations = R.style.miui_toast_style;
                    currentToast.setView(createView(applicationContext, msg));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            // Follows the creation branch: when isEmui() is true the custom view was never set, so
            // setText is used. Otherwise messageView is written if it exists, with setText as the
            // fallback.
            if (StockUtils2.isEmui()) {
                currentToast.setText(msg);
            }else {
                if (messageView != null) {
                    messageView.setText(msg);
                } else {
                    currentToast.setText(msg);
                }
            }
        }

        // Exceptions from show() are printed, so a failed display never reaches the caller.
        if (currentToast != null) {
            try {
                currentToast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Null or empty text is ignored. On the main thread the toast is shown at once; from any other
     * thread a ShowToastTask is posted to the main-looper handler, so showToast runs on the main
     * thread either way. The duration is always LENGTH_SHORT.
     */
    public static void displayText(Context context, String text) {
        if (TextUtils.isEmpty(text))
            return;

        if (handler == null)
            handler = new Handler(Looper.getMainLooper());

        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, text, LENGTH_SHORT);
        } else {
            handler.post(new ShowToastTask(context, text, LENGTH_SHORT));
        }
    }

    // Wraps the toast's internal handler so that exceptions thrown while dispatching are swallowed
    public static class HandlerProxy extends Handler {
        public Handler target;
        /**
         * Uses Handler's no-argument constructor, so the proxy binds to the looper of the thread
         * that creates it, which in showToast is the calling thread.
         */
        public HandlerProxy(Handler target) {
            this.target = target;
        }

        @Override
        public void dispatchMessage(Message message) {
            // Each message goes to the wrapped handler's dispatchMessage; any Throwable is printed
            // and dropped, and a null target turns every message into a no-op.
            try {
                if (target != null) {
                    target.dispatchMessage(message);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
