// Part of the stand-in REST server (see ApiServer): Onboarding and account endpoints: OTP, registration, verification, passwords, logout, terms, addresses, parties.
package apiserver;

class AccountRoutes {
    static void register(ApiServer server) {
    }
}
