// Stand-in for the IM push server that com.norravio.im.client.NorravioImClient connects to
// ("pos.example":8888 in MessageService): frames are "<json>##@@\n" both ways; it records binds,
// answers pings, pushes "message" datagrams to a bound store and records their acknowledgements.
package stubs.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.ClosedSelectorException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/** One selector thread on 127.0.0.1; push may be called from any thread. */
public class ImServer implements Closeable {
    /** MsgSender (the store's merchantCode) of each bind -> its connection. */
    public final Map<String, SocketChannel> binds = new ConcurrentHashMap<>();
    /** Datagrams the client sent back ("back") for pushed messages, in arrival order. */
    public final BlockingQueue<JSONObject> acks = new LinkedBlockingQueue<>();
    public final AtomicInteger pings = new AtomicInteger();
    private final Map<String, String> channelIds = new ConcurrentHashMap<>();
    private final AtomicInteger transactions = new AtomicInteger();
    private final ServerSocketChannel server;
    private final Selector selector;

    /** @param port 0 for a free port (see {@link #getPort()}). */
    public ImServer(int port) throws IOException {
        selector = Selector.open();
        server = ServerSocketChannel.open();
        server.bind(new InetSocketAddress("127.0.0.1", port));
        server.configureBlocking(false);
        server.register(selector, SelectionKey.OP_ACCEPT);
        Thread thread = new Thread(this::loop, "ImServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return server.socket().getLocalPort();
    }

    /** Waits until merchantCode has bound; false after millis. */
    public boolean awaitBind(String merchantCode, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !binds.containsKey(merchantCode); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) return false;
        }
        return true;
    }

    /** Sends SvcCont.message.data {messageType, message} to the bound store; returns the TransactionID. */
    public String push(String merchantCode, String messageType, String message) throws IOException {
        SocketChannel channel = binds.get(merchantCode);
        if (channel == null) throw new IllegalStateException(merchantCode + " is not bound");
        String transactionId = String.valueOf(transactions.incrementAndGet());
        JSONObject tcp = new JSONObject().fluentPut("ServiceType", "message").fluentPut("TransactionID", transactionId)
                .fluentPut("MsgSender", "server").fluentPut("MsgReceiver", merchantCode)
                .fluentPut("ChannelId", channelIds.get(merchantCode)).fluentPut("SendTime", System.currentTimeMillis());
        JSONObject data = new JSONObject().fluentPut("messageType", messageType).fluentPut("message", message);
        send(channel, new JSONObject().fluentPut("TcpCont", tcp)
                .fluentPut("SvcCont", new JSONObject().fluentPut("message", new JSONObject().fluentPut("data", data))));
        return transactionId;
    }

    private void loop() {
        ByteBuffer in = ByteBuffer.allocate(8192);
        while (selector.isOpen()) {
            try {
                selector.select();
                for (SelectionKey key : selector.selectedKeys()) {
                    if (key.isAcceptable()) {
                        SocketChannel c = server.accept();
                        c.configureBlocking(false);
                        c.register(selector, SelectionKey.OP_READ, new ByteArrayOutputStream());
                        continue;
                    }
                    SocketChannel c = (SocketChannel) key.channel();
                    in.clear();
                    int n;
                    try {
                        n = c.read(in);
                    } catch (IOException e) {
                        n = -1;
                    }
                    if (n < 0) {
                        binds.values().remove(c);
                        c.close();
                        continue;
                    }
                    // Per-connection bytes until a "##@@"; ISO-8859-1 maps bytes 1:1, so a cut UTF-8 character waits intact.
                    ByteArrayOutputStream buf = (ByteArrayOutputStream) key.attachment();
                    buf.write(in.array(), 0, n);
                    byte[] bytes = buf.toByteArray();
                    String text = new String(bytes, StandardCharsets.ISO_8859_1);
                    int start = 0;
                    for (int end; (end = text.indexOf("##@@", start)) >= 0; start = end + 4) {
                        String frame = new String(bytes, start, end - start, StandardCharsets.UTF_8).trim();
                        try {
                            if (!frame.isEmpty()) handle(c, JSON.parseObject(frame));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    buf.reset();
                    buf.write(bytes, start, bytes.length - start);
                }
                selector.selectedKeys().clear();
            } catch (ClosedSelectorException e) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void handle(SocketChannel c, JSONObject datagram) throws IOException {
        JSONObject tcp = datagram.getJSONObject("TcpCont");
        String sender = tcp.getString("MsgSender");
        switch (tcp.getString("ServiceType")) {
            case "bind":
                binds.put(sender, c);
                channelIds.put(sender, tcp.getString("ChannelId"));
                break;
            case "ping":
                pings.incrementAndGet();
                tcp.fluentPut("MsgSender", "server").fluentPut("MsgReceiver", sender).fluentPut("serverTime", System.currentTimeMillis());
                send(c, datagram);
                break;
            case "back":
                acks.add(datagram);
                break;
            default:
        }
    }

    private static void send(SocketChannel c, JSONObject datagram) throws IOException {
        ByteBuffer out = ByteBuffer.wrap((datagram.toJSONString() + "##@@\n").getBytes(StandardCharsets.UTF_8));
        synchronized (c) {
            while (out.hasRemaining()) c.write(out);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (SocketChannel c : binds.values()) c.close();
        selector.close();
    }
}
