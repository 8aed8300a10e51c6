/*
 * A request type with no properties, so it sends no wheel parameters.
 */
package com.melnerex.apiclient.apis.adcamp.models

class RunLuckyWheelReq
