/*
 * Identifies a login caller by integer; the only entry is WelcomePacket, with value 0.
 */
package com.jalvazo.bbwy.data.enums

enum class LoginCallerType(val value: Int) {
    WelcomePacket(0)
}
