/*
 * The unread count is a bare Int alias, not a wrapper object.
 */
package com.melnerex.apiclient.apis.adcamp.models

typealias FeelBackNotReadCountRsp = Int
