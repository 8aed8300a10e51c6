/*
 * An enum with no constants, so no value of it can be held.
 */
package com.melnerex.apiclient.apis.adcamp.enums

enum class WithdrawState_old
