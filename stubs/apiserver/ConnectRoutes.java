// Part of the stand-in REST server (see ApiServer): Dashboard and Connect: leaderboards, referred users, chat, uploads to the leader, live session, biography.
package apiserver;

class ConnectRoutes {
    static void register(ApiServer server) {
    }
}
