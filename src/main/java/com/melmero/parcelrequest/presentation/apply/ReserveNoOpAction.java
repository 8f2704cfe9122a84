/*
 * Supplies an empty completion callback for the reservation subscription, so completion itself
 * does nothing.
 */
package com.melmero.parcelrequest.presentation.apply;

import io.reactivex.functions.Action;

final class ReserveNoOpAction implements Action {
    public static final ReserveNoOpAction INSTANCE = new ReserveNoOpAction();

    public final void run() {
    }

    ReserveNoOpAction() {
    }
}
