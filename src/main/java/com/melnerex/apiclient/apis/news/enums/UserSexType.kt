/*
 * A two-value enum with the constants Male and Female.
 */
package com.melnerex.apiclient.apis.news.enums

enum class UserSexType {
    Male,
    Female
}
