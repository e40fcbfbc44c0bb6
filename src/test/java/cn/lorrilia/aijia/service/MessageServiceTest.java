/*
 * Checks that MessageService speaks pushed voice messages only when the voice setting is on. One
 * ImServer on port 8888 serves the whole class and records binds and acknowledgements. Each test
 * resets the app, logs in, starts the service through a ServiceController and waits for store M001
 * to bind. It then pushes messages and reads what the TextToSpeech shadow recorded.
 */
package cn.lorrilia.aijia.service;

import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.set.SetActivity;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.im.ImServer;

/** Q2: the voice broadcast over the IM connection to the stand-in IM server ("pos.example":8888). */
@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {
    /**
     * Shared by all tests, so its binds and acks are cleared in setUp and it is closed only after
     * the class.
     */
    private static ImServer im;
    private ServiceController<MessageService> service;

    @BeforeClass
    public static void startServers() throws IOException {
        AppTestSupport.server();
        im = new ImServer(8888);
    }

    @AfterClass
    public static void stopIm() throws IOException {
        im.close();
    }

    @Before
    public void setUp() {
        AppTestSupport.resetApp();
        im.binds.clear();
        im.acks.clear();
        AppTestSupport.login();
    }

    @After
    public void tearDown() {
        // service stays null when a test fails before run; otherwise each started service is
        // destroyed.
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the service as the system would for the intent, until the store is bound. */
    private void run(Intent intent) throws InterruptedException {
        // Created, then started with flags 0 and start id 1; no push happens until M001's bind
        // arrives, waited for up to 10000 ms.
        service = Robolectric.buildService(MessageService.class, intent).create().startCommand(0, 1);
        assertTrue("store bound", im.awaitBind("M001", 10000));
    }

    /** Pushes to the store and returns the client's acknowledgement (sent after the message was handled). */
    private JSONObject push(String type, String text) throws Exception {
        String id = im.push("M001", type, text);
        JSONObject ack = im.acks.poll(10, TimeUnit.SECONDS);
        // The ack is matched to the push by transactionID, so an ack for another message fails
        // here.
        assertEquals(id, ack.getJSONObject("SvcCont").getJSONObject("message").getString("transactionID"));
        return ack;
    }

    private static List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void voiceSwitchOnSpeaksPushedVoiceMessages() throws Exception {
        SetActivity set = AppTestSupport.start(SetActivity.class);
        ((Switch) set.findViewById(R.id.swVoice)).setChecked(true);
        // Turning the switch on only records the service start under Robolectric; the test takes
        // that intent and runs the service itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MessageService.class.getName(), started.getComponent().getClassName());
        run(started);
        assertEquals("back", push("voice", "您有新的外卖订单").getJSONObject("TcpCont").getString("ServiceType"));
        waitFor(() -> spoken().contains("您有新的外卖订单"));
        push("text", "不播报的消息");
        assertFalse(spoken().contains("不播报的消息"));
    }

    @Test
    public void voiceSettingOffSpeaksNothing() throws Exception {
        // The switch is never turned on here.
        run(new Intent(RuntimeEnvironment.getApplication(), MessageService.class));
        push("voice", "您有新的外卖订单");
        assertTrue(spoken().isEmpty());
    }
}
