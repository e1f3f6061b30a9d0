// Part of the stand-in REST server (see ApiServer): The main menu shell's endpoints: twitter keys, daily reward, notification inbox.
package apiserver;

class ShellRoutes {
    static void register(ApiServer server) {
    }
}
