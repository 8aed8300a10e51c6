/*
 * Has no properties, so an instance carries no request data at all.
 */
package com.melnerex.apiclient.apis.adcamp.models

class BandingPhoneNumberV2Req
