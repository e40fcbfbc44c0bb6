/*
 * Receives network-status callbacks from the IM client, which MessageService registers through
 * NorravioImClient.init. Disconnects and reconnects are only logged, with the status serialised by
 * fastjson, and connection establishment is ignored.
 */
package cn.lorrilia.aijia.service;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.norravio.im.inf.NetworkHealthyProcessor;
import com.norravio.im.model.NetworkStatus;

public class NetworkHealthyHandler implements NetworkHealthyProcessor {


    @Override
    public void networkDisConnect(NetworkStatus status) {
        Log.e("TAG","networkDisConnect: 网络连接中断");
    }

    @Override
    public void networkConnect(NetworkStatus status) {
        Log.e("TAG","networkConnect: 网络连接正常"+"--> 数据："+ JSON.toJSONString(status));
    }

    @Override
    public void establishNetworkConnect(NetworkStatus status) {

    }


}
