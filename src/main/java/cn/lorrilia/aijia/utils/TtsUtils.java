/*
 * Wraps one shared TextToSpeech engine for speaking Chinese text. init creates the engine, and the
 * engine later calls onInit with its status, where the language is set to Locale.CHINA. speak and
 * setSpeed do nothing until init has run; release shuts the engine down and clears it, so init
 * must run again after it.
 */
package cn.lorrilia.aijia.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public class TtsUtils implements TextToSpeech.OnInitListener {
    public String TAG = TtsUtils.class.getSimpleName();
    private static TtsUtils ttsUtils;
    private TextToSpeech textToSpeech;

    public static TtsUtils getInstance() {
        if (ttsUtils == null) {
            synchronized (TtsUtils.class) {
                if (ttsUtils == null) {
                    ttsUtils = new TtsUtils();
                }
            }
        }
        return ttsUtils;
    }

    public void init(Context context) {
        textToSpeech = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Only these two results count as supported; any other code, country-variant
            // availability included, is just logged.
            int result = textToSpeech.setLanguage(Locale.CHINA);
            if (result != TextToSpeech.LANG_COUNTRY_AVAILABLE && result != TextToSpeech.LANG_AVAILABLE) {
                Log.e(TAG, "onInit: TTS暂时不支持这种语音的朗读");
            }
        } else {
            Log.e(TAG, "onInit: 初始化失败 --> " + status);
        }
    }

    public void speak(String text) {
        if (textToSpeech != null) {
            textToSpeech.setPitch(1.0f);
            // QUEUE_ADD appends after anything already queued; the status only says whether the
            // text was queued, not whether it was heard.
            int status = textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null);
            if (status == TextToSpeech.SUCCESS) {
                Log.e(TAG, "speak: 播放成功");
            } else {
                Log.e(TAG, "speak: 播放失败");
            }
        }
    }

    public void setSpeed(float speed) {
        if (textToSpeech != null) {
            // The rate applies to later speak calls; 1.0 is normal speed.
            textToSpeech.setSpeechRate(speed);
        }
    }

    public void release() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            // Cleared so that speak and setSpeed do nothing until init runs again.
            textToSpeech = null;
        }
    }
}
