package com.norravio.im.thread;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.common.constans.NetworkStatusConstants;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.ScKeyInfo;
import com.norravio.im.queue.YunlanMessageQueue;
import com.norravio.im.service.inf.ChatService;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;

/**
 * 接收服务端消息线程: reads the channel, cuts the text into frames ending in "##@@" (the
 * newline after it is trimmed) and queues each parsed Datagram for DealMesageThread. A partial
 * frame waits in the channel's ScKeyInfo buffer for the rest.
 */
public class RecvMessageThread extends Thread {
	private final Selector selector;
	private final SocketChannel socket;
	private final SelectionKey sk;
	/**
	 * Running while true; setDone(false) stops the thread.
	 */
	private volatile boolean done = true;
	private final ScKeyInfo scKeyInfo;
	private final ByteBuffer in = ByteBuffer.allocate(8192);
	private final CharBuffer out = CharBuffer.allocate(8192);
	/**
	 * A UTF-8 sequence cut by the end of a read stays in "in" until the next read.
	 */
	private final CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder();

	public RecvMessageThread(Selector selector, SocketChannel socket, SelectionKey sk, String name) {
		super(name);
		this.selector = selector;
		this.socket = socket;
		this.sk = sk;
		this.scKeyInfo = new ScKeyInfo(name, "");
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	@Override
	public void run() {
		while (done) {
			try {
				selector.select();
				selector.selectedKeys().remove(sk);
				if (socket.read(in) < 0) {
					throw new IOException("closed by server");
				}
				in.flip();
				decoder.decode(in, out, false);
				in.compact();
				out.flip();
				String buffer = scKeyInfo.getMsgBuffer() + out;
				out.clear();
				int end;
				while ((end = buffer.indexOf("##@@")) >= 0) {
					String frame = buffer.substring(0, end).trim();
					buffer = buffer.substring(end + 4);
					if (!frame.isEmpty()) {
						YunlanMessageQueue.addQueue(JSONObject.parseObject(frame, Datagram.class));
					}
				}
				scKeyInfo.setMsgBuffer(buffer);
			} catch (Exception e) {
				// disConnect clears done before it closes the channel, so only a lost connection is reported
				if (done) {
					ChatService.markNetworkStatus(NetworkStatusConstants.NETWORK_DISCONNECTED, "recv error:" + e.getMessage());
				}
				done = false;
			}
		}
	}
}
