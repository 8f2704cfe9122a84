package status;

/** What a shopping agent (ChameleonWrapper) is doing. */
public enum AgentStatus {
    GATHERING, LOGIN, LOGOUT
}
