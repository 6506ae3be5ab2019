/*
 * Shows and controls playback for the player behind PlayerProvider.controller. The constructor
 * binds the views and wires clicks and the drag listener on the timer label. It also sets
 * playerListener as the service's playState, so prepare, buffering and completion events call back
 * here. progressRunnable, posted on handler, polls the position every second to move the seek bar
 * and the timer label riding on it; dragging that label seeks. Handler message 1900 tears the
 * playback state down.
 */
package app.music;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.music.popup.SpeedPopup;
import app.music.service.MusicPlayService;
import app.music.service.MusicPlayerController;
import app.music.service.PlayerController;
import app.music.service.PlayerProvider;
import app.net.StringHelper;
import app.stock.optional.AmountCallback;
import app.stock.optional.PlaybackListener;
import app.util.CommonUtils;
import app.util.ImageUtils;
import app.util.KeyValueStore;
import app.util.MusicFloatWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import cn.com.cs.app.R;

import com.jd.jt2.AppApplication;
import com.jd.jt2.lib.widget.IconFontTextView;

/**
 * handler is built with the no-argument Handler constructor, so it uses the looper of the thread
 * that creates this view; every runnable and message here runs on that thread.
 */
@SuppressLint("HandlerLeak")
public class MusicInfoView extends FrameLayout implements View.OnClickListener , View.OnTouchListener{

    public static final String TAG = MusicInfoView.class.getSimpleName();

    public final Context context;
    public final Activity activity;

    public LinearLayout topRoot;
    public IconFontTextView iconBack;
    public IconFontTextView iconLeft;
    public IconFontTextView iconRight;
    public IconFontTextView iconLast;
    public IconFontTextView iconNext;
    public IconFontTextView iconPlay;
    public SeekBar seekBar;
    public TextView timerText;
    public ImageView coverIcon;
    public ImageView coverBackground;
    public TextView musicName;
    public ProgressBar progressBar;
    public View backgroundView;
    public TextView speedText;

    public boolean isTouching ;
    /**
     * Width of the label text plus 12 dp. The label can travel over the seek bar width minus this
     * value.
     */
    public float timerWidth;
    /**
     * X of the touch-down inside the timer label; later touch positions are turned into a
     * translation delta from it.
     */
    public float touchDownX;

    /**
     * Position in seconds shown by the seek bar and label; each poll of the controller replaces
     * it.
     */
    public int currentSecond ;
    /**
     * Track length in seconds and the seek bar's maximum.
     */
    public int duration;
    /**
     * Buffered position in seconds, shown as the seek bar's secondary progress.
     */
    public int secondProgress = 0;
    /**
     * Raised on completion; message 1900 consumes it to send voiceClose.
     */
    public boolean voiceMode;
    public boolean exiting ;
    public SpeedPopup speedPopup;

    /**
     * The constructor sets this as the service's playState, and message 1900 clears it again.
     */
    public final PlaybackListener playerListener = new PlaybackListener() {

        @Override
        public void onProgress(int secondProgress) { setSecondProgress(secondProgress); }

        @Override
        public void onPrepared(MediaPlayer mp) { setPlaybackState(mp.getDuration() / 1000 , mp.isPlaying());}

        @Override
        public void onCompletion(MediaPlayer mp) {
            // voiceMode is raised first, so a later 1900 message still sends voiceClose. Then the
            // controller advances, the floating window hides and the page finishes.
            voiceMode = true;
            ((MusicPlayerController)PlayerProvider.controller).playNext(  );
            MusicFloatWindow.INSTANCE.hide( );
            exiting = true;
            activity.finish();
        }

    };

    public AmountCallback speedAdapter = new AmountCallback() {
        @Override
        public void onAmount(final double amount ) {
            setSpeedTxt(amount);
            if("\uE65E".contentEquals(iconPlay.getText())){
                iconPlay.setText("\uE660");
                handler.post(progressRunnable);
            }
        }
    };


    /**
     * Treats the argument as a percentage of duration, multiplying before dividing: 40 of a
     * 300-second track gives 120, and 33 of 10 gives 3. A value of 1001 first reloads duration
     * from the controller.
     */
    private void setSecondProgress(int secondProgress){

        if(secondProgress == 1001) {
            duration = (int) ((MusicPlayerController) PlayerProvider.controller).getDuration() / 1000  ;//秒
        }
        // With 1001 the result is ten times duration, e.g. 2002 for 200, and the seek bar clamps
        // it to its maximum.
        this.secondProgress = secondProgress * duration / 100;
        seekBar.setSecondaryProgress(this.secondProgress );
    }

    private String getProgressText(){
        return  StringHelper.joinThree(CommonUtils.formatSeconds(currentSecond),"/", CommonUtils.formatSeconds(duration));
    }


    /**
     * Resets buffering to 0, makes duration the seek bar maximum and remeasures the label. It then
     * picks the icon from the playing flag and posts progressRunnable even when not playing.
     */
    public final void setPlaybackState(int duration , boolean playing) {
        this.secondProgress = 0;
        this.duration = duration;
        seekBar.setMax( this.duration);
        updateTimerText();
        if(playing){
            iconPlay.setText("\uE660");
        }else{
            iconPlay.setText("\uE65E");
        }
        handler.post(progressRunnable );
    }

    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Detaches playerListener from the service and drops all pending callbacks,
            // progressRunnable included, before nulling the field. It zeroes the position state,
            // moves the label to the start and removes the activity. If voiceMode was set, it
            // clears it and sends voiceClose with the controller's voice URL.
            if(msg.what == 1900){
                MusicPlayerController controller = (MusicPlayerController)PlayerProvider.controller;
                controller.service.playState = null;
                removeCallbacksAndMessages(null);
                handler=null;
                secondProgress = 0;
                currentSecond =0;
                duration = 0;
                seekBar.setProgress(0);
                updateTimerPosition();
                AppApplication.removeActivity(activity , true);
                if(voiceMode ){
                    voiceMode = false;
                    String playInfo = controller.getVoiceUrl();
                    MusicPlayService service = controller.service;
                    if(service != null){
                        service.notifyWebContainer("voiceClose", playInfo);
                    }
                }
            }
        }
    };

    /**
     * While the position is positive, the spinner hides when the position is below the buffered
     * mark (30 s against 45 s buffered) and shows otherwise. The runnable then reposts itself
     * after 1000 ms. A position of 0 shows the spinner and reposts with no delay until playback
     * moves.
     */
    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            int pos = (((MusicPlayerController)PlayerProvider.controller).getCurrentPosition()/1000);//秒
            if(pos > 0) {
                if(pos < secondProgress){
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
                currentSecond = pos;
                seekBar.setProgress(currentSecond);
                updateTimerPosition();
                handler.postDelayed(this, 1000);
            }else{
                progressBar.setVisibility(View.VISIBLE);
                handler.post(progressRunnable);
            }

        }
    };

    /**
     * For speed 1.5 the text is the three-character prefix plus "1.5", and the span from index 3
     * to 6 colors only the number in black40.
     */
    private void setSpeedTxt(double speed ){
        String speedTxt = "倍速 " + speed;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(speedTxt);
        int color = context.getColor(R.color.black40);
        ForegroundColorSpan purpleSpan = new ForegroundColorSpan(color);
        builder.setSpan(purpleSpan, 3, speedTxt.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE );
        speedText.setText(builder);
    }

    /**
     * PlayerProvider.controller must be a MusicPlayerController with a non-null service, since its
     * name, cover and playState are used directly.
     */
    public MusicInfoView(@NonNull Activity context) {
        super(context);
        this.activity = context;
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.music_info_vu, this, true);
        iconLeft =  findViewById( R.id.icon_left );
        iconLeft.setText("\uE637");

        iconRight =findViewById( R.id.icon_right );
        iconRight.setText("\uE63B");

        iconLast =findViewById( R.id.icon_last );
        iconLast.setText("\uE665");

        iconNext =findViewById( R.id.icon_next );
        iconNext.setText("\uE654");

        iconPlay =findViewById( R.id.icon_play );
        iconPlay.setText("\uE65E");

        iconBack =findViewById( R.id.icon_back );
        iconBack.setText(context.getResources().getString(R.string.icon_back));

        seekBar = findViewById(R.id.seek_bar);
        timerText = findViewById( R.id.tv_timer);
        progressBar=findViewById( R.id.progressBar );
        coverIcon = findViewById( R.id.iv_icon);
        coverBackground = findViewById( R.id.iv_bg);
        musicName = findViewById(R.id.tv_music_name);
        backgroundView = findViewById( R.id.view_bg);
        topRoot = findViewById( R.id.ll_top_root);
        speedText = findViewById(R.id.tvSpeed);

        iconPlay.setOnClickListener( this );
        iconLeft.setOnClickListener( this );
        iconRight.setOnClickListener( this );
        iconBack.setOnClickListener( this );
        speedText.setOnClickListener( this );
        timerText.setOnTouchListener( this );

        int statusBarHeight =KeyValueStore.getStatusBarHeight( context );
        topRoot.setPadding(0,statusBarHeight,0,0);
        final MusicPlayerController controller =(MusicPlayerController)PlayerProvider.controller;
        musicName.setText(controller.service.currentVoiceName);
        iconBack.setTextColor(context.getColor(R.color.white));
        // Alpha runs 0 to 255, so 178 and 204 are about 70% and 80% opacity.
        backgroundView.getBackground().setAlpha(178);
        timerText.getBackground().setAlpha(204);
        // A cover URL equal to "topic" is replaced by topic_default, both for the blurred
        // background and for the small icon.
        Glide.with(activity).load( "topic".equals(controller.getCoverUrl())?R.drawable.topic_default :
                controller.getCoverUrl()).apply( RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation( 50, 2))).into( coverBackground);
        ImageUtils.loadTransformedImage(context,"topic".equals(controller.getCoverUrl())?R.drawable.topic_default:
                        controller.getCoverUrl() ,
                coverIcon , 8);
        setSpeedTxt( KeyValueStore.cache.decodeDouble("video_speed" , 1.0 ));
        // The seek bar takes no input; seeking happens only through the timer drag and the skip
        // buttons.
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setFocusable(false);
        // This is registered last, after every view is bound, because callbacks such as onPrepared
        // write to the seek bar and label.
        controller.service.playState = playerListener;
    }

    public final void updateTimerText(){
        String timerTxt = getProgressText();
        timerText.setText(timerTxt);
        // The width follows the text, so it is remeasured on every update; seekByTouch and
        // updateTimerPosition both depend on it.
        timerWidth = timerText.getPaint().measureText(timerTxt)+ CommonUtils.dp2px(context,12.0F);
    }

    /**
     * Maps the label's x to a time over the travel width, then moves the label by the finger's
     * delta, clamped to [0, width - timerWidth]. Example: a 1000 px bar, a 100 px label, x 450 and
     * duration 300 give 450 * 300 / 900 = 150 s. The x is read before this move, so the time lags
     * one event.
     */
    public final void seekByTouch(View view , MotionEvent event){
        int totalWidth = seekBar.getWidth();
        final float viewX = view.getX();
        float translateX = viewX + (event.getX() - touchDownX);

        currentSecond = (int) (viewX *duration /( totalWidth-timerWidth));
        if(currentSecond <= 0){
            currentSecond = 0;
        }
        if(currentSecond >= duration ){
            currentSecond = duration;
        }
        seekBar.setProgress(currentSecond);
        updateTimerText();
        if(translateX <= 0){
            translateX = 0;
        }
        if(translateX >= (totalWidth-timerWidth) ){
            translateX = totalWidth-timerWidth;
        }
        view.setTranslationX(translateX);
        view.postInvalidate();
    }

    /**
     * Inverse of seekByTouch: offset = currentSecond * (width - timerWidth) / duration, e.g. 150
     * of 300 seconds on that bar gives 450. A duration of 0 keeps the offset at 0.
     */
    public final void updateTimerPosition() {
        updateTimerText();
        float offset = 0;
        if(duration > 0){
            offset = (float) currentSecond * seekBar.getWidth() / duration -
                    timerWidth / duration * currentSecond;
        }
        timerText.setTranslationX(offset);
    }

    @Override
    public void onClick(View view) {

        switch(view.getId()){
            case R.id.icon_left:
                MusicPlayerController controller = (MusicPlayerController) PlayerProvider.controller;
                if(!controller.service.prepared){ return;}
                // Steps back 15 s, clamped at 0, then shows one second less. From 40 it seeks to
                // 25 and shows 24 until the next poll replaces it.
                currentSecond = currentSecond - 15;
                if(currentSecond <= 0){
                    currentSecond= 0;
                }
                controller.seekTo( currentSecond );
                currentSecond -=1;
                seekBar.setProgress( currentSecond );
                updateTimerPosition();
                break;
            case R.id.icon_right:
                controller = (MusicPlayerController)PlayerProvider.controller;
                if(!controller.service.prepared){ return;}
                // Forward counterpart, clamped at duration: from 290 of 300 it seeks to 300 and
                // shows 299.
                currentSecond = currentSecond + 15;
                if(currentSecond>=duration){
                    currentSecond =duration;
                }
                controller.seekTo( currentSecond );
                currentSecond -=1;
                seekBar.setProgress( currentSecond );
                updateTimerPosition();
                break;
            case R.id.icon_play:
                controller = (MusicPlayerController)PlayerProvider.controller;
                if(!controller.service.prepared){ return;}
                controller.togglePlayPause();
                if("\uE65E".contentEquals(iconPlay.getText())){
                    iconPlay.setText("\uE660");
                    handler.post(progressRunnable);
                }else{
                    iconPlay.setText("\uE65E");
                    handler.removeCallbacks(progressRunnable);
                }
                break;
            case R.id.icon_back:
                exiting = true;
                activity.finish();
                break;
            case R.id.tvSpeed:
                if(speedPopup == null){
                    speedPopup = new SpeedPopup(activity , speedAdapter );
                }
                speedPopup.show();
                break;

            default:
                break;
        }
    }

    /**
     * Resyncs the screen with a prepared player, toggling one that is not playing.
     * setPlaybackState then reads the state after that toggle. Because it resets buffering to 0,
     * setSecondProgress(1001) runs after it when the service reports playbackError.
     */
    public void refreshPlayState(){
        final MusicPlayerController controller =(MusicPlayerController)PlayerProvider.controller;
        if(!controller.service.prepared){ return;}
        //刷新 播放按钮状态
        if(controller.isPlaying()){
            iconPlay.setText("\uE660");
        }else{
            controller.togglePlayPause();
            if("\uE6E5".contentEquals(iconPlay.getText())){
                iconPlay.setText("\uE660");
            }
        }
        this.setPlaybackState((int)(controller.getDuration()/1000) , controller.isPlaying( ));
        if(controller.service.playbackError){
            this.setSecondProgress(1001);
        }
    }

    /**
     * Drag handling for the timer label. ACTION_DOWN stops parents intercepting and pauses polling
     * so it cannot overwrite the drag. ACTION_UP and ACTION_CANCEL apply the last position, seek
     * the player in seconds and resume polling. Returning true keeps the gesture's later events
     * coming to this listener.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        switch( event.getActionMasked( ) ){
            case MotionEvent.ACTION_DOWN:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                isTouching = true;
                handler.removeCallbacks(progressRunnable);
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                seekByTouch(view, event);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                seekByTouch(view, event);
                PlayerController controller =  PlayerProvider.controller;
                ((MusicPlayerController) controller).seekTo(currentSecond );
                updateTimerPosition();
                isTouching = false;
                handler.post(progressRunnable);
                break;
            default:
                break;
        }
        return true;
    }
}
