// Part of the stand-in REST server (see ApiServer): GET/POST Profile and PUT update_profile: the signed-in user's profile.
package apiserver;

class ProfileRoutes {
    static void register(ApiServer server) {
    }
}
