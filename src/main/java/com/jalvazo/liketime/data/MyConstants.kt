/*
 * Declares two top-level compile-time string constants for the liketime data package.
 */
package com.jalvazo.liketime.data

const val IS_DB_INIT = "is_db_init"
const val TIMING_SERVICE_TYPE = "timing_service_type"
