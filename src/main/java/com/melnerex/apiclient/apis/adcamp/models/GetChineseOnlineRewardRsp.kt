/*
 * The reward response is a plain Int alias, with no envelope of its own.
 */
package com.melnerex.apiclient.apis.adcamp.models

typealias GetChineseOnlineRewardRsp = Int
