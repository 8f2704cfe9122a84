/*
 * Runnable that ShoppingDataLoader posts to the main looper when its load subscription is
 * disposed; it keeps a reference to that loader.
 */
package com.melmero.shopping.utils;

class UnsubscribeRunnable implements Runnable {
    final ShoppingDataLoader loader;

    UnsubscribeRunnable(ShoppingDataLoader loader, ShoppingDataLoader.Listener listener) {
        this.loader = loader;
    }

    @Override
    public void run() {
    }
}
