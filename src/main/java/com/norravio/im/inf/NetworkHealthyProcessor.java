/*
 * Callbacks that each receive a NetworkStatus: one while a connection is being established, one
 * once connected, and one on disconnect.
 */
package com.norravio.im.inf;

import com.norravio.im.model.NetworkStatus;

public interface NetworkHealthyProcessor {


	public  void establishNetworkConnect(NetworkStatus networkStatus);

	public  void networkConnect(NetworkStatus networkStatus);

	public  void networkDisConnect(NetworkStatus networkStatus);

}
