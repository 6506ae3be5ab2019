/*
 * Detects the soft keyboard from changes in the visible display frame height on each global layout
 * of the activity's decor view. The first layout records a baseline. A drop of more than 200 px
 * reports show with the drop, and a rise of more than 200 px reports close. Each report moves the
 * baseline.
 */
package app.ui.player;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
    public KeyboardListener listener; //回调监听
    /**
     * Zero means no baseline yet, and the next layout only records one.
     */
    public int previousHeight; //上一次布局可见高度
    public View contentView; //父布局

    /**
     * A null activity returns before the listener is stored or registered, so the watcher stays
     * inert.
     */
    public KeyboardHeightWatcher(Activity contentView,KeyboardListener listener){
        if(contentView == null){
            return ;
        }
        this.listener = listener;
        this.contentView = contentView.getWindow().getDecorView();
        if (this.contentView == null) {
            return;
        }
        //监听全局布局变化，从可见高度的变化得出软键盘的弹出和收起
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }



    //软键盘状态监听接口
    public interface KeyboardListener{
        void onKeyboardShow(int height);        //当监听到软键盘弹出时回调
        void onKeyboardClose(int height);       //当监听到软键盘关闭时回调
    }

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener(){
        @Override
        public void onGlobalLayout() {
            if(contentView == null){
                contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                return;
            }
            Rect r = new Rect();
            //获取contentview可见区域大小
            contentView.getWindowVisibleDisplayFrame(r);
            //计算出可见区域高度
            int currentHeight = r.height();
            if (previousHeight == 0){
                //初始化高度
                previousHeight = currentHeight;
                return;
            }

            // Changes of 200 px or less report nothing and keep the old baseline, so small steps
            // add up. For example, 1800 to 1650 is ignored, then 1550 is compared with 1800 and
            // reports show with 250.
            if(previousHeight == currentHeight){
                return;
            }
            //前后高度不一致

            //软键盘弹出的条件是差值大于200像素
            if(previousHeight - currentHeight > 200){
                if(listener != null){
                    listener.onKeyboardShow(previousHeight - currentHeight);

                }
                previousHeight = currentHeight;
                return;
            }

            if(currentHeight - previousHeight > 200){
                if(listener != null){
                    listener.onKeyboardClose(currentHeight - previousHeight);
                }
                previousHeight = currentHeight;
                return;
            }

        }
    };
}
