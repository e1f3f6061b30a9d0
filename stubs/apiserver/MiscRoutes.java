// Part of the stand-in REST server (see ApiServer): Other-version screens: podcasts, offline task search, campaign expenses.
package apiserver;

class MiscRoutes {
    static void register(ApiServer server) {
    }
}
