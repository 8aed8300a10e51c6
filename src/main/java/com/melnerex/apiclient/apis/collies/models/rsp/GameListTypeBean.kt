/*
 * An empty class; it declares no fields, parameters or methods.
 */
package com.melnerex.apiclient.apis.collies.models.rsp

class GameListTypeBean
