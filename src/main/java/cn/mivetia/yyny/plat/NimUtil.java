/*
 * Lazily created singleton that builds chat messages for the session set by setCurSession, sends
 * them and records voice notes. The two recording methods share the recorder, file and start time,
 * so a stop must follow a start, and stop does nothing when no recording is running.
 */
package cn.mivetia.yyny.plat;

import android.media.MediaRecorder;
import android.os.SystemClock;

import cn.mivetia.yyny.component.application.YYPlatApplication;
import cn.mivetia.yyny.plat.model.NimSessionBean;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.IOException;

public class NimUtil {

    private static NimUtil INSTANCE = null;

    public static synchronized NimUtil getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NimUtil();
        }
        return INSTANCE;
    }

    private NimSessionBean curSession;
    private MediaRecorder recorder;
    private File audioFile;
    private long audioStartTime;

    public void setCurSession(NimSessionBean curSession) {
        this.curSession = curSession;
    }

    public void startRecordAudio() {
        audioStartTime = SystemClock.elapsedRealtime();
        // The start time names the cache file, which gives each recording its own file, and the
        // same value later yields the duration.
        audioFile = new File(YYPlatApplication.getCurrActivity().getCacheDir(), audioStartTime + ".aac");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(audioFile.getPath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            // After a failed prepare the recorder is cleared, so the following stop returns early
            // and nothing is sent.
            recorder = null;
        }
    }

    public void stopRecordAudioAndSendAudioMsg(boolean send) {
        if (recorder == null) {
            return;
        }
        recorder.stop();
        recorder.release();
        recorder = null;
        if (send) {
            // Duration is the elapsed milliseconds since start, so a recording started at 10000
            // and stopped at 11500 gives 1500.
            sendMsg(new IMMessage(curSession.contactId(), curSession.stype(), "audio", audioFile, audioFile.getName(), SystemClock.elapsedRealtime() - audioStartTime, 0, 0), false, null);
        } else {
            audioFile.delete();
        }
    }

    public IMMessage createImageMsg(File file) {
        // Like the other create methods, this needs setCurSession first, and image and file
        // messages carry zero duration and size.
        return new IMMessage(curSession.contactId(), curSession.stype(), "image", file, file.getName(), 0, 0, 0);
    }

    public IMMessage createVideoMsg(File file, long duration, int width, int height, String displayName) {
        return new IMMessage(curSession.contactId(), curSession.stype(), "video", file, displayName, duration, width, height);
    }

    public IMMessage createFileMsg(File file) {
        return new IMMessage(curSession.contactId(), curSession.stype(), "file", file, file.getName(), 0, 0, 0);
    }

    public void sendMsg(IMMessage msg, boolean resend, Runnable callback) {
        // The callback, if one is given, runs as soon as sendMessage returns.
        MsgService.sendMessage(msg, resend);
        if (callback != null) {
            callback.run();
        }
    }
}
