/*
 * Lists the three kinds of snackbar message that code can pick from.
 */
package com.melmero.smartparcel.presentation.input.model;

public enum SnackbarType {
    DATA_SAVED_FAILED_MESSAGE,
    DATA_ALREADY_EXIST,
    ETC
}
