/*
 * An empty class with no fields, constructor parameters or methods.
 */
package com.melnerex.apiclient.apis.collies.models.req

class ShortVideoDataByCategoryTypeIdReq
