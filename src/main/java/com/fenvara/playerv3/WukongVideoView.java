/*
 * Wraps a MediaPlayer in a SurfaceView as a video view with a two-field state machine:
 * mCurrentState records what the player has reached, and mTargetState records what the caller
 * asked for. Setting a URI calls openVideo, which builds a fresh player, registers this view's
 * listener objects and starts asynchronous preparation. A start, pause or seekTo made before
 * preparation only records the request in mTargetState or mSeekWhenPrepared. Playback calls act on
 * the player only while isInPlaybackState holds. Key, touch and trackball input drive an optional
 * VideoController, and onMeasure sizes the view to the video's aspect ratio.
 */
package com.fenvara.playerv3;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.VideoView;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

public class WukongVideoView extends SurfaceView implements VideoPlayerControl {
    /**
     * Values assigned in this class are 0 with no player, 1 after prepareAsync, 3 after start, 4
     * after pause and -1 after an open failure; isInPlaybackState treats 0, 1 and -1 as not ready.
     */
    int mCurrentState = 0;
    /**
     * Uses the same values as mCurrentState and is kept across a reopen, so a start or pause asked
     * for before preparation is not lost.
     */
    int mTargetState = 0;
    String mTag = "VideoView";
    int mVideoWidth;
    int mVideoHeight;
    int mSurfaceWidth;
    int mSurfaceHeight;
    SurfaceHolder mSurfaceHolder = null;
    Context mContext;
    //申请MediaPlayer对象.
    MediaPlayer mMediaPlayer = null;
    private Uri mUri;
    private Map mHeaders ;
    /**
     * 0 means no session yet; once it is set, every later player built in openVideo joins the same
     * audio session.
     */
    private int mAudioSessionId;
    /**
     * These listener objects are built with this view so their code can reach its fields; they,
     * not the external listeners below, are the ones registered on the player.
     */
    MediaPlayer.OnVideoSizeChangedListener mSizeChangedListener = new VideoSizeChangedListener(this);
    private MediaPlayer.OnCompletionListener mCompletionListener =new VideoCompletionListener(this);
    private MediaPlayer.OnBufferingUpdateListener mBufferingUpdateListener =new VideoBufferingUpdateListener(this);
    private MediaPlayer.OnErrorListener mErrorListener = new VideoErrorListener(this);
    /**
     * External listeners set through the public setters, held apart from the internal ones
     * registered on the player.
     */
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    MediaPlayer.OnPreparedListener mOnPreparedListener;
    MediaPlayer.OnErrorListener mOnErrorListener;
    MediaPlayer.OnInfoListener mOnInfoListener;
    SurfaceHolder.Callback mSurfaceCallback = new VideoSurfaceCallback(this);
    int mBufferPercentage;
    int mSeekWhenPrepared;  // recording the seek position while preparing
    boolean mStartWhenPrepared;
    boolean mCanPause;
    boolean mCanSeekBack;
    boolean mCanSeekForward;
    MediaPlayer.OnPreparedListener mPreparedListener = new VideoPreparedListener(this);
    private Vector playbackActions;
    private MediaPlayer.OnInfoListener mInfoListener = new VideoInfoListener(this);
    VideoController mMediaController;
    boolean mBuffering;

    public WukongVideoView(Context context) {
        super(context);
        mContext = context;
        initVideoView();
    }

    public WukongVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initVideoView();
    }

    public WukongVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initVideoView();
    }

    /**
     * Tears down the current player and forgets queued actions. With resetTargetState false the
     * requested state survives, which openVideo relies on. With no player, nothing changes,
     * including both states.
     */
    private void resetPlayer(boolean resetTargetState)
    {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();

            mMediaPlayer.release();

            mMediaPlayer = null;

            playbackActions.clear();
            mCurrentState = 0;
            if (resetTargetState) {
                mTargetState = 0;
            }
        }
    }
    /**
     * Shared by all three constructors. Focus is requested so that onKeyDown receives key events,
     * and the surface callback is registered before any video can be opened.
     */
    private void initVideoView() {
        mVideoWidth = 0;
        mVideoHeight = 0;
        getHolder().addCallback(this.mSurfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        playbackActions =new Vector();
        mCurrentState = 0;
        mTargetState = 0;
    }

    @SuppressLint("NewApi")
    final void openVideo() {
        Log.i("mandy","openVideo :"  + mUri);
        // Both a URI and a surface holder are needed, so a call made before either is set does
        // nothing and openVideo has to run again once the missing one arrives.
        if (mUri == null || mSurfaceHolder == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Focus is requested before the player exists, and stopPlayback is where it is abandoned.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);

        // Passing false keeps mTargetState, so a start requested before this open still applies.
        resetPlayer(false);
        try {
            mMediaPlayer = new MediaPlayer();
            // The first player's session id is stored and then reused, so a reopen keeps audio on
            // one session; getAudioSessionId may already have filled it.
            if (mAudioSessionId != 0) {
                mMediaPlayer.setAudioSessionId(mAudioSessionId);
            } else {
                mAudioSessionId = mMediaPlayer.getAudioSessionId();
            }
            mMediaPlayer.setOnPreparedListener(this.mPreparedListener);
            mMediaPlayer.setOnVideoSizeChangedListener(this.mSizeChangedListener);
            mMediaPlayer.setOnCompletionListener(this.mCompletionListener);
            mMediaPlayer.setOnErrorListener(this.mErrorListener);
            mMediaPlayer.setOnInfoListener(this.mInfoListener);
            mMediaPlayer.setOnBufferingUpdateListener(this.mBufferingUpdateListener);
            // Buffer progress restarts at 0 for the new source until an update arrives.
            this.mBufferPercentage = 0;
            mMediaPlayer.setDataSource(mContext, mUri, mHeaders);
            mMediaPlayer.setDisplay(mSurfaceHolder);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setScreenOnWhilePlaying(true);
            mMediaPlayer.prepareAsync();
            // State 1 keeps isInPlaybackState false until mCurrentState is moved to another value,
            // so playback calls are only recorded meanwhile.
            mCurrentState = 1;
            // With the state still 1, attachMediaController leaves the controller disabled at this
            // point.
            this.attachMediaController();
        } catch (IOException | IllegalArgumentException e) {
            Log.i("mandy","error 1:" + e);
            Log.w(this.mTag, "Unable to open content: " + this.mUri, e);
            mCurrentState = -1;
            mTargetState = -1;
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }catch (Exception ex){
            Log.i("mandy","error 2:" + ex);
            mCurrentState = -1;
            mTargetState = -1;
            mErrorListener.onError(mMediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 3);
        }
    }

    /**
     * Needs both a player and a controller, so a controller set before any video is opened gets
     * attached later by openVideo. The anchor is the parent when it is a View, otherwise this
     * view.
     */
    private void attachMediaController() {
        if (mMediaPlayer != null && mMediaController != null) {
            mMediaController.setMediaPlayer(this);
            this.mMediaController.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
            mMediaController.setEnabled(isInPlaybackState());
        }
    }
    /**
     * Every caller checks that mMediaController is non-null before calling.
     */
    private void toggleController()
    {
        if (mMediaController.isShowing())
            mMediaController.hide();
        else {
            mMediaController.show();
        }
    }
    @Override
    public void start() {
        Log.i("mandy","start");
        // Before preparation only mTargetState changes. Info code 2080 goes to the external info
        // listener only when playback actually starts.
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = 3;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mMediaPlayer, 2080, 0);
            }
        }
        mTargetState = 3;
    }
    @Override
    public void seekTo(int msec) {
        // When ready, it seeks now and clears any pending seek. Otherwise the position waits in
        // mSeekWhenPrepared, and a later call overwrites an earlier one, e.g. seekTo(5000) then
        // seekTo(8000) leaves 8000.
        if (isInPlaybackState()) {
            Log.v("mandy","videoView seekTo  isInPlaybackState : " + msec);
            mMediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            Log.v("mandy","videoView seekTo : " + msec);
            mSeekWhenPrepared = msec;
        }
    }
    public void setVideoUriWithHeaders(Uri uri, Map headers)
    {
        mUri = uri;
        mHeaders = headers;
        // Clears a pending seek, so a position asked for on the previous video is not applied to
        // the new one.
        mSeekWhenPrepared = 0;
        openVideo();
        // The new video can have a different size, so layout is requested to run onMeasure again.
        requestLayout();
        invalidate();

    }



    @Override
    public void pause() {
        // Pausing a player that is ready but not playing changes nothing but mTargetState, which
        // becomes 4 either way; info code 2073 is sent only when a pause happened.
        if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mCurrentState = 4;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(mMediaPlayer, 2073, 0);
            }
        }
        mTargetState = 4;
    }
    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mMediaPlayer.isPlaying();
    }
    public boolean isBuffering() {
        return mBuffering;
    }
    public void pausePlay() {
        pause();
    }
    public void resumePlay() {
        start();
    }
    public boolean canSeekForward() {
        return mCanSeekForward;
    }
    public void showController() {
        if ((this.mMediaController != null)) {
            this.mMediaController.showAll();
        }

    }
    public void hideController(){
        if ((this.mMediaController != null)) {
            this.mMediaController.hide();
        }
    }
    /**
     * With no session yet, a throwaway player is created only to obtain an id and is then
     * released; openVideo reuses the cached id for its own player.
     */
    public int getAudioSessionId() {
        if (mAudioSessionId == 0) {
            MediaPlayer foo = new MediaPlayer();
            mAudioSessionId = foo.getAudioSessionId();
            foo.release();
        }
        return mAudioSessionId;
    }
    @Override
    public int getBufferPercentage() {
        // Reports 0 when no player exists; otherwise it reports the last stored percentage, which
        // openVideo resets to 0.
        if (mMediaPlayer != null) {
            return mBufferPercentage;
        }
        return 0;
    }
    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public int getDuration() {
        // Returns -1, not 0, to signal an unknown duration before preparation.
        if (isInPlaybackState()) {
            return mMediaPlayer.getDuration();
        } else {
            return -1;
        }
    }
    public void stopPlayback() {
        // A player still preparing or failed is released without stop, which it would refuse.
        if (mMediaPlayer != null) {
            try {
                if (isInPlaybackState())
                    mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
                mCurrentState = 0;
                // Both states return to 0, so a later open starts with no pending start or pause.
                mTargetState = 0;
                ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
            }catch (Exception ex){
            }
        }
    }
    /**
     * True for a live player in any state other than 0, 1 or -1; of the values this class assigns,
     * 3 and 4 qualify.
     */
    public boolean isInPlaybackState() {
        return (mMediaPlayer != null) && (mCurrentState != -1)
                && (mCurrentState != 0) && (mCurrentState != 1);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        // Reports the framework VideoView class name instead of this class, without calling super.
        event.setClassName(VideoView.class.getName());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressLint("MissingSuperCall")
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        info.setClassName(VideoView.class.getName());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back, volume, menu and call keys are excluded, so they always pass straight to
        // super.onKeyDown.
        boolean isKeyCodeSupported =
                (keyCode != KeyEvent.KEYCODE_BACK) &&
                        (keyCode != KeyEvent.KEYCODE_VOLUME_UP) &&
                        (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) &&
                        (keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) &&
                        (keyCode != KeyEvent.KEYCODE_MENU) &&
                        (keyCode != KeyEvent.KEYCODE_CALL) &&
                        (keyCode != KeyEvent.KEYCODE_ENDCALL);
        if ((isInPlaybackState()) && (isKeyCodeSupported) && (mMediaController != null)) {
            // Play/pause-style keys toggle playback, and the key is consumed either way: pausing
            // shows the controller, and starting hides it.
            if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) || (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (mMediaPlayer.isPlaying()) {
                    pause();
                    mMediaController.show();
                } else {
                    start();
                    mMediaController.hide();
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (!mMediaPlayer.isPlaying()) {
                    start();
                    mMediaController.hide();
                }
                return true;
            }
            // Stop is handled as a pause, and the key is consumed even when playback is already
            // paused.
            if ((keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) || (keyCode == KeyEvent.KEYCODE_MEDIA_STOP)) {
                if (mMediaPlayer.isPlaying())
                {
                    pause();
                    mMediaController.show();
                }
                return true;
            }
            // Up and down change the music stream volume only while playing, and the key then
            // still falls through to super; any other supported key toggles the controller.
            if ((keyCode == KeyEvent.KEYCODE_DPAD_UP) || (keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                if (mMediaPlayer.isPlaying()) {
                    final AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP)
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                    else
                        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
            } else {
                toggleController();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no known video size, getDefaultSize gives the spec size for EXACTLY or AT_MOST and
        // 0 for UNSPECIFIED.
        int width = getDefaultSize(this.mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(this.mVideoHeight, heightMeasureSpec);
        if ((this.mVideoWidth > 0) && (this.mVideoHeight > 0)) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
            height = heightSpecSize;
            // When both sides are exact, one side is shrunk to keep the video ratio by comparing
            // cross products. E.g. video 1920x1080 in 1000x1000: 1920*1000 > 1080*1000, so height
            // = 1080*1000/1920 = 562 and width stays 1000.
            if ((widthSpecMode == MeasureSpec.EXACTLY) && (heightSpecMode == MeasureSpec.EXACTLY))
            {
                width = widthSpecSize;
                if (this.mVideoWidth * height < this.mVideoHeight * width) {
                    width = this.mVideoWidth * height / this.mVideoHeight;
                }else if (this.mVideoWidth * height > this.mVideoHeight * width) {
                    height = this.mVideoHeight * width / this.mVideoWidth;
                }
            }else if (widthSpecMode == MeasureSpec.EXACTLY) {
                width = widthSpecSize;
                height = this.mVideoHeight * width / this.mVideoWidth;
                // An AT_MOST height is capped at the offered maximum.
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize)) {
                    height = heightSpecSize;
                }
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                height = heightSpecSize;
                width = this.mVideoWidth * height / this.mVideoHeight;
                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize)) {
                    width = widthSpecSize;
                }
            } else {
                // With neither side exact, it starts from the video's own size and scales down
                // first to an AT_MOST height, then to an AT_MOST width, recomputing the other side
                // from the ratio each time.
                width = this.mVideoWidth;
                height = this.mVideoHeight;
                if ((heightSpecMode == MeasureSpec.AT_MOST) && (height > heightSpecSize)) {
                    height = heightSpecSize;
                    width = this.mVideoWidth * height / this.mVideoHeight;
                }
                if ((widthSpecMode == MeasureSpec.AT_MOST) && (width > widthSpecSize)) {
                    width = widthSpecSize;
                    height = this.mVideoHeight * width / this.mVideoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the event unconsumed, so after ACTION_DOWN the rest of the
        // gesture is not delivered here and a tap toggles the controller once.
        if ((isInPlaybackState()) && (this.mMediaController != null)) {
            toggleController();
        }
        return false;
    }
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        if ((isInPlaybackState()) && (this.mMediaController != null)) {
            toggleController();
        }
        return false;
    }

    /**
     * The old controller is hidden before it is replaced, and attachMediaController wires the new
     * one only if a player already exists.
     */
    public void setMediaController(VideoController controller)
    {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        attachMediaController();
    }
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        this.mOnCompletionListener = l;
    }
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        this.mOnErrorListener = l;
    }
    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        this.mOnInfoListener = l;
    }
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        this.mOnPreparedListener = l;
    }
    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }
    public void setVideoURI(Uri uri) {
        // A plain URI is opened with no headers.
        setVideoUriWithHeaders(uri, null);
    }
}
