/*
 * Holds a notification title and plain-text message, plus an HTML version that only the
 * three-argument constructor or setHtmlMessage fills in.
 */
package com.melmero.shopping.model;

public class NotificationMessage {
	String title;
	String message;
	String mHtmlMessage;

	public NotificationMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}

	/**
	 * With the two-argument constructor, mHtmlMessage stays null until setHtmlMessage is called.
	 */
	public NotificationMessage(String mTitle, String mMessage, String htmlMessage) {
		title = mTitle;
		message = mMessage;
		mHtmlMessage = htmlMessage;
	}

	/**
	 * @return the htmlMessage
	 */
	public String getHtmlMessage() {
		return mHtmlMessage;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param htmlMessage the htmlMessage to set
	 */
	public void setHtmlMessage(String htmlMessage) {
		this.mHtmlMessage = htmlMessage;
	}

	@Override
	public String toString() {
		// The HTML message is left out of this string.
		return "NotificationMessage [title=" + title + ", message=" + message + "]";
	}

}
