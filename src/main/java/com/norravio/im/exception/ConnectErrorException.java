/*
 * Checked exception with only a message string; callers must catch or declare it.
 */
package com.norravio.im.exception;

public class ConnectErrorException extends Exception {

	public ConnectErrorException(String message) {
		super(message);
	}

}
