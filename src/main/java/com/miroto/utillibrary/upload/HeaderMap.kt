package com.miroto.utillibrary.upload

/**
 * Request headers of an upload, sent in insertion order.
 */
class HeaderMap : LinkedHashMap<String, String>()
