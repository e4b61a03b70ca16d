/*
 * Shared test helpers: the key each test's StandIn accepts, and logged, which captures log records
 * during a block.
 */
package dev.bradarex.ai_client

import kotlinx.coroutines.runBlocking
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

const val KEY = "sk-test"

// What the JDK logger [name] and the loggers under it receive while [block] runs.
fun logged(name: String, block: suspend () -> Unit): List<String> {
    val lines = mutableListOf<String>()
    val handler = object : Handler() {
        override fun publish(record: LogRecord) {
            lines += record.message
        }

        override fun flush() {}

        override fun close() {}
    }
    val logger = Logger.getLogger(name)
    logger.addHandler(handler)
    try {
        runBlocking { block() }
    } finally {
        // The handler is removed in finally, so a block that throws doesn't leave it attached to
        // the logger for later tests.
        logger.removeHandler(handler)
    }
    return lines
}
