package status;

/** Result of a shop login. */
public enum LoginStatus {
    ERROR_NIDDLE, FAIL, SUCCESS
}
