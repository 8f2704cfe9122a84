/*
 * Chooses base URLs for the SDK's servers. The API host, the customer chat host and the chat
 * server host each have a production and a development variant. HappyTalkManager.isTest() decides
 * between them on every call. The OAuth host has a single value, and the stateless, lazily created
 * singleton follows the test flag as soon as it changes.
 */
package com.melmero.happytalksdk;

class HostManager {
    /**
     * 서버로 쿼리문을 날리기 위한 URL
     */
    private static final String API_HOST = "https://chat-service.example/api_v1";
    private static final String TEST_API_HOST = "https://dev.chat-service.example/api_v1";

    /**
     * 에코서버
     */
    private static final String CHAT_HOST = "https://customer.chat-service.example";
    private static final String TEST_CHAT_HOST = "https://dev-customer.chat-service.example";

    /**
     * 채팅서버
     */
    private static final String CHAT_SERVER_HOST = "https://chat.chat-service.example";
    private static final String TEST_CHAT_SERVER_HOST = "https://dev.chat-service.example:8897";
    /**
     * OAuth 서버
     */
    private static final String OAUTH_HOST = "https://auth.parcel-service.example/sdk_v1";


    /**
     * Singleton 방식으로 구현하기 위한 변수
     */
    private static HostManager instance;

    /**
     * Same lazy pattern as HappyTalkManager.get(): an unlocked check first, then a second check
     * under the class lock.
     */
    public static HostManager get() {
        if (instance == null) {
            instance = getSync();
        }

        return instance;
    }

    private static synchronized HostManager getSync() {
        if (instance == null) {
            instance = new HostManager();
        }

        return instance;
    }

    private HostManager() {
    }

    String getAPIHost() {
        if (HappyTalkManager.get().isTest()) {
            return TEST_API_HOST;
        } else {
            return API_HOST;
        }
    }

    String getChatHost() {
        if (HappyTalkManager.get().isTest()) {
            return TEST_CHAT_HOST;
        } else {
            return CHAT_HOST;
        }
    }

    String getChatServerHost() {
        if (HappyTalkManager.get().isTest()) {
            return TEST_CHAT_SERVER_HOST;
        } else {
            return CHAT_SERVER_HOST;
        }
    }

    /**
     * The only host with no test variant, so setTest has no effect on it.
     */
    String getOAuthHost() {
        return OAUTH_HOST;
    }
}
