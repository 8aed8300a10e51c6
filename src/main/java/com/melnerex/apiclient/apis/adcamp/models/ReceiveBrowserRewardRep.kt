/*
 * An alias of ReceiveBrowserRewardReq, so both names denote the same class.
 */
package com.melnerex.apiclient.apis.adcamp.models

typealias ReceiveBrowserRewardRep = ReceiveBrowserRewardReq
