/*
 * Has no properties, so a wheel response keeps no data.
 */
package com.melnerex.apiclient.apis.adcamp.models

class LuckyWheel2Rsp
