package com.melmero.encrypt.model;

/**
 * A shop account in plain text, or the error met while decrypting it.
 */
public class Account {
    private String id;
    private String pw;
    private Exception exception;

    public Account() {
    }

    public Account(String id, String pw) {
        this.id = id;
        this.pw = pw;
    }

    public String getId() {
        return id;
    }

    public String getPw() {
        return pw;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getExceptionString() {
        return exception == null ? null : String.valueOf(exception.getMessage());
    }

    @Override
    public String toString() {
        return "Account{id=" + id + ", pw=" + (pw == null ? "null" : "****") + "}";
    }
}
