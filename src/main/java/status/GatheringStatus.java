package status;

/** Step of a login and gathering run, read by the process screens. */
public enum GatheringStatus {
    ERROR, GATHERING, GATHERING_COMPLETE, LOGIN, LOGIN_FAIL, LOGIN_FAILED_WITH_COOKIE, LOGIN_FAIL_WITH_DATA,
    LOGIN_SUCCESS, LOGOUT, REQUEST_PINCODE, REQUEST_PROMOTION, RESULT, RETRY, TIMEOUT
}
