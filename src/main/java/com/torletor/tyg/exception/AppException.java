/*
 * Checked application exception; each constructor passes its message or cause straight to
 * Exception.
 */
package com.torletor.tyg.exception;

public class AppException extends Exception {

	public AppException() {
		super();
	}

	public AppException(String detailMessage) {
		super(detailMessage);
	}

	public AppException(Throwable throwable) {
		super(throwable);
	}
}
