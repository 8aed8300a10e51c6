/*
 * Declares an empty interface with no members for implementers to provide.
 */
package com.miroto.utillibrary.recyclerview.listener

interface RecyclerItemCallback
