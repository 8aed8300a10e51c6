/*
 * Static page keys; each value is the entry name in upper snake case, such as AboutUs to ABOUT_US.
 */
package com.jalvazo.bbwy.data.enums

enum class StaticPageKey(val value: String) {
    Faq("FAQ"),
    AboutUs("ABOUT_US"),
    Tutorial("TUTORIAL"),
    UserAgreement("USER_AGREEMENT"),
    PrivacyAgreement("PRIVACY_AGREEMENT"),
    OnClickTheReadFloatingWindow("ON_CLICK_THE_READ_FLOATING_WINDOW"),
    DeleteAccount("DELETE_ACCOUNT")
}
