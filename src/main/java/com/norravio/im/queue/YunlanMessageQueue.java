/*
 * Process-wide bounded FIFO of datagrams held in a static field. Producers add one datagram at a
 * time, consumers drain up to 101 per call, and a status call reports the current length as JSON.
 * LinkedBlockingQueue lets separate threads add and poll at once.
 */
package com.norravio.im.queue;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.model.Datagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class YunlanMessageQueue {
	private static final int QUEUE_LENGTH = 1000000;
	static BlockingQueue<Datagram> messageQueue = new LinkedBlockingQueue<Datagram>(QUEUE_LENGTH);

	
	/**
	 * 将消息加入队列
	 * @param datagram
	 */
	public static void addQueue(Datagram datagram) {
		String jsonString = JSONObject.toJSONString(datagram);
		System.err.println("======>save YunlanMessageQueue add:" + jsonString);
		// add throws IllegalStateException once 1,000,000 datagrams are queued; the datagram has
		// already been logged by then.
		messageQueue.add(datagram);
	}

	/**
	 * 从队列中取出最多101条消息
	 * @return
	 */
	public static List<Datagram> takeQueue() {
		List<Datagram> dgs = new ArrayList<Datagram>();
		int x= 0;
		// The loop runs 101 times (x from 0 to 100), polling without waiting. An empty queue gives
		// an empty list rather than blocking, and a partly filled one gives whatever was present.
		do {
			Datagram d = messageQueue.poll();	
			if(d!=null){
				dgs.add(d);
			}
			x++;
		} while (x <= 100);

		return dgs;
	}

	public static String getQueueStatus(){
		Map<String,Integer> queuesize=new HashMap<>();
		queuesize.put("length", messageQueue.size());
		// Produces JSON such as {"length":3}.
		return JSONObject.toJSONString(queuesize);
	}
}
