// Part of the stand-in REST server (see ApiServer): News, FAQ, polls, reactions, comments, shares, bookmarks and archives.
package apiserver;

class NewsRoutes {
    static void register(ApiServer server) {
    }
}
