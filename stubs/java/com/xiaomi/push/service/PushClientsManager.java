// Stand-in for the Xiaomi push SDK's PushClientsManager: ClientLoginInfo is one client bound on the push service.
package com.xiaomi.push.service;

public class PushClientsManager {
    public static class ClientLoginInfo {
    }
}
