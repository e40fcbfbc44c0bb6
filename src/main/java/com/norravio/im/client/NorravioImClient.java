/*
 * A TCP client for an instant messaging server, kept as one lazily created instance. init stores
 * the server address, user code and processor classes, then reConnectToServer closes any old
 * connection and opens a socket channel. It registers the channel for reads, starts a receive
 * thread and sends a bind message with a fresh channel id. It then calls the processor's
 * connection-ready hook and starts a ping thread. A heart-check thread is started once, and
 * sendMessage frames each outgoing string with a delimiter. The socket, selector, key, thread and
 * channel id fields are public and are replaced on each reconnect.
 */
package com.norravio.im.client;

import com.alibaba.fastjson.JSONObject;
import com.norravio.im.common.constans.Constants;
import com.norravio.im.common.exception.ServiceException;
import com.norravio.im.common.utils.DateUtil;
import com.norravio.im.inf.MessageProcessor;
import com.norravio.im.inf.NetworkHealthyProcessor;
import com.norravio.im.model.Datagram;
import com.norravio.im.model.SvcContent;
import com.norravio.im.model.TcpContent;
import com.norravio.im.model.YunlanClientInfo;
import com.norravio.im.service.inf.ChatService;
import com.norravio.im.thread.CheckPingBlockThread;
import com.norravio.im.thread.DealMesageThread;
import com.norravio.im.thread.PingBlockThread;
import com.norravio.im.thread.RecvMessageThread;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 云澜消息实时通信客户端
 *
 */
public class NorravioImClient {

    /**
     * 客户端信息日志
     * */
    private final static Logger logger = Logger.getLogger(NorravioImClient.class);
    /**
     * 客户端实例：单例模式
     * */
    private static volatile NorravioImClient instance;
    /**
     * 服务IP
     * */
    private String ip;
    /**
     * 服务端口
     * */
    private int port;
    /**
     * socket套接字通信句柄
     * */
    public  SocketChannel socket;
    /**
     * 服务端地址
     * */
    public  InetSocketAddress serveraddress;
    /**
     * 心跳线程
     * */
    public  PingBlockThread pingBlockThread;
    /**
     * 上次心跳时间 默认现在时间
     * */
    public Date lastPingTime = new Date();
    /**
     * nio 客户端接收数据监听类
     * */
    public  Selector selector;
    /**
     * 客户端发送用户代码
     * */
    public String senderCode = "";
    /**
     * 服务端简称
     * */
    public String server = "Server";
    /**
     * 客户端生成的通道id
     * */
    public String channelId = "";
    /**
     * 连接断开，心跳断开 接收数据线程状态值
     * */
    public String networkStatus ;

    /**
     * Prefix for the generated channelId; init sets it.
     */
    private String terminalType = "";

    /**
     * Stored as a class rather than an instance: invokeConnnetionRead builds a new instance by
     * reflection on each call.
     */
    public Class<MessageProcessor> messageProcessor;

    /**
     * Set from init and allowed to be null, since only the message processor is checked there.
     */
    public Class<NetworkHealthyProcessor>  connectionHealthyProcessor;

    /**
     * Sent to the server as the "terminal" entry of the bind message.
     */
    private String terminalInfo = "";
    /**
     * 接受服务端消息线程
     * */
    public  RecvMessageThread recvMessageThread;

    public  CheckPingBlockThread checkPingBlockThread;

    /**
     * Selection key of the current channel in the current selector; it stays null until a connect
     * gets as far as registering.
     */
    public SelectionKey sk;

    public static NorravioImClient getInstance() {

        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (NorravioImClient.class) {
                if (instance == null) {
                    instance = new NorravioImClient();
                    /**
                     * 异步处理消息发送线程
                     * */
                    DealMesageThread dealMesageThread = new DealMesageThread("dealMesageThread-");
                    // The message-dealing thread is started once, together with the first
                    // instance, and never by reconnects.
                    dealMesageThread.start();
                }
            }
        }
        return instance;
    }

    /**
     * 客户端初始化, 消息处理句柄模块如果myProcessor为null 向上抛出异常
     * @param ip 服务IP
     * @param port 服务端口
     * @param senderCode 用户代码
     * @param myProcessor 消息通信 消息处理器
     * @param networkProcessor 网络健康状态监听处理器
     * @param terminalType 终端类型
     * @param terminalInfo 终端信息
     * */
    public void init(String ip, int port, String senderCode,
                     Class myProcessor, Class networkProcessor, String terminalType, String terminalInfo) throws ServiceException {
        // The check runs before any field is set, so a rejected call leaves the earlier
        // configuration as it was.
        if (myProcessor == null) {
            throw new ServiceException("MessageHandle can not be null,please check!");
        }
        this.ip = ip;
        this.port = port;
        this.terminalType = terminalType;
        this.terminalInfo = terminalInfo;
        this.senderCode = senderCode;
        this.messageProcessor = myProcessor;
        this.connectionHealthyProcessor = networkProcessor;

        // On success this already starts a ping thread, so the initPing below does nothing; it
        // only starts one when the connect failed before a new thread was made.
        reConnectToServer();

        /**
         * 心跳初始化，开启心跳线程
         * */
        initPing();

        /**
         * 开启心跳检测线程
         * */
        initCheckHeart();

    }


    /**
     * Starts at 1 and grows on every reconnect attempt, whether it succeeds or fails; it numbers
     * the thread names and the connect log line.
     */
    private int recvThreadIndex =1;
    /**
     * 连接服务类，生成相关实例类 根据ip
     * */
    public void reConnectToServer(){

        logger.info("---------------------------------------------------------------");
        logger.info("|            nio client connect to server                     |");
        logger.info("|           All Rights Reserved examplecorp                   |");
        logger.info("|            website:www.examplecorp.example                  |");
        logger.info("|             anthor:devuser                                  |");
        logger.info("|               date:2021-07-20 10:38                         |");
        logger.info("|            connect times is "+recvThreadIndex+"                               |");
        logger.info("|            connect date : "+DateUtil.currentYourDate("yyyy-MM-dd HH:mm:ss")+"               |");
        logger.info("---------------------------------------------------------------");
        try {

            /**
             * 断开网络，断开线程，释放socket、selector、selectionKey等操作
             * */
            disConnect();

            /**
             * 标记建立连接状态
             * */
            ChatService.markNetworkStatus("establish","establish times:"+recvThreadIndex) ;

            // Opened before the socket, which disConnect relies on when it closes the selector
            // next to a non-null socket.
            selector=Selector.open();
            socket = SocketChannel.open();
            // The connect is done in blocking mode so it returns only when connected or failed,
            // which avoids a finishConnect loop.
            socket.configureBlocking(true);
            serveraddress = new InetSocketAddress(ip, port);
            socket.connect(serveraddress);
            // A channel must be non-blocking before it can be registered with a selector; register
            // throws otherwise.
            socket.configureBlocking(false);
            // Registers with no interest first and then sets OP_READ; wakeup makes any thread
            // already in select() pick up the new interest set.
            sk = socket.register(selector, 0);
            sk.interestOps(SelectionKey.OP_READ);
            selector.wakeup();

            //重置心跳时间
            NorravioImClient.getInstance().lastPingTime = new Date();

            //开启接收消息线程
            recvMessageThread = new RecvMessageThread(selector,socket,sk,"recvMessageThread-"+recvThreadIndex);
            // The receive thread gets this connection's selector, channel and key, so each
            // reconnect needs a new thread.
            recvMessageThread.start();


            /**
             * 初始化绑定相关操作
             * */
            doInit();
            // Runs after doInit so the new ping thread is created with the channelId that bind has
            // just generated; disConnect cleared the old thread, so the null check passes.
            initPing();

        } catch (Exception e) {

            // Any failure while connecting, binding or starting threads ends up here. It is
            // recorded as disconnected and not rethrown, so init returns normally even when the
            // server cannot be reached.
            ChatService.markNetworkStatus("disconnected","init socket error:"+e.getMessage()) ;
            System.out.println("connect error:"+e.getMessage());
        }


        /**
         * 增加连接次数
         * */
        recvThreadIndex++;
    }

    /**
     * 初始化 检测心跳
     * */
    private void initCheckHeart(){
        logger.info("Norravio im client  start CheckPingBlockThread");
        // The check thread is created only once per client. Each connect starts a new ping
        // thread for its channel (disConnect stops the old one).
        if(checkPingBlockThread==null){
            // The check thread is created only on the first call; later calls keep the running
            // thread.
            checkPingBlockThread = new CheckPingBlockThread();
            checkPingBlockThread.start();
        }
    }

    /**
     * 初始化ping信息
     * */
    private void initPing(){
        if(pingBlockThread==null) {
            // The channel id and sender code are handed over at construction, so the ping thread
            // keeps the values that were current when it was created.
            pingBlockThread = new PingBlockThread(this.channelId,this.senderCode,"pingBlockThread-"+recvThreadIndex);
            pingBlockThread.start();
        }
    }


    /**
     * 实时通信客户端初始化
     * 1、绑定channel
     * 2、调用网络准备完成操作（回调MessageProcessor）
     * */
    public void doInit() {

        /**
         * 触发服务器绑定信息
         * */
        try{
            logger.info("Norravio im client   bind channel");
            // Bind must go first: it sets channelId, and the ready callback below reports that
            // same id.
            bind();
            // Waits 200 ms after the bind message and again after the callback; an interrupt skips
            // the rest of the sequence and is only printed.
            Thread.sleep(200);
            logger.info("Norravio im client connect ready");
            invokeConnnetionRead();
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开客户端连接，停止消息接收线程和心跳线程，关闭socket、selector并取消selectionKey
     * */
    public void disConnect(){
        try {

            /**
             * 停止消息接收线程
             * */
            if(recvMessageThread!=null){
                // The receive thread is flagged through setDone and not joined, so it may still be
                // running while the socket below is closed.
                recvMessageThread.setDone(false);
            }

            if(pingBlockThread!=null){
                pingBlockThread.setDone(false);
                // Clearing the field lets initPing start a fresh ping thread for the next
                // connection.
                pingBlockThread = null;
            }

            // selector is opened before socket; sk stays null while no connect has succeeded.
            if(getInstance().socket!=null) {
                getInstance().socket.close();
                selector.close() ;
                if(sk!=null) sk.cancel() ;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定客户端，生成channelId并向服务端发送绑定消息
     * */
    private void bind() {
        // The id is terminalType followed by a random number from 0 to 99999; for example
        // "android" and Math.random() 0.12345 give 12345, so the id is "android12345". Two binds
        // can draw the same number.
        channelId = terminalType+((int) (Math.random() * 100000))+"";
        // The transaction id uses the same random range and has no prefix.
        String transactionID = ((int)(Math.random()*100000))+"";
        Datagram datagram = new Datagram();
        SvcContent svcContent = new SvcContent();
        TcpContent tcpContent = new TcpContent();
        datagram.setSvcCont(svcContent);
        datagram.setTcpContent(tcpContent);
        // The map is set on svcContent before it is filled; the entries are still serialized
        // because the same map object is held.
        Map map = new HashMap<String, String>();
        svcContent.setMessage(map);
        map.put("channelId",channelId);
        map.put("terminal",terminalInfo);
        tcpContent.setChannelId(channelId);
        tcpContent.setTransactionID(transactionID);
        tcpContent.setServiceType(Constants.MESSAGE_TYPE_BIND);
        tcpContent.setSender(senderCode);
        tcpContent.setReceiver(server);
        tcpContent.setSendTime(new Date().getTime());
        // Serialized with fastjson from the datagram's getters, so the bind payload carries both
        // the service content and the TCP header.
        String dataInfo = JSONObject.toJSONString(datagram);
        logger.error("====================>bind  send message:"+dataInfo);
        this.sendMessage(dataInfo);
    }



    /**
     * 网络就绪回调，创建消息处理器实例并调用connnetionReady
     * */
    public void invokeConnnetionRead(){
        logger.info(" ######################call back ObtionStoreMessage method");

        YunlanClientInfo info = new YunlanClientInfo();
        info.setChannelId(channelId);
        info.setConnectDt(new Date());
        info.setServerIp(ip);
        info.setServerPort(port);
        info.setUserCode(senderCode);
        info.setServerName(server);

        /**
         * 调用具体的业务层的实体类
         * */
        try{
            // Needs an accessible no-argument constructor on the processor class; any failure,
            // including an exception thrown by connnetionReady, is only logged.
            MessageProcessor messageProcessor =getInstance().messageProcessor.getDeclaredConstructor().newInstance();

            /**
             * 调用具体实现方法
             * */
            messageProcessor.connnetionReady(info);

        }catch (Exception e){
            logger.error(" ######################call back ObtionStoreMessage method error"+e.getMessage());
        }
    }

    /**
     * 发送消息
     * */
    public void sendMessage(String message){
        // Nothing is sent before the first connect has created a channel.
        if(socket==null){
            return;
        }
        // Appends the "##@@" marker and a newline to end each message in the stream.
        message = message+ "##@@"+"\n";
        // getBytes uses the platform default charset.
        byte[] messagebyte = message.getBytes() ;
        ByteBuffer buffer= ByteBuffer.allocate(messagebyte.length);
        // The call goes through Buffer so the compiled code refers to Buffer.flip(), which also
        // exists on older runtimes where ByteBuffer has no covariant flip.
        buffer.put(messagebyte);
        ((Buffer) buffer).flip();
        /**
         * 向服务端发送消息
         * */
        try {
            // Writes are repeated on the non-blocking channel until the buffer is drained. Success
            // is logged only if the whole buffer was written.
            while (buffer.hasRemaining()) {
                socket.write(buffer) ;
            }
        } catch (IOException e) {
            logger.debug("======>send message error :"+e.getMessage());
        }
        // After a write exception, bytes remain in the buffer, so the success line is skipped.
        if (!buffer.hasRemaining()) {
            logger.debug("send message success message is :"+message);
        }
    }


    /**
     * 获取心跳时间
     *
     * @return lastPingTime 上次心跳时间
     */
    public Date getLastPingTime() {
        // Reset on every reconnect; setLastPingTime updates it between connects.
        return lastPingTime;
    }

    /**
     * 设置心跳时间
     *
     * @param lastPingTime 上次心跳时间
     */
    public void setLastPingTime(Date lastPingTime) {
        this.lastPingTime = lastPingTime;
    }
}
