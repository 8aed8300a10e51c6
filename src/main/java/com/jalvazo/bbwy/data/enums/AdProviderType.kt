/*
 * Maps each ad provider entry to its lower-case string code.
 */
package com.jalvazo.bbwy.data.enums

enum class AdProviderType(val type: String) {
    GDT("gdt"),
    CSJ("csj"),
    KS("ks"),
    BAIDU("baidu")
}
