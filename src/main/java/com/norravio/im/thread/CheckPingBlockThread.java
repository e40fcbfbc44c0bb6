package com.norravio.im.thread;

import com.norravio.im.client.NorravioImClient;
import com.norravio.im.common.constans.Constants;

import java.util.Date;

/**
 * 心跳检测线程: every MESSAGE_PING_CLOCK seconds, reconnects when no ping answer came for two
 * intervals. It runs for the life of the process.
 */
public class CheckPingBlockThread extends Thread {

	public CheckPingBlockThread() {
		super("checkPingBlockThread");
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(Constants.MESSAGE_PING_CLOCK * 1000);
			} catch (InterruptedException e) {
				return;
			}
			NorravioImClient client = NorravioImClient.getInstance();
			if (new Date().getTime() - client.getLastPingTime().getTime() > Constants.MESSAGE_PING_CLOCK * 2000) {
				client.reConnectToServer();
			}
		}
	}
}
