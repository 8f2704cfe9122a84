package com.melmero.encrypt;

public final class R {

    private R() {
    }
}
