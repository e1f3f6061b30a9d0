// Part of the stand-in REST server (see ApiServer): Tasks: listing, completion (wallet and levels), who completed a task.
package apiserver;

class TaskRoutes {
    static void register(ApiServer server) {
    }
}
