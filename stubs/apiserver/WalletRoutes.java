// Part of the stand-in REST server (see ApiServer): Wallet and drawer screens: levels, wallet logs, contact us, join page.
package apiserver;

class WalletRoutes {
    static void register(ApiServer server) {
    }
}
