/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.norravio.im.common.exception;

public class ServiceException extends Exception {

	public ServiceException(String message){
		super(message);
	}   


}
